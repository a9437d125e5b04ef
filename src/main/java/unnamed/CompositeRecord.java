/*
 * Builds one markup string from up to six optional parts and a list of typed entries. Each part
 * that is present is appended in a fixed order, and null parts are skipped. The kinds and entries
 * vectors are read in parallel: the kind at each position decides which class the entry at the
 * same position is cast to before it is serialized.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class CompositeRecord {
    public CalendarDate profile = null;
    public NutritionData schedule = null;
    public BodyStats equipment = null;
    public HealthStats location = null;
    public Summary summary = null;
    public ItemList photo = null;
    public Vector entries = null;
    public Vector kinds = null;

    /**
     * Returns an empty string when every field is null.
     */
    public final String toMarkup() {
        var markup = "";
        if (this.profile != null) {
            markup = markup + this.profile.format();
        }

        if (this.schedule != null) {
            markup = markup + this.schedule.toXml();
        }

        if (this.equipment != null) {
            markup = markup + this.equipment.toXml();
        }

        if (this.location != null) {
            markup = markup + this.location.toXml();
        }

        if (this.summary != null) {
            markup = markup + this.summary.toMarkup();
        }

        if (this.photo != null) {
            markup = markup + this.photo.toXml();
        }

        // Only kinds is checked for null. When it is set, entries must be non-null and hold at
        // least as many elements, each of the class its kind selects, or the loop throws.
        if (this.kinds != null) {
            var index = 0;
            Enumeration<String> kindElements = this.kinds.elements();

            // Kind "A" marks an activity entry; any other kind is a nutrition label.
            while (kindElements.hasMoreElements()) {
                String kind;
                // The match is exact and case-sensitive. For kinds ["A", "B"], entry 0 is
                // serialized as ActivitySettings and entry 1 as NutritionLabel, and "a" would also
                // take the second branch.
                if ((kind = (String) kindElements.nextElement()).compareTo("A") == 0) {
                    markup += ((ActivitySettings) this.entries.elementAt(index)).serialize();
                } else {
                    markup += ((NutritionLabel) this.entries.elementAt(index)).serialize();
                }

                ++index;
            }
        }

        return markup;
    }
}
