/*
 * Sets the settings panel's gridHidden flag to true and then asks the panel to refresh its chart
 * each time the bound action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EnableFirstOptionListener implements ActionListener {
    private ChartSettingsPanel panel;

    EnableFirstOptionListener(ChartSettingsPanel chartPanel) {
        Objects.requireNonNull(chartPanel);
        panel = chartPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.gridHidden = true;
        panel.refreshChart();
    }
}
