// Stand-in for AgentWeb 4.x's AbsAgentWebUIController: what AgentWeb shows when the page fails.
package com.just.agentweb;

import android.webkit.WebView;

public abstract class AbsAgentWebUIController {
    public abstract void onMainFrameError(WebView view, int errorCode, String description, String failingUrl);
}
