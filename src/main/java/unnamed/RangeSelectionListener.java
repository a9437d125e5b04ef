package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**

Event handler that enables combo boxes needed for selecting given range of dates.

*/

final class RangeSelectionListener implements ActionListener
  {
  // Specified on construction
  private FindDialog panel;

  /**
  * Constructs a handler for detecting when the Range Below date item is selected.
  */

  RangeSelectionListener(FindDialog mainPanel)
    {
    this.panel = Objects.requireNonNull(mainPanel);
    }

  /**
  * Enables combo boxes for entering detailed date range when Range Below is selected.
  */

@Override
  public final void actionPerformed(ActionEvent event)
    {
    FindDialog findDialog = panel;
    String range = (String) findDialog.dateRangeCombo.getSelectedItem();

    // Enable date entry boxes if Range Below is selected
    boolean enable = (range.compareTo("Range Below") == 0);
    findDialog.fromMonthCombo.setEnabled(enable);
    findDialog.fromDayCombo.setEnabled(enable);
    findDialog.fromYearCombo.setEnabled(enable);
    findDialog.toMonthCombo.setEnabled(enable);
    findDialog.toDayCombo.setEnabled(enable);
    findDialog.toYearCombo.setEnabled(enable);
    }
  }
