// Stand-in for WebView's boundary interface of a message port: a type this project only casts to.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
