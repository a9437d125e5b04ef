/*
 * Focus handler that delegates focus gain to RecipeEditorFrame.selectAllOnFocus and focus loss to
 * RecipeEditorFrame.clearSelectionOnFocus, each receiving the original event.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class InputFocusListener extends FocusAdapter {
    
    private RecipeEditorFrame target;

    InputFocusListener (RecipeEditorFrame tf)
    {
        super ();
        // A null frame throws NullPointerException at construction.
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
