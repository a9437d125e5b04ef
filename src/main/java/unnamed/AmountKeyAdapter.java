/*
 * Starts the measurement panel's update thread on each typed key; keyTyped fires only for keys
 * that produce a character, not for arrows or modifiers.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class AmountKeyAdapter extends KeyAdapter
{
    private MeasurementPanel panel;
    AmountKeyAdapter(MeasurementPanel panel)
    {
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void keyTyped(KeyEvent e)
    {
        this.panel.startUpdateThread();
    }
}
