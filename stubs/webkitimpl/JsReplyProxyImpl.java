// Stand-in for androidx webkit's reply proxy: a type this project only casts to.
package webkitimpl;

public class JsReplyProxyImpl {
}
