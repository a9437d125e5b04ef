/*
 * On every action, creates a new Recipe Manager frame over the app model, keeps it in the main
 * window's recipeEditorFrame field and makes it visible.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class RecipeManagerOpener implements ActionListener{
	private MainWindow owner;
	RecipeManagerOpener(MainWindow owner){
		super();
		this.owner=Objects.requireNonNull(owner);
	}
	@Override
	public final void actionPerformed(ActionEvent ae) {
		MainWindow parent=this.owner;
		parent.recipeEditorFrame=new RecipeEditorFrame(parent,"Recipe Manager",parent.appModel);
		parent.recipeEditorFrame.setVisible(true);
	}
}
