/*
 * Click handler that forwards to the meal program dialog's printMealCard method; it holds no state
 * besides the dialog reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrintMealCardListener implements ActionListener
{
  private MealProgramDialog owner = null;
  
  PrintMealCardListener(MealProgramDialog dialog)
  {
    Objects.requireNonNull(dialog);
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    this.owner.printMealCard();
  }
}
