package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * An action listener that forwards actions to the start year handler of a
 * basic profile dialog.
 *
 */
final class TjSaveButtonListener implements ActionListener
{
    /**
     * The profile dialog that this button listener binds to.
     */
    private BasicProfileDialog owner;

    /**
     * Creates a new button listener.
     *
     * @param owner0  - the profile dialog for which this listener is bound
     */
    TjSaveButtonListener(final BasicProfileDialog owner0)
    {
        super();

        Objects.requireNonNull(owner0);

        owner = owner0;
    }

    /**
     * Notifies the dialog that the start year has changed.
     *
     * @param e  - details of the action event
     */
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.onStartYearChanged();
    }
}
