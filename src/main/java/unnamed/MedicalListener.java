/*
 * Opens the window's field menu for the medical chart, anchored on the medical picker button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MedicalListener implements ActionListener {

    private ControlPanel window;

    MedicalListener(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Passes the chart's vital fields unfiltered, together with the medical settings key and
        // the menu title.
        this.window.showFieldMenu(this.window.medicalPickerButton, this.window.medicalChart.vitalFields, this.window.profile.settings.medicalKey, "Medical");
    }
}
