/*
 * Calls the owning MeasurementPanel's startUpdateThread on each typed character; the constructor
 * rejects a null owner.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class LeftForearmKeyHandler extends KeyAdapter {
    @Override
    public final void keyTyped(KeyEvent event) {
        owner.startUpdateThread();
    }

    private MeasurementPanel owner;

    LeftForearmKeyHandler(final MeasurementPanel owner) {
        this.owner = Objects.requireNonNull(owner);
    }
} // LeftForearmKeyHandler
