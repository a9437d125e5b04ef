/*
 * When the window's journalPanel exists, asks its nutritionTab to show the food list; while
 * journalPanel is null, the action has no effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WorkspaceCloseAction implements ActionListener {
  private MainWindow owner;

  WorkspaceCloseAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    MainWindow frame = owner;
    if (frame.journalPanel != null) { 
      frame.journalPanel.nutritionTab.showFoodList();
    }
  }
}
