package unnamed;

/** A named table, held in a matrix of up to 22 columns. */
public final class ProgramTable {
    public String name = "";

    public String[][] rows = null;
    public int columns = 17;

    /** Serialize — emits the program name, then the matrix (or nothing if there is none). */
    public final String toXml() {
        final String h0 = name;

        String body = "";
        final ProgramTable self = this;
        if (self.rows != null) {
            String acc = "<mtb>";
            for (int r = 0; r < self.rows.length; r++) {
                acc += "<r>";
                // Reads the first `columns` cells of every row. A shorter row throws
                // ArrayIndexOutOfBoundsException, and a null cell is written as "null".
                for (int c = 0; c < self.columns; c++)
                    acc += "<c>" + self.rows[r][c] + "</>";
                acc += "</r>";
            }
            body = acc + "</mtb>";
        }

        return "<pn>" + h0 + "</>" + body;
    }

    /** Drop column i: blank each row's cell at i, shift cells i+1..21 left by one, then blank cell 21. */
    public final void removeColumn(int i) {
        if (rows == null) return;
        int h0 = 0;
        while (h0 < rows.length) {
            rows[h0][i] = "";
            int j = i + 1;
            final int limit = 22;
            // For i = 3, cells 4..21 move to 3..20. Every row needs 22 cells, and i must be 0..21.
            for (; j < limit;) {
                rows[h0][j - 1] = rows[h0][j];
                j = j + 1;
            }
            rows[h0][limit - 1] = "";
            h0 = h0 + 1;
        }
    }
}
