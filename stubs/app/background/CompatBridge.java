// Stand-in for androidx emoji2's EditText helper: only what this project calls.
package app.background;

import android.widget.EditText;

public class CompatBridge {
    public CompatBridge(EditText editText) {
    }
}
