/*
 * Forwards a click on the next-day button to the journal panel by queuing that panel's nextDayTask
 * on the Swing event thread, reached through the calendar's owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.SwingUtilities;

final class NextDayListener implements ActionListener {

  private SmallCalendarPanel panel;

  NextDayListener(SmallCalendarPanel panel){
    Objects.requireNonNull(panel);
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(final ActionEvent e){
    SwingUtilities.invokeLater(panel.owner.journalPanel.nextDayTask);
  }

}
