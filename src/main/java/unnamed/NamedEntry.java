/*
 * A ListedItem with a description, remarks and a photos list, with a copy constructor and
 * serialization in the same pattern as FoodItem. The copy shares the source's photos list but
 * builds its own children vector.
 */
package unnamed;

/** A named record with description, remarks and photos. */
public final class NamedEntry extends ListedItem {
    public String description = "";
    public String remarks = "";

    public ItemList photos = null;

    public NamedEntry() {
        super();
        photos = new ItemList();
    }

    /** Copy constructor — copies all attributes including the photos reference. */
    public NamedEntry(NamedEntry src) {
        super();
        photos = new ItemList();

        final NamedEntry other = src;
        name        = other.name;
        description = other.description;
        remarks     = other.remarks;
        // Shares the source's list object, so photo changes through either entry affect both.
        photos      = other.photos;
        id          = other.id;
        file        = other.file;
        path        = other.path;
        notes       = other.notes;

        children = new java.util.Vector(1);
        final java.util.Enumeration en = other.children.elements();
        for (; en.hasMoreElements();) {
            // Each child is cast to String while copying, so a non-String element throws
            // ClassCastException.
            String item = (String) en.nextElement();
            children.add(item);
        }
    }

    /** Serialize — emits all attributes including the nested photos section. */
    public final String toXml() {
        // photos must be non-null here, since its toXml is called directly.
        return "<n>"   + name        + "</>"
             + "<d>"   + description + "</>"
             + "<r>"   + remarks     + "</>"
             + "<pho>" + photos.toXml() + "</pho>"
             + "<id>"  + id          + "</>"
             + "<pi>"  + path        + "</>"
             + "<f>"   + file        + "</>"
             + "<h>"   + notes       + "</>"
             + joinWith(children, "<c>", "</c>");
    }
}
