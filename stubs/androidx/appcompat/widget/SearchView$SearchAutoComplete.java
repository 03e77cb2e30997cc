// Stand-in for appcompat's SearchView text field: only what this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean k;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}
