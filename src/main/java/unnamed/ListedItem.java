/*
 * Serves as the base for listed items. It holds the shared identifier, name, file, path, notes and
 * child-string fields and supplies a helper that wraps each child in tags.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class ListedItem {
    public String id = "";
    public String name = "";
    public String file = "";
    public String path = "";
    public String notes = "";
    public Vector children = null;

    public ListedItem() {
        // Subclass copy constructors enumerate the source's children, so the vector starts
        // non-null.
        this.children = new Vector<>(1);
    }

    // Wraps every element in open/close tags; an empty vector still yields one empty pair.
    public static String joinWith(Vector items, String open, String close) {
        String result = open;
        Enumeration<String> elements;
        // The first element is appended before the loop, so each later element is preceded by a
        // close and an open tag. For ["x", "y"] with <c> and </c>, the result is
        // "<c>x</c><c>y</c>".
        if ((elements = items.elements()).hasMoreElements()) {
            result += elements.nextElement();
        }

        while (true) {
            result += close;
            if (!elements.hasMoreElements()) {
                return result;
            }

            result += open;
            result += elements.nextElement();
        }
    }

    @Override
    public String toString() {
        return this.name;
    }
}
