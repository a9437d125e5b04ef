/*
 * Pairs a fixed display text with a public value and selection flag; the text is readable only
 * through toString.
 */
package unnamed;

public final class SelectableItem {
    private String text;
    public String value;
    public boolean selected;

    public SelectableItem(String text, String value, boolean selected) {
        this.text = text;
        this.value = value;
        this.selected = selected;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
