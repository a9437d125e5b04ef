/*
 * Mouse handler for the statistics table: presses and releases both go to the panel's
 * showContextMenu, and entering the table sets the crosshair cursor held by the panel's main
 * window.
 */
package unnamed;

final class CursorMouseAdapter extends java.awt.event.MouseAdapter
{

    private StatisticsPanel panel;

    CursorMouseAdapter(StatisticsPanel p)
    {
        super();
        panel = p;
    }

    public final void mousePressed(java.awt.event.MouseEvent event)
    {
        StatisticsPanel   p = panel;
        p.showContextMenu(event);
    }

    public final void mouseReleased(java.awt.event.MouseEvent event)
    {
        StatisticsPanel   p = panel;
        p.showContextMenu(event);
    }

    public final void mouseExited(java.awt.event.MouseEvent event)
    {
        // leaving the table does not change the cursor
        StatisticsPanel   p = panel;
    }

    public final void mouseEntered(java.awt.event.MouseEvent event)
    {
        StatisticsPanel   p = panel;
        p.statsTable.setCursor(p.mainWindow.crosshairCursor);
    }
}
