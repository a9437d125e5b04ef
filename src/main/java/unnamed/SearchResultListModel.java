/*
 * List model that shows the owner FindDialog's searchResults vector, reading its size and elements
 * live on every call.
 */
package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

final class SearchResultListModel extends AbstractListModel {
    private FindDialog owner;

    SearchResultListModel(FindDialog owner) {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final int getSize() {
        return this.owner.searchResults.size();
    }

    @Override
    public final Object getElementAt(int index) {
        return this.owner.searchResults.elementAt(index);
    }
}
