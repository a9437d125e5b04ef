/*
 * Forwards each action event to the StatisticsPanel it was built with by calling that panel's
 * onCardioFilterOff.
 */
package unnamed;

final class SaveListener2 implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    SaveListener2(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.onCardioFilterOff();
    }
}
