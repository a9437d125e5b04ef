/*
 * Combo-box table cell editor that, before editing starts, makes sure the cell's current value is
 * present in the owner's comboBox and selects it there.
 */
package unnamed;

import java.awt.Component;
import java.util.Objects;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

final class ComboBoxCellEditor2 extends DefaultCellEditor {
  private ConfigPanel owner;
      
  ComboBoxCellEditor2(ConfigPanel panel, JComboBox combo) {
    super(combo);
    Objects.requireNonNull(panel);
    owner = panel;
  }

  public final Component getTableCellEditorComponent(JTable nativeTable,
                                                     Object currentValue,
                                                     boolean unused4,
                                                     int editRow,
                                                     int unused6) {
    // The base editor's component is returned as is; the steps below only change the owner's combo
    // box contents and selection.
    Component component =
      super.getTableCellEditorComponent(nativeTable, currentValue, unused4,
                                        editRow, unused6);
    // When the lookup in listedItems returns null, a NamedItem built from the value is inserted at
    // index 1, so whatever is at index 0 stays first.
    NamedItem result = ConfigPanel.findNamedItem(owner.listedItems, currentValue);
    if (result == null) {
      result = owner.createNamedItem(currentValue);
      owner.comboBox.insertItemAt(result, 1);
    }
    owner.comboBox.setSelectedItem(result);   
    return component;
  }
}
