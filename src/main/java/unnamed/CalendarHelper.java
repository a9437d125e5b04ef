package unnamed;

import java.util.Calendar;

/***** Class to handle date and time calculations *****/
public final class CalendarHelper {

    /***** Initialize calendar values *****/
    // month values
    private final int monthJan = 1;
    private final int monthFeb = 2;
    private final int monthMar = 3;
    private final int monthApr = 4;
    private final int monthMay = 5;
    private final int monthJun = 6;
    private final int monthJul = 7;
    private final int monthAug = 8;
    private final int monthSep = 9;
    private final int monthOct = 10;
    private final int monthNov = 11;
    private final int monthDec = 12;

    // day values
    private final int daySun = 1;
    private final int dayMon = 2;
    private final int dayTue = 3;
    private final int dayWed = 4;
    private final int dayThu = 5;
    private final int dayFri = 6;
    private final int daySat = 7;

    // date constants
    public final int minYear, maxYear, currentYear;

    int defaultYear = 1970;
    private int defaultAge = 110;

    // tag parser object
    private TagParser tagParser = null;

    // number parser object
    private NumberFormats numberParser = null;

    // constructor method
    public CalendarHelper() {
        tagParser = new TagParser();
        numberParser = new NumberFormats();

        // initialize date values
        CalendarDate rightNow = currentDate();
        currentYear = rightNow.year;
        minYear = 2000;
        maxYear = rightNow.year + 2;
    }
    /**********/

    /***** Date manipulation methods *****/
    // method to return current date
    public static CalendarDate currentDate() {
        // create new date
        final Calendar calendar = Calendar.getInstance();
        final CalendarDate rightNow = new CalendarDate();

        // define date
        rightNow.month = calendar.get(Calendar.MONTH) + 1;
        rightNow.weekday = calendar.get(Calendar.DAY_OF_WEEK);
        rightNow.day = calendar.get(Calendar.DAY_OF_MONTH);
        rightNow.year = calendar.get(Calendar.YEAR);

        // return current date
        return rightNow;
    }

    // method to parse String into date
    public final CalendarDate parseDate(final String dateText) {
        // break out date elements
        final String[] dateParts = new String[] {tagParser.extractBetween(dateText, "<y>", "</>"), tagParser.extractBetween(dateText, "<m>", "</>"), tagParser.extractBetween(dateText, "<d>", "</>"), tagParser.extractBetween(dateText, "<dw>", "</>")};

        final int[] dateElements = new int[] {numberParser.parseInt(dateParts[0]), numberParser.parseInt(dateParts[1]), numberParser.parseInt(dateParts[2]), numberParser.parseInt(dateParts[3])};

        // reassemble date
        return new CalendarDate(dateElements[1], dateElements[2], dateElements[3], dateElements[0]);
    }

    // method to get month number from EN-US
    public static int monthNumber(final String workString) {

        // initialize array
        final String[] monthName = new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        int monthNumber = 1;

        // determine index
        for (int monthIndex = 0; monthIndex < monthName.length; monthIndex++) {
            if (monthName[monthIndex].equalsIgnoreCase(workString)) {
                // return index
                monthNumber = monthIndex + 1;
                break;
            }
        }

        return monthNumber;
    }

    // method to make date from month, day count and year
    public final CalendarDate makeDate(final int calMonth, final int calDay, final int calYear) {
       // initialize date
        CalendarDate aDate = new CalendarDate();

        // build date
        aDate.month = calMonth;
        aDate.day = 0;
        aDate.year = calYear;
        aDate.weekday = dayOfWeek(aDate);

        return addDays(aDate, calDay);
    }

    // method to get first day of the week
    public final CalendarDate startOfWeek(final CalendarDate baseDate) {
        // subtract back to first day of week
        return subtractDays(baseDate, baseDate.weekday - daySun);

    }

    // method to get last day of the week
    public final CalendarDate endOfWeek(final CalendarDate baseDate) {
        // add ahead to last day of week
        return addDays(baseDate, daySat - baseDate.weekday);

    }

    // method to get first day of calendar month for date provided
    public final CalendarDate firstOfMonth(final CalendarDate baseDate) {
        // return first day of month
        return makeDate(baseDate.month, monthJan, baseDate.year);
    }

    // method to get last day of calendar month for date provided
    public final CalendarDate lastOfMonth(final CalendarDate baseDate) {
        // return last day of month
        return makeDate(baseDate.month, daysInMonth(baseDate), baseDate.year);
    }

