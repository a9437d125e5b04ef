/*
 * Passes mouse events on the photo panel to the panel itself: presses and releases both go to the
 * popup-menu handler, and clicks go to image selection.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class PhotoMouseAdapter extends MouseAdapter
{
    private PhotoPanel panel;
    
    PhotoMouseAdapter(PhotoPanel panel)
    {
        super();
        // Rejecting null here lets each handler call the panel without checks.
        Objects.requireNonNull(panel);
        this.panel = panel;
    }
    
    public final void mousePressed(MouseEvent event)
    {
        panel.showPopupMenu(event);
    }

    public final void mouseReleased(MouseEvent event)
    {
        panel.showPopupMenu(event);        
    }
    
    public final void mouseClicked(MouseEvent event)
    {
        panel.selectImageAt(event);
    }
}
