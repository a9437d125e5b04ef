/*
 * Button handler that passes the dialog's favoritesPathLabel and the caption "Favorites" to the
 * owning ProfileEditorDialog's browseIntoLabel, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FavoritesActionListener implements ActionListener {

    private ProfileEditorDialog owner;

    FavoritesActionListener(ProfileEditorDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.owner.browseIntoLabel(this.owner.favoritesPathLabel, "Favorites");
    }
}
