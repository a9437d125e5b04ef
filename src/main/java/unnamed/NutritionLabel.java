/*
 * Holds one record's values as strings and serializes each one as an opening tag, the value as it
 * stands and a shared "</>" closer, then an optional cell table.
 */
package unnamed;

public final class NutritionLabel {
    public String name = "";
    public String startHours = "";
    public String startMinutes = "";
    public String startSeconds = "";
    public String totalHours = "";
    public String totalMinutes = "";
    public String totalSeconds = "";
    public String rating = "";
    public String difficulty = "";
    public String calories = "";
    public String water = "";
    public String temperature = "";
    public String location = "";
    public String equipment = "";
    public String notes = "";
    /**
     * When null, serialize leaves out the table section entirely.
     */
    public String[][] cells = null;
    /**
     * Cells written per row; each row needs at least this many entries or indexing throws, and
     * extra entries are dropped.
     */
    public int columns = 16;

    public final String serialize() {
        String table = "";
        if (this.cells != null) {
            // each row is written with exactly "columns" cells
            String rows = "<wtb>";
            for (int row = 0; row < this.cells.length; row++) {
                String line = rows + "<r>";
                for (int column = 0; column < this.columns; column++) {
                    // A null cell is written as the text null.
                    line = line + "<c>" + this.cells[row][column] + "</>";
                }
                rows = line + "</r>";
            }
            // Example: rows {a,b} and {c,d} with columns 2 give
            // <wtb><r><c>a</><c>b</></r><r><c>c</><c>d</></r></wtb>.
            table = rows + "</wtb>";
        }

        return "<wt>" + this.name + "</><sth>" + this.startHours + "</><stm>" + this.startMinutes + "</><sts>" + this.startSeconds + "</><tth>" + this.totalHours + "</><ttm>" + this.totalMinutes + "</><tts>" + this.totalSeconds + "</><wr>" + this.rating + "</><df>" + this.difficulty + "</><tc>" + this.calories + "</><tw>" + this.water + "</><te>" + this.temperature + "</><lo>" + this.location + "</><eu>" + this.equipment + "</><no>" + this.notes + "</>" + table;
    }
}
