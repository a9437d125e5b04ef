/*
 * When run, refreshes the rows of the journal's nutrition table; the main window must already have
 * a journal panel.
 */
package unnamed;

import java.util.Objects;

final class RefreshMealsRunnable implements Runnable{
	private MainWindow owner;
	RefreshMealsRunnable(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void run() {
		MainWindow parent=this.owner;
		parent.journalPanel.nutritionTab.refreshRows();
	}
}
