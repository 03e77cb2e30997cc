// Stand-in for androidx webkit's boundary reflection: only what this project calls.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    /** Makes a proxy of the given boundary interface that forwards every call to the handler. */
    public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler handler) {
        // A null handler throws here; androidx webkit returns null.
        return clazz.cast(Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class<?>[] {clazz}, handler));
    }
}
