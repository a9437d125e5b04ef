/*
 * Holds ten nutrient totals as two-decimal text, all starting at 0.00, plus an optional table of
 * text cells. toXml writes the totals first, then the table only when it has content.
 */
package unnamed;

/** Holds nutritional totals plus an optional matrix of rows. */
public final class NutritionData {
    public String calories = "0.00";
    public String fat = "0.00";
    public String cholesterol = "0.00";
    public String sodium = "0.00";
    public String carbohydrates = "0.00";
    public String fiber = "0.00";
    public String sugar = "0.00";
    public String protein = "0.00";
    public String water = "0.00";
    public String potassium = "0.00";

    public String[][] rows = null;
    /**
     * Number of cells read from each row. Every row must have at least this many non-null entries,
     * or toXml throws.
     */
    public int columns = 17;

    /** Serialize — emits the scalar totals followed by the matrix, or nothing if every cell except column 3 is blank. */
    public final String toXml() {
        final String h0 = calories,  h1 = fat,       h2 = cholesterol, h3 = sodium,
                     h4 = carbohydrates, h5 = fiber, h6 = sugar,      h7 = protein,
                     h8 = water,    h9 = potassium;

        String body = "";
        final NutritionData self = this;
        if (self.rows != null) {
            boolean allBlank = true;
            String acc = "<mtb>";
            for (int r = 0; r < self.rows.length; r++) {
                acc += "<r>";
                for (int c = 0; c < self.columns; c++) {
                    acc += "<c>" + self.rows[r][c] + "</>";
                    // Column 3 is left out of the blank test. For two rows where only column 3
                    // holds text, allBlank stays true and no table is written; any other non-empty
                    // cell makes the whole table appear.
                    if (c != 3 && self.rows[r][c].compareTo("") != 0) allBlank = false;
                }
                acc += "</r>";
            }
            // An empty rows array also leaves allBlank true, so no table is written.
            body = allBlank ? "" : acc + "</mtb>";
        }

        return "<c>"  + h0 + "</>"
             + "<f>"  + h1 + "</>"
             + "<ch>" + h2 + "</>"
             + "<so>" + h3 + "</>"
             + "<ca>" + h4 + "</>"
             + "<fi>" + h5 + "</>"
             + "<s>"  + h6 + "</>"
             + "<p>"  + h7 + "</>"
             + "<w>"  + h8 + "</>"
             + "<pt>" + h9 + "</>"
             + body;
    }
}
