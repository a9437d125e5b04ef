/*
 * Routes focus events for one dialog. Gaining focus goes to the static
 * EditFoodDialog.selectAllOnFocus with the event, and losing focus goes to the held dialog's
 * onAmountFocusLost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class AmountFocusListener extends FocusAdapter
{ private EditFoodDialog dialog;
    
  AmountFocusListener(EditFoodDialog dialog) 
  { super();
    // The null check runs before assignment, so no instance can exist without a dialog.
    Objects.requireNonNull(dialog);
    this.dialog=dialog;
  }

  // select on focus
  @Override
  public final void focusGained(FocusEvent e) { EditFoodDialog.selectAllOnFocus(e); }
  // amount box
  @Override
  public final void focusLost(FocusEvent e) { dialog.onAmountFocusLost(e); }

}
