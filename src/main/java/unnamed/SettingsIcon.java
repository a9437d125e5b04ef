/*
 * Paints a settings symbol as a Swing Icon: a gear-shaped band with a small ring at its centre,
 * both filled in one colour. The constructor stores the size Swing lays out and a pixel shift.
 * paintIcon derives one scale factor from that size, then builds two GeneralPath shapes from fixed
 * design coordinates centred on (8, 8), multiplying each point by the scale and moving it by the
 * paint position plus the shift. Each shape pairs an outer outline with an inner one traced the
 * opposite way, so the default non-zero winding fill leaves the inner area empty. The colour is
 * chosen once and used for both fills.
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
 * Keeps no drawing state between calls; every paint rebuilds both paths from the four fields, so
 * changing a field only needs a repaint to show.
 */
public final class SettingsIcon implements Icon
{
    /**
     * Reported to Swing through getIconWidth and, together with height, sets the scale; a value of
     * 12 gives a scale of 1, the unit the design coordinates are written in.
     */
    private int width;
    private int height;
    /**
     * Added to the x and y that Swing passes to paintIcon, so a positive value moves the whole
     * drawing right or down by that many pixels without changing the size Swing lays out.
     */
    private int offsetX;
    private int offsetY;

    public SettingsIcon()
    {
        // Gives a scale of 1 and no shift, so the shape is drawn at its plain design coordinates.
        this(12, 12, 0, 0);
    }

