/*
 * Fills the editor from the program picked in the list, then records the editor's content as the
 * baseline that later change checks compare against. The modify and delete buttons are
 * re-evaluated afterwards.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//=======================================================================================
// Selection Change Listener: updates the program name and the table contents when the selection
//  in the program list changes.
final class SelectionChangeListener implements ListSelectionListener
{
  private MealProgramDialog owner = null;
  
  SelectionChangeListener(MealProgramDialog owner)
  {
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final void valueChanged(ListSelectionEvent event)
  {
    String name = (String)this.owner.programList.getSelectedValue();
    
    // An empty or null selection skips loading, as does a name the session's meal programs cannot
    // find. The button updates below still run in every case.
    if ((name != null) && (name.compareTo("") != 0))
    {
      ProgramTable table_ = (ProgramTable)this.owner.session.mealPrograms.get(name);
      
      if (table_ != null)
      {
        this.owner.programNameField.setText(table_.name);
        this.owner.tableModel.loadRows(table_.rows, table_.columns);
        // The baseline is read back from the editor after loading, so it reflects what the editor
        // holds rather than the stored table object.
        this.owner.lastSavedProgram = this.owner.readEditorProgram();
      }
    }
    
    this.owner.updateModifyButtons();
    this.owner.updateDeleteButton();
  }
}
