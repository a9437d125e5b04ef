package unnamed;

/** User preferences, serialized together with nested calendar, chart, report and status sections. */
public final class UserProfile {
    public TagParser xmlHelper = new TagParser();
    public NumberFormats notes = new NumberFormats();

    public String bodyMetric = "N";
    public String bodyGender = "N";
    public String bodyFatFlag = "N";
    public String heightFlag = "N";
    public String unitFlag = "N";
    public String unitName = "";
    public String password = "";
    public String onlineFlag = "Y";
    public String hasSkinfolds = "N";
    public String hasHeartRate = "N";
    public String hasUnits = "N";
    public String ownsGym = "Y";
    public String date = "";

    public String totalCaloriesLabel = "Total Calories";
    public String weightLabel = "Weight";
    public String pulseRateLabel = "Pulse Rate";
    public int mealCount = 0;

    public String jumpToken = "0";
    public String caloricTarget = "";
    public String caloricBalance = "";

    public java.awt.Color backgroundColor = null;

    public java.util.Vector mealTimeCounts = null;
    public java.util.Vector mealTimeWeights = null;
    public java.util.Vector weightTimeCounts = null;
    public java.util.Vector weightTimeWeights = null;

    public java.util.Vector entries = null;
    public FieldSelection calorieLog = null;
    public MealCardCollection chartData = null;
    public ReportSettings reportData = null;
    public ReportSettings2 statsData = null;

    public UserProfile() {
        super();
        backgroundColor = new java.awt.Color(0xf3, 0xf3, 0xf3);
        entries = new java.util.Vector();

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

    /** Serialize — emits all user preferences and child collections. */
    public final String toXml() {
        final String h0 = bodyMetric,    h1 = bodyGender,   h2 = bodyFatFlag,
                     h3 = heightFlag,    h4 = unitFlag,     h5 = unitName,
                     h6 = password,      h7 = onlineFlag,   h8 = hasSkinfolds,
                     h9 = hasHeartRate,  h10 = hasUnits,    h11 = ownsGym,
                     h12 = date,         h13 = totalCaloriesLabel, h14 = weightLabel,
                     h15 = pulseRateLabel, h16 = String.valueOf(mealCount), h17 = backgroundColor.toString(),
                     h18 = jumpToken,    h19 = caloricTarget, h20 = caloricBalance;

        final TagParser t0 = this.xmlHelper;
        final String h21 = TagParser.join(mealTimeCounts,   "<i>", "</>");

        final TagParser t1 = this.xmlHelper;
        final String h22 = TagParser.join(mealTimeWeights,  "<i>", "</>");

        final TagParser t2 = this.xmlHelper;
        final String h23 = TagParser.join(weightTimeCounts, "<i>", "</>");

        final TagParser t3 = this.xmlHelper;
        final String h24 = TagParser.join(weightTimeWeights,"<i>", "</>");

        final TagParser t4 = this.xmlHelper;
        final String h25 = TagParser.join(entries,          "<t>", "</>");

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
