/*
 * Shows the journal panel's FindDialog, creating it on first use from the panel's frame and
 * database and storing it in progressData, so later actions reuse the same dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ShowHelpAction implements ActionListener {
  private MainWindow owner;

  ShowHelpAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    JournalPanel panel = owner.journalPanel;
    if (panel.progressData == null) {
       panel.progressData = new FindDialog(panel.frame, panel.database);
    }
    panel.progressData.setVisible(true);           
  }
}
