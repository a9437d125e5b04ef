/*
 * Handles the close request of a CourseRouteManagerFrame. When the frame's canEdit() check passes,
 * its course routes are saved, and then the window is hidden and disposed.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

/**
 * Functional class to handle window close event
 */

final class DialogCloseListener4 extends WindowAdapter {
    
    private CourseRouteManagerFrame dialog;

    DialogCloseListener4 (CourseRouteManagerFrame dialog) {
        
        super();
        
        Objects.requireNonNull(dialog);
        
        this.dialog = dialog;
    }

    @Override
    public final void windowClosing (WindowEvent evt) {
        
        CourseRouteManagerFrame laDialog = dialog;
        
        // When canEdit() returns false this listener does nothing, so the window stays open.
        if (laDialog.canEdit ()) {
            // Saving runs first, so a save that throws leaves the window visible and undisposed.
            laDialog.courseData.routes.save();
            laDialog.setVisible (false);
            laDialog.dispose ();
        }
    }
    
}
