// Stand-in for androidx webkit's WebMessageCompat: only what this project calls.
package webkitapi;

public class WebMessageCompat {
    /**
     * Unlike androidx webkit, where the message keeps its data and ports, both constructors here
     * drop them.
     */
    public WebMessageCompat(String data, Object[] ports) {
    }

    public WebMessageCompat(byte[] arrayBuffer, Object[] ports) {
    }
}
