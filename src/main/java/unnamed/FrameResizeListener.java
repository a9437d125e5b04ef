/*
 * Calls relayout on the MealTable each time the component it is attached to is resized, so the
 * layout follows the new size; moves and visibility changes are ignored.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Objects;

// ========================================
// Listeners for MealTable controls
// ========================================
final class FrameResizeListener extends ComponentAdapter {
    private MealTable frame;

    FrameResizeListener(MealTable frame) {
        super();
        Objects.requireNonNull(frame);
        this.frame = frame;
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        this.frame.relayout();
    }
}
;
