// Stand-in for the WeCom SDK's IWWAPIEventHandler (the WeCom app is never installed here).
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void onResp(BaseMessage message);
}
