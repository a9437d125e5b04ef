/*
 * Focus listener that routes focus gain and loss to InputWizardDialog's static selectAllText and
 * deselectText helpers, handing each one the focus event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class SecondFieldFocusHandler extends FocusAdapter {
  private InputWizardDialog owner;

  SecondFieldFocusHandler(InputWizardDialog dialog) {
    super();
    Objects.requireNonNull(dialog);
    owner = dialog;
  }

  public final void focusGained(FocusEvent event) {
    InputWizardDialog.selectAllText(event);
  }
    
  public final void focusLost(FocusEvent event) {
    InputWizardDialog.deselectText(event);
  }    
}
