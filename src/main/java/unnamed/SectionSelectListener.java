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
		String sectionKey = (String) (owner = this.owner).currentProfile.sections.sectionKeys.elementAt(owner.contentTabs.getSelectedIndex());
		new ComponentPrinter();
		if (sectionKey.compareTo("logbook") == 0) {
			if (owner.journalPanel.tabbedPane.getSelectedIndex() == 5) {
				ComponentPrinter.printComponent(owner.journalPanel.getSelectedTabComponent(), false, false);
			}
			else {
				ComponentPrinter.printComponent(owner.journalPanel.getSelectedTabComponent(), true, true);
			}
		}
		else if (sectionKey.compareTo("chart") == 0) {
			ComponentPrinter.printComponent(owner.chartsPanel.contentPanel, true, true);
		}
		else if (sectionKey.compareTo("statistics") == 0) {
			owner.statisticsPanel.refreshStatistics();
		}
		else if (sectionKey.compareTo("nutrition") == 0) {
			ComponentPrinter.printComponent(owner.nutritionPanel.nutritionTab.getNutritionComponent(), false, true);
		}
		else if (sectionKey.compareTo("reports") == 0) {
			owner.reportsPanel.refreshReports();
		}
		else {
			ComponentPrinter.printComponent(owner.contentTabs.getSelectedComponent(), false, true);
		}
	}
}
