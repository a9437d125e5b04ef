package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

/***** Forward key press events for processing *****/
final class KeyPressForwarder extends KeyAdapter {

    /***** Initialize controller *****/
    private Dashboard invokingApp;

    KeyPressForwarder(final Dashboard parent) {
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
        parent.handleKeyPress(evt);
    }
    /**********/

}
