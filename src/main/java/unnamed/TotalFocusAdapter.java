/*
 * Selects all of a field's text on focus gain and clears the selection on focus loss, by passing
 * each event to static MeasurementPanel helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class TotalFocusAdapter extends FocusAdapter
{
    private MeasurementPanel panel;
    TotalFocusAdapter(MeasurementPanel panel)
    {
        super();
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void focusGained(FocusEvent e)
    {
        MeasurementPanel.selectAllText(e);
    }
    
    public final void focusLost(FocusEvent e)
    {
        MeasurementPanel.clearSelection(e);
    }
}
