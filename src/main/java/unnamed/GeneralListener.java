/*
 * Action handler that selects the "General" item in the category combo box of the statistics panel
 * given at construction.
 */
package unnamed;

final class GeneralListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    GeneralListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.categoryCombo.setSelectedItem("General");
    }
}
