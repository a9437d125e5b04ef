/*
 * Presents the dialog's customFoodNames as a Swing list model, reading size and elements straight
 * from that collection on every call instead of keeping a copy.
 */
package unnamed;

import java.util.Objects;

import javax.swing.AbstractListModel;

final class RecipeListModel
extends AbstractListModel {
    private CustomFoodDialog owner;

    RecipeListModel(CustomFoodDialog owner_) {
        this.owner = Objects.requireNonNull(owner_);
    }

    @Override
    public final int getSize() {
        return this.owner.customFoodNames.size();
    }

    @Override
    public final Object getElementAt(int index_) {
        return this.owner.customFoodNames.elementAt(index_);
    }
}
