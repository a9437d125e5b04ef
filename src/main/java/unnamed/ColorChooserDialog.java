/*
 * Modal dialog that places a JColorChooser above a centered row of OK and Cancel buttons, colors
 * them from the owning MainWindow's theme, and centers itself over that window. The constructor
 * builds everything in one pass. OK is wired to ColorPickerOkListener and ColorDialogKeyListener,
 * Cancel to CloseListener and EnterKeyCloser, and window events go to HideOnCloseListener. Each of
 * these listeners receives this dialog. The owner must be non-null and expose self and
 * themeSettings, since both are read during construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

public final class ColorChooserDialog extends JDialog {
    private MainWindow owner = null;
    private JPanel chooserPanel;
    JColorChooser colorChooser;
    private JPanel buttonPanel;
    private JButton okButton;
    private JButton cancelButton;
    public Color selectedColor = null;

    public ColorChooserDialog(MainWindow parentWindow) {
        // Passing true makes the dialog modal over parentWindow.self. A null parentWindow fails
        // here with a NullPointerException.
        super(parentWindow.self, true);
        this.owner = parentWindow;
        this.chooserPanel = new JPanel();
        this.colorChooser = new JColorChooser();
        this.buttonPanel = new JPanel();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.setTitle("Select Custom Color");
        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Helvetica Neue", 0, 11));
        this.setForeground(new Color(143, 186, 228));
        this.setModal(true);
        this.addWindowListener(new HideOnCloseListener(this));
        this.chooserPanel.setBackground(new Color(143, 186, 228));
        this.chooserPanel.setFont(new Font("Helvetica Neue", 0, 11));
        this.chooserPanel.setMaximumSize(new Dimension(32767, 150));
        this.chooserPanel.setPreferredSize(new Dimension(32767, 150));
        // Axis 1 stacks the chooser above the button row. The very wide maximum and preferred
        // widths let the panel stretch across the dialog.
        this.chooserPanel.setLayout(new BoxLayout(this.chooserPanel, 1));
        this.colorChooser.setForeground(new Color(51, 51, 51));
        this.chooserPanel.add(this.colorChooser);
        this.buttonPanel.setBackground(new Color(143, 186, 228));
        this.buttonPanel.setFont(new Font("Helvetica Neue", 0, 11));
        this.buttonPanel.setMaximumSize(new Dimension(32767, 50));
        this.buttonPanel.setMinimumSize(new Dimension(100, 50));
        this.buttonPanel.setPreferredSize(new Dimension(32767, 50));
        // A centered flow with 20 pixel horizontal and 10 pixel vertical gaps keeps OK and Cancel
        // side by side.
        this.buttonPanel.setLayout(new FlowLayout(1, 20, 10));
        this.okButton.setFont(new Font("Helvetica Neue", 0, 11));
        this.okButton.setForeground(new Color(51, 51, 51));
        this.okButton.setText("OK");
        this.okButton.setHorizontalTextPosition(0);
        this.okButton.setMaximumSize(new Dimension(80, 29));
        this.okButton.setMinimumSize(new Dimension(80, 29));
        this.okButton.setPreferredSize(new Dimension(80, 29));
        this.okButton.addActionListener(new ColorPickerOkListener(this));
        this.okButton.addKeyListener(new ColorDialogKeyListener(this));
        this.buttonPanel.add(this.okButton);
        this.cancelButton.setFont(new Font("Helvetica Neue", 0, 11));
        this.cancelButton.setForeground(new Color(51, 51, 51));
        this.cancelButton.setText("Cancel");
        this.cancelButton.setHorizontalTextPosition(0);
        this.cancelButton.setMaximumSize(new Dimension(80, 29));
        this.cancelButton.setMinimumSize(new Dimension(80, 29));
        this.cancelButton.setPreferredSize(new Dimension(80, 29));
        this.cancelButton.addActionListener(new CloseListener(this));
        this.cancelButton.addKeyListener(new EnterKeyCloser(this));
        this.buttonPanel.add(this.cancelButton);
        this.chooserPanel.add(this.buttonPanel);
        this.getContentPane().add(this.chooserPanel, "Center");
        // The theme colors replace the fixed blue backgrounds set above, and the two buttons take
        // the theme's separate button color.
        ThemeColors theme = this.owner.themeSettings;
        Color panelBg = theme.panelBackground;
        Color buttonBg = theme.buttonBackground;
        this.setBackground(panelBg);
        this.setForeground(panelBg);
        this.colorChooser.setBackground(panelBg);
        this.chooserPanel.setBackground(panelBg);
        this.buttonPanel.setBackground(panelBg);
        this.okButton.setBackground(buttonBg);
        this.cancelButton.setBackground(buttonBg);
        Rectangle ownerBounds = parentWindow.getBounds();
        // Centers a 700 by 456 box on the owner. For example, an owner at x 100 with width 1000
        // gives x = 100 + 500 - 350 = 250. WindowFitUtil then runs on the placed dialog.
        this.setBounds(ownerBounds.x + ownerBounds.width / 2 - 700 / 2, ownerBounds.y + ownerBounds.height / 2 - 456 / 2, 700, 456);
        WindowFitUtil.fitWindow(this);
    }
}
