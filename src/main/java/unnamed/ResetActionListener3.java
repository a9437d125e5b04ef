/*
 * Action handler that clears the frame's savedItem and then calls deleteSelected on the same
 * RecipeEditorFrame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ResetActionListener3 implements ActionListener {

    private RecipeEditorFrame target;

    ResetActionListener3 (RecipeEditorFrame tf) {
        
        Objects.requireNonNull(tf);
        
        this.target = tf;
    }

    @Override
    public final void actionPerformed (ActionEvent e) {
        // Cleared first, so deleteSelected already sees savedItem as null.
        target.savedItem = null;
        target.deleteSelected();
    }
}
