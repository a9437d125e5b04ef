/*
 * Forwards every key press on the buy button to the dialog's static Enter check, which opens the
 * purchase page.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class BuyKeyListener extends KeyAdapter
{
    private TrialDialog dialog;

    BuyKeyListener(TrialDialog diag)
    {
        Objects.requireNonNull(diag);
        dialog = diag;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent)
    {
        TrialDialog.handleBuyKey(keyEvent);
    }

}
