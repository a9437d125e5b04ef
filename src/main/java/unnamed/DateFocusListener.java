/*
 * Focus handler whose gain and loss events go straight to RecipeEditorFrame.selectAllOnFocus and
 * RecipeEditorFrame.clearSelectionOnFocus, passing the event unchanged.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class DateFocusListener extends FocusAdapter {
    
    private RecipeEditorFrame target;

    DateFocusListener (RecipeEditorFrame tf)
    {
        super ();
        // Construction with a null frame throws NullPointerException immediately.
        Objects.requireNonNull (tf);
        this.target = tf;
    }

    @Override
    public final void focusGained(final FocusEvent dfe)
    {
        RecipeEditorFrame.selectAllOnFocus (dfe);
    }

    @Override
    public final void focusLost(final FocusEvent dfe)
    {
        RecipeEditorFrame.clearSelectionOnFocus (dfe);
    }
    
}
