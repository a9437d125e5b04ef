/*
 * Calls the summary panel's refresh on every resize event of the component this listener is
 * attached to.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

final class ResizeListener2 extends ComponentAdapter
{
    private NutritionSummaryPanel2 panel;
    ResizeListener2(NutritionSummaryPanel2 panel)
    {
        super();
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void componentResized(ComponentEvent e)
    {
        panel.refresh();
    }
}
