/*
 * A dialog button handler that only closes the dialog it belongs to.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
