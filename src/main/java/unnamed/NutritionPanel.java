/*
 * Builds the tab that hosts the nutrient search chart. A top bar holds an icon-only close button,
 * which NutritionChartAction handles. Below it sits a content area holding a NutrientSearchPanel
 * built from the same MainWindow and DataStore. Backgrounds are first set to a fixed colour, then
 * replaced by the theme colour in applyTheme.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * <p>Panel for nutrition chart.</p>
 */
public final class NutritionPanel extends JPanel {
  private JPanel topBar;
  private JButton closeButton;
  private JPanel contentPanel;
  /**
   * Package-visible so NutritionChartAction can reach the window's menus and tabs.
   */
  MainWindow controller = null;
  
  public NutrientSearchPanel chartPanel;
    
  public NutritionPanel( MainWindow controller, DataStore dataStore ) {
    this.controller = controller;
    this.topBar = new JPanel();
    this.closeButton = new JButton();
    this.contentPanel = new JPanel();
    
    // This fixed colour is replaced by applyTheme at the end of construction.
    this.setBackground(new Color(143, 186, 228));
    this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    this.setMinimumSize(new Dimension(0, 0));
    this.setPreferredSize(new Dimension(636, 455));
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    
    this.topBar.setBackground(new Color(143, 186, 228));
    this.topBar.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    // Within the vertical BoxLayout, the large maximum width (32767, equal to Short.MAX_VALUE)
    // lets the bar stretch sideways. The equal minimum and maximum heights hold it at 30 pixels.
    this.topBar.setMaximumSize(new Dimension(32767, 30));
    this.topBar.setMinimumSize(new Dimension(10, 30));
    this.topBar.setPreferredSize(new Dimension(32767, 30));
    this.topBar.setLayout(new BorderLayout());
    
    this.closeButton.setBackground(new Color(143, 186, 228));
    Icon tabCloseIcon = new TabCloseIcon();
    this.closeButton.setIcon(tabCloseIcon);
    // With no border and no filled content area, only the icon shows. A different icon appears on
    // press and rollover.
    this.closeButton.setBorder(null);
    this.closeButton.setBorderPainted(false);
    this.closeButton.setContentAreaFilled(false);
    this.closeButton.setFocusPainted(false);
    this.closeButton.setMargin(new Insets( 0, 0, 0, 0));
    this.closeButton.setPressedIcon(new CloseTabIcon());
    // Clicking the button does not take keyboard focus.
    this.closeButton.setRequestFocusEnabled(false);
    this.closeButton.setRolloverIcon(new CloseTabIcon());
    // 1 is SwingConstants.TOP.
    this.closeButton.setVerticalAlignment(1);
    this.closeButton.addActionListener( new NutritionChartAction(this) );
        
    this.topBar.add(this.closeButton, BorderLayout.EAST);
    this.add( this.topBar );
   
    this.contentPanel.setLayout(new BorderLayout());
    this.add( this.contentPanel );
        
    // Must run after topBar and closeButton exist, since applyTheme sets their backgrounds. A null
    // controller or themeSettings would throw here.
    this.applyTheme();
    
    // Public, so other code can reach the search panel through this tab.
    this.chartPanel = new NutrientSearchPanel( controller, dataStore );
    this.contentPanel.add( this.chartPanel );
  }
  
  /**
   * Reads panelBackground from the controller's themeSettings and applies it to the panel, the top
   * bar and the close button.
   */
  private void applyTheme() {
    Color myBackground = this.controller.themeSettings.panelBackground;
    this.setBackground( myBackground );
    this.topBar.setBackground( myBackground );
    this.closeButton.setBackground( myBackground );
  }
}
