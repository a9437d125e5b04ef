package unnamed;

/**
 * One row of a weight training table: muscle group, exercise, sets, notes
 * and up to six weight/repetition pairs. Empty by default.
 */
public final class TableRow {

    public String group = "";

    public String exercise = "";

    public String sets = "";

    public String notes = "";

    public String weight1 = "";

    public String weight2 = "";

    public String weight3 = "";

    public String weight4 = "";

    public String weight5 = "";

    public String weight6 = "";

    public String reps1 = "";

    public String reps2 = "";

    public String reps3 = "";

    public String reps4 = "";

    public String reps5 = "";

    public String reps6 = "";

}
