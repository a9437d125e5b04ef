package unnamed;

import java.util.Objects;

/**
 * <b>ErrorMessageTask</b> handles the display of an error message dialog
 * for a database that could not be read.
 */
final class ErrorMessageTask implements Runnable
{
    private String message;
    private Database owner;

    /**
     * Creates a new <b>ErrorMessageTask</b> with the given parameters.
     * @param parent The <b>Database</b> that failed to read.
     * @param msg The name shown in the error message.
     */
    ErrorMessageTask(Database parent, String msg)
    {
        message = msg;
        Objects.requireNonNull(parent);
        owner = parent;
    }

    /**
     * Launches the error dialog. This method is required to
     * execute the dialog in the Swing event dispatcher thread.
     */
    @Override
    public final void run()
    {
        ConfirmationDialog dialog = new ConfirmationDialog(owner.frame, "Error Message", false,
            "<html><b>Error reading " + owner.label + " database \"" + message + "\".</b></html>");
        dialog.setVisible(true);
    }
}
