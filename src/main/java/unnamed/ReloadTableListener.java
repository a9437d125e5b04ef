/*
 * Calls addChart on the chart settings panel each time the bound action fires; nothing from the
 * event object is used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ReloadTableListener implements ActionListener {
    private ChartSettingsPanel panel;

    ReloadTableListener(ChartSettingsPanel chartPanel) {
        Objects.requireNonNull(chartPanel);
        panel = chartPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.addChart();
    }
}
