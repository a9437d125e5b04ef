package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * An action listener that forwards actions to the birth year handler of a
 * profile editor dialog.
 *
 */
final class ProfileDialogCancelListener implements ActionListener
{
    /**
     * The profile editor dialog that this listener is associated with.
     */
    private ProfileEditorDialog owner;

    /**
     * Creates a new listener.
     *
     * @param owner0  - the profile editor dialog that provides context for this listener
     */
    ProfileDialogCancelListener(final ProfileEditorDialog owner0)
    {
        super();

        Objects.requireNonNull(owner0);
        owner = owner0;
    }

    /**
     * Notifies the dialog that the birth year has changed.
     *
     * @param e  - details of the action event
     */
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.birthYearChanged();
    }
}
