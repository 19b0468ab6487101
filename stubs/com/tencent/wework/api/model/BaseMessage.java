// Stand-in for the WeCom SDK's BaseMessage (the WeCom app is never installed here).
package com.tencent.wework.api.model;

public class BaseMessage {
}
