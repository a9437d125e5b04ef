/*
 * Opens the window's field menu for measurements from its picker button, offering the body fields
 * with skinfold entries filtered out.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class MeasurementsListener implements ActionListener {

    private ControlPanel window;

    MeasurementsListener(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The list passes through filterSkinfold first, and the settings key tells the menu which
        // stored choice to use.
        this.window.showFieldMenu(this.window.measurementPickerButton, ControlPanel.filterSkinfold(this.window.measurementsChart.bodyFields), this.window.profile.settings.measurementsKey, "Measurements");
    }
}
