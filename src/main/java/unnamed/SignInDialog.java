/*
 * Modal sign-in window where the user picks a stored profile and, if that profile asks for one,
 * types its password. The window then hides and returns control to its caller. The constructor
 * builds the widgets, and postInit applies theme colors, centers the window, loads sorted profile
 * names and runs onProfileChanged once. Small listener classes call back into onProfileChanged,
 * trySignIn and confirmExit. passwordRequired and selectedUser carry the chosen profile's state
 * from onProfileChanged to trySignIn. The window is left through a successful sign-in or through
 * an exit that ends the process.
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
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public final class SignInDialog
extends JDialog
{
	/**
	 * The owning (parent) application frame.
	 */
	private MainWindow owner = null;

	/**
	 * The application state data store.
	 */
	private DataStore appState = null;

	/**
	 * The search/selected user credentials from existing user.
	 */
	private AppSettings selectedUser = null;

	/**
	 * Whether user password is required.
	 */
	private boolean passwordRequired = false;

	/**
	 * Collapses the selection to the start of the field. The event's component must be a
	 * JTextField, which includes JPasswordField, or the cast throws.
	 */
	static void deselectText(final FocusEvent e)
	{
		final JTextField field = (JTextField)e.getComponent();

		field.select(0, 0);
	}

	/**
	 * Selects the whole contents on focus, so typing replaces the earlier entry instead of adding
	 * to it.
	 */
	static void selectText(final FocusEvent e)
	{
		final JTextField field = (JTextField)e.getComponent();

		field.selectAll();
	}

	/**
	 * Initializes a new instance of the <code>SignInDialog</code> class.
	 */
	public SignInDialog(final MainWindow owner, final DataStore dataStore)
	{
		// The dialog is modal, so a caller's setVisible(true) blocks until trySignIn hides the
		// window.
		super(owner, true);

		this.owner = owner;
		this.appState = dataStore;

		// Order matters here: postInit reads the widgets created by initComponents and replaces
		// their fixed colors with theme colors.
		initComponents();

		postInit();
	}

	/**
	 * Returns null when the combo holds no profiles, because an empty model has no selected item.
	 */
	public final String getSelectedProfile()
	{
		return (String)profileCombo.getSelectedItem();
	}

	/**
	 * Enables the password field only when the selected profile's usePassword setting is exactly
	 * "Y", a case-sensitive match. The field's background then switches between the theme's normal
	 * and disabled text-field colors.
	 */
	final void onProfileChanged()
	{
		final ThemeColors theme = owner.themeSettings;
		final Color disabledBackColor = theme.textFieldDisabledBackground;
		final Color backColor = theme.textFieldBackground;
		final String profile = getSelectedProfile();

		// The flag is reset before the lookup so a missing profile never inherits the previous
		// profile's requirement. This also keeps selectedUser non-null whenever passwordRequired
		// is true.
		passwordRequired = false;
		selectedUser = (AppSettings)appState.userProfiles.get(profile);
		if(selectedUser != null)
			passwordRequired = selectedUser.settings.usePassword.equals("Y");

		passwordField.setEnabled(passwordRequired);
		if(passwordRequired)
			passwordField.setBackground(backColor);
		else
		{
			// Clears any typed password so it is not carried over to a profile that has none.
			passwordField.setText("");
			passwordField.setBackground(disabledBackColor);
		}
	}

	/**
	 * Hides the window when no password is needed or the typed one matches. Otherwise it shows a
	 * message and leaves the window open for another attempt.
	 */
	final void trySignIn()
	{
		boolean signedInOk = true;

		if(passwordRequired)
		{
			final String password = new String(passwordField.getPassword());

			// selectedUser is non-null here because passwordRequired only becomes true after the
			// null check in onProfileChanged. The comparison ignores letter case, so "abc" matches
			// "ABC".
			if(!password.equalsIgnoreCase(selectedUser.settings.password))
			{
				signedInOk = false;

				final ConfirmationDialog confDlg = new ConfirmationDialog(owner, "Message", true, "<html><b>Invalid password. Please re-enter.</b></html>");
				confDlg.setVisible(true);
			}
		}

		if(signedInOk)
			setVisible(false);
	}

	/**
	 * Only a result of 1 from the confirmation ends the process, with status 0. Any other answer
	 * returns and leaves the sign-in window showing.
	 */
	final void confirmExit()
	{
		final ConfirmDialog confDlg = new ConfirmDialog(owner, "Warning", "<html><b>Are you sure you want to exit Weightmania Pro?</b></html>");
		confDlg.setVisible(true);

		if(confDlg.result == 1)
			System.exit(0);
	}

	/**
	 * Builds the widget tree. contentPanel stacks topSpacer, then userPanel, then profileRow.
	 * userPanel holds profileRow2 with the profile combo and passwordRow with the password field.
	 * profileRow holds the exit button, a spacer and the sign-in button. Every widget gets fixed
	 * sizes, and the listener objects that call back into this dialog are attached here.
	 */
	private void initComponents()
	{
		contentPanel = new JPanel();
		topSpacer = new JPanel();
		userPanel = new JPanel();
		profileRow2 = new JPanel();
		profileLabel = new JLabel();
		profileCombo = new JComboBox<>();
		passwordRow = new JPanel();
		passwordLabel = new JLabel();
		passwordField = new JPasswordField();
		profileRow = new JPanel();
		exitButton = new JButton();
		spacerPanel = new JPanel();
		signInButton = new JButton();

		//======== this ========
		setTitle("Weightmania Sign In");
		Container contentPane = getContentPane();
		setBackground(new Color(143, 186, 228));
		setFont(new Font("Dialog", Font.PLAIN, 11));
		setForeground(new Color(143, 186, 228));
		setModal(true);
		addWindowListener(new SignInWindowListener(this));

		//======== contentPanel ========
		{
			contentPanel.setBackground(new Color(143, 186, 228));
			contentPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
			contentPanel.setMaximumSize(new Dimension(32767, 150));
			contentPanel.setPreferredSize(new Dimension(32767, 150));
			contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

			//======== topSpacer ========
			{
				topSpacer.setBackground(new Color(143, 186, 228));
				topSpacer.setFont(new Font("Dialog", Font.PLAIN, 11));
				topSpacer.setMaximumSize(new Dimension(10, 15));
				topSpacer.setMinimumSize(new Dimension(10, 15));
				topSpacer.setPreferredSize(new Dimension(10, 15));
				topSpacer.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			}
			contentPanel.add(topSpacer);

			//======== userPanel ========
			{
				userPanel.setBackground(new Color(143, 186, 228));
				userPanel.setBorder(BorderFactory.createTitledBorder(null, "Select User:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13)));
				userPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
				userPanel.setMaximumSize(new Dimension(330, 95));
				userPanel.setMinimumSize(new Dimension(330, 95));
				userPanel.setPreferredSize(new Dimension(330, 95));
				userPanel.setLayout(new BoxLayout(userPanel, BoxLayout.Y_AXIS));

				//======== profileRow2 ========
				{
					profileRow2.setBackground(new Color(143, 186, 228));
					profileRow2.setFont(new Font("Dialog", Font.PLAIN, 11));
					profileRow2.setMaximumSize(new Dimension(310, 35));
					profileRow2.setMinimumSize(new Dimension(310, 35));
					profileRow2.setPreferredSize(new Dimension(310, 35));
					profileRow2.setLayout(new FlowLayout(FlowLayout.LEFT));

					//---- profileLabel ----
					profileLabel.setBackground(new Color(143, 186, 228));
					profileLabel.setText("Profile:");
					profileLabel.setMaximumSize(new Dimension(75, 21));
					profileLabel.setMinimumSize(new Dimension(75, 21));
					profileLabel.setPreferredSize(new Dimension(75, 21));
					profileRow2.add(profileLabel);

					//---- profileCombo ----
					profileCombo.setMaximumSize(new Dimension(220, 28));
					profileCombo.setMinimumSize(new Dimension(220, 28));
					profileCombo.setPreferredSize(new Dimension(220, 28));
					// Every combo action re-evaluates the password requirement; postInit makes the
					// first evaluation explicitly.
					profileCombo.addActionListener(new ProfileChangeListener(this));
					profileRow2.add(profileCombo);
				}
				userPanel.add(profileRow2);

				//======== passwordRow ========
				{
					passwordRow.setBackground(new Color(143, 186, 228));
					passwordRow.setFont(new Font("Dialog", Font.PLAIN, 11));
					passwordRow.setMaximumSize(new Dimension(310, 35));
					passwordRow.setMinimumSize(new Dimension(310, 35));
					passwordRow.setPreferredSize(new Dimension(310, 35));
					passwordRow.setLayout(new FlowLayout(FlowLayout.LEFT));

					//---- passwordLabel ----
					passwordLabel.setBackground(new Color(143, 186, 228));
					passwordLabel.setText("Password:");
					passwordLabel.setMaximumSize(new Dimension(75, 21));
					passwordLabel.setMinimumSize(new Dimension(75, 21));
					passwordLabel.setPreferredSize(new Dimension(75, 21));
					passwordRow.add(passwordLabel);

					//---- passwordField ----
					passwordField.setDocument(new TypedInputDocument("TEXT", false, true, 20));
					passwordField.setMaximumSize(new Dimension(150, 28));
					passwordField.setMinimumSize(new Dimension(150, 28));
					passwordField.setPreferredSize(new Dimension(150, 28));
					passwordField.addFocusListener(new PasswordFocusListener(this));
					passwordRow.add(passwordField);
				}
				userPanel.add(passwordRow);
			}
			contentPanel.add(userPanel);

			//======== profileRow ========
			{
				profileRow.setBackground(new Color(143, 186, 228));
				profileRow.setFont(new Font("Dialog", Font.PLAIN, 11));
				profileRow.setMaximumSize(new Dimension(400, 32767));
				profileRow.setMinimumSize(new Dimension(400, 32767));
				profileRow.setPreferredSize(new Dimension(400, 32767));
				profileRow.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 20));

				//---- exitButton ----
				exitButton.setBackground(new Color(143, 186, 228));
				exitButton.setText("Exit Weightmania");
				exitButton.setToolTipText("Exit this application.");
				exitButton.setHorizontalTextPosition(SwingConstants.CENTER);
				exitButton.setMargin(new Insets(0, 0, 0, 0));
				exitButton.setMaximumSize(new Dimension(155, 29));
				exitButton.setMinimumSize(new Dimension(155, 29));
				exitButton.setPreferredSize(new Dimension(155, 29));
				// Exit reacts both to a click and to Enter while the button has focus, and both
				// paths lead to confirmExit.
				exitButton.addActionListener(new ExitButtonListener(this));
				exitButton.addKeyListener(new ExitKeyListener(this));
				profileRow.add(exitButton);

				//======== spacerPanel ========
				{
					spacerPanel.setMaximumSize(new Dimension(70, 10));
					spacerPanel.setMinimumSize(new Dimension(70, 10));
					spacerPanel.setPreferredSize(new Dimension(70, 10));
				}
				profileRow.add(spacerPanel);

				//---- signInButton ----
				signInButton.setBackground(new Color(143, 186, 228));
				signInButton.setText("Sign In");
				signInButton.setToolTipText("Sign in using information above.");
				signInButton.setHorizontalTextPosition(SwingConstants.CENTER);
				signInButton.setMargin(new Insets(0, 0, 0, 0));
				signInButton.setMaximumSize(new Dimension(90, 29));
				signInButton.setMinimumSize(new Dimension(90, 29));
				signInButton.setPreferredSize(new Dimension(90, 29));
				// Sign In likewise reacts to clicks and to Enter, and both paths lead to
				// trySignIn.
				signInButton.addActionListener(new SignInButtonListener(this));
				signInButton.addKeyListener(new SignInKeyListener(this));
				profileRow.add(signInButton);
			}
			contentPanel.add(profileRow);
		}
		contentPane.add(contentPanel, BorderLayout.CENTER);

		// The close box neither hides nor disposes the window, so leaving it goes through
		// trySignIn or confirmExit.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Must run after initComponents. It recolors every widget from the owner's theme, sizes and
	 * centers the window, fills the profile combo and sets the password field's initial state.
	 */
	private void postInit()
	{
		// Theme colors are read from the owner, so the owner and its themeSettings must be
		// non-null at construction.
		final ThemeColors theme = owner.themeSettings;
		final Color backColor = theme.panelBackground;
		final Color textsBackColor = theme.textFieldBackground;
		final Color buttonsBackColor = theme.buttonBackground;
		final Color disabledBackColor = theme.textFieldDisabledBackground;

		this.setBackground(backColor);
		contentPanel.setBackground(backColor);
		topSpacer.setBackground(backColor);
		userPanel.setBackground(backColor);
		profileRow2.setBackground(backColor);
		passwordRow.setBackground(backColor);
		profileLabel.setBackground(backColor);
		passwordRow.setBackground(backColor);
		passwordLabel.setBackground(backColor);
		profileRow.setBackground(backColor);
		signInButton.setBackground(buttonsBackColor);
		exitButton.setBackground(buttonsBackColor);
		// The password field starts with the disabled color; onProfileChanged below switches it to
		// the normal color when the first profile needs a password.
		passwordField.setBackground(disabledBackColor);
		profileCombo.setBackground(textsBackColor);
		spacerPanel.setBackground(backColor);

		// Position modal dialog.
		owner.getBounds();
		// Centers a 368x204 window on the screen: on a 1920x1080 screen, x = 960 - 184 = 776 and y
		// = 540 - 102 = 438.
		final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		final Dimension dialogSize = new Dimension(368, 204);
		this.setBounds
		(
			screenSize.width/2-dialogSize.width/2,
			screenSize.height/2-dialogSize.height/2,
			dialogSize.width,
			dialogSize.height
		);

		WindowFitUtil.fitWindow(this);

		// Sorting is skipped for an empty list. In that case the combo ends up with no selection
		// and getSelectedProfile returns null.
		final Vector<String> profileNames = appState.userProfiles.getKeys();
		if(!profileNames.isEmpty())
			MainWindow.sortProfiles(profileNames);

		// A DefaultComboBoxModel built from a non-empty vector selects its first name, which
		// becomes the initial profile.
		final DefaultComboBoxModel<String> comboModel = new DefaultComboBoxModel<>(profileNames);
		profileCombo.setModel(comboModel);
		// Called directly so the password field matches the initial selection whether or not
		// setting the model fired a combo action.
		onProfileChanged();

		// Gives Sign In the initial focus so that Enter goes to SignInKeyListener.
		signInButton.requestFocus();
	}

	/**
	 * These widgets are created in initComponents and are null before it runs.
	 */
	private JPanel contentPanel;
	private JPanel topSpacer;
	private JPanel userPanel;
	private JPanel profileRow2;
	private JLabel profileLabel;
	private JComboBox<String> profileCombo;
	private JPanel passwordRow;
	private JLabel passwordLabel;
	private JPasswordField passwordField;
	private JPanel profileRow;
	private JButton exitButton;
	private JPanel spacerPanel;
	private JButton signInButton;

}
