/*
 * Builds a modal notice dialog over a MainWindow: a message label inside nested panels, above a
 * row holding a buy button and an exit button. The constructor measures the message text, derives
 * each panel height from it, applies the owner's theme, centres the dialog on the owner and queues
 * a focus request. Static helpers open a purchase page or end the process, and their key variants
 * act only on Enter.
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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

public final class TrialDialog2 extends JDialog {

    private JPanel bodyPanel;

    private JLabel messageLabel;

    private JButton exitButton;

    private JPanel mainPanel;

    private JPanel buttonPanel;

    private JPanel messagePanel;

    private String message;

    private MainWindow owner = null;

    JButton buyButton;

    public TrialDialog2(MainWindow owner, String title, String message) {
        // owner.self is read first, so a null owner throws NullPointerException here; the true
        // argument makes the dialog modal.
        super(owner.self, true);
        this.owner = owner;
        this.message = message;
        mainPanel = new JPanel();
        bodyPanel = new JPanel();
        messagePanel = new JPanel();
        messageLabel = new JLabel();
        buttonPanel = new JPanel();
        buyButton = new JButton();
        exitButton = new JButton();

        // The close button does nothing by itself, so close requests reach only window listeners
        // such as WindowCloseListener2.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The title argument overwrites this fixed title near the end of the constructor.
        setTitle("Scalebook Pro 30-Day Trial");
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", 0, 13)); //NOI18N
        setForeground(new Color(143, 186, 228));
        setModal(true);

        addWindowListener(new WindowCloseListener2( this));

        messageLabel.setFont(new Font("Helvetica Neue", 1, 13)); //NOI18N
        messageLabel.setText(message);

        Dimension dim;
        Dimension d;
        // For HTML text, BasicHTML stores a View under this client property, and giving it a 380
        // width makes it report the wrapped height. Plain text has no View and falls back to the
        // label's preferred size.
        View v = (View) messageLabel.getClientProperty(BasicHTML.propertyKey);
        if (v != null) {
            v.setSize(380.0f, 0);
            d = new Dimension(380, (int) Math.ceil(v.getPreferredSpan(View.Y_AXIS)));
        }
        else {
            d=messageLabel.getPreferredSize();
        }

        // Each container adds padding around the one inside it: a 41-pixel text height gives a
        // label of 95, a message panel of 115, a body of 125 and a main panel of 175.
        int messageHeight = d.height + 54;
        int messagePanelHeight = messageHeight + 20;
        int bodyPanelHeight = messagePanelHeight + 10;
        int mainPanelHeight = bodyPanelHeight + 50;

        mainPanel.setBackground(new Color(143, 186, 228));
        dim = new Dimension(32767, mainPanelHeight);
        mainPanel.setMaximumSize(dim);
        mainPanel.setPreferredSize(dim);
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        bodyPanel.setBackground(new Color(143, 186, 228));
        dim = new Dimension(32767, bodyPanelHeight);
        bodyPanel.setMaximumSize(dim);
        dim = new Dimension(350, bodyPanelHeight);
        bodyPanel.setMinimumSize(dim);
        bodyPanel.setPreferredSize(dim);
        bodyPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        messagePanel.setBackground(new Color(198, 226, 255));
        Border linb;
        linb = new LineBorder(new Color(255, 255, 255), 1, true);
        messagePanel.setBorder(linb);
        messagePanel.setForeground(new Color(51, 51, 51));
        dim = new Dimension(32767, messagePanelHeight);
        messagePanel.setMaximumSize(dim);
        dim = new Dimension(400, messagePanelHeight);
        messagePanel.setMinimumSize(dim);
        messagePanel.setPreferredSize(dim);
        messagePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        messageLabel.setBackground(new Color(153, 204, 255));
        messageLabel.setForeground(new Color(51, 51, 51));
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // The label gets the same 380 width used for measuring, so wrapped HTML lines fit the
        // computed height.
        d = new Dimension(380, messageHeight);
        messageLabel.setMaximumSize(d);
        messageLabel.setMinimumSize(d);
        messageLabel.setPreferredSize(d);
        messagePanel.add(messageLabel);
        
        bodyPanel.add(messagePanel);

        mainPanel.add(bodyPanel);

        buttonPanel.setBackground(new Color(143, 186, 228));
        dim = new Dimension(32767, 50);
        buttonPanel.setMaximumSize(dim);
        dim = new Dimension(100, 50);
        buttonPanel.setMinimumSize(dim);
        dim = new Dimension(32767, 50);
        buttonPanel.setPreferredSize(dim);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 15));

        buyButton.setForeground(new Color(51, 51, 51));
        buyButton.setText("Buy Now...");
        buyButton.setToolTipText("Open the Scalebook purchase page in your web browser.");
        buyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        dim = new Dimension(120, 29);
        buyButton.setMaximumSize(dim);
        buyButton.setMinimumSize(dim);
        buyButton.setPreferredSize(dim);

        buyButton.addActionListener(new ClearRowsListener(this));
        buyButton.addKeyListener(new KeyPressForwarder(this));
        
        buttonPanel.add(buyButton);

        exitButton.setForeground(new Color(51, 51, 51));
        exitButton.setText("Exit");
        exitButton.setToolTipText("Quit the application. Your entries are saved and will be available in the full version.");
        exitButton.setHorizontalTextPosition(SwingConstants.CENTER);
        dim = new Dimension(80, 29);
        exitButton.setMaximumSize(dim);
        exitButton.setMinimumSize(dim);
        exitButton.setPreferredSize(dim);

        exitButton.addActionListener(new ButtonActionHandler(this));
        exitButton.addKeyListener(new ShortcutKeyHandler(this));
        
        buttonPanel.add(exitButton);

        mainPanel.add(buttonPanel);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        // Runs after every panel is configured because it overwrites their hard-coded backgrounds
        // and replaces the message panel's rounded white border.
        applyTheme();
        
        dim=mainPanel.getPreferredSize();
        // With the 175 example the window is 225 high and 441 wide, centred on the owner. For an
        // owner at (100, 100) sized 1000 by 800, integer division gives x = 100 + 500 - 220 = 380
        // and y = 100 + 400 - 112 = 388.
        int windowHeight=dim.height + 50;
        Rectangle tr=owner.getBounds();
        this.setBounds(tr.x + tr.width / 2 - 441 / 2, tr.y
            + tr.height / 2 - windowHeight / 2, 441,
            windowHeight);
        WindowFitUtil.fitWindow(this);
        this.setTitle(title);
        
        // invokeLater runs the focus request on the event thread after the constructor returns;
        // any exception from queuing it is ignored.
        Runnable r = new FocusRequestTask(this);
        
        try {
            SwingUtilities.invokeLater(r);
        }
        catch (Exception e) {
            ;
        }
    }

    private void applyTheme() {
        ThemeColors theme = this.owner.themeSettings;
        Color background = theme.panelBackground;
        Color border = theme.borderColor;
        messagePanel.setBorder(BorderFactory.createLineBorder(border));
        setBackground(background);
        setForeground(background);
        mainPanel.setBackground(background);
        bodyPanel.setBackground(background);
        messagePanel.setBackground(background);
        messageLabel.setBackground(background);
        buttonPanel.setBackground(background);
    }

    /**
     * Opens the fixed purchase address through BrowserLauncher and leaves the dialog open.
     */
    static void openPurchasePage() {
        String purchaseUrl = "https://shop.example/purchase/#standalone";
        BrowserLauncher.openInBrowser(purchaseUrl);
    }

    /**
     * exitApplication and exitProgram behave the same: each ends the JVM with status 0 without
     * disposing the dialog.
     */
    static void exitApplication() {
        System.exit(0);
    }

    static void exitProgram()
    {
        System.exit(0);
    }

    /**
     * Only VK_ENTER triggers the action; any other key code is ignored.
     */
    static void openPurchasePageOnKey (KeyEvent evt) {
        
        if (evt.getKeyCode () == KeyEvent.VK_ENTER) {
            String purchaseUrl = "https://shop.example/purchase/#standalone";
            BrowserLauncher.openInBrowser(purchaseUrl);
        }
    }

    static void exitOnKey (KeyEvent evt) {
        
        if (evt.getKeyCode () == KeyEvent.VK_ENTER) {
            System.exit (0);
        }
    }
}
