package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

// form = The measurement panel.
final class OpenDialogListener implements ActionListener {
    /**
     * A null panel is rejected here. Each click builds a new BmiDialog from the panel's app and
     * listener.
     */
    private MeasurementPanel form = null;

    // Remember any constructor parameters.
    OpenDialogListener (MeasurementPanel newForm) {Objects.requireNonNull(newForm); form = newForm;}

    // Show the BMI dialog.
    @Override
    public final void actionPerformed (ActionEvent e) {
        // A new dialog is created on every click. None is kept between openings.
        BmiDialog popup = new BmiDialog(form.app, true, form, form.listener);
        popup.setVisible(true);
    }
}
