// Stand-in for a library's WebView holder: only what this project calls.
package webhost;

import android.webkit.WebView;

public final class WebViewHolder {
    public WebView webView;
}
