/*
 * A rounded label tile whose look is prebuilt into cached images: rebuildImages draws a
 * radial-gradient background plus a strip twice the tile's height, whose upper half holds the
 * subtitle and icon over transparency and whose lower half holds a second gradient with a map
 * image, journal badges or wrapped body text. paintComponent draws the background, then a
 * tile-sized window of the strip chosen by shimmerOffset, then the title and hover outline, all
 * clipped to a rounded rectangle. Resize, hover and UI-change events rebuild the images before
 * repainting. Animated tiles wait on a java.util.Timer, then start a Swing timer whose ticks drive
 * the shimmer.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;
import java.io.IOException;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.Hashtable;
import java.util.Random;
import java.util.Timer;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A rounded tile panel with a shimmer gradient and support for image icons
 * or journal status indicators.
 */
public final class ShimmerTile extends JLabel {
	
	/**
	 * Delay in milliseconds of the repeating Swing timer created in runShimmerTimer.
	 */
	private final int minStep = 1;
	/**
	 * Images are rebuilt only when both width and height exceed this many pixels.
	 */
	private final int minSize = 10;
	/**
	 * The gradient center sits at one quarter of the width and of the height, toward the top-left
	 * corner.
	 */
	private final int gradientDivisor = 4;
	
	/**
	 * Gap in pixels between the top of the strip's lower half and the first line of body text.
	 */
	private final int textTopMargin = 6;
	private final int shadowOffset = 30;
	private final int alphaLevel = 175;
	/**
	 * Width and height in pixels of each journal badge; the spacing between badge origins is this
	 * plus 20.
	 */
	private final int journalIconSize = 50;

	/**
	 * Drawn centered near the bottom edge on every paint; the values "Maps" and "Journal" also
	 * choose which extra content rebuildImages draws.
	 */
	final String title;
	
	private final String subtitle;
	private final String body;
	
	/**
	 * When the title is "Journal", rebuildImages reads entries 0 to 2, so at least three values
	 * must be set before the tile is first rebuilt at a usable size.
	 */
	String[] journalStats;
	
	public static final Color accentBlue = new Color(38, 117, 191);
	
	/**
	 * Returned by resolveBaseColor in place of accentBlue when the UI looks dark.
	 */
	private static Color darkAccent = new Color(38, 78, 125);
	
	/**
	 * Null only while the JLabel superclass constructor runs updateUI, which is why updateUI
	 * checks it.
	 */
	private final Color baseColor;
	
	/**
	 * The first four are recomputed from the resolved base color on UI changes; the fixed ones and
	 * hoverOverlay are set once in the constructor and do not follow the theme.
	 */
	private Color bgColor,
		  	    highlightColor,
		  	    midColor,
		  	    brightColor,
		  	    fixedBase,
		  	    fixedHighlight,
			    fixedMid,
			    fixedBright,
			    hoverOverlay;
	private Color journalIconColor;
	
	/**
	 * Chooses between a fixed 4-second first delay and a random one in startAnimation.
	 */
	private boolean useFixedDelay = false;
	
	private BufferedImage normalGradient = null;
	/**
	 * Gradient from the fixed colors, copied into the lower half of shimmerStrip.
	 */
	private BufferedImage altGradient = null;
	/**
	 * Twice the tile's height; paintComponent shows a tile-sized window of it starting at
	 * shimmerOffset. While it is null, paintComponent draws nothing at all.
	 */
	private BufferedImage shimmerStrip = null;
	
	/**
	 * Size of the images at the last rebuild; paintComponent overwrites these with the current
	 * size.
	 */
	private int cachedWidth = 0;
	        int cachedHeight = 0;
	         /**
	          * First strip row shown by paintComponent, capped at cachedHeight: 0 shows the upper
	          * half over the background, cachedHeight shows the lower half entirely.
	          */
	         int shimmerOffset = 0;
	         int shimmerDirection = 1;

	    /**
	     * Created on the first scheduling call and used only for the delayed start.
	     */
	    Timer animationTimer = null;
	/**
	 * Created once by runShimmerTimer and restarted on later calls instead of replaced.
	 */
	javax.swing.Timer repaintTimer = null;
	
