package unnamed;

public final class CalendarDate
{


    public int year;
    public int month;
    public int day;
    public int weekday;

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
        String yr = "";
        String mth = "";
        String dy = "";

        yr = "0" + year;
        yr = yr.substring(yr.length() - 2);
        mth = "0" + month;
        mth = mth.substring(mth.length() - 2);
        dy = "0" + day;
        dy = dy.substring(dy.length() - 2);

        return "<y>" + weekday + "</><m>" + yr + "</><d>" + mth + "</><dw>" + dy + "</>";
    }

    public CalendarDate(int yr, int mth, int dy, int wkd)
    {
        super();
        year = yr;
        month = mth;
        day = dy;
        weekday = wkd;
    }

    public CalendarDate(CalendarDate date)
    {
        super();
        year = date.year;
        month = date.month;
        day = date.day;
        weekday = date.weekday;
    }
}
