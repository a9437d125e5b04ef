package unnamed;

/**
 * Activity settings. By default all entries are empty strings,
 * except the weight entry, which is "S".
 */
public final class ActivitySettings {

    public String carbTarget = "";

    public String sleepHour = "";

    public String sleepMinute = "";

    public String sleepSecond = "";

    public String targetHour = "";

    public String targetMinute = "";

    public String targetSecond = "";

    public String dietInfo = "";

    public String lastSync = "";

    public String activityHours = "";

    public String activityMinutes = "";

    public String activitySeconds = "";

    public String sportPreference = "";

    public String measureSystem = "";

    public String activityHoursLog = "";

    public String maxHeartRate = "";

    public String intensity = "";

    public String calories = "";

    public String timeCode = "";

    public String weightUnits = "";

    /** Weight entry; defaults to "S". */
    public String weightEntry = "S";

    public String weightSystem = "";

    public String timeEntry = "";

    public String weight = "";

    public String cardio = "";

    public String weekRange = "";

    public String dateFormat = "";

    public String country = "";

    public String locale = "";

    public String euroFormat = "";

    public String customMeasure = "";

    /** Table rows, or null for no table. */
    public String[][] table = null;

    /** Number of cells written for each table row. */
    public int columnCount = 2;

    /**
     * Serialize a record as text.
     */
    public String serialize() {

        final String ct = this.carbTarget;
        final String sth = this.sleepHour;
        final String stm = this.sleepMinute;
        final String sts = this.sleepSecond;
        final String tth = this.targetHour;
        final String ttm = this.targetMinute;
        final String tts = this.targetSecond;
        final String di = this.dietInfo;
        final String sd = this.lastSync;
        final String pah = this.activityHours;
        final String pam = this.activityMinutes;
        final String pas = this.activitySeconds;
        final String sp = this.sportPreference;
        final String ms = this.measureSystem;
        final String ah = this.activityHoursLog;
        final String mh = this.maxHeartRate;
        final String in = this.intensity;
        final String ca = this.calories;
        final String tc = this.timeCode;
        final String wu = this.weightUnits;
        final String we = this.weightEntry;
        final String ws = this.weightSystem;
        final String te = this.timeEntry;
        final String wt = this.weight;
        final String cr = this.cardio;
        final String wr = this.weekRange;
        final String df = this.dateFormat;
        final String co = this.country;
        final String lo = this.locale;
        final String eu = this.euroFormat;
        final String cm = this.customMeasure;

        // Write out the table when present.
        String grid = "";
        if (this.table != null) {
            grid += "<stb>";
            for(int row = 0; row < this.table.length; row ++) {
                grid += "<r>";
                for(int col = 0; col < this.columnCount; col ++)
                    grid += "<c>" + this.table[row][col] + "</>";
                grid += "</r>";
            }
            grid += "</stb>";
        }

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
