/*
 * Forwards every action event it receives to the dialog's onAmountChanged hook, without passing
 * the event object on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AmountFieldListener implements ActionListener
{ private EditFoodDialog dialog;

  /**
   * A null dialog fails here with NullPointerException, so actionPerformed never has a null dialog
   * to call.
   */
  AmountFieldListener(EditFoodDialog dialog)
  { Objects.requireNonNull(dialog);
    this.dialog=dialog;
  }
    
  @Override
  public final void actionPerformed(ActionEvent e) { dialog.onAmountChanged(); }
  
}
