/*
 * Hides the dialog it was built with whenever its action fires; the dialog is not disposed, so it
 * can be shown again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CloseButtonListener implements ActionListener {
    private CardioFilterDialog dialog;

    CloseButtonListener(CardioFilterDialog dialog) {
        // Fails fast at construction instead of on the first action.
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.dialog.setVisible(false);
    }
}
