/*
 * Action handler that responds to every event by calling openCardioFilter on the statistics panel
 * it was given.
 */
package unnamed;

final class ExportListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    ExportListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.openCardioFilter();
    }
}
