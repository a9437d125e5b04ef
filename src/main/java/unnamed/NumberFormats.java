/*
 * Static helpers that turn text into numbers without throwing and format numbers as zero-padded
 * strings. The parsers map null, empty or unparseable input to 0, or to null for the positive
 * variant. The formatters round first, then cut the digits they need from string forms padded with
 * zeros.
 */
package unnamed;

public final class NumberFormats
{

    public final static double parseDouble(String value)
    {
        double result = 0;
        double value2 = 0;

        // An empty string is screened out before parsing, and a NumberFormatException falls back
        // to 0, so callers get 0 for "", null or "abc".
        if (value != null && value.compareTo("") != 0)
        {
            try
            {
                value2 = Double.parseDouble(value);
            }
            catch (NumberFormatException ntre)
            {
                value2 = 0;
            }
        }
        result = value2;
        return result;
    }

    public final static Double parsePositiveDouble(String value)
    {
        Double returnValue = null;
        double value2 = 0;

        if (value != null && value.compareTo("") != 0)
        {
            try
            {
                value2 = Double.parseDouble(value);
            }
            catch (NumberFormatException ntre)
            {
                value2 = 0;
            }
        }
        // Zero, negative and unparseable input all end up not greater than 0, so "-2", "0" and "x"
        // all return null and only "2.5" returns 2.5.
        if (value2 > 0)
        {
            returnValue = value2;
        }
        return returnValue;
    }

    public final static int parseInt(String value)
    {
        int result = 0;
        int value2 = 0;

        if (value != null && value.compareTo("") != 0)
        {
            try
            {
                // Decimal text such as "3.5" fails Integer.parseInt and yields 0 rather than 3.
                value2 = Integer.parseInt(value);
            }
            catch (NumberFormatException ntre)
            {
                value2 = 0;
            }
        }
        result = value2;
        return result;
    }

    public final static String padInt(int number, int places)
    {
        String tmp = "";
        // Four leading zeros are added before the last places characters are kept: padInt(7, 3)
        // gives "00007" and then "007", and padInt(12345, 2) keeps only "45".
        tmp = "0000" + String.valueOf(number);
        return tmp.substring(tmp.length() - places);
    }

    // always rounds to two decimals; places is the number of integer digits
    public final static String formatSigned(double number, int places)
    {
        String roundedValue = "";
        String intPart = "";
        String fracPart = "";
        int index = 0;
        double e = Math.pow(10, 2);
        // Math.rint rounds a half to the even neighbour, so 0.125 times 100 gives 12.5, which
        // becomes 12 and then 0.12.
        double d = Math.rint(number * e) / e;
        String s = String.valueOf(d);

        if ((index = s.indexOf(".")) >= 0)
        {
            if (d >= 0)
            {
                intPart = ("0000" + s.substring(0, index));
                intPart = intPart.substring(intPart.length() - places);
            }
            else
            {
                // For negatives the sign is removed before padding and put back afterwards: -3.456
                // rounds to -3.46, the digit "3" pads to "03" with places 2, and the result is
                // "-03.46".
                intPart = ("0000" + s.substring(s.indexOf("-") + 1, index));
                intPart = "-" + intPart.substring(intPart.length() - places);
            }
            // The fraction gets four trailing zeros so that taking two characters never runs
            // short; for example "5" becomes "50".
            fracPart = s.substring(index + 1) + "0000";
        }
        else
        {
            if (d >= 0)
            {
                intPart = ("0000" + s);
                intPart = intPart.substring(intPart.length() - places);
            }
            else
            {
                intPart = ("0000" + s.substring(s.indexOf("-") + 1));
                intPart = "-" + intPart.substring(intPart.length() - places);
            }
            fracPart = "0000";
        }
        roundedValue = intPart + "." + fracPart.substring(0, 2);
        return roundedValue;
    }

    public final static String formatFixed(double number, int places)
    {
        String roundedValue = "";
        String intPart = "";
        String fracPart = "";
        int index = 0;
        double e = Math.pow(10, places);
        // Rounds to places decimals by scaling, for example 2.3456 with places 2 becomes 234.56,
        // then 235.0, then 2.35.
        double d = Math.rint(number * e) / e;
        String s = String.valueOf(d);
        if (s.indexOf("E") >= 0)
        {
            // String.valueOf switches to exponent form for very large or small values, so
            // BigDecimal's plain string keeps the digits positional before the split on ".".
            s = java.math.BigDecimal.valueOf(d).toPlainString();
        }

        if ((index = s.indexOf(".")) >= 0)
        {
            intPart = s.substring(0, index);
            fracPart = s.substring(index + 1) + "0000";
        }
        else
        {
            intPart = s;
            fracPart = "0000";
        }
        // The zero padding makes the fraction at least as long as places, so formatFixed(2.5, 3)
        // gives "2.500".
        roundedValue = intPart + "." + fracPart.substring(0, places);
        return roundedValue;

    }

    public NumberFormats()
    {
        super();
    }
}
