/*
 * Lets the user mix a colour from three 0 to 255 sliders for red, green and blue, starting from
 * the given colour, and shows the mix in a swatch above them. Every slider change rebuilds the
 * whole colour and passes it on.
 */
package app.clock.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.paldeep.clocklivewallpaper.ColorPickerPanelView;

/**
 * Red, green and blue sliders over a preview; each change goes to the listener at once.
 */
public final class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    /**
     * Set by the caller after construction; while it is null, changes only update the preview.
     */
    public ColorPickerCallback listener;
    private final ColorPickerPanelView preview;
    private final SeekBar[] channels = new SeekBar[3];

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new ColorPickerPanelView(context, null);
        preview.setColor(initialColor);
        layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        int[] values = {Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setProgress(values[i]);
            layout.addView(channels[i]);
        }
        // Listeners are attached only once all three bars exist and hold their start values, since
        // each callback reads every bar and the initial setProgress calls would otherwise fire it.
        for (SeekBar channel : channels) {
            channel.setOnSeekBarChangeListener(this);
        }
        setContentView(layout);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Built from all three bars whichever one moved, and whether or not the user moved it, so
        // a setProgress from code also reaches the listener; alpha is always opaque.
        int color = Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
        preview.setColor(color);
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
