/*
 * Focus adapter that hands each focus gain to the owner dialog's selectAll3 and each focus loss to
 * its deselectAll, passing the event through; a null owner is rejected at construction.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class SelectOnFocusListener extends FocusAdapter
{
	private CaloriesCalculatorDialog owner;

	SelectOnFocusListener(final CaloriesCalculatorDialog owner)
	{
        Objects.requireNonNull(owner);
        this.owner = owner;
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
