package unnamed;

/** A named reference with description and location pointer. */
public final class ReferenceEntry extends ListedItem {
    public String description = "";
    public String location = "";

    public ReferenceEntry() { super(); }

    /** Copy constructor — copies all scalar fields plus a fresh `children` list. */
    public ReferenceEntry(ReferenceEntry src) {
        super();
        final ReferenceEntry other = src;
        name        = other.name;
        description = other.description;
        location    = other.location;
        id          = other.id;
        file        = other.file;
        path        = other.path;
        notes       = other.notes;

        children = new java.util.Vector(1);
        final java.util.Enumeration en = other.children.elements();
        for (; en.hasMoreElements();) {
            String item = (String) en.nextElement();
            children.add(item);
        }
    }

    /** Serialize — emits name, description, location, id, path, file, notes, and children. */
    public final String toXml() {
        final String h0 = name, h1 = description, h2 = location;
        final String h3 = id;
        final String h4 = path,  h5 = file,        h6 = notes;
        return "<n>"   + h0            + "</>"
             + "<d>"   + h1            + "</>"
             + "<l>"   + h2            + "</>"
             + "<id>"  + h3            + "</>"
             + "<pi>"  + h4            + "</>"
             + "<f>"   + h5            + "</>"
             + "<h>"   + h6            + "</>"
             + joinWith(children, "<c>", "</c>");
    }
}
