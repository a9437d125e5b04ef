package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * An action listener that forwards actions to the start month handler of a
 * profile editor dialog.
 *
 */
final class ProfileDialogSaveListener implements ActionListener
{
    /**
     * The profile editor dialog that this button listener binds to.
     */
    private ProfileEditorDialog owner;

    /**
     * Creates a new button listener that binds to the specified profile editor
     * dialog.
     *
     * @param owner0  - the profile editor dialog that manages this listener
     */
    ProfileDialogSaveListener(final ProfileEditorDialog owner0)
    {
        super();

        Objects.requireNonNull(owner0);
        owner = owner0;
    }

    /**
     * Notifies the dialog that the start month has changed.
     *
     * @param e  - an object that describes the action event
     */
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.startMonthChanged();
    }
}
