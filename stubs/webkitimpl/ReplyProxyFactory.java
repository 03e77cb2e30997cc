// Stand-in for androidx webkit's reply proxy factory: makes the peer for a boundary reply proxy.
package webkitimpl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

public class ReplyProxyFactory implements Callable<Object> {
    public ReplyProxyFactory(JsReplyProxyBoundaryInterface boundary) {
    }

    /**
     * The boundary passed in is ignored here, while androidx webkit builds its proxy around it.
     */
    @Override
    public Object call() {
        return new JsReplyProxyImpl();
    }
}
