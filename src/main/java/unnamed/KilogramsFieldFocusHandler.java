package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Automatically selects the contents of the kilograms field on focus.
 */
final class KilogramsFieldFocusHandler
		extends FocusAdapter
{
	private CaloriesCalculatorDialog owner;

	
	
	/**
	 * Constructor.
	 * 
	 * @param owner the owning dialog
	 */
	KilogramsFieldFocusHandler(CaloriesCalculatorDialog owner)
	{
		this.owner = Objects.requireNonNull(owner);
	}

	
	
	/**
	 * Handle gained focus by selecting the field contents.
	 * 
	 * @param event details about the event generating the call
	 */
	@Override
	public void focusGained(FocusEvent event)
	{
		CaloriesCalculatorDialog.selectAll3(event);
	}

	
	
	/**
	 * Handle lost focus by deselecting the field contents.
	 * 
	 * @param event details about the event generating the call
	 */
	@Override
	public void focusLost(FocusEvent event)
	{
		CaloriesCalculatorDialog.deselectAll(event);
	}
}
