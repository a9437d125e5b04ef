/*
 * Action listener that runs FindDialog.search on its owner dialog whenever the search button
 * fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SearchButtonListener implements ActionListener {
    private FindDialog owner;

    SearchButtonListener(FindDialog owner) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.search();
    }
}
