// Stand-in for WebView's boundary interface of a WebView provider: a type this project only casts to.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
