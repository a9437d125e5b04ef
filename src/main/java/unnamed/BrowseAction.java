/*
 * Handles the Browse button of ImportDialog: the user picks an archive, its path goes into the
 * dialog's file name label, the dialog lists the archive's entries, and each entry becomes an
 * unchecked item in the dialog's list. A rejected path and any exception both end in the same
 * invalid-file message.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Objects;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;

final class BrowseAction implements ActionListener {
    private ImportDialog dialog;

    BrowseAction(ImportDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        ImportDialog owner = this.dialog;

        try {
            ExtensionFileFilter filter = new ExtensionFileFilter("zip", "Weightmania Import Files");
            JFileChooser chooser = new JFileChooser();
            // The chooser starts at the filesystem root.
            chooser.setCurrentDirectory(new File("/"));
            chooser.setFileFilter(filter);
            chooser.setDialogTitle("Select Import Filename");
            // 0 is JFileChooser.APPROVE_OPTION; cancelling or closing the chooser does nothing.
            if (chooser.showOpenDialog(owner.mainWindow) == 0) {
                String path;
                // The check is a plain suffix test without a dot, so any path whose last three
                // characters are zip passes.
                if ((path = chooser.getSelectedFile().getPath()) != null && path.endsWith("zip")) {
                    // The path must be in the label before listImportEntries runs, because that
                    // method reads the archive name from it.
                    owner.fileNameField.setText(path);
                    ImportDialog target = owner;
                    Vector entries;
                    // An empty entry list leaves the list's previous model in place.
                    if (!(entries = owner.listImportEntries()).isEmpty()) {
                        int index = 0;
                        target.items = new SelectableItem[entries.size()];

                        String name;
                        for(Enumeration enumeration = entries.elements(); enumeration.hasMoreElements(); index++) {
                            name = (String)enumeration.nextElement();
                            // Entries start unchecked with an empty id; ListClickListener toggles
                            // them later.
                            target.items[index] = new SelectableItem(name, "", false);
                        }

                        target.fileList.setModel(new DefaultComboBoxModel(target.items));
                    }

                    owner.importButton.setEnabled(true);
                } else {
                    (new ConfirmationDialog(owner.mainWindow, "Error Message", false, "<html><b>The import filename you selected is invalid.</b></html>")).setVisible(true);
                }
            }
        } catch (Exception e) {
            (new ConfirmationDialog(owner.mainWindow, "Error Message", false, "<html><b>The import filename you selected is invalid.</b></html>")).setVisible(true);
        }

    }
}
