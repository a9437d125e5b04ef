/*
 * Extends the listed item with kind, detail and photo fields and writes them as short-tag markup,
 * with the name under <na> rather than <n>. The copy constructor gives the copy its own children
 * vector but the same photo list as the source.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class NamedItem extends ListedItem {
    public String kind = "";
    public String detail = "";
    public ItemList photo = null;

    public NamedItem() {
        this.photo = new ItemList();
    }

    public NamedItem(NamedItem other) {
        this.photo = new ItemList();
        this.name = other.name;
        this.kind = other.kind;
        this.detail = other.detail;
        // Replaces the list created above, so both items share one ItemList.
        this.photo = other.photo;
        this.id = other.id;
        this.file = other.file;
        this.path = other.path;
        this.notes = other.notes;
        this.children = new Vector<>(1);
        Enumeration<String> elements = other.children.elements();

        while (elements.hasMoreElements()) {
            this.children.add(elements.nextElement());
        }
    }

    /**
     * Throws NullPointerException if photo has been set to null, since toXml is called without a
     * check.
     */
    public final String toMarkup() {
        String markup = "<na>" + this.name + "</><t>" + this.kind + "</><d>" + this.detail + "</>";
        markup += "<pho>" + this.photo.toXml() + "</pho>";
        markup += "<id>" + this.id + "</><pi>" + this.path + "</><f>" + this.file + "</><h>" + this.notes + "</>" + joinWith(this.children, "<c>", "</c>");
        return markup;
    }
}
