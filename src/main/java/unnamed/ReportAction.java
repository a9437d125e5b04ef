/*
 * Shows the chart panel held by the window's nutritionPanel when that panel exists; while
 * nutritionPanel is still null, the action does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ReportAction implements ActionListener {
  private MainWindow owner;

  ReportAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    MainWindow frame = owner;
    if (frame.nutritionPanel != null) {
      frame.nutritionPanel.chartPanel.showChartPanel();
    }
  }
}
