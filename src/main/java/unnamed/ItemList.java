package unnamed;

/** An ordered list of string items. */
public final class ItemList {
    public java.util.Vector items = null;

    public ItemList() {
        super();
        items = new java.util.Vector();
    }

    /** Serialize — wraps each item as "<i>item</i>" concatenated, or an empty string if empty. */
    public final String toXml() {
        final java.util.Vector v = this.items;

        String joined = "";
        if (!v.isEmpty()) {
            joined = join(v, "<i>", "</i>");
        }
        return joined;
    }

    /** Concatenates open + item + close for every element; a null vector gives an empty string. */
    private static String join(java.util.Vector v, String open, String close) {
        String result = "";
        if (v != null) {
            String acc = open;
            java.util.Enumeration e = v.elements();
            if (e.hasMoreElements()) {
                acc += (String) e.nextElement();
            }
            while (true) {
                result = acc + close;
                if (!e.hasMoreElements()) {
                    return result;
                }
                acc = result + open + (String) e.nextElement();
            }
        }
        return result;
    }
}
