/*
 * Forwards each action event to the dialog's onServingChanged without inspecting the event or its
 * source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ServingComboListener implements ActionListener
{ private EditFoodDialog dialog;
    
  /**
   * A null dialog throws here, so later events never meet a null reference.
   */
  ServingComboListener(EditFoodDialog dialog)
  { Objects.requireNonNull(dialog);
    this.dialog=dialog;
  }
    
  @Override
  public final void actionPerformed(ActionEvent e) { dialog.onServingChanged(); }
  
}
