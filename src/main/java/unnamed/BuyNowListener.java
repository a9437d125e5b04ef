/*
 * Each click on the buy button runs the dialog's static method, which hands the purchase page
 * address to the browser launcher.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class BuyNowListener implements ActionListener
{
    private TrialDialog dialog;

    BuyNowListener(TrialDialog diag)
    {
        Objects.requireNonNull(diag);
        dialog = diag;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        TrialDialog.openPurchasePage();
    }
}
