/*
 * Turns key presses into a confirmation of the ConfirmDialog given at construction by calling its
 * onYes method.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

//
// ---------------------------------------------------------------------------
//  Key listener - confirms the dialog on Y or Enter
// ---------------------------------------------------------------------------
//
final class ConfirmKeyListener extends KeyAdapter {
    private ConfirmDialog confirmer;

    ConfirmKeyListener(ConfirmDialog dialog) {
        super();
        Objects.requireNonNull(dialog);
        this.confirmer = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        ConfirmDialog c = this.confirmer;
        KeyEvent ev = e;
        ConfirmDialog dialog = c;
        int code = ev.getKeyCode();
        // Only Y and Enter confirm, and every other key is ignored here; each matching press calls
        // onYes again, so a held key can call it more than once.
        if (code == KeyEvent.VK_Y || code == KeyEvent.VK_ENTER) {
            dialog.onYes();
        }
    }
}
;
