/*
 * Action handler that selects the "Weight Training" item in the category combo box of the
 * statistics panel passed at construction.
 */
package unnamed;

final class WeightTrainingListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    WeightTrainingListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.categoryCombo.setSelectedItem("Weight Training");
    }
}
