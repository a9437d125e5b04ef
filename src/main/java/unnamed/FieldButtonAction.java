/*
 * Action listener that tells the owning InputWizardDialog to refresh its exercise list each time
 * it fires, ignoring the event details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FieldButtonAction implements ActionListener {
    private InputWizardDialog owner;

  FieldButtonAction(InputWizardDialog dialog) {
    super();
    Objects.requireNonNull(dialog);
    owner = dialog;
  }

  public final void actionPerformed(ActionEvent unused1) {
    owner.refreshExerciseList();
  }
}
