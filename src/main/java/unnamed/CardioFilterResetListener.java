/*
 * Button handler that returns a CardioFilterDialog's filter controls to their defaults: the first
 * entry in each combo box, an empty distance field and the "both" option selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CardioFilterResetListener implements ActionListener {
    private CardioFilterDialog dialog;

    CardioFilterResetListener(CardioFilterDialog dialog) {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        CardioFilterDialog owner;
        (owner = this.dialog).typeCombo.setSelectedIndex(0);
        owner.distanceCombo.setSelectedIndex(0);
        owner.distanceField.setText("");
        owner.courseCombo.setSelectedIndex(0);
        owner.subTypeCombo.setSelectedIndex(0);
        owner.bothButton.setSelected(true);
    }
}
