/*
 * Action handler that refreshes every panel of the Calculator's main window, then refreshes the
 * journal panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CardioRefreshListener implements ActionListener {

    private Calculator panel;

    CardioRefreshListener(final Calculator p) {
        // Null is rejected here, so actionPerformed can reach mainWindow without a check.
        panel = Objects.requireNonNull(p);
    }
    
    @Override
    public final void actionPerformed(ActionEvent ae) {
    	Calculator p = panel;
        p.mainWindow.refreshAllPanels();
        p.mainWindow.journalPanel.refresh();
        return;
    }

}
