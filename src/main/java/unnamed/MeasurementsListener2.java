/*
 * Action handler that selects the "Measurements" item in the category combo box of the statistics
 * panel given at construction.
 */
package unnamed;

final class MeasurementsListener2 implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    MeasurementsListener2(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.categoryCombo.setSelectedItem("Measurements");
    }
}
