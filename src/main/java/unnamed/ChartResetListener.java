/*
 * Forwards every action event to endMonthChanged on the owning ReportPanel, ignoring the event
 * itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ChartResetListener implements ActionListener {
  private ReportPanel owner = null;
  
  ChartResetListener( ReportPanel reportPanel ) {
    // A null panel fails here rather than later, inside actionPerformed.
    Objects.requireNonNull( reportPanel );
    this.owner = reportPanel;
  }
  
  public final void actionPerformed( ActionEvent e ) {
    this.owner.endMonthChanged();
  }
}
