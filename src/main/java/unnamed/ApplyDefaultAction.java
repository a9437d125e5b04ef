/*
 * Action listener that asks the owning MainWindow to confirm a change back to the shared static
 * MainWindow.backgroundColor value.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ApplyDefaultAction implements ActionListener {
  private MainWindow owner;

  ApplyDefaultAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
    owner.confirmColorChange(MainWindow.backgroundColor);   
  }
}
