package unnamed;

/**
 * Additional information of a weight training workout: water, temperature,
 * location, equipment (tilde-separated keys) and notes. Empty by default.
 */
public final class WorkoutRecord {

    public String water = "";

    public String temperature = "";

    public String location = "";

    public String equipment = "";

    public String notes = "";

}
