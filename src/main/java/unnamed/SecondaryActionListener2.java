/*
 * Action handler that calls printList on the RecipeEditorFrame passed at construction each time
 * the action fires. The constructor rejects a null frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SecondaryActionListener2 implements ActionListener {

    private RecipeEditorFrame target;

    SecondaryActionListener2 (RecipeEditorFrame tf) {
        
        Objects.requireNonNull(tf);
        
        this.target = tf;
    }

    @Override
    public final void actionPerformed (ActionEvent evt) {
        target.printList();
    }
}
