/*
 * Runs the dialog's rate calculation each time the Calculate button is pressed; the dialog
 * reference must be non-null at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CalculateButtonListener implements ActionListener
{

 private AgeRateDialog dialog;

 CalculateButtonListener(AgeRateDialog dialog)
 {
  this.dialog = Objects.requireNonNull(dialog);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  dialog.calculateRates();
 }

}
