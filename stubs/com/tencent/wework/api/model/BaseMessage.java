// Stand-in for the WeCom SDK's BaseMessage (see WWAPIFactory).
package com.tencent.wework.api.model;

public class BaseMessage {
}
