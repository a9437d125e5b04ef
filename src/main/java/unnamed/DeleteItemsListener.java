/*
 * Action listener that passes any event it receives to FavoritesList.deleteSelected, which asks
 * for confirmation before deleting.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class DeleteItemsListener implements ActionListener {
    private FavoritesList list;

    DeleteItemsListener(FavoritesList list) {
        Objects.requireNonNull(list);
        this.list = list;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.list.deleteSelected();
    }
}
