/*
 * Focus handler that forwards both focus events to static RecipeEditorFrame helpers: gaining focus
 * calls selectAllOnFocus, and losing it calls clearSelectionOnFocus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ComboFocusListener extends FocusAdapter {
    
    private RecipeEditorFrame target;

    ComboFocusListener (RecipeEditorFrame tf)
    {
        super ();
        // A null frame throws NullPointerException here at construction.
        Objects.requireNonNull (tf);
        this.target = tf;
    }

    @Override
    public final void focusGained(final FocusEvent fe)
    {
        RecipeEditorFrame.selectAllOnFocus (fe);
    }

    @Override
    public final void focusLost(final FocusEvent fe)
    {
        RecipeEditorFrame.clearSelectionOnFocus (fe);
    }
    
}
