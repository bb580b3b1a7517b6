// Stand-in for the colour picker popup's OK button: closes the dialog and hands on the picked colour.
package top.defaults.colorpicker;

import actions.CardColorObserver;
import android.view.View;

public final class ColorPickerOkListener implements View.OnClickListener {
    private final ColorPickerPopup dialog;
    private final CardColorObserver observer;
    private final ColorPickerView view;

    public ColorPickerOkListener(ColorPickerPopup dialog, CardColorObserver observer, ColorPickerView view) {
        this.dialog = dialog;
        this.observer = observer;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        observer.onColorPicked(view.getColor());
    }
}
