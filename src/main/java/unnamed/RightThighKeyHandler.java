/*
 * Calls the owning MeasurementPanel's startUpdateThread on each typed character; the constructor
 * rejects a null owner.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class RightThighKeyHandler extends KeyAdapter {
    @Override
    public final void keyTyped(final KeyEvent event) {
        owner.startUpdateThread();
    }

    private MeasurementPanel owner;

    RightThighKeyHandler(final MeasurementPanel owner) {
        this.owner = Objects.requireNonNull(owner);
    }
} // RightThighKeyHandler
