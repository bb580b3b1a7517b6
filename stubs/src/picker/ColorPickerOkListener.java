// Stand-in for the colour picker popup's OK button: closes the dialog and hands on the picked colour.
package picker;

import actions.CardColorObserver;
import android.view.View;
import top.defaults.colorpicker.ColorPickerView;

public final class ColorPickerOkListener implements View.OnClickListener {
    private final ColorPickerDialog dialog;
    private final CardColorObserver observer;
    private final ColorPickerView view;

    public ColorPickerOkListener(ColorPickerDialog dialog, CardColorObserver observer, ColorPickerView view) {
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
