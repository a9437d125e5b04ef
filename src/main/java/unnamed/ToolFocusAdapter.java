/*
 * Selects all of a field's text when it gains focus and clears the selection when it loses focus,
 * by passing the event to static SettingsDialog helpers.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ToolFocusAdapter extends FocusAdapter
{
    private SettingsDialog owner;
    ToolFocusAdapter(SettingsDialog owner)
    {
        super();
        this.owner = Objects.requireNonNull(owner);
    }
    
    public final void focusGained(FocusEvent e)
    {
        SettingsDialog.selectAllOnFocus(e);
    }
    
    public final void focusLost(FocusEvent e)
    {
        SettingsDialog.clearSelectionOnFocus(e);
    }
}
