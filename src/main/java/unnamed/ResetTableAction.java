package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

//=======================================================================================
// Column Layout Action Listeners
final class ResetTableAction implements ActionListener
{
  private MealProgramDialog owner = null;
  
  ResetTableAction(MealProgramDialog owner)
  {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    this.owner.preferences.columnLayout.modelIndices.clear();
    this.owner.preferences.columnLayout.widths.clear();
    this.owner.restoreColumnLayout();
  }
}
