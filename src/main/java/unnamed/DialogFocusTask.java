/*
 * Queued on the Swing event thread by the dialog's constructor; it raises the dialog and moves
 * keyboard focus onto Continue.
 */
package unnamed;

import java.util.Objects;

final class DialogFocusTask implements Runnable
{
    private TrialDialog dialog;


    DialogFocusTask(TrialDialog diag)
    {
        Objects.requireNonNull(diag);
        dialog = diag;
    }

    @Override
    public final void run()
    {
        this.dialog.toFront();
        this.dialog.continueButton.requestFocus();
    }
}
