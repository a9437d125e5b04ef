/*
 * Opens the list editor over the calculator's subtypes vector; the dialog is modal, so setVisible
 * blocks until it closes, and only then is the journal panel refreshed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class EditSubtypesListener implements ActionListener {

    private Calculator panel;
    
    EditSubtypesListener(final Calculator p) {
        panel = Objects.requireNonNull(p);
    }
    
    @Override
    public final void actionPerformed(ActionEvent ae) {
    	Calculator p = panel;
        new EditListDialog(p.mainWindow, "Edit Cardio-Workout Subtypes", p.subtypes).setVisible(true);
        p.mainWindow.journalPanel.refresh();
    }

}
