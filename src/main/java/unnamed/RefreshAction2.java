/*
 * Action listener that asks its config panel to insert a row each time it fires, ignoring the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RefreshAction2 implements ActionListener {
  private ConfigPanel owner;

  RefreshAction2(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }

  public final void actionPerformed(ActionEvent unused1) {
    owner.insertRow();
  }
}
