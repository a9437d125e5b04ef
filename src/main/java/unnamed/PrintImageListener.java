/*
 * Sends the panel's selected image to the component printer, and does nothing when the selection
 * index is negative.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrintImageListener implements ActionListener
{
    private PhotoPanel panel;
    
    PrintImageListener(PhotoPanel panel)
    {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e)
    {
        if (panel.selectedIndex >= 0)
        {
            // The new instance is not kept; printing goes through the static call below.
            new ComponentPrinter();
            ComponentPrinter.printComponent(panel.getSelectedImage(), false, false); 
        }
    }
}
