package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

// form = The measurement panel.
final class ClearFieldsListener3 implements ActionListener {
    private MeasurementPanel form = null;

    // Remember any constructor parameters.
    ClearFieldsListener3 (MeasurementPanel newForm) {Objects.requireNonNull(newForm); form = newForm;}

    // The user pushed the Clear Fields button. Confirm that they want to do that and then erase all measurements for this day.
    @Override
    public final void actionPerformed (ActionEvent e) {
        ConfirmDialog messageBox = new ConfirmDialog(form.app, "Clear Fields",
                "<html><b>Are you sure you want to erase the measurement data for this day?</b></html>");
        messageBox.setVisible(true);
        if (messageBox.result == 1) {
            form.fieldsCleared = false;
            form.clearFields();
        }
    }
}
