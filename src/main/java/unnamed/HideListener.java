/*
 * Forwards each action event to the StatisticsPanel it was built with by calling that panel's
 * onEndMonthChanged.
 */
package unnamed;

final class HideListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    HideListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onEndMonthChanged();
    }
}
