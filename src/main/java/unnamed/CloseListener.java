package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * <b>CloseListener</b> provides a listener for closing a
 * <b>ColorChooserDialog</b>.
 */
final class CloseListener implements ActionListener
{
    private ColorChooserDialog dialog;

    /**
     * Creates a new <b>CloseListener</b> for the given dialog.
     * @param dialog The <b>ColorChooserDialog</b> to be associated with this listener.
     */
    CloseListener(ColorChooserDialog dialog)
    {
        Objects.requireNonNull(dialog);
        this.dialog = dialog;
    }

    /**
     * Closes the associated dialog when receiving an action event.
     * @param e The <b>ActionEvent</b> to be handled.
     */
    @Override
    public final void actionPerformed(ActionEvent e) { dialog.setVisible(false); }
}
