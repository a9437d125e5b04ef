/*
 * Holds an image file's name, description, rank and scale together with loaded images and a label.
 * Only the four name, text and number fields are written to markup.
 */
package unnamed;

import java.awt.Image;

import javax.swing.JLabel;

public final class IconInfo {
    public String fileName = null;
    public String description = null;
    public int rank = 0;
    public int scale = 100;
    public Image image = null;
    public Image thumbnail = null;
    public JLabel label = null;

    public final String toMarkup() {
        return "<f>" + this.fileName + "</><d>" + this.description + "</><r>" + this.rank + "</><s>" + this.scale + "</>";
    }
}
