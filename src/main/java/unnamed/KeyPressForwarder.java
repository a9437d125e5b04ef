package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

/***** Forward key press events for processing *****/
final class KeyPressForwarder extends KeyAdapter {

    /***** Initialize controller *****/
    private TrialDialog2 invokingApp;

    KeyPressForwarder(final TrialDialog2 parent) {
        // store reference to invoking application
        Objects.requireNonNull(parent);
        invokingApp = parent;
    }
    /**********/

    /***** Respond to key pressed events *****/
    @Override
    public final void keyPressed(final KeyEvent evt) {
        // handle appropriate key press
        final TrialDialog2 parent = invokingApp;
        TrialDialog2.openPurchasePageOnKey(evt);
    }
    /**********/

}
