/*
 * Builds a modal dialog where the user picks a location, ticks equipment, chooses a wind level
 * and, optionally, types notes, then hands those choices back as a TextQuad. The constructor lays
 * out the panels, recolors them from the owner's theme, fills the location combo from a stored
 * list and preselects the values passed in. getWorkoutData reads the controls back into a new
 * TextQuad. The add-location, equipment-manager, equipment-click and OK listeners reach into this
 * dialog's package-visible fields: `locations`, `locationCombo`, `equipmentList` and `owner`.
 * Shared state is the `equipmentItems` array, whose `selected` flags are toggled by clicks and
 * later read by getWorkoutData.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

public final class WorkoutEditDialog extends JDialog {

	 // Fields

	 // panels
	 private JPanel buttonPanel;
	 private JPanel mainPanel;
	 /**
	  * Package-visible so EquipmentClickListener can map a click to a row and repaint it. Its
	  * model wraps `equipmentItems`, so a toggled flag is seen by getWorkoutData.
	  */
	 JList equipmentList;
	 private JScrollPane equipmentScroll;
	 private JButton equipmentManagerButton;
	 private JPanel equipmentPanel;
	 private JPanel buttonSpacer;
	 /**
	  * Package-visible because AddLocationListener replaces its model after the location list is
	  * edited.
	  */
	 JComboBox locationCombo;
	 private JButton addLocationButton;
	 private JPanel locationPanel;
	 private JPanel locationSpacer;
	 private JPanel notesPanel;
	 private JScrollPane notesScroll;
	 private JTextArea notesArea;
	 private JButton okButton;
	 /**
	  * Its eight labels line up by index with `windCodes`. The constructor maps a code to a combo
	  * index and getWorkoutData maps the index back to a code, so a new label needs a code at the
	  * same position. Example: index 2, "Light Breeze", yields "WLB".
	  */
	 private JComboBox windCombo;
	 private JPanel windPanel;

	 // Wind codes.
	 private String[] windCodes = {
		  "WCA", "WLA", "WLB", "WGB", "WMB",
		  "WFB", "WSB", "WNG"
	 };

	 // parent
	 MainWindow owner = null;
	 /**
	  * Supplies the location list and the equipment items; it is read in the constructor and again
	  * on every loadEquipment call.
	  */
	 private DataStore database = null;

	 // equipment.
	 private SelectableItem[] equipmentItems = null;

	 // locations.
	 Vector locations = null;

	 // click listener.
	 private EquipmentClickListener equipmentClickListener = null;

	 // option.
	 private boolean showNotes = false;

	 // Constructors

	 /**
	  * 
	  * @param owner The parent window.
	  * @param database The data store.
	  * @param data The current values.
	  * @param showNotes Whether the notes are shown.
	  * @param title The dialog title.
	  */
	 public WorkoutEditDialog(final MainWindow owner, final DataStore database, final TextQuad data, final boolean showNotes, final String title) {

		  // base-class
		  super(owner.self, true);

		  // owner
		  this.owner = owner;

		  // Data.
		  this.database = database;
		  // Decides whether the notes are filled in, left on screen and returned. When false,
		  // getWorkoutData never sets `fourth`.
		  this.showNotes = showNotes; 

		  // components
		  mainPanel = new JPanel();
		  locationPanel = new JPanel();
		  locationCombo = new JComboBox();
		  locationSpacer = new JPanel();
		  addLocationButton = new JButton();
		  equipmentPanel = new JPanel();
		  equipmentScroll = new JScrollPane();
		  equipmentList = new JList();
		  windPanel = new JPanel();
		  windCombo = new JComboBox();
		  notesPanel = new JPanel();
		  notesScroll = new JScrollPane();
		  notesArea = new JTextArea();
		  buttonPanel = new JPanel();
		  equipmentManagerButton = new JButton();
		  buttonSpacer = new JPanel();
		  okButton = new JButton();

		  // configure
		  setBackground(new java.awt.Color(143, 186, 228));
		  setFont(new java.awt.Font("Helvetica Neue", 0, 13)); 

		  mainPanel.setBackground(new java.awt.Color(143, 186, 228));
		  mainPanel.setMaximumSize(new java.awt.Dimension(445, 400));
		  mainPanel.setMinimumSize(new java.awt.Dimension(445, 400));
		  mainPanel.setPreferredSize(new java.awt.Dimension(445, 400));
		  mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.Y_AXIS));

		  locationPanel.setBackground(new java.awt.Color(143, 186, 228));
		  locationPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(new LineBorder(new java.awt.Color(255, 255, 255), 1, true), "Location:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
		  locationPanel.setAlignmentY(0.5F);
		  locationPanel.setMaximumSize(new java.awt.Dimension(440, 55));
		  locationPanel.setMinimumSize(new java.awt.Dimension(440, 55));
		  locationPanel.setPreferredSize(new java.awt.Dimension(440, 55));
		  locationPanel.setLayout(new javax.swing.BoxLayout(locationPanel, javax.swing.BoxLayout.LINE_AXIS));

		  locationCombo.setForeground(new java.awt.Color(51, 51, 51));
		  locationCombo.setMaximumRowCount(100);
		  locationCombo.setToolTipText("Enter the location (such as the gym) where you did this workout.");
		  locationCombo.setMaximumSize(new java.awt.Dimension(300, 28));
		  locationCombo.setMinimumSize(new java.awt.Dimension(300, 28));
		  locationCombo.setPreferredSize(new java.awt.Dimension(300, 28));
		  locationPanel.add(locationCombo);

		  locationSpacer.setMaximumSize(new java.awt.Dimension(5, 5));
		  locationSpacer.setMinimumSize(new java.awt.Dimension(5, 5));
		  locationSpacer.setPreferredSize(new java.awt.Dimension(5, 5));
		  locationPanel.add(locationSpacer);

		  addLocationButton.setBackground(new java.awt.Color(143, 186, 228));
		  addLocationButton.setForeground(new java.awt.Color(51, 51, 51));
		  addLocationButton.setText("Add...");
		  addLocationButton.setToolTipText("Add location (gym).");
		  addLocationButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		  addLocationButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		  addLocationButton.setMaximumSize(new java.awt.Dimension(65, 28));
		  addLocationButton.setMinimumSize(new java.awt.Dimension(65, 28));
		  addLocationButton.setPreferredSize(new java.awt.Dimension(65, 28));
		  // The listener reads `locations` and `owner`, which are both assigned later in this
		  // constructor, before any click can reach it.
		  addLocationButton.addActionListener(new AddLocationListener(this));
		  locationPanel.add(addLocationButton);

		  mainPanel.add(locationPanel);

		  equipmentPanel.setBackground(new java.awt.Color(143, 186, 228));
		  equipmentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Equipment Used:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
		  equipmentPanel.setForeground(new java.awt.Color(51, 51, 51));
		  equipmentPanel.setMaximumSize(new java.awt.Dimension(440, 125));
		  equipmentPanel.setMinimumSize(new java.awt.Dimension(440, 125));
		  equipmentPanel.setPreferredSize(new java.awt.Dimension(440, 125));
		  equipmentPanel.setLayout(new BorderLayout());

		  equipmentList.setForeground(new java.awt.Color(51, 51, 51));
		  equipmentList.setToolTipText("<html><body>Select equipment used during this workout. Use the Equipment Manager<br>under the main Tools menu to create a list of equipment. The Statistics tool<br>displays total mileage, use-time and other information.</body></html>");
		  equipmentScroll.setViewportView(equipmentList);

		  equipmentPanel.add(equipmentScroll, BorderLayout.CENTER);

		  mainPanel.add(equipmentPanel);

		  windPanel.setBackground(new java.awt.Color(143, 186, 228));
		  windPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Wind Speed:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
		  windPanel.setForeground(new java.awt.Color(51, 51, 51));
		  windPanel.setMaximumSize(new java.awt.Dimension(440, 55));
		  windPanel.setMinimumSize(new java.awt.Dimension(440, 55));
		  windPanel.setPreferredSize(new java.awt.Dimension(440, 55));
		  windPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 3));

		  windCombo.setForeground(new java.awt.Color(51, 51, 51));
		  // Label order must match `windCodes`: "Calm" is index 0 and "Near Gale" is index 7.
		  windCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Calm (0 mph; 0 kmh)", "Light Air (1-3 mph; 1-6 kmh)", "Light Breeze (4-7 mph; 7-11 kmh)", "Gentle Breeze (8-12 mph; 12-19 kmh)", "Mod. Breeze (13-18 mph; 20-29 kmh)", "Fresh Breeze (19-24 mph; 30-39 kmh)", "Strong Breeze (25-31 mph; 40-50 kmh)", "Near Gale (32-38 mph; 51-62 kmh)" }));
		  windCombo.setMaximumSize(new java.awt.Dimension(300, 28));
		  windCombo.setMinimumSize(new java.awt.Dimension(300, 28));
		  windCombo.setPreferredSize(new java.awt.Dimension(300, 28));
		  windPanel.add(windCombo);

		  mainPanel.add(windPanel);

		  notesPanel.setBackground(new java.awt.Color(143, 186, 228));
		  notesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Notes:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
		  notesPanel.setMaximumSize(new java.awt.Dimension(440, 100));
		  notesPanel.setMinimumSize(new java.awt.Dimension(440, 100));
		  notesPanel.setPreferredSize(new java.awt.Dimension(440, 100));
		  notesPanel.setLayout(new BorderLayout(5, 0));

		  notesScroll.setBackground(new java.awt.Color(143, 186, 228));

		  notesArea.setDocument(new TypedInputDocument("TEXT", true, false, 500));
		  notesArea.setForeground(new java.awt.Color(51, 51, 51));
		  notesArea.setLineWrap(true);
		  notesArea.setWrapStyleWord(true);
		  notesArea.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		  notesArea.setCaretColor(new java.awt.Color(51, 51, 51));
		  notesArea.setMaximumSize(new java.awt.Dimension(415, 200));
		  notesArea.setMinimumSize(new java.awt.Dimension(415, 200));
		  notesArea.setPreferredSize(new java.awt.Dimension(415, 200));
		  notesScroll.setViewportView(notesArea);

		  notesPanel.add(notesScroll, BorderLayout.CENTER);

		  mainPanel.add(notesPanel);

		  buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
		  buttonPanel.setMaximumSize(new java.awt.Dimension(445, 35));
		  buttonPanel.setMinimumSize(new java.awt.Dimension(445, 35));
		  buttonPanel.setPreferredSize(new java.awt.Dimension(445, 35));
		  buttonPanel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT, 0, 0));

		  equipmentManagerButton.setBackground(new java.awt.Color(143, 186, 228));
		  equipmentManagerButton.setForeground(new java.awt.Color(51, 51, 51));
		  equipmentManagerButton.setText("Equipment Manager...");
		  equipmentManagerButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		  equipmentManagerButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		  equipmentManagerButton.setMaximumSize(new java.awt.Dimension(185, 29));
		  equipmentManagerButton.setMinimumSize(new java.awt.Dimension(185, 29));
		  equipmentManagerButton.setPreferredSize(new java.awt.Dimension(185, 29));
		  equipmentManagerButton.addActionListener(new EquipmentManagerListener(this));

		  buttonPanel.add(equipmentManagerButton);

		  buttonSpacer.setBackground(new java.awt.Color(143, 186, 228));
		  buttonSpacer.setMaximumSize(new java.awt.Dimension(10, 10));

		  buttonPanel.add(buttonSpacer);

		  okButton.setBackground(new java.awt.Color(143, 186, 228));
		  okButton.setForeground(new java.awt.Color(51, 51, 51));
		  okButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		  okButton.setLabel("OK");
		  okButton.setMargin(new Insets(0, 0, 0, 0));
		  okButton.setMaximumSize(new java.awt.Dimension(80, 29));
		  okButton.setMinimumSize(new java.awt.Dimension(80, 29));
		  okButton.setPreferredSize(new java.awt.Dimension(80, 29));
		  // Only hides the dialog, which makes a blocking modal setVisible(true) return to the
		  // caller. The components stay intact, so getWorkoutData can still be called afterwards.
		  okButton.addActionListener(new CloseDialogListener(this));

		  buttonPanel.add(okButton);

		  mainPanel.add(buttonPanel);

		  getContentPane().add(mainPanel, BorderLayout.CENTER);

		  // theme
		  final ThemeColors theme = this.owner.themeSettings;
		  
		  // background color.
		  final java.awt.Color c = theme.panelBackground;
		  // Despite its name, this color fills the three buttons' backgrounds, not their borders.
		  final java.awt.Color buttonBorder = theme.buttonBackground;
		  final java.awt.Color border = theme.borderColor;
		  final java.awt.Color text = theme.labelForeground;
		  
		  // These titled borders replace the ones built above, which used fixed white and dark
		  // gray colors, so that the borders and titles follow the theme.
		  locationPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(new javax.swing.border.LineBorder(border, 1, true), "Location:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), text));
		  equipmentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(border), "Equipment Used:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), text));
		  windPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(border), "Wind Speed:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), text));
		  notesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(border), "Notes:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), text));

		  setBackground(c);
		  mainPanel.setBackground(c);
		  locationPanel.setBackground(c);
		  locationSpacer.setBackground(c);
		  addLocationButton.setBackground(buttonBorder);
		  equipmentPanel.setBackground(c);
		  windPanel.setBackground(c);
		  notesPanel.setBackground(c);
		  notesScroll.setBackground(c);
		  buttonPanel.setBackground(c);
		  equipmentManagerButton.setBackground(buttonBorder);
		  buttonSpacer.setBackground(c);
		  okButton.setBackground(buttonBorder);

		  // load
		  locations = this.database.mealLog.getList("locationList");
		  // The same Vector is passed to EditListDialog by AddLocationListener, which then
		  // rebuilds this model from it.
		  locationCombo.setModel(new javax.swing.DefaultComboBoxModel(locations));

		  // show current values.
		  final TextQuad values = data; 
		  final WorkoutEditDialog dialog = this; 
		  // On this non-editable combo, a stored location that is not in the list leaves the combo
		  // on its default selection instead of being added.
		  dialog.locationCombo.setSelectedItem(values.first);
		  // The second value is the tilde-separated key string that getWorkoutData produces, so
		  // saved equipment choices come back ticked.
		  dialog.loadEquipment(values.second);

		  // Linear search for the stored wind code. If nothing matches, windCombo keeps its
		  // default selection, which is "Calm" at index 0.
		  for (int i = 0; i < dialog.windCodes.length; i++) {

				if (values.third.equals(dialog.windCodes[i]) == true) {

					 dialog.windCombo.setSelectedIndex(i);
					 break;

				}

		  }

		  // Notes are loaded only when shown, and the caret is reset so the text opens at its
		  // start.
		  if (dialog.showNotes == true) {

				dialog.notesArea.setText(values.fourth);
				dialog.notesArea.setCaretPosition(0);

		  }

		  // bounds of parent window.
		  final java.awt.Rectangle parentLocation = owner.getBounds();
		  
		  // dimension.
		  int height = 408; 
		  // Without notes the 100-pixel notes panel is removed, so the height goes from 408 to 308
		  // and the main panel is fixed at 475 x 308.
		  if (showNotes == false)  {
			  
			  this.mainPanel.remove(notesPanel);
			  
			  // shorter height, since notes is hidden.
			  height -= 100; 
			  this.mainPanel.setMaximumSize(new java.awt.Dimension(475, 308));
			  this.mainPanel.setMinimumSize(new java.awt.Dimension(475, 308));
			  this.mainPanel.setPreferredSize(new java.awt.Dimension(475, 308));
			  
		  } // note shown.
		  
		  // center of parent window.
		  final int dialogCenterX = parentLocation.x + parentLocation.width / 2;
		  // Example: a parent at y=50 with height 600 has its center at 350. A 308-high dialog
		  // then gets a top edge of 350 - 154 = 196.
		  final int dialogCenterY = parentLocation.y + parentLocation.height / 2;

		  // upper left corner of dialog (in screen coords).
		  final int upperLeftX = dialogCenterX - 475 / 2; // width.
		  // Width is fixed at 475, and 475/2 truncates to 237. A parent at x=100 with width 800
		  // centers at 500, so the left edge is 263.
		  final int upperLeftY = dialogCenterY - height / 2;

		  setBounds(upperLeftX, upperLeftY, 475, height);
		  WindowFitUtil.fitWindow(this);

		  setTitle(title);   

	 } // constructor.

	 // Methods

	 /** runs the owner's action, then reloads the equipment list keeping the current selection. */
	 final void openEquipmentManager() {
		 
		 // Order matters here: the owner's manager runs first, but getWorkoutData still reads the
		 // old `equipmentItems`. The ticks made in this dialog are therefore captured and passed
		 // into the reload.
		 final WorkoutEditDialog dialog = this;

		 dialog.owner.openTrainingEquipmentManager();

		 loadEquipment(this.getWorkoutData().second);

	 } // onSave method.

	 /** returns the combined location, equipment, wind and notes data.
	  * 
	  * @return The text quad. */
	 public final TextQuad getWorkoutData() {

		  // location.
		  TextQuad data = new TextQuad();
		  // The cast relies on the location list holding Strings. With no selection the result is
		  // null, which becomes "".
		  data.first = (String)locationCombo.getSelectedItem();
		  if (data.first == null)
				data.first = "";

		  // scan equipment for selected item(s) and return
		  // tilde-separated string of keys
		  final int size = equipmentItems.length;

		  // With zero items the string is empty. With items but none ticked it is "~", not empty.
		  if (size <= 0) {

				// no items available. 
				data.second = "";

		  } else {

				// one or more items.
				data.second = "~";

				for (int i = 0; i < size; i++) {

					 if (equipmentItems[i].selected == true) {

						  // Each ticked key is followed by a tilde, so values "3" and "9" ticked
						  // with "7" unticked give "~3~9~".
						  data.second += equipmentItems[i].value + "~";

					 }

				} // next equipment item.

		  } // items exist, loop through all

		  // wind.
		  int index = windCombo.getSelectedIndex();
		  // The index is -1 when nothing is selected; `third` is then left at whatever TextQuad
		  // starts with.
		  if (index >= 0) {

				data.third = windCodes[index];

		  }

		  // notes text. 
		  if (showNotes == true) {

				// When `showNotes` is false, the text area was removed from the layout and was
				// never loaded, so it is not read.
				data.fourth = notesArea.getText();

		  }

		  return data;

	 } // getWorkoutData method.

	 /** load the equipment list. 
	  * 
	  * @param selectedItems The tilde-separated list of selected items, if any. */
	 private void loadEquipment(final String selectedItems) {

		  // The renderer is replaced on every load, which is harmless. The mouse listener,
		  // however, must be added only once: two listeners would each toggle on one click and
		  // cancel each other out.
		  equipmentList.setCellRenderer(new FavoriteCellRenderer());   

		  // click listener
		  if (equipmentClickListener == null) {

				equipmentClickListener = new EquipmentClickListener(this);
				equipmentList.addMouseListener(equipmentClickListener);

		  }

		  // data.
		  equipmentItems = database.equipment.getSelectableItems(selectedItems);

		  // A combo model serves here as the list model. It wraps the same array that
		  // getWorkoutData scans, so the click toggles and the read-back agree.
		  equipmentList.setModel(new DefaultComboBoxModel(equipmentItems));

	 } // loadEquipment method.
	 
} // WorkoutEditDialog class.
