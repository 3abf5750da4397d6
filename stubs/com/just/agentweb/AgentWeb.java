// Stand-in for com.just.agentweb.AgentWeb (the AgentWeb library, io.github.justson:agentweb-core, which is not
// served): only the members AgentWebFragment calls. It puts a real android.webkit.WebView, with a thin progress
// line on top when the default indicator is asked for, into the given parent, hands it the given clients, and
// loads the address.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    private final WebView webView;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(Builder builder) {
        webView = new WebView(builder.fragment.requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        FrameLayout frame = new FrameLayout(webView.getContext());
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicator) {
            ProgressBar bar = new ProgressBar(webView.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, 6));
            if (builder.chromeClient == null) builder.chromeClient = new WebChromeClient();
            builder.chromeClient.indicator = bar;
        }
        if (builder.chromeClient != null) webView.setWebChromeClient(builder.chromeClient);
        webView.setWebViewClient(builder.viewClient != null ? builder.viewClient : new WebViewClient());
        builder.parent.addView(frame, builder.layoutParams);
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    /**
     * Here the WebView is built and attached when createAgentWeb runs, so ready only returns this;
     * in AgentWeb itself, createAgentWeb and ready return a PreAgentWeb whose ready does that
     * setup and whose go hands back the AgentWeb.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class Builder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebChromeClient chromeClient;
        private WebViewClient viewClient;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            viewClient = client;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /** The WebView the agent made. */
    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    /** Passes the page's lifecycle on to the WebView. */
    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
