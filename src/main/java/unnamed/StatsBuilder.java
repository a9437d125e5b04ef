/*
 * Computes min, max, total, count and average for each stat label over an inclusive day range of
 * the log. collectStats gets one label array per category from buildLabelGroups, replaces the
 * shared results table, then calls accumulate once per category, pairing labels at index i with
 * categoryNames[i]. accumulate walks the range a day at a time, turns each raw field string into a
 * number and stores one StatResult per label under the category name joined to the label. getStats
 * only reads that table, so collectStats must run first.
 */
package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * StatsBuilder walks a date range in the log and accumulates
 * numeric stats (min/max/total/average) for a set of categorized
 * fields. Retrieve results by calling getStats(key).
 */
public final class StatsBuilder {

    // Labels per category
    private String[] workoutLabels = {
            "Start Time", "Total Time", "Workout Rating", "Difficulty",
            "Total Calories", "Total Water", "Temperature", "Workout Count"
    };

    private String[] cardioLabels = {
            "Start Time", "Total Time", "Distance", "Pace", "Laps/Steps",
            "Average Speed", "Maximum Speed", "Average Heart Rate",
            "Maximum Heart Rate", "Incline", "Cadence", "Total Calories",
            "Total Water", "Weather", "Wind Speed", "Temperature",
            "Workout Rating", "Difficulty", "Workout Count", "Competition Count"
    };

    private String[] nutritionLabels = {
            "Total Calories", "Total Calories (Net)", "Total Calories (Burned)",
            "Total Protein", "Total Carbs", "Total Fat", "Total Sugar",
            "Total Sodium", "Total Cholesterol", "Total Fiber",
            "Total Points", "Total Water"
    };

    private String[] measurementLabels = {
            "Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate",
            "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm",
            "Upper Right Arm", "Left Forearm", "Right Forearm", "Left Thigh",
            "Right Thigh", "Left Calf", "Right Calf",
            "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary",
            "Skinfold - Subscapular", "Skinfold - Suprailiac",
            "Skinfold - Thigh", "Skinfold - Tricep"
    };

    private String[] medicalLabels = {
            "Sleep", "BP (Systolic/Diastolic)", "Systolic BP", "Diastolic BP",
            "Pulse Rate", "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol",
            "Triglycerides", "Max Blood Sugar", "Min Blood Sugar",
            "Avg Blood Sugar", "Injury Count"
    };

    private String[] miscLabels = {
            "Weather", "Record Count"
    };

    public StatsBuilder(DataStore ds) {
        this.data = ds;
        this.calendar = new CalendarHelper();
        this.numfmt = new NumberFormats();

        // map common code values to numeric weights used in calculations
        this.codeValueReplacements = new Hashtable<>();
        // Each code is matched as an exact, case-sensitive string and swapped for a numeric string
        // that numfmt parses later; accumulate applies this only to labels that contain neither
        // "Time" nor "Pace".
        codeValueReplacements.put("E", "1");
        codeValueReplacements.put("M", "2");
        codeValueReplacements.put("H", "3");
        codeValueReplacements.put("P", "1");
        codeValueReplacements.put("G", "2");
        codeValueReplacements.put("V", "3");
        codeValueReplacements.put("N", "1");
        codeValueReplacements.put("Y", "2");
        codeValueReplacements.put("S", "5");
        codeValueReplacements.put("PS", "4");
        codeValueReplacements.put("C", "3");
        codeValueReplacements.put("R", "2");
        codeValueReplacements.put("SN", "1");
        codeValueReplacements.put("WCA", "1");
        codeValueReplacements.put("WLA", "2");
        codeValueReplacements.put("WLB", "3");
        codeValueReplacements.put("WGB", "4");
        codeValueReplacements.put("WMB", "5");
        codeValueReplacements.put("WFB", "6");
        codeValueReplacements.put("WSB", "7");
        codeValueReplacements.put("WNG", "8");
    }

    /**
     * The key is the category name and the label joined with no separator, for example "Nutrition"
     * + "Total Fat" gives "NutritionTotal Fat". A key that was never stored returns null, and
     * before collectStats has run the table itself is null.
     */
    public final StatResult getStats(String key) {
        return (StatResult) results.get(key);
    }

    /**
     * Collect stats for each category and store results in `results`.
     */
    public final void collectStats(CalendarDate start, CalendarDate end, FoodFilter filter) {
        // The group order built here must match categoryNames, because both arrays are read with
        // the same index.
        String[][] labelsByCategory = buildLabelGroups();
        // A fresh table on every call drops all results from any earlier date range.
        results = new Hashtable<>();
        for (int i = 0; i < categoryNames.length; ++i) {
            accumulate(start, end, categoryNames[i], labelsByCategory[i], filter);
        }
    }

