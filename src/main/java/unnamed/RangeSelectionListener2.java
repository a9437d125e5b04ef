/*
 * Handles a change of the report's date-range combo box. It stores the chosen label in the report
 * settings and enables the six start and end date boxes only for "Range Below". It then asks the
 * ReportPanel to refresh the report.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RangeSelectionListener2 implements ActionListener {
  private ReportPanel owner = null;
  
  RangeSelectionListener2( ReportPanel reportPanel ) {
    Objects.requireNonNull( reportPanel );
    this.owner = reportPanel;
  }
  
  public final void actionPerformed( ActionEvent e ) {
    // The selected item is cast to String, so the combo box must hold strings.
    String selectedRange = (String) this.owner.dateRangeBox.getSelectedItem();
    this.owner.reportSettings.dateRangeLabel = selectedRange;
    boolean enableChoices = false;
    // compareTo returning 0 means an exact, case-sensitive match. A null selection would throw
    // here.
    if ( selectedRange.compareTo( "Range Below" ) == 0 ) {
      enableChoices = true;
    }
    this.owner.startMonthBox.setEnabled( enableChoices );
    this.owner.startDayBox.setEnabled( enableChoices );
    this.owner.startYearBox.setEnabled( enableChoices );
    this.owner.endMonthBox.setEnabled( enableChoices );
    this.owner.endDayBox.setEnabled( enableChoices );
    this.owner.endYearBox.setEnabled( enableChoices );
    // The refresh runs after the settings and enabled states are updated, so it sees the new range
    // label.
    this.owner.refreshReport();
  }
}
