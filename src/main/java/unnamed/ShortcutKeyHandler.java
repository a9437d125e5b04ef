package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

/***** Listen for keyboard activity *****/
final class ShortcutKeyHandler extends KeyAdapter {

    /***** Initialize controller *****/
    private Dashboard invokingApp;

    ShortcutKeyHandler(final Dashboard parent) {
        // store reference to invoking application
        Objects.requireNonNull(parent);
        invokingApp = parent;
    }
    /**********/

    /***** Respond to key pressed events *****/
    @Override
    public final void keyPressed(final KeyEvent evt) {
        // handle appropriate key press
        final Dashboard parent = invokingApp;
        parent.handleShortcut(evt);
    }
    /**********/

}
