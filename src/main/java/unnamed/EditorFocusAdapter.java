/*
 * Selects all of a field's text when it gains focus and clears the selection when it loses focus,
 * by passing the event to static MeasurementPanel helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class EditorFocusAdapter extends FocusAdapter
{
    private MeasurementPanel panel;
    EditorFocusAdapter(MeasurementPanel panel)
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
