/*
 * Action listener that calls reset on the owning ConfigPanel each time it fires, ignoring the
 * event details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ResetAction implements ActionListener {
  private ConfigPanel owner;

  ResetAction(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }

  public final void actionPerformed(ActionEvent unused1) {
    owner.reset();
  }
}
