/*
 * Action listener that calls showSpecialInfo on the owning MainWindow each time it fires; the
 * event is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SaveAction implements ActionListener {
    private MainWindow owner;

  SaveAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
      owner.showSpecialInfo();
    }
}
