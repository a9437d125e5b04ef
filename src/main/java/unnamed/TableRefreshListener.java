/*
 * Action handler that asks the statistics panel's main window to close its current tab whenever
 * the action fires.
 */
package unnamed;

final class TableRefreshListener implements java.awt.event.ActionListener
{

    private StatisticsPanel panel;

    TableRefreshListener(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event)
    {
        StatisticsPanel   p = panel;
        p.mainWindow.closeCurrentTab();
    }
}
