/*
 * Prints a meal card or a workout card, but only while the main window's selected content tab has
 * type logbook. The print item's current label decides which: the nutrition tab's meal card, or
 * the workout card of the ConfigPanel in the selected workout tab.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PrintCardListener implements ActionListener {
	private MainWindow owner;

	PrintCardListener(MainWindow owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		MainWindow owner;
		// The type is looked up in the profile's tabTypes at the index of the selected content
		// tab, so both lists must stay in the same order.
		String sectionKey = (String) (owner = this.owner).currentProfile.settings.tabTypes.elementAt(owner.contentTabs.getSelectedIndex());
		if (sectionKey.compareTo("logbook") == 0) {
			String menuText = owner.printCardItem.getText();
			if (menuText.equals("Print Meal Card...")) {
				owner.journalPanel.nutritionTab.printMealCard();
			} else {
				JournalPanel journalPanel;
				int tabCount;
				int selectedTab;
				// A workout card needs journal tab 0 selected, more than one workout tab, a
				// selection other than the last tab, and that tab's type W; e.g. with 4 tabs only
				// indexes 0 to 2 qualify.
				if (menuText.equals("Print Workout Card...") &&
						(journalPanel = owner.journalPanel).tabbedPane.getSelectedIndex() == 0 &&
						(tabCount = journalPanel.workoutTabs.getTabCount()) > 1 &&
						(selectedTab = journalPanel.workoutTabs.getSelectedIndex()) < tabCount - 1 &&
						((String) journalPanel.tabTypes.elementAt(selectedTab)).compareTo("W") == 0) {
					((ConfigPanel) journalPanel.tabComponents.elementAt(selectedTab)).printWorkoutCard();
				}
			}
		}
	}
}
