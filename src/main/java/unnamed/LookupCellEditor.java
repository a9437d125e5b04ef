/*
 * Combo-box cell editor whose choices depend on another column of the same row. Before editing, it
 * reads that row's value in model column 1, finds the matching listed item, and loads that item's
 * groups from the repository into the owner's currentItems. A blank entry goes first, the cell's
 * own value is added if it is absent, and the list becomes the model of the owner's itemCombo.
 */
package unnamed;

import java.awt.Component;
import java.util.Objects;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

final class LookupCellEditor extends DefaultCellEditor {
  private ConfigPanel owner;
      
  LookupCellEditor(ConfigPanel panel, JComboBox combo) {
    super(combo);
    Objects.requireNonNull(panel);
    owner = panel;
  }

    public final Component getTableCellEditorComponent(JTable nativeTable,
                                                       Object currentValue,
                                                       boolean unused4,
                                                       int editRow,
                                                       int unused6) {
    Component component =
      super.getTableCellEditorComponent(nativeTable, currentValue, unused4,
                                        editRow, unused6);
      // Maps model column 1 to its view position, because getValueAt takes view indexes, so the
      // right column is read even after the user reorders columns.
      int colIdx = nativeTable.convertColumnIndexToView(1);
      Object original = nativeTable.getValueAt(editRow, colIdx);
      ListedItem parent = ConfigPanel.findListedItem(owner.listedItems, original);
      // A missing parent, or a name that is blank after trimming, yields an empty list, so the
      // combo then holds only the blank entry and possibly the current value.
      if (parent != null 
          && parent.name.trim().length() != 0) {
        owner.currentItems = owner.repository.exercises.getGroups(parent.id, false);
      } else {
        owner.currentItems = new Vector<NamedItem>(1);
      }
      NamedItem blankItem = new NamedItem();
      blankItem.name = " ";
      // Index 0 always holds the single-space blank item, which is why an unmatched current value
      // is inserted at index 1, directly after it.
      owner.currentItems.insertElementAt(blankItem, 0);
      NamedItem result = ConfigPanel.findNamedItem(owner.currentItems, currentValue);
      if (result == null) {
        result = owner.createNamedItem(currentValue);
        owner.currentItems.insertElementAt(result, 1);
      }
      owner.itemCombo.setModel(new DefaultComboBoxModel(owner.currentItems));                          
      owner.itemCombo.setSelectedItem(result);   
      return component;
    }


}
