package unnamed;

/**
 * The filter describes the selections used to choose cardio
 * workouts. The distance comparison and distance default to an empty
 * string "". The other fields default to "All".
 */
public final class FoodFilter {

    /** Workout type. */
    public String workoutType = "All";

    /** Distance comparison, like "Less Than". */
    public String distanceComparison = "";

    /** Distance. */
    public String distance = "";

    /** Course or route id. */
    public String routeId = "All";

    /** Workout subtype. */
    public String subtype = "All";

    /** Competition, "Y" or "N". */
    public String competition = "All";

    /**
     * Store default values.
     */
    public FoodFilter() {
    }

    /**
     * Copy constructor to make a full copy of this object.
     * @param other another food filter from which to copy data
     */
    public FoodFilter(final FoodFilter other) {
        // Strings are immutable, so copying the references yields an independent copy. A null
        // argument throws NullPointerException.
        this.workoutType = other.workoutType;
        this.distanceComparison = other.distanceComparison;
        this.distance = other.distance;
        this.routeId = other.routeId;
        this.subtype = other.subtype;
        this.competition = other.competition;
    }

    /**
     * Serialize the food filter as text.
     */
    public String serialize() {
        // These tag names are the ones UserDataStore.parseRecord reads inside each <cfd> section.
        // It sets every field from them, replacing the "All" defaults.
        return "<ct>" + this.workoutType + "</>" +
            "<dc>" + this.distanceComparison + "</>" +
            "<di>" + this.distance + "</>" +
            "<cr>" + this.routeId + "</>" +
            "<wt>" + this.subtype + "</>" +
            "<co>" + this.competition + "</>";
    }
}
