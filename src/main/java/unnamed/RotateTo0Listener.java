/*
 * Sets the photo panel's rotation to 0 whenever the action fires, whatever the current selection;
 * construction rejects a null panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RotateTo0Listener implements ActionListener
{
    private PhotoPanel panel = null;
    
    RotateTo0Listener(PhotoPanel panel)
    {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e)
    {
        panel.setRotation(0);
    }
}
