/*
 * Calls the settings dialog's sumTabs each time the action fires; the action keeps only the dialog
 * reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ToolButtonAction implements ActionListener
{
    private SettingsDialog owner;
    ToolButtonAction(SettingsDialog owner)
    {
        this.owner = Objects.requireNonNull(owner);
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        this.owner.sumTabs();
    }
}
