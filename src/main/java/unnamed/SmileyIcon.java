/*
 * Paints a face glyph as one filled vector path whose coordinates are written for a 49 by 46
 * design box and scaled to the size fixed at construction. The two size getters report that size
 * back to Swing layout. Each paint builds the path from scratch: an outer ring, two small discs
 * and a curved band. It then fills the path in a single call, so the default non-zero winding rule
 * decides which enclosed areas are solid.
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
 * Vector-drawn face glyph, scaled to the requested icon size.
 */
public final class SmileyIcon implements Icon {
	/**
	 * Both offsets start at zero and no shown code changes them, so painting starts exactly at the
	 * x and y the caller passes.
	 */
	private int prefWidth, prefHeight, offsetX, offsetY;
	
	/**
	 * Defaults to a 46 by 46 icon.
	 */
	public SmileyIcon() {
		this(46,46);
	}
	
	/**
	 * Sizes are stored unchecked; a zero width or height makes the paint scale zero, and the whole
	 * glyph collapses to the paint origin.
	 */
	public SmileyIcon(final int width, final int height) {
		prefWidth = width;
		prefHeight = height;
		offsetX = 0;
		offsetY = 0;
	}
	
	@Override
	public final int getIconHeight()
	{
		return prefHeight;
	}
	
	@Override
	public final int getIconWidth()
	{
		return prefWidth;
	}
	
