/*
 * Starts the measurement panel's update thread on every typed key; only character-producing keys
 * fire keyTyped, so arrows and modifiers start nothing.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class FoodKeyAdapter extends KeyAdapter
{
    private MeasurementPanel panel;
    FoodKeyAdapter(MeasurementPanel panel)
    {
        this.panel = Objects.requireNonNull(panel);
    }
    
    public final void keyTyped(KeyEvent e)
    {
        panel.startUpdateThread();
    }
}
