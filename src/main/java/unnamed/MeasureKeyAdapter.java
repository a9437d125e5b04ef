/*
 * Starts the measurement panel's update thread on each typed key; keys that produce no character,
 * such as arrows, do not fire keyTyped.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class MeasureKeyAdapter extends KeyAdapter
{
    private MeasurementPanel panel;
    MeasureKeyAdapter(MeasurementPanel panel)
    {
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void keyTyped(KeyEvent e)
    {
        this.panel.startUpdateThread();
    }
}
