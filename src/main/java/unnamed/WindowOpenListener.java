/*
 * A fresh MealCardTable preview is built from the panel's data and the meal card's title, border,
 * striping and row range, then printed through ComponentPrinter.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class WindowOpenListener implements ActionListener{
	private EditorPanel panel;
	WindowOpenListener(EditorPanel panel){
		this.panel = Objects.requireNonNull(panel);
	}
	@Override
	public final void actionPerformed(ActionEvent e){
		EditorPanel p = this.panel;
		new ComponentPrinter();
		// Reads the meal card's title directly, so the panel's mealCard must be set before this
		// runs.
		p.preview = new MealCardTable(p.headers, p.categories, p.values, p.mealCard.title, 
		                                          false, p.width, p.height, p.colors);
		p.preview.setBounds(0, 0, p.width, p.height);
		p.preview.roundedBorder = p.mealCard.roundedBorder;
		p.preview.striped = p.mealCard.striped;
		p.preview.firstRow = p.mealCard.firstRow;
		p.preview.lastRow = p.mealCard.lastRow;
		// Runs after all settings are copied so the printed table shows the same rows and styling
		// as the card.
		p.preview.refresh();
		ComponentPrinter.printComponent(p.preview, true, true);
	}
}