    /**
     * Build label groups per category; exercise, cardio, location and equipment
     * labels are dynamic and generated from the data stores.
     */
    public final String[][] buildLabelGroups() {
        // There are six slots, one per entry in categoryNames: 0 for strength, 1 for cardio, then
        // nutrition, measurements, medical and general.
        String[][] groups = new String[6][];
        // These slots point at the label fields themselves rather than at copies, so the sort at
        // the end reorders those field arrays in place.
        groups[2] = nutritionLabels;
        groups[3] = measurementLabels;
        groups[4] = medicalLabels;
        groups[5] = miscLabels;

        // Strength: workout-level labels plus exercise-specific fields
        Vector exercise_mg = data.exercises.getEmptyGroupNames();
        Vector exercise_e = data.exercises.getGroups(null, true);
        Vector locations = data.mealLog.getList("locationList");
        Vector equipment = data.equipment.getVisibleRecords();

        // The length adds two slots per equipment item, one for the count label and one for the
        // time label. For example, 3 empty group names, 5 exercise groups, 2 locations and 4
        // equipment items give 8+3+5+2+8 = 26.
        String[] wlabels = new String[workoutLabels.length
                + exercise_mg.size() + exercise_e.size()
                + locations.size() + (equipment.size() << 1)];
        int ii = 0;
        while (ii < workoutLabels.length) {
            wlabels[ii] = workoutLabels[ii];
            ii = ii + 1;
        }
        Enumeration e = exercise_mg.elements();
        while (e.hasMoreElements()) {
            wlabels[ii] = "MG. Total: " + e.nextElement();
            ii++;
        }
        e = exercise_e.elements();
        while (e.hasMoreElements()) {
            wlabels[ii] = "E. Max: " + e.nextElement();
            ii++;
        }
        e = locations.elements();
        while (e.hasMoreElements()) {
            wlabels[ii] = "Location Count: " + (String) e.nextElement();
            ii++;
        }
        e = equipment.elements();
        while (e.hasMoreElements()) {
            wlabels[ii] = "Equipment (Count): " + ((DetailedItem) e.nextElement()).name;
            ii++;
        }
        // This is the second pass over the same equipment list, filling the time labels after the
        // count labels.
        e = equipment.elements();
        while (e.hasMoreElements()) {
            wlabels[ii] = "Equipment (Time): " + ((DetailedItem) e.nextElement()).name;
            ii++;
        }

        // Cardio: cardio-specific fields and dynamic lists
        Vector cardioTypes = data.mealLog.getList("cardioSubTypeList");
        Vector routes = data.routes.getNames();

        // The length adds three slots per equipment item, for count, distance and time. For
        // example, 2 subtypes, 1 route, 2 locations and 4 equipment items give 2+1+2+12+20 = 37.
        String[] clabels = new String[cardioTypes.size() + routes.size() + locations.size() + equipment.size() * 3 + cardioLabels.length];
        ii = 0;
        while (ii < cardioLabels.length) {
            clabels[ii] = cardioLabels[ii];
            ii = ii + 1;
        }
        e = cardioTypes.elements();
        while (e.hasMoreElements()) {
            clabels[ii] = "Cardio Subtype Count: " + (String) e.nextElement();
            ii++;
        }
        e = routes.elements();
        while (e.hasMoreElements()) {
            clabels[ii] = "Route Count: " + (String) e.nextElement();
            ii++;
        }
        e = locations.elements();
        while (e.hasMoreElements()) {
            clabels[ii] = "Location Count: " + (String) e.nextElement();
            ii++;
        }
        e = equipment.elements();
        while (e.hasMoreElements()) {
            clabels[ii] = "Equipment (Count): " + ((DetailedItem) e.nextElement()).name;
            ii++;
        }
        e = equipment.elements();
        while (e.hasMoreElements()) {
            clabels[ii] = "Equipment (Distance): " + ((DetailedItem) e.nextElement()).name;
            ii++;
        }
        e = equipment.elements();
        while (e.hasMoreElements()) {
            clabels[ii] = "Equipment (Time): " + ((DetailedItem) e.nextElement()).name;
            ii++;
        }

        groups[0] = wlabels;
        groups[1] = clabels;

        // Sorting makes every group alphabetical. Because accumulate keeps stats parallel to
        // whatever order it receives, the sort changes nothing but the label order.
        for (int k = 0; k < groups.length; k = k + 1) {
            Arrays.sort(groups[k]);
        }
        return groups;
    }

