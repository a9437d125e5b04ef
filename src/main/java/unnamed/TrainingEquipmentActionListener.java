/*
 * Button handler that passes the dialog's equipmentPathLabel and the caption "Training Equipment"
 * to the owning ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrainingEquipmentActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    TrainingEquipmentActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.equipmentPathLabel, "Training Equipment");
    }
}
