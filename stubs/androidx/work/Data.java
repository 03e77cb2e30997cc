// Stand-in for WorkManager's input data: only what this project calls.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map<String, Object> mValues = new HashMap<>();
}
