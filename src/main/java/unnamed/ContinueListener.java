/*
 * Clicking Continue hides the modal dialog instead of disposing it, which ends the wait of whoever
 * showed it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ContinueListener implements ActionListener
{
    private TrialDialog dialog;

    ContinueListener(TrialDialog diag)
    {
        Objects.requireNonNull(diag);
        dialog = diag;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        this.dialog.setVisible(false);
    }

}
