package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own back-end servers (the .NET "v2" API, the Java mall API and the
 * gateway), which can't be had: a small HTTP server on 127.0.0.1 that keeps its state in memory,
 * seeded from stubs/server/seed.json, and computes every answer from that state and the request.
 * It serves by path only and also takes absolute-form request targets, so it works as the HTTP
 * proxy of plain-http clients. Endpoints live in the area classes (Account, Mall, Cart, ...), each
 * registering its handlers by the UrlUtils field the app calls; an unknown path answers 404.
 */
public class ReplacementServer {

    /** One endpoint. */
    public interface Handler {
        Reply handle(Req r);
    }

    /** A logged-in session: the user token plus its refresh token; access tokens point at it. */
    static final class Session {
        final String userCode;
        final String userToken = token();
        final String refreshToken = token();

        Session(String userCode) {
            this.userCode = userCode;
        }
    }

    /** The live data (users, categories, goods, home, activities, carts, orders, ...), as seeded. */
    public final JSONObject db;
    /** Where Alipay's notices of payment arrive (the notify_url of the order strings the areas make). */
    static final String ALIPAY_NOTIFY = "/alipay/notify";
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> folders = new HashMap<>();
    private final List<Handler> alipayNotices = new ArrayList<>();
    private final Map<String, Boolean> gatewayRoutes = new HashMap<>();
    private final Map<String, Map<String, Handler>> typedRoutes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final int requestedPort;
    private HttpServer http;
    private ExecutorService pool;

    public ReplacementServer(int port) {
        this(port, System.getProperty("mall.seed", "stubs/server/seed.json"));
    }

