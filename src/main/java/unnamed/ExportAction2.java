/*
 * On action, passes the owner's contentPanel to the static ComponentPrinter.printComponent with
 * both boolean options set to true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ExportAction2 implements ActionListener {
  private ConfigPanel owner;

  ExportAction2(ConfigPanel panel) {
    super();
    Objects.requireNonNull(panel);
    owner = panel;
  }

  public final void actionPerformed(ActionEvent unused1) {
    var printer = new ComponentPrinter();
    ComponentPrinter.printComponent(owner.contentPanel, true, true);
  }
}
