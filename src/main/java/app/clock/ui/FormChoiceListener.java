/*
 * Stores the tapped item index from the clock form list as "form", then closes the dialog that
 * SettingsMenuListener saved on the activity as formDialog.
 */
package app.clock.ui;

import android.content.DialogInterface;

public final class FormChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsMenuListener menu;

    @Override
    public void onClick(DialogInterface d, int which) {
        menu.activity.editor.putInt("form", which);
        menu.activity.editor.commit();
        menu.activity.formDialog.dismiss();
    }

    public FormChoiceListener(SettingsMenuListener settingsMenu) {
        this.menu = settingsMenu;
    }
}
