/*
 * Relays each action event to the target dialog's updateUnitFields method, ignoring the event
 * itself, so every source bound to this listener triggers the same update.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ForwardActionListener implements ActionListener {
    private TargetWeightDialog target;

    ForwardActionListener(TargetWeightDialog dialog) {
        Objects.requireNonNull(dialog);
        target = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        target.updateUnitFields();
    }
}
