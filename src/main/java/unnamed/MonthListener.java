/*
 * Action handler that calls copySelectedRows on its statistics panel for each event, ignoring the
 * event's contents.
 */
package unnamed;

final class MonthListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    MonthListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.copySelectedRows();
    }
}
