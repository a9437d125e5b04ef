/*
 * Handles the Delete Image menu action for a PhotoPanel. When an image is selected, it asks for
 * confirmation and, on a dialog result of 1, removes that image from the panel's list, clears
 * selection and hover, rebuilds the thumbnails and marks the journal panel dirty.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteImageListener implements ActionListener
{
    private PhotoPanel panel = null;
    
    DeleteImageListener(PhotoPanel panel)
    {
        Objects.requireNonNull(panel);
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e)
    {
        if (panel.selectedIndex >= 0)
        {
            ConfirmDialog dialog = new ConfirmDialog(panel.mainWindow, "Remove Image",
                       "<html><b>Are you sure you want to remove the selected image?</b></html>");
            dialog.setVisible(true);
            if (dialog.result == 1)
            {
                IconInfo info = (IconInfo) panel.images.elementAt(panel.selectedIndex);
                if (info != null)
                {
                    // Selection and hover both go back to -1 because after removal the old indexes
                    // may point past the end or at a different image.
                    panel.images.removeElementAt(panel.selectedIndex);
                    panel.selectedIndex = -1;
                    panel.hoverIndex = -1;
                    panel.refreshThumbnails();
                    panel.mainWindow.journalPanel.markDirty();
                }
            }
        }
    }
}
