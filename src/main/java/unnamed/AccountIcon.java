/*
 * Paints a Swing icon as one filled vector shape made of three closed subpaths, with every design
 * coordinate multiplied by a single scale factor and then shifted by pixel offsets. The
 * constructors fix the size and offset, the two getters report that size to Swing, and paintIcon
 * reads those four fields to compute the scale, set rendering hints, build the path and fill it.
 * No field changes after construction, so repeated paints of one instance give the same result.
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
 * Vector-drawn icon, 16x12 px by default.
 */
public final class AccountIcon implements Icon {

    /**
     * Reported to Swing as the icon width; paintIcon also divides it by 16 to get the horizontal
     * scale.
     */
    private int width;
    private int height;
    /**
     * Pixel shift added after scaling, so it moves the shape inside the icon box without being
     * scaled itself.
     */
    private int offsetX;
    private int offsetY;

    /**
     * The default 16x12 size makes both scale factors exactly 1.0, so the path is drawn at its
     * design coordinates.
     */
    public AccountIcon() {
        this(16, 12, 0, 0);
    }

    public AccountIcon(int width, int height, int offsetX, int offsetY) {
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
    public final void paintIcon(Component c, Graphics g, int x, int y) {
        // origin size for this icon is 16x12 px
        double scaleX = width / 16.0;
        double scaleY = height / 12.0;
        // Taking the smaller factor scales both axes by the same amount, so the shape is never
        // stretched. For example, width 32 and height 12 give scaleX 2.0 and scaleY 1.0, so scale
        // is 1.0 and the extra width stays empty.
        double scale = Math.min(scaleX, scaleY);

        // The cast throws ClassCastException if the supplied Graphics is not a Graphics2D.
        Graphics2D g2d = (Graphics2D) g;
        // These hints are set directly on the caller's Graphics and are not reset, so they stay in
        // effect for whatever that object draws next.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                           RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                           RenderingHints.VALUE_STROKE_PURE);

        // Each point is computed as scale times the design coordinate plus these sums. For
        // example, with scale 2.0, x 10 and offsetX 1, design x 11.0 lands at 22 + 11 = 33.
        int offsetGx = x + offsetX;
        int offsetGy = y + offsetY;

        GeneralPath gp = new GeneralPath();
        // First subpath: the outer outline. Traced in screen coordinates, it runs right along the
        // top, down the right side, left along the bottom and back up the left side.
        gp.moveTo(scale*11.0+offsetGx,scale*7.0+offsetGy);
        gp.curveTo(scale*13.464565+offsetGx,scale*7.0+offsetGy,scale*14.862671+offsetGx,scale*8.5736+offsetGy,scale*15.066006+offsetGx,scale*10.47399+offsetGy);
        gp.lineTo(scale*15.128205+offsetGx,scale*10.473989+offsetGy);
        gp.curveTo(scale*16.714254+offsetGx,scale*10.473989+offsetGy,scale*18.0+offsetGx,scale*11.711028+offsetGy,scale*18.0+offsetGx,scale*13.236994+offsetGy);
        gp.curveTo(scale*18.0+offsetGx,scale*14.7629595+offsetGy,scale*16.714254+offsetGx,scale*16.0+offsetGy,scale*15.128205+offsetGx,scale*16.0+offsetGy);
        gp.lineTo(scale*6.8717947+offsetGx,scale*16.0+offsetGy);
        gp.curveTo(scale*5.285746+offsetGx,scale*16.0+offsetGy,scale*3.9999998+offsetGx,scale*14.76296+offsetGy,scale*3.9999998+offsetGx,scale*13.236994+offsetGy);
        gp.curveTo(scale*3.9999998+offsetGx,scale*11.711027+offsetGy,scale*5.285746+offsetGx,scale*10.473988+offsetGy,scale*6.871812+offsetGx,scale*10.473988+offsetGy);
        gp.lineTo(scale*6.9339943+offsetGx,scale*10.4739895+offsetGy);
        gp.curveTo(scale*7.138512+offsetGx,scale*8.561109+offsetGy,scale*8.535435+offsetGx,scale*6.999999+offsetGy,scale*11.0+offsetGx,scale*6.999999+offsetGy);
        gp.closePath();
        // Second subpath, lying inside the first and traced the opposite way: left along the top,
        // down the left side and right along the bottom. Under GeneralPath's default non-zero
        // winding rule, this cut leaves only a band between the two outlines filled.
        gp.moveTo(scale*11.0+offsetGx,scale*8.0+offsetGy);
        gp.curveTo(scale*9.350563+offsetGx,scale*8.0+offsetGy,scale*7.912896+offsetGx,scale*9.270298+offsetGy,scale*7.912896+offsetGx,scale*11.024947+offsetGy);
        gp.curveTo(scale*7.912896+offsetGx,scale*11.302968+offsetGy,scale*7.65891+offsetGx,scale*11.521129+offsetGy,scale*7.368084+offsetGx,scale*11.521119+offsetGy);
        gp.lineTo(scale*6.8181815+offsetGx,scale*11.521102+offsetGy);
        gp.curveTo(scale*5.8140273+offsetGx,scale*11.521102+offsetGy,scale*4.9999995+offsetGx,scale*12.29988+offsetGy,scale*4.9999995+offsetGx,scale*13.2605505+offsetGy);
        gp.curveTo(scale*4.9999995+offsetGx,scale*14.221222+offsetGy,scale*5.8140273+offsetGx,scale*14.999999+offsetGy,scale*6.8181815+offsetGx,scale*14.999999+offsetGy);
        gp.lineTo(scale*15.181818+offsetGx,scale*14.999999+offsetGy);
        gp.curveTo(scale*16.185972+offsetGx,scale*14.999999+offsetGy,scale*17.0+offsetGx,scale*14.221221+offsetGy,scale*17.0+offsetGx,scale*13.2605505+offsetGy);
        gp.curveTo(scale*17.0+offsetGx,scale*12.299879+offsetGy,scale*16.185972+offsetGx,scale*11.521102+offsetGy,scale*15.181836+offsetGx,scale*11.521102+offsetGy);
        gp.lineTo(scale*14.631916+offsetGx,scale*11.521119+offsetGy);
        gp.curveTo(scale*14.34109+offsetGx,scale*11.521129+offsetGy,scale*14.087104+offsetGx,scale*11.302968+offsetGy,scale*14.087104+offsetGx,scale*11.024947+offsetGy);
        gp.curveTo(scale*14.087104+offsetGx,scale*9.247789+offsetGy,scale*12.649437+offsetGx,scale*8.0+offsetGy,scale*11.0+offsetGx,scale*8.0+offsetGy);
        gp.closePath();
        // Third subpath: a separate closed shape to the upper left. Its edge near design point
        // (11, 6) bends close to the top of the first outline.
        gp.moveTo(scale*8.391902+offsetGx,scale*4.0+offsetGy);
        gp.curveTo(scale*9.848448+offsetGx,scale*4.0+offsetGy,scale*11.117788+offsetGx,scale*4.8280797+offsetGy,scale*11.744893+offsetGx,scale*6.0448956+offsetGy);
        gp.curveTo(scale*11.504385+offsetGx,scale*6.0150867+offsetGy,scale*11.255888+offsetGx,scale*6.0+offsetGy,scale*11.0+offsetGx,scale*6.0+offsetGy);
        gp.curveTo(scale*10.816585+offsetGx,scale*6.0+offsetGy,scale*10.636992+offsetGx,scale*6.007693+offsetGy,scale*10.461436+offsetGx,scale*6.0227914+offsetGy);
        gp.curveTo(scale*9.971959+offsetGx,scale*5.3964915+offsetGy,scale*9.213608+offsetGx,scale*5.0+offsetGy,scale*8.375+offsetGx,scale*5.0+offsetGy);
        gp.curveTo(scale*7.079382+offsetGx,scale*5.0+offsetGy,scale*5.9753323+offsetGx,scale*5.9463882+offsetGy,scale*5.754175+offsetGx,scale*7.2249966+offsetGy);
        gp.lineTo(scale*5.717843+offsetGx,scale*7.435049+offsetGy);
        gp.curveTo(scale*5.6349196+offsetGx,scale*7.914468+offsetGy,scale*5.218979+offsetGx,scale*8.264629+offsetGy,scale*4.7324414+offsetGx,scale*8.264613+offsetGy);
        gp.lineTo(scale*4.4736357+offsetGx,scale*8.264605+offsetGy);
        gp.curveTo(scale*3.659763+offsetGx,scale*8.264605+offsetGy,scale*2.9999998+offsetGx,scale*8.932907+offsetGy,scale*2.9999998+offsetGx,scale*9.757302+offsetGy);
        gp.curveTo(scale*2.9999998+offsetGx,scale*10.326794+offsetGy,scale*3.3148406+offsetGx,scale*10.821797+offsetGy,scale*3.7778285+offsetGx,scale*11.073462+offsetGy);
        gp.curveTo(scale*3.5640788+offsetGx,scale*11.345182+offsetGy,scale*3.3876598+offsetGx,scale*11.6488285+offsetGy,scale*3.257325+offsetGx,scale*11.975396+offsetGy);
        gp.curveTo(scale*2.5032375+offsetGx,scale*11.515147+offsetGy,scale*1.9999999+offsetGx,scale*10.684504+offsetGy,scale*1.9999999+offsetGx,scale*9.736322+offsetGy);
        gp.curveTo(scale*1.9999999+offsetGx,scale*8.343759+offsetGy,scale*3.085477+offsetGx,scale*7.204721+offsetGy,scale*4.4564934+offsetGx,scale*7.1191626+offsetGy);
        gp.lineTo(scale*4.6791153+offsetGx,scale*7.114005+offsetGy);
        gp.curveTo(scale*4.990073+offsetGx,scale*5.33919+offsetGy,scale*6.539612+offsetGx,scale*3.9999995+offsetGy,scale*8.391902+offsetGx,scale*3.9999995+offsetGy);
        gp.closePath();
        // The fixed 0x212121 colour goes through ThemeColors2.adaptColor before use, so the colour
        // actually painted is whatever that method returns.
        g2d.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
        // A single fill draws all three subpaths together, so the winding of each subpath decides
        // which areas end up painted.
        g2d.fill(gp);
    }
}
