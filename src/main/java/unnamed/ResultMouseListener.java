package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.SwingUtilities;

/**
 * Listener for events triggered by the user clicking in the matches list.
 */
final class ResultMouseListener extends MouseAdapter {
	private FoodSearchPanel owner;

	ResultMouseListener(final FoodSearchPanel owner) {
		super();
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void mousePressed(final MouseEvent mouseEvent) {
		FoodSearchPanel parent = owner;
		
		try
		{
		 SwingUtilities.invokeLater(parent.selectionAction); // Queue selection handling on the event dispatch thread
		}
		catch(final Exception startError)
		{
			// Ignored
		}
	}
}
