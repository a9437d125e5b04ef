/*
 * Copies the color chooser's current color into the dialog's selectedColor field and then hides
 * the dialog whenever the bound action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ColorPickerOkListener implements ActionListener {
    private ColorChooserDialog dialog;

    ColorPickerOkListener(ColorChooserDialog chooser) {
        Objects.requireNonNull(chooser);
        dialog = chooser;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ColorChooserDialog chooser;
        ColorChooserDialog dialog = this.dialog;
        chooser = dialog;
        // The color is stored before the dialog is hidden, so the value is already in place once
        // setVisible(false) runs.
        dialog.selectedColor = dialog.colorChooser.getColor();
        chooser.setVisible(false);
    }
}
