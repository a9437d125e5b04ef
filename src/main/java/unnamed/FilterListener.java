/*
 * Action handler that calls the statistics panel's onStartDayChanged whenever it fires, using
 * nothing from the event.
 */
package unnamed;

final class FilterListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    FilterListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onStartDayChanged();
    }
}
