/*
 * Paints a document glyph as a Swing Icon: a hollow page with three small rounded tabs along its
 * top, a lower right corner cut off diagonally with a folded flap, and three rounded bars standing
 * for lines of text, the last one shorter. The constructor stores size and offset, getIconWidth
 * and getIconHeight report the size, and paintIcon turns that size into one scale factor. It then
 * shifts the origin by the painting position plus the stored offset and fills four GeneralPath
 * shapes in one colour. Nothing is cached, so every paint rebuilds every path.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

/**
 * Only the constructor assigns the four int fields, and painting only reads them.
 */
public final class DocumentIcon5 implements Icon
{

        /**
         * The width of this icon.
         */
        private int width;

        /**
         * The height of this icon.
         */
        private int height;

        /**
         * The offsetX of this icon.
         */
        private int offsetX;

        /**
         * The offsetY of this icon.
         */
        private int offsetY;


        /**
         * Creates a new icon with the default size and no offset.  This
         * constructor just delegates to the full constructor (below).
         */
        public
        DocumentIcon5 () {

                // The default of 12 by 16 gives paintIcon a scale of max(12/15, 16/16) = max(0.8,
                // 1.0) = 1.0, so the design coordinates are drawn at one pixel per unit.
                this(12, 16, 0, 0);

        } // constructor


        /**
         * Stores the values without checks. A size of 0 by 0 makes the scale 0, so every path
         * point collapses onto the origin. The offsets are kept as plain pixels and are never
         * scaled.
         */
        public
        DocumentIcon5 (final int width, final int height,
                       final int offsetX, final int offsetY)
        {

                this.width = width;
                this.height = height;

                this.offsetX = offsetX;
                this.offsetY = offsetY;

        } // constructor


        @ Override
        public final int
        getIconHeight ()
        {

                // The stored height feeds paintIcon's vertical scale candidate, height / 16.
                return this.height;

        } // getIconHeight ()


        @ Override
        public final int
        getIconWidth ()
        {

                // The stored width feeds paintIcon's horizontal scale candidate, width / 15.
                return this.width;

        } // getIconWidth ()


