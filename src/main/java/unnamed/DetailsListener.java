/*
 * Forwards each action event to its StatisticsPanel by calling onWeeklyToggled, keeping the
 * handling logic in the panel.
 */
package unnamed;

final class DetailsListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    DetailsListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onWeeklyToggled();
    }
}
