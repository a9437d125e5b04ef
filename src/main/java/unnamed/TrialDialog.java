/*
 * Builds a modal trial notice: a bordered message above two buttons, one opening the purchase page
 * and one dismissing the notice. The constructor first lays out components sized from the measured
 * message height. It then recolours them from the main window's theme, centres the dialog on that
 * window at a fixed width of 441, and queues a task that raises it and focuses Continue. The
 * listener classes each hold this dialog: Continue and window-close hide it, while the buy
 * handlers call the static helpers here.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.text.View;

public final class TrialDialog extends JDialog
{
    /**
     * Main window, read for its theme colours and for its bounds when centring.
     */
    private MainWindow appWindow = null;
    private JPanel buttonPanel;
    /**
     * Package-visible so DialogFocusTask can give it keyboard focus.
     */
    JButton continueButton;
    private JPanel mainPanel;
    private JLabel messageLabel;
    private JPanel messageBox;
    private JPanel messageWrapper;
    private JButton buyButton;
    /**
     * Label text, which may be HTML; it must be set before initComponents reads it.
     */
    private String message;

    public TrialDialog(MainWindow mainWindow, String dialogTitle, String dialogMessage) {
        // The owner comes from mainWindow.self, so mainWindow must be non-null.
        super(mainWindow.self, true);
        appWindow = mainWindow;
        message = dialogMessage;
        initComponents();
        // Theme colours replace the fixed colours set in initComponents, and the theme border
        // replaces the rounded white one.
        ThemeColors colors = appWindow.themeSettings;
        Color bgColor = colors.panelBackground;
        Color borderColor = colors.borderColor;
        messageBox.setBorder(BorderFactory.createLineBorder(borderColor));
        setBackground(bgColor);
        setForeground(bgColor);
        mainPanel.setBackground(bgColor);
        messageWrapper.setBackground(bgColor);
        messageBox.setBackground(bgColor);
        messageLabel.setBackground(bgColor);
        buttonPanel.setBackground(bgColor);
        // Dialog height is 50 more than the main panel's preferred height, so a 150 high panel
        // gives a 200 high dialog.
        int height = mainPanel.getPreferredSize().height +50;
        Rectangle bounds = mainWindow.getBounds();
        int width = 441;
        // Centres on the main window: with x=100 and width=1000, the left edge is 100+500-220=380,
        // since 441/2 truncates to 220; y follows from height.
        setBounds((bounds.x + (bounds.width / 2)) -(width / 2),(bounds.y + (bounds.height / 2)) -(height / 2),width,height);
        // Runs after setBounds so it works on the centred position and size.
        WindowFitUtil.fitWindow(this);
        // Replaces the fixed title set in initComponents.
        this.setTitle(dialogTitle);
        DialogFocusTask showAndShift = new DialogFocusTask(this);
        try {
            // invokeLater only queues the task, so raising and focusing happen later on the event
            // thread; any exception is swallowed and construction completes.
            SwingUtilities.invokeLater(showAndShift);
        } catch (Exception ignore) {}
    }

    /**
     * Nests the label in messageBox, then messageWrapper, then mainPanel, with buttonPanel below
     * it; all fixed heights follow from the measured label height.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        messageWrapper = new JPanel();
        messageBox = new JPanel();
        messageLabel = new JLabel();
        buttonPanel = new JPanel();
        buyButton = new JButton();
        continueButton = new JButton();
        // The title-bar close disposes the dialog, after WindowCloseHider has already hidden it on
        // the closing event.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Scalewise Pro 30-Day Trial");
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        setForeground(new Color(143, 186, 228));
        setModal(true);
        // hide the dialog when the user closes it with the "x"
        addWindowListener(new WindowCloseHider(this));
        messageLabel.setFont(new Font("Helvetica Neue", 1, 13)); // NOI18N
        messageLabel.setText(message);
        int labelHeight = 0;
        // A JLabel holding HTML text keeps its rendering View under the "html" client property;
        // plain text leaves it null.
        View htmlview = (View) messageLabel.getClientProperty("html");
        // HTML is measured at the 380 label width so wrapped lines count; for example, a span of
        // 47.2 becomes 48.
        if (htmlview != null) {
            // Set the view width to the desired wrapping width (must match JLabel width)
            htmlview.setSize(380, 0);
            // Get the preferred span for the Y axis (height)
            float spanY = htmlview.getPreferredSpan(View.Y_AXIS);
            labelHeight = (int) Math.ceil(spanY); // round up
        } else {
            // fallback to default PreferredSize if not HTML
            labelHeight = messageLabel.getPreferredSize().height;
        }
        // each container is padded a bit taller than the one it holds
        int labelBoxHeight = labelHeight + 54;
        // For example, a 16 high plain label gives 70, then 90, 100 and a 150 high main panel.
        int messageBoxHeight = labelBoxHeight + 20;
        int messageWrapperHeight = messageBoxHeight + 10;
        int mainPanelHeight = messageWrapperHeight + 50;
        mainPanel.setBackground(new Color(143, 186, 228));
        // A width of 32767 lets BoxLayout stretch the panel sideways while its height stays fixed.
        mainPanel.setMaximumSize(new Dimension(32767, mainPanelHeight));
        mainPanel.setPreferredSize(new Dimension(32767, mainPanelHeight));
        // Stacks the message area above the button row, in the order they are added.
        mainPanel.setLayout(new BoxLayout(mainPanel, javax.swing.BoxLayout.Y_AXIS));
        messageWrapper.setBackground(new Color(143, 186, 228));
        messageWrapper.setMaximumSize(new Dimension(32767, messageWrapperHeight));
        messageWrapper.setMinimumSize(new Dimension(350, messageWrapperHeight));
        messageWrapper.setPreferredSize(new Dimension(350, messageWrapperHeight));
        messageWrapper.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
        messageBox.setBackground(new Color(198, 226, 255));
        messageBox.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
        messageBox.setForeground(new Color(51, 51, 51));
        messageBox.setMaximumSize(new Dimension(32767, messageBoxHeight));
        messageBox.setMinimumSize(new Dimension(400, messageBoxHeight));
        messageBox.setPreferredSize(new Dimension(400, messageBoxHeight));
        messageBox.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
        messageLabel.setBackground(new Color(153, 204, 255));
        messageLabel.setForeground(new Color(51, 51, 51));
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // 380 matches the width the HTML view was measured at, so wrapped text fits the computed
        // height.
        messageLabel.setMaximumSize(new Dimension(380, labelBoxHeight));
        messageLabel.setMinimumSize(new Dimension(380, labelBoxHeight));
        messageLabel.setPreferredSize(new Dimension(380, labelBoxHeight));
        messageBox.add(messageLabel);
        messageWrapper.add(messageBox);
        mainPanel.add(messageWrapper);
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new Dimension(32767, 50));
        buttonPanel.setMinimumSize(new Dimension(100, 50));
        buttonPanel.setPreferredSize(new Dimension(32767, 50));
        // A horizontal gap of 20 separates the buttons, and a vertical gap of 15 places them in
        // the 50 high row.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 15));
        buyButton.setForeground(new Color(51, 51, 51));
        buyButton.setText("Buy Now...");
        buyButton.setToolTipText("Open the Scalewise purchase page in your web browser.");
        buyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        buyButton.setMaximumSize(new Dimension(120, 29));
        buyButton.setMinimumSize(new Dimension(120, 29));
        buyButton.setPreferredSize(new Dimension(120, 29));
        // buy now listener
        buyButton.addActionListener(new BuyNowListener(this));
        // Clicks and Enter key presses both end in openPurchasePage.
        buyButton.addKeyListener(new BuyKeyListener(this));
        buttonPanel.add(buyButton);
        continueButton.setForeground(new Color(51, 51, 51));
        continueButton.setText("Continue");
        continueButton.setToolTipText("Close this message and continue using the trial.");
        continueButton.setHorizontalTextPosition(SwingConstants.CENTER);
        continueButton.setMaximumSize(new Dimension(110, 29));
        continueButton.setMinimumSize(new Dimension(110, 29));
        continueButton.setPreferredSize(new Dimension(110, 29));
        continueButton.addActionListener(new ContinueListener(this));
        // Clicking Continue or pressing Enter on it hides the dialog.
        continueButton.addKeyListener(new ContinueKeyListener(this));
        buttonPanel.add(continueButton);
        mainPanel.add(buttonPanel);
        // A JDialog content pane uses BorderLayout by default, so CENTER gives mainPanel all the
        // space.
        getContentPane().add(mainPanel, BorderLayout.CENTER);

    }
    /**
     * Static and uses no dialog state; passes a fixed purchase address to BrowserLauncher.
     */
    static void openPurchasePage() {
        BrowserLauncher.openInBrowser("https://scalewise.example/purchase/#standalone");
    }
    /**
     * Only Enter opens the page; other keys pressed on the buy button do nothing.
     */
    static void handleBuyKey(KeyEvent ev) {
        if (ev.getKeyCode() == KeyEvent.VK_ENTER) openPurchasePage();
    }
}
