package com.paldeep.clocklivewallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain colour swatch: fills itself with the colour given to setColor.
 */
public class ColorPickerPanelView extends View {
    private int color;

    /**
     * The attrs constructor lets layouts inflate it; code passes null.
     */
    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        // invalidate so the new colour shows on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One colour over the whole view, so any pixel reads it.
        canvas.drawColor(color);
    }
}
