/*
 * Prints what the main window is showing, chosen by the type string of the selected content tab.
 * Logbook, chart and nutrition views go through ComponentPrinter.printComponent, statistics and
 * reports call their panels' own print methods, and any other type prints the selected tab
 * component itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SectionSelectListener implements ActionListener {
	private MainWindow owner;

	SectionSelectListener(MainWindow owner) {
		Objects.requireNonNull(owner);
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		MainWindow owner;
		// The type comes from the profile's tabTypes at the selected content tab's index, so both
		// must stay in the same order.
		String sectionKey = (String) (owner = this.owner).currentProfile.settings.tabTypes.elementAt(owner.contentTabs.getSelectedIndex());
		// The new instance is not kept; all printing below goes through the static printComponent.
		new ComponentPrinter();
		if (sectionKey.compareTo("logbook") == 0) {
			// Journal tab 5 is printed with both flags false, every other journal tab with both
			// true.
			if (owner.journalPanel.tabbedPane.getSelectedIndex() == 5) {
				ComponentPrinter.printComponent(owner.journalPanel.getSelectedTabComponent(), false, false);
			}
			else {
				ComponentPrinter.printComponent(owner.journalPanel.getSelectedTabComponent(), true, true);
			}
		}
		else if (sectionKey.compareTo("chart") == 0) {
			ComponentPrinter.printComponent(owner.chartsPanel.chartContainer, true, true);
		}
		else if (sectionKey.compareTo("statistics") == 0) {
			owner.statisticsPanel.printTable();
		}
		else if (sectionKey.compareTo("nutrition") == 0) {
			ComponentPrinter.printComponent(owner.nutritionPanel.chartPanel.createPrintView(), false, true);
		}
		else if (sectionKey.compareTo("reports") == 0) {
			owner.reportsPanel.printReport();
		}
		else {
			ComponentPrinter.printComponent(owner.contentTabs.getSelectedComponent(), false, true);
		}
	}
}
