/*
 * Calls the settings dialog's applyRow on every state change of the component this listener is
 * attached to.
 */
package unnamed;

import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ToolChangeListener implements ChangeListener
{
    private SettingsDialog owner;
    ToolChangeListener(SettingsDialog owner)
    {
        this.owner = Objects.requireNonNull(owner);
    }
    
    public final void stateChanged(ChangeEvent e)
    {
        this.owner.applyRow();
    }
}
