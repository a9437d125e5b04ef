package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

// panel = The journal purge dialog.
final class PurgeYearListener implements ActionListener {
    /**
     * The year decides February's length, so every year change, including the constructor's
     * default selection, rebuilds the day list.
     */
    private JournalPurgeDialog panel = null;

    // Remember any constructor parameters.
    PurgeYearListener (JournalPurgeDialog newPanel)  {Objects.requireNonNull(newPanel); panel = newPanel;}

    // The year changed. Make sure this still represents a valid choice for dates in this range.
    @Override
    public final void actionPerformed (ActionEvent e) {panel.onYearChanged();}
}
