// Stand-in for Unity Ads' web message listener: only what this project calls.
package com.unity3d.services.core.webview;

import android.net.Uri;
import android.webkit.WebView;

import webkitapi.WebMessageCompat;
import webkitimpl.JsReplyProxyImpl;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JsReplyProxyImpl replyProxy);
}
