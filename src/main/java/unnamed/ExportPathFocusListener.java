/*
 * Ties the export path field's text selection to focus: gaining focus selects all of the text and
 * losing focus clears the selection, using the dialog's static helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ExportPathFocusListener extends FocusAdapter {
    private DatabaseExportDialog dialog;
    
    ExportPathFocusListener(DatabaseExportDialog owner) {
        Objects.requireNonNull(owner);
        dialog = owner;
    }
    
    @Override
    public void focusGained(FocusEvent evt) {
        DatabaseExportDialog.selectAllOnFocus(evt);
    }
    
    @Override
    public void focusLost(FocusEvent evt) {
        DatabaseExportDialog.clearSelectionOnFocus(evt);
    }
}
