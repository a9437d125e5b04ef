/*
 * Stores the home page checkbox state in the profile settings as a flag string.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ToggleListener implements ActionListener {

    private ControlPanel window;

    ToggleListener(ControlPanel window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The value is inverted: a ticked box stores "" and an unticked box stores "Y", so the
        // stored flag marks the page as hidden.
        this.window.profile.settings.hideHomePage = this.window.showHomeCheckBox.isSelected() ? "" : "Y";
    }
}