    // method to get day of week for date provided
    public static int dayOfWeek(final CalendarDate workDate) {
        // initialize work field
        int corrWork;
        int monthOffset;

        // look up offset for month
        switch (workDate.month) {
            case 1: case 10:
                monthOffset = 1;
                break;
            case 2: case 3: case 11:
                monthOffset = 4;
                break;
            case 5:
                monthOffset = 2;
                break;
            case 6:
                monthOffset = 5;
                break;
            case 8:
                monthOffset = 3;
                break;
            case 9: case 12:
                monthOffset = 6;
                break;
            default:
                monthOffset = 0;
                break;
        }

        // combine year and month offsets
        corrWork = workDate.year % 100;
        corrWork = (corrWork / 4) + corrWork + 1 + monthOffset;

        // correct for January and February of leap years
        if (workDate.year % 4 == 0 && (workDate.year % 100 != 0 || workDate.year % 400 == 0) && workDate.month < 3) {
            corrWork--;
        }

        // correct for years 2000 and above
        if (workDate.year >= 2000) {
            corrWork += 6;
        }

        // reduce to day of week
        corrWork = corrWork % 7 - 1;
        if (corrWork < 0) {
            corrWork = 6;
        }

        return corrWork;
    }

    // method to get number of days in the month for date provided
    public static int daysInMonth(final CalendarDate workDate) {
        // initialize month length
        int monthLength;

        // check month
        switch (workDate.month) {
            case 2:
                // determine leap year
                if ((workDate.year % 4 == 0) && (workDate.year % 100 != 0 || workDate.year % 400 == 0)) {
                    // set default length
                    monthLength = 29;
                } else {
                    // set default length
                    monthLength = 28;
                }
                break;
            case 4: case 6: case 9: case 11:
                monthLength = 30;
                break;
            default:
                monthLength = 31;
                break;
        }
        return monthLength;
    }

    // method to get days between two dates
    public final int daysBetween(final CalendarDate fromDate, final CalendarDate toDate) {
        // initialize day count
        CalendarDate workDate = fromDate;
        String cmpTo = toDate.format();
        int dayCount = 1;

        // count days
        while (workDate.format().compareTo(cmpTo) < 0) {
            // add a day
            workDate =  addDays(workDate, 1);

            // increment counter
            dayCount++;
        }

        return dayCount;
    }

    // method to add days to date
    public final CalendarDate addDays(final CalendarDate baseDate, final int numDays) {
        // initialize work date
        final CalendarDate workDate = new CalendarDate(baseDate);

        // add requested number of days
        for (int dayCount = 0; dayCount < numDays && workDate.year <= maxYear; dayCount++) {
            // advance day of week
            if (workDate.weekday < daySat) {
                workDate.weekday++;
            } else {
                workDate.weekday = daySun;
            }

            // check day of month
            if (workDate.day < daysInMonth(workDate)) {
                // increment day
                workDate.day++;

            } else {
                // reset to first day
                workDate.day = 1;

                // check month
                if (workDate.month < monthDec) {
                    // increment month
                    workDate.month++;

                } else {
                    // reset to first month
                    workDate.month = 1;

                    // increment year
                    workDate.year++;
                }
            }
        }

        return workDate;
    }

    // method to subtract days from date
    public final CalendarDate subtractDays(final CalendarDate baseDate, final int numDays) {
        // initialize work date
        final CalendarDate workDate = new CalendarDate(baseDate);

        // subtract requested number of days
        for (int dayCount = 0; dayCount < numDays && workDate.year >= minYear; dayCount++) {
            // step back day of week
            if (workDate.weekday > daySun) {
                workDate.weekday--;
            } else {
                workDate.weekday = daySat;
            }

            // check day of month
            if (workDate.day > 1) {
                // decrement day
                workDate.day--;

            } else {
                // check month
                if (workDate.month > monthJan) {
                    // decrement month
                    workDate.month--;

                } else {
                    // reset to last month
                    workDate.month = monthDec;

                    // decrement year
                    workDate.year--;
                }

                // reset to last day of month
                workDate.day = daysInMonth(workDate);
            }
        }

        return workDate;
    }

