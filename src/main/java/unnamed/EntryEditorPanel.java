/*
 * Builds a Swing form for a single entry, stacked as three rows: a weather choice of five radio
 * buttons with icons, a single-line activity field with a startup-reminder checkbox, and a notes
 * area. The constructor creates every component, lays it out with fixed colours, then recolours
 * nearly everything from the owner's theme settings. getEntry and setEntry map the form to and
 * from a Summary, storing the weather as a short code ("S", "PS", "C", "R", "SN") in its sex
 * field, the activity in pace, the notes in comment and the reminder in result. clearForm resets
 * the text and weather choice, using the formCleared flag, which setEntry resets, to skip repeated
 * work. The two static focus helpers are called by the FocusSelectionHandler attached to the
 * activity field.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public final class EntryEditorPanel extends JPanel {

	// References to settings window and database.
	private MainWindow settings = null;
	@SuppressWarnings("unused")
	private WorkoutDatabase store = null;
	
	// Used to indicate status of form after clear.
	private boolean formCleared = false;

	// Access to panel controls.
	private ButtonGroup weatherGroup;
	private JPanel topRowPanel;
	private JPanel weatherContentPanel;
	private JPanel weatherPanel;
	private JPanel weatherLeadingSpacer;
	private JRadioButton sunnyButton;
	private JLabel sunnyLabel;
	private JPanel sunnyGapPanel;
	private JRadioButton partlySunnyButton;
	private JLabel partlySunnyLabel;
	private JPanel partlySunnyGapPanel;
	private JRadioButton cloudyButton;
	private JLabel cloudyLabel;
	private JPanel cloudyGapPanel;
	private JRadioButton rainButton;
	private JLabel rainLabel;
	private JPanel rainGapPanel;
	private JRadioButton snowButton;
	private JLabel snowLabel;
	private JPanel activitiesPanel;
	private JPanel activityStartSpacer;
	private JTextField activityField;
	private JPanel activityEndSpacer;
	private JCheckBox remindOnStartupBox;
	private JLabel reminderIconLabel;
	private JPanel notesPanel;
	private JPanel notesSpacer;
	private JScrollPane notesScrollPane;
	private JTextArea notesArea;

	/**
	 * Creates and initializes the entry editor panel.
	 */
	public EntryEditorPanel(MainWindow owner, WorkoutDatabase data) {
		ThemeColors theme;

		// Save references to owner and store.
		this.settings = owner;
		this.store = data;
		
		// Create main components.
		weatherGroup = new ButtonGroup();
		topRowPanel = new JPanel();
		weatherContentPanel = new JPanel();
		weatherPanel = new JPanel();
		weatherLeadingSpacer = new JPanel();
		sunnyButton = new JRadioButton();
		sunnyLabel = new JLabel();
		sunnyGapPanel = new JPanel();
		partlySunnyButton = new JRadioButton();
		partlySunnyLabel = new JLabel();
		partlySunnyGapPanel = new JPanel();
		cloudyButton = new JRadioButton();
		cloudyLabel = new JLabel();
		cloudyGapPanel = new JPanel();
		rainButton = new JRadioButton();
		rainLabel = new JLabel();
		rainGapPanel = new JPanel();
		snowButton = new JRadioButton();
		snowLabel = new JLabel();
		activitiesPanel = new JPanel();
		activityStartSpacer = new JPanel();
		activityField = new JTextField();
		activityEndSpacer = new JPanel();
		remindOnStartupBox = new JCheckBox();
		reminderIconLabel = new JLabel();
		notesPanel = new JPanel();
		notesSpacer = new JPanel();
		notesScrollPane = new JScrollPane();
		notesArea = new JTextArea();

		// Set up container.
		setBackground(new Color(0x8fbae4));
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// BoxLayout honours maximum sizes, so the capped top and activity rows keep their heights
		// and the notes panel, which has no maximum, takes the remaining height.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// Create top row panel containing weather panel.
		topRowPanel.setBackground(new Color(0x99ccff));
		// The 49-pixel maximum height stops the vertical BoxLayout from stretching this row, while
		// 32767 lets it span the full width.
		topRowPanel.setMaximumSize(new Dimension(32767, 49));
		// Only one child is ever added, so GridLayout computes (1 + 1 - 1) / 1 = 1 column and the
		// weather content fills the whole row rather than half of it.
		topRowPanel.setLayout(new GridLayout(1, 2));

		// Set up weather content panel.
		weatherContentPanel.setLayout(new BorderLayout());

		// Set up weather panel, containing weather buttons & icons.
		weatherPanel.setBackground(new Color(0x8fbae4));
		weatherPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)), "Weather:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
		weatherPanel.setMaximumSize(new Dimension(32767, 50));
		weatherPanel.setMinimumSize(new Dimension(100, 50));
		weatherPanel.setPreferredSize(new Dimension(800, 50));
		// Zero horizontal and vertical gaps mean all spacing between buttons and icons comes from
		// the spacer and gap panels added below.
		weatherPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		// Set up weather panel's leading spacer.
		weatherLeadingSpacer.setMaximumSize(new Dimension(3, 3));
		weatherLeadingSpacer.setMinimumSize(new Dimension(3, 3));
		weatherLeadingSpacer.setPreferredSize(new Dimension(3, 3));
		weatherLeadingSpacer.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		weatherPanel.add(weatherLeadingSpacer);

		// Set up 'Sunny' button and icon.
		sunnyButton.setBackground(new Color(0x8fbae4));
		weatherGroup.add(sunnyButton);
		sunnyButton.setForeground(new Color(0x333333));
		sunnyButton.setMargin(new Insets(0, 0, 0, 0));
		// 0x15 is 21, giving each radio button a fixed 21 x 20 size with no margin, so it shows
		// little more than its indicator beside the icon label.
		sunnyButton.setMaximumSize(new Dimension(0x15, 20));
		sunnyButton.setMinimumSize(new Dimension(0x15, 20));
		sunnyButton.setPreferredSize(new Dimension(0x15, 20));
		weatherPanel.add(sunnyButton);

		sunnyLabel.setBackground(new Color(0x8fbae4));
		sunnyLabel.setIcon(new VectorPathIcon(20, 20, -3, -2));
		sunnyLabel.setToolTipText("Sunny");
		weatherPanel.add(sunnyLabel);

		// Set up sunny gap panel.
		sunnyGapPanel.setBackground(new Color(0x8fbae4));
		// Under the parent's FlowLayout only preferred size counts, and an empty default JPanel
		// prefers 10 x 10 from its own FlowLayout's 5-pixel gaps, which sets the space before the
		// next button.
		sunnyGapPanel.setMaximumSize(new Dimension(10, 10));
		weatherPanel.add(sunnyGapPanel);

		// Set up 'Partly sunny' button and icon.
		partlySunnyButton.setBackground(new Color(0x8fbae4));
		weatherGroup.add(partlySunnyButton);
		partlySunnyButton.setForeground(new Color(0x333333));
		partlySunnyButton.setMargin(new Insets(0, 0, 0, 0));
		partlySunnyButton.setMaximumSize(new Dimension(0x15, 20));
		partlySunnyButton.setMinimumSize(new Dimension(0x15, 20));
		partlySunnyButton.setPreferredSize(new Dimension(0x15, 20));
		weatherPanel.add(partlySunnyButton);

		partlySunnyLabel.setBackground(new Color(0x8fbae4));
		partlySunnyLabel.setIcon(new VectorIcon(20, 20, -3, -2));
		partlySunnyLabel.setToolTipText("Partly sunny");
		weatherPanel.add(partlySunnyLabel);

		// Set up partly sunny gap panel.
		partlySunnyGapPanel.setBackground(new Color(0x8fbae4));
		partlySunnyGapPanel.setMaximumSize(new Dimension(10, 10));
		weatherPanel.add(partlySunnyGapPanel);

		// Set up 'Cloudy' button and icon.
		cloudyButton.setBackground(new Color(0x8fbae4));
		weatherGroup.add(cloudyButton);
		cloudyButton.setForeground(new Color(0x333333));
		cloudyButton.setMargin(new Insets(0, 0, 0, 0));
		cloudyButton.setMaximumSize(new Dimension(0x15, 20));
		cloudyButton.setMinimumSize(new Dimension(0x15, 20));
		cloudyButton.setPreferredSize(new Dimension(0x15, 20));
		weatherPanel.add(cloudyButton);

		cloudyLabel.setBackground(new Color(0x8fbae4));
		cloudyLabel.setIcon(new AccountIcon(20, 20, -3, -2));
		cloudyLabel.setToolTipText("Cloudy");
		weatherPanel.add(cloudyLabel);

		// Set up cloudy gap panel.
		cloudyGapPanel.setBackground(new Color(0x8fbae4));
		cloudyGapPanel.setMaximumSize(new Dimension(10, 10));
		weatherPanel.add(cloudyGapPanel);

		// Set up 'Rainy' button and icon.
		rainButton.setBackground(new Color(0x8fbae4));
		weatherGroup.add(rainButton);
		rainButton.setForeground(new Color(0x333333));
		rainButton.setMargin(new Insets(0, 0, 0, 0));
		rainButton.setMaximumSize(new Dimension(0x15, 20));
		rainButton.setMinimumSize(new Dimension(0x15, 20));
		rainButton.setPreferredSize(new Dimension(0x15, 20));
		weatherPanel.add(rainButton);

		rainLabel.setBackground(new Color(0x8fbae4));
		rainLabel.setIcon(new LightbulbIcon(20, 20, -4, -2));
		rainLabel.setToolTipText("Rain");
		weatherPanel.add(rainLabel);

		// Set up rain gap panel.
		rainGapPanel.setBackground(new Color(0x8fbae4));
		rainGapPanel.setMaximumSize(new Dimension(10, 10));
		weatherPanel.add(rainGapPanel);

		// Set up 'Snow' button and icon.
		snowButton.setBackground(new Color(0x8fbae4));
		weatherGroup.add(snowButton);
		snowButton.setForeground(new Color(0x333333));
		snowButton.setMargin(new Insets(0, 0, 0, 0));
		snowButton.setMaximumSize(new Dimension(0x15, 20));
		snowButton.setMinimumSize(new Dimension(0x15, 20));
		snowButton.setPreferredSize(new Dimension(0x15, 20));
		weatherPanel.add(snowButton);

		snowLabel.setBackground(new Color(0x8fbae4));
		snowLabel.setIcon(new MoveIcon(20, 20, -3, -2));
		snowLabel.setToolTipText("Snow");
		weatherPanel.add(snowLabel);

		// Add controls to top row to finish off setup.
		weatherContentPanel.add(weatherPanel, BorderLayout.CENTER);
		topRowPanel.add(weatherContentPanel);
		add(topRowPanel);

		// Set up activities panel.
		activitiesPanel.setBackground(new Color(0x8fbae4));
		activitiesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)), "Planned Activities:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
		activitiesPanel.setMaximumSize(new Dimension(32767, 50));
		activitiesPanel.setMinimumSize(new Dimension(100, 50));
		activitiesPanel.setPreferredSize(new Dimension(800, 50));
		// LINE_AXIS places the spacer, field, spacer, checkbox and icon left to right; their equal
		// minimum, preferred and maximum sizes keep them from stretching.
		activitiesPanel.setLayout(new BoxLayout(activitiesPanel, BoxLayout.LINE_AXIS));

		// Set up activities panel's spacer.
		activityStartSpacer.setMaximumSize(new Dimension(3, 3));
		activityStartSpacer.setMinimumSize(new Dimension(3, 3));
		activityStartSpacer.setPreferredSize(new Dimension(3, 3));
		activitiesPanel.add(activityStartSpacer);

		// Set up activity field.
		activityField.setDocument(new TypedInputDocument("TEXT", true, false, 100));
		activityField.setForeground(new Color(0x333333));
		activityField.setCaretColor(new Color(0x333333));
		activityField.setMaximumSize(new Dimension(500, 28));
		activityField.setMinimumSize(new Dimension(500, 28));
		activityField.setPreferredSize(new Dimension(500, 28));
		// The static helpers this listener calls cast the event source to JTextField, so it can
		// only be attached to JTextField components; on the notes JTextArea it would throw
		// ClassCastException.
		activityField.addFocusListener(new FocusSelectionHandler(this));
		activitiesPanel.add(activityField);

		// Set up activity panel's end spacer.
		activityEndSpacer.setMaximumSize(new Dimension(5, 5));
		activityEndSpacer.setMinimumSize(new Dimension(5, 5));
		activityEndSpacer.setPreferredSize(new Dimension(5, 5));
		activitiesPanel.add(activityEndSpacer);

		// Set up reminder option
		remindOnStartupBox.setBackground(new Color(0x8fbae4));
		remindOnStartupBox.setForeground(new Color(0x333333));
		remindOnStartupBox.setText("Remind on startup");
		remindOnStartupBox.setToolTipText("Reminds you on the day of this activity, when app is started.");
		remindOnStartupBox.setMargin(new Insets(0, 0, 0, 0));
		// 0x87 is 135, a fixed width for the checkbox and its label text.
		remindOnStartupBox.setMaximumSize(new Dimension(0x87, 16));
		remindOnStartupBox.setMinimumSize(new Dimension(0x87, 16));
		remindOnStartupBox.setPreferredSize(new Dimension(0x87, 16));
		activitiesPanel.add(remindOnStartupBox);
		reminderIconLabel.setBackground(new Color(0x8fbae4));
		reminderIconLabel.setIcon(new TimerIcon(16, 16, -4, -2));
		activitiesPanel.add(reminderIconLabel);

		// Add to form.
		add(activitiesPanel);

		// Set up notes panel.
		notesPanel.setBackground(new Color(0x8fbae4));
		notesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)), "Notes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
		notesPanel.setMinimumSize(new Dimension(100, 100));
		// A 32767 preferred size with no maximum makes the vertical BoxLayout hand this panel all
		// the leftover height.
		notesPanel.setPreferredSize(new Dimension(32767, 32767));
		notesPanel.setLayout(new BorderLayout());

		// Set up spacer panel to left of notes.
		notesSpacer.setMaximumSize(new Dimension(3, 3));
		notesSpacer.setMinimumSize(new Dimension(3, 3));
		notesSpacer.setPreferredSize(new Dimension(3, 3));
		// A 3-pixel strip on the west side indents the scroll pane from the left border, matching
		// the spacers in the other two rows.
		notesPanel.add(notesSpacer, BorderLayout.WEST);

		// Set up notes scroll panel.
		notesScrollPane.setBackground(new Color(0x8fbae4));

		// Set up notes area.
		notesArea.setDocument(new TypedInputDocument("TEXT", true, false, 2000));
		notesArea.setForeground(new Color(0x333333));
		// Word wrapping breaks long notes at word boundaries, so lines fit the width instead of
		// running past it.
		notesArea.setLineWrap(true);
		notesArea.setWrapStyleWord(true);
		notesArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		notesArea.setCaretColor(new Color(0x333333));
		notesArea.setMaximumSize(new Dimension(32767, 210));
		notesArea.setMinimumSize(new Dimension(100, 210));
		notesArea.setPreferredSize(new Dimension(32767, 210));
		notesScrollPane.setViewportView(notesArea);
		notesPanel.add(notesScrollPane, BorderLayout.CENTER);
		add(notesPanel);

		// Fine-tune theme settings.
		Color panelBg = (theme = settings.themeSettings).panelBackground;
		Color textBg = theme.textFieldBackground;
		Color fg = theme.labelForeground;
		// Alias for this; every field below is recoloured through it.
		EntryEditorPanel panel = this;
		panel.weatherPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(panelBg), "Weather:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), fg));
		panel.activitiesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(panelBg), "Planned Activities:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), fg));
		panel.notesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(panelBg), "Notes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), fg));
		panel.setBackground(panelBg);
		panel.topRowPanel.setBackground(panelBg);
		panel.weatherPanel.setBackground(panelBg);
		panel.weatherLeadingSpacer.setBackground(panelBg);
		panel.sunnyButton.setBackground(panelBg);
		panel.sunnyLabel.setBackground(panelBg);
		panel.sunnyGapPanel.setBackground(panelBg);
		panel.partlySunnyButton.setBackground(panelBg);
		panel.partlySunnyLabel.setBackground(panelBg);
		panel.partlySunnyGapPanel.setBackground(panelBg);
		panel.cloudyButton.setBackground(panelBg);
		panel.cloudyLabel.setBackground(panelBg);
		panel.cloudyGapPanel.setBackground(panelBg);
		panel.rainButton.setBackground(panelBg);
		panel.rainLabel.setBackground(panelBg);
		panel.rainGapPanel.setBackground(panelBg);
		panel.snowButton.setBackground(panelBg);
		panel.snowLabel.setBackground(panelBg);
		panel.activitiesPanel.setBackground(panelBg);
		panel.activityStartSpacer.setBackground(panelBg);
		panel.activityEndSpacer.setBackground(panelBg);
		panel.notesPanel.setBackground(panelBg);
		panel.notesScrollPane.setBackground(panelBg);
		panel.notesSpacer.setBackground(panelBg);
		// Only the notes area gets the text-field background; activityField keeps its default
		// look.
		panel.notesArea.setBackground(textBg);
		panel.remindOnStartupBox.setBackground(panelBg);
		panel.reminderIconLabel.setBackground(panelBg);
	}

	/*
	 * Selects entire contents of the specified text component when the
	 * component gains focus.
	 */
	static void selectAllOnFocus(FocusEvent e) {
		// Works only when the focused component is a JTextField; any other source throws
		// ClassCastException here.
		JTextField textBox = (JTextField) e.getComponent();
		textBox.selectAll();
	}

	/*
	 * Clears any selection of the text component when the component loses
	 * focus.
	 */
	static void clearSelectionOnFocus(FocusEvent e) {
		JTextField textBox = (JTextField) e.getComponent();
		// select(0, 0) drops the highlighted range and leaves the caret at position 0.
		textBox.select(0, 0);
	}

	/** Returns the current entry in the form. */
	public final Summary getEntry() {
		// Builds a new Summary on each call, so the caller receives a snapshot that later edits to
		// the form do not change.
		Summary current = new Summary();
		current.pace = activityField.getText();
		current.comment = notesArea.getText();
		// The checks map the selected button to its code; with no button selected, as right after
		// construction, sex becomes an empty string.
		if (sunnyButton.isSelected())
			current.sex = "S";
		else if (cloudyButton.isSelected())
			current.sex = "C";
		else if (rainButton.isSelected())
			current.sex = "R";
		else if (snowButton.isSelected())
			current.sex = "SN";
		else if (partlySunnyButton.isSelected())
			current.sex = "PS";
		else
			current.sex = "";
		// Only a checked box writes result; when unchecked, result keeps whatever value a new
		// Summary starts with.
		if (remindOnStartupBox.isSelected())
			current.result = "Y";

		return current;
	}

	/** Sets the specified entry in the form. */
	public final void setEntry(Summary entry) {
		// entry.sex and entry.result are called with compareTo, so both must be non-null or this
		// method throws NullPointerException.
		activityField.setText(entry.pace);
		notesArea.setText(entry.comment);
		// Any unrecognised code, including the empty string getEntry returns when no weather was
		// chosen, falls back to selecting the sunny button.
		if (entry.sex.compareTo("S") == 0)
			sunnyButton.setSelected(true);
		else if (entry.sex.compareTo("C") == 0)
			cloudyButton.setSelected(true);
		else if (entry.sex.compareTo("R") == 0)
			rainButton.setSelected(true);
		else if (entry.sex.compareTo("SN") == 0)
			snowButton.setSelected(true);
		else if (entry.sex.compareTo("PS") == 0)
			partlySunnyButton.setSelected(true);
		else
			sunnyButton.setSelected(true);
		if (entry.result.compareTo("Y") == 0)
			remindOnStartupBox.setSelected(true);
		else
			remindOnStartupBox.setSelected(false);
		// Marks the form as holding data, so the next clearForm call resets it even if the entry's
		// text fields were empty.
		formCleared = false;
	}

	/** Clears the edit form. */
	public final void clearForm() {
		// Skips the reset only when the form was already cleared and is still empty with sunny
		// selected; for example, calling clearForm twice with no edits in between does nothing the
		// second time. The reminder checkbox is neither checked here nor reset.
		if (!formCleared || activityField.getText().length() > 0
				|| notesArea.getText().length() > 0 || !sunnyButton.isSelected()) {
			activityField.setText("");
			notesArea.setText("");
			sunnyButton.setSelected(true);
			formCleared = true;
		}
	}
}
