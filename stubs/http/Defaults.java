// Stand-in for OkHttp's defaults: only what this project reads.
package http;

import java.util.Collections;
import java.util.Map;

public final class Defaults {
    public static final Map<String, String> DEFAULT = Collections.emptyMap();
}