    /**
     * Default size is 12 x 12. Parameters: [icon_width, icon_height, position_adjust_x, position_adjust_y]
     */
    public SettingsIcon(int width, int height, int offsetX, int offsetY)
    {
        // No value is checked. A zero width or height gives a scale of zero, so every point lands
        // on the origin and nothing visible is filled. A negative size gives a negative scale,
        // which reflects the drawing through the origin.
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final int getIconHeight() {
        // Swing uses these two values for layout. The drawn extent follows only the smaller of the
        // two ratios, so it can fall short of one of them.
        return height;
    }

    @Override
    public final int getIconWidth() {
        return width;
    }

    @Override
    public final void paintIcon(Component component, Graphics graphics, int x, int y) {
        // The cast throws ClassCastException if the Graphics passed in is not a Graphics2D.
        Graphics2D graphics2D;
        (graphics2D = (Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Quality rendering and pure stroke control ask the renderer to keep the curves at their
        // exact fractional positions, which matters at small sizes where every point sits between
        // pixels.
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // All coordinates below are offset from this point, so the shift fields and Swing's paint
        // position add up.
        int originX = x + offsetX;
        int originY = y + offsetY;
        // Using the smaller ratio keeps the aspect ratio. For example, a 24 x 18 icon gives
        // min(2.0, 1.5) = 1.5, so the centre circle of radius 2 is drawn with a radius of 3
        // pixels.
        final double scale = Math.min(this.width / 12.0, this.height / 12.0);
        GeneralPath shapePath;
        (shapePath = new GeneralPath()).moveTo(scale * 7.99994 + originX, scale * 6.0 + originY);
        shapePath.curveTo(scale * 6.89537 + originX, scale * 6.0 + originY, scale * 5.99994 + originX, scale * 6.89543 + originY, scale * 5.99994 + originX, scale * 8.0 + originY);
        shapePath.curveTo(scale * 5.99994 + originX, scale * 9.10457 + originY, scale * 6.89537 + originX, scale * 10.0 + originY, scale * 7.99994 + originX, scale * 10.0 + originY);
        shapePath.curveTo(scale * 9.104509 + originX, scale * 10.0 + originY, scale * 9.99994 + originX, scale * 9.10457 + originY, scale * 9.99994 + originX, scale * 8.0 + originY);
        shapePath.curveTo(scale * 9.99994 + originX, scale * 6.8954296 + originY, scale * 9.10451 + originX, scale * 6.0 + originY, scale * 7.99994 + originX, scale * 6.0 + originY);
        shapePath.closePath();
        // A circle of radius 1 about the same centre, run left, top, right, bottom, which is the
        // opposite turn. Under non-zero winding the two circles cancel inside it, leaving a ring
        // one unit thick, or 1.5 pixels at scale 1.5.
        shapePath.moveTo(scale * 6.99994 + originX, scale * 8.0 + originY);
        shapePath.curveTo(scale * 6.99994 + originX, scale * 7.44772 + originY, scale * 7.44765 + originX, scale * 7.0 + originY, scale * 7.99994 + originX, scale * 7.0 + originY);
        shapePath.curveTo(scale * 8.55222 + originX, scale * 7.0 + originY, scale * 8.99994 + originX, scale * 7.44772 + originY, scale * 8.99994 + originX, scale * 8.0 + originY);
        shapePath.curveTo(scale * 8.99994 + originX, scale * 8.55228 + originY, scale * 8.55222 + originX, scale * 9.0 + originY, scale * 7.99994 + originX, scale * 9.0 + originY);
        shapePath.curveTo(scale * 7.44765 + originX, scale * 9.0 + originY, scale * 6.99994 + originX, scale * 8.55228 + originY, scale * 6.99994 + originX, scale * 8.0 + originY);
        shapePath.closePath();
        // Color(int) reads the number as packed RGB, and the result goes through
        // ThemeColors2.adaptColor. The paint stays set on graphics2D, so the gear fill below uses
        // it too.
        graphics2D.setPaint(ThemeColors2.adaptColor(new Color(2171169)));
        graphics2D.fill(shapePath);
        GeneralPath shapePath2;
        (shapePath2 = new GeneralPath()).moveTo(scale * 10.618 + originX, scale * 4.39833 + originY);
        shapePath2.curveTo(scale * 10.233 + originX, scale * 4.4682503 + originY, scale * 9.86392 + originX, scale * 4.2141304 + originY, scale * 9.7937 + originX, scale * 3.8307402 + originY);
        // Straight segments form the sides of each lobe, and short curves round its corners. The
        // longer curves that follow the sides bend inward to form the gap before the next lobe.
        shapePath2.lineTo(scale * 9.53397 + originX, scale * 2.4149604 + originY);
        shapePath2.curveTo(scale * 9.50816 + originX, scale * 2.2742703 + originY, scale * 9.39961 + originX, scale * 2.1630104 + originY, scale * 9.25912 + originX, scale * 2.1332505 + originY);
        shapePath2.curveTo(scale * 8.84818 + originX, scale * 2.0462105 + originY, scale * 8.42685 + originX, scale * 2.0019505 + originY, scale * 8.0 + originX, scale * 2.0019505 + originY);
        shapePath2.curveTo(scale * 7.57289 + originX, scale * 2.0019505 + originY, scale * 7.1513 + originX, scale * 2.0462706 + originY, scale * 6.74013 + originX, scale * 2.1334105 + originY);
        shapePath2.curveTo(scale * 6.5996 + originX, scale * 2.1632004 + originY, scale * 6.4910398 + originX, scale * 2.2745204 + originY, scale * 6.46529 + originX, scale * 2.4152703 + originY);
        shapePath2.lineTo(scale * 6.2062902 + originX, scale * 3.8308003 + originY);
        shapePath2.curveTo(scale * 6.1994004 + originX, scale * 3.8684404 + originY, scale * 6.18942 + originX, scale * 3.9055102 + originY, scale * 6.1764703 + originX, scale * 3.9416003 + originY);
        shapePath2.curveTo(scale * 6.04476 + originX, scale * 4.3085904 + originY, scale * 5.6392 + originX, scale * 4.49978 + originY, scale * 5.2706203 + originX, scale * 4.3686304 + originY);
        // Every lobe repeats the same order of steps: side line, corner curve, outer arc, corner
        // curve, side line, then the inward gap. The whole outline is mirrored about x = 8 and y =
        // 8; for example, this lobe's corner at (3.53, 3.98) matches (12.47, 3.98) and (3.53,
        // 12.02). Editing one lobe alone breaks that symmetry.
        shapePath2.lineTo(scale * 3.9111505 + originX, scale * 3.8846304 + originY);
        shapePath2.curveTo(scale * 3.7760305 + originX, scale * 3.8365204 + originY, scale * 3.6251104 + originX, scale * 3.8743105 + originY, scale * 3.5289104 + originX, scale * 3.9803305 + originY);
        shapePath2.curveTo(scale * 2.9600503 + originX, scale * 4.6072903 + originY, scale * 2.5289204 + originX, scale * 5.34708 + originY, scale * 2.2672005 + originX, scale * 6.1530204 + originY);
        shapePath2.curveTo(scale * 2.2230504 + originX, scale * 6.2889905 + originY, scale * 2.2656205 + originX, scale * 6.4380503 + originY, scale * 2.3750205 + originX, scale * 6.5305305 + originY);
        shapePath2.lineTo(scale * 3.4769406 + originX, scale * 7.4620605 + originY);
        shapePath2.curveTo(scale * 3.5062606 + originX, scale * 7.4868503 + originY, scale * 3.5335207 + originX, scale * 7.5139904 + originY, scale * 3.5584307 + originX, scale * 7.5432005 + originY);
        shapePath2.curveTo(scale * 3.8117707 + originX, scale * 7.8402705 + originY, scale * 3.7752807 + originX, scale * 8.285581 + originY, scale * 3.4769306 + originX, scale * 8.53783 + originY);
        shapePath2.lineTo(scale * 2.3750205 + originX, scale * 9.469351 + originY);
        shapePath2.curveTo(scale * 2.2656205 + originX, scale * 9.5618305 + originY, scale * 2.2230506 + originX, scale * 9.710891 + originY, scale * 2.2672005 + originX, scale * 9.84685 + originY);
        shapePath2.curveTo(scale * 2.5289204 + originX, scale * 10.652801 + originY, scale * 2.9600506 + originX, scale * 11.3926 + originY, scale * 3.5289106 + originX, scale * 12.0196 + originY);
        shapePath2.curveTo(scale * 3.6251106 + originX, scale * 12.1256 + originY, scale * 3.7760305 + originX, scale * 12.1634 + originY, scale * 3.9111507 + originX, scale * 12.1153 + originY);
        shapePath2.lineTo(scale * 5.2706804 + originX, scale * 11.6312 + originY);
        shapePath2.curveTo(scale * 5.3068705 + originX, scale * 11.6184 + originY, scale * 5.3441005 + originX, scale * 11.608399 + originY, scale * 5.3819604 + originX, scale * 11.6015 + originY);
        shapePath2.curveTo(scale * 5.76701 + originX, scale * 11.5316 + originY, scale * 6.1360803 + originX, scale * 11.7857 + originY, scale * 6.2063003 + originX, scale * 12.1691 + originY);
        shapePath2.lineTo(scale * 6.46529 + originX, scale * 13.5845995 + originY);
        shapePath2.curveTo(scale * 6.49104 + originX, scale * 13.725399 + originY, scale * 6.5996 + originX, scale * 13.8366995 + originY, scale * 6.74013 + originX, scale * 13.8665 + originY);
        // The bottom arc mirrors the top one, with y near 13.998 in place of 2.002 and the same x
        // values.
        shapePath2.curveTo(scale * 7.1513 + originX, scale * 13.9536 + originY, scale * 7.57289 + originX, scale * 13.9979 + originY, scale * 8.0 + originX, scale * 13.9979 + originY);
        shapePath2.curveTo(scale * 8.42685 + originX, scale * 13.9979 + originY, scale * 8.84818 + originX, scale * 13.9537 + originY, scale * 9.25912 + originX, scale * 13.8666 + originY);
        shapePath2.curveTo(scale * 9.39961 + originX, scale * 13.8369 + originY, scale * 9.50816 + originX, scale * 13.7256 + originY, scale * 9.53397 + originX, scale * 13.5849 + originY);
        shapePath2.lineTo(scale * 9.79368 + originX, scale * 12.1692 + originY);
        shapePath2.curveTo(scale * 9.8006 + originX, scale * 12.1314 + originY, scale * 9.81058 + originX, scale * 12.0944 + originY, scale * 9.82353 + originX, scale * 12.0583 + originY);
        shapePath2.curveTo(scale * 9.95524 + originX, scale * 11.6913 + originY, scale * 10.3608 + originX, scale * 11.5001 + originY, scale * 10.729401 + originX, scale * 11.6312 + originY);
        shapePath2.lineTo(scale * 12.0888 + originX, scale * 12.1153 + originY);
        shapePath2.curveTo(scale * 12.224 + originX, scale * 12.163401 + originY, scale * 12.374901 + originX, scale * 12.1256 + originY, scale * 12.471101 + originX, scale * 12.0196 + originY);
        shapePath2.curveTo(scale * 13.040001 + originX, scale * 11.3926 + originY, scale * 13.471101 + originX, scale * 10.6528 + originY, scale * 13.7328005 + originX, scale * 9.846849 + originY);
        shapePath2.curveTo(scale * 13.777 + originX, scale * 9.71089 + originY, scale * 13.734401 + originX, scale * 9.56183 + originY, scale * 13.625001 + originX, scale * 9.46935 + originY);
        shapePath2.lineTo(scale * 12.523101 + originX, scale * 8.53782 + originY);
        shapePath2.curveTo(scale * 12.493701 + originX, scale * 8.51303 + originY, scale * 12.466501 + originX, scale * 8.485889 + originY, scale * 12.441601 + originX, scale * 8.45667 + originY);
        shapePath2.curveTo(scale * 12.188201 + originX, scale * 8.1596 + originY, scale * 12.224701 + originX, scale * 7.7142897 + originY, scale * 12.523101 + originX, scale * 7.46205 + originY);
        shapePath2.lineTo(scale * 13.625001 + originX, scale * 6.53053 + originY);
        shapePath2.curveTo(scale * 13.734401 + originX, scale * 6.43805 + originY, scale * 13.777001 + originX, scale * 6.28899 + originY, scale * 13.7328005 + originX, scale * 6.15302 + originY);
        shapePath2.curveTo(scale * 13.471101 + originX, scale * 5.3470798 + originY, scale * 13.040001 + originX, scale * 4.60729 + originY, scale * 12.471101 + originX, scale * 3.98033 + originY);
        shapePath2.curveTo(scale * 12.374901 + originX, scale * 3.87431 + originY, scale * 12.224001 + originX, scale * 3.83652 + originY, scale * 12.0888 + originX, scale * 3.88463 + originY);
        shapePath2.lineTo(scale * 10.7293005 + originX, scale * 4.36865 + originY);
        // This last curve ends on the starting point (10.618, 4.398), so closePath only joins the
        // subpath and adds no visible segment.
        shapePath2.curveTo(scale * 10.693101 + originX, scale * 4.38152 + originY, scale * 10.655901 + originX, scale * 4.39146 + originY, scale * 10.618 + originX, scale * 4.3983297 + originY);
        shapePath2.closePath();
        // Inner outline: the same six-lobe shape pulled in by about one unit, with its top at y
        // 3.0 instead of 2.0 and its bottom at 13.0 instead of 14.0. It is traced clockwise from
        // its upper-left corner, against the outer outline, so the fill treats it as a hole and
        // the gear shows as a band about one unit wide.
        shapePath2.moveTo(scale * 3.99863 + originX, scale * 4.97726 + originY);
        shapePath2.lineTo(scale * 4.9352202 + originX, scale * 5.3107 + originY);
        shapePath2.curveTo(scale * 5.8201704 + originX, scale * 5.62559 + originY, scale * 6.7987204 + originX, scale * 5.16815 + originY, scale * 7.11769 + originX, scale * 4.2794 + originY);
        shapePath2.curveTo(scale * 7.14903 + originX, scale * 4.19207 + originY, scale * 7.17324 + originX, scale * 4.1021 + originY, scale * 7.18996 + originX, scale * 4.01078 + originY);
        shapePath2.lineTo(scale * 7.36738 + originX, scale * 3.0411298 + originY);
        shapePath2.curveTo(scale * 7.5757003 + originX, scale * 3.0151198 + originY, scale * 7.78684 + originX, scale * 3.0019498 + originY, scale * 8.0 + originX, scale * 3.0019498 + originY);
        shapePath2.curveTo(scale * 8.213 + originX, scale * 3.0019498 + originY, scale * 8.42397 + originX, scale * 3.0150998 + originY, scale * 8.63214 + originX, scale * 3.0410697 + originY);
        shapePath2.lineTo(scale * 8.81011 + originX, scale * 4.01117 + originY);
        shapePath2.curveTo(scale * 8.98053 + originX, scale * 4.9407997 + originY, scale * 9.87266 + originX, scale * 5.5500298 + originY, scale * 10.7967005 + originX, scale * 5.38225 + originY);
        shapePath2.curveTo(scale * 10.8877 + originX, scale * 5.36572 + originY, scale * 10.977501 + originX, scale * 5.3417597 + originY, scale * 11.0647 + originX, scale * 5.31073 + originY);
        shapePath2.lineTo(scale * 12.0014 + originX, scale * 4.97726 + originY);
        // On this inner outline each lobe is one short arc between two straight spans; there are
        // no corner curves as on the outer outline.
        shapePath2.curveTo(scale * 12.2564 + originX, scale * 5.31084 + originY, scale * 12.4684 + originX, scale * 5.67476 + originY, scale * 12.6319 + originX, scale * 6.0606403 + originY);
        shapePath2.lineTo(scale * 11.877399 + originX, scale * 6.6984005 + originY);
        // These inward bulges at each gap follow the inward curves of the outer outline. Here the
        // inner bulge reaches x 11.07 where the outer one reaches x 12.19, so the band stays about
        // one unit wide through the gaps as well.
        shapePath2.curveTo(scale * 11.156599 + originX, scale * 7.3078704 + originY, scale * 11.067499 + originX, scale * 8.386491 + originY, scale * 11.680699 + originX, scale * 9.105551 + originY);
        shapePath2.curveTo(scale * 11.740799 + originX, scale * 9.176091 + originY, scale * 11.8067 + originX, scale * 9.241661 + originY, scale * 11.8775 + originX, scale * 9.3015 + originY);
        shapePath2.lineTo(scale * 12.6319 + originX, scale * 9.93924 + originY);
        shapePath2.curveTo(scale * 12.4684 + originX, scale * 10.325101 + originY, scale * 12.2564 + originX, scale * 10.689 + originY, scale * 12.0014 + originX, scale * 11.0226 + originY);
        shapePath2.lineTo(scale * 11.0646 + originX, scale * 10.6891 + originY);
        shapePath2.curveTo(scale * 10.1797 + originX, scale * 10.3742 + originY, scale * 9.20128 + originX, scale * 10.8317 + originY, scale * 8.88231 + originX, scale * 11.7205 + originY);
        shapePath2.curveTo(scale * 8.85096 + originX, scale * 11.8078 + originY, scale * 8.82677 + originX, scale * 11.8978 + originY, scale * 8.8100395 + originX, scale * 11.9890995 + originY);
        shapePath2.lineTo(scale * 8.632139 + originX, scale * 12.958799 + originY);
        // The bottom inner arc sits at y near 12.998, mirroring the top inner arc at y near 3.002.
        shapePath2.curveTo(scale * 8.423969 + originX, scale * 12.984799 + originY, scale * 8.212999 + originX, scale * 12.997899 + originY, scale * 7.999999 + originX, scale * 12.997899 + originY);
        shapePath2.curveTo(scale * 7.786839 + originX, scale * 12.997899 + originY, scale * 7.575699 + originX, scale * 12.984799 + originY, scale * 7.367379 + originX, scale * 12.958699 + originY);
        shapePath2.lineTo(scale * 7.189939 + originX, scale * 11.988999 + originY);
        shapePath2.curveTo(scale * 7.019649 + originX, scale * 11.059199 + originY, scale * 6.127429 + originX, scale * 10.4498 + originY, scale * 5.203299 + originX, scale * 10.6175995 + originY);
        shapePath2.curveTo(scale * 5.112269 + originX, scale * 10.634199 + originY, scale * 5.022499 + originX, scale * 10.658099 + originY, scale * 4.935279 + originX, scale * 10.689199 + originY);
        shapePath2.lineTo(scale * 3.9986289 + originX, scale * 11.022599 + originY);
        shapePath2.curveTo(scale * 3.743569 + originX, scale * 10.688999 + originY, scale * 3.5316088 + originX, scale * 10.325099 + originY, scale * 3.3681388 + originX, scale * 9.9392395 + originY);
        shapePath2.lineTo(scale * 4.1225686 + originX, scale * 9.301479 + originY);
        shapePath2.curveTo(scale * 4.8434286 + originX, scale * 8.692009 + originY, scale * 4.9325385 + originX, scale * 7.6133895 + originY, scale * 4.319329 + originX, scale * 6.894329 + originY);
        shapePath2.curveTo(scale * 4.2591686 + originX, scale * 6.823779 + originY, scale * 4.193319 + originX, scale * 6.7582192 + originY, scale * 4.1225386 + originX, scale * 6.698379 + originY);
        shapePath2.lineTo(scale * 3.3681386 + originX, scale * 6.060639 + originY);
        shapePath2.curveTo(scale * 3.5316086 + originX, scale * 5.674759 + originY, scale * 3.7435684 + originX, scale * 5.3108387 + originY, scale * 3.9986286 + originX, scale * 4.9772587 + originY);
        // The last curve returns to (3.9986, 4.9773), the start of the inner outline, before the
        // subpath is closed.
        shapePath2.closePath();
        // Both gear subpaths are filled in one call with the paint set earlier, so the band and
        // the centre ring always come out in the same colour.
        graphics2D.fill(shapePath2);
    }
}
