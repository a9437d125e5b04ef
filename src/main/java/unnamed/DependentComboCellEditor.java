/*
 * Cell editor whose combo choices depend on the exercise in the same row. When editing starts, it
 * looks up that exercise and loads its groups from the data manager into the owner's detailItems.
 * It then makes sure the cell's value is among them, and installs the list as the set combo's
 * model with that value selected.
 */
package unnamed;

import java.awt.Component;
import java.util.Objects;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

//=======================================================================================
// Combo Box Cell Editor -- its choices depend on the exercise in the row's column 1.
final class DependentComboCellEditor extends DefaultCellEditor
{
  private WorkoutProgramDialog owner = null;
  
  DependentComboCellEditor(WorkoutProgramDialog owner, JComboBox combo)
  {
    super(combo);
    Objects.requireNonNull(owner);
    this.owner = owner;
  }
  
  public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, 
                         int row, int column)
  {
    Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
    // Model column 1 is converted to its view position, so this still works after the columns are
    // reordered. For example, if that column is dragged to view position 3, getValueAt reads view
    // column 3.
    Object exerciseName = table.getValueAt(row, table.convertColumnIndexToView(1));
    
    ListedItem exercise;
    NamedItem item;
    
    exercise = WorkoutProgramDialog.findExercise(this.owner.exerciseNames, exerciseName);
    
    // A missing exercise or one with a blank name gives an empty list. The combo then offers only
    // the cell's current value, which is inserted below.
    if ((exercise != null) && (exercise.name.trim().length() != 0))
    {
      this.owner.detailItems = this.owner.dataManager.exercises.getGroups(exercise.id, false);
    }
    else
    {
      this.owner.detailItems = new Vector<NamedItem>(1); 
    }
    
    item = WorkoutProgramDialog.findExercise(this.owner.detailItems, value);
    
    if (item == null)
    {
      item = WorkoutProgramDialog.createExercise(value);
      this.owner.detailItems.insertElementAt(item, 0);
    }
    
    this.owner.setCombo.setModel(new DefaultComboBoxModel<NamedItem>(this.owner.detailItems));
    this.owner.setCombo.setSelectedItem(item);
    
    return component;
  }
}
