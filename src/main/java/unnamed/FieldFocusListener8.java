/*
 * Focus handler that selects a field's content via RecipeEditorFrame.selectAllOnFocus on focus
 * gain and calls clearSelectionOnFocus on focus loss.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FieldFocusListener8 extends FocusAdapter {
    
    private RecipeEditorFrame target;

    FieldFocusListener8 (RecipeEditorFrame tf)
    {
        super ();
        // Rejects a null frame with NullPointerException.
        Objects.requireNonNull (tf);
        this.target = tf;
    }

    @Override
    public final void focusGained (FocusEvent fe)
    {
        RecipeEditorFrame.selectAllOnFocus (fe);
    }

    @Override
    public final void focusLost (FocusEvent fe)
    {
        RecipeEditorFrame.clearSelectionOnFocus (fe);
    }
    
}
