/*
 * Holds one activity record as public string fields, nearly all blank by default, and turns them
 * into one line of tagged text with serialize. Each field is written as a short opening tag, its
 * value and a shared "</>" closer, in a fixed order. An optional table block, built from table and
 * columnCount, is added after the notes.
 */
package unnamed;

/**
 * Activity settings. By default all entries are empty strings,
 * except the weather, which is "S".
 */
public final class ActivitySettings {

    public String mode = "";

    public String startHours = "";

    public String startMinutes = "";

    public String startSeconds = "";

    public String timeHours = "";

    public String timeMinutes = "";

    public String timeSeconds = "";

    public String distance = "";

    /**
     * Written under the "<ls>" tag, not a tag derived from this field's name.
     */
    public String distanceMeters = "";

    public String paceHours = "";

    public String paceMinutes = "";

    public String paceSeconds = "";

    public String speed = "";

    public String maxSpeed = "";

    public String avgHeartRate = "";

    public String maxHeartRate = "";

    public String incline = "";

    public String cadence = "";

    public String total = "";

    public String water = "";

    /** Weight entry; defaults to "S". */
    public String weather = "S";

    public String wind = "";

    public String temperature = "";

    /**
     * The subtype, route id and rating are written under "<wt>", "<cr>" and "<wr>". A reader must
     * match these tags, not the field names.
     */
    public String subtype = "";

    public String routeId = "";

    public String rating = "";

    public String difficulty = "";

    public String competition = "";

    public String location = "";

    public String equipment = "";

    public String notes = "";

    /** Table rows, or null for no table. */
    public String[][] table = null;

    /** Number of cells written for each table row. */
    public int columnCount = 2;

    /**
     * Serialize a record as text.
     */
    public String serialize() {

        // The local copies only give each value the short name of its tag. The order of the return
        // expression below, not the order of these lines, fixes the order of the fields in the
        // text.
        final String ct = this.mode;
        final String sth = this.startHours;
        final String stm = this.startMinutes;
        final String sts = this.startSeconds;
        final String tth = this.timeHours;
        final String ttm = this.timeMinutes;
        final String tts = this.timeSeconds;
        final String di = this.distance;
        final String sd = this.distanceMeters;
        final String pah = this.paceHours;
        final String pam = this.paceMinutes;
        final String pas = this.paceSeconds;
        final String sp = this.speed;
        final String ms = this.maxSpeed;
        final String ah = this.avgHeartRate;
        final String mh = this.maxHeartRate;
        final String in = this.incline;
        final String ca = this.cadence;
        final String tc = this.total;
        final String wu = this.water;
        final String we = this.weather;
        final String ws = this.wind;
        final String te = this.temperature;
        final String wt = this.subtype;
        final String cr = this.routeId;
        final String wr = this.rating;
        final String df = this.difficulty;
        final String co = this.competition;
        final String lo = this.location;
        final String eu = this.equipment;
        final String cm = this.notes;

        // Write out the table when present.
        String grid = "";
        // With no table the grid stays empty, and the text ends right after the notes entry.
        // Values are put in as they are, without escaping, and a null field value comes out as the
        // text "null".
        if (this.table != null) {
            grid += "<stb>";
            for(int row = 0; row < this.table.length; row ++) {
                grid += "<r>";
                // Only the first columnCount cells of each row are written, so every row needs at
                // least that many cells, or the indexing throws ArrayIndexOutOfBoundsException.
                // With columnCount 2 and the single row {"a","b","c"}, the grid is
                // "<stb><r><c>a</><c>b</></r></stb>".
                for(int col = 0; col < this.columnCount; col ++)
                    grid += "<c>" + this.table[row][col] + "</>";
                grid += "</r>";
            }
            grid += "</stb>";
        }

        // The field tags always appear in this order, each closed by "</>", and the table block
        // comes last.
        return "<ct>" + ct + "</>" +
            "<sth>" + sth + "</>" +
            "<stm>" + stm + "</>" +
            "<sts>" + sts + "</>" +
            "<tth>" + tth + "</>" +
            "<ttm>" + ttm + "</>" +
            "<tts>" + tts + "</>" +
            "<di>" + di + "</>" +
            "<ls>" + sd + "</>" +
            "<pah>" + pah + "</>" +
            "<pam>" + pam + "</>" +
            "<pas>" + pas + "</>" +
            "<sp>" + sp + "</>" +
            "<ms>" + ms + "</>" +
            "<ah>" + ah + "</>" +
            "<mh>" + mh + "</>" +
            "<in>" + in + "</>" +
            "<ca>" + ca + "</>" +
            "<tc>" + tc + "</>" +
            "<wu>" + wu + "</>" +
            "<we>" + we + "</>" +
            "<ws>" + ws + "</>" +
            "<te>" + te + "</>" +
            "<wt>" + wt + "</>" +
            "<cr>" + cr + "</>" +
            "<wr>" + wr + "</>" +
            "<df>" + df + "</>" +
            "<co>" + co + "</>" +
            "<lo>" + lo + "</>" +
            "<eu>" + eu + "</>" +
            "<cm>" + cm + "</>" + grid;
    }

}
