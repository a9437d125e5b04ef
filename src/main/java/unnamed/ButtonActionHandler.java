package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/***** Listen for action events *****/
final class ButtonActionHandler implements ActionListener {

    /***** Initialize controller *****/
    private TrialDialog2 invokingApp;

    ButtonActionHandler(final TrialDialog2 parent) {
        // store reference to invoking application
        Objects.requireNonNull(parent);
        invokingApp = parent;
    }
    /**********/

    /***** Define actions for action event *****/
    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // handle action event
        final TrialDialog2 parent = invokingApp;
        TrialDialog2.exitApplication();
    }
    /**********/

}
