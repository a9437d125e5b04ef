/*
 * Delegates focus events on a recipe editor field to RecipeEditorFrame's static helpers: gaining
 * focus calls selectAllOnFocus and losing it calls clearSelectionOnFocus, each given the event. A
 * null frame is rejected.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class RecipeEntryFocusListener extends FocusAdapter {

    private RecipeEditorFrame target;

    RecipeEntryFocusListener (RecipeEditorFrame tf)
    {
        super ();
        Objects.requireNonNull (tf);
        this.target = tf;
    }

    @Override
    public final void focusGained(FocusEvent evt)
    {
        RecipeEditorFrame.selectAllOnFocus (evt);
    }

    @Override
    public final void focusLost(FocusEvent evt)
    {
        RecipeEditorFrame.clearSelectionOnFocus (evt);
    }
}
