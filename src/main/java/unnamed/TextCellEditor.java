package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

// ============================================================================
// TextCellEditor -- cell editor setting the Helvetica Neue 13pt font
// ============================================================================
public final class TextCellEditor extends DefaultCellEditor {
    // -----------------------------------------------------------------------
    // getTableCellEditorComponent -- configures the editing component
    // -----------------------------------------------------------------------
    @Override
    public final Component getTableCellEditorComponent(JTable table, Object value,
                                                       boolean isSelected, int row, int column) {
        // Delegate to base which creates/configures the JTextField
        Component editor;
        JTextField field = (JTextField) (editor = super.getTableCellEditorComponent(table, value, isSelected, row, column));
        // Populate with existing cell value when entering edit mode
        String shown = value != null ? value.toString() : null;
        if (shown != null) {
            field.setText(shown);
        }
        // Apply the app's standard font
        field.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        return editor;
    }

    // -----------------------------------------------------------------------
    // TextCellEditor -- single-line JTextField editor with standard font
    // -----------------------------------------------------------------------
    public TextCellEditor() {
        super(new JTextField());
    }

}
;
