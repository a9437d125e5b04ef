/*
 * Forwards any action to the panel's onFieldChanged method, the same call RefreshListener makes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NextRowsListener implements ActionListener {
    private ChartSettingsPanel panel;

    NextRowsListener(ChartSettingsPanel chartPanel) {
        // A null panel throws NullPointerException at construction.
        Objects.requireNonNull(chartPanel);
        panel = chartPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.onFieldChanged();
    }
}
