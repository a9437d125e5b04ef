/*
 * Renders each favorites row as a check box. The check mark comes from the value's selected flag,
 * and the font and enabled state come from the list.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

final class FavoriteCellRenderer extends JCheckBox implements ListCellRenderer {
    public FavoriteCellRenderer() {
        this.setBackground(UIManager.getColor("List.textBackground"));
        this.setForeground(UIManager.getColor("List.textForeground"));
    }

    @Override
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        this.setEnabled(list.isEnabled());
        // Each list value must be a SelectableItem. Any other value makes this cast throw
        // ClassCastException.
        this.setSelected(((SelectableItem)value).selected);
        this.setFont(list.getFont());
        this.setText(value.toString());
        // The same check box instance is reconfigured and returned for every cell. Each property
        // that varies between rows must therefore be set on every call.
        return this;
    }
}
