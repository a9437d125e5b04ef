/*
 * After the user confirms, deletes the selected table rows in the journal. The selected journal
 * tab decides the target: the nutrition table at index 1, or else the selected weight-training
 * workout form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteTableRowsHandler implements ActionListener{
	private MainWindow owner;
	DeleteTableRowsHandler(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		// Nothing happens unless the journal panel is one of the content tabs, because
		// indexOfComponent returns -1 when it is absent.
		if(parent.contentTabs.indexOfComponent(parent.journalPanel)>=0) {
			ConfirmDialog dialog=new ConfirmDialog(parent,"Warning","<html><b>Are you sure you want to delete the selected table rows?</b></html>");
			dialog.setVisible(true);
			// Only a dialog result of 1 goes ahead with the deletion.
			if (dialog.result!=1) return;
			int i=0;
			if ((i=parent.journalPanel.tabbedPane.getSelectedIndex())>=0) {
				if(i==1) {//Nutrition Journal
					parent.journalPanel.nutritionTab.deleteSelectedRows();
				}
				else if(parent.journalPanel.isWeightTrainingWorkoutSelected()) {
					// i is reused to hold the selected workout tab index, and the component at
					// that index is cast to ConfigPanel.
					i=parent.journalPanel.workoutTabs.getSelectedIndex();
					ConfigPanel cp=(ConfigPanel)parent.journalPanel.workoutTabs.getComponentAt(i);
					cp.deleteRows();
				}
			}
		}
	}
}
