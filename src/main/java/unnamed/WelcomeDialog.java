/*
 * Builds a modal help dialog with seven numbered usage tips, a checkbox that controls whether the
 * dialog appears on startup, and an OK button. The constructor first lays out every component in
 * initComponents with fixed sizes and placeholder colors. It then loads the startup flag from
 * settings.backups, repaints every background with the owner's theme colors, and centers the
 * window. The checkbox, the OK button, the Enter key and the window-close event each go to a small
 * listener class that holds this dialog. Every one of those listeners except the checkbox listener
 * just hides the dialog. The checkbox listener writes the flag back under the same
 * openWelcomeDialog key the constructor reads, so that key name ties the two sides together.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public final class WelcomeDialog extends JDialog {

	/**
	 * Row holding the OK button, 30 pixels tall, at the bottom of the content panel.
	 */
	private JPanel buttonPanel;

	private JButton okButton;
	/**
	 * Outer 500x400 container holding, from top to bottom, the top spacer, the tips box, the
	 * content spacer and the button row.
	 */
	private JPanel contentPanel;
	private JPanel step1Panel;
	private JPanel step2Panel;
	private JPanel tipsHeaderPanel;
	/**
	 * Bordered box that stacks the header, the seven tip rows and the startup row vertically; the
	 * constructor replaces its initial white border with the theme border.
	 */
	private JPanel tipsPanel;
	private JLabel step1NumberLabel;
	private JLabel step1TextLabel;
	private JLabel tipsTitleLabel;
	private JLabel step2NumberLabel;
	private JPanel step3Panel;
	private JLabel step2IconLabel;
	private JLabel step3IconLabel;
	private JLabel step3NumberLabel;
	private JLabel step3TextLabel;
	private JLabel step2TextLabel;
	private JPanel step5Panel;
	private JLabel step5TextLabel;
	private JPanel startupPanel;
	/**
	 * Empty 10-pixel gap between the tips box and the button row; it exists only to take up space
	 * in the flow layout.
	 */
	private JPanel contentSpacerPanel;
	/**
	 * Empty 20-pixel gap above the tips box.
	 */
	private JPanel topSpacerPanel;
	private JPanel step6Panel;
	private JLabel step6TextLabel;
	private JLabel step5NumberLabel;
	private JPanel step4Panel;
	private JLabel step4NumberLabel;
	private JLabel step4TextLabel;
	private JPanel step7Panel;
	private JLabel step6NumberLabel;
	private JLabel step7NumberLabel;
	private JLabel step7TextLabel;

	/**
	 * Owner of this dialog; it supplies the parent window and the theme colors, and
	 * ShowOnStartupListener passes it as the first argument to ConfirmationDialog.
	 */
	MainWindow appWindow = null;
	/**
	 * Source of the backups store that holds the openWelcomeDialog flag, which is read here at
	 * construction and written by ShowOnStartupListener.
	 */
	DataStore settings = null;

	/**
	 * ShowOnStartupListener reads this box's state after each click through its dialog reference,
	 * so the field is package-private rather than private.
	 */
	JCheckBox showOnStartupCheckBox;

	/**
	 * appWindow must be non-null, since its self field is read before anything else. settings must
	 * be non-null too, because the flag is read from it right after layout. The title argument
	 * replaces the placeholder title set in initComponents.
	 */
	public WelcomeDialog(MainWindow appWindow, String title, DataStore settings)
	{
		// Modal: once shown, setVisible(true) blocks the caller until one of the listeners hides
		// the dialog.
		super(appWindow.self, true);
		this.appWindow = appWindow;
		this.settings = settings;
		// This call must come first, because it creates every component used below; moving any
		// later line above it would throw a NullPointerException.
		initComponents();
		// setSelected fires no ActionEvent, so restoring the saved flag neither opens
		// ShowOnStartupListener's notice nor rewrites the setting.
		this.showOnStartupCheckBox.setSelected(settings.backups.getBoolean("openWelcomeDialog"));

		// set the colors
		ThemeColors theme = this.appWindow.themeSettings;
		// These theme values overwrite every background color hard-coded in initComponents;
		// foregrounds and fonts keep their fixed values.
		Color panelBackground = theme.panelBackground;
		// Items use the same color as the surrounding panel, so the tips box drops the white it
		// got in initComponents and is set apart only by its border.
		Color itemBackground = panelBackground;
		Color buttonBackground = theme.buttonBackground;
		Color borderColor = theme.borderColor;

		// Swaps the white line border from initComponents for a StrokeBorder built from the
		// theme's border color and 1.
		this.tipsPanel.setBorder(new StrokeBorder(borderColor, 1));

		this.setBackground(panelBackground);
		this.contentPanel.setBackground(panelBackground);
		this.topSpacerPanel.setBackground(panelBackground);

		this.tipsPanel.setBackground(itemBackground);
		this.tipsHeaderPanel.setBackground(itemBackground);
		this.tipsTitleLabel.setBackground(itemBackground);
		this.step1Panel.setBackground(itemBackground);
		this.step1NumberLabel.setBackground(itemBackground);
		this.step1TextLabel.setBackground(itemBackground);
		this.step3Panel.setBackground(itemBackground);
		this.step3IconLabel.setBackground(itemBackground);
		this.step3NumberLabel.setBackground(itemBackground);
		this.step3TextLabel.setBackground(itemBackground);
		this.step2Panel.setBackground(itemBackground);
		this.step2NumberLabel.setBackground(itemBackground);
		this.step2IconLabel.setBackground(itemBackground);
		this.step2TextLabel.setBackground(itemBackground);
		this.step4Panel.setBackground(itemBackground);
		this.step4NumberLabel.setBackground(itemBackground);
		this.step4TextLabel.setBackground(itemBackground);
		this.step5Panel.setBackground(itemBackground);
		this.step5NumberLabel.setBackground(itemBackground);
		this.step5TextLabel.setBackground(itemBackground);
		this.step6Panel.setBackground(itemBackground);
		this.step6NumberLabel.setBackground(itemBackground);
		this.step6TextLabel.setBackground(itemBackground);
		this.step7Panel.setBackground(itemBackground);
		this.step7NumberLabel.setBackground(itemBackground);
		this.step7TextLabel.setBackground(itemBackground);
		this.startupPanel.setBackground(itemBackground);
		this.showOnStartupCheckBox.setBackground(itemBackground);

		this.buttonPanel.setBackground(panelBackground);
		this.contentSpacerPanel.setBackground(panelBackground);
		// Of all the components here, only the OK button is a JButton, and it alone takes the
		// button color.
		this.okButton.setBackground(buttonBackground);

		// center on screen
		final Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers a fixed 542x443 window using integer halves. For example, on a 1920x1080 screen
		// x = 960 - 271 = 689 and y = 540 - 221 = 319. The window is 42 by 43 pixels larger than
		// the 500x400 content panel.
		this.setBounds(d.width/2 - 542/2, d.height/2 - 443/2, 542, 443);

		// Runs after setBounds, so WindowFitUtil.fitWindow starts from the centered 542x443 bounds
		// rather than the default ones.
		WindowFitUtil.fitWindow(this);

		// Overrides the "Confirmation" placeholder title that initComponents sets.
		this.setTitle(title);

		// EnterKeyListener is registered only on the OK button, so Enter hides the dialog only
		// while that button has keyboard focus; this request aims focus there from the start.
		okButton.requestFocus();
	}


	/**
	 * Creates every component before configuring any of them, then builds the tree from the
	 * outside in: each nested block sizes and fills one container, then adds it to its parent.
	 * Each component gets identical minimum, maximum and preferred sizes, so no layout can stretch
	 * or shrink it and the fixed numbers below decide the whole geometry.
	 */
	private void initComponents() {

		contentPanel = new JPanel();
		topSpacerPanel = new JPanel();
		tipsPanel = new JPanel();
		tipsHeaderPanel = new JPanel();
		tipsTitleLabel = new JLabel();
		step1Panel = new JPanel();
		step1NumberLabel = new JLabel();
		step1TextLabel = new JLabel();
		step2Panel = new JPanel();
		step2NumberLabel = new JLabel();
		step2IconLabel = new JLabel();
		step2TextLabel = new JLabel();
		step3Panel = new JPanel();
		step3NumberLabel = new JLabel();
		step3IconLabel = new JLabel();
		step3TextLabel = new JLabel();
		step4Panel = new JPanel();
		step4NumberLabel = new JLabel();
		step4TextLabel = new JLabel();
		step5Panel = new JPanel();
		step5NumberLabel = new JLabel();
		step5TextLabel = new JLabel();
		step6Panel = new JPanel();
		step6NumberLabel = new JLabel();
		step6TextLabel = new JLabel();
		step7Panel = new JPanel();
		step7NumberLabel = new JLabel();
		step7TextLabel = new JLabel();
		startupPanel = new JPanel();
		showOnStartupCheckBox = new JCheckBox();
		contentSpacerPanel = new JPanel();
		buttonPanel = new JPanel();
		okButton = new JButton();

		//======== this ========
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Confirmation");
		// Placeholder color: the constructor overwrites this background, and every other
		// background set in this method, with theme colors after this method returns.
		setBackground(new Color(143, 186, 228));
		setFont(new Font("Helvetica Neue", Font.PLAIN, 12));
		setForeground(new Color(143, 186, 228));
		setModal(true);
		// With this listener, closing the window ends a blocked setVisible(true) call the same way
		// the OK button does.
		addWindowListener(new WindowCloseListener(this));
		Container contentPane = getContentPane();

		//======== contentPanel ========
		{
			contentPanel.setBackground(new Color(143, 186, 228));
			contentPanel.setMaximumSize(new Dimension(500, 400));
			contentPanel.setMinimumSize(new Dimension(500, 400));
			contentPanel.setPreferredSize(new Dimension(500, 400));
			// A zero-gap FlowLayout with 500-pixel-wide children puts each child on its own row.
			// The heights 20 + 340 + 10 + 30 add up to exactly the panel's 400.
			contentPanel.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));

			//---- topSpacerPanel ----
			topSpacerPanel.setBackground(new Color(143, 186, 228));
			topSpacerPanel.setMaximumSize(new Dimension(500, 20));
			topSpacerPanel.setMinimumSize(new Dimension(500, 20));
			topSpacerPanel.setPreferredSize(new Dimension(500, 20));
			contentPanel.add(topSpacerPanel);

			//======== tipsPanel ========
			{
				tipsPanel.setBackground(new Color(255, 255, 255));
				tipsPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
				tipsPanel.setMaximumSize(new Dimension(500, 340));
				tipsPanel.setMinimumSize(new Dimension(500, 340));
				tipsPanel.setPreferredSize(new Dimension(500, 340));
				// BoxLayout stacks the rows vertically: 21 for the header, six rows of 40, 50 for
				// step 3 and 21 for the startup row make 332, which fits inside the 340-pixel box
				// with its border.
				tipsPanel.setLayout(new BoxLayout(tipsPanel, BoxLayout.Y_AXIS));

				//======== tipsHeaderPanel ========
				{
					tipsHeaderPanel.setBackground(new Color(255, 255, 255));
					tipsHeaderPanel.setMaximumSize(new Dimension(490, 21));
					tipsHeaderPanel.setMinimumSize(new Dimension(490, 21));
					tipsHeaderPanel.setPreferredSize(new Dimension(490, 21));
					tipsHeaderPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

					//---- tipsTitleLabel ----
					tipsTitleLabel.setBackground(new Color(255, 255, 255));
					// The title is the only label given an explicit font, bold 14; the other
					// labels keep their default font.
					tipsTitleLabel.setFont(new Font("Helvetica Neue", Font.BOLD, 14));
					tipsTitleLabel.setForeground(new Color(51, 51, 51));
					tipsTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
					tipsTitleLabel.setText("Tips for New Users");
					tipsTitleLabel.setVerticalAlignment(SwingConstants.BOTTOM);
					tipsTitleLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					tipsTitleLabel.setIconTextGap(20);
					tipsTitleLabel.setMaximumSize(new Dimension(500, 21));
					tipsTitleLabel.setMinimumSize(new Dimension(500, 21));
					tipsTitleLabel.setPreferredSize(new Dimension(500, 21));
					tipsTitleLabel.setVerticalTextPosition(SwingConstants.TOP);
					tipsHeaderPanel.add(tipsTitleLabel);
				}
				tipsPanel.add(tipsHeaderPanel);

				//======== step1Panel ========
				{
					step1Panel.setBackground(new Color(255, 255, 255));
					step1Panel.setMaximumSize(new Dimension(490, 40));
					step1Panel.setMinimumSize(new Dimension(490, 40));
					step1Panel.setPreferredSize(new Dimension(490, 40));
					// Each tip row is a left-aligned FlowLayout with no gaps, so the number, any
					// icon and the text sit flush together; here 30 + 400 = 430 of the row's 490
					// pixels are used.
					step1Panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

					//---- step1NumberLabel ----
					step1NumberLabel.setBackground(new Color(255, 255, 255));
					step1NumberLabel.setForeground(new Color(51, 51, 51));
					step1NumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
					step1NumberLabel.setText("1.");
					step1NumberLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step1NumberLabel.setIconTextGap(0);
					step1NumberLabel.setMaximumSize(new Dimension(30, 40));
					step1NumberLabel.setMinimumSize(new Dimension(30, 40));
					step1NumberLabel.setPreferredSize(new Dimension(30, 40));
					step1NumberLabel.setVerticalTextPosition(SwingConstants.TOP);
					step1Panel.add(step1NumberLabel);

					//---- step1TextLabel ----
					step1TextLabel.setBackground(new Color(255, 255, 255));
					step1TextLabel.setForeground(new Color(51, 51, 51));
					step1TextLabel.setHorizontalAlignment(SwingConstants.LEFT);
					// The html wrapper makes the label render its text as HTML, which wraps the
					// sentence within the label's fixed width and allows tags such as bold.
					step1TextLabel.setText("<html><body>For instructions, select \"Contents\" under the Help menu.</body></html>");
					step1TextLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step1TextLabel.setIconTextGap(5);
					step1TextLabel.setMaximumSize(new Dimension(400, 40));
					step1TextLabel.setMinimumSize(new Dimension(400, 40));
					step1TextLabel.setPreferredSize(new Dimension(400, 40));
					step1TextLabel.setVerticalTextPosition(SwingConstants.TOP);
					step1Panel.add(step1TextLabel);
				}
				tipsPanel.add(step1Panel);

				//======== step2Panel ========
				{
					step2Panel.setBackground(new Color(255, 255, 255));
					step2Panel.setMaximumSize(new Dimension(490, 40));
					step2Panel.setMinimumSize(new Dimension(490, 40));
					step2Panel.setPreferredSize(new Dimension(490, 40));
					step2Panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

					//---- step2NumberLabel ----
					step2NumberLabel.setBackground(new Color(255, 255, 255));
					step2NumberLabel.setForeground(new Color(51, 51, 51));
					step2NumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
					step2NumberLabel.setText("2.");
					step2NumberLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step2NumberLabel.setIconTextGap(0);
					step2NumberLabel.setMaximumSize(new Dimension(30, 40));
					step2NumberLabel.setMinimumSize(new Dimension(30, 40));
					step2NumberLabel.setPreferredSize(new Dimension(30, 40));
					step2NumberLabel.setVerticalTextPosition(SwingConstants.TOP);
					step2Panel.add(step2NumberLabel);

					//---- step2IconLabel ----
					step2IconLabel.setBackground(new Color(255, 255, 255));
					step2IconLabel.setHorizontalAlignment(SwingConstants.LEFT);
					// The icon label adds a 24-pixel column, making this row 30 + 24 + 400 = 454
					// pixels wide.
					step2IconLabel.setIcon(new SaveIcon(16, 16, -2, -2));
					step2IconLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step2IconLabel.setIconTextGap(0);
					step2IconLabel.setMaximumSize(new Dimension(24, 24));
					step2IconLabel.setMinimumSize(new Dimension(24, 24));
					step2IconLabel.setPreferredSize(new Dimension(24, 24));
					step2IconLabel.setVerticalTextPosition(SwingConstants.TOP);
					step2Panel.add(step2IconLabel);

					//---- step2TextLabel ----
					step2TextLabel.setBackground(new Color(255, 255, 255));
					step2TextLabel.setForeground(new Color(51, 51, 51));
					step2TextLabel.setHorizontalAlignment(SwingConstants.LEFT);
					step2TextLabel.setText("<html><body>Click save to update the display, verify, and format data.</body></html>");
					step2TextLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step2TextLabel.setIconTextGap(5);
					step2TextLabel.setMaximumSize(new Dimension(400, 40));
					step2TextLabel.setMinimumSize(new Dimension(400, 40));
					step2TextLabel.setPreferredSize(new Dimension(400, 40));
					step2TextLabel.setVerticalTextPosition(SwingConstants.TOP);
					step2Panel.add(step2TextLabel);
				}
				tipsPanel.add(step2Panel);

				//======== step3Panel ========
				{
					step3Panel.setBackground(new Color(255, 255, 255));
					// This row is 50 pixels tall, 10 more than the other tip rows, while its
					// tallest child still asks for only 40.
					step3Panel.setMaximumSize(new Dimension(490, 50));
					step3Panel.setMinimumSize(new Dimension(490, 50));
					step3Panel.setPreferredSize(new Dimension(490, 50));
					step3Panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

					//---- step3NumberLabel ----
					step3NumberLabel.setBackground(new Color(255, 255, 255));
					step3NumberLabel.setForeground(new Color(51, 51, 51));
					step3NumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
					step3NumberLabel.setText("3.");
					step3NumberLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step3NumberLabel.setIconTextGap(0);
					step3NumberLabel.setMaximumSize(new Dimension(30, 40));
					step3NumberLabel.setMinimumSize(new Dimension(30, 40));
					step3NumberLabel.setPreferredSize(new Dimension(30, 40));
					step3NumberLabel.setVerticalTextPosition(SwingConstants.TOP);
					step3Panel.add(step3NumberLabel);

					//---- step3IconLabel ----
					step3IconLabel.setBackground(new Color(255, 255, 255));
					step3IconLabel.setHorizontalAlignment(SwingConstants.LEFT);
					// The icon uses the same 24x24 slot as the step 2 icon, although it is
					// constructed with 20 rather than 16 as its first two arguments.
					step3IconLabel.setIcon(new PagesIcon(20, 20, -2, -2));
					step3IconLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step3IconLabel.setIconTextGap(0);
					step3IconLabel.setMaximumSize(new Dimension(24, 24));
					step3IconLabel.setMinimumSize(new Dimension(24, 24));
					step3IconLabel.setPreferredSize(new Dimension(24, 24));
					step3IconLabel.setVerticalTextPosition(SwingConstants.TOP);
					step3Panel.add(step3IconLabel);

					//---- step3TextLabel ----
					step3TextLabel.setBackground(new Color(255, 255, 255));
					step3TextLabel.setForeground(new Color(51, 51, 51));
					step3TextLabel.setHorizontalAlignment(SwingConstants.LEFT);
					step3TextLabel.setText("<html><body>Click this button next to input boxes to open a calculator.</body></html>");
					step3TextLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step3TextLabel.setIconTextGap(5);
					step3TextLabel.setMaximumSize(new Dimension(400, 40));
					step3TextLabel.setMinimumSize(new Dimension(400, 40));
					step3TextLabel.setPreferredSize(new Dimension(400, 40));
					step3TextLabel.setVerticalTextPosition(SwingConstants.TOP);
					step3Panel.add(step3TextLabel);
				}
				tipsPanel.add(step3Panel);

				//======== step4Panel ========
				{
					step4Panel.setBackground(new Color(255, 255, 255));
					step4Panel.setMaximumSize(new Dimension(490, 40));
					step4Panel.setMinimumSize(new Dimension(490, 40));
					step4Panel.setPreferredSize(new Dimension(490, 40));
					step4Panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

					//---- step4NumberLabel ----
					step4NumberLabel.setBackground(new Color(255, 255, 255));
					step4NumberLabel.setForeground(new Color(51, 51, 51));
					step4NumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
					step4NumberLabel.setText("4.");
					// Rows 4 to 7 align both the number and the text to the top, so the number
					// stays level with the first line of the longer two-line tips.
					step4NumberLabel.setVerticalAlignment(SwingConstants.TOP);
					step4NumberLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step4NumberLabel.setIconTextGap(0);
					// Rows 4 to 7 widen the number column to 33 pixels and the text to 435, using
					// 33 + 435 = 468 of the row's 490.
					step4NumberLabel.setMaximumSize(new Dimension(33, 40));
					step4NumberLabel.setMinimumSize(new Dimension(33, 40));
					// Only this label is made opaque, so it alone fills its bounds with its
					// background color; the other labels let their row's color show through.
					step4NumberLabel.setOpaque(true);
					step4NumberLabel.setPreferredSize(new Dimension(33, 40));
					step4NumberLabel.setVerticalTextPosition(SwingConstants.TOP);
					step4Panel.add(step4NumberLabel);

					//---- step4TextLabel ----
					step4TextLabel.setBackground(new Color(255, 255, 255));
					step4TextLabel.setForeground(new Color(51, 51, 51));
					step4TextLabel.setHorizontalAlignment(SwingConstants.LEFT);
					step4TextLabel.setText("<html><body>Right-click (hold the <b>Control key</b> and <b>click</b>) on tables, charts, lists, and other objects for a context-specific popup menu.</body></html>    ");
					step4TextLabel.setVerticalAlignment(SwingConstants.TOP);
					step4TextLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step4TextLabel.setIconTextGap(5);
					step4TextLabel.setMaximumSize(new Dimension(435, 40));
					step4TextLabel.setMinimumSize(new Dimension(435, 40));
					step4TextLabel.setPreferredSize(new Dimension(435, 40));
					step4TextLabel.setVerticalTextPosition(SwingConstants.TOP);
					step4Panel.add(step4TextLabel);
				}
				tipsPanel.add(step4Panel);

				//======== step5Panel ========
				{
					step5Panel.setBackground(new Color(255, 255, 255));
					step5Panel.setMaximumSize(new Dimension(490, 40));
					step5Panel.setMinimumSize(new Dimension(490, 40));
					step5Panel.setPreferredSize(new Dimension(490, 40));
					step5Panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

					//---- step5NumberLabel ----
					step5NumberLabel.setBackground(new Color(255, 255, 255));
					step5NumberLabel.setForeground(new Color(51, 51, 51));
					step5NumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
					step5NumberLabel.setText("5.");
					step5NumberLabel.setVerticalAlignment(SwingConstants.TOP);
					step5NumberLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step5NumberLabel.setIconTextGap(0);
					step5NumberLabel.setMaximumSize(new Dimension(33, 40));
					step5NumberLabel.setMinimumSize(new Dimension(33, 40));
					step5NumberLabel.setPreferredSize(new Dimension(33, 40));
					step5NumberLabel.setVerticalTextPosition(SwingConstants.TOP);
					step5Panel.add(step5NumberLabel);

					//---- step5TextLabel ----
					step5TextLabel.setBackground(new Color(255, 255, 255));
					step5TextLabel.setForeground(new Color(51, 51, 51));
					step5TextLabel.setHorizontalAlignment(SwingConstants.LEFT);
					step5TextLabel.setText("<html><body>Use standard keyboard shortcuts like &#8984;-c and &#8984;-v to copy and paste tables, tabs, text and forms.</body></html>");
					step5TextLabel.setVerticalAlignment(SwingConstants.TOP);
					step5TextLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step5TextLabel.setIconTextGap(5);
					step5TextLabel.setMaximumSize(new Dimension(435, 40));
					step5TextLabel.setMinimumSize(new Dimension(435, 40));
					step5TextLabel.setPreferredSize(new Dimension(435, 40));
					step5TextLabel.setVerticalTextPosition(SwingConstants.TOP);
					step5Panel.add(step5TextLabel);
				}
				tipsPanel.add(step5Panel);

				//======== step6Panel ========
				{
					step6Panel.setBackground(new Color(255, 255, 255));
					step6Panel.setMaximumSize(new Dimension(490, 40));
					step6Panel.setMinimumSize(new Dimension(490, 40));
					step6Panel.setPreferredSize(new Dimension(490, 40));
					step6Panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

					//---- step6NumberLabel ----
					step6NumberLabel.setBackground(new Color(255, 255, 255));
					step6NumberLabel.setForeground(new Color(51, 51, 51));
					step6NumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
					step6NumberLabel.setText("6.");
					step6NumberLabel.setVerticalAlignment(SwingConstants.TOP);
					step6NumberLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step6NumberLabel.setIconTextGap(0);
					step6NumberLabel.setMaximumSize(new Dimension(33, 40));
					step6NumberLabel.setMinimumSize(new Dimension(33, 40));
					step6NumberLabel.setPreferredSize(new Dimension(33, 40));
					step6NumberLabel.setVerticalTextPosition(SwingConstants.TOP);
					step6Panel.add(step6NumberLabel);

					//---- step6TextLabel ----
					step6TextLabel.setBackground(new Color(255, 255, 255));
					step6TextLabel.setForeground(new Color(51, 51, 51));
					step6TextLabel.setHorizontalAlignment(SwingConstants.LEFT);
					step6TextLabel.setText("<html><body>Save time entering data by using the input wizards, favorites list, and by creating predefined meals and workouts.</body></html>");
					step6TextLabel.setVerticalAlignment(SwingConstants.TOP);
					step6TextLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step6TextLabel.setIconTextGap(5);
					step6TextLabel.setMaximumSize(new Dimension(435, 40));
					step6TextLabel.setMinimumSize(new Dimension(435, 40));
					step6TextLabel.setPreferredSize(new Dimension(435, 40));
					step6TextLabel.setVerticalTextPosition(SwingConstants.TOP);
					step6Panel.add(step6TextLabel);
				}
				tipsPanel.add(step6Panel);

				//======== step7Panel ========
				{
					step7Panel.setBackground(new Color(255, 255, 255));
					step7Panel.setMaximumSize(new Dimension(490, 40));
					step7Panel.setMinimumSize(new Dimension(490, 40));
					step7Panel.setPreferredSize(new Dimension(490, 40));
					step7Panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

					//---- step7NumberLabel ----
					step7NumberLabel.setBackground(new Color(255, 255, 255));
					step7NumberLabel.setForeground(new Color(51, 51, 51));
					step7NumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
					step7NumberLabel.setText("7.");
					step7NumberLabel.setVerticalAlignment(SwingConstants.TOP);
					step7NumberLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step7NumberLabel.setIconTextGap(0);
					step7NumberLabel.setMaximumSize(new Dimension(33, 40));
					step7NumberLabel.setMinimumSize(new Dimension(33, 40));
					step7NumberLabel.setPreferredSize(new Dimension(33, 40));
					step7NumberLabel.setVerticalTextPosition(SwingConstants.TOP);
					step7Panel.add(step7NumberLabel);

					//---- step7TextLabel ----
					step7TextLabel.setBackground(new Color(255, 255, 255));
					step7TextLabel.setForeground(new Color(51, 51, 51));
					step7TextLabel.setHorizontalAlignment(SwingConstants.LEFT);
					step7TextLabel.setText("<html><body>Resize and re-order table columns by dragging and dropping or resizing their header; changes are saved automatically.</body></html>");
					step7TextLabel.setVerticalAlignment(SwingConstants.TOP);
					step7TextLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					step7TextLabel.setIconTextGap(5);
					step7TextLabel.setMaximumSize(new Dimension(435, 40));
					step7TextLabel.setMinimumSize(new Dimension(435, 40));
					step7TextLabel.setPreferredSize(new Dimension(435, 40));
					step7TextLabel.setVerticalTextPosition(SwingConstants.TOP);
					step7Panel.add(step7TextLabel);
				}
				tipsPanel.add(step7Panel);

				//======== startupPanel ========
				{
					startupPanel.setBackground(new Color(255, 255, 255));
					startupPanel.setMaximumSize(new Dimension(490, 21));
					startupPanel.setMinimumSize(new Dimension(490, 21));
					startupPanel.setPreferredSize(new Dimension(490, 21));
					// Unlike the tip rows, this row uses a 10-pixel horizontal gap, which
					// FlowLayout also places before the first component, indenting the checkbox
					// from the left edge.
					startupPanel.setLayout(new FlowLayout(FlowLayout.LEFT,10,0));

					//---- showOnStartupCheckBox ----
					showOnStartupCheckBox.setBackground(new Color(255, 255, 255));
					showOnStartupCheckBox.setForeground(new Color(51, 51, 51));
					showOnStartupCheckBox.setText("Show this dialog on startup");
					// Zero margin removes the button's default inner padding, keeping the box and
					// its text within the fixed 185x21 size.
					showOnStartupCheckBox.setMargin(new Insets(0, 0, 0, 0));
					showOnStartupCheckBox.setMaximumSize(new Dimension(185, 21));
					showOnStartupCheckBox.setMinimumSize(new Dimension(185, 21));
					showOnStartupCheckBox.setPreferredSize(new Dimension(185, 21));
					// Each click runs ShowOnStartupListener, which saves the new state at once
					// and, when the box is unchecked, opens a notice saying where to find this
					// help again.
					showOnStartupCheckBox.addActionListener(new ShowOnStartupListener(this));
					startupPanel.add(showOnStartupCheckBox);
				}
				tipsPanel.add(startupPanel);
			}
			contentPanel.add(tipsPanel);

			//---- contentSpacerPanel ----
			contentSpacerPanel.setBackground(new Color(143, 186, 228));
			contentSpacerPanel.setMaximumSize(new Dimension(500, 10));
			contentSpacerPanel.setMinimumSize(new Dimension(500, 10));
			contentSpacerPanel.setPreferredSize(new Dimension(500, 10));
			contentPanel.add(contentSpacerPanel);

			//======== buttonPanel ========
			{
				buttonPanel.setBackground(new Color(143, 186, 228));
				// At 32767 pixels, this row is wider than the 500-pixel content panel, so the
				// content panel's flow layout gives it a row of its own below the spacer.
				buttonPanel.setMaximumSize(new Dimension(32767, 30));
				buttonPanel.setMinimumSize(new Dimension(32767, 30));
				buttonPanel.setPreferredSize(new Dimension(32767, 30));
				buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,5,0));

				//---- okButton ----
				okButton.setForeground(new Color(51, 51, 51));
				okButton.setLabel("OK");
				okButton.setMaximumSize(new Dimension(80, 29));
				okButton.setMinimumSize(new Dimension(80, 29));
				okButton.setPreferredSize(new Dimension(80, 29));
				// Clicking OK and pressing Enter on the button both only hide the dialog; any
				// change to the startup flag was already saved when the checkbox was clicked.
				okButton.addActionListener(new OkButtonListener(this));
				okButton.addKeyListener(new EnterKeyListener(this));
				buttonPanel.add(okButton);
			}
			contentPanel.add(buttonPanel);
		}
		// The dialog's content pane uses BorderLayout, and the content panel takes its center
		// area.
		contentPane.add(contentPanel, BorderLayout.CENTER);
	}
}
