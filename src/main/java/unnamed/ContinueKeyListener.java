/*
 * Closes the trial dialog by hiding it when Enter is pressed while the Continue button has
 * keyboard focus.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class ContinueKeyListener extends KeyAdapter
{
    private TrialDialog dialog;

    ContinueKeyListener(TrialDialog diag)
    {
        Objects.requireNonNull(diag);
        dialog = diag;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent)
    {
        TrialDialog diag = this.dialog;
        KeyEvent ev = keyEvent;
        // 10 is the value of KeyEvent.VK_ENTER; every other key is ignored.
        if (ev.getKeyCode() == 10)
            diag.setVisible(false);
    }

}
