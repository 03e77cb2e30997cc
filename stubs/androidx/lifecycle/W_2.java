// Stand-in for androidx lifecycle's ViewModel factory: only what this project calls.
package androidx.lifecycle;

import kotlin.reflect.KClass;

public interface W_2 {
    ViewModel create(KClass<?> modelClass);
}
