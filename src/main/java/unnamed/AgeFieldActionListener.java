/*
 * Runs the dialog's rate calculation when the user presses Enter in the age field, using the
 * dialog passed in at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AgeFieldActionListener implements ActionListener
{

 private AgeRateDialog dialog;

 AgeFieldActionListener(AgeRateDialog dialog)
 {
  this.dialog = Objects.requireNonNull(dialog);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  dialog.calculateRates();
 }

}
