/*
 * Selects all of the age field's text when it gains focus and clears that selection when focus
 * leaves, by calling the dialog's static helpers with the focus event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class AgeFieldFocusAdapter extends FocusAdapter
{

 private AgeRateDialog dialog;

 AgeFieldFocusAdapter(AgeRateDialog dialog)
 {
  super();
  this.dialog = Objects.requireNonNull(dialog);
 }

 @Override
 public final void focusGained(FocusEvent event)
 {
  AgeRateDialog dialog = this.dialog;
  AgeRateDialog.selectAllText(event);
 }

 @Override
 public final void focusLost(FocusEvent event)
 {
  AgeRateDialog dialog = this.dialog;
  AgeRateDialog.deselectText(event);
 }

}
