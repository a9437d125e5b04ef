package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/** <h3>ConfirmDialog2 - class</h3>
 * 
 * Instances of this class extend the {@link JDialog} class and 
 * provides a simple text input field with a 
 * "OK"-button. It can be used to display text and to provide a simple editable  
 * "textfield".
 *    
 */



@SuppressWarnings("unused")
public final class ConfirmDialog2 extends JDialog {	
	private JPanel contentPanel;
	private JPanel       inputRow;
	private JPanel       fieldPanel;
	// UI widget components
	JTextField  inputField;	
	private JPanel          buttonPanel;
	private JButton         okButton;
	// class variables
	/** Owner instance of this dialog.*/
	private MainWindow owner    = null;
	/** Flag indicating whether dialog is confirmed.*/
	boolean            confirmed = false;
	// Dialog constructor
	/**
	 * Constructor of the class (parameters are self-explanatory)
	 * @param owner
	 * @param title
	 * @param text
	 */
	public ConfirmDialog2(MainWindow owner,String title,String text ) {
		super(owner.self,true);	
		this.owner = owner;
		this.confirmed = false;
		initComponents();
	
		// arrange values
		if ( text == null ) text = "";
		this.inputField.setText(text);
		// set colors
        ThemeColors themeSettings = this.owner.themeSettings;
		java.awt.Color dialogColor = themeSettings.panelBackground;
		java.awt.Color buttonColor = themeSettings.buttonBackground;
		java.awt.Color textColor   = themeSettings.textFieldBackground;
		this.setBackground(dialogColor);
		this.contentPanel.setBackground(dialogColor);
		this.inputRow.setBackground(dialogColor);
		this.fieldPanel.setBackground(dialogColor);
		this.inputField.setBackground(textColor);		
		this.buttonPanel.setBackground(dialogColor);
		this.okButton.setBackground(buttonColor);
		// center the dialog on the owner window
		java.awt.Rectangle ownerPosition = owner.getBounds();
		final int width  = 293;
        final int height = 143;
        int xPos   =  ownerPosition.x + ownerPosition.width/2 - width/2;
        int yPos   =  ownerPosition.y + ownerPosition.height/2 - height/2;
		this.setBounds(xPos, yPos, width,height);
		WindowFitUtil.fitWindow(this);
		this.setTitle(title);
		return;			
	}
	/**
	 * Creates and arranges the widgets of the dialog.
	 */
	private void initComponents() {
		this.contentPanel = new JPanel();
		this.inputRow     = new JPanel();
		this.fieldPanel   = new JPanel();
		this.inputField   = new JTextField();
		this.buttonPanel  = new JPanel();
		this.okButton     = new JButton();
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Confirmation");
		this.setBackground(new Color(143, 186, 228));
		this.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
		this.setForeground(new Color(143, 186, 228));
		this.setModal(true);
		this.addWindowListener(new DialogCloseListener(this));
		// content panel
		this.contentPanel.setBackground(new Color(143, 186, 228));
		this.contentPanel.setMaximumSize(new Dimension(32767, 150));
		this.contentPanel.setPreferredSize(new Dimension(32767, 150));
		this.contentPanel.setLayout(new BoxLayout(this.contentPanel, BoxLayout.Y_AXIS));
		// input row
		this.inputRow.setBackground(new Color(143, 186, 228));
		this.inputRow.setMaximumSize(new Dimension(32767, 50));
		this.inputRow.setMinimumSize(new Dimension(324, 50));
		this.inputRow.setPreferredSize(new Dimension(324, 50));
		this.inputRow.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		this.fieldPanel.setMaximumSize(new Dimension(260, 40));
		this.fieldPanel.setMinimumSize(new Dimension(260, 40));
		this.fieldPanel.setPreferredSize(new Dimension(260, 40));
		// text field
		this.inputField.setDocument(new TypedInputDocument("TEXT", true, false, 50));
		this.inputField.setForeground(new Color(51, 51, 51));
		this.inputField.setCaretColor(new Color(51, 51, 51));
		this.inputField.setMaximumSize(new Dimension(250, 28));
		this.inputField.setMinimumSize(new Dimension(250, 28));
		this.inputField.setPreferredSize(new Dimension(250, 28));
		this.inputField.addFocusListener(new FocusSelectListener(this));
		this.inputField.addKeyListener(new EnterKeyListener2(this));
		this.fieldPanel.add(this.inputField);
		this.inputRow.add(this.fieldPanel);
		this.contentPanel.add(this.inputRow);
		// button panel
		this.buttonPanel.setBackground(new Color(143, 186, 228));
		this.buttonPanel.setMaximumSize(new Dimension(32767, 50));
		this.buttonPanel.setMinimumSize(new Dimension(100, 50));
		this.buttonPanel.setPreferredSize(new Dimension(32767, 50));
		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 20));
		this.okButton.setBackground(new Color(143, 186, 228));
		this.okButton.setForeground(new Color(51, 51, 51));
		this.okButton.setText("OK");
		this.okButton.setHorizontalTextPosition(SwingConstants.CENTER);
		this.okButton.setMaximumSize(new Dimension(80, 29));
		this.okButton.setMinimumSize(new Dimension(80, 29));
		this.okButton.setPreferredSize(new Dimension(80, 29));
		this.okButton.addActionListener(new OkButtonListener2(this));
		this.buttonPanel.add(this.okButton);
		this.contentPanel.add(this.buttonPanel);
		this.getContentPane().add(this.contentPanel, BorderLayout.CENTER);
	}
	/**
	 * Selects the whole text of the focused text field.
	 * @param event
	 */
	static void selectAllText(FocusEvent event) {
		((javax.swing.JTextField) event.getComponent()).selectAll();
	}
	/**
	 * Clears the text selection of the text field.
	 * @param event
	 */
	static void selectNone(FocusEvent event) {
		javax.swing.JTextField component = ((javax.swing.JTextField) event.getComponent());
		component.select(0,0);
	}	
}
