/*
 * Typing Enter copies the title field's text into the panel's meal card and refreshes the card.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class EnterKeyHandler extends KeyAdapter{
	private EditorPanel panel;
	EnterKeyHandler(EditorPanel panel){
		this.panel = Objects.requireNonNull(panel);
	}
	@Override
	public final void keyTyped(KeyEvent e){
		EditorPanel p = this.panel;
		KeyEvent ke = e;
		// Nothing happens while no meal card is set, so Enter typed before one exists is ignored.
		if (ke.getKeyChar() == KeyEvent.VK_ENTER && p.mealCard != null) {
			p.mealCard.title = p.titleField.getText();
			p.mealCard.refresh();
		}	
	}
}
