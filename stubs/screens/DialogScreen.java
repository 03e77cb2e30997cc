// Stand-in for a dialog fragment: only what this project calls.
package screens;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogScreen {
    public DialogInterface.OnDismissListener dismissListener;
    public Dialog dialog;
}
