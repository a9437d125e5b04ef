/*
 * Action listener for the course route frame that calls insertNew with true, but only when canEdit
 * returns true; when it returns false, the action has no effect.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrimaryEnableOnAction implements ActionListener {
    private CourseRouteManagerFrame owner;

    PrimaryEnableOnAction(CourseRouteManagerFrame owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        CourseRouteManagerFrame frame;
        if ((frame = this.owner).canEdit()) {
            frame.insertNew(true);
        }
    }
}
