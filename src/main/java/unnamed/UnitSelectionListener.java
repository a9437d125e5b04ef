package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Updates the dialog when a unit is selected.
 */
final class UnitSelectionListener
		implements ActionListener
{
	private CaloriesCalculatorDialog owner;

	
	
	/**
	 * Constructor.
	 * 
	 * @param owner the owning dialog
	 */
	UnitSelectionListener(CaloriesCalculatorDialog owner)
	{
		this.owner = Objects.requireNonNull(owner);
	}

	
	
	/**
	 * Handles a units change in the owner. 
	 * 
	 * @param event details about the event generating this call
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		owner.updateUnitFields();
	}
}
