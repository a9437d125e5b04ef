/*
 * Runs the image update for the window held by the adapter that queued it.
 */
package unnamed;

import java.util.Objects;

final class ResizeTask implements Runnable {

    private ResizeAdapter adapter;

    ResizeTask(ResizeAdapter adapter) {
        Objects.requireNonNull(adapter);
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Reaches the window through the adapter's package-visible field.
        this.adapter.window.updateImage();
    }
}
