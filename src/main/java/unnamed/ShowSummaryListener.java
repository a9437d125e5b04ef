/*
 * Asks the application object held by the chart settings panel to close its current tab each time
 * the bound action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ShowSummaryListener implements ActionListener {
    private ChartSettingsPanel panel;

    ShowSummaryListener(ChartSettingsPanel chartPanel) {
        Objects.requireNonNull(chartPanel);
        panel = chartPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.app.closeCurrentTab();
    }
}
