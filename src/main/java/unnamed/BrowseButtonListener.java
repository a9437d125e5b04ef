/*
 * Forwards each Browse button click to the owning export dialog's chooseExportFile, which opens
 * the file chooser and updates the shown path.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class BrowseButtonListener implements ActionListener {
    private DatabaseExportDialog dialog;
    
    BrowseButtonListener(DatabaseExportDialog owner) {
        Objects.requireNonNull(owner);
        dialog = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        dialog.chooseExportFile();
    }
}