	/**
	 * Set by startAnimation so repeated calls don't queue a second delayed start.
	 */
	boolean scheduled = false;
	private boolean animated = false;
	    /**
	     * Set by HoverListener; swaps both gradient pairs to the brighter colors and adds the
	     * outline.
	     */
	    boolean hovered = false;
	
	/**
	 * Only created for animated tiles, the only case in which startAnimation draws from it.
	 */
	Random random = null;
	
	/**
	 * Loaded only for a title of "Maps"; stays null if reading fails, and rebuildImages then skips
	 * it.
	 */
	private BufferedImage mapRouteImage = null;

	private Font titleFont = null;
	private Font bodyFont = null;
	
	
	/**
	 * Fields are assigned before computeGradientColors runs, since it reads baseColor; the
	 * listeners and an animated start come last, once every value they use is set.
	 */
	public ShimmerTile(final String title, final String subtitle,
				  final String body, final Color baseColor,
				  final boolean animated, final boolean useFixedDelay) {
		
		this.title = title;
		this.subtitle = subtitle;
		this.body = body;
		
		this.animated = animated;
		this.baseColor = baseColor;
		
		this.useFixedDelay = useFixedDelay;
		
		titleFont = new Font("Helvetica Neue", Font.BOLD, 16);
		bodyFont = new Font("Helvetica Neue", Font.PLAIN, 14);
		
		computeGradientColors();
		
		// Setup fixed colors.
		Color base = new Color(61, 73, 84);
		fixedBase = new Color(base.getRed(), base.getGreen(), base.getBlue());
		// Each channel is scaled and capped at 255; for the fixed base 61,73,84 the factor 1.3
		// gives 79,94,109, and 1.15 and 1.45 below give 70,83,96 and 88,105,121.
		fixedHighlight = new Color(Math.min((int)(base.getRed() * 1.3), 255),
								   Math.min((int)(base.getGreen() * 1.3), 255),
								   Math.min((int)(base.getBlue() * 1.3), 255));
		fixedMid = new Color(Math.min((int)(base.getRed() * 1.15), 255),
							 Math.min((int)(base.getGreen() * 1.15), 255),
							 Math.min((int)(base.getBlue() * 1.15), 255));
		fixedBright = new Color(Math.min((int)(base.getRed() * 1.45), 255),
								Math.min((int)(base.getGreen() * 1.45), 255),
								Math.min((int)(base.getBlue() * 1.45), 255));
		// White at alpha 175 of 255, used for the hover outline.
		hoverOverlay = new Color(255, 255, 255, alphaLevel);
		
		journalIconColor = new Color(242, 242, 242);
		
		if (this.title.equals("Maps")) {
			try {
				// The read error is swallowed, leaving mapRouteImage null.
				mapRouteImage = ImageIO.read(getClass().getResource("/images/controlPanel/smallMapRouteImage.png"));
			} catch (IOException ex) { }
		}
		
		this.setFont(bodyFont);
		
		// Maximum and preferred sizes of Short.MAX_VALUE let size-respecting layouts stretch the
		// tile to fill its space, while the minimum keeps it at least 40 by 40.
		this.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
		this.setMinimumSize(new Dimension(40, 40));
		this.setPreferredSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
		
		this.setHorizontalAlignment(SwingConstants.CENTER);
		this.setVerticalAlignment(SwingConstants.TOP);
		this.setIconTextGap(0);
		
		// One rebuild task instance is shared by all resize events.
		final ResizeRebuildTask resizeRebuildTask = new ResizeRebuildTask(this);
		addComponentListener(new ResizeListener(this, resizeRebuildTask));
		addMouseListener(new HoverListener(this));
		
		// The random source must exist before startAnimation, which draws the delay from it.
		if (animated) {
			random = new Random();
			startAnimation();
		}
	}
	
	/*
	 * Method belonging to JComponent that, when the UI is changed,
	 * also updates the colors of this tile.
	 */
	@Override
	public final void updateUI() {
		super.updateUI();
		// JLabel's constructor calls updateUI before this class's fields are set, so baseColor is
		// still null then and the color work is skipped.
		if (baseColor != null) {
			computeGradientColors();
			// The rebuild is queued rather than run here so it happens later on the event thread,
			// after the look-and-feel change has finished.
			SwingUtilities.invokeLater(new RebuildTask(this));
		}
	}
	
