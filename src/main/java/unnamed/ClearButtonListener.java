/*
 * Resets the dialog's age field and result fields when Clear is pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ClearButtonListener implements ActionListener
{

 private AgeRateDialog dialog;

 ClearButtonListener(AgeRateDialog dialog)
 {
  this.dialog = Objects.requireNonNull(dialog);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  AgeRateDialog dialog = this.dialog;
  dialog.ageField.setText("");
  dialog.lowerRateField.setText("");
  dialog.upperRateField.setText("");
  dialog.maxRateField.setText("");
  // Runs after the fields are blanked, so the profile age reappears while the three rate fields
  // stay empty until the next calculation.
  dialog.updateAgeFromProfile();
 }

}
