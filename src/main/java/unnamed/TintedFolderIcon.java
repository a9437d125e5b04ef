/*
 * Paints a folder outline as a Swing Icon, using ThemeColors2.adaptColor applied to a fixed base
 * colour. The shape is one path in a 16 by 14 design space, made of three subpaths: the outer
 * outline, plus two inner outlines that cut away the body and the tab. Height is always 14, while
 * width and drawing offset come from the constructor. paintIcon shifts the given position by the
 * offset before building the scaled path.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public final class TintedFolderIcon implements Icon {
	
	private int width, height, offsetX, offsetY;
	
	public TintedFolderIcon() {
		// By default the icon is 16 wide with no offset, so the scale is 1.
		this(16, 0, 0);
	}
	
	public TintedFolderIcon(int width, int offsetX, int offsetY) {
		this.width = width;
		// Height ignores the width argument, so the vertical ratio used for scaling is always 1.
		this.height = 14;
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
		// Since height / 14.0 is 1, the scale never exceeds 1. Width 32 gives min(2, 1) = 1, and
		// width 8 gives min(0.5, 1) = 0.5. Path coordinates span 2 to 18 across and 3 to 17 down,
		// so at scale 1 the shape starts 2 units right of and 3 below the given point.
		double scale = Math.min(width / 16.0, height / 14.0);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		
		// Offsets are added in whole pixels and are not multiplied by the scale.
		x += offsetX;
		y += offsetY;
		
		// The colour is fetched on every paint, so the value adaptColor returns at that moment is
		// the one used.
		Paint paint = ThemeColors2.adaptColor(new Color(2171169));
		GeneralPath p0 = new GeneralPath();
		p0.moveTo(x + scale * 7.1666665, y + scale * 3);
		p0.curveTo(x + scale * 7.437129, y + scale * 3, x + scale * 7.7015123, y + scale * 3.073102, x + scale * 7.932384, y + scale * 3.2101622);
		p0.lineTo(x + scale * 8.066667, y + scale * 3.3000002);
		p0.lineTo(x + scale * 9.667, y + scale * 4.5);
		p0.lineTo(x + scale * 15.5, y + scale * 4.5);
		p0.curveTo(x + scale * 16.770254, y + scale * 4.5, x + scale * 17.81924, y + scale * 5.4473653, x + scale * 17.978949, y + scale * 6.6740875);
		p0.lineTo(x + scale * 17.994682, y + scale * 6.835624);
		p0.lineTo(x + scale * 18, y + scale * 7);
		p0.lineTo(x + scale * 18, y + scale * 14.5);
		p0.curveTo(x + scale * 18, y + scale * 15.825483, x + scale * 16.968464, y + scale * 16.910038, x + scale * 15.664375, y + scale * 16.994682);
		p0.lineTo(x + scale * 15.5, y + scale * 17);
		p0.lineTo(x + scale * 4.5, y + scale * 17);
		p0.curveTo(x + scale * 3.1745167, y + scale * 17, x + scale * 2.0899613, y + scale * 15.968464, x + scale * 2.0053177, y + scale * 14.664375);
		p0.lineTo(x + scale * 2, y + scale * 14.5);
		p0.lineTo(x + scale * 2, y + scale * 5.5);
		p0.curveTo(x + scale * 2, y + scale * 4.1745167, x + scale * 3.031536, y + scale * 3.0899613, x + scale * 4.335624, y + scale * 3.0053177);
		p0.lineTo(x + scale * 4.5, y + scale * 3);
		p0.closePath();
		// This subpath runs opposite to the outer outline. Under the default non-zero winding rule
		// it becomes a hole, leaving only a border around the folder body.
		p0.moveTo(x + scale * 8.157633, y + scale * 7.034489);
		p0.curveTo(x + scale * 7.9099083, y + scale * 7.2945967, x + scale * 7.5783777, y + scale * 7.4559226, x + scale * 7.2243547, y + scale * 7.49219);
		p0.lineTo(x + scale * 7.071432, y + scale * 7.4999995);
		p0.lineTo(x + scale * 3, y + scale * 7.4989996);
		p0.lineTo(x + scale * 3, y + scale * 14.5);
		p0.curveTo(x + scale * 3, y + scale * 15.279696, x + scale * 3.5948882, y + scale * 15.920448, x + scale * 4.3555403, y + scale * 15.993134);
		p0.lineTo(x + scale * 4.5000005, y + scale * 16);
		p0.lineTo(x + scale * 15.5, y + scale * 16);
		p0.curveTo(x + scale * 16.279696, y + scale * 16, x + scale * 16.920448, y + scale * 15.405112, x + scale * 16.993134, y + scale * 14.64446);
		p0.lineTo(x + scale * 17, y + scale * 14.5);
		p0.lineTo(x + scale * 17, y + scale * 7);
		p0.curveTo(x + scale * 17, y + scale * 6.220304, x + scale * 16.405111, y + scale * 5.579551, x + scale * 15.64446, y + scale * 5.5068665);
		p0.lineTo(x + scale * 15.5, y + scale * 5.5);
		p0.lineTo(x + scale * 9.617001, y + scale * 5.5);
		p0.closePath();
		// This subpath also runs opposite to the outer outline and hollows the tab. The strip
		// between its bottom edge and the top of the body hole stays filled, forming the line
		// under the tab.
		p0.moveTo(x + scale * 7.166667, y + scale * 3.9999998);
		p0.lineTo(x + scale * 4.5, y + scale * 3.9999998);
		p0.curveTo(x + scale * 3.720304, y + scale * 3.9999998, x + scale * 3.0795512, y + scale * 4.5948877, x + scale * 3.0068665, y + scale * 5.35554);
		p0.lineTo(x + scale * 2.9999998, y + scale * 5.5);
		p0.lineTo(x + scale * 2.9999998, y + scale * 6.499);
		p0.lineTo(x + scale * 7.071432, y + scale * 6.5);
		p0.curveTo(x + scale * 7.180902, y + scale * 6.5, x + scale * 7.2865453, y + scale * 6.464108, x + scale * 7.3727417, y + scale * 6.3990173);
		p0.lineTo(x + scale * 7.433499, y + scale * 6.3448296);
		p0.lineTo(x + scale * 8.694, y + scale * 5.021);
		p0.lineTo(x + scale * 7.466667, y + scale * 4.1);
		p0.curveTo(x + scale * 7.4017563, y + scale * 4.0513167, x + scale * 7.326316, y + scale * 4.019408, x + scale * 7.247012, y + scale * 4.006497);
		p0.closePath();
		g2.setPaint(paint);
		g2.fill(p0);
	}
}