        @ Override
        public final void
        paintIcon (final Component component, final Graphics graphics,
                   final int x, final int y)
        {

                // The design grid is 15 units wide and 16 high. Taking the larger ratio gives one
                // scale for both x and y, so the glyph is never stretched. For example, 30 by 16
                // gives max(2.0, 1.0) = 2.0.
                final double coeff = Math.max(this.width / 15.0, this.height / 16.0);
                // The cast throws ClassCastException if the Graphics is not a Graphics2D. The
                // hints set on it here are still set on the caller's Graphics after return.
                final Graphics2D gg;

                (gg = (Graphics2D) graphics).setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                gg.setRenderingHint(
                        RenderingHints.KEY_RENDERING,
                        RenderingHints.VALUE_RENDER_QUALITY);
                // STROKE_PURE leaves the geometry unadjusted instead of snapping it to pixel
                // positions, which matters because scaled points such as 7.22386 seldom land on
                // whole pixels.
                gg.setRenderingHint(
                        RenderingHints.KEY_STROKE_CONTROL,
                        RenderingHints.VALUE_STROKE_PURE);

                // Offsets are added outside the coeff products, so an offset of 2 moves the glyph
                // 2 pixels at any size.
                final int ox = x + this.offsetX;
                final int oy = y + this.offsetY;

                // Each bar is a pill one unit high. Its control points sit 0.27614 in from the
                // ends (7.5 - 7.22386), which is 0.5 times the usual 0.55228 Bezier circle
                // constant, so the ends are half circles of radius 0.5.
                GeneralPath shape;

                (shape = new GeneralPath()).moveTo(ox + coeff * 7.5, oy + coeff * 7.0);
                shape.curveTo(ox + coeff * 7.22386, oy + coeff * 7.0, ox + coeff * 7.0, oy + coeff * 7.22386, ox
                        + coeff * 7.0, oy + coeff * 7.5);
                shape.curveTo(ox + coeff * 7.0, oy + coeff * 7.77614, ox + coeff * 7.22386, oy + coeff * 8.0, ox
                        + coeff * 7.5, oy + coeff * 8.0);
                shape.lineTo(ox + coeff * 12.5, oy + coeff * 8.0);
                shape.curveTo(ox + coeff * 12.7761, oy + coeff * 8.0, ox + coeff * 13.0, oy + coeff * 7.77614, ox
                        + coeff * 13.0, oy + coeff * 7.5);
                shape.curveTo(ox + coeff * 13.0, oy + coeff * 7.22386, ox + coeff * 12.7761, oy + coeff * 7.0, ox
                        + coeff * 12.5, oy + coeff * 7.0);
                shape.closePath();

                // The paint set here also serves the three later fills, which set no colour of
                // their own. The 0x212121 value passes through ThemeColors2.adaptColor before use.
                gg.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
                gg.fill(shape);

                (shape = new GeneralPath()).moveTo(ox + coeff * 7.0, oy + coeff * 10.5);
                // The second bar spans the same x range of 7 to 13, one unit lower at y 10 to 11.
                // Its path starts at the middle of its left end rather than on its top edge.
                shape.curveTo(ox + coeff * 7.0, oy + coeff * 10.2239, ox + coeff * 7.22386, oy + coeff * 10.0, ox
                        + coeff * 7.5, oy + coeff * 10.0);
                shape.lineTo(ox + coeff * 12.5, oy + coeff * 10.0);
                shape.curveTo(ox + coeff * 12.7761, oy + coeff * 10.0, ox + coeff * 13.0, oy + coeff * 10.2239, ox
                        + coeff * 13.0, oy + coeff * 10.5);
                shape.curveTo(ox + coeff * 13.0, oy + coeff * 10.7761, ox + coeff * 12.7761, oy + coeff * 11.0, ox
                        + coeff * 12.5, oy + coeff * 11.0);
                shape.lineTo(ox + coeff * 7.5, oy + coeff * 11.0);
                shape.curveTo(ox + coeff * 7.22386, oy + coeff * 11.0, ox + coeff * 7.0, oy + coeff * 10.7761, ox
                        + coeff * 7.0, oy + coeff * 10.5);
                shape.closePath();

                gg.fill(shape);

                (shape = new GeneralPath()).moveTo(ox + coeff * 7.5, oy + coeff
                        * 13.0);
                // The third bar is only 3 units long, x 7 to 10 at y 13 to 14, which keeps it
                // clear of the folded corner on the right.
                shape.curveTo(ox + coeff * 7.22386, oy + coeff * 13.0, ox + coeff * 7.0, oy + coeff
                        * 13.2239, ox + coeff * 7.0, oy + coeff * 13.5);
                shape.curveTo(ox + coeff * 7.0, oy + coeff * 13.7761, ox + coeff
                        * 7.22386, oy + coeff * 14.0, ox + coeff * 7.5, oy + coeff
                        * 14.0);
                shape.lineTo(ox + coeff * 9.5, oy + coeff * 14.0);
                shape.curveTo(ox + coeff * 9.77614, oy + coeff * 14.0, ox + coeff
                        * 10.0, oy + coeff * 13.7761, ox + coeff * 10.0, oy + coeff
                        * 13.5);
                shape.curveTo(ox + coeff * 10.0, oy + coeff * 13.2239, ox + coeff
                        * 9.77614, oy + coeff * 13.0, ox + coeff * 9.5, oy + coeff
                        * 13.0);
                shape.closePath();

                gg.fill(shape);

                (shape = new GeneralPath()).moveTo(ox + coeff * 6.5, oy + coeff * 2.0);
                // This is the outer contour of the page, traced from the top of the leftmost tab.
                // Each tab rises one unit above the page top at y 3, and the page corners use
                // radius 1.5 (4.67157 = 5.5 - 1.5 × 0.55228).
                shape.curveTo(ox + coeff * 6.22386, oy + coeff * 2.0, ox + coeff * 6.0, oy + coeff
                        * 2.22386, ox + coeff * 6.0, oy + coeff * 2.5);
                shape.lineTo(ox + coeff * 6.0, oy + coeff * 3.0);
                shape.lineTo(ox + coeff * 5.5, oy + coeff * 3.0);
                shape.curveTo(ox + coeff * 4.67157, oy + coeff * 3.0, ox + coeff * 4.0, oy
                        + coeff * 3.67157, ox + coeff * 4.0, oy + coeff * 4.5);
                shape.lineTo(ox + coeff * 4.0, oy + coeff * 16.5);
                shape.curveTo(ox + coeff * 4.0, oy + coeff * 17.3284, ox + coeff
                        * 4.67157, oy + coeff * 18.0, ox + coeff * 5.5, oy + coeff
                        * 18.0);
                shape.lineTo(ox + coeff * 11.5, oy + coeff * 18.0);
                // At the bottom right, a small rounding leads into a 45 degree diagonal from
                // (11.85, 17.85) to (15.85, 13.85), which cuts the corner off the page.
                shape.curveTo(ox + coeff * 11.6326, oy + coeff * 18.0, ox + coeff
                        * 11.7598, oy + coeff * 17.9473, ox + coeff
                        * 11.8536, oy + coeff * 17.8536);
                shape.lineTo(ox + coeff * 15.8536, oy + coeff
                        * 13.8536);
                shape.curveTo(ox + coeff * 15.9473, oy + coeff * 13.7598, ox
                        + coeff * 16.0, oy + coeff * 13.6326, ox + coeff * 16.0,
                        oy + coeff * 13.5);
                shape.lineTo(ox + coeff * 16.0, oy + coeff * 4.5);
                shape.curveTo(ox + coeff * 16.0, oy + coeff * 3.67157, ox + coeff
                        * 15.3284, oy + coeff * 3.0, ox + coeff * 14.5, oy
                        + coeff * 3.0);
                shape.lineTo(ox + coeff * 14.0, oy + coeff * 3.0);
                shape.lineTo(ox + coeff * 14.0, oy + coeff * 2.5);
                shape.curveTo(ox + coeff * 14.0, oy + coeff * 2.22386, ox + coeff
                        * 13.7761, oy + coeff * 2.0, ox + coeff * 13.5, oy
                        + coeff * 2.0);
                shape.curveTo(ox + coeff * 13.2239, oy + coeff * 2.0, ox + coeff
                        * 13.0, oy + coeff * 2.22386, ox + coeff * 13.0, oy
                        + coeff * 2.5);
                shape.lineTo(ox + coeff * 13.0, oy + coeff * 3.0);
                shape.lineTo(ox + coeff * 10.5, oy + coeff * 3.0);
                shape.lineTo(ox + coeff * 10.5, oy + coeff * 2.5);
                shape.curveTo(ox + coeff * 10.5, oy + coeff * 2.22386, ox + coeff
                        * 10.2761, oy + coeff * 2.0, ox + coeff * 10.0, oy
                        + coeff * 2.0);
                shape.curveTo(ox + coeff * 9.72386, oy + coeff * 2.0, ox + coeff
                        * 9.5, oy + coeff * 2.22386, ox + coeff * 9.5, oy + coeff
                        * 2.5);
                shape.lineTo(ox + coeff * 9.5, oy + coeff * 3.0);
                shape.lineTo(ox + coeff * 7.0, oy + coeff * 3.0);
                shape.lineTo(ox + coeff * 7.0, oy + coeff * 2.5);
                shape.curveTo(ox + coeff * 7.0, oy + coeff * 2.22386, ox + coeff
                        * 6.77614, oy + coeff * 2.0, ox + coeff * 6.5, oy
                        + coeff * 2.0);
                shape.closePath();
                // This second subpath is the inner edge of the one-unit-wide frame, traced in the
                // opposite direction to the outer one. Under GeneralPath's default non-zero
                // winding rule that area is left unfilled, so the page is hollow.
                shape.moveTo(ox + coeff * 14.5, oy + coeff * 4.0);
                shape.curveTo(ox + coeff * 14.7761, oy + coeff * 4.0, ox + coeff
                        * 15.0, oy + coeff * 4.22386, ox + coeff * 15.0, oy
                        + coeff * 4.5);
                shape.lineTo(ox + coeff * 15.0, oy + coeff * 13.0);
                // The inner edge steps in around a notch from (12.5, 13) to (11, 14.5). Because of
                // this, the band between the notch and the diagonal stays filled and forms the
                // folded flap.
                shape.lineTo(ox + coeff * 12.5, oy + coeff * 13.0);
                shape.curveTo(ox + coeff * 11.6716, oy + coeff * 13.0, ox + coeff
                        * 11.0, oy + coeff * 13.6716, ox + coeff * 11.0, oy
                        + coeff * 14.5);
                shape.lineTo(ox + coeff * 11.0, oy + coeff * 17.0);
                shape.lineTo(ox + coeff * 5.5, oy + coeff * 17.0);
                shape.curveTo(ox + coeff * 5.22386, oy + coeff * 17.0, ox + coeff
                        * 5.0, oy + coeff * 16.7761, ox + coeff * 5.0, oy
                        + coeff * 16.5);
                shape.lineTo(ox + coeff * 5.0, oy + coeff * 4.5);
                shape.curveTo(ox + coeff * 5.0, oy + coeff * 4.22386, ox + coeff
                        * 5.22386, oy + coeff * 4.0, ox + coeff * 5.5, oy + coeff
                        * 4.0);
                shape.closePath();
                // This third subpath is a triangle inside the filled flap. It also winds opposite
                // to the outer contour, so it is cut out and only the flap's edges remain.
                shape.moveTo(ox + coeff * 14.2929, oy + coeff * 14.0);
                shape.lineTo(ox + coeff * 12.0, oy + coeff * 16.2929);
                shape.lineTo(ox + coeff * 12.0, oy + coeff * 14.5);
                shape.curveTo(ox + coeff * 12.0, oy + coeff * 14.2239, ox + coeff
                        * 12.2239, oy + coeff * 14.0, ox + coeff * 12.5, oy
                        + coeff * 14.0);
                shape.closePath();

                // A single fill draws all three subpaths together. Filling them one at a time
                // would paint the holes solid.
                gg.fill(shape);

        } // paintIcon (Component, Graphics, int, int)


} // class DocumentIcon5
