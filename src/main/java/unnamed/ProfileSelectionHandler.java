/*
 * Switches the main window to the profile picked in the profile combo box. Journal edits are saved
 * first, and then the user is asked about unsaved changes: 1 saves everything, a negative answer
 * cancels, and any other answer proceeds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ProfileSelectionHandler implements ActionListener{
	private MainWindow owner;
	ProfileSelectionHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		CalendarDate date=null;
		int opt;
		if(parent.currentProfile!=null){
			if(parent.journalPanel!=null){//Save all journal entries before accessing another profile.
				parent.journalPanel.saveJournalEntry();
			}
			if((opt=parent.confirmSaveChanges())==1) parent.saveAll();
			if(opt<0){
				// Cancelling puts the combo box back on the previous profile name, so the shown
				// selection matches the loaded profile.
				parent.profileCombo.setSelectedItem(parent.currentProfileName);
				return;
			}
			if(opt>=0){
				parent.currentProfileName=(String)parent.profileCombo.getSelectedItem();
				if(parent.currentProfileName != null){
					// The date is taken before clearPanels so updateSmallCalendarDate can return
					// to it; it stays null when there is no journal panel.
					if(parent.journalPanel!=null) date=parent.journalPanel.displayDate;
					parent.clearPanels();
					parent.currentProfile=(AppSettings)parent.appModel.userProfiles.get(parent.currentProfileName);
					parent.loadProfileState();
					if(parent.viewPanel!=null) parent.viewPanel.setSettings(parent.currentProfile);
					parent.showSmallCalendar();
					parent.showSpecialInfo();
					parent.updateSmallCalendarDate(date);
				}
			}
		}
	}
}
