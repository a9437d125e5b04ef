/*
 * Forwards each action event to its StatisticsPanel by calling onStartMonthChanged, keeping the
 * handling logic in the panel.
 */
package unnamed;

final class JournalListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    JournalListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onStartMonthChanged();
    }
}
