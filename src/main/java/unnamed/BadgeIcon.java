/*
 * Paints a round ring badge sized to the icon's width and height, with a large centred label
 * inside it and a smaller caption underneath. The stored values set once in the constructor drive
 * every paint: the ring is scaled from a fixed outline, and both strings are drawn in the ring's
 * colour. The caption sits below the reported icon height, so the caller must leave room under the
 * icon for it to show.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class BadgeIcon implements Icon {

    /**
     * The offsets are added to the paint position, shifting the ring and both strings together
     * without changing the reported icon size.
     */
    private int width, height, offsetX, offsetY;
    private Color color;
    private String label;
    private String subLabel;

    /**
     * Defaults to a 46 by 46 white badge with empty strings, so the scale comes out as exactly 1.
     */
    public BadgeIcon() {
        this(46, 46, 0, 0, Color.WHITE, "", "");
    }

    public BadgeIcon(int width, int height, int offsetX, int offsetY, Color color, String label, String subLabel) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
        this.label = label;
        this.subLabel = subLabel;
    }

    @Override
    public final int getIconHeight() {
        return this.height;
    }

    @Override
    public final int getIconWidth() {
        return this.width;
    }

    /**
     * Antialiasing and quality hints are set on the caller's graphics before the ring is filled
     * and the strings are drawn.
     */
    @Override
    public final void paintIcon(Component component, Graphics graphics, int destX, int destY) {
        Graphics2D g2;
        (g2 = (Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // The smaller of the two ratios is used so the ring stays circular, e.g. width 92 and
        // height 46 give min(2.0, 1.0) = 1.0.
        double scale = Math.min(this.width / 46.0, this.height / 46.0);

        destX += this.offsetX;
        destY += this.offsetY;

        Color fillColor = this.color;
        GeneralPath path = new GeneralPath();

        // Ring shape: outer circle followed by inner circle, designed on a 46x46 grid
        path.moveTo(25 * scale + destX, 2 * scale + destY);
        // Outer circle, traced from top to left to bottom to right.
        path.curveTo(12.309295 * scale + destX, 2 * scale + destY, 2 * scale + destX, 12.309295 * scale + destY, 2 * scale + destX, 25 * scale + destY);
        path.curveTo(2 * scale + destX, 37.690704 * scale + destY, 12.309295 * scale + destX, 48 * scale + destY, 25 * scale + destX, 48 * scale + destY);
        path.curveTo(37.690704 * scale + destX, 48 * scale + destY, 48 * scale + destX, 37.690704 * scale + destY, 48 * scale + destX, 25 * scale + destY);
        path.curveTo(48 * scale + destX, 12.309295 * scale + destY, 37.690704 * scale + destX, 2 * scale + destY, 25 * scale + destX, 2 * scale + destY);
        path.closePath();
        // The inner circle is traced the other way round (top, right, bottom, left), so under the
        // path's default non-zero winding rule it cuts a hole and fill produces a ring rather than
        // a solid disc.
        path.moveTo(25 * scale + destX, 4 * scale + destY);
        path.curveTo(36.609825 * scale + destX, 4 * scale + destY, 46 * scale + destX, 13.390176 * scale + destY, 46 * scale + destX, 25 * scale + destY);
        path.curveTo(46 * scale + destX, 36.609825 * scale + destY, 36.609825 * scale + destX, 46 * scale + destY, 25 * scale + destX, 46 * scale + destY);
        path.curveTo(13.390176 * scale + destX, 46 * scale + destY, 4 * scale + destX, 36.609825 * scale + destY, 4 * scale + destX, 25 * scale + destY);
        path.curveTo(4 * scale + destX, 13.390176 * scale + destY, 13.390176 * scale + destX, 4 * scale + destY, 25 * scale + destX, 4 * scale + destY);
        path.closePath();

        // The paint is never changed after this, so the label and caption share the ring's colour.
        g2.setPaint(fillColor);
        g2.fill(path);
        // The font sizes are fixed and do not follow the scale, so text keeps its size when the
        // ring is resized.
        g2.setFont(new Font("Helvetica Neue", Font.PLAIN, 20));
        FontMetrics metrics = g2.getFontMetrics();
        // Centres the label on the icon width, then moves it 2 pixels right, e.g. width 46 and a
        // 20-pixel string give destX + 23 - 10 + 2 = destX + 15.
        double x = destX + this.width / 2.0 - metrics.stringWidth(this.label) / 2.0 + 2;
        // Places the baseline half the ascent below the vertical middle, less 1 pixel, so the
        // glyphs sit roughly centred in the ring.
        double y = destY + this.height / 2.0 + metrics.getAscent() / 2.0 - 1;
        g2.drawString(this.label, (float) x, (float) y);
        g2.setFont(new Font("Helvetica Neue", Font.PLAIN, 10));
        FontMetrics metrics2 = g2.getFontMetrics();
        double x1 = destX + this.width / 2.0 - metrics2.stringWidth(this.subLabel) / 2.0 + 1;
        // The baseline is one full line height plus 1 pixel below the icon's bottom edge, so the
        // caption falls outside the area from getIconHeight.
        double y1 = destY + this.height + metrics2.getHeight() + 1;
        g2.drawString(this.subLabel, (float) x1, (float) y1);
    }
}
