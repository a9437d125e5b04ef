/*
 * Hides the dialog as soon as the user starts closing it from the title bar, so the modal wait
 * ends just as with Continue.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class WindowCloseHider extends WindowAdapter
{
    private TrialDialog dialog;

    WindowCloseHider(TrialDialog diag)
    {
        Objects.requireNonNull(diag);
        dialog = diag;
    }

    @Override
    public final void windowClosing(WindowEvent windowEvent)
    {
        this.dialog.setVisible(false);
    }
}
