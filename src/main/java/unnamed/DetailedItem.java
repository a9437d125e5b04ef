/*
 * Extends the listed item with subject, symbol, number and photo fields and writes them all as
 * short-tag markup. The copy constructor duplicates the children vector but shares the photo list
 * with the source.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class DetailedItem extends ListedItem {
    public String subject = "";
    public String subjectDetail = "";
    public String symbol = "";
    public String number = "";
    public ItemList photo = null;

    public DetailedItem() {
        this.photo = new ItemList();
    }

    public DetailedItem(DetailedItem other) {
        this.photo = new ItemList();
        this.name = other.name;
        this.subjectDetail = other.subjectDetail;
        this.subject = other.subject;
        this.symbol = other.symbol;
        this.number = other.number;
        // Overwrites the fresh list made above, so the copy and the source hold the same ItemList
        // object.
        this.photo = other.photo;
        this.id = other.id;
        this.file = other.file;
        this.path = other.path;
        this.notes = other.notes;
        // A new vector means adding or removing children on the copy leaves the source untouched;
        // the child strings themselves are shared.
        this.children = new Vector<>(1);
        Enumeration<String> elements = other.children.elements();

        while (elements.hasMoreElements()) {
            this.children.add(elements.nextElement());
        }
    }

    public final String toMarkup() {
        // Each field is closed with the short tag "</>"; a field set to null prints as "null".
        String markup = "<n>" + this.name + "</><sm>" + this.subject + "</><sd>" + this.subjectDetail + "</><sy>" + this.symbol + "</><no>" + this.number + "</>";
        markup += "<pho>" + this.photo.toXml() + "</pho>";
        // Children come last through joinWith, so they follow the notes element.
        markup += "<id>" + this.id + "</><pi>" + this.path + "</><f>" + this.file + "</><h>" + this.notes + "</>" + joinWith(this.children, "<c>", "</c>");
        return markup;
    }
}
