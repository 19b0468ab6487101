// Stand-in for AgentWeb 4.x's WebChromeClient: the platform chrome client that callers extend.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
