package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Listens for gender changes in the calculator dialog.
 */
final class GenderSelectionListener
		implements ActionListener
{
	private CaloriesCalculatorDialog owner;

	
	
	/**
	 * Constructor.
	 * 
	 * @param owner the owning dialog
	 */
	GenderSelectionListener(CaloriesCalculatorDialog owner)
	{
		this.owner = Objects.requireNonNull(owner);
	}

	
	
	/**
	 * Update the gender settings in the owner.
	 * 
	 * @param event details about the event generating the call
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		Color textFieldBackground = owner.mainFrame.themeSettings.textFieldBackground;
		if (((String)owner.genderCombo.getSelectedItem()).compareTo("Male") == 0)
		{
			owner.isMale = true;
		}
		else
		{
			owner.isMale = false;
		}
	}
}
