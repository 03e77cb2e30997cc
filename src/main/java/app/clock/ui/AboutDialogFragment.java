/*
 * A dialog fragment that shows the about layout under a title taken from a string resource; the
 * int constructor ignores its argument and behaves like the no-argument one.
 */
package app.clock.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.paldeep.clocklivewallpaper.R;

public final class AboutDialogFragment extends DialogFragment {
    /**
     * A public no-argument constructor is what the platform uses to recreate the fragment.
     */
    public AboutDialogFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.about_tag);

        return inflater.inflate(R.layout.about, container, false);
    }

    public AboutDialogFragment(int i) {}
}
