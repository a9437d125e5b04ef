/*
 * Mouse listener for the favorites list. Press and release both go to showContextMenu, because
 * popup triggers arrive on press on some platforms and on release on others. A double click
 * inserts a copy of the first selected favorite into the journal's nutrition table at the selected
 * row.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class FavoritesMouseListener extends MouseAdapter {
    private FavoritesList list;

    FavoritesMouseListener(FavoritesList list) {
        super();
        Objects.requireNonNull(list);
        this.list = list;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        this.list.showContextMenu(event);
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        this.list.showContextMenu(event);
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        if (event.getClickCount() > 1) {
            FavoritesList favorites;
            Object[] selected = (favorites = this.list).getSelectedValues();
            if (selected.length > 0) {
                // Only the first selected name is used, even when several rows are selected.
                EntryRecord item = (EntryRecord)favorites.store.get(selected[0].toString());
                int index = favorites.mainFrame.journalPanel.nutritionTab.getSelectedRow();
                // The record is rebuilt from its XML, so the table receives a new EntryRecord
                // instead of the object held in store.
                favorites.mainFrame.journalPanel.nutritionTab.insertRecord(new EntryRecord(item.toXml()), index);
            }
        }

    }
}
