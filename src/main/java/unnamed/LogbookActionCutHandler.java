/*
 * Cuts the selected journal tab, but only when the current profile's tab type for the selected
 * content tab is the string logbook.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class LogbookActionCutHandler implements ActionListener{
	private MainWindow owner;
	LogbookActionCutHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		// tabTypes is read at the selected tab's index, so it must list tab types in the same
		// order as contentTabs.
		String tabName=(String)parent.currentProfile.settings.tabTypes.elementAt(parent.contentTabs.getSelectedIndex());
		if(tabName.compareTo("logbook")==0){
			parent.journalPanel.cutSelectedTab();
		}
	}
}
