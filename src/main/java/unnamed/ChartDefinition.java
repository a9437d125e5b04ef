package unnamed;

/**
 * One chart definition. The highlight and forecast flags are
 * "Y" or blank. The default size is 100.
 */
public final class ChartDefinition {

    /** The title of the chart (like "Last 30 Days"). */
    public String title;

    /** The type of chart (like "Bar"). */
    public String chartType;

    /** The category for this chart (like "Nutrition"). */
    public String category;

    /** The data field (like "Total Calories"). */
    public String dataField;

    /** The period (like "3"). */
    public String period;

    /** Highlight adherence ("Y" or ""). */
    public String highlightGroup = "";

    /** Draw a line for goal ("Y" or ""). */
    public String highlightLine = "";

    /** Stop time on this date. */
    public CalendarDate endDate;

    /** Start time on this date. */
    public CalendarDate startDate;

    /** A filter. */
    public FoodFilter filter;

    /** Forecast flag ("Y" or ""). */
    public String forecast = "";

    /** Size of the chart; defaults to 100. */
    public int size = 100;

    /**
     * Default constructor.
     */
    public ChartDefinition() {
    }

    /**
     * Initialize the object with data. By default the size is 100.
     * @param title the chart title
     * @param chartType the chart type, like "Bar"
     * @param category like "Nutrition"
     * @param dataField like "Total Calories"
     * @param period like "3"
     * @param highlightGroup true for group highlight
     * @param highlightLine true for line for goal
     * @param startDate start date for data series
     * @param endDate end date for data series
     * @param forecast true to show a forecast
     * @param filter a filter
     */
    public ChartDefinition(final String title,
                           final String chartType,
                           final String category,
                           final String dataField,
                           final String period,
                           final boolean highlightGroup,
                           final boolean highlightLine,
                           final CalendarDate startDate,
                           final CalendarDate endDate,
                           final boolean forecast,
                           final FoodFilter filter) {
        this.title = title;
        this.chartType = chartType;
        this.category = category;
        this.dataField = dataField;
        this.period = period;
        if (highlightGroup == true)
            this.highlightGroup = "Y";
        if (highlightLine == true)
            this.highlightLine = "Y";
        this.startDate = startDate;
        this.endDate = endDate;
        if (forecast == true)
            this.forecast = "Y";
        this.filter = filter;
    }

    /**
     * Serialize an object as text.
     * @return string representation of this object
     */
    public String serialize() {
        return "<dr>" + this.title + "</>" +
            "<ct>" + this.chartType + "</>" +
            "<ca>" + this.category + "</>" +
            "<df>" + this.dataField + "</>" +
            "<ma>" + this.period + "</>" +
            "<hg>" + this.highlightGroup + "</>" +
            "<hl>" + this.highlightLine + "</>" +
            "<sd>" + this.startDate.format() + "</sd>" +
            "<ed>" + this.endDate.format() + "</ed>" +
            "<fo>" + this.forecast + "</>" +
            "<cfd>" + this.filter.serialize() + "</cfd>";
    }

    /**
     * Return the serialized text of this object.
     * @return serialized text
     */
    @Override
    public String toString() {
        return serialize();
    }
}
