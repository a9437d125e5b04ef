/*
 * Holds four text fields, with sex defaulting to "S", and writes them in order as short-tag
 * markup, each closed by "</>".
 */
package unnamed;

public final class Summary {
    public String sex = "S";
    public String pace = "";
    public String result = "";
    public String comment = "";

    public final String toMarkup() {
        String markup = "<we>" + this.sex + "</><pa>" + this.pace + "</><rs>" + this.result + "</>";
        markup += "<cm>" + this.comment + "</>";
        return markup;
    }
}
