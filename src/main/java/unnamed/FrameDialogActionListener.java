/*
 * Sends the MealTable's printTarget component to the static ComponentPrinter.printComponent when
 * its control fires, passing true for both flags.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class FrameDialogActionListener implements ActionListener {
    private MealTable frame;

    FrameDialogActionListener(MealTable frame) {
        Objects.requireNonNull(frame);
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        new ComponentPrinter();
        // Print the target component
        ComponentPrinter.printComponent(this.frame.printTarget, true, true);
    }
}
;
