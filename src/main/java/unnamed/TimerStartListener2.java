/*
 * On each typed key, starts a thread running formController if no live one exists; otherwise it
 * only stores the current time in timestamp.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class TimerStartListener2
extends KeyAdapter {
    private CustomFoodDialog owner;

    TimerStartListener2(CustomFoodDialog owner_) {
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final void keyTyped(KeyEvent evt) {
        if (this.owner.worker == null || !this.owner.worker.isAlive()) {
            this.owner.worker = new Thread(this.owner.formController, "WMUpdateTimer");
            // As a daemon, the worker never keeps the JVM alive by itself.
            this.owner.worker.setDaemon(true);
            this.owner.worker.start();
        } else {
            this.owner.timestamp = System.currentTimeMillis();
        }
    }
}
