/*
 * Forwards each action event to the StatisticsPanel it was built with by calling that panel's
 * onCardioFilterOn.
 */
package unnamed;

final class BackListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    BackListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onCardioFilterOn();
    }
}
