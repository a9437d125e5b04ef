/*
 * Holds the application's settings as public text fields and turns them into one flat tagged
 * string. Most fields start empty, the daily nutrient goals start at two-decimal defaults, and
 * eleven data files start at relative default locations. The constructor creates a nested
 * UserProfile, and toXml wraps that profile's own toXml text inside this output, so serializing
 * the settings also serializes the profile. Nothing here parses the string back; toXml only reads
 * fields.
 */
package unnamed;

/** Global configuration record — path overrides, persona fields, and goal targets. */
public final class AppSettings {
    /**
     * Starts false and is not written by toXml, so it never appears in the serialized text.
     */
    public boolean modified = false;

    /**
     * Persona fields default to the empty string rather than null, so a fresh object serializes
     * each as an empty element; a null assigned here would be concatenated as the text null.
     */
    public String firstName = "";
    public String middleInitial = "";
    public String lastName = "";
    public String gender = "";
    /**
     * Height is kept both as feet plus inches and as centimetres, and nothing in this class
     * derives one from the other or keeps them consistent.
     */
    public String heightFeet = "";
    public String heightInches = "";
    public String heightCm = "";
    public String birthMonth = "";
    public String birthDay = "";
    public String birthYear = "";
    public String smoker = "";
    public String sedentaryDays = "";
    public String activityYears = "";
    /**
     * The one persona field whose element closes with a named italic end marker instead of the
     * bare closing marker used by the others.
     */
    public String italicNote = "";

    public String fitnessWeight = "";
    public String fitnessBodyFat = "";
    public String fitnessBmi = "";
    public String fitnessBmiRange = "";
    public String fitnessHeight = "";
    public String fitnessSystolic = "";
    public String fitnessDiastolic = "";
    public String fitnessNumber = "";

    public String goalWeight = "";
    public String goalBodyFat = "";
    public String goalBmi = "";
    public String goalHeight = "";
    public String goalSystolic = "";
    public String goalDiastolic = "";
    public String goalNumber = "";

    /**
     * Goal amounts are text with two decimals, for example 2000.00 calories, and toXml copies them
     * into the output exactly as stored, with no formatting.
     */
    public String goalCalories = "2000.00";
    public String goalProtein = "56.00";
    public String goalCarbs = "300.00";
    public String goalFat = "65.00";
    public String goalSugar = "40.00";
    public String goalSodium = "2400.00";
    public String goalCholesterol = "300.00";
    public String goalFiber = "25.00";
    public String goalPolyunsaturated = "0.00";
    public String goalWater = "8.00";

    /**
     * Default locations are relative paths under a databases folder, one per data file. Each is
     * emitted under its own short tag, for example the journal path under jdb.
     */
    public String journalPath = "databases/journal.xml";
    public String customFoodsPath = "databases/customFoods.xml";
    public String mealProgramsPath = "databases/mealPrograms.xml";
    public String workoutProgramsPath = "databases/workoutPrograms.xml";
    public String favoritesPath = "databases/favorites.xml";
    public String exercisesPath = "databases/exercises.xml";
    public String groceryListPath = "databases/groceryList.xml";
    public String recipesPath = "databases/recipes.xml";
    public String equipmentPath = "databases/equipment.xml";
    public String webLinksPath = "databases/webLinks.xml";
    public String routesPath = "databases/routes.xml";

    /**
     * Created by the constructor. toXml calls its toXml directly, so replacing it with null makes
     * serialization throw NullPointerException.
     */
    public UserProfile settings = null;
    public String note = "";

    public AppSettings() {
        super();
        settings = new UserProfile();
    }

    /** Serialize — emits persona, physiology, goals, path overrides, user preferences and note. */
    public final String toXml() {
        // Emits the fields in a fixed order, each between a short opening tag and the bare closing
        // marker. Only the italic note and the nested preferences block, which closes with its own
        // named end tag, differ. For a fresh object the first element is fn with empty content,
        // and gcal holds 2000.00.
        return "<fn>"      + firstName       + "</>"
             + "<mi>"      + middleInitial   + "</>"
             + "<ln>"      + lastName        + "</>"
             + "<ge>"      + gender          + "</>"
             + "<hf>"      + heightFeet      + "</>"
             + "<hi>"      + heightInches    + "</>"
             + "<hc>"      + heightCm        + "</>"
             + "<bm>"      + birthMonth      + "</>"
             + "<bd>"      + birthDay        + "</>"
             + "<by>"      + birthYear       + "</>"
             + "<sm>"      + smoker          + "</>"
             + "<sd>"      + sedentaryDays   + "</>"
             + "<sy>"      + activityYears   + "</>"
             + "<i>"       + italicNote      + "</i>"
             + "<fw>"      + fitnessWeight   + "</>"
             + "<fbf>"     + fitnessBodyFat  + "</>"
             + "<fbmi>"    + fitnessBmi      + "</>"
             + "<fbmr>"    + fitnessBmiRange + "</>"
             + "<fh>"      + fitnessHeight   + "</>"
             + "<fsbp>"    + fitnessSystolic + "</>"
             + "<fdbp>"    + fitnessDiastolic + "</>"
             + "<fno>"     + fitnessNumber   + "</>"
             + "<gw>"      + goalWeight      + "</>"
             + "<gbf>"     + goalBodyFat     + "</>"
             + "<gbmi>"    + goalBmi         + "</>"
             + "<gh>"      + goalHeight      + "</>"
             + "<gsbp>"    + goalSystolic    + "</>"
             + "<gdbp>"    + goalDiastolic   + "</>"
             + "<gno>"     + goalNumber      + "</>"
             + "<gcal>"    + goalCalories    + "</>"
             + "<gpro>"    + goalProtein     + "</>"
             + "<gcar>"    + goalCarbs       + "</>"
             + "<gfat>"    + goalFat         + "</>"
             + "<gsug>"    + goalSugar       + "</>"
             + "<gsod>"    + goalSodium      + "</>"
             + "<gcho>"    + goalCholesterol + "</>"
             + "<gfib>"    + goalFiber       + "</>"
             + "<gpoi>"    + goalPolyunsaturated + "</>"
             + "<gwat>"    + goalWater       + "</>"
             + "<jdb>"     + journalPath        + "</>"
             + "<cdb>"     + customFoodsPath    + "</>"
             + "<mdb>"     + mealProgramsPath   + "</>"
             + "<wdb>"     + workoutProgramsPath + "</>"
             + "<fdb>"     + favoritesPath      + "</>"
             + "<edb>"     + exercisesPath      + "</>"
             + "<gdb>"     + groceryListPath    + "</>"
             + "<rdb>"     + recipesPath        + "</>"
             + "<qdb>"     + equipmentPath      + "</>"
             + "<ldb>"     + webLinksPath       + "</>"
             + "<odb>"     + routesPath         + "</>"
             + "<uprefs>"  + settings.toXml()    + "</uprefs>"
             + "<n>"       + note            + "</>";
    }
}
