/*
 * Holds one user's preferences as public string flags, chart keys, a period index and a colour,
 * plus four time-bucket vectors, a tab list and four nested settings objects that the constructor
 * creates. toXml reads every field and builds one string of short tags. Scalar values close with a
 * generic end tag, while lists and nested sections close with named end tags, and each section
 * supplies its own text. copy relies on Object.clone, so it needs no field-by-field code.
 */
package unnamed;

/** User preferences, serialized together with nested calendar, chart, report and status sections. */
public final class UserProfile implements Cloneable {
    public TagParser xmlHelper = new TagParser();
    public NumberFormats notes = new NumberFormats();

    /**
     * These flags hold "Y" or "N" as strings rather than booleans. They are written out exactly as
     * they are stored.
     */
    public String blockProfiles = "N";
    public String blockGlobalPreferences = "N";
    public String bodyFatFlag = "N";
    public String runningMode = "N";
    public String usePassword = "N";
    public String unitName = "";
    public String password = "";
    public String reopenTools = "Y";
    public String welcomeShown = "N";
    public String hideHomePage = "N";
    public String useMetric = "N";
    public String gramsSelected = "Y";
    public String date = "";

    public String nutritionKey = "Total Calories";
    public String measurementsKey = "Weight";
    public String medicalKey = "Pulse Rate";
    /**
     * Written as a decimal string under the mci tag.
     */
    public int periodIndex = 0;

    public String selectedTab = "0";
    public String caloricTarget = "";
    public String caloricBalance = "";

    /**
     * The constructor sets this to a light grey with each channel at 0xf3 (243). toXml calls
     * toString on it, so it must not be null when serializing.
     */
    public java.awt.Color backgroundColor = null;

    public java.util.Vector mealTimeCounts = null;
    public java.util.Vector mealTimeWeights = null;
    public java.util.Vector weightTimeCounts = null;
    public java.util.Vector weightTimeWeights = null;

    public java.util.Vector tabTypes = null;
    public FieldSelection calorieLog = null;
    public MealCardCollection chartData = null;
    public ReportSettings reportData = null;
    public ReportSettings2 statsData = null;

    public UserProfile() {
        super();
        backgroundColor = new java.awt.Color(0xf3, 0xf3, 0xf3);
        tabTypes = new java.util.Vector();

        // The numbers 18 and 24 are only initial capacities, so every vector starts empty and
        // toXml emits an empty list until callers add items.
        final java.util.Vector v = new java.util.Vector(18);
        mealTimeCounts = v;

        final java.util.Vector v1 = new java.util.Vector(18);
        mealTimeWeights = v1;

        final java.util.Vector v2 = new java.util.Vector(24);
        weightTimeCounts = v2;

        final java.util.Vector v3 = new java.util.Vector(24);
        weightTimeWeights = v3;

        calorieLog = new FieldSelection();
        chartData = new MealCardCollection();
        reportData = new ReportSettings();
        statsData = new ReportSettings2();
    }

    /** A copy whose preferences can be set without changing this profile's; the child collections are shared. */
    public final UserProfile copy() {
        try {
            // The class implements Cloneable, so Object.clone copies each field reference. String
            // fields are immutable, which makes reassigning them on the copy independent of this
            // profile.
            return (UserProfile) clone();
        } catch (CloneNotSupportedException e) {
            // Only reached if Cloneable were removed from the class declaration.
            throw new IllegalStateException(e);
        }
    }

    /** Serialize — emits all user preferences and child collections. */
    public final String toXml() {
        final String h0 = blockProfiles,    h1 = blockGlobalPreferences,   h2 = bodyFatFlag,
                     h3 = runningMode,    h4 = usePassword,     h5 = unitName,
                     h6 = password,      h7 = reopenTools,   h8 = welcomeShown,
                     h9 = hideHomePage,  h10 = useMetric,    h11 = gramsSelected,
                     h12 = date,         h13 = nutritionKey, h14 = measurementsKey,
                     h15 = medicalKey, h16 = String.valueOf(periodIndex), h17 = backgroundColor.toString(),
                     h18 = selectedTab,    h19 = caloricTarget, h20 = caloricBalance;

        final TagParser t0 = this.xmlHelper;
        // Each element is wrapped in the item tag and closing pair. An empty vector produces an
        // empty string between the list tags.
        final String h21 = TagParser.join(mealTimeCounts,   "<i>", "</>");

        final TagParser t1 = this.xmlHelper;
        final String h22 = TagParser.join(mealTimeWeights,  "<i>", "</>");

        final TagParser t2 = this.xmlHelper;
        final String h23 = TagParser.join(weightTimeCounts, "<i>", "</>");

        final TagParser t3 = this.xmlHelper;
        final String h24 = TagParser.join(weightTimeWeights,"<i>", "</>");

        final TagParser t4 = this.xmlHelper;
        final String h25 = TagParser.join(tabTypes,          "<t>", "</>");

        // Tag order is fixed, and any reader must expect this sequence. The four nested sections
        // are called last, so a null section object throws only after all the scalar values have
        // been read.
        return "<bp>"   + h0  + "</>"
             + "<bg>"   + h1  + "</>"
             + "<bf>"   + h2  + "</>"
             + "<hp>"   + h3  + "</>"
             + "<up>"   + h4  + "</>"
             + "<un>"   + h5  + "</>"
             + "<pw>"   + h6  + "</>"
             + "<ol>"   + h7  + "</>"
             + "<hs>"   + h8  + "</>"
             + "<hh>"   + h9  + "</>"
             + "<um>"   + h10 + "</>"
             + "<ug>"   + h11 + "</>"
             + "<dt>"   + h12 + "</>"
             + "<hnuf>" + h13 + "</>"
             + "<hmef>" + h14 + "</>"
             + "<hmdf>" + h15 + "</>"
             + "<mci>"  + h16 + "</>"
             + "<bc>"   + h17 + "</>"
             + "<jt>"   + h18 + "</>"
             + "<ct>"   + h19 + "</>"
             + "<cb>"   + h20 + "</>"
             + "<mtco>" + h21 + "</mtco>"
             + "<mtcw>" + h22 + "</mtcw>"
             + "<wtco>" + h23 + "</wtco>"
             + "<wtcw>" + h24 + "</wtcw>"
             + "<lot>"  + h25 + "</lot>"
             + "<cal>"  + calorieLog.describe() + "</cal>"
             + "<cha>"  + chartData.toHtml()    + "</cha>"
             + "<rep>"  + reportData.toSummary()  + "</rep>"
             + "<sta>"  + statsData.serialize() + "</sta>";
    }
}
