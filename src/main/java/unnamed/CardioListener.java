/*
 * Action handler that selects the "Cardiovascular" item in the category combo box of the
 * statistics panel given at construction.
 */
package unnamed;

final class CardioListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    CardioListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.categoryCombo.setSelectedItem("Cardiovascular");
    }
}
