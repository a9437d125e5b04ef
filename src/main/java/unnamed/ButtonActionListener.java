/*
 * Forwards each button action to the owning ImportWindow's handleAction, discarding the event; a
 * null window is rejected at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ButtonActionListener implements ActionListener {
  private ImportWindow editor = null;

  ButtonActionListener(ImportWindow parent) {
    Objects.requireNonNull(parent);
    editor = parent;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    editor.handleAction();
  }
}
