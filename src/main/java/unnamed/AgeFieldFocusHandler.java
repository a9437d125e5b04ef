package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

/**
 * Automatically select the contents of the age field on focus.
 */
final class AgeFieldFocusHandler
		extends FocusAdapter
{
	private CaloriesCalculatorDialog owner;

	
	
	/**
	 * Constructor.
	 * 
	 * @param owner the owning dialog
	 */
	AgeFieldFocusHandler(CaloriesCalculatorDialog owner)
	{
		this.owner = Objects.requireNonNull(owner);
	}

	
	
	/**
	 * Select the field contents on focus gained.
	 * 
	 * @param event details about the event generating the call
	 */
	@Override
	public void focusGained(FocusEvent event)
	{
		CaloriesCalculatorDialog.selectAll3(event);
	}

	
	
	/**
	 * Deselect the field contents on focus lost.
	 * 
	 * @param event details about the event generating the call
	 */
	@Override
	public void focusLost(FocusEvent event)
	{
		CaloriesCalculatorDialog.deselectAll(event);
	}
}
