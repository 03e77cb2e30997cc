// Stand-in for androidx webkit's features: no WebView provider is here, so none is supported.
package webkitimpl;

public class WebViewFeatures {
    public static final WebViewFeatures MESSAGE_PAYLOAD = new WebViewFeatures();

    public boolean isSupportedByWebView() {
        return false;
    }
}
