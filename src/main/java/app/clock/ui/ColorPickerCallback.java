package app.clock.ui;

/**
 * Told of each colour picked in a ColorPickerDialog.
 */
public interface ColorPickerCallback {
    /**
     * Called on every slider move, during a drag too, not only at the end.
     */
    void onColorChanged(int c);
}
