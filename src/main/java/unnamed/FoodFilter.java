package unnamed;

/**
 * The food filter describes the selections used to choose food
 * entries. The description and diet type default to an empty
 * string "". The other fields default to "All".
 */
public final class FoodFilter {

    /** Food category. */
    public String category = "All";

    /** Complete or partial food description. */
    public String description = "";

    /** Diet type. */
    public String dietType = "";

    /** Cooking region. */
    public String region = "All";

    /** Weight filter. */
    public String weightFilter = "All";

    /** Cooking filter. */
    public String cookingFilter = "All";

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
        this.category = other.category;
        this.description = other.description;
        this.dietType = other.dietType;
        this.region = other.region;
        this.weightFilter = other.weightFilter;
        this.cookingFilter = other.cookingFilter;
    }

    /**
     * Serialize the food filter as text.
     */
    public String serialize() {
        return "<ct>" + this.category + "</>" +
            "<dc>" + this.description + "</>" +
            "<di>" + this.dietType + "</>" +
            "<cr>" + this.region + "</>" +
            "<wt>" + this.weightFilter + "</>" +
            "<co>" + this.cookingFilter + "</>";
    }
}
