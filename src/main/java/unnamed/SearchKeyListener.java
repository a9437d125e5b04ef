package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

/**
 * Listener for keyboard actions.  Calls updateMatches method to refresh the result list on
 * every key release.
 */
final class SearchKeyListener extends KeyAdapter {
	private FoodSearchPanel owner;

	SearchKeyListener(final FoodSearchPanel owner) {
		super();
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void keyReleased(final KeyEvent keyEvent) {
		owner.updateMatches();
	}
}
