// Stand-in for the WeCom SDK's WWAPIFactory: the WeCom app here is one that is installed and signed in, whose member
// approves each authorisation; its answer comes back on the main thread as WeCom hands it to the app, with a fresh code.
package com.tencent.wework.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import java.util.UUID;

public class WWAPIFactory {

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return true;
            }

            @Override
            public boolean isWWAppInstalled() {
                return true;
            }

            /** An authorisation request is approved: the handler gets errCode 0 and the code to exchange. */
            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                // Other messages fail here, though the WeCom SDK sends shared text and files.
                if (!(message instanceof WWAuthMessage.Req)) return false;
                WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
                resp.errCode = 0;
                resp.code = UUID.randomUUID().toString().replace("-", "");
                new Handler(Looper.getMainLooper()).post(() -> handler.onResp(resp));
                return true;
            }
        };
    }
}
