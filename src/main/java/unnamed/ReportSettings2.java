/*
 * Holds the report choices as public fields: the category, "Y"/"N" flags, a period label, a date
 * pair and a FoodFilter. It serializes them into one tagged string. By default the pair spans
 * today and the day 30 days earlier, with weekly and the cardio flag both "N".
 */
package unnamed;

public final class ReportSettings2
{


    public CalendarHelper settings = new CalendarHelper();
    public String category = "Nutrition";
    public String weekly = "N";
    public String period = "Last 30 Days";
    public CalendarDate startDate;
    public CalendarDate endDate;
    public FoodFilter cardioFilter;
    public String cardioFilterOn;

    public final String serialize()
    {
        // Assumes endDate, startDate and cardioFilter are non-null, because all three are
        // dereferenced here. The sd tag gets endDate and ed gets startDate, and these two sections
        // close with "</sd>" and "</ed>" instead of "</>".
        return "<ca>" + category + "</><wk>" + weekly + "</><dr>" + period + "</><sd>" + (endDate.format() + "</sd><ed>" + (startDate.format() + "</ed><fo>" + (cardioFilterOn + "</><cfd>" + (cardioFilter.serialize() + "</cfd>"))));
    }

    public final void setWeekly(boolean selected)
    {
        if (selected)
        {
            weekly = "Y";
            return;
        }
        weekly = "N";
    }

    public final void setCardioFilterOn(boolean cardioFilterSelected)
    {
        if (cardioFilterSelected)
        {
            cardioFilterOn = "Y";
            return;
        }
        cardioFilterOn = "N";
    }

    public ReportSettings2()
    {
        super();
        // startDate is the current date and endDate is computed from it by subtracting 30 days, so
        // endDate is the earlier of the two.
        startDate = CalendarHelper.currentDate();
        endDate = settings.subtractDays(startDate, 30);
        cardioFilter = new FoodFilter();
        cardioFilterOn = "N";
    }
}
