/*
 * Starts the measurement panel's update thread on each typed key; keys that produce no character
 * do not fire keyTyped.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class TotalKeyAdapter extends KeyAdapter
{
    private MeasurementPanel panel;
    TotalKeyAdapter(MeasurementPanel panel)
    {
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void keyTyped(KeyEvent e)
    {
        this.panel.startUpdateThread();
    }
}
