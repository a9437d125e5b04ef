package unnamed;

/**
 * Four text values, each an empty string by default.
 */
public final class TextQuad {

    public String first = "";

    public String second = "";

    public String third = "";

    public String fourth = "";

}
