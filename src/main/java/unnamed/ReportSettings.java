/*
 * Holds a report's settings as public mutable fields: category, plus title and cardio-filter flags
 * kept as "Y"/"N" strings. The date range defaults to the 30 days ending at the helper's current
 * date, and the filter starts empty. toSummary flattens all of them into one tagged string.
 */
package unnamed;

public final class ReportSettings {
	public CalendarHelper ranges = new CalendarHelper();

	public String category = "Nutrition";

	public String showTitle = "Y";
	public String dateRangeLabel = "Last 30 Days";

	public CalendarDate endDate;
	public CalendarDate startDate;

	public FoodFilter cardioFilter;
	public String cardioFilterOn;

	public ReportSettings() {
		endDate = ranges.currentDate();
		startDate = ranges.subtractDays(endDate, 30);
		cardioFilter = new FoodFilter();
		cardioFilterOn = "N";
	}

	/**
	 * Throws NullPointerException if either date or the filter has been set to null.
	 */
	public final String toSummary() {
		return "<ca>" + category + "</><pt>" + showTitle + "</><dr>" + dateRangeLabel
			+ "</><sd>" + startDate.format() + "</sd><ed>" + endDate.format() + "</ed><fo>"
			+ cardioFilterOn + "</><cfd>" + cardioFilter.serialize() + "</cfd>";
	}

	public final void setShowTitle(final boolean selected) {
		if (selected) showTitle = "Y";
		else showTitle = "N";
	}

	public final void setCardioFilterOn(final boolean selected) {
		if (selected) cardioFilterOn = "Y";
		else cardioFilterOn = "N";
	}
}
