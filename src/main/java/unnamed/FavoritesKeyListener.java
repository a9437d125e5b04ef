/*
 * Key listener on the favorites list that starts deletion of the selected entries when the Delete
 * key is pressed.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class FavoritesKeyListener extends KeyAdapter {
    private FavoritesList list;

    FavoritesKeyListener(FavoritesList list) {
        super();
        Objects.requireNonNull(list);
        this.list = list;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        // Delete key removes the selected favorites
        if (event.getKeyCode() == 127) {
            this.list.deleteSelected();
            // Consuming the event stops later key handlers from acting on the same Delete press.
            event.consume();
        }

    }
}
