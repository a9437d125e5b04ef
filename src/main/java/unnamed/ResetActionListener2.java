/*
 * On each action, resets the owning Calculator and then refreshes its main window's journal panel,
 * so the refresh runs after the reset.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ResetActionListener2 implements ActionListener {

    private Calculator owner;

    ResetActionListener2(Calculator calculator) {
        Objects.requireNonNull(calculator);
        this.owner = calculator;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        final Calculator it = this.owner;
        final Calculator state = it;
        state.reset();
        state.mainWindow.journalPanel.refresh();
    }

}
