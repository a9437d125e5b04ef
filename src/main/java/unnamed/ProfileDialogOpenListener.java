package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * A listener that asks a profile editor dialog to print the current profile.
 *
 */
final class ProfileDialogOpenListener implements ActionListener
{
    /**
     * The profile editor dialog that provides context for the profile print operation.
     */
    private ProfileEditorDialog owner;

    /**
     * Creates a new listener for printing the active profile on the specified
     * profile editor dialog.
     *
     * @param owner0  - the profile editor dialog that prints the profile
     */
    ProfileDialogOpenListener(final ProfileEditorDialog owner0)
    {
        super();

        Objects.requireNonNull(owner0);
        owner = owner0;
    }

    /**
     * Prints the current profile.
     *
     * @param e  - event object that describes the action event that generated
     *             the print operation
     */
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.printProfile();
    }
}
