/*
 * Opens the window's field menu for the nutrition chart, anchored on the nutrition picker button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NutritionListener implements ActionListener {

    private ControlPanel window;

    NutritionListener(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Passes the chart's nutrition fields unfiltered, with the nutrition settings key and the
        // menu title.
        this.window.showFieldMenu(this.window.nutritionPickerButton, this.window.nutritionChart.nutritionFields, this.window.profile.settings.nutritionKey, "Nutrition");
    }
}
