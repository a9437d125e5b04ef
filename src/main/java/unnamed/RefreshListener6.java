/*
 * Forwards each action event to its StatisticsPanel by calling onEndYearChanged, keeping the
 * handling logic in the panel.
 */
package unnamed;

final class RefreshListener6 implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    RefreshListener6(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onEndYearChanged();
    }
}
