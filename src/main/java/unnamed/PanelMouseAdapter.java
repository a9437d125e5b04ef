/*
 * Forwards both mouse presses and releases to the panel's showPopupMenu, because the popup trigger
 * comes with the press on some platforms and with the release on others.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class PanelMouseAdapter extends MouseAdapter
{
    private NutritionSummaryPanel2 panel;
    PanelMouseAdapter(NutritionSummaryPanel2 panel)
    {
        super();
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void mousePressed(MouseEvent e)
    {
        panel.showPopupMenu(e);
    }
    
    public final void mouseReleased(MouseEvent e)
    {
        panel.showPopupMenu(e);
    }
}
