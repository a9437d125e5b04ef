package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

// dialog = The parent dialog box.
final class DialogCloseListener3 implements ActionListener {
    /**
     * The dialog is stored once and used only to call onCancel when Cancel is pressed.
     */
    private ConfirmDialog dialog = null;

    // Remember any constructor parameters.
    DialogCloseListener3 (ConfirmDialog newDialog)  {Objects.requireNonNull(newDialog); dialog = newDialog;}

    // Cancel was pressed.
    @Override
    public final void actionPerformed (ActionEvent e) {dialog.onCancel();}
}