	/**
	 * Resolves the actual base color, overriding accentBlue with a darker
	 * variant when the UI is in dark mode.
	 *
	 * @return The base color to use.
	 */
	private Color resolveBaseColor() {
		// Only the accentBlue value is swapped; any other base color passes through unchanged, as
		// does accentBlue when the text field background is missing or not judged dark.
		if (accentBlue.equals(baseColor)) {
			Color textFieldBg = UIManager.getColor("TextField.background");
			if (textFieldBg != null && ThemeColors.isDark(textFieldBg)) {
				return darkAccent;
			}
		}
		return baseColor;
	}
	
	/**
	 * Derives the gradient colors from the resolved base color.
	 */
	private void computeGradientColors() {
		// Same 1.3 and 1.45 factors as the fixed colors but 1.2 for the middle tone; each channel
		// is capped at 255, so a channel of 200 becomes 255 under 1.45, not 290.
		Color base = resolveBaseColor();
		bgColor = new Color(base.getRed(), base.getGreen(), base.getBlue());
		highlightColor = new Color(Math.min((int)(base.getRed() * 1.3), 255),
								   Math.min((int)(base.getGreen() * 1.3), 255),
								   Math.min((int)(base.getBlue() * 1.3), 255));
		midColor = new Color(Math.min((int)(base.getRed() * 1.2), 255),
							 Math.min((int)(base.getGreen() * 1.2), 255),
							 Math.min((int)(base.getBlue() * 1.2), 255));
		brightColor = new Color(Math.min((int)(base.getRed() * 1.45), 255),
								Math.min((int)(base.getGreen() * 1.45), 255),
								Math.min((int)(base.getBlue() * 1.45), 255));
	}
	
	/**
	 * Starts the shimmer animation.
	 */
	public final void startAnimation() {
		// Does nothing for non-animated tiles or once a start is already scheduled.
		if (animated && !scheduled) {
			scheduled = true;
			if (animationTimer == null) {
				animationTimer = new Timer();
			}
			if (useFixedDelay) {
				animationTimer.schedule(new InitialAnimationTask(this), 4000);
			} else {
				// nextInt(31) gives 0 to 30, so the first shimmer waits 6 to 36 seconds; a draw of
				// 12 gives 18000 ms.
				animationTimer.schedule(new RandomDelayAnimationTask(this),
									    1000 * (random.nextInt(31) + 6));
			}
		}
	}
	
