// Stand-in for com.just.agentweb.WebViewClient (AgentWeb, not served): the android.webkit.WebViewClient the agent's
// WebView is given.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
