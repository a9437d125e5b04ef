package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * A button listener that directs the action that should occur when a profile dialog
 * creation button is clicked.
 *
 */
final class ProfileCreateListener implements ActionListener
{
	/**
	 * The profile dialog which this listener is bound to.
	 */
	private BasicProfileDialog owner;

	/**
	 * Creates a new button listener for profile creation.
	 *
	 * @param owner0  - the profile dialog that provides a context for the creation action
	 */
	ProfileCreateListener(final BasicProfileDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Creates a new profile from the values in the dialog's fields and
	 * stores it, unless the name is invalid, the profile limit is reached
	 * or the profile already exists.
	 *
	 * @param e  - details of the action event, namely the object generating
	 *             the event
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		final String firstName = owner.firstNameField.getText().trim();
		final String lastName = owner.lastNameField.getText().trim();

		if (firstName.equals("YourFirstName") || firstName.equals("") ||
			lastName.equals(""))
		{
			String message = "<html><b>Cannot create profile. You must enter a ";
			message += "valid first and last name.</b></html>";
			new ConfirmationDialog(owner.parentWindow, "Message", true, message)
				.setVisible(true);
			return;
		}

		// Disallow creating more than 1 profile with the current subscription:
		if (owner.profileList != null && owner.profileList.size() > 0)
		{
			String message = "<html><b>Cannot create more than 1 ";
			message += "profiles with current subscription.</b></html>";
			new ConfirmationDialog(owner.parentWindow, "Message", true, message)
				.setVisible(true);
			return;
		}

		final AppSettings record = new AppSettings();

		record.firstName = owner.firstNameField.getText();
		record.middleInitial = owner.middleInitialField.getText();
		record.lastName = owner.lastNameField.getText();
		record.gender = (String)owner.genderBox.getSelectedItem();
		record.heightFeet = (String)owner.heightFeetBox.getSelectedItem();
		record.heightInches =
			(String)owner.heightInchesBox.getSelectedItem();
		record.heightCm = owner.heightCmField.getText();
		record.birthMonth = (String)owner.birthMonthBox.getSelectedItem();
		record.birthDay = (String)owner.birthDayBox.getSelectedItem();
		record.birthYear = (String)owner.birthYearBox.getSelectedItem();
		record.smoker = (String)owner.startMonthBox.getSelectedItem();
		record.sedentaryDays =
			(String)owner.startDayBox.getSelectedItem();
		record.activityYears =
			(String)owner.startYearBox.getSelectedItem();

		final String key = owner.profileStore.displayName(record);

		if (owner.profileList.contains(key))
		{
			String message = "<html><b>This profile already exists in ";
			message += "the database. Please enter a different name.</b></html>";
			new ConfirmationDialog(owner.parentWindow, "Message", true, message)
				.setVisible(true);
			return;
		}

		owner.profileStore.put(key, record);
		owner.setVisible(false);
	}
}
