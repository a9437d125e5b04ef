/*
 * Action listener that asks the owning window's journalPanel to show its predefined meals each
 * time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WorkspaceResetAction implements ActionListener {
  private MainWindow owner;

  WorkspaceResetAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    owner.journalPanel.showPredefinedMeals();
  }
}
