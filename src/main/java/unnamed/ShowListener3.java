/*
 * Forwards each action event to the StatisticsPanel it was built with by calling that panel's
 * onStartYearChanged.
 */
package unnamed;

final class ShowListener3 implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    ShowListener3(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onStartYearChanged();
    }
}