    /**
     * Accumulate statistics for labels in a category between start and end dates.
     */
    private void accumulate(CalendarDate start, CalendarDate end, String category, String[] labels, FoodFilter filter) {
        // The loop advances a copy, so the caller's start object is not the one reassigned.
        CalendarDate _start = new CalendarDate(start);
        // Dates are compared by their formatted strings, so the loop stops once the current date's
        // string sorts after this one.
        String _end = end.format();

        String data;
        int found = 0;
        // There is one StatResult per label, always kept at the same index as labels.
        StatResult[] stat = new StatResult[labels.length];
        for (int i = 0; i < labels.length; ++i) {
            stat[i] = new StatResult();
        }

        while (_start.format().compareTo(_end) <= 0) {
            // Only days that have a record are counted. On such a day periods rises for every
            // label, even when that label has no value.
            if (this.data.mealLog.getRecord(_start) != null) {
                found = 1;
                for (int j = 0; j < labels.length; ++j) {
                    stat[j].periods++;
                    String[] temp;
                    if ((temp = this.data.mealLog.getFieldValues(_start, category, labels[j], filter)) != null) {
                        for (int l = 0; l < temp.length; ++l) {
                            if (temp[l] != null) {
                                double value = 0;
                                // A route value is first looked up as a route key and, if found,
                                // replaced by the route's name. It counts as 1 only when the label
                                // ends with that name; for example, "Route Count: Park" against a
                                // value that resolves to "Park" adds 1.
                                if (labels[j].startsWith("Route Count")) {
                                    NamedEntry rte;
                                    if ((rte = (NamedEntry) this.data.routes.get(temp[l])) != null) {
                                        temp[l] = rte.name;
                                    }
                                    value = 0;
                                    if (labels[j].endsWith(temp[l])) {
                                        value = 1;
                                    }
                                } else if (labels[j].startsWith("Equipment (")) {
                                    value = 0;
                                    int f;
                                    // An equipment entry may read "name:amount". When there is no
                                    // colon, f is -1, so the later substring(f + 1) takes the
                                    // whole string.
                                    if ((f = temp[l].indexOf(":")) >= 0) {
                                        data = temp[l].substring(0, f);
                                    } else {
                                        data = temp[l];
                                    }
                                    // The equipment name is taken from the label after its first
                                    // colon and the following space (the +2). The entry counts
                                    // only when describeSelected for the entry's name contains
                                    // that equipment name.
                                    if (this.data.equipment.describeSelected(data).indexOf(labels[j].substring(labels[j].indexOf(":") + 2)) >= 0) {
                                        if (labels[j].startsWith("Equipment (Time)")) {
                                            value = calendar.parseTime(temp[l].substring(f + 1), "Total Time");
                                        } else if (labels[j].startsWith("Equipment (Distance)")) {
                                            value = numfmt.parseDouble(temp[l].substring(f + 1));
                                        } else {
                                            value = 1;
                                        }
                                    }
                                } else {
                                    // Labels without "Time" or "Pace" are parsed as plain numbers.
                                    // The others go to parseTime, which receives the label as well
                                    // as the value.
                                    if (labels[j].indexOf("Time") < 0 && labels[j].indexOf("Pace") < 0) {
                                        // A mapped code such as "PS" becomes "4" and then parses
                                        // to 4.0. Any other string is parsed as it is.
                                        if (codeValueReplacements.containsKey(temp[l])) {
                                            temp[l] = (String) codeValueReplacements.get(temp[l]);
                                            value = numfmt.parseDouble(temp[l]);
                                        } else {
                                            value = numfmt.parseDouble(temp[l]);
                                        }
                                    } else {
                                        value = calendar.parseTime(temp[l], labels[j]);
                                    }
                                }
                                // A zero result is skipped entirely, so it never changes count,
                                // min, max or total. For example, values 3, 0 and 5 give count 2,
                                // min 3, max 5, total 8 and average 4.
                                if (value != 0) {
                                    stat[j].hasValue = true;
                                    stat[j].count++;
                                    if (value < stat[j].min) {
                                        stat[j].min = value;
                                    }
                                    if (value > stat[j].max) {
                                        stat[j].max = value;
                                    }
                                    stat[j].total += value;
                                }
                            }
                        }
                    }
                }
            }
            // Advancing one day at a time, including on days with no record, keeps the string
            // comparison above moving toward the end date.
            _start = calendar.addDays(_start, 1);
        }

        // found is set only when at least one day in the range had a record. Without one, every
        // average is left as StatResult created it.
        if (found == 1) {
            for (int j = 0; j < labels.length; ++j) {
                if (stat[j].hasValue && stat[j].count > 0) {
                    // The divisor is count, which counts only non-zero values, not the number of
                    // days in periods.
                    stat[j].average = stat[j].total / stat[j].count;
                }
            }
        }

        // Every label is stored even when it never got a value, so getStats returns an empty
        // StatResult rather than null for any label that was built.
        for (int j = 0; j < labels.length; ++j) {
            results.put(category + labels[j], stat[j]);
        }
    }

    /**
     * data is read by accumulate through this.data, because a local String named data hides this
     * field inside that method.
     */
    private DataStore data = null;
    private Hashtable results = null;
    private Hashtable codeValueReplacements = null;
    private CalendarHelper calendar = null;
    private NumberFormats numfmt = null;

    /**
     * Each index here must match the slot for the same category in buildLabelGroups. Each name is
     * also the prefix of the result keys.
     */
    private String[] categoryNames = {
            "Weight Training",
            "Cardiovascular",
            "Nutrition",
            "Measurements",
            "Medical",
            "General"
    };
}
