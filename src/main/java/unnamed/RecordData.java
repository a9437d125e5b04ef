/*
 * Carries sixteen text fields for one record, all starting as empty strings, and writes them in a
 * fixed order as short-tag markup. A copy constructor duplicates every field, and the title
 * doubles as the display text.
 */
package unnamed;

public final class RecordData {
    public String title;
    public String namespace;
    public String subtype;
    public String weight;
    public String description;
    public String position;
    public String figure;
    public String category;
    public String phone;
    public String calories;
    public String fat;
    public String sodium;
    public String sugar;
    public String children;
    public String fiber;
    public String warnings;

    public RecordData() {
        this.title = "";
        this.namespace = "";
        this.subtype = "";
        this.weight = "";
        this.description = "";
        this.position = "";
        this.figure = "";
        this.category = "";
        this.phone = "";
        this.calories = "";
        this.fat = "";
        this.sodium = "";
        this.sugar = "";
        this.children = "";
        this.fiber = "";
        this.warnings = "";
    }

    /**
     * Copying references is enough for independence because every field is an immutable String;
     * reassigning a field on the copy does not change the source.
     */
    public RecordData(RecordData other) {
        this.title = other.title;
        this.namespace = other.namespace;
        this.subtype = other.subtype;
        this.weight = other.weight;
        this.description = other.description;
        this.position = other.position;
        this.figure = other.figure;
        this.category = other.category;
        this.phone = other.phone;
        this.calories = other.calories;
        this.fat = other.fat;
        this.sodium = other.sodium;
        this.sugar = other.sugar;
        this.children = other.children;
        this.fiber = other.fiber;
        this.warnings = other.warnings;
    }

    public final String toMarkup() {
        // Fields appear in declaration order, each under its own tag and closed by "</>". Category
        // goes under <c>, and children, here a single string, goes under <ch>. A field set to null
        // appears as the text "null".
        return "<fn>" + this.title + "</><ns>" + this.namespace + "</><ss>" + this.subtype + "</><w>" + this.weight + "</><d>" + this.description + "</><po>" + this.position + "</><fg>" + this.figure + "</><c>" + this.category + "</><p>" + this.phone + "</><ca>" + this.calories + "</><fa>" + this.fat + "</><s>" + this.sodium + "</><so>" + this.sugar + "</><ch>" + this.children + "</><fi>" + this.fiber + "</><wa>" + this.warnings + "</>";
    }

    @Override
    public final String toString() {
        // Code that renders this object through toString shows the title, which is empty by
        // default.
        return this.title;
    }
}
