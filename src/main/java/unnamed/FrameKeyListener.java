/*
 * Passes every key press on its component to the MealTable's handleKey, which decides what each
 * shortcut does; typed and released keys are not handled here.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

// ========================================
// Key/action listeners for MealTable keyboard shortcuts
// ========================================
final class FrameKeyListener extends KeyAdapter {
    private MealTable frame;

    FrameKeyListener(MealTable frame) {
        super();
        Objects.requireNonNull(frame);
        this.frame = frame;
    }

    @Override
    public final void keyPressed(KeyEvent ke) {
        this.frame.handleKey(ke);
    }
}
;
