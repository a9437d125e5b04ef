/*
 * Recomputes the rates whenever the interval combo fires an action; if the age field is empty,
 * this also shows the dialog's message.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class IntervalComboListener implements ActionListener
{

 private AgeRateDialog dialog;

 IntervalComboListener(AgeRateDialog dialog)
 {
  this.dialog = Objects.requireNonNull(dialog);
 }

 @Override
 public final void actionPerformed(ActionEvent event)
 {
  dialog.calculateRates();
 }

}
