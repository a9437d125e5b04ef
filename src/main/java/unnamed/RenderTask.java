/*
 * A Runnable that calls render on its table, which MealCardTable.refresh queues on the event
 * dispatch thread.
 */
package unnamed;

import java.util.Objects;

final class RenderTask implements Runnable {
    private MealCardTable panel;

    RenderTask(MealCardTable table) {
        Objects.requireNonNull(table);
        panel = table;
    }

    @Override
    public final void run() {
        panel.render();
    }
}
