/*
 * Holds one entry of eighteen text fields and converts it to and from a flat tagged string. The
 * parsing constructor looks up each field by its opening tag through TagParser.extractBetween.
 * toXml writes the same eighteen tags in the same order, each closed by the bare closing marker,
 * so a string made by toXml carries every field the constructor reads.
 */
package unnamed;

/** One entry record with its name, timing and nutrient values. */
public final class EntryRecord {
    /**
     * All fields start as empty strings, so a record made with the no-argument constructor
     * serializes as eighteen empty elements.
     */
    public String name = "";
    public String mealType = "";
    public String time = "";
    public String weight = "";
    public String sets = "";
    public String sessionDuration = "";
    public String pace = "";
    public String fitnessCode = "";
    public String calories = "";
    public String fat = "";
    public String cholesterol = "";
    public String sodium = "";
    public String carbs = "";
    public String fiber = "";
    public String sugar = "";
    public String protein = "";
    public String water = "";
    public String other = "";

    public EntryRecord() { super(); }

    /** Parse — extracts each child element by tag. */
    public EntryRecord(String xml) {
        super();
        final TagParser parser = new TagParser();
        final String ctx = xml;

        // Every opening tag ends with its closing bracket, so no tag occurs inside another.
        // Looking up s does not match the ss of sets, and c does not match ch or ca.
        name = TagParser.extractBetween(ctx, "<fn>", "</>");
        mealType = TagParser.extractBetween(ctx, "<mt>", "</>");
        time = TagParser.extractBetween(ctx, "<t>", "</>");
        weight = TagParser.extractBetween(ctx, "<w>", "</>");
        sets = TagParser.extractBetween(ctx, "<ss>", "</>");
        sessionDuration = TagParser.extractBetween(ctx, "<sd>", "</>");
        pace = TagParser.extractBetween(ctx, "<pt>", "</>");
        fitnessCode = TagParser.extractBetween(ctx, "<fc>", "</>");
        calories = TagParser.extractBetween(ctx, "<c>", "</>");
        fat = TagParser.extractBetween(ctx, "<f>", "</>");
        cholesterol = TagParser.extractBetween(ctx, "<ch>", "</>");
        sodium = TagParser.extractBetween(ctx, "<so>", "</>");
        carbs = TagParser.extractBetween(ctx, "<ca>", "</>");
        fiber = TagParser.extractBetween(ctx, "<fi>", "</>");
        sugar = TagParser.extractBetween(ctx, "<s>", "</>");
        protein = TagParser.extractBetween(ctx, "<p>", "</>");
        water = TagParser.extractBetween(ctx, "<wa>", "</>");
        other = TagParser.extractBetween(ctx, "<o>", "</>");
    }

    /** Serialize — emits all 18 elements in canonical order. */
    public final String toXml() {
        // Local copies keep the output identical to reading the fields directly, in the order
        // name, meal type, time, weight and so on down to other.
        final String e0  = name,            e1  = mealType,        e2  = time,
                     e3  = weight,          e4  = sets,            e5  = sessionDuration,
                     e6  = pace,            e7  = fitnessCode,     e8  = calories,
                     e9  = fat,             e10 = cholesterol,     e11 = sodium,
                     e12 = carbs,           e13 = fiber,           e14 = sugar,
                     e15 = protein,         e16 = water,           e17 = other;
        // Tag names here must match the ones the parsing constructor looks up, or that field no
        // longer comes back when the string is parsed.
        return "<fn>" + e0  + "</>"
             + "<mt>" + e1  + "</>"
             + "<t>"  + e2  + "</>"
             + "<w>"  + e3  + "</>"
             + "<ss>" + e4  + "</>"
             + "<sd>" + e5  + "</>"
             + "<pt>" + e6  + "</>"
             + "<fc>" + e7  + "</>"
             + "<c>"  + e8  + "</>"
             + "<f>"  + e9  + "</>"
             + "<ch>" + e10 + "</>"
             + "<so>" + e11 + "</>"
             + "<ca>" + e12 + "</>"
             + "<fi>" + e13 + "</>"
             + "<s>"  + e14 + "</>"
             + "<p>"  + e15 + "</>"
             + "<wa>" + e16 + "</>"
             + "<o>"  + e17 + "</>";
    }
}
