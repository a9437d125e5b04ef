package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

// form = The measurement panel.
final class FocusSelectHandler extends FocusAdapter {

    /**
     * A null panel is rejected at construction. Each focus change passes its event unchanged to
     * the panel's select or clear method.
     */
    private MeasurementPanel form = null;

    // Remember any constructor parameters.
    FocusSelectHandler (MeasurementPanel newForm) {super(); Objects.requireNonNull(newForm); form = newForm;}

    // The field gained focus. Select its text.
    @Override
    public final void focusGained (FocusEvent e) {form.selectAllText(e);}

    // The field lost focus. Clear its selection.
    @Override
    public final void focusLost (FocusEvent e) {form.clearSelection(e);}
}
