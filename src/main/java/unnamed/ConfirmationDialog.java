/*
 * Modal message dialog with one OK button, placed either at the screen's center or over its owner
 * window. The constructor builds a fixed panel tree, a main panel holding a message row and a
 * button row, and sets hard-coded colors and sizes. It then overrides the backgrounds and the
 * message border with the owner's theme settings. Closing is handled by separate listeners that
 * each receive the dialog: a window listener, plus an action listener and a key listener on the OK
 * button. After placement, a runnable is queued on the event thread to act on the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public final class ConfirmationDialog extends JDialog {
  private JPanel buttonPanel;
  private JPanel mainPanel;
  private JLabel messageLabel;
  private JPanel messagePanel;
  private JPanel messageRowPanel;
  /**
   * Package-visible, unlike the other components, so code in the same package can reach the button
   * directly.
   */
  JButton okButton;
  private MainWindow owner = null;
  private String message;
      
  public ConfirmationDialog(MainWindow appFrame, String title, boolean centered, String message) {
    // Uses the owner's self field as the parent and passes true for modal, so setVisible blocks
    // its caller until the dialog closes.
    super(appFrame.self, true);  
    owner = appFrame;
    this.message = message;
    var dialog = this;
    mainPanel = new JPanel();
    messageRowPanel = new JPanel();
    messagePanel = new JPanel();
    messageLabel = new JLabel();
    buttonPanel = new JPanel();
    okButton = new JButton();
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // This title is temporary; the title argument replaces it at the end of the constructor.
    setTitle("Confirmation");
    setBackground(new Color(143, 186, 228));
    setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
    setForeground(new Color(143, 186, 228));
    setModal(true);
    addWindowListener(new HideOnCloseListener2(dialog));
    mainPanel.setBackground(new Color(143, 186, 228));
    // A width of 32767 acts as an unbounded maximum in BoxLayout, so rows can stretch across the
    // dialog while their height stays fixed.
    mainPanel.setMaximumSize(new Dimension(32767, 150));
    mainPanel.setPreferredSize(new Dimension(32767, 150));
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    messageRowPanel.setBackground(new Color(143, 186, 228));
    messageRowPanel.setMaximumSize(new Dimension(32767, 105));
    messageRowPanel.setMinimumSize(new Dimension(350, 105));
    messageRowPanel.setPreferredSize(new Dimension(350, 105));
    messageRowPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
    messagePanel.setBackground(new Color(198, 226, 255));
    messagePanel.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
    messagePanel.setForeground(new Color(51, 51, 51));
    messagePanel.setMaximumSize(new Dimension(32767, 95));
    messagePanel.setMinimumSize(new Dimension(400, 95));
    messagePanel.setPreferredSize(new Dimension(400, 95));
    messagePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
    messageLabel.setBackground(new Color(153, 204, 255));
    messageLabel.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
    messageLabel.setForeground(new Color(51, 51, 51));
    messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
    messageLabel.setMaximumSize(new Dimension(380, 70));
    messageLabel.setMinimumSize(new Dimension(380, 70));
    messageLabel.setPreferredSize(new Dimension(380, 70));
    messageLabel.setText(message);
    messagePanel.add(messageLabel);    
    messageRowPanel.add(messagePanel);    
    mainPanel.add(messageRowPanel);    
    buttonPanel.setBackground(new Color(143, 186, 228));
    buttonPanel.setMaximumSize(new Dimension(32767, 50));
    buttonPanel.setMinimumSize(new Dimension(100, 50));
    buttonPanel.setPreferredSize(new Dimension(32767, 50));
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 15));
    okButton.setForeground(new Color(51, 51, 51));
    okButton.setText("OK");
    okButton.setHorizontalTextPosition(SwingConstants.CENTER);
    okButton.setMaximumSize(new Dimension(80, 29));
    okButton.setMinimumSize(new Dimension(80, 29));
    okButton.setPreferredSize(new Dimension(80, 29));
    okButton.addActionListener(new MessageDialogCloseListener(dialog));
    okButton.addKeyListener(new EnterKeyCloseAdapter(dialog));
    buttonPanel.add(okButton);    
    mainPanel.add(buttonPanel);    
    getContentPane().add(mainPanel, BorderLayout.CENTER);    
    // Apply the owner's theme colors over the defaults set above
    var themeSettings = owner.themeSettings;
    var backgroundColor = themeSettings.panelBackground;
    var lineColor = themeSettings.borderColor;
    // Replaces the rounded white LineBorder set earlier with a StrokeBorder in the theme's border
    // color.
    messagePanel.setBorder(new StrokeBorder(lineColor, 1));
    dialog.setBackground(backgroundColor);
    dialog.setForeground(backgroundColor);
    mainPanel.setBackground(backgroundColor);
    messageRowPanel.setBackground(backgroundColor);
    messagePanel.setBackground(backgroundColor);
    messageLabel.setBackground(backgroundColor);
    buttonPanel.setBackground(backgroundColor);

    // Both branches use a fixed 441 by 193 size and integer division; on a 1920 by 1080 screen, x
    // = 960 - 220 = 740 and y = 540 - 96 = 444.
    if (centered) {
      var dim  = Toolkit.getDefaultToolkit().getScreenSize();
      int windowWidth = 441;      
      int windowHeight = 193;
      setBounds((dim.width / 2) - (windowWidth / 2), (dim.height / 2) 
                - (windowHeight / 2), windowWidth, windowHeight);
      WindowFitUtil.fitWindow(this);     
    } else {
      // Centers over the owner's bounds instead: an owner at (100, 50) sized 800 by 600 gives x =
      // 100 + 400 - 220 = 280 and y = 50 + 300 - 96 = 254.
      Rectangle rc = appFrame.getBounds();
      int windowWidth = 441;      
      int windowHeight = 193;
      setBounds(rc.x + rc.width / 2 - windowWidth / 2, 
                rc.y + rc.height / 2 - windowHeight / 2, windowWidth, windowHeight);
      WindowFitUtil.fitWindow(this);          
    }
    setTitle(title);
    // invokeLater defers the runnable until after this constructor returns, when the caller may
    // already have shown the dialog.
    final var dialogRunnable = new WindowFrontRunnable(dialog);
    // Any exception from queuing is swallowed, so construction still completes.
    try {
      SwingUtilities.invokeLater(dialogRunnable);
    } catch (Exception ignore) {
    }
    
 }

}
