/*
 * Debounces typing on a FoodEntryPanel: a keystroke with no live worker thread starts one that
 * runs the panel's controller, and later keystrokes only refresh lastUpdateMillis.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

// -----------------------------------------------------------------------------
// UpdateTimerKeyListener -- triggers background debounce thread
// -----------------------------------------------------------------------------
final class UpdateTimerKeyListener extends KeyAdapter {
    private FoodEntryPanel tabHost;

    // -----------------------------------------------------------------------
    // UpdateTimerKeyListener -- wires host panel reference
    // -----------------------------------------------------------------------
    UpdateTimerKeyListener(FoodEntryPanel foodEntryPanel) {
        Objects.requireNonNull(foodEntryPanel);
        tabHost = foodEntryPanel;
    }

    // -----------------------------------------------------------------------
    // keyTyped -- resets timestamp or starts debounce thread if idle
    // -----------------------------------------------------------------------
    @Override
    public final void keyTyped(KeyEvent evt) {
        FoodEntryPanel hostPanel = this.tabHost;
        // A finished thread cannot be restarted, so a dead or absent worker is replaced with a new
        // Thread.
        if (hostPanel.worker == null || !hostPanel.worker.isAlive()) {
            hostPanel.worker = new Thread(hostPanel.controller, "WMUpdateTimer");
            // As a daemon thread, the worker does not keep the JVM running once the other threads
            // end.
            hostPanel.worker.setDaemon(true);
            hostPanel.worker.start();
            return;
        }
        // The keystroke that starts a worker returns before this line, so it leaves
        // lastUpdateMillis as it was.
        hostPanel.lastUpdateMillis = System.currentTimeMillis();
    }
}
;
