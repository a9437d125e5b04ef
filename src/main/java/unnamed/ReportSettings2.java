package unnamed;

public final class ReportSettings2
{


    public CalendarHelper settings = new CalendarHelper();
    public String category = "Nutrition";
    public String unit = "N";
    public String period = "Last 30 Days";
    public CalendarDate startDate;
    public CalendarDate endDate;
    public FoodFilter calorieFilter;
    public String fasting;

    public final String serialize()
    {
        return "<ca>" + category + "</><wk>" + unit + "</><dr>" + period + "</><sd>" + (endDate.format() + "</sd><ed>" + (startDate.format() + "</ed><fo>" + (fasting + "</><cfd>" + (calorieFilter.serialize() + "</cfd>"))));
    }

    public final void setUnit(boolean selected)
    {
        if (selected)
        {
            unit = "Y";
            return;
        }
        unit = "N";
    }

    public final void setFasting(boolean fastingOnly)
    {
        if (fastingOnly)
        {
            fasting = "Y";
            return;
        }
        fasting = "N";
    }

    public ReportSettings2()
    {
        super();
        startDate = CalendarHelper.currentDate();
        endDate = settings.subtractDays(startDate, 30);
        calorieFilter = new FoodFilter();
        fasting = "N";
    }
}
