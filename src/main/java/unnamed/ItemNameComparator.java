/*
 * Orders SelectableItem objects by their display text using case-sensitive String.compareTo, so
 * "B" sorts before "a".
 */
package unnamed;

import java.util.Comparator;

final class ItemNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Passing any other object type throws ClassCastException.
        SelectableItem firstItem = (SelectableItem)first;
        SelectableItem secondItem = (SelectableItem)second;
        return firstItem.toString().compareTo(secondItem.toString());
    }
}
