package unnamed;

/**
 * One chart definition. The grid, goal line and cardio filter flags are
 * "Y" or blank. The default size is 100.
 */
public final class ChartDefinition {

    /** The date range of the chart (like "Last 30 Days"). */
    public String dateRange;

    /** The type of chart (like "Bar"). */
    public String chartType;

    /** The category for this chart (like "Nutrition"). */
    public String category;

    /** The data field (like "Total Calories"). */
    public String dataField;

    /** The period (like "3"). */
    public String period;

    /** Hide the grid ("Y" or ""). */
    public String gridHidden = "";

    /** Hide the goal line ("Y" or ""). */
    public String goalLineHidden = "";

    /** Stop time on this date. */
    public CalendarDate endDate;

    /** Start time on this date. */
    public CalendarDate startDate;

    /** A filter. */
    public FoodFilter filter;

    /** Cardio filter on ("Y" or ""). */
    public String cardioFilterOn = "";

    /** Size of the chart; defaults to 100. */
    public int size = 100;

    /**
     * Default constructor.
     */
    public ChartDefinition() {
    }

    /**
     * Initialize the object with data. By default the size is 100.
     * @param dateRange the chart date range
     * @param chartType the chart type, like "Bar"
     * @param category like "Nutrition"
     * @param dataField like "Total Calories"
     * @param period like "3"
     * @param gridHidden true to hide the grid
     * @param goalLineHidden true to hide the goal line
     * @param startDate start date for data series
     * @param endDate end date for data series
     * @param cardioFilterOn true to apply the cardio filter
     * @param filter a filter
     */
    public ChartDefinition(final String dateRange,
                           final String chartType,
                           final String category,
                           final String dataField,
                           final String period,
                           final boolean gridHidden,
                           final boolean goalLineHidden,
                           final CalendarDate startDate,
                           final CalendarDate endDate,
                           final boolean cardioFilterOn,
                           final FoodFilter filter) {
        // References are stored as given, not copied. startDate, endDate and filter must be
        // non-null before serialize is called.
        this.dateRange = dateRange;
        this.chartType = chartType;
        this.category = category;
        this.dataField = dataField;
        this.period = period;
        // Through this constructor a flag is only "Y" or the initial "", since false leaves the
        // field untouched.
        if (gridHidden == true)
            this.gridHidden = "Y";
        if (goalLineHidden == true)
            this.goalLineHidden = "Y";
        this.startDate = startDate;
        this.endDate = endDate;
        if (cardioFilterOn == true)
            this.cardioFilterOn = "Y";
        this.filter = filter;
    }

    /**
     * Serialize an object as text.
     * @return string representation of this object
     */
    public String serialize() {
        // The filter's inner entries also end in "</>", so it gets its own "</cfd>" end to keep
        // its whole text together. The dates also get their own end tags. parseRecord reads each
        // part back with the same tag pairs, and period is stored under <ma>.
        return "<dr>" + this.dateRange + "</>" +
            "<ct>" + this.chartType + "</>" +
            "<ca>" + this.category + "</>" +
            "<df>" + this.dataField + "</>" +
            "<ma>" + this.period + "</>" +
            "<hg>" + this.gridHidden + "</>" +
            "<hl>" + this.goalLineHidden + "</>" +
            "<sd>" + this.startDate.format() + "</sd>" +
            "<ed>" + this.endDate.format() + "</ed>" +
            "<fo>" + this.cardioFilterOn + "</>" +
            "<cfd>" + this.filter.serialize() + "</cfd>";
    }

    /**
     * Return the serialized text of this object.
     * @return serialized text
     */
    @Override
    public String toString() {
        // Printing or concatenating this object runs serialize. After the default constructor, the
        // dates and filter are null, so serialize throws NullPointerException.
        return serialize();
    }
}
