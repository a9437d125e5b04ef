/*
 * Action handler that responds to every action event by calling openPurchasePage on the
 * TrialDialog2 it was given.
 */
package unnamed;

final class ClearRowsListener implements java.awt.event.ActionListener
{

    private TrialDialog2 dialog;

    ClearRowsListener(TrialDialog2 d)
    {
        super();
        dialog = d;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        TrialDialog2   d = dialog;
        d.openPurchasePage();
    }
}
