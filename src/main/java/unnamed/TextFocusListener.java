/*
 * Focus handler that hands focus gain to RecipeEditorFrame.selectAllOnFocus and focus loss to
 * RecipeEditorFrame.clearSelectionOnFocus.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class TextFocusListener extends FocusAdapter {
    
    private RecipeEditorFrame target;

    TextFocusListener (RecipeEditorFrame tf)
    {
        super ();
        // A null frame throws NullPointerException here.
        Objects.requireNonNull (tf);
        this.target = tf;
    }

    @Override
    public final void focusGained(FocusEvent fe)
    {
        RecipeEditorFrame.selectAllOnFocus (fe);
    }

    @Override
    public final void focusLost(FocusEvent fe)
    {
        RecipeEditorFrame.clearSelectionOnFocus (fe);
    }
    
}
