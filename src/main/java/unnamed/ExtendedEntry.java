/*
 * Extends the listed item with qualifier and pattern strings and serializes every field, then the
 * child strings, as short-tag markup.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ExtendedEntry extends ListedItem {
    public String qualifier = "";
    public String pattern = "";

    public ExtendedEntry() {
    }

    /**
     * Field references are copied one by one; strings are immutable, so only the children vector
     * needs its own instance to keep the copy independent.
     */
    public ExtendedEntry(ExtendedEntry other) {
        this.name = other.name;
        this.qualifier = other.qualifier;
        this.pattern = other.pattern;
        this.id = other.id;
        this.file = other.file;
        this.path = other.path;
        this.notes = other.notes;
        this.children = new Vector<>(1);
        // Throws NullPointerException if the source's children vector has been set to null.
        Enumeration<String> elements = other.children.elements();

        while (elements.hasMoreElements()) {
            this.children.add(elements.nextElement());
        }
    }

    public final String toMarkup() {
        String markup = "<n>" + this.name + "</><q>" + this.qualifier + "</><p>" + this.pattern + "</><id>" + this.id + "</><pi>" + this.path + "</><f>" + this.file + "</><h>" + this.notes + "</>";
        // For children ["a"], this appends "<c>a</c>".
        markup += joinWith(this.children, "<c>", "</c>");
        return markup;
    }
}
