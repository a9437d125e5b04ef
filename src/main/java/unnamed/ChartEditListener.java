/*
 * Forwards every action event to exportReport on the owning ReportPanel, ignoring the event
 * itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ChartEditListener implements ActionListener {
  private ReportPanel owner = null;
  
  ChartEditListener( ReportPanel reportPanel ) {
    // A null panel fails here rather than later, inside actionPerformed.
    Objects.requireNonNull( reportPanel );
    this.owner = reportPanel;
  }
  
  public final void actionPerformed( ActionEvent e ) {
    this.owner.exportReport();
  }
}
