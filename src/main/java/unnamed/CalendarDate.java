/*
 * Holds a month, day, weekday and year as public mutable ints and renders them as a tagged string.
 * The month, day and weekday are padded to two digits; the year is written as it is.
 */
package unnamed;

public final class CalendarDate
{


    public int month;
    public int day;
    public int weekday;
    public int year;

    public CalendarDate()
    {
        super();
    }

    public String toString()
    {
        return format();
    }

    public final String format()
    {
        String mth = "";
        String dy = "";
        String wkd = "";

        // Prefixing one zero and keeping the last two characters pads single digits, so 7 gives
        // "07" and 12 stays "12", while 123 would be cut to "23".
        mth = "0" + month;
        mth = mth.substring(mth.length() - 2);
        dy = "0" + day;
        dy = dy.substring(dy.length() - 2);
        wkd = "0" + weekday;
        wkd = wkd.substring(wkd.length() - 2);

        return "<y>" + year + "</><m>" + mth + "</><d>" + dy + "</><dw>" + wkd + "</>";
    }

    public CalendarDate(int mth, int dy, int wkd, int yr)
    {
        super();
        month = mth;
        day = dy;
        weekday = wkd;
        year = yr;
    }

    /**
     * Copies field by field, so later changes to either object do not affect the other.
     */
    public CalendarDate(CalendarDate date)
    {
        super();
        month = date.month;
        day = date.day;
        weekday = date.weekday;
        year = date.year;
    }
}
