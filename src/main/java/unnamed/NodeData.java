/*
 * Pairs an id with a display name; toString returns only the name.
 */
package unnamed;

public final class NodeData {
   public String id;
   public String name;

   public NodeData(String id, String name) {
      this.id = id;
      this.name = name;
   }

   public final String toString() {
      return this.name;
   }
}
