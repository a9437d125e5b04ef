/*
 * When run, stamps the FoodEntryPanel2's timestamp with the current time, waits until 1500 ms have
 * passed since that timestamp, then calls rescaleServings.
 */
package unnamed;

import java.util.Objects;

final class DelayedPopupRunnable implements Runnable {
    private FoodEntryPanel2 popup;

    DelayedPopupRunnable(FoodEntryPanel2 foodEntryPanel) {
        Objects.requireNonNull(foodEntryPanel);
        popup = foodEntryPanel;
    }

    @Override
    public final void run() {
        try {
            FoodEntryPanel2 p = this.popup;
            p.timestamp = System.currentTimeMillis();

            // The timestamp is reread on each pass, so moving it forward extends the wait; an
            // interrupt ends the run without rescaling.
            while (System.currentTimeMillis() - this.popup.timestamp < 1500L) {
                Thread.sleep(1L);
            }

            this.popup.rescaleServings();
        } catch (Exception ignored) {
        }

    }
}
;
