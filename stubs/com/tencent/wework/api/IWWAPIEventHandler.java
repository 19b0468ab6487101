// Stand-in for the WeCom SDK's IWWAPIEventHandler (see WWAPIFactory).
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void onResp(BaseMessage message);
}
