package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

// form = The measurement panel.
final class KeyTypedRefreshAction extends KeyAdapter {
    
    /**
     * Only character input fires keyTyped. Arrow keys and similar keys never start a refresh of
     * the panel.
     */
    private MeasurementPanel form = null;

    // Remember any constructor parameters.
    KeyTypedRefreshAction (MeasurementPanel newForm) {super(); Objects.requireNonNull(newForm); form = newForm;}

    // Someone changed the measurement data by typing. Wait a bit and then refresh the screen.
    @Override
    public final void keyTyped (KeyEvent e) {form.startUpdateThread();}
}
