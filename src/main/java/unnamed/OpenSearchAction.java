/*
 * Opens a heart rate dialog on the panel's application window each time the action fires, passing
 * the panel itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class OpenSearchAction implements ActionListener
{
    private MeasurementPanel panel;
    OpenSearchAction(MeasurementPanel panel)
    {
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        new HeartRateDialog(this.panel.app, true, this.panel).setVisible(true);
    }
}
