/*
 * Sets the photo panel's rotation to 180 whenever the action fires, whatever the current
 * selection; construction rejects a null panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RotateTo180Listener implements ActionListener
{
    private PhotoPanel panel = null;
    
    RotateTo180Listener(PhotoPanel panel)
    {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e)
    {
        panel.setRotation(180);
    }
}
