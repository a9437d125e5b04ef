/*
 * Opens a body fat dialog on the panel's application window each time the action fires, passing
 * the panel, its listener and its current body stats.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenDialogAction implements ActionListener
{
    private MeasurementPanel panel;
    OpenDialogAction(MeasurementPanel panel)
    {
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        new BodyFatDialog(this.panel.app, true, this.panel, this.panel.listener, this.panel.bodyStats).setVisible(true);
    }
}
