// Stand-in for androidx's ViewModelProvider and InputContentInfoCompat base implementations: only what this project calls.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import extras.EmptyExtras;
import kotlin.reflect.KClass;

public class CompatImpl {
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;
    private ViewModelStore store;
    private ViewModelProvider.Factory factory;

    public CompatImpl() {
    }

    public CompatImpl(ViewModelStore store, ViewModelProvider.Factory factory, EmptyExtras extras) {
        this.store = store;
        this.factory = factory;
    }

    /** Returns the store's view model under key, made by the factory the first time. */
    public ViewModel getViewModel(KClass<?> modelClass, String key) {
        ViewModel model = store.map.get(key);
        // Unlike ViewModelProvider, a stored model of another class is returned, not replaced.
        if (model == null) {
            model = factory.create(modelClass);
            store.map.put(key, model);
        }
        return model;
    }
}
