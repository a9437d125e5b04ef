/*
 * Action listener that opens a calorie calculator dialog over the journal's frame, passing the
 * config panel and its settings, then shows it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenSettingsAction implements ActionListener {
  private ConfigPanel owner;

  OpenSettingsAction(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }

  public final void actionPerformed(ActionEvent unused1) {
    var dialog = new CalorieCalculatorDialog(owner.journal.frame, true, owner, owner.appSettings);
    dialog.setVisible(true);
  }
}
