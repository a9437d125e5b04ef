/*
 * A product name, a weight and an optional table of string cells, serialized to a tag text. For
 * example, name Oats, weight 100 and null cells give "<pn>Oats</><wt>100</>" with no table part.
 */
package unnamed;

public final class ProductEntry {
    public String productName = "";
    public String weight = "";
    public String[][] cells = null;
    public int columns = 16;

    public final String serialize() {
        String table = "";
        if (this.cells != null) {
            // each row is written with exactly "columns" cells
            String rows = "<wtb>";
            for (int row = 0; row < this.cells.length; row++) {
                String line = rows + "<r>";
                // Every row must hold at least columns (16 by default) cells; a shorter row throws
                // ArrayIndexOutOfBoundsException.
                for (int column = 0; column < this.columns; column++) {
                    line = line + "<c>" + this.cells[row][column] + "</>";
                }
                rows = line + "</r>";
            }
            table = rows + "</wtb>";
        }

        return "<pn>" + this.productName + "</><wt>" + this.weight + "</>" + table;
    }
}
