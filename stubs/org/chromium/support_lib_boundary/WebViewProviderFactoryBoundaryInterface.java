// Stand-in for WebView's boundary interface of its provider factory: only what this project calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler getWebkitToCompatConverter();

    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);
}
