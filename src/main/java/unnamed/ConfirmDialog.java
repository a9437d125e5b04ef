/*
 * A modal confirmation dialog with Yes, No and Cancel buttons that reports the choice through the
 * public result field. Each constructor builds the widgets, recolours them from the main window's
 * theme settings, places a 391 by 188 window and hands it to WindowFitUtil.fitWindow. A caller
 * shows it with setVisible(true), which blocks because the dialog is modal. onYes, onNo or
 * onCancel then store 1, 0 or -1 in result and hide the dialog, so the caller reads result after
 * the call returns. buildUi must run before applyTheme, because applyTheme restyles the panels
 * that buildUi creates.
 */
package unnamed;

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
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public final class ConfirmDialog extends JDialog {
    private JPanel buttonPanel;
    private JButton cancelButton;
    private JPanel mainPanel;
    private JLabel messageLabel;
    private JPanel messagePanel;
    private JPanel wrapperPanel;
    private JButton noButton;
    private JButton yesButton;
    /**
     * Result codes that match the values onYes, onNo and onCancel write into result.
     */
    private final int RESULT_YES = 1;
    private final int RESULT_NO = 0;
    private final int RESULT_CANCEL = -1;
    private MainWindow mainFrame = null;
    private String message;
    /**
     * Starts at -1, the cancel code, so result reads as cancel unless onYes or onNo ran before the
     * dialog was hidden.
     */
    public int result = -1;

    public ConfirmDialog(MainWindow owner, String title, String message) {
        // The true flag makes the dialog modal, so setVisible(true) does not return to the caller
        // until the dialog is hidden.
        super(owner, true);
        this.mainFrame = owner;
        this.message = message;
        this.buildUi();
        this.applyTheme();
        Rectangle ownerBounds = owner.getBounds();
        // center the dialog over its owner
        this.setBounds(ownerBounds.x + ownerBounds.width / 2 - 391 / 2, ownerBounds.y + ownerBounds.height / 2 - 188 / 2, 391, 188);
        // Runs after the bounds are set, so it works on the centred 391 by 188 rectangle. For
        // example, an owner at x 100 with width 800 gives x = 100 + 400 - 195 = 305.
        WindowFitUtil.fitWindow(this);
        this.setTitle(title);
        BringToFrontTask showTask = new BringToFrontTask(this);

        try {
            // The task is queued on the event thread, so it runs only after this constructor has
            // returned. Any exception from queuing it is swallowed.
            SwingUtilities.invokeLater(showTask);
        } catch (Exception ignored) {
        }

    }

    /**
     * This constructor takes its modal parent from one window and its theme from another, because
     * applyTheme reads mainFrame. It centres on the whole screen and queues no bring-to-front
     * task.
     */
    public ConfirmDialog(ParentWindow parent, MainWindow mainFrame, String title, String message) {
        super(parent, true);
        this.mainFrame = mainFrame;
        this.message = message;
        this.buildUi();
        this.applyTheme();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // center the dialog on the screen
        this.setBounds(screenSize.width / 2 - 391 / 2, screenSize.height / 2 - 188 / 2, 391, 188);
        WindowFitUtil.fitWindow(this);
        this.setTitle(title);
    }

    private void buildUi() {
        this.mainPanel = new JPanel();
        this.wrapperPanel = new JPanel();
        this.messagePanel = new JPanel();
        this.messageLabel = new JLabel();
        this.buttonPanel = new JPanel();
        this.yesButton = new JButton();
        this.noButton = new JButton();
        this.cancelButton = new JButton();
        // The value 2 is DISPOSE_ON_CLOSE, so closing through the window frame releases the
        // dialog.
        this.setDefaultCloseOperation(2);
        // This default title is replaced by the title set in either constructor.
        this.setTitle("Confirmation");
        this.setFont(new Font("Helvetica Neue", 0, 13));
        this.addWindowListener(new DialogCloseListener2(this));
        // This and the other background colours set here are replaced by the theme colour in
        // applyTheme.
        this.mainPanel.setBackground(new Color(143, 186, 228));
        // Axis 1 is Y_AXIS, which stacks the message area above the button row.
        this.mainPanel.setLayout(new BoxLayout(this.mainPanel, 1));
        this.wrapperPanel.setBackground(new Color(143, 186, 228));
        this.wrapperPanel.setMaximumSize(new Dimension(32767, 100));
        this.wrapperPanel.setMinimumSize(new Dimension(350, 100));
        this.wrapperPanel.setPreferredSize(new Dimension(350, 100));
        this.wrapperPanel.setLayout(new FlowLayout(1, 10, 10));
        this.messagePanel.setBackground(new Color(198, 226, 255));
        // applyTheme later replaces this border with a StrokeBorder in the theme's border colour.
        this.messagePanel.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        this.messagePanel.setForeground(new Color(51, 51, 51));
        this.messagePanel.setMaximumSize(new Dimension(32767, 90));
        this.messagePanel.setMinimumSize(new Dimension(350, 90));
        this.messagePanel.setPreferredSize(new Dimension(350, 90));
        this.messagePanel.setLayout(new FlowLayout(1, 10, 10));
        this.messageLabel.setBackground(new Color(153, 204, 255));
        this.messageLabel.setFont(new Font("Helvetica Neue", 1, 13));
        this.messageLabel.setForeground(new Color(51, 51, 51));
        // Alignment 0 is CENTER. Callers may pass an HTML string, which JLabel renders, as
        // FavoritesList does for its bold warning.
        this.messageLabel.setHorizontalAlignment(0);
        this.messageLabel.setDoubleBuffered(true);
        this.messageLabel.setMaximumSize(new Dimension(330, 65));
        this.messageLabel.setMinimumSize(new Dimension(330, 65));
        this.messageLabel.setPreferredSize(new Dimension(330, 65));
        // The message is read here from the field, so each constructor must assign message before
        // it calls buildUi.
        this.messageLabel.setText(this.message);
        this.messagePanel.add(this.messageLabel);
        this.wrapperPanel.add(this.messagePanel);
        this.mainPanel.add(this.wrapperPanel);
        this.buttonPanel.setBackground(new Color(143, 186, 228));
        this.buttonPanel.setMaximumSize(new Dimension(32767, 50));
        this.buttonPanel.setMinimumSize(new Dimension(100, 50));
        this.buttonPanel.setPreferredSize(new Dimension(32767, 50));
        this.buttonPanel.setLayout(new FlowLayout(1, 10, 15));
        this.yesButton.setForeground(new Color(51, 51, 51));
        this.yesButton.setText("Yes");
        this.yesButton.setHorizontalTextPosition(0);
        this.yesButton.setMaximumSize(new Dimension(80, 29));
        this.yesButton.setMinimumSize(new Dimension(80, 29));
        this.yesButton.setPreferredSize(new Dimension(80, 29));
        this.yesButton.addActionListener(new ParentActionListener(this));
        this.yesButton.addKeyListener(new ConfirmKeyListener(this));
        this.buttonPanel.add(this.yesButton);
        this.noButton.setForeground(new Color(51, 51, 51));
        this.noButton.setText("No");
        this.noButton.setHorizontalTextPosition(0);
        this.noButton.setMaximumSize(new Dimension(80, 29));
        this.noButton.setMinimumSize(new Dimension(80, 29));
        this.noButton.setPreferredSize(new Dimension(80, 29));
        this.noButton.addActionListener(new NoActionListener(this));
        this.noButton.addKeyListener(new EnterKeyListener3(this));
        this.buttonPanel.add(this.noButton);
        this.cancelButton.setForeground(new Color(51, 51, 51));
        this.cancelButton.setText("Cancel");
        this.cancelButton.setHorizontalTextPosition(0);
        this.cancelButton.setMaximumSize(new Dimension(90, 29));
        this.cancelButton.setMinimumSize(new Dimension(90, 29));
        this.cancelButton.setPreferredSize(new Dimension(90, 29));
        this.cancelButton.addActionListener(new DialogCloseListener3(this));
        this.cancelButton.addKeyListener(new KeyCommitListener(this));
        this.buttonPanel.add(this.cancelButton);
        this.mainPanel.add(this.buttonPanel);
        this.getContentPane().add(this.mainPanel, "Center");
    }

    /**
     * Sets the yes code before hiding, so by the time the blocked setVisible(true) returns in the
     * caller, result already holds 1.
     */
    final void onYes() {
        this.result = 1;
        this.setVisible(false);
    }

    final void onNo() {
        this.result = 0;
        this.setVisible(false);
    }

    final void onCancel() {
        this.result = -1;
        this.setVisible(false);
    }

    /**
     * Needs a non-null mainFrame carrying themeSettings. It puts one panel colour on all five
     * containers and the label, so the message area no longer has its own shade.
     */
    private void applyTheme() {
        ThemeColors theme;
        Color background = (theme = this.mainFrame.themeSettings).panelBackground;
        Color border = theme.borderColor;
        this.messagePanel.setBorder(new StrokeBorder(border, 1));
        this.mainPanel.setBackground(background);
        this.wrapperPanel.setBackground(background);
        this.messagePanel.setBackground(background);
        this.messageLabel.setBackground(background);
        this.buttonPanel.setBackground(background);
    }
}