    // method to advance by one month
    public final CalendarDate nextMonth(final CalendarDate baseDate) {
        // initialize work date
        CalendarDate workDate = new CalendarDate(baseDate);

        // check to see if this is the maximum year
        if (workDate.month != monthDec || workDate.year != maxYear) {
            // confirm month
            if (workDate.month < monthDec) {
                // increment month
                workDate.month++;

            } else {
                // reset to first month
                workDate.month = 1;

                // increment year
                workDate.year++;
            }
        }

        return workDate;
    }

    // method to go back by one month
    public final CalendarDate previousMonth(final CalendarDate baseDate) {
        // initialize work date
        CalendarDate workDate = new CalendarDate(baseDate);

        // check to see if this is the minimum year
        if (workDate.month != monthJan || workDate.year != minYear) {
            // confirm month
            if (workDate.month > monthJan) {
                // decrement month
                workDate.month--;

            } else {
                // reset to last month
                workDate.month = monthDec;

                // decrement year
                workDate.year--;
            }
        }

        return workDate;
    }

    // method to determine age of a person
    public static int ageOf(final CalendarDate dateOfBirth) {
        // initialize age storage
        int userAge = 0;

        // calculate age
        CalendarDate rightNow = currentDate();
        userAge = (rightNow.year - dateOfBirth.year) - 1;
        if ((rightNow.month * 100) + (rightNow.day) >= (dateOfBirth.month * 100) + (dateOfBirth.day)) {
            userAge++;
        }

        return userAge;
    }

