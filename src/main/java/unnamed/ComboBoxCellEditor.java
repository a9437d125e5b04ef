/*
 * Cell editor for the exercise column. Before editing begins, it makes sure the cell's current
 * value appears in the owner's exercise combo and is selected there. A value not found among the
 * owner's exercise names is wrapped as a new item and inserted at the top of the combo.
 */
package unnamed;

import java.awt.Component;
import java.util.Objects;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

//=======================================================================================
// Combo Box Cell Editor -- supports the Exercise combo.
final class ComboBoxCellEditor extends DefaultCellEditor
{
  private WorkoutProgramDialog owner = null;
  
  ComboBoxCellEditor(WorkoutProgramDialog owner, JComboBox combo)
  {
    super(combo);
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, 
                         int row, int column)
  {
    // The base editor first binds the combo to the raw value; the selection below then replaces it
    // with the matching item.
    Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
    NamedItem item;
    
    // The lookup searches the owner's exerciseNames list, not the combo's current items.
    item = WorkoutProgramDialog.findExercise(this.owner.exerciseNames, value);
    
    if (item == null)
    {
      item = WorkoutProgramDialog.createExercise(value);
      this.owner.exerciseCombo.insertItemAt(item, 0);
    }
    
    this.owner.exerciseCombo.setSelectedItem(item);
    
    return component;
  }
}
