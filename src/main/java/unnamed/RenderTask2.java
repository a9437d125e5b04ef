/*
 * Runnable that calls renderImage on a required non-null WorkoutCardPanel on whatever thread runs
 * it.
 */
package unnamed;

import java.util.Objects;

final class RenderTask2 implements Runnable
{
    private WorkoutCardPanel panel;

    RenderTask2(WorkoutCardPanel source)
    {
        super();
        Objects.requireNonNull(source);

        this.panel = source;
    }

    public final void run()
    {
        this.panel.renderImage();
    }
}

/* end class RenderTask2 */
