/*
 * Action handler that selects the "All" item in the category combo box of the statistics panel
 * passed to its constructor.
 */
package unnamed;

final class AllCategoryListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    AllCategoryListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.categoryCombo.setSelectedItem("All");
    }
}
