package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <p>
 * An action listener that forwards actions to the birth month handler of a
 * basic profile dialog.
 *
 */
final class TjDefaultButtonListener implements ActionListener
{
    /**
     * The profile dialog that this button listener is bound to.
     */
    private BasicProfileDialog owner;

    /**
     * Creates a new button listener.
     *
     * @param owner0  - the profile dialog that this listener applies to
     */
    TjDefaultButtonListener(final BasicProfileDialog owner0)
    {
        super();

        Objects.requireNonNull(owner0);

        owner = owner0;
    }

    /**
     * Notifies the dialog that the birth month has changed.
     *
     * @param e  - an object that describes the action event
     */
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.onBirthMonthChanged();
    }
}