    public ReplacementServer(int port, String seedFile) {
        requestedPort = port;
        try {
            db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seedFile, e);
        }
        new Account(this);
        Mall mall = new Mall(this);
        new Search(this, mall);
        new Browse(this, mall);
        new Checkout(this, new Cart(this));
        new Product(this);
        new Address(this);
        new Instore(this);
        new Messages(this);
        SmallShop smallShop = new SmallShop(this);
        new OldShopper(this);
        new Dot(this);
        new Beans(this);
        Merchant merchant = new Merchant(this);
        Mini mini = new Mini(this, merchant);
        new SmallMerchant(this, merchant);
        new SharedShop(this, smallShop);
        new Orders(this, mini);
        new Waiter(this);
        new WaiterGoods(this);
        new Shopkeeper(this);
        new Rewards(this);
        new AgentApply(this, merchant);
        new WaiterTables(this);
        new WaiterNotices(this);
        new WaiterKpi(this);
        new WaiterDiscover(this);
        new WaiterJobs(this);
        new WaiterResume(this);
        new WaiterFriendRewards(this);
        new OldHosts(this);
        new Mechanism(this);
        new Agent(this);
    }

    public ReplacementServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[server] listening on " + url());
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:18080, the value for the mall.server property. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    // ---------------------------------------------------------------- API for tests

    /** The last SMS code issued to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Expires every access token of this user (customer code); the next gateway call answers 99203. */
    public synchronized void expireAccessTokens(String userCode) {
        accessTokens.values().removeIf(s -> s.userCode.equals(userCode));
    }

    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** Revokes this user's refresh tokens; a refresh then answers 99204. */
    public synchronized void revokeRefreshTokens(String userCode) {
        refreshTokens.values().removeIf(s -> s.userCode.equals(userCode));
    }

    public synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** The requests served so far, as "METHOD /path status". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** A user by customer code or phone, or null. */
    public synchronized JSONObject user(String codeOrPhone) {
        for (JSONObject u : list("users")) {
            if (codeOrPhone.equals(u.getString("customerCode")) || codeOrPhone.equals(u.getString("cellPhone"))) return u;
        }
        return null;
    }

    public synchronized JSONObject goods(int productId) {
        return find("goods", "productId", productId);
    }

    public synchronized JSONObject category(int id) {
        return find("categories", "id", id);
    }

    /** A list of db by name (created empty if the seed has none), seen as JSON objects. */
    public synchronized List<JSONObject> list(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) db.put(name, a = new JSONArray());
        return Area.objects(a);
    }

    JSONObject find(String list, String key, Object value) {
        for (JSONObject o : list(list)) {
            if (String.valueOf(value).equals(o.getString(key))) return o;
        }
        return null;
    }

    // ---------------------------------------------------------------- sessions

    synchronized void sendSms(String phone, String code) {
        smsCodes.put(phone, code);
        System.out.println("[server] SMS to " + phone + ": " + code);
    }

    /** Consumes the phone's SMS code if it matches. */
    synchronized boolean takeSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** Logs the user in: a new session with its user token and refresh token. */
    synchronized Session login(String userCode) {
        Session s = new Session(userCode);
        refreshTokens.put(s.refreshToken, s);
        return s;
    }

    /** The session of a valid refresh token that belongs to this user token, else null. */
    synchronized Session refresh(String userToken, String refreshToken) {
        Session s = refreshToken == null ? null : refreshTokens.get(refreshToken);
        return s == null || !s.userToken.equals(userToken) ? null : s;
    }

    /** Issues a new access token for the session: it and the refresh token go in the reply's headers. */
    synchronized Reply withNewAccessToken(Session s, Reply reply) {
        String access = token();
        accessTokens.put(access, s);
        return reply.header("Authorization-accessToken", access).header("Authorization-refreshToken", s.refreshToken);
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- routing

    /** Registers a handler for the files of a folder (a path ending in "/") that no route of their own answers. */
    void routeFolder(String folder, Handler h) {
        folders.put(folder, h);
    }

    /** Registers a handler at the path of an app URL (host and query ignored). */
    void route(String url, Handler h, boolean gateway) {
        String path = Req.path(url);
        if (routes.put(path, h) != null) throw new IllegalStateException("two handlers for " + path);
        gatewayRoutes.put(path, gateway);
    }

    /**
     * Registers a handler at a path the roles share, chosen by the request's "type" (the .NET
     * SMS login's role: 1 store, 2 dot, 4 organ, 5 customer); another type is answered 1002.
     */
    void routeByType(String url, String type, Handler h) {
        String path = Req.path(url);
        Map<String, Handler> byType = typedRoutes.get(path);
        if (byType == null) {
            Map<String, Handler> handlers = new HashMap<>();
            typedRoutes.put(path, handlers);
            route(url, r -> {
                Handler typed = handlers.get(String.valueOf(r.p("type")));
                return typed != null ? typed.handle(r) : Area.netError(1002, "不支持的登录类型");
            }, false);
            byType = handlers;
        }
        if (byType.put(type, h) != null) throw new IllegalStateException("two handlers for " + path + " type " + type);
    }

    /** An area's part of Alipay's notice: it answers for the trades it made, null for others. */
    void onAlipayNotice(Handler h) {
        if (alipayNotices.isEmpty()) route(ALIPAY_NOTIFY, this::alipayNotice, false);
        alipayNotices.add(h);
    }

    private Reply alipayNotice(Req r) {
        for (Handler h : alipayNotices) {
            Reply answer = h.handle(r);
            if (answer != null) return answer;
        }
        return new Reply(200, "text/plain; charset=utf-8", "fail".getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Req r = new Req(ex);
            Handler h = routes.getOrDefault(path, folders.get(path.substring(0, path.lastIndexOf('/') + 1)));
            synchronized (this) {
                if (h == null) {
                    reply = picture(path);
                } else if (Boolean.TRUE.equals(gatewayRoutes.get(path)) && !authorize(r)) {
                    reply = Area.gwCode(99203, "登录已过期");
                } else {
                    reply = h.handle(r);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        String line = ex.getRequestMethod() + " " + path + " " + reply.status;
        requests.add(line);
        System.out.println("[server] " + line + (reply.status == 404 ? "  <- unknown endpoint" : ""));
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A gateway call needs a live access token; it sets r.user. */
    private boolean authorize(Req r) {
        Session s = accessTokens.get(String.valueOf(r.header("Authorization-accessToken")));
        if (s == null) return false;
        r.user = user(s.userCode);
        return r.user != null;
    }

    /** Pictures the data names (goods, banners, categories): a plain square, one colour per path. */
    private static Reply picture(String path) {
        if (!path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
            return new Reply(404, "text/plain; charset=utf-8", ("unknown endpoint " + path).getBytes(StandardCharsets.UTF_8));
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** Start command: java server.ReplacementServer [port] (default 18080). */
    public static void main(String[] args) throws IOException {
        new ReplacementServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080).start();
    }
}
