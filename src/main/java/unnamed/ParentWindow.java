/*
 * Builds a modal licence dialog over the main window: a bold message above Accept and Decline
 * buttons, coloured from the owner's theme and centred on screen. The buttons get
 * EulaButtonListener with true and false, and window closing goes to EulaCloseListener. accept
 * sets the public accepted flag and hides the dialog; decline asks for confirmation and ends the
 * process only when that dialog's result is 1.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Licence agreement dialog shown on the first start. Accept records the
 * agreement; Decline (or closing the window) asks to exit the program.
 */
public final class ParentWindow extends JDialog {
   private JPanel mainPanel;
   private JPanel messagePanel;
   private JLabel messageLabel;
   private JPanel buttonPanel;
   private JButton acceptButton;
   private JButton declineButton;
   private MainWindow owner = null;
   public boolean accepted = false;

   public ParentWindow(MainWindow owner) {
      // true makes the dialog modal, so setVisible(true) blocks the caller until the dialog is
      // hidden.
      super(owner, true);
      this.owner = owner;
      this.mainPanel = new JPanel();
      this.messagePanel = new JPanel();
      this.messageLabel = new JLabel();
      this.buttonPanel = new JPanel();
      this.acceptButton = new JButton();
      this.declineButton = new JButton();
      // Closing the window does nothing by itself; the close listener added below decides what
      // happens.
      this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      this.setTitle("Weightmania Pro License Agreement");
      this.setFont(new Font("Helvetica Neue", 0, 13));
      this.addWindowListener(new EulaCloseListener(this));
      this.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));
      this.messagePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
      this.messageLabel.setFont(new Font("Helvetica Neue", 1, 13));
      this.messageLabel.setForeground(new Color(51, 51, 51));
      this.messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
      // A fixed preferred size gives the HTML text a set width to wrap in.
      this.messageLabel.setPreferredSize(new Dimension(380, 90));
      this.messageLabel.setText("<html><b>Weightmania Pro is licensed, not sold. By selecting Accept you agree to the terms of the Weightmania Pro End User License Agreement. Select Decline to exit.</b></html>");
      this.messagePanel.add(this.messageLabel);
      this.mainPanel.add(this.messagePanel);
      this.buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 15));
      this.acceptButton.setText("Accept");
      this.acceptButton.setPreferredSize(new Dimension(90, 29));
      this.acceptButton.addActionListener(new EulaButtonListener(this, true));
      this.buttonPanel.add(this.acceptButton);
      this.declineButton.setText("Decline");
      this.declineButton.setPreferredSize(new Dimension(90, 29));
      this.declineButton.addActionListener(new EulaButtonListener(this, false));
      this.buttonPanel.add(this.declineButton);
      this.mainPanel.add(this.buttonPanel);
      this.getContentPane().add(this.mainPanel, BorderLayout.CENTER);
      // apply the owner's theme colours
      if (owner.themeSettings == null) {
         owner.themeSettings = new ThemeColors();
      }
      ThemeColors theme = owner.themeSettings;
      this.messagePanel.setBorder(BorderFactory.createLineBorder(theme.borderColor));
      this.mainPanel.setBackground(theme.panelBackground);
      this.messagePanel.setBackground(theme.panelBackground);
      this.buttonPanel.setBackground(theme.panelBackground);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres the window: on a 1920 by 1080 screen, x is 960 - 220 = 740 and y is 540 - 105 =
      // 435.
      this.setBounds(screenSize.width / 2 - 441 / 2, screenSize.height / 2 - 210 / 2, 441, 210);
      WindowFitUtil.fitWindow(this);
   }

   final void accept() {
      // Set before hiding, because hiding the modal dialog lets the code that showed it resume and
      // read accepted.
      this.accepted = true;
      this.setVisible(false);
   }

   final void decline() {
      ConfirmDialog dialog = new ConfirmDialog(this, this.owner, "Warning", "<html><b>You must accept the license agreement to use Weightmania Pro. Are you sure you want to exit?</b></html>");
      dialog.setVisible(true);
      // Any other result leaves this dialog visible so the user can still accept.
      if (dialog.result == 1) {
         System.exit(0);
      }
   }
}
