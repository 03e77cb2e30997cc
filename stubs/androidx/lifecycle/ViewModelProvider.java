// Stand-in for androidx lifecycle's ViewModel factory: only what this project calls.
package androidx.lifecycle;

import kotlin.reflect.KClass;

public final class ViewModelProvider {
    public interface Factory {
        ViewModel create(KClass<?> modelClass);
    }
}
