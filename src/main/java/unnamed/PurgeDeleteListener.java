package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

// panel = The journal purge dialog.
final class PurgeDeleteListener implements ActionListener {
    /**
     * A null dialog is rejected here. The click only calls deleteData, which asks for confirmation
     * before removing anything.
     */
    private JournalPurgeDialog panel = null;

    // Remember any constructor parameters.
    PurgeDeleteListener (JournalPurgeDialog newPanel)  {Objects.requireNonNull(newPanel); panel = newPanel;}

    // Delete all records from the database before the requested date.
    @Override
    public final void actionPerformed (ActionEvent e) {panel.deleteData();}
}
