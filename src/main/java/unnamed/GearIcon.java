/*
 * Draws a gear as a Swing icon: a hollow gear band around a small ring, both filled in light gray.
 * Every shape is defined in a fixed coordinate space with 12 as its base size. paintIcon scales
 * that space by one uniform factor taken from the icon's width and height, then shifts it by the
 * paint position plus the stored offsets. Each of the two shapes is built as a fresh GeneralPath
 * with an outer and an inner subpath running in opposite directions, so the default non-zero
 * winding rule leaves the inner area unfilled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class GearIcon implements Icon {

    /**
     * Reported through getIconWidth and also used to derive the drawing scale; set only by the
     * constructors.
     */
    private int width;
    /**
     * Reported through getIconHeight and, together with width, limits the drawing scale.
     */
    private int height;
    /**
     * Added to the x passed to paintIcon, so the shape moves inside the icon area without changing
     * the size the icon reports.
     */
    private int offsetX;
    /**
     * Vertical counterpart of offsetX, added to the y passed to paintIcon.
     */
    private int offsetY;

    /**
     * A 12 by 12 icon with no offset gives a scale factor of 1, so the path coordinates are drawn
     * unscaled.
     */
    public GearIcon() {
        this(12, 12, 0, 0);
    }

    /**
     * No range checks are made; a zero or negative width or height gives a factor of zero or less,
     * which collapses or mirrors the shape.
     */
    public GearIcon(int width, int height, int offsetX, int offsetY) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final int getIconHeight() {
        return height;
    }

    @Override
    public final int getIconWidth() {
        return width;
    }

    @Override
    public final void paintIcon(Component component, Graphics graphics, int x, int y) {
        // Reused for both shapes; each shape is filled before the variable is reassigned to a new
        // path.
        GeneralPath path;
        // Path coordinates are scaled relative to a base size of 12
        double factor = Math.min(((double) width / 12.0), ((double) height / 12.0));
        // The cast throws ClassCastException if the Graphics passed in is not a Graphics2D.
        Graphics2D graphics2D = (Graphics2D) graphics;
        // These hints are set on the caller's Graphics itself and are not reset before the method
        // returns.
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        // Every coordinate below is computed as base value times factor plus these origins, so
        // scaling happens around the base origin and translation comes after it.
        int _x = x + offsetX;
        int _y = y + offsetY;

        (path = new GeneralPath()).moveTo(7.99994*factor + _x, 6*factor + _y);
        path.curveTo(6.89537*factor + _x, 6*factor + _y, 5.99994*factor + _x, 6.89543*factor + _y, 5.99994*factor + _x, 8*factor + _y);
        path.curveTo(5.99994*factor + _x, 9.10457*factor + _y, 6.89537*factor + _x, 10*factor + _y, 7.99994*factor + _x, 10*factor + _y);
        path.curveTo(9.104509*factor + _x, 10*factor + _y, 9.99994*factor + _x, 9.10457*factor + _y, 9.99994*factor + _x, 8*factor + _y);
        path.curveTo(9.99994*factor + _x, 6.8954296*factor + _y, 9.10451*factor + _x, 6*factor + _y, 7.99994*factor + _x, 6*factor + _y);
        path.closePath();
        // The inner circle has radius 1 and is traced left, top, right, bottom, the opposite way
        // round from the outer one. Under the non-zero rule this cancels the winding inside it and
        // leaves a hole.
        path.moveTo(6.99994*factor + _x, 8*factor + _y);
        path.curveTo(6.99994*factor + _x, 7.44772*factor + _y, 7.44765*factor + _x, 7*factor + _y, 7.99994*factor + _x, 7*factor + _y);
        path.curveTo(8.55222*factor + _x, 7*factor + _y, 8.99994*factor + _x, 7.44772*factor + _y, 8.99994*factor + _x, 8*factor + _y);
        path.curveTo(8.99994*factor + _x, 8.55228*factor + _y, 8.55222*factor + _x, 9*factor + _y, 7.99994*factor + _x, 9*factor + _y);
        path.curveTo(7.44765*factor + _x, 9*factor + _y, 6.99994*factor + _x, 8.55228*factor + _y, 6.99994*factor + _x, 8*factor + _y);
        path.closePath();
        // This paint stays in effect for the second fill as well, so both shapes share one colour.
        graphics2D.setPaint(Color.LIGHT_GRAY);
        // The ring is filled before the gear band, though the two do not overlap.
        graphics2D.fill(path);

        (path = new GeneralPath()).moveTo(10.618*factor + _x, 4.39833*factor + _y);
        path.curveTo(10.233*factor + _x, 4.4682503*factor + _y, 9.86392*factor + _x, 4.2141304*factor + _y, 9.7937*factor + _x, 3.8307402*factor + _y);
        // Straight segments form the flanks of the teeth. The short curves between them round the
        // tooth tips and the valleys.
        path.lineTo(9.53397*factor + _x, 2.4149604*factor + _y);
        path.curveTo(9.50816*factor + _x, 2.2742703*factor + _y, 9.39961*factor + _x, 2.1630104*factor + _y, 9.25912*factor + _x, 2.1332505*factor + _y);
        path.curveTo(8.84818*factor + _x, 2.0462105*factor + _y, 8.42685*factor + _x, 2.0019505*factor + _y, 8*factor + _x, 2.0019505*factor + _y);
        path.curveTo(7.57289*factor + _x, 2.0019505*factor + _y, 7.1513*factor + _x, 2.0462706*factor + _y, 6.74013*factor + _x, 2.1334105*factor + _y);
        path.curveTo(6.5996*factor + _x, 2.1632004*factor + _y, 6.4910398*factor + _x, 2.2745204*factor + _y, 6.46529*factor + _x, 2.4152703*factor + _y);
        path.lineTo(6.2062902*factor + _x, 3.8308003*factor + _y);
        // This small curve and the larger one after it make the concave valley between the top
        // tooth and the upper-left tooth.
        path.curveTo(6.1994004*factor + _x, 3.8684404*factor + _y, 6.18942*factor + _x, 3.9055102*factor + _y, 6.1764703*factor + _x, 3.9416003*factor + _y);
        path.curveTo(6.04476*factor + _x, 4.3085904*factor + _y, 5.6392*factor + _x, 4.49978*factor + _y, 5.2706203*factor + _x, 4.3686304*factor + _y);
        path.lineTo(3.9111505*factor + _x, 3.8846304*factor + _y);
        path.curveTo(3.7760305*factor + _x, 3.8365204*factor + _y, 3.6251104*factor + _x, 3.8743105*factor + _y, 3.5289104*factor + _x, 3.9803305*factor + _y);
        path.curveTo(2.9600503*factor + _x, 4.6072903*factor + _y, 2.5289204*factor + _x, 5.34708*factor + _y, 2.2672005*factor + _x, 6.1530204*factor + _y);
        path.curveTo(2.2230504*factor + _x, 6.2889905*factor + _y, 2.2656205*factor + _x, 6.4380503*factor + _y, 2.3750205*factor + _x, 6.5305305*factor + _y);
        path.lineTo(3.4769406*factor + _x, 7.4620605*factor + _y);
        path.curveTo(3.5062606*factor + _x, 7.4868503*factor + _y, 3.5335207*factor + _x, 7.5139904*factor + _y, 3.5584307*factor + _x, 7.5432005*factor + _y);
        path.curveTo(3.8117707*factor + _x, 7.8402705*factor + _y, 3.7752807*factor + _x, 8.285581*factor + _y, 3.4769306*factor + _x, 8.53783*factor + _y);
        path.lineTo(2.3750205*factor + _x, 9.469351*factor + _y);
        path.curveTo(2.2656205*factor + _x, 9.5618305*factor + _y, 2.2230506*factor + _x, 9.710891*factor + _y, 2.2672005*factor + _x, 9.84685*factor + _y);
        // The curves at the left and right edges, such as this one, are the tips of the side
        // teeth. They join the straight flanks that lead into the neighbouring valleys.
        path.curveTo(2.5289204*factor + _x, 10.652801*factor + _y, 2.9600506*factor + _x, 11.3926*factor + _y, 3.5289106*factor + _x, 12.0196*factor + _y);
        path.curveTo(3.6251106*factor + _x, 12.1256*factor + _y, 3.7760305*factor + _x, 12.1634*factor + _y, 3.9111507*factor + _x, 12.1153*factor + _y);
        path.lineTo(5.2706804*factor + _x, 11.6312*factor + _y);
        path.curveTo(5.3068705*factor + _x, 11.6184*factor + _y, 5.3441005*factor + _x, 11.608399*factor + _y, 5.3819604*factor + _x, 11.6015*factor + _y);
        path.curveTo(5.76701*factor + _x, 11.5316*factor + _y, 6.1360803*factor + _x, 11.7857*factor + _y, 6.2063003*factor + _x, 12.1691*factor + _y);
        path.lineTo(6.46529*factor + _x, 13.5845995*factor + _y);
        path.curveTo(6.49104*factor + _x, 13.725399*factor + _y, 6.5996*factor + _x, 13.8366995*factor + _y, 6.74013*factor + _x, 13.8665*factor + _y);
        // This is the bottom tooth tip, a mirror image of the top tip across y = 8.
        path.curveTo(7.1513*factor + _x, 13.9536*factor + _y, 7.57289*factor + _x, 13.9979*factor + _y, 8*factor + _x, 13.9979*factor + _y);
        path.curveTo(8.42685*factor + _x, 13.9979*factor + _y, 8.84818*factor + _x, 13.9537*factor + _y, 9.25912*factor + _x, 13.8666*factor + _y);
        path.curveTo(9.39961*factor + _x, 13.8369*factor + _y, 9.50816*factor + _x, 13.7256*factor + _y, 9.53397*factor + _x, 13.5849*factor + _y);
        path.lineTo(9.79368*factor + _x, 12.1692*factor + _y);
        path.curveTo(9.8006*factor + _x, 12.1314*factor + _y, 9.81058*factor + _x, 12.0944*factor + _y, 9.82353*factor + _x, 12.0583*factor + _y);
        path.curveTo(9.95524*factor + _x, 11.6913*factor + _y, 10.3608*factor + _x, 11.5001*factor + _y, 10.729401*factor + _x, 11.6312*factor + _y);
        // From here the contour climbs the right side, the mirror of the left side across x = 8,
        // back to the starting point.
        path.lineTo(12.0888*factor + _x, 12.1153*factor + _y);
        path.curveTo(12.224*factor + _x, 12.163401*factor + _y, 12.374901*factor + _x, 12.1256*factor + _y, 12.471101*factor + _x, 12.0196*factor + _y);
        path.curveTo(13.040001*factor + _x, 11.3926*factor + _y, 13.471101*factor + _x, 10.6528*factor + _y, 13.7328005*factor + _x, 9.846849*factor + _y);
        path.curveTo(13.777*factor + _x, 9.71089*factor + _y, 13.734401*factor + _x, 9.56183*factor + _y, 13.625001*factor + _x, 9.46935*factor + _y);
        path.lineTo(12.523101*factor + _x, 8.53782*factor + _y);
        path.curveTo(12.493701*factor + _x, 8.51303*factor + _y, 12.466501*factor + _x, 8.485889*factor + _y, 12.441601*factor + _x, 8.45667*factor + _y);
        path.curveTo(12.188201*factor + _x, 8.1596*factor + _y, 12.224701*factor + _x, 7.7142897*factor + _y, 12.523101*factor + _x, 7.46205*factor + _y);
        path.lineTo(13.625001*factor + _x, 6.53053*factor + _y);
        path.curveTo(13.734401*factor + _x, 6.43805*factor + _y, 13.777001*factor + _x, 6.28899*factor + _y, 13.7328005*factor + _x, 6.15302*factor + _y);
        path.curveTo(13.471101*factor + _x, 5.3470798*factor + _y, 13.040001*factor + _x, 4.60729*factor + _y, 12.471101*factor + _x, 3.98033*factor + _y);
        path.curveTo(12.374901*factor + _x, 3.87431*factor + _y, 12.224001*factor + _x, 3.83652*factor + _y, 12.0888*factor + _x, 3.88463*factor + _y);
        path.lineTo(10.7293005*factor + _x, 4.36865*factor + _y);
        // This ends a whisker short of the start point, and closePath draws the last tiny gap.
        path.curveTo(10.693101*factor + _x, 4.38152*factor + _y, 10.655901*factor + _x, 4.39146*factor + _y, 10.618*factor + _x, 4.3983297*factor + _y);
        path.closePath();
        // The inner contour follows the same teeth about one unit further in, so the filled band
        // keeps a roughly even width. It runs the opposite way round from the outer contour, and
        // under the non-zero rule this leaves the gear's interior empty.
        path.moveTo(3.99863*factor + _x, 4.97726*factor + _y);
        path.lineTo(4.9352202*factor + _x, 5.3107*factor + _y);
        path.curveTo(5.8201704*factor + _x, 5.62559*factor + _y, 6.7987204*factor + _x, 5.16815*factor + _y, 7.11769*factor + _x, 4.2794*factor + _y);
        path.curveTo(7.14903*factor + _x, 4.19207*factor + _y, 7.17324*factor + _x, 4.1021*factor + _y, 7.18996*factor + _x, 4.01078*factor + _y);
        path.lineTo(7.36738*factor + _x, 3.0411298*factor + _y);
        // At the top this edge reaches y of about 3, one unit inside the outer tip at y of about
        // 2.
        path.curveTo(7.5757003*factor + _x, 3.0151198*factor + _y, 7.78684*factor + _x, 3.0019498*factor + _y, 8*factor + _x, 3.0019498*factor + _y);
        path.curveTo(8.213*factor + _x, 3.0019498*factor + _y, 8.42397*factor + _x, 3.0150998*factor + _y, 8.63214*factor + _x, 3.0410697*factor + _y);
        path.lineTo(8.81011*factor + _x, 4.01117*factor + _y);
        path.curveTo(8.98053*factor + _x, 4.9407997*factor + _y, 9.87266*factor + _x, 5.5500298*factor + _y, 10.7967005*factor + _x, 5.38225*factor + _y);
        path.curveTo(10.8877*factor + _x, 5.36572*factor + _y, 10.977501*factor + _x, 5.3417597*factor + _y, 11.0647*factor + _x, 5.31073*factor + _y);
        path.lineTo(12.0014*factor + _x, 4.97726*factor + _y);
        path.curveTo(12.2564*factor + _x, 5.31084*factor + _y, 12.4684*factor + _x, 5.67476*factor + _y, 12.6319*factor + _x, 6.0606403*factor + _y);
        // On the right side this edge stays about one unit inside the outer tooth, which ends near
        // x = 13.6.
        path.lineTo(11.877399*factor + _x, 6.6984005*factor + _y);
        path.curveTo(11.156599*factor + _x, 7.3078704*factor + _y, 11.067499*factor + _x, 8.386491*factor + _y, 11.680699*factor + _x, 9.105551*factor + _y);
        path.curveTo(11.740799*factor + _x, 9.176091*factor + _y, 11.8067*factor + _x, 9.241661*factor + _y, 11.8775*factor + _x, 9.3015*factor + _y);
        path.lineTo(12.6319*factor + _x, 9.93924*factor + _y);
        path.curveTo(12.4684*factor + _x, 10.325101*factor + _y, 12.2564*factor + _x, 10.689*factor + _y, 12.0014*factor + _x, 11.0226*factor + _y);
        path.lineTo(11.0646*factor + _x, 10.6891*factor + _y);
        path.curveTo(10.1797*factor + _x, 10.3742*factor + _y, 9.20128*factor + _x, 10.8317*factor + _y, 8.88231*factor + _x, 11.7205*factor + _y);
        path.curveTo(8.85096*factor + _x, 11.8078*factor + _y, 8.82677*factor + _x, 11.8978*factor + _y, 8.8100395*factor + _x, 11.9890995*factor + _y);
        path.lineTo(8.632139*factor + _x, 12.958799*factor + _y);
        path.curveTo(8.423969*factor + _x, 12.984799*factor + _y, 8.212999*factor + _x, 12.997899*factor + _y, 7.999999*factor + _x, 12.997899*factor + _y);
        path.curveTo(7.786839*factor + _x, 12.997899*factor + _y, 7.575699*factor + _x, 12.984799*factor + _y, 7.367379*factor + _x, 12.958699*factor + _y);
        path.lineTo(7.189939*factor + _x, 11.988999*factor + _y);
        path.curveTo(7.019649*factor + _x, 11.059199*factor + _y, 6.127429*factor + _x, 10.4498*factor + _y, 5.203299*factor + _x, 10.6175995*factor + _y);
        path.curveTo(5.112269*factor + _x, 10.634199*factor + _y, 5.022499*factor + _x, 10.658099*factor + _y, 4.935279*factor + _x, 10.689199*factor + _y);
        path.lineTo(3.9986289*factor + _x, 11.022599*factor + _y);
        path.curveTo(3.743569*factor + _x, 10.688999*factor + _y, 3.5316088*factor + _x, 10.325099*factor + _y, 3.3681388*factor + _x, 9.9392395*factor + _y);
        path.lineTo(4.1225686*factor + _x, 9.301479*factor + _y);
        path.curveTo(4.8434286*factor + _x, 8.692009*factor + _y, 4.9325385*factor + _x, 7.6133895*factor + _y, 4.319329*factor + _x, 6.894329*factor + _y);
        path.curveTo(4.2591686*factor + _x, 6.823779*factor + _y, 4.193319*factor + _x, 6.7582192*factor + _y, 4.1225386*factor + _x, 6.698379*factor + _y);
        path.lineTo(3.3681386*factor + _x, 6.060639*factor + _y);
        path.curveTo(3.5316086*factor + _x, 5.674759*factor + _y, 3.7435684*factor + _x, 5.3108387*factor + _y, 3.9986286*factor + _x, 4.9772587*factor + _y);
        // Without this close and the reversed direction, the band would fill as a solid gear and
        // cover the ring drawn earlier.
        path.closePath();
        // It is filled with the light gray paint set earlier. The ring sits inside the gear's open
        // centre, so neither fill hides the other.
        graphics2D.fill(path);
    }
}
