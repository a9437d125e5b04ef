/*
 * Click handler that hands the dialog's meal table to a newly created ComponentPrinter, passing
 * true for both flag arguments. It keeps no state besides the owning dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ColumnChooserAction implements ActionListener
{
  private MealProgramDialog owner = null;
  
  ColumnChooserAction(MealProgramDialog dialog)
  {
    Objects.requireNonNull(dialog);
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    new ComponentPrinter().printComponent(this.owner.mealTable, true, true);
  }
}
