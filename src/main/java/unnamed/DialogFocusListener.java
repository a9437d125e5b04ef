/*
 * Routes focus changes on a component to two static helpers of the dialog class: gaining focus
 * selects all text, and losing focus clears the selection. Both helpers receive only the event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class DialogFocusListener extends FocusAdapter {
    private CardioFilterDialog dialog;

    DialogFocusListener(CardioFilterDialog dialog) {
        // Rejects a null dialog at construction.
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        CardioFilterDialog owner = this.dialog;
        CardioFilterDialog.selectAllText(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        CardioFilterDialog owner = this.dialog;
        CardioFilterDialog.clearTextSelection(event);
    }
}
