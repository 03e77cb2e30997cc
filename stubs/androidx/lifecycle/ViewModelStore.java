// Stand-in for androidx lifecycle's ViewModelStore: the view models it holds, by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, ViewModel> map = new HashMap<>();
}
