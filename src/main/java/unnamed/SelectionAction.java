package unnamed;

import java.util.Objects;

/**
 * Runnable that processes a user-initiated selection from search matches.
 */
final class SelectionAction implements Runnable {
	private FoodSearchPanel owner;

	SelectionAction(final FoodSearchPanel owner) {
		super();
		Objects.requireNonNull(owner);
		
		this.owner = owner;
	}

	@Override
	public final void run() {
		final FoodSearchPanel parent = owner;
		Object selectedValue;
		String actualValue = null;
		
		if (parent.resultList.getModel().getSize() > 0) // No selection from empty model
		 {
			if (((actualValue = (selectedValue = parent.resultList.getSelectedValue()).toString())).indexOf("Select from list") < 0 // No selections from instruction lines...
							&& (actualValue.indexOf("0 matches found") < 0)) // ... or totals lines
			{
				parent.controller.openEditFoodDialog(parent.resultList);	                                   
			}	
		}
	}
}
