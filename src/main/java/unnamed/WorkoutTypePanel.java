/*
 * Panel that offers a choice between recording a cardio workout and a weight training workout. It
 * shows a label and two buttons in one row, inside a rounded border. The constructor first sets
 * fixed colors, then replaces them with the owner's theme colors, so the owner and its
 * themeSettings must be non-null at construction. paintComponent draws the border inset from the
 * panel's edges.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

//=======================================================================================
public final class WorkoutTypePanel extends JPanel
{
  /**
   * Package-visible so the button listeners can reach the owner's journal panel.
   */
  MainWindow owner = null;
  /**
   * Gap in pixels between the rounded border and the left and top edges; paintComponent subtracts
   * it twice so the same gap is kept on the right and bottom.
   */
  private final int insetX = 15;
  private final int insetY = 15;
  private final int arcSize = 12;
  /**
   * Used only to shorten the border rectangle's width; the stroke width is not set from it.
   */
  private final int borderWidth = 2;
  private JButton cardioButton;
  private JButton weightButton;
  private JLabel selectLabel;
  private Color borderColor = null;
  
  
  public WorkoutTypePanel(MainWindow owner)
  {
    this.owner = owner;
		this.selectLabel = new JLabel();
		this.cardioButton = new JButton();
		this.weightButton = new JButton();
		
		this.setBackground(new Color(143, 186, 228));
		this.setMinimumSize(new Dimension(10, 100));
		this.setPreferredSize(new Dimension(600, 400));
		// The gaps are 10 px horizontal and 31 px vertical. At 600 px wide the row needs
		// 10+220+10+125+10+125 = 500 px, so the label and both buttons fit on one left-aligned
		// row, 31 px below the top.
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 31));
		
		this.selectLabel.setBackground(new Color(143, 186, 228));
		this.selectLabel.setForeground(new Color(51, 51, 51));
		this.selectLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		this.selectLabel.setText("Select Workout Type:");
		// Equal minimum, preferred and maximum sizes fix the label at 220 by 22; FlowLayout itself
		// reads only the preferred size.
		this.selectLabel.setMaximumSize(new Dimension(220, 22));
		this.selectLabel.setMinimumSize(new Dimension(220, 22));
		this.selectLabel.setPreferredSize(new Dimension(220, 22));
    this.add(this.selectLabel);
    this.selectLabel.getAccessibleContext().setAccessibleName("Add workout tab to record weight training or cardiovascular exercise.");
    
    this.cardioButton.setBackground(new Color(143, 186, 228));
    this.cardioButton.setForeground(new Color(51, 51, 51));
		this.cardioButton.setText("Cardiovascular");
		this.cardioButton.setToolTipText("Adds form to record a cardiovascular workout.");
		this.cardioButton.setMargin(new Insets(0, 0, 0, 0));
		this.cardioButton.setMaximumSize(new Dimension(125, 29));
		this.cardioButton.setMinimumSize(new Dimension(125, 29));
		this.cardioButton.setPreferredSize(new Dimension(125, 29));
		this.cardioButton.addActionListener(new CardioButtonListener(this));
    this.add(this.cardioButton);
    
    this.weightButton.setBackground(new Color(143, 186, 228));
    this.weightButton.setForeground(new Color(51, 51, 51));
		this.weightButton.setText("Weight Training");
		this.weightButton.setToolTipText("Adds form to record a weight/strength training workout.");
		this.weightButton.setMargin(new Insets(0, 0, 0, 0));
		this.weightButton.setMaximumSize(new Dimension(125, 29));
		this.weightButton.setMinimumSize(new Dimension(125, 29));
		this.weightButton.setPreferredSize(new Dimension(125, 29));
		this.weightButton.addActionListener(new WeightButtonListener(this));
    this.add(this.weightButton);
    
    // Apply theme-based colors
    ThemeColors theme = this.owner.themeSettings;
    // These theme colors override the fixed RGB values set above, so only the theme determines
    // what is shown.
    Color panelBg = theme.panelBackground;
    Color buttonBg = theme.buttonBackground;
    this.borderColor = theme.borderColor;
    
    // Set background colors
    this.setBackground(panelBg);
    this.selectLabel.setBackground(buttonBg);
    this.cardioButton.setBackground(buttonBg);
    this.weightButton.setBackground(buttonBg);
    
    // Set text colors
    Color labelFg = theme.labelForeground;
    this.selectLabel.setForeground(labelFg);
    this.cardioButton.setForeground(labelFg);
    this.weightButton.setForeground(labelFg);
  }
  
	public final void paintComponent(Graphics graphics)
  {
    // The background is painted first, so the border is drawn on top of it.
    super.paintComponent(graphics);
    
    // Only the width and height of these bounds are used, so the border is positioned from this
    // panel's own origin.
    Rectangle boundaries = this.getBounds();
    
    // At the preferred size of 600 by 400, the width becomes 598 and the border is drawn at
    // (15,15) with a size of 568 by 370.
    boundaries.width -= this.borderWidth;
    
    Graphics2D graphics2D = (Graphics2D)graphics;
    
    graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    
    graphics2D.setColor(this.borderColor);
    graphics2D.drawRoundRect(this.insetX, this.insetY, (boundaries.width - (this.insetX * 2)), (boundaries.height - (this.insetY * 2)),
                             this.arcSize, this.arcSize);
  }
}
