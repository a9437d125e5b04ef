/*
 * Turns the main window's Nutrition Tab Tools menu off while the panel is shown and back on when
 * it is hidden, reaching the window through the panel's context field.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class TabVisibilityListener extends ComponentAdapter
{
    private NutritionSummaryPanel3 panel;
    TabVisibilityListener(NutritionSummaryPanel3 panel)
    {
        super();
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void componentShown(ComponentEvent e)
    {
        this.panel.context.setSpecialMenuEnabled("Nutrition Tab Tools", false);
    }
    
    public final void componentHidden(ComponentEvent e)
    {
        this.panel.context.setSpecialMenuEnabled("Nutrition Tab Tools", true);
    }
}
