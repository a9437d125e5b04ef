package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

/**
 * <p>
 * A list model backed by the profile names of a profile editor dialog.
 *
 */
final class ProfileListModel extends AbstractListModel
{
	/**
	 * The profile dialog that this list model is bound to.
	 */
	private ProfileEditorDialog owner;

	/**
	 * Creates a new profile list model for the specified
	 * editor dialog.
	 *
	 * @param owner0  - the profile editor dialog that this list model is bound to
	 */
	ProfileListModel(final ProfileEditorDialog owner0)
	{
		super();

		Objects.requireNonNull(owner0);
		owner = owner0;
	}

	/**
	 * Retrieves a count of the elements in this list model.
	 *
	 * @return the number of elements in the profile list
	 */
	@Override
	public final int getSize()
	{
		return owner.profileNames.size();
	}

	/**
	 * Returns the element at the specified position within the profile list.
	 *
	 * @param index  - the index of the profile object to obtain
	 * @return the element at the specified index
	 */
	@Override
	public final Object getElementAt(final int index)
	{
		return owner.profileNames.elementAt(index);
	}
}
