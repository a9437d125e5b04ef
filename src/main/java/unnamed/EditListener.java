/*
 * Forwards each action event to the StatisticsPanel it was built with by calling that panel's
 * onEndDayChanged.
 */
package unnamed;

final class EditListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    EditListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onEndDayChanged();
    }
}