	/**
	 * Rebuilds the gradient bitmaps in order to optimize
	 * the process of animation.
	 */
	final void rebuildImages() {
		final int minimum = minSize;
		
		// At 10 pixels or less in either direction nothing is rebuilt, and the previous images, or
		// null, stay in place.
		if (getWidth() > minimum && getHeight() > minimum) {
			cachedWidth = getWidth();
			cachedHeight = getHeight();
			
			normalGradient = new BufferedImage(cachedWidth, cachedHeight, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2D = normalGradient.createGraphics();
			g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
			
			// For a 200 by 120 tile the center is (50, 30) and the radius 200, so even the far
			// corner, about 175 pixels away, stays short of the end color.
			final Point center = new Point(cachedWidth / gradientDivisor,
										   cachedHeight / gradientDivisor);
			final float maxRadius = Math.max(cachedWidth, cachedHeight);
			final float[] fractions = { 0.0F, 1.0F };
			final Color[] startingColors = { highlightColor, bgColor };
			final Color[] newColors = { brightColor, midColor };
			
			RadialGradientPaint paint;
			// Hovering swaps highlight-to-base for bright-to-mid, lightening the whole tile.
			if (hovered) {
				paint = new RadialGradientPaint(center, maxRadius, fractions, newColors);
			} else {
				paint = new RadialGradientPaint(center, maxRadius, fractions, startingColors);
			}
			g2D.setPaint(paint);
			g2D.fillRect(0, 0, cachedWidth, cachedHeight);

			g2D.dispose();
			
			altGradient = new BufferedImage(cachedWidth, cachedHeight, BufferedImage.TYPE_INT_ARGB);
			g2D = altGradient.createGraphics();
			g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
			
			final Point altCenter = new Point(cachedWidth / gradientDivisor,
											  cachedHeight / gradientDivisor);
			final float altMaxRadius = Math.max(cachedWidth, cachedHeight);
			final float[] altFractions = { 0.0F, 1.0F };
			// Same layout as above, but with the theme-independent fixed colors.
			final Color[] altStartingColors = { fixedHighlight, fixedBase };
			final Color[] altNewColors = { fixedBright, fixedMid };
			
			RadialGradientPaint altPaint;
			if (hovered) {
				altPaint = new RadialGradientPaint(altCenter, altMaxRadius, altFractions, altNewColors);
			} else {
				altPaint = new RadialGradientPaint(altCenter, altMaxRadius, altFractions, altStartingColors);
			}
			g2D.setPaint(altPaint);
			g2D.fillRect(0, 0, cachedWidth, cachedHeight);
			
			g2D.dispose();
			
			// The upper half stays transparent except for the subtitle and icon; the lower half
			// starts with the alternate gradient.
			shimmerStrip = new BufferedImage(cachedWidth, cachedHeight << 1, BufferedImage.TYPE_INT_ARGB);
			
			g2D = shimmerStrip.createGraphics();
			g2D.setClip(0, 0, cachedWidth, cachedHeight << 1);
			g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
			
			g2D.setPaint(Color.WHITE);
			
			// The alternate gradient fills the lower half; the content drawn later lies on top of
			// it.
			g2D.drawImage(altGradient, 0, cachedHeight, null);
			FontMetrics metrics;
			
			if (!subtitle.equals("")) {
				g2D.setPaint(Color.WHITE);
				g2D.setFont(bodyFont);
				metrics = g2D.getFontMetrics();
				// Centered horizontally, with the baseline one text height plus one pixel below
				// the top of the upper half.
				g2D.drawString(subtitle, (cachedWidth / 2) - (metrics.stringWidth(subtitle) / 2), metrics.getHeight() + 1);
			}
			
			Icon icon = getIcon();
			if (icon != null) {
				// Without a subtitle the icon moves 10 pixels higher; it is always shifted 7
				// pixels left of center.
				int yOffset = -5;
				if (subtitle.equals("")) {
					yOffset = -15;
				}
				icon.paintIcon(this, g2D, (int)(cachedWidth / 2.0 - icon.getIconWidth() / 2) - 7,
						               (int)(cachedHeight / 2.0 - icon.getIconHeight() / 2) + yOffset);
			}
			
			if (title.equals("Maps")) {
				if (mapRouteImage != null) {
					// Scaled to the full tile size and laid over the lower half.
					g2D.drawImage(mapRouteImage.getScaledInstance(cachedWidth, cachedHeight, java.awt.Image.SCALE_SMOOTH),
								  0, cachedHeight, null);
				}
			} else if (title.equals("Journal")) {
				// Badges start 100 pixels left of center and sit 70 pixels apart; at width 300
				// their left edges are 50, 120 and 190, vertically centered in the lower half.
				final int gap = journalIconSize + 20;
				
				Icon savedIcon = new BadgeIcon(journalIconSize, journalIconSize, -2, -2,
											  journalIconColor, journalStats[0], "Days Stored");
				final double startX = (cachedWidth / 2.0) - 100.0;
				final double startY = cachedHeight + cachedHeight / 2.0 - savedIcon.getIconHeight() / 2.0;
				savedIcon.paintIcon(this, g2D, (int)startX, (int)startY);
				
				Icon missedIcon = new BadgeIcon(journalIconSize, journalIconSize, -2, -2,
											   journalIconColor, journalStats[1], "Missed");
				missedIcon.paintIcon(this, g2D, (int)(startX + gap), (int)startY);
				
				Icon didNotLeaveIcon = new BadgeIcon(journalIconSize, journalIconSize, -2, -2,
													journalIconColor, journalStats[2], "Left");
				didNotLeaveIcon.paintIcon(this, g2D, (int)(startX + gap * 2), (int)startY);
			}
			
			if (!body.equals("")) {
				g2D.setPaint(Color.WHITE);
				
				final Hashtable<TextAttribute, Object> map = new Hashtable<TextAttribute, Object>();

				map.put(TextAttribute.FAMILY, "Helvetica Neue");
				map.put(TextAttribute.SIZE, new Float(14.0));
				map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
				
				AttributedString labelString = new AttributedString(body, map);
				AttributedCharacterIterator paragraph = labelString.getIterator();
				int paragraphStart = paragraph.getBeginIndex();
				int paragraphEnd = paragraph.getEndIndex();
				FontRenderContext frc = g2D.getFontRenderContext();
				LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph, frc);
				// Lines wrap at width minus 20 and start 10 pixels in, leaving 10 on each side;
				// right-to-left lines are aligned to the wrap width instead.
				float breakWidth = (float)cachedWidth - 20.0f;
				// Text starts just below the top of the lower half.
				float drawPosX, drawPosY = cachedHeight + textTopMargin;
				lineMeasurer.setPosition(paragraphStart);
				while (lineMeasurer.getPosition() < paragraphEnd) {
					final TextLayout layout = lineMeasurer.nextLayout(breakWidth);
					// Each line moves down by its ascent before drawing and by its descent plus
					// leading after, so successive lines stack without overlapping.
					drawPosY += layout.getAscent();
					drawPosX = layout.isLeftToRight() ? 10.0f : breakWidth - layout.getAdvance();
					layout.draw(g2D, drawPosX, drawPosY);
					drawPosY += layout.getDescent() + layout.getLeading();
				}
			}
			
			g2D.dispose();
		}
	}

