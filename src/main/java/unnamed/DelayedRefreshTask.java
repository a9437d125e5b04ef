package unnamed;

import java.util.Objects;

// form = The measurement panel.
final class DelayedRefreshTask implements Runnable {
    private MeasurementPanel form = null;

    // Remember any constructor parameters.
    DelayedRefreshTask (MeasurementPanel newForm) {Objects.requireNonNull(newForm); form = newForm;}

    // Wait until 750 ms have passed since the recorded update time, then collect the measurements.
    @Override
    public final void run() {
        try { 	
            form.lastUpdateTime = System.currentTimeMillis();
            while (System.currentTimeMillis() - form.lastUpdateTime < 750L)
                Thread.sleep(1);
            form.collectMeasurements();
        } catch (java.lang.Exception x) {}
    }
}
