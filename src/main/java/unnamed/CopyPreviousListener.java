package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

// form = The measurement panel.
final class CopyPreviousListener implements ActionListener {
    private MeasurementPanel form = null;

    // Remember any constructor parameters.
    CopyPreviousListener (MeasurementPanel newForm) {Objects.requireNonNull(newForm); form = newForm;}

    // The Copy Previous button was pressed. Copy all the previous measurements to the current panel.
    @Override
    public final void actionPerformed (ActionEvent e) {
        ConfirmDialog messageBox = new ConfirmDialog(form.app, "Copy Previous Measurements",
                "<html><b>Are you sure you want to overwrite the current measurement data for this day?" +
                " This will also overwrite fat caliper measurements.</b></html>");
        messageBox.setVisible(true);

        // Did the user agree to overwrite the data?
        if (messageBox.result == 1)
            // Yes. Can you find a previous record?
            if (form.savedMeasurements != null) {
                // Yes. Copy it over the current measurements.
                form.clearFields();
                form.loadMeasurements(form.savedMeasurements);
            } else
                // No. Notify the user that no previous data can be found.
                new ConfirmationDialog(form.app, "Message", false, "<html><b>" +
                    "Cannot copy previous measurements. No measurement data has been recorded yet.</b></html>").setVisible(true);
    }
}
