/*
 * Action listener that calls openJournal on the owning MainWindow each time it fires; the event
 * object is not used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RebuildAction implements ActionListener {
  private MainWindow owner;

  RebuildAction(MainWindow window) {
    Objects.requireNonNull(window);
    owner = window;
  }

  public final void actionPerformed(ActionEvent unused1) {
      owner.openJournal();
    }  
}
