/*
 * List model that reads the size and elements straight from the favorites list's items vector. It
 * fires no change events, so FavoritesList installs a new model after each change.
 */
package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

final class FavoritesListModel extends AbstractListModel {
    private FavoritesList list;

    FavoritesListModel(FavoritesList list) {
        super();
        Objects.requireNonNull(list);
        this.list = list;
    }

    @Override
    public final int getSize() {
        return this.list.items.size();
    }

    @Override
    public final Object getElementAt(int index) {
        return this.list.items.elementAt(index);
    }
}
