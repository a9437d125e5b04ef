/*
 * Click handler that inserts a blank row into the meal table model at the selected row's index.
 * When no row is selected, getSelectedRow returns -1 and nothing happens.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RowSelectionListener implements ActionListener
{
  private MealProgramDialog owner = null;
  
  RowSelectionListener(MealProgramDialog owner)
  {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    int row = this.owner.mealTable.getSelectedRow();
    
    if (row >= 0)
    {
      this.owner.tableModel.insertBlankRow(row);
    }
  }
}
