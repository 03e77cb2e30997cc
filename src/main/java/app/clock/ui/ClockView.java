/*
 * Renders one frame of the clock onto whatever canvas draw is given. Callers push every setting
 * through configure, then measure, lay out and draw the view, and onDraw reads only the fields
 * configure stored. The form is drawn with the caller's paint, so that paint's style decides
 * whether it is an outline or filled, while the text uses a filled copy. The text size is derived
 * from the form's size so the time fits inside it, and the date and battery lines are half that
 * size.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Draws the digital clock: background, a circle or square form, and the time with the date and
 * battery under it, centred on the configured point.
 */
public final class ClockView extends View {
    private float x;
    private float y;
    /**
     * Diameter of the circle or side of the square, in pixels; the text is scaled from it.
     */
    private int ps;
    private Date date;
    private Paint paint;
    private boolean showDate;
    private int clockColor;
    private int backgroundColor;
    private boolean use24Hour;
    private boolean shadow;
    /**
     * Printed as given followed by a percent sign, with no range check.
     */
    private int battery;
    private boolean seconds;
    private boolean showBattery;
    /**
     * 0 draws a circle; any other value draws a square.
     */
    private int clockForm;
    private String fontName;
    private Typeface typeface = Typeface.DEFAULT;

    public ClockView(Context context) {
        super(context);
    }

    public void configure(float x, float y, int ps, Date date, Paint paint, boolean showDate, int clockColor,
                          int backgroundColor, boolean use24Hour, boolean shadow, int battery, boolean seconds,
                          boolean showBattery, int clockForm, String fontName) {
        this.x = x;
        this.y = y;
        this.ps = ps;
        this.date = date;
        this.paint = paint;
        this.showDate = showDate;
        this.clockColor = clockColor;
        this.backgroundColor = backgroundColor;
        this.use24Hour = use24Hour;
        this.shadow = shadow;
        this.battery = battery;
        this.seconds = seconds;
        this.showBattery = showBattery;
        this.clockForm = clockForm;
        // The font is loaded only when its name changes, not on every tick.
        if (!fontName.equals(this.fontName)) {
            // The stored name starts null, so the first configure always loads a typeface; the
            // fontName argument must not be null.
            this.fontName = fontName;
            typeface = loadTypeface(fontName);
        }
    }

    /**
     * "1" to "10" name the assets a.ttf to j.ttf, in the font dialog's order; another value keeps
     * the default typeface.
     */
    private Typeface loadTypeface(String name) {
        for (int i = 1; i <= 10; i++) {
            if (name.equals(String.valueOf(i))) {
                return Typeface.createFromAsset(getContext().getAssets(), (char) ('a' + i - 1) + ".ttf");
            }
        }
        return Typeface.DEFAULT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        paint.setColor(clockColor);
        // Set or cleared on every frame because the caller's paint may be reused, and set before
        // the text paint is copied below, so the form and the text both carry the shadow or both
        // lack it.
        if (shadow) {
            paint.setShadowLayer(6f, 3f, 3f, Color.argb(128, 0, 0, 0));
        } else {
            paint.clearShadowLayer();
        }
        float half = ps / 2f;
        if (clockForm == 0) {
            canvas.drawCircle(x, y, half, paint);
        } else {
            canvas.drawRect(x - half, y - half, x + half, y + half, paint);
        }

        // The 12-hour pattern has no AM/PM marker, so 15:07 and 3:07 print the same.
        String pattern = (use24Hour ? "HH:mm" : "h:mm") + (seconds ? ":ss" : "");
        List<String> lines = new ArrayList<>();
        lines.add(new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
        if (showDate) {
            lines.add(new SimpleDateFormat("EEE, d MMM", Locale.getDefault()).format(date));
        }
        if (showBattery) {
            lines.add(battery + "%");
        }

        // The text stays inside the form: a circle's inner square is its diameter over root two.
        float inner = clockForm == 0 ? ps / (float) Math.sqrt(2) : ps;
        // A copy, so filling and resizing it for text leave the caller's paint, used for the form,
        // as it was.
        Paint text = new Paint(paint);
        text.setStyle(Paint.Style.FILL);
        text.setTypeface(typeface);
        text.setTextAlign(Paint.Align.CENTER);
        // Text width grows in step with size, so measuring once at size 100 lets the next line
        // solve for the size at which the time fills 85% of the inner width, capped at a third of
        // it. For example, a circle with ps 180 has inner about 127.3 and a cap of about 42.4; a
        // time measuring 200 px at size 100 gives 54.1, so 42.4 wins.
        text.setTextSize(100f);
        float timeSize = Math.min(100f * inner * 0.85f / text.measureText(lines.get(0)), inner / 3f);
        float smallSize = timeSize / 2f;
        float height = timeSize + smallSize * (lines.size() - 1);
        // The block is centred vertically on y, with 0.8 of the time size standing in for the
        // first line's ascent. With date and battery at time size 42.4, the block is 84.8 tall and
        // the first baseline sits about 8.5 above y.
        float baseline = y - height / 2f + timeSize * 0.8f;
        for (int i = 0; i < lines.size(); i++) {
            text.setTextSize(i == 0 ? timeSize : smallSize);
            canvas.drawText(lines.get(i), x, baseline, text);
            // The gap after the time line is 1.1 small sizes, and each later gap is one small
            // size.
            baseline += i == 0 ? smallSize * 1.1f : smallSize;
        }
    }
}
