// Stand-in for androidx webkit's provider factory interface: only what this project implements.
package webkitimpl;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    String[] getWebViewFeatures();

    WebViewProviderBoundaryInterface createWebView(WebView webView);
}
