package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

// form = The measurement panel.
final class KeyTypedRecalc extends KeyAdapter {    
    /**
     * Only character input fires keyTyped. Arrow keys and similar keys never start a
     * recalculation.
     */
    private MeasurementPanel form = null;
    
    // Remember any constructor parameters.
    KeyTypedRecalc (MeasurementPanel newForm) {super(); Objects.requireNonNull(newForm); form = newForm;}

    // Wait a bit and then recalculate the values on the screen.
    @Override
    public final void keyTyped (KeyEvent e) {form.startUpdateThread();}
}
