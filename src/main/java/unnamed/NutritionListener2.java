/*
 * Action handler that selects the "Nutrition" item in the category combo box of the statistics
 * panel given at construction.
 */
package unnamed;

final class NutritionListener2 implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    NutritionListener2(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.categoryCombo.setSelectedItem("Nutrition");
    }
}
