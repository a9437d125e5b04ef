/*
 * Action listener that clears the saved window bounds through a static MainWindow call, ignoring
 * the action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ExitAction implements ActionListener {
  private MainWindow owner;

  ExitAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    MainWindow.clearSavedWindowBounds();
  }
}
