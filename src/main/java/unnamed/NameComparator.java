/*
 * Orders item ids by the names of their store records, ignoring case; sortFolder uses it on a
 * folder's children list.
 */
package unnamed;

import java.util.Comparator;

final class NameComparator implements Comparator {
   private Database store = null;

   public NameComparator(Database itemStore) {
      this.store = itemStore;
   }

   public final int compare(Object first, Object second) {
      String firstId = (String)first;
      String secondId = (String)second;
      ListedItem firstItem = (ListedItem)this.store.get(firstId);
      ListedItem secondItem = (ListedItem)this.store.get(secondId);
      // Every compared id must be in the store. Example: "apple" sorts before "Banana".
      return firstItem.name.compareToIgnoreCase(secondItem.name);
   }

}
