/*
 * Keeps user profile records keyed by a display name built from the first name, middle initial and
 * last name, and converts them to and from tagged text. addRecord parses a record with parseRecord
 * and files it under displayName. parseRecord fills an AppSettings and the UserProfile already
 * held in its settings field, along with nested calendar, chart, report and statistics settings,
 * and puts in defaults for several blank entries. formatRecord wraps the record's own toXml output
 * in "<record>" tags. Parsing also reads the inherited version field to reset some stored
 * preferences.
 */
package unnamed;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Container for zero or more user records.
 */
public final class UserDataStore extends Database {

    /**
     * Initialize references.
     */
    public UserDataStore(final MainWindow newFrm,
                         final String newStr) {
        // The text argument is kept in the inherited label field.
        frame = newFrm;
        label = newStr;
    }

    /**
     * Parse a record and add it to the Map table. The
     * hash key is the display name.
     */
    @Override
    public void addRecord(final String txt) {
        final AppSettings rec;

        rec = (AppSettings)parseRecord(txt);
        // The key is the derived display name, so a later record whose name comes out the same
        // replaces the earlier one in records.
        records.put(displayName(rec), rec);
    }

    /**
     * Parse a single record and return it.
     */
    @Override
    public Object parseRecord(final String txt) {
        // The user preferences are written into the UserProfile this object already holds in
        // settings; no new profile is made.
        final AppSettings data = new AppSettings();

        data.firstName = this.xml.extractBetween(txt, "<fn>",  "</>");
        data.middleInitial = this.xml.extractBetween(txt, "<mi>",  "</>");
        data.lastName = this.xml.extractBetween(txt, "<ln>",  "</>");
        data.gender = this.xml.extractBetween(txt, "<ge>",  "</>");
        data.heightFeet = this.xml.extractBetween(txt, "<hf>",  "</>");
        data.heightInches = this.xml.extractBetween(txt, "<hi>",  "</>");
        data.heightCm = this.xml.extractBetween(txt, "<hc>",  "</>");
        data.birthMonth = this.xml.extractBetween(txt, "<bm>",  "</>");
        data.birthDay = this.xml.extractBetween(txt, "<bd>",  "</>");
        data.birthYear = this.xml.extractBetween(txt, "<by>",  "</>");
        data.smoker = this.xml.extractBetween(txt, "<sm>",  "</>");
        data.sedentaryDays = this.xml.extractBetween(txt, "<sd>",  "</>");
        data.activityYears = this.xml.extractBetween(txt, "<sy>",  "</>");
        // Unlike the other entries here, this value is closed by its own "</i>" tag rather than
        // "</>".
        data.italicNote = this.xml.extractBetween(txt, "<i>", "</i>");
        data.fitnessWeight = this.xml.extractBetween(txt, "<fw>",  "</>");
        data.fitnessBodyFat = this.xml.extractBetween(txt, "<fbf>",  "</>");
        data.fitnessBmi = this.xml.extractBetween(txt, "<fbmi>",  "</>");
        data.fitnessBmiRange = this.xml.extractBetween(txt, "<fbmr>",  "</>");
        data.fitnessHeight = this.xml.extractBetween(txt, "<fh>",  "</>");
        data.fitnessSystolic = this.xml.extractBetween(txt, "<fsbp>",  "</>");
        data.fitnessDiastolic = this.xml.extractBetween(txt, "<fdbp>",  "</>");
        data.fitnessNumber = this.xml.extractBetween(txt, "<fno>",  "</>");
        data.goalWeight = this.xml.extractBetween(txt, "<gw>",  "</>");
        data.goalBodyFat = this.xml.extractBetween(txt, "<gbf>",  "</>");
        data.goalBmi = this.xml.extractBetween(txt, "<gbmi>",  "</>");
        data.goalHeight = this.xml.extractBetween(txt, "<gh>",  "</>");
        data.goalSystolic = this.xml.extractBetween(txt, "<gsbp>",  "</>");
        data.goalDiastolic = this.xml.extractBetween(txt, "<gdbp>",  "</>");
        data.goalNumber = this.xml.extractBetween(txt, "<gno>",  "</>");
        data.goalCalories = this.xml.extractBetween(txt, "<gcal>",  "</>");
        data.goalProtein = this.xml.extractBetween(txt, "<gpro>",  "</>");
        data.goalCarbs = this.xml.extractBetween(txt, "<gcar>",  "</>");
        data.goalFat = this.xml.extractBetween(txt, "<gfat>",  "</>");
        data.goalSugar = this.xml.extractBetween(txt, "<gsug>",  "</>");
        data.goalSodium = this.xml.extractBetween(txt, "<gsod>",  "</>");
        data.goalCholesterol = this.xml.extractBetween(txt, "<gcho>",  "</>");
        data.goalFiber = this.xml.extractBetween(txt, "<gfib>",  "</>");
        data.goalPolyunsaturated = this.xml.extractBetween(txt, "<gpoi>",  "</>");
        data.goalWater = this.xml.extractBetween(txt, "<gwat>",  "</>");
        data.journalPath = this.xml.extractBetween(txt, "<jdb>",  "</>");
        data.customFoodsPath = this.xml.extractBetween(txt, "<cdb>",  "</>");
        data.mealProgramsPath = this.xml.extractBetween(txt, "<mdb>",  "</>");
        data.workoutProgramsPath = this.xml.extractBetween(txt, "<wdb>",  "</>");
        data.favoritesPath = this.xml.extractBetween(txt, "<fdb>",  "</>");
        data.exercisesPath = this.xml.extractBetween(txt, "<edb>",  "</>");
        data.groceryListPath = this.xml.extractBetween(txt, "<gdb>",  "</>");
        // A blank grocery, recipe, equipment, web link or route path is replaced with a file name
        // under databases/. The journal, custom food, meal, workout, favorites and exercise paths
        // read above get no such default.
        if (data.groceryListPath.equals(""))
            data.groceryListPath = "databases/groceryList.xml";
        data.recipesPath = this.xml.extractBetween(txt, "<rdb>",  "</>");
        if (data.recipesPath.equals(""))
            data.recipesPath = "databases/recipes.xml";
        data.equipmentPath = this.xml.extractBetween(txt, "<qdb>",  "</>");
        if (data.equipmentPath.equals(""))
            data.equipmentPath = "databases/equipment.xml";
        data.webLinksPath = this.xml.extractBetween(txt, "<ldb>",  "</>");
        if (data.webLinksPath.equals(""))
            data.webLinksPath = "databases/webLinks.xml";
        data.routesPath = this.xml.extractBetween(txt, "<odb>",  "</>");
        if (data.routesPath.equals(""))
            data.routesPath = "databases/routes.xml";

        // Fill in the user preferences of the existing profile.
        final String prefs = this.xml.extractBetween(txt, "<uprefs>", "</uprefs>");
        // Every preference below is read from the "<uprefs>" block only, with the profile's own
        // xmlHelper, and stored on the profile in place.
        final UserProfile profile = data.settings;
        profile.blockProfiles = profile.xmlHelper.extractBetween(prefs, "<bp>", "</>");
        profile.blockGlobalPreferences = profile.xmlHelper.extractBetween(prefs, "<bg>", "</>");
        profile.bodyFatFlag = profile.xmlHelper.extractBetween(prefs, "<bf>", "</>");
        profile.runningMode = profile.xmlHelper.extractBetween(prefs, "<hp>", "</>");
        profile.usePassword = profile.xmlHelper.extractBetween(prefs, "<up>", "</>");
        profile.unitName = profile.xmlHelper.extractBetween(prefs, "<un>", "</>");
        profile.password = profile.xmlHelper.extractBetween(prefs, "<pw>", "</>");
        profile.reopenTools = profile.xmlHelper.extractBetween(prefs, "<ol>", "</>");
        profile.welcomeShown = profile.xmlHelper.extractBetween(prefs, "<hs>", "</>");
        profile.hideHomePage = profile.xmlHelper.extractBetween(prefs, "<hh>", "</>");
        profile.useMetric = profile.xmlHelper.extractBetween(prefs, "<um>", "</>");
        profile.gramsSelected = profile.xmlHelper.extractBetween(prefs, "<ug>", "</>");
        profile.date = profile.xmlHelper.extractBetween(prefs, "<dt>", "</>");
        profile.nutritionKey = profile.xmlHelper.extractBetween(prefs, "<hnuf>", "</>");
        // Blank nutrition, measurement and medical keys fall back to "Total Calories", "Weight"
        // and "Pulse Rate".
        if (profile.nutritionKey.equals(""))
            profile.nutritionKey = "Total Calories";
        profile.measurementsKey = profile.xmlHelper.extractBetween(prefs, "<hmef>", "</>");
        if (profile.measurementsKey.equals(""))
            profile.measurementsKey = "Weight";
        profile.medicalKey = profile.xmlHelper.extractBetween(prefs, "<hmdf>", "</>");
        if (profile.medicalKey.equals(""))
            profile.medicalKey = "Pulse Rate";
        // Unlike its neighbours, the period index is read as an int.
        profile.periodIndex = profile.xmlHelper.extractInt(prefs, "<mci>", "</>");
        profile.selectedTab = profile.xmlHelper.extractBetween(prefs, "<jt>", "</>");
        profile.caloricTarget = profile.xmlHelper.extractBetween(prefs, "<ct>", "</>");
        profile.caloricBalance = profile.xmlHelper.extractBetween(prefs, "<cb>", "</>");

        // The background colour is stored with r=, g= and b= parts.
        final String colorText = profile.xmlHelper.extractBetween(prefs, "<bc>", "</>");
        // A blank entry leaves this light grey of 232 for each part. For "[r=10,g=20,b=30]", red
        // is the text after "r=" up to the next comma, 10. Green is taken the same way, 20. Blue
        // runs up to "]", 30. Non-blank text must hold these markers in this form, or the
        // substring or number parsing can fail.
        Color color = new Color(232, 232, 232);
        if (colorText.compareTo("") != 0) {
            final int redStart = colorText.indexOf("r=") + 2;
            final int redEnd = colorText.indexOf(",", redStart);
            final int red = profile.notes.parseInt(colorText.substring(redStart, redEnd));
            final int greenStart = colorText.indexOf("g=") + 2;
            final int greenEnd = colorText.indexOf(",", greenStart);
            final int green = profile.notes.parseInt(colorText.substring(greenStart, greenEnd));
            final int blueStart = colorText.indexOf("b=") + 2;
            final int blueEnd = colorText.indexOf("]", blueStart);
            final int blue = profile.notes.parseInt(colorText.substring(blueStart, blueEnd));
            color = new Color(red, green, blue);
        }
        profile.backgroundColor = color;

        // Each list is the run of "<i>" items inside its container tag, and the tab types are the
        // "<t>" items inside "<lot>".
        final String mealCounts = profile.xmlHelper.extractBetween(prefs, "<mtco>", "</mtco>");
        profile.mealTimeCounts = profile.xmlHelper.extractAll(mealCounts, "<i>", "</>");
        final String mealWeights = profile.xmlHelper.extractBetween(prefs, "<mtcw>", "</mtcw>");
        profile.mealTimeWeights = profile.xmlHelper.extractAll(mealWeights, "<i>", "</>");
        final String weightCounts = profile.xmlHelper.extractBetween(prefs, "<wtco>", "</wtco>");
        profile.weightTimeCounts = profile.xmlHelper.extractAll(weightCounts, "<i>", "</>");
        final String weightWeights = profile.xmlHelper.extractBetween(prefs, "<wtcw>", "</wtcw>");
        profile.weightTimeWeights = profile.xmlHelper.extractAll(weightWeights, "<i>", "</>");
        final String lotText = profile.xmlHelper.extractBetween(prefs, "<lot>", "</lot>");
        profile.tabTypes = profile.xmlHelper.extractAll(lotText, "<t>", "</>");

        // Calendar, chart, report and statistics settings are only read
        // when calendar settings are present.
        final String calendarText = profile.xmlHelper.extractBetween(prefs, "<cal>", "</cal>");
        // With no calendar block, the calorie log, chart, report and statistics settings keep
        // whatever values the profile already held.
        if (!calendarText.equals("")) {
            final FieldSelection calendar = profile.calorieLog;
            final TagParser calendarParser = new TagParser();
            calendar.category = calendarParser.extractBetween(calendarText, "<ca>", "</>");
            calendar.field = calendarParser.extractBetween(calendarText, "<df>", "</>");
            calendar.sync = calendarParser.extractBetween(calendarText, "<sy>", "</>");

            final String chartText = profile.xmlHelper.extractBetween(prefs, "<cha>", "</cha>");
            final MealCardCollection chartSettings = profile.chartData;
            final TagParser chartParser = new TagParser();
            final Vector items = chartParser.extractAll(chartText, "<i>", "</i>");
            // The chart list is replaced, not added to: one card for each "<i>...</i>" item. The
            // tags read below match those written by ChartDefinition.serialize, so a change there
            // must be made here too.
            chartSettings.cards = new Vector<>(items.size());
            final Enumeration entries = items.elements();
            while (entries.hasMoreElements()) {
                final String item = (String) entries.nextElement();
                final ChartDefinition chart = new ChartDefinition();
                chart.dateRange = chartParser.extractBetween(item, "<dr>", "</>");
                chart.chartType = chartParser.extractBetween(item, "<ct>", "</>");
                chart.category = chartParser.extractBetween(item, "<ca>", "</>");
                chart.dataField = chartParser.extractBetween(item, "<df>", "</>");
                chart.period = chartParser.extractBetween(item, "<ma>", "</>");
                chart.gridHidden = chartParser.extractBetween(item, "<hg>", "</>");
                chart.goalLineHidden = chartParser.extractBetween(item, "<hl>", "</>");
                chart.cardioFilterOn = chartParser.extractBetween(item, "<fo>", "</>");
                // The dates are closed by "</sd>" and "</ed>", as serialize writes them, not by
                // "</>".
                chart.startDate = chartSettings.dataSource.parseDate(chartParser.extractBetween(item, "<sd>", "</sd>"));
                chart.endDate = chartSettings.dataSource.parseDate(chartParser.extractBetween(item, "<ed>", "</ed>"));
                final String filterText = chartParser.extractBetween(item, "<cfd>", "</cfd>");
                // Every field of the new filter is overwritten from the "<cfd>" text with the tags
                // FoodFilter.serialize writes, so a blank stored value replaces the "All" default.
                chart.filter = new FoodFilter();
                chart.filter.workoutType = chartParser.extractBetween(filterText, "<ct>", "</>");
                chart.filter.distanceComparison = chartParser.extractBetween(filterText, "<dc>", "</>");
                chart.filter.distance = chartParser.extractBetween(filterText, "<di>", "</>");
                chart.filter.routeId = chartParser.extractBetween(filterText, "<cr>", "</>");
                chart.filter.subtype = chartParser.extractBetween(filterText, "<wt>", "</>");
                chart.filter.competition = chartParser.extractBetween(filterText, "<co>", "</>");
                chartSettings.cards.add(chart);
            }

            // Without stored charts, show the last 30 days.
            if (chartSettings.cards.size() == 0) {
                // The default card starts 30 days before today and ends today: a bar chart of
                // Total Calories under Nutrition with period "3", the grid, goal line and cardio
                // filter flags all off, and a default filter.
                final CalendarDate today = CalendarHelper.currentDate();
                final CalendarDate start = chartSettings.dataSource.subtractDays(today, 30);
                chartSettings.cards.add(new ChartDefinition("Last 30 Days", "Bar", "Nutrition", "Total Calories", "3",
                        false, false, start, today, false, new FoodFilter()));
            }

            // The report settings come from the "<rep>" block with the same date and filter tags
            // as a chart card, and their dates are parsed with report.ranges.
            final String reportText = profile.xmlHelper.extractBetween(prefs, "<rep>", "</rep>");
            final ReportSettings report = profile.reportData;
            final TagParser reportParser = new TagParser();
            report.category = reportParser.extractBetween(reportText, "<ca>", "</>");
            report.showTitle = reportParser.extractBetween(reportText, "<pt>", "</>");
            report.dateRangeLabel = reportParser.extractBetween(reportText, "<dr>", "</>");
            report.cardioFilterOn = reportParser.extractBetween(reportText, "<fo>", "</>");
            report.startDate = report.ranges.parseDate(reportParser.extractBetween(reportText, "<sd>", "</sd>"));
            report.endDate = report.ranges.parseDate(reportParser.extractBetween(reportText, "<ed>", "</ed>"));
            final String reportFilter = reportParser.extractBetween(reportText, "<cfd>", "</cfd>");
            report.cardioFilter = new FoodFilter();
            report.cardioFilter.workoutType = reportParser.extractBetween(reportFilter, "<ct>", "</>");
            report.cardioFilter.distanceComparison = reportParser.extractBetween(reportFilter, "<dc>", "</>");
            report.cardioFilter.distance = reportParser.extractBetween(reportFilter, "<di>", "</>");
            report.cardioFilter.routeId = reportParser.extractBetween(reportFilter, "<cr>", "</>");
            report.cardioFilter.subtype = reportParser.extractBetween(reportFilter, "<wt>", "</>");
            report.cardioFilter.competition = reportParser.extractBetween(reportFilter, "<co>", "</>");

            final String statisticsText = profile.xmlHelper.extractBetween(prefs, "<sta>", "</sta>");
            // The statistics settings come from the "<sta>" block, their dates are parsed with
            // statistics.settings, and each filter field is overwritten from the "<cfd>" text.
            final ReportSettings2 statistics = profile.statsData;
            final TagParser statisticsParser = new TagParser();
            statistics.category = statisticsParser.extractBetween(statisticsText, "<ca>", "</>");
            statistics.weekly = statisticsParser.extractBetween(statisticsText, "<wk>", "</>");
            statistics.period = statisticsParser.extractBetween(statisticsText, "<dr>", "</>");
            statistics.cardioFilterOn = statisticsParser.extractBetween(statisticsText, "<fo>", "</>");
            statistics.endDate = statistics.settings.parseDate(statisticsParser.extractBetween(statisticsText, "<sd>", "</sd>"));
            statistics.startDate = statistics.settings.parseDate(statisticsParser.extractBetween(statisticsText, "<ed>", "</ed>"));
            final String statisticsFilter = statisticsParser.extractBetween(statisticsText, "<cfd>", "</cfd>");
            statistics.cardioFilter = new FoodFilter();
            statistics.cardioFilter.workoutType = statisticsParser.extractBetween(statisticsFilter, "<ct>", "</>");
            statistics.cardioFilter.distanceComparison = statisticsParser.extractBetween(statisticsFilter, "<dc>", "</>");
            statistics.cardioFilter.distance = statisticsParser.extractBetween(statisticsFilter, "<di>", "</>");
            statistics.cardioFilter.routeId = statisticsParser.extractBetween(statisticsFilter, "<cr>", "</>");
            statistics.cardioFilter.subtype = statisticsParser.extractBetween(statisticsFilter, "<wt>", "</>");
            statistics.cardioFilter.competition = statisticsParser.extractBetween(statisticsFilter, "<co>", "</>");
        }
        // The note is read from the whole record text, not from the preferences block.
        data.note = this.xml.extractBetween(txt, "<n>",  "</>");

        // Reset profile values for files from versions before 1.9.
        if (this.version < 1.9) {
            // This undoes the colour and the four time lists read above: the grey default comes
            // back, and each list becomes an empty vector with capacity 18 or 24.
            data.settings.backgroundColor = new Color(232, 232, 232);
            data.settings.mealTimeCounts = new Vector<>(18);
            data.settings.mealTimeWeights = new Vector<>(18);
            data.settings.weightTimeCounts = new Vector<>(24);
            data.settings.weightTimeWeights = new Vector<>(24);
        }
        return data;
    }

    /**
     * Return a record as text that can be read later.
     */
    @Override
    public String formatRecord(final Object rec) {
        final StringBuffer answer = new StringBuffer("<record>");
        // The argument must be an AppSettings, or the cast throws ClassCastException.
        final AppSettings data = (AppSettings)rec;
        answer.append(data.toXml());
        answer.append("</record>");
        return answer.toString();
    }

    /**
     * Derive a display name from the record by concatenating
     * the fields.
     */
    public static String displayName(final AppSettings data) {
        // The first name is always used, even when blank. The middle initial and last name are
        // added with a single space only when they are not blank after trimming, and they are
        // added untrimmed. For example "Ann", " ", "Lee" gives "Ann Lee", and "", "", "Lee" gives
        // " Lee".
        String answer = data.firstName;
        if (!data.middleInitial.trim().equals(""))
            answer = answer + " " + data.middleInitial;
        if (!data.lastName.trim().equals(""))
            answer = answer + " " + data.lastName;
        return answer;
    }

}
