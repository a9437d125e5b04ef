/*
 * Modal dialog that edits one WorkoutRecord: water, temperature, location, equipment used and
 * optional notes. The constructor builds the controls in initComponents, recolors their
 * backgrounds and titled borders from the main window's theme, fills the location combo from the
 * data store, loads the record's values, then sizes and centers itself over the parent. Equipment
 * appears as SelectableItem objects whose selected flags a click listener toggles;
 * getWorkoutRecord reads every control back into a new record and joins the selected equipment
 * values with tildes. OK only hides the dialog, while the Equipment Manager button reloads the
 * list and keeps the current choices.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public final class WorkoutDialog extends JDialog {
/**
 * Dialog for entering workout data.
 */

    MainWindow mainWindow = null;
	/**
	 * Source of both the location list, read from its mealLog, and the equipment items built by
	 * loadEquipment.
	 */
	private DataStore dataStore = null;
	private AppSettings repository = null;
	
	/**
	 * Location entries shown in locationCombo, taken in the constructor from the data store's list
	 * keyed locationList; getWorkoutRecord casts the selected entry to String.
	 */
	Vector locations = null;
	
	/**
	 * Items in the equipment list, replaced on every loadEquipment; the list model is built from
	 * these same items, so selected flags toggled by clicks are what getWorkoutRecord reads.
	 */
	private SelectableItem[] equipmentItems = null;
	/**
	 * Created on the first loadEquipment only; keeping it here stops later reloads from adding a
	 * second listener, which would flip each clicked item twice and cancel the click.
	 */
	private EquipmentClickListener2 equipmentClickListener = null;
	/**
	 * Fixed at construction; when false the notes panel is removed from the layout, notes are not
	 * loaded, and getWorkoutRecord leaves record.notes unset.
	 */
	private boolean notesEnabled = false;

	/**
	 * Construct a WorkoutDialog to display the specified workout data.
	 */
	public WorkoutDialog(final MainWindow parentFrame, final DataStore dataStore, final AppSettings appSettings,
			final WorkoutRecord workoutData, final boolean notesEnabled, final String windowTitle) {
		
		// The true argument makes the dialog modal, so setVisible(true) blocks its caller until
		// OkListener2 hides it.
		super(parentFrame.self, true);
		
		this.mainWindow = parentFrame;
		this.dataStore = dataStore;
		this.repository = appSettings;
		this.notesEnabled = notesEnabled;
		
		// Must run first: every control touched below is created there, and the theme colors that
		// follow replace the fixed defaults it sets.
		initComponents();
		
		// coordinate panel and control colors according to theme
		ThemeColors c = this.mainWindow.themeSettings;
		// Every background and titled border given a fixed color in initComponents is overridden
		// here: the three buttons take the button color, everything else the panel color.
		Color panelBg = c.panelBackground;
		Color buttonBg = c.buttonBackground;
		Color lineBorderColor = c.borderColor;
		Color fontColor = c.labelForeground;
		// The borders are rebuilt with the theme's line and label colors; font style 1 is
		// Font.BOLD, as in initComponents.
		this.locationPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineBorderColor), "Location:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), fontColor));
		this.equipmentPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineBorderColor), "Equipment Used:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), fontColor));
		this.miscPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineBorderColor), "Miscellaneous:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), fontColor));
		this.notesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineBorderColor), "Notes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), fontColor));
		this.setBackground(panelBg);
		this.mainPanel.setBackground(panelBg);
		this.miscPanel.setBackground(panelBg);
		this.waterPanel.setBackground(panelBg);
		this.waterLabel.setBackground(panelBg);
		this.temperaturePanel.setBackground(panelBg);
		this.temperatureLabel.setBackground(panelBg);
		this.locationPanel.setBackground(panelBg);
		this.locationSpacer.setBackground(panelBg);
		this.addLocationButton.setBackground(buttonBg);
		this.equipmentPanel.setBackground(panelBg);
		this.notesPanelUnused.setBackground(panelBg);
		this.equipmentManagerButton.setBackground(buttonBg);
		this.notesPanel.setBackground(panelBg);
		this.notesScroll.setBackground(panelBg);
		this.gapPanel.setBackground(panelBg);
		this.okButton.setBackground(buttonBg);
				
	    // get the locations list and load it into the combo box
		this.locations = this.dataStore.mealLog.getList("locationList");
		// The combo must have its model before setSelectedItem below can select the record's
		// location.
		this.locationCombo.setModel(new DefaultComboBoxModel(this.locations));

		// load the simple controls
	    this.waterField.setText(workoutData.water);
	    this.temperatureField.setText(workoutData.temperature);
	    this.locationCombo.setSelectedItem(workoutData.location);
		
	    // load the (multi-select) equipment list
	    this.loadEquipment(workoutData.equipment);

	    // display notes, if enabled
	    if (this.notesEnabled) {
	    	// With notes disabled the area is never filled, since its panel is removed below.
	    	this.notesArea.setText(workoutData.notes);
	    	// Reset to the start so a long note opens at its first line instead of wherever
	    	// setText left the caret.
	    	this.notesArea.setCaretPosition(0);
	    }
	    
		// The dialog is 537 wide and centered on the parent: for a parent at x=100 with width
		// 1000, x = 100 + 500 - 268 = 332, since 537 / 2 is 268 in integer division.
		Rectangle rect = parentFrame.getBounds();
		// Full height with notes; removing the 100-pixel notes panel lowers it to 313, the same
		// height forced on mainPanel below.
		int mainPanelHeight = 413;
	    if (!notesEnabled) {
	    	this.mainPanel.remove(this.notesPanel);
	    	mainPanelHeight -= 100;
	    	// All three sizes are set so the box layout keeps mainPanel at exactly 537x313 instead
	    	// of its initComponents size of 425x600.
	    	this.mainPanel.setMaximumSize(new Dimension(537, 313));
	    	this.mainPanel.setMinimumSize(new Dimension(537, 313));
	    	this.mainPanel.setPreferredSize(new Dimension(537, 313));
	    }
		// Vertical centering works the same way: a parent at y=50 with height 800 and notes on
		// gives y = 50 + 400 - 206 = 244.
		setBounds(rect.x + rect.width / 2 - 537 / 2, rect.y + rect.height / 2 - mainPanelHeight / 2, 537, mainPanelHeight);
		// Called after setBounds so it works from the centered position and final size.
		WindowFitUtil.fitWindow(this);
		this.setTitle(windowTitle);

	}

	/**
	 * Selects all the text in the text field that is gaining focus.
	 * 
	 * @param e  event
	 */
	static void selectAllText(final FocusEvent e) {
		((JTextField)e.getComponent()).selectAll();
	}
	
	/**
	 * Deselects all text in the text field that is losing focus.
	 * 
	 * @param e  event
	 */
	static void deselectText(final FocusEvent e) {
		((JTextField)e.getComponent()).select(0, 0);
	}

	/**
	 * Opens the manager through the main window, then reloads the list from the string
	 * getWorkoutRecord builds out of the old items, so equipment checked in this dialog stays
	 * checked; the reload also picks up any equipment changes made by the time the call returns.
	 */
	final void openEquipmentManager() {
		this.mainWindow.openTrainingEquipmentManager();
		this.loadEquipment(this.getWorkoutRecord().equipment);		
	}
	
	/**
	 * Returns the workout data selected in this dialog
	 * @return WorkoutRecord populated with workout data. 
	 */
	public final WorkoutRecord getWorkoutRecord() {
		
		// Each call builds a new record from the controls' current state, so it can still be read
		// after the modal dialog is hidden.
		WorkoutRecord record = new WorkoutRecord();
		record.water = this.waterField.getText();
		record.temperature = this.temperatureField.getText();
		String location = (String)this.locationCombo.getSelectedItem();
		// getSelectedItem gives null when nothing is selected, for example with an empty location
		// list, and that is stored as an empty string.
		if (location == null) location = "";
		record.location = location;
		
		// read the equipment list and construct a delimited string of selected values
		int equipCount = this.equipmentItems.length;
		// An empty equipment array gives an empty string rather than a lone tilde.
		if (equipCount <= 0) {
			record.equipment = "";
		}
		else {
			// Each selected value is followed by a tilde after a leading one: with items A, B, C
			// and A and C selected the result is ~A~C~, and with none selected it is just ~.
			record.equipment = "~";
			for (int i=0; i<equipCount; i++)
				if (this.equipmentItems[i].selected)
					record.equipment += equipmentItems[i].value + "~";
		}
		// Notes are read only when enabled; otherwise record.notes keeps the value WorkoutRecord
		// starts with.
		if (this.notesEnabled) {
			record.notes = this.notesArea.getText();
		}
		
		return record;
		
	}

	/**
	 * Rebuilds the equipment list from raw, a tilde-delimited string as built by getWorkoutRecord,
	 * letting the data store's equipment turn it into SelectableItem objects; called from the
	 * constructor and from openEquipmentManager.
	 */
	private void loadEquipment(String raw) {

		// A fresh renderer is set on each call, while the click listener below is added only once.
		this.equipmentList.setCellRenderer(new FavoriteCellRenderer());
		
		if (this.equipmentClickListener == null) {
			this.equipmentClickListener = new EquipmentClickListener2(this);
			this.equipmentList.addMouseListener(this.equipmentClickListener);
		}

		// equipmentItems and the list model are swapped together so getWorkoutRecord and the click
		// listener see the same items.
		equipmentItems = dataStore.equipment.getSelectableItems(raw);
		// DefaultComboBoxModel also implements ListModel, which is how it can back a JList.
		this.equipmentList.setModel(new DefaultComboBoxModel(equipmentItems));

	}

    private JPanel mainPanel;
    private JPanel locationPanel;
    /**
     * Package-private; filled from locations in the constructor and read back as a String by
     * getWorkoutRecord.
     */
    JComboBox locationCombo;
    private JPanel locationSpacer;
    private JButton addLocationButton;
    private JPanel equipmentPanel;
    private JScrollPane equipmentScroll;
    /**
     * Package-private because EquipmentClickListener2 reads it to map a click point to a list
     * index and repaint that cell.
     */
    JList equipmentList;
    private JPanel miscPanel;
    private JPanel waterPanel;
    private JLabel waterLabel;
    private JTextField waterField;
    private JPanel temperaturePanel;
    private JLabel temperatureLabel;
    private JTextField temperatureField;
    private JPanel notesPanel;
    private JScrollPane notesScroll;
    private JTextArea notesArea;
    /**
     * Holds the Equipment Manager and OK buttons and, unlike notesPanel, stays in the layout when
     * notes are disabled.
     */
    private JPanel notesPanelUnused;
    private JButton equipmentManagerButton;
    private JPanel gapPanel;
    private JButton okButton;

    /**
     * Creates all controls first, then sets each one up and nests it; the colors and sizes here
     * are defaults, and the constructor later replaces every background and border color and may
     * resize mainPanel.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        locationPanel = new JPanel();
        locationCombo = new JComboBox<>();
        locationSpacer = new JPanel();
        addLocationButton = new JButton();
        equipmentPanel = new JPanel();
        equipmentScroll = new JScrollPane();
        equipmentList = new JList<>();
        miscPanel = new JPanel();
        waterPanel = new JPanel();
        waterLabel = new JLabel();
        waterField = new JTextField();
        temperaturePanel = new JPanel();
        temperatureLabel = new JLabel();
        temperatureField = new JTextField();
        notesPanel = new JPanel();
        notesScroll = new JScrollPane();
        notesArea = new JTextArea();
        notesPanelUnused = new JPanel();
        equipmentManagerButton = new JButton();
        gapPanel = new JPanel();
        okButton = new JButton();

        //======== this ========
        setBackground(new Color(0x8fbae4));
        setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        Container contentPane = getContentPane();

        //======== mainPanel ========
        {
            mainPanel.setBackground(new Color(0x8fbae4));
            mainPanel.setMaximumSize(new Dimension(425, 600));
            mainPanel.setMinimumSize(new Dimension(425, 600));
            mainPanel.setPreferredSize(new Dimension(425, 600));
            // Sections stack top to bottom in the order they are added: location, equipment,
            // miscellaneous, notes, then the button row.
            mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

            //======== locationPanel ========
            {
                locationPanel.setBackground(new Color(0x8fbae4));
                locationPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)), "Location:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
                locationPanel.setAlignmentY(0.5F);
                locationPanel.setMaximumSize(new Dimension(500, 55));
                locationPanel.setMinimumSize(new Dimension(500, 55));
                locationPanel.setPreferredSize(new Dimension(500, 55));
                // Laid out left to right: the 300-wide combo, a 5-pixel spacer and the 65-wide
                // button, 370 pixels in all.
                locationPanel.setLayout(new BoxLayout(locationPanel, BoxLayout.LINE_AXIS));

                //---- locationCombo ----
                locationCombo.setForeground(new Color(0x333333));
                // Up to 100 locations show in the drop-down before it needs to scroll.
                locationCombo.setMaximumRowCount(100);
                locationCombo.setToolTipText("Enter the location (such as the gym) where you did this workout.");
                locationCombo.setMaximumSize(new Dimension(300, 28));
                locationCombo.setMinimumSize(new Dimension(300, 28));
                locationCombo.setPreferredSize(new Dimension(300, 28));
                locationPanel.add(locationCombo);

                //======== locationSpacer ========
                {
                    locationSpacer.setMaximumSize(new Dimension(5, 5));
                    locationSpacer.setMinimumSize(new Dimension(5, 5));
                    locationSpacer.setPreferredSize(new Dimension(5, 5));
                }
                locationPanel.add(locationSpacer);

                //---- addLocationButton ----
                addLocationButton.setBackground(new Color(0x8fbae4));
                addLocationButton.setForeground(new Color(0x333333));
                addLocationButton.setText("Add...");
                addLocationButton.setToolTipText("Add location (gym).");
                addLocationButton.setHorizontalTextPosition(SwingConstants.CENTER);
                addLocationButton.setMargin(new Insets(0, 0, 0, 0));
                addLocationButton.setMaximumSize(new Dimension(65, 28));
                addLocationButton.setMinimumSize(new Dimension(65, 28));
                addLocationButton.setPreferredSize(new Dimension(65, 28));
                // The Add button's work is done by EditLocationsListener, which gets this dialog.
                addLocationButton.addActionListener(new EditLocationsListener(this));
                locationPanel.add(addLocationButton);
            }
            mainPanel.add(locationPanel);

            //======== equipmentPanel ========
            {
                equipmentPanel.setBackground(new Color(0x8fbae4));
                equipmentPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)), "Equipment Used:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
                equipmentPanel.setMaximumSize(new Dimension(500, 125));
                equipmentPanel.setMinimumSize(new Dimension(500, 125));
                equipmentPanel.setPreferredSize(new Dimension(500, 125));
                // The scroll pane is put in CENTER so it fills the whole 125-pixel-high section.
                equipmentPanel.setLayout(new BorderLayout());

                //---- equipmentList ----
                equipmentList.setForeground(new Color(0x333333));
                equipmentList.setToolTipText("<html><body>Select equipment used during this workout. Use the Equipment Manager<br>under the main Tools menu to create a list of equipment. The Statistics tool<br>displays total mileage, use-time and other information.</body></html>");
                equipmentScroll.setViewportView(equipmentList);
                equipmentPanel.add(equipmentScroll, BorderLayout.CENTER);
            }
            mainPanel.add(equipmentPanel);

            //======== miscPanel ========
            {
                miscPanel.setBackground(new Color(0x8fbae4));
                miscPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)), "Miscellaneous:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
                miscPanel.setMaximumSize(new Dimension(500, 55));
                miscPanel.setMinimumSize(new Dimension(500, 55));
                miscPanel.setPreferredSize(new Dimension(500, 55));
                // Left-aligned with 5-pixel gaps, so the 150-wide water group and the 155-wide
                // temperature group sit side by side.
                miscPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

                //======== waterPanel ========
                {
                    waterPanel.setBackground(new Color(0x8fbae4));
                    waterPanel.setMaximumSize(new Dimension(150, 30));
                    waterPanel.setMinimumSize(new Dimension(150, 30));
                    waterPanel.setPreferredSize(new Dimension(150, 30));
                    waterPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

                    //---- waterLabel ----
                    waterLabel.setBackground(new Color(0x8fbae4));
                    waterLabel.setForeground(new Color(0x333333));
                    waterLabel.setText("Water:");
                    waterLabel.setMaximumSize(new Dimension(80, 16));
                    waterLabel.setMinimumSize(new Dimension(80, 16));
                    waterLabel.setPreferredSize(new Dimension(80, 16));
                    waterPanel.add(waterLabel);

                    //---- waterField ----
                    waterField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
                    waterField.setForeground(new Color(0x333333));
                    waterField.setCaretColor(new Color(0x333333));
                    waterField.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
                    waterField.setMaximumSize(new Dimension(60, 28));
                    waterField.setMinimumSize(new Dimension(60, 28));
                    waterField.setPreferredSize(new Dimension(60, 28));
                    // Each field gets a focus listener bound to this dialog, water and temperature
                    // using separate classes.
                    waterField.addFocusListener(new WaterFocusListener(this));
                    waterPanel.add(waterField);
                }
                miscPanel.add(waterPanel);

                //======== temperaturePanel ========
                {
                    temperaturePanel.setBackground(new Color(0x8fbae4));
                    temperaturePanel.setMaximumSize(new Dimension(155, 30));
                    temperaturePanel.setMinimumSize(new Dimension(155, 30));
                    temperaturePanel.setPreferredSize(new Dimension(155, 30));
                    temperaturePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

                    //---- temperatureLabel ----
                    temperatureLabel.setBackground(new Color(0x8fbae4));
                    temperatureLabel.setForeground(new Color(0x333333));
                    temperatureLabel.setText("Temperature:");
                    temperatureLabel.setMaximumSize(new Dimension(90, 16));
                    temperatureLabel.setMinimumSize(new Dimension(90, 16));
                    temperatureLabel.setPreferredSize(new Dimension(90, 16));
                    temperaturePanel.add(temperatureLabel);

                    //---- temperatureField ----
                    temperatureField.setDocument(new TypedInputDocument("NUMBER", true, false, 6));
                    temperatureField.setForeground(new Color(0x333333));
                    temperatureField.setCaretColor(new Color(0x333333));
                    temperatureField.setInputVerifier(new DecimalRangeVerifier(-99.0, 999.0, 3, 2));
                    temperatureField.setMaximumSize(new Dimension(60, 28));
                    temperatureField.setMinimumSize(new Dimension(60, 28));
                    temperatureField.setPreferredSize(new Dimension(60, 28));
                    temperatureField.addFocusListener(new TemperatureFocusListener(this));
                    temperaturePanel.add(temperatureField);
                }
                miscPanel.add(temperaturePanel);
            }
            mainPanel.add(miscPanel);

            //======== notesPanel ========
            {
                notesPanel.setBackground(new Color(0x8fbae4));
                notesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)), "Notes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
                notesPanel.setMaximumSize(new Dimension(500, 100));
                notesPanel.setMinimumSize(new Dimension(500, 100));
                notesPanel.setPreferredSize(new Dimension(500, 100));
                notesPanel.setLayout(new BorderLayout());

                //---- notesArea ----
                notesArea.setDocument(new TypedInputDocument("TEXT", true, false, 500));
                notesArea.setForeground(new Color(0x333333));
                notesArea.setLineWrap(true);
                notesArea.setWrapStyleWord(true);
                notesArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
                notesArea.setCaretColor(new Color(0x333333));
                notesArea.setMaximumSize(new Dimension(415, 200));
                notesArea.setMinimumSize(new Dimension(415, 200));
                notesArea.setPreferredSize(new Dimension(415, 200));
                notesScroll.setViewportView(notesArea);
                // Notes scroll inside the 100-pixel section because the area sits in notesScroll's
                // viewport.
                notesPanel.add(notesScroll, BorderLayout.CENTER);
            }
            mainPanel.add(notesPanel);

            //======== notesPanelUnused ========
            {
                notesPanelUnused.setBackground(new Color(0x8fbae4));
                notesPanelUnused.setMaximumSize(new Dimension(500, 35));
                notesPanelUnused.setMinimumSize(new Dimension(500, 35));
                notesPanelUnused.setPreferredSize(new Dimension(500, 35));
                // Right-aligned with no horizontal gap, so the buttons sit at the right edge with
                // gapPanel as the only space between them.
                notesPanelUnused.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));

                //---- equipmentManagerButton ----
                equipmentManagerButton.setBackground(new Color(0x8fbae4));
                equipmentManagerButton.setForeground(new Color(0x333333));
                equipmentManagerButton.setText("Equipment Manager...");
                equipmentManagerButton.setHorizontalTextPosition(SwingConstants.CENTER);
                equipmentManagerButton.setMargin(new Insets(0, 0, 0, 0));
                equipmentManagerButton.setMaximumSize(new Dimension(180, 29));
                equipmentManagerButton.setMinimumSize(new Dimension(180, 29));
                equipmentManagerButton.setPreferredSize(new Dimension(180, 29));
                equipmentManagerButton.addActionListener(new EquipmentManagerListener2(this));
                notesPanelUnused.add(equipmentManagerButton);

                //======== gapPanel ========
                {
                    gapPanel.setBackground(new Color(0x8fbae4));
                    gapPanel.setMaximumSize(new Dimension(10, 10));
                }
                notesPanelUnused.add(gapPanel);

                //---- okButton ----
                okButton.setBackground(new Color(0x8fbae4));
                okButton.setForeground(new Color(0x333333));
                okButton.setText("OK");
                okButton.setHorizontalTextPosition(SwingConstants.CENTER);
                okButton.setMargin(new Insets(0, 0, 0, 0));
                okButton.setMaximumSize(new Dimension(80, 29));
                okButton.setMinimumSize(new Dimension(80, 29));
                okButton.setPreferredSize(new Dimension(80, 29));
                // OK only hides the dialog; nothing is saved here, and the values stay in the
                // controls for getWorkoutRecord.
                okButton.addActionListener(new OkListener2(this));
                notesPanelUnused.add(okButton);
            }
            mainPanel.add(notesPanelUnused);
        }
        // A JDialog's content pane uses BorderLayout by default, so CENTER lets mainPanel take the
        // whole dialog.
        contentPane.add(mainPanel, BorderLayout.CENTER);
    }
}
