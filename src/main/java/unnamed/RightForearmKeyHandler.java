/*
 * Calls the owning MeasurementPanel's startUpdateThread on each typed character; the constructor
 * rejects a null owner with an exception.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class RightForearmKeyHandler extends KeyAdapter {
    @Override
    public final void keyTyped(final KeyEvent event) {
        owner.startUpdateThread();
    }

    private MeasurementPanel owner;

    RightForearmKeyHandler(final MeasurementPanel owner) {
        this.owner = Objects.requireNonNull(owner);
    }
} // RightForearmKeyHandler
