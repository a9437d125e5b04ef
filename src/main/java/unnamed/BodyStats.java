/*
 * Holds twenty-four body measurements as text fields, all starting empty, and writes them as a
 * flat run of short tagged elements in one fixed order. There is no constructor or parser here;
 * callers set the public fields directly before calling toXml.
 */
package unnamed;

/** Body measurements and composition. */
public final class BodyStats {
    /**
     * Two weight fields exist side by side and are emitted separately, under bw and w.
     */
    public String bodyWeight = "";
    public String weight     = "";
    public String fatPercent = "";
    public String bodyMassIndex = "";
    public String restingHeartRate = "";
    public String neckSize   = "";
    public String chestSize  = "";
    public String midSize    = "";
    public String hipSize    = "";
    public String leftArm    = "";
    public String rightArm   = "";
    public String leftForearm  = "";
    public String rightForearm = "";
    public String leftThigh    = "";
    public String rightThigh   = "";
    public String leftCalf   = "";
    public String rightCalf  = "";
    /**
     * From trunk onward the values are written under three-letter tags ending in s, for example
     * trs for trunk and chs for the chest skinfold.
     */
    public String trunk      = "";
    public String abdomen    = "";
    public String chestSkinfold = "";
    public String thighSkinfold = "";
    public String subscapular = "";
    public String muscleMass  = "";
    public String skinfoldSum = "";

    /** Serialize — emits a flat sequence of short tags. */
    public final String toXml() {
        // Copies each field into a local first; the output is the same as reading the fields
        // directly, in declaration order.
        final String h0 = bodyWeight,   h1 = weight,        h2 = fatPercent,
                     h3 = bodyMassIndex, h4 = restingHeartRate, h5 = neckSize,
                     h6 = chestSize,    h7 = midSize,       h8 = hipSize,
                     h9 = leftArm,      h10 = rightArm,     h11 = leftForearm,
                     h12 = rightForearm, h13 = leftThigh,   h14 = rightThigh,
                     h15 = leftCalf,    h16 = rightCalf,    h17 = trunk,
                     h18 = abdomen,     h19 = chestSkinfold, h20 = thighSkinfold,
                     h21 = subscapular, h22 = muscleMass,   h23 = skinfoldSum;
        // Every element closes with the bare closing marker, including the single-letter ones such
        // as n for neck size. With all fields empty the result is twenty-four empty elements, the
        // first being bw.
        return "<bw>"  + h0  + "</>"
             + "<w>"   + h1  + "</>"
             + "<f>"   + h2  + "</>"
             + "<b>"   + h3  + "</>"
             + "<rh>"  + h4  + "</>"
             + "<n>"   + h5  + "</>"
             + "<c>"   + h6  + "</>"
             + "<m>"   + h7  + "</>"
             + "<h>"   + h8  + "</>"
             + "<la>"  + h9  + "</>"
             + "<ra>"  + h10 + "</>"
             + "<lf>"  + h11 + "</>"
             + "<rf>"  + h12 + "</>"
             + "<lt>"  + h13 + "</>"
             + "<rt>"  + h14 + "</>"
             + "<lc>"  + h15 + "</>"
             + "<rc>"  + h16 + "</>"
             + "<trs>" + h17 + "</>"
             + "<abs>" + h18 + "</>"
             + "<chs>" + h19 + "</>"
             + "<ths>" + h20 + "</>"
             + "<sps>" + h21 + "</>"
             + "<mas>" + h22 + "</>"
             + "<sss>" + h23 + "</>";
    }
}