    // method to format date for display
    public static String htmlLongDate(final CalendarDate workDate) {
        // initialize day name array
        final String[] dayName = new String[] {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

        // initialize month name array
        final String[] monthName = new String[] {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

        return "<html><font color=#333333>" + dayName[workDate.weekday - 1] + ", " + monthName[workDate.month - 1] + " " + workDate.day + ", " + workDate.year + "</font></html>";
    }

    // method to format String of date
    public static String formatShortDate(final CalendarDate workDate) {
        // initialize day name array
        final String[] dayName = new String[] {"SUN", "MON", "TUE", "WED", "THR", "FRI", "SAT"};

        // initialize month name array
        final String[] monthName = new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

        return dayName[workDate.weekday - 1] + ", " + monthName[workDate.month - 1] + " " + workDate.day + ", " + workDate.year;
    }

    // method to format date with dashes
    public static String formatDashDate(final CalendarDate workDate) {
        // initialize month name array
        final String[] monthName = new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

        // pad work fields
        String paddedData = "0" + workDate.day;
        final String day = paddedData.substring(paddedData.length() - 2);
        paddedData = "0" + workDate.year % 100;
        final String year = paddedData.substring(paddedData.length() - 2);

        return monthName[workDate.month - 1] + "-" + day + "-" + year;
    }

    // method to format date without day of month
    public static String formatMonthYear(final CalendarDate workDate) {
        // initialize month name array
        final String[] monthName = new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

        return monthName[workDate.month - 1] + ", " + workDate.year;
    }
    /**********/

    /***** Time manipulation methods *****/
    // method to get time of day in hh:mm:ss
    public static String formatTime(final int timeSeconds, final boolean use12Hr) {
        // initialize placeholders
        String formatTime = "00:00:00";
        String ampm = " AM";

        // check to see if zero
        if (use12Hr && timeSeconds == 0) {
            formatTime = "12:00:00 AM";

        // confirm time again
        } else if (timeSeconds > 0) {
            // calculate hours, minutes, seconds
            int hour = timeSeconds / 3600;
            int min = (timeSeconds - (hour * 3600)) / 60;
            int sec = timeSeconds - (hour * 3600) - (min * 60);
            String fmtHour;

            // determine morning or evening
            if (use12Hr) {
                if (hour > 11 && hour < 24) {
                    ampm = " PM";
                }
                if (hour > 12) {
                    hour -= 12;
                }
                if (hour == 0) {
                    // change to twelve hour
                    hour = 12;
                }
            }

            // format hour
            if (hour < 99) {
                fmtHour = "00" + hour;
                fmtHour = fmtHour.substring(fmtHour.length() - 2);
            } else {
                // no padding required
                fmtHour = String.valueOf(hour);
            }

            // format min, sec
            String fmtMin = "00" + min;
            String fmtSec = "00" + sec;

            // assemble time
            formatTime = fmtHour + ":" + fmtMin.substring(fmtMin.length() - 2) + ":" + fmtSec.substring(fmtSec.length() - 2);

            // append am/pm indicator
            if (use12Hr) {
                formatTime += ampm;
            }
        }

        return formatTime;
    }

    // method to get time of day in hh:mm:ss
    public static String formatTime(final double timeSeconds, final boolean use12Hr) {
        return formatTime((int)timeSeconds, use12Hr);
    }

    // method to parse time from clock readout
    public final double parseTime(final String timeText, final String message) {
        // initialize placeholders
        double timeDouble = 0;

        // check time format for processing
        final String clockTime;
        if (timeText != null && (clockTime = timeText).indexOf(":") >= 0) {
            // check elements found
            final int colonIndex = clockTime.indexOf(":");
            if (clockTime.indexOf(":", colonIndex + 1) >= 0) {
                final String hourPart = clockTime.substring(0, colonIndex);
                final String minPart = clockTime.substring(colonIndex + 1, clockTime.indexOf(":", colonIndex + 1));
                final String secPart = clockTime.substring(clockTime.indexOf(":", colonIndex + 1) + 1);

                // break out hour, min, sec elements
                timeDouble = numberParser.parseInt(hourPart) * 3600;
                timeDouble = timeDouble + numberParser.parseInt(minPart) * 60;
                timeDouble = timeDouble + numberParser.parseInt(secPart);

                // adjust start times for AM/PM
                if (message.indexOf("Start Time") >= 0) {
                    // check to see if NOON
                    if (timeDouble == 12 * 3600) {
                        // add 12 hours
                        timeDouble += 12 * 3600;

                    // check to see if PM
                    } else if (timeDouble > 12 * 3600 && timeDouble < 13 * 3600) {
                        // subtract 12 hours
                        timeDouble -= 12 * 3600;

                    } else if (timeDouble >= 24 * 3600) {
                        // subtract 12 hours
                        timeDouble -= 12 * 3600;
                    }
                }
            }
        }

        return timeDouble;
    }

    // method to normalize clock time
    public final String normalizeTime(final String timeString, final boolean ampm) {
        // initialize placeholders
        String clockTime = "";
        if (timeString != null) {
            String amPm = "";

            // check morning/evening
            int timeElement;
            String upperTime;
            if ((timeElement = (upperTime = timeString.toUpperCase()).indexOf("A")) >= 0) {
                // flag morning
                amPm = "AM";
            } else if ((timeElement = upperTime.indexOf("P")) >= 0) {
                // flag evening
                amPm = "PM";
            }
            if (amPm.compareTo("") != 0) {
                // drop the indicator
                upperTime = upperTime.substring(0, timeElement).trim();
            }

            // check format of time
            if ((timeElement = upperTime.indexOf(":")) >= 0) {
                // break out elements
                final String hour = upperTime.substring(0, timeElement).trim();
                String min;
                String sec = "0";
                if (upperTime.indexOf(":", timeElement + 1) >= 0) {
                    min = upperTime.substring(timeElement + 1, upperTime.indexOf(":", timeElement + 1)).trim();
                    sec = upperTime.substring(upperTime.indexOf(":", timeElement + 1) + 1).trim();

                } else {
                    min = upperTime.substring(timeElement + 1).trim();
                }

                // check for evening adj
                int hourNum = numberParser.parseInt(hour);
                final int minNum = numberParser.parseInt(min);
                final int secNum = numberParser.parseInt(sec);
                if (ampm && amPm.compareTo("PM") == 0 && hourNum != 12) {
                    // adjust hours for evening
                    hourNum += 12;
                } else if (ampm && amPm.compareTo("AM") == 0 && hourNum == 12) {
                    // the midnight hour
                    hourNum = 0;
                }

                // format time according to overall length
                String adjHr;
                if (hourNum < 99) {
                    // pad to 2 digits
                    adjHr = numberParser.padInt(hourNum, 2);
                } else {
                    // use as is
                    adjHr = String.valueOf(hourNum);
                }
                String adjMin = "00" + minNum;
                String adjSec = "00" + secNum;
                clockTime = adjHr + ":" + adjMin.substring(adjMin.length() - 2) + ":" + adjSec.substring(adjSec.length() - 2);

                // append am/pm indicator
                if (!ampm && amPm.compareTo("") != 0) {
                    clockTime += " " + amPm;
                }
            }
        }

        return clockTime;
    }
    /**********/

}