	@Override
	public final void paintIcon(final Component c, final Graphics g, final int x, final int y) {
		// Uses one uniform factor so the glyph never stretches, picking the smaller of the two
		// ratios. For the default 46 by 46 this is min(46/49, 46/46), about 0.939, which puts the
		// rightmost design coordinate 48 at about 45.1 pixels.
		final double scale = Math.min((double)prefWidth / (double)49, (double)prefHeight / (double)46);
		final int scaleOffsetX = x + offsetX;
		final int scaleOffsetY = y + offsetY;
		// The cast below assumes a Graphics2D; any other Graphics type throws ClassCastException.
		// The hints are set on the caller's graphics object and stay there after painting.
		final Graphics2D g2d;

		// Set display hints and rendering keys on graphics object
		(g2d = (Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

		final GeneralPath glyphPath;

		(glyphPath = new GeneralPath()).moveTo(scaleOffsetX + (25.0 * scale), scaleOffsetY + (2.0 * scale));
			// Outer circle of radius 23 centred at design point (25,25), traced from the top
			// through left, bottom and right. The last two curves end at the start point through a
			// very short closing segment.
			glyphPath.curveTo(scaleOffsetX + (12.308633 * scale), scaleOffsetY + (2.0 * scale), scaleOffsetX + (2.0 * scale), scaleOffsetY + (12.308633 * scale), scaleOffsetX + (2.0 * scale), scaleOffsetY + (25.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (2.0 * scale), scaleOffsetY + (37.69137 * scale), scaleOffsetX + (12.308633 * scale), scaleOffsetY + (48.0 * scale), scaleOffsetX + (25.0 * scale), scaleOffsetY + (48.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (37.69137 * scale), scaleOffsetY + (48.0 * scale), scaleOffsetX + (48.0 * scale), scaleOffsetY + (37.69137 * scale), scaleOffsetX + (48.0 * scale), scaleOffsetY + (25.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (48.0 * scale), scaleOffsetY + (12.362796 * scale), scaleOffsetX + (37.775013 * scale), scaleOffsetY + (2.103094 * scale), scaleOffsetX + (25.158203 * scale), scaleOffsetY + (2.015625 * scale));
			glyphPath.curveTo(scaleOffsetX + (25.105967 * scale), scaleOffsetY + (2.006227 * scale), scaleOffsetX + (25.053066 * scale), scaleOffsetY + (2.0010023 * scale), scaleOffsetX + (25.0 * scale), scaleOffsetY + (2.0 * scale));
			glyphPath.closePath();
			// Inner circle of radius 21 traced in the opposite direction from the outer one. Under
			// the non-zero winding rule the area inside it sums to zero and stays empty, leaving a
			// ring two units wide.
			glyphPath.moveTo(scaleOffsetX + (25.0 * scale), scaleOffsetY + (4.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (36.610634 * scale), scaleOffsetY + (4.0 * scale), scaleOffsetX + (46.0 * scale), scaleOffsetY + (13.389367 * scale), scaleOffsetX + (46.0 * scale), scaleOffsetY + (25.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (46.0 * scale), scaleOffsetY + (36.610634 * scale), scaleOffsetX + (36.610634 * scale), scaleOffsetY + (46.0 * scale), scaleOffsetX + (25.0 * scale), scaleOffsetY + (46.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (13.389367 * scale), scaleOffsetY + (46.0 * scale), scaleOffsetX + (4.0 * scale), scaleOffsetY + (36.610634 * scale), scaleOffsetX + (4.0 * scale), scaleOffsetY + (25.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (4.0 * scale), scaleOffsetY + (13.389367 * scale), scaleOffsetX + (13.389367 * scale), scaleOffsetY + (4.0 * scale), scaleOffsetX + (25.0 * scale), scaleOffsetY + (4.0 * scale));
			glyphPath.closePath();
			// Disc of radius 3 centred at (17,21), traced in the same direction as the outer
			// circle. Its interior gets a non-zero winding count again and is filled inside the
			// empty middle.
			glyphPath.moveTo(scaleOffsetX + (17.0 * scale), scaleOffsetY + (18.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (15.343145 * scale), scaleOffsetY + (18.0 * scale), scaleOffsetX + (14.0 * scale), scaleOffsetY + (19.343145 * scale), scaleOffsetX + (14.0 * scale), scaleOffsetY + (21.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (14.0 * scale), scaleOffsetY + (22.656855 * scale), scaleOffsetX + (15.343145 * scale), scaleOffsetY + (24.0 * scale), scaleOffsetX + (17.0 * scale), scaleOffsetY + (24.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (18.656855 * scale), scaleOffsetY + (24.0 * scale), scaleOffsetX + (20.0 * scale), scaleOffsetY + (22.656855 * scale), scaleOffsetX + (20.0 * scale), scaleOffsetY + (21.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (20.0 * scale), scaleOffsetY + (19.343145 * scale), scaleOffsetX + (18.656855 * scale), scaleOffsetY + (18.0 * scale), scaleOffsetX + (17.0 * scale), scaleOffsetY + (18.0 * scale));
			glyphPath.closePath();
			// Matching disc of radius 3 centred at (33,21).
			glyphPath.moveTo(scaleOffsetX + (33.0 * scale), scaleOffsetY + (18.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (31.343145 * scale), scaleOffsetY + (18.0 * scale), scaleOffsetX + (30.0 * scale), scaleOffsetY + (19.343145 * scale), scaleOffsetX + (30.0 * scale), scaleOffsetY + (21.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (30.0 * scale), scaleOffsetY + (22.656855 * scale), scaleOffsetX + (31.343145 * scale), scaleOffsetY + (24.0 * scale), scaleOffsetX + (33.0 * scale), scaleOffsetY + (24.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (34.656853 * scale), scaleOffsetY + (24.0 * scale), scaleOffsetX + (36.0 * scale), scaleOffsetY + (22.656855 * scale), scaleOffsetX + (36.0 * scale), scaleOffsetY + (21.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (36.0 * scale), scaleOffsetY + (19.343145 * scale), scaleOffsetX + (34.656853 * scale), scaleOffsetY + (18.0 * scale), scaleOffsetX + (33.0 * scale), scaleOffsetY + (18.0 * scale));
			glyphPath.closePath();
			// Closed band about two units thick: an upper arc runs left from (25,29) to a rounded
			// end near (14,34). A lower arc runs back through (25,31) to a rounded end near
			// (36,34), and the shape then returns along the upper arc. Its direction matches the
			// discs, so it fills too.
			glyphPath.moveTo(scaleOffsetX + (25.0 * scale), scaleOffsetY + (29.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (18.555555 * scale), scaleOffsetY + (29.0 * scale), scaleOffsetX + (14.292969 * scale), scaleOffsetY + (33.29297 * scale), scaleOffsetX + (14.292969 * scale), scaleOffsetY + (33.29297 * scale));
			glyphPath.curveTo(scaleOffsetX + (14.031735 * scale), scaleOffsetY + (33.543785 * scale), scaleOffsetX + (13.926505 * scale), scaleOffsetY + (33.916233 * scale), scaleOffsetX + (14.017863 * scale), scaleOffsetY + (34.26667 * scale));
			glyphPath.curveTo(scaleOffsetX + (14.109221 * scale), scaleOffsetY + (34.61711 * scale), scaleOffsetX + (14.382891 * scale), scaleOffsetY + (34.890778 * scale), scaleOffsetX + (14.733328 * scale), scaleOffsetY + (34.982136 * scale));
			glyphPath.curveTo(scaleOffsetX + (15.083766 * scale), scaleOffsetY + (35.073494 * scale), scaleOffsetX + (15.456213 * scale), scaleOffsetY + (34.968266 * scale), scaleOffsetX + (15.707031 * scale), scaleOffsetY + (34.70703 * scale));
			glyphPath.curveTo(scaleOffsetX + (15.707031 * scale), scaleOffsetY + (34.70703 * scale), scaleOffsetX + (19.444445 * scale), scaleOffsetY + (31.0 * scale), scaleOffsetX + (25.0 * scale), scaleOffsetY + (31.0 * scale));
			glyphPath.curveTo(scaleOffsetX + (30.555555 * scale), scaleOffsetY + (31.0 * scale), scaleOffsetX + (34.29297 * scale), scaleOffsetY + (34.70703 * scale), scaleOffsetX + (34.29297 * scale), scaleOffsetY + (34.70703 * scale));
			glyphPath.curveTo(scaleOffsetX + (34.543785 * scale), scaleOffsetY + (34.968266 * scale), scaleOffsetX + (34.916233 * scale), scaleOffsetY + (35.073494 * scale), scaleOffsetX + (35.26667 * scale), scaleOffsetY + (34.982136 * scale));
			glyphPath.curveTo(scaleOffsetX + (35.61711 * scale), scaleOffsetY + (34.890778 * scale), scaleOffsetX + (35.890778 * scale), scaleOffsetY + (34.61711 * scale), scaleOffsetX + (35.982136 * scale), scaleOffsetY + (34.26667 * scale));
			glyphPath.curveTo(scaleOffsetX + (36.073494 * scale), scaleOffsetY + (33.916233 * scale), scaleOffsetX + (35.968266 * scale), scaleOffsetY + (33.543785 * scale), scaleOffsetX + (35.70703 * scale), scaleOffsetY + (33.29297 * scale));
			glyphPath.curveTo(scaleOffsetX + (35.70703 * scale), scaleOffsetY + (33.29297 * scale), scaleOffsetX + (31.444445 * scale), scaleOffsetY + (29.0 * scale), scaleOffsetX + (25.0 * scale), scaleOffsetY + (29.0 * scale));
			glyphPath.closePath();
		// The fill colour is passed through ThemeColors2.adaptColor before use rather than painted
		// directly.
		g2d.setPaint(ThemeColors2.adaptColor(new Color(0x212121)));
		// One fill over all subpaths lets the winding rule cut the ring's hole while keeping the
		// shapes inside it solid; filling each subpath separately would paint the whole outer
		// disc.
		g2d.fill(glyphPath);
	}	 // end paintIcon method
}
