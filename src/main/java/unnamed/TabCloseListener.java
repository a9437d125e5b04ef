/*
 * Closes the selected tab in the SettingsDialog reached through the host FoodEntryPanel's
 * dataStore field and drops that tab's title from the name map.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TabCloseListener implements ActionListener {
    private FoodEntryPanel tabHost;

    TabCloseListener(FoodEntryPanel foodEntryPanel) {
        Objects.requireNonNull(foodEntryPanel);
        tabHost = foodEntryPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        SettingsDialog panel = this.tabHost.dataStore;
        // An empty tab pane has no tab to close.
        if (panel.tabbedPane.getComponentCount() <= 0) return;
        int idx = panel.tabbedPane.getSelectedIndex();
        // Every tab must be a FoodEntryPanel, or this cast throws ClassCastException.
        FoodEntryPanel selected = (FoodEntryPanel) panel.tabbedPane.getComponentAt(idx);
        panel.tabsByName.remove(selected.title);
        panel.tabbedPane.remove(idx);
        // With one tab or none left, the sum button is disabled.
        panel.sumTabsButton.setEnabled(panel.tabbedPane.getTabCount() > 1);
    }
}
;
