/*
 * Asks the settings dialog's main frame to open the food database editor each time the action
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ToolPrintAction implements ActionListener
{
    private SettingsDialog owner;
    ToolPrintAction(SettingsDialog owner)
    {
        this.owner = Objects.requireNonNull(owner);
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        this.owner.mainFrame.openFoodDatabaseEditor();
    }
}
