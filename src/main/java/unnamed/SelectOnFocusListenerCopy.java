/*
 * Passes every focus gain on to the owner dialog's selectAll3 and every focus loss to its
 * deselectAll with the same event; the constructor throws on a null owner.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class SelectOnFocusListenerCopy extends FocusAdapter
{
	private CaloriesCalculatorDialog owner;

	SelectOnFocusListenerCopy(final CaloriesCalculatorDialog owner)
	{
		this.owner = Objects.requireNonNull(owner);
	}

	@Override
	public final void focusGained(FocusEvent ev)
	{
		this.owner.selectAll3(ev);
	}

	@Override
	public final void focusLost(FocusEvent ev)
	{
		this.owner.deselectAll(ev);
	}
}
