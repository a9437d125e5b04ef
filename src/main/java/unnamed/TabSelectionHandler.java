/*
 * While the journal panel is one of the content tabs, adds an entry for its selected sub-tab:
 * index 1 adds a nutrition entry, and a selected weight-training workout gets a row inserted.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class TabSelectionHandler implements ActionListener{
	private MainWindow owner;
	TabSelectionHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		int i=0;
		if (parent.contentTabs.indexOfComponent(parent.journalPanel)>=0) {
			// An index of -1 means no sub-tab is selected, so nothing is added.
			if ((i=parent.journalPanel.tabbedPane.getSelectedIndex())>=0) {
				if(i==1) parent.journalPanel.nutritionTab.addEntry();
				else if(parent.journalPanel.isWeightTrainingWorkoutSelected()) {
					i=parent.journalPanel.workoutTabs.getSelectedIndex();
					// The selected workout tab's component is cast to ConfigPanel.
					ConfigPanel cp=(ConfigPanel)parent.journalPanel.workoutTabs.getComponentAt(i);
					cp.insertRow();
				}
			}
		}
	}
}
