/*
 * Holds twenty-three health profile values as text and writes them as a flat sequence of short
 * tagged elements in one fixed order. There is no constructor or parser, so callers fill the
 * public fields directly.
 */
package unnamed;

/** Personal health profile data. */
public final class HealthStats {
    public String status = "";
    public String sex = "";
    public String dateOfBirth = "";
    public String diet = "";
    public String tobacco = "";
    public String hospital = "";
    public String lifestyle = "";
    public String training = "";
    public String bloodType = "";
    public String bloodPressure = "";
    public String bloodLipids = "";
    public String bloodLevel = "";
    public String bloodDensity = "";
    public String bloodDiagnosis = "";
    public String bloodAlert1 = "";
    public String bloodAlert2 = "";
    public String medication = "";
    public String medicationLevel = "";
    public String medicationDose = "";
    public String medicationAlert = "";
    /**
     * The only field with a non-empty default, N; it is written under the single-letter tag i.
     */
    public String active = "N";
    public String identifier = "";
    public String comment = "";

    /** Serialize — emits a flat sequence of short tags. */
    public final String toXml() {
        // Local copies only; the output matches reading the fields in declaration order.
        final String h0 = status,  h1 = sex,         h2 = dateOfBirth, h3 = diet,
                     h4 = tobacco, h5 = hospital,    h6 = lifestyle,   h7 = training,
                     h8 = bloodType, h9 = bloodPressure, h10 = bloodLipids,
                     h11 = bloodLevel, h12 = bloodDensity, h13 = bloodDiagnosis,
                     h14 = bloodAlert1, h15 = bloodAlert2, h16 = medication,
                     h17 = medicationLevel, h18 = medicationDose, h19 = medicationAlert,
                     h20 = active, h21 = identifier,  h22 = comment;
        // The blood fields use three-letter tags starting with b, such as bbb for blood type, and
        // the medication fields use two-letter tags starting with m. Every element closes with the
        // bare closing marker.
        return "<hs>"  + h0  + "</>"
             + "<s>"   + h1  + "</>"
             + "<d>"   + h2  + "</>"
             + "<p>"   + h3  + "</>"
             + "<t>"   + h4  + "</>"
             + "<h>"   + h5  + "</>"
             + "<l>"   + h6  + "</>"
             + "<tr>"  + h7  + "</>"
             + "<bbb>" + h8  + "</>"
             + "<bab>" + h9  + "</>"
             + "<bbl>" + h10 + "</>"
             + "<bal>" + h11 + "</>"
             + "<bbd>" + h12 + "</>"
             + "<bad>" + h13 + "</>"
             + "<ba1>" + h14 + "</>"
             + "<ba2>" + h15 + "</>"
             + "<mb>"  + h16 + "</>"
             + "<ml>"  + h17 + "</>"
             + "<md>"  + h18 + "</>"
             + "<ma>"  + h19 + "</>"
             + "<i>"   + h20 + "</>"
             + "<id>"  + h21 + "</>"
             + "<cm>"  + h22 + "</>";
    }
}