	/**
	 * Override the given paintComponent call of the JLabel in order to
	 * draw the colored tile.
	 */
	@Override
	protected final void paintComponent(final Graphics g) {
		
		// The superclass is not called, so the label's own icon and text painting do not run; the
		// icon shows only where rebuildImages drew it into the strip.
		if (shimmerStrip != null) {
			
			// Takes the current size, which can differ from the built size until the queued resize
			// rebuild runs.
			cachedWidth = getWidth();
			cachedHeight = getHeight();
			Graphics2D g2D = (Graphics2D)g;
			
			g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
			
			// Everything below is clipped to a rectangle with rounded corners of arc 20.
			final RoundRectangle2D fillRect = new RoundRectangle2D.Float(0, 0, cachedWidth, cachedHeight, 20.0F, 20.0F);
			g2D.setClip(fillRect);
			
			// If the tile grew since the last rebuild, the requested window falls outside the
			// strip and getSubimage throws; the strip is then skipped for this paint, but the
			// title still draws.
			try {
				// Capping at cachedHeight keeps the window's start within the strip, whose height
				// is twice the built height.
				final int currentY = Math.min(shimmerOffset, cachedHeight);
				
				g2D.drawImage(normalGradient, 0, 0, null);
				g2D.drawImage(shimmerStrip.getSubimage(0, currentY, cachedWidth, cachedHeight), 0, 0, null);
			} catch (RasterFormatException ex) { }
			
			g2D.setPaint(Color.WHITE);
			g2D.setFont(titleFont);
			
			FontMetrics metrics = g2D.getFontMetrics();
			// Title centered horizontally, with its baseline half a text height above the bottom
			// edge.
			g2D.drawString(title, (cachedWidth / 2) - (metrics.stringWidth(title) / 2),
					       cachedHeight - metrics.getHeight() / 2);
			
			if (hovered) {
				g2D.setPaint(hoverOverlay);
				g2D.setStroke(new BasicStroke(2.0f));
				// Inset 1 pixel with a 2-pixel stroke and a smaller arc of 18 so the outline stays
				// inside the rounded clip.
				g2D.draw(new RoundRectangle2D.Float(1, 1, cachedWidth - 2, cachedHeight - 2, 18.0F, 18.0F));
			}
		}
	}
	
	/**
	 * Run the timer that loops the tile shimmer animation.
	 */
	final void runShimmerTimer() {
		// InitialAnimationTask calls this from the java.util.Timer thread; a running Swing timer
		// is stopped and started again rather than duplicated.
		if (repaintTimer != null) {
			repaintTimer.stop();
		} else {
			// Its tick action runs on the Swing event thread, with a delay of minStep milliseconds
			// between ticks.
			repaintTimer = new javax.swing.Timer(minStep, new ShimmerTickAction(this));
			repaintTimer.setRepeats(true);
		}
		repaintTimer.start();
	}
	
}
