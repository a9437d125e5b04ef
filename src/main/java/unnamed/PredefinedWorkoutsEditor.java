/*
 * Each action builds a new predefined-workouts dialog for the app model and current profile,
 * overwrites the main window's workoutProgramDialog field with it and shows it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class PredefinedWorkoutsEditor implements ActionListener{
	private MainWindow owner;
	PredefinedWorkoutsEditor(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		MainWindow parent=this.owner;
		parent.workoutProgramDialog=new WorkoutProgramDialog(parent,"Edit Predefined Workouts (Programs)",parent.appModel,parent.currentProfile);
		parent.workoutProgramDialog.setVisible(true);
	}
}
