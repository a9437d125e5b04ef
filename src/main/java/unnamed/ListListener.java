/*
 * Forwards each action event to the StatisticsPanel it was built with by calling that panel's
 * onCategoryChanged.
 */
package unnamed;

final class ListListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    ListListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onCategoryChanged();
    }
}
