/*
 * Hides the small calendar and its journal panel when an action fires, then enables the owner's
 * Small Calendar menu entry and adjusts the sidebar.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class HideCalendarListener implements ActionListener {

  private SmallCalendarPanel panel;

  HideCalendarListener(SmallCalendarPanel panel) {
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e){

    panel.setVisible(false);
    panel.journalPanel.setVisible(false);

    panel.owner.setSpecialMenuEnabled("Small Calendar", true);
    // A 0 x 0 minimum size lets the sidebar split be shrunk fully once the calendar is hidden.
    panel.owner.sidebarSplit.setMinimumSize(new Dimension(0, 0));
  }

}
