package unnamed;

/**
 * Values handed to the cardio input wizard: route, distance, time and pace.
 * Empty by default.
 */
public final class InputSettings {

    public String route = "";

    public String distance = "";

    public String timeHours = "";

    public String timeMinutes = "";

    public String timeSeconds = "";

    public String paceHours = "";

    public String paceMinutes = "";

    public String paceSeconds = "";

    public String speed = "";

    public String distanceMeters = "";

}
