package server;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.utils.UrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement server: the waiter's add-friend rewards (加好友奖励). Each friend a waiter's QR code
 * brought in earns beans (friendRewards: paid out or still to pay); the numbered QR codes
 * (friendRewardQrCodes) are bound to one waiter each.
 */
final class WaiterFriendRewards extends Area {

    WaiterFriendRewards(ReplacementServer s) {
        super(s);
        onGateway(UrlUtils.API_WX_LIST_WAITER_REWARD, r -> gw(pageOf(rewards(r.data().getString("waiterId"), true), r)));
        onGateway(UrlUtils.API_WX_LIST_WAITER_REWARD_NO, r -> gw(pageOf(rewards(r.data().getString("waiterId"), false), r)));
        onGateway(UrlUtils.API_WX_WAITER_REWORDINFO, this::info);
        onGateway(UrlUtils.API_WX_LIST_WAITER_BIND_QRCODE, this::bind);
    }

    /** data {waiterId}: beans paid and to pay, the friends brought in and the waiter's bound code. */
    Reply info(Req r) {
        String waiterId = r.data().getString("waiterId");
        BigDecimal paid = sum(rewards(waiterId, true));
        BigDecimal toPay = sum(rewards(waiterId, false));
        JSONObject code = s.find("friendRewardQrCodes", "waiterId", waiterId);
        return gw(obj("alreadyRewardBeanNum", paid.toPlainString(), "toBeRewardBeanNum", toPay.toPlainString(),
                "totalRewardBeanNum", paid.add(toPay).toPlainString(),
                "totalFriendNum", rewards(waiterId, true).size() + rewards(waiterId, false).size(),
                "qrCodeNo", code == null ? "" : code.getString("qrCodeNo")));
    }

    /** data {qrCodeNo, waiterId}: the code becomes the waiter's, unless another waiter holds it. */
    Reply bind(Req r) {
        JSONObject code = s.find("friendRewardQrCodes", "qrCodeNo", r.data().getString("qrCodeNo"));
        String waiterId = r.data().getString("waiterId");
        if (code == null) return gwError("二维码编号不存在");
        if (code.getString("waiterId") != null && !code.getString("waiterId").equals(waiterId)) return gwError("该二维码已被其他服务员绑定");
        code.put("waiterId", waiterId);
        return gw("");
    }

    /** The waiter's rewards, paid out or not, newest first as seeded. */
    private List<JSONObject> rewards(String waiterId, boolean paid) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.list("friendRewards")) {
            if (o.getString("waiterId").equals(waiterId) && o.getBooleanValue("paid") == paid) rows.add(o);
        }
        return rows;
    }

    private static BigDecimal sum(List<JSONObject> rewards) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject o : rewards) sum = sum.add(o.getBigDecimal("rewardBeanNum"));
        return sum;
    }

    /** One page: page counts from 1, size rows; both come beside data. */
    private static List<JSONObject> pageOf(List<JSONObject> all, Req r) {
        int size = r.i("size", 30);
        int from = (r.i("page", 1) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }
}
