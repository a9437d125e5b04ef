/*
 * Lays out a Swing form for one food log entry and moves data between it and an EntryRecord. The
 * form holds name, meal type, time of day, servings, serving size, points, category, weight, eight
 * nutrient values and water. The constructor first builds the widgets, then recolours the panels
 * and labels from the main window's theme, then fills the meal type and category combo boxes from
 * the data store's meal log lists; each step needs the widgets the earlier one created.
 * setFoodItem copies a record's strings into the widgets and getFoodItem builds a new record back
 * from them, both using the same pairing of record field to widget. rescaleServings reads the
 * form, multiplies points, weight, nutrient and water amounts by the new servings over the
 * servings last loaded, and writes the result back through setFoodItem, which stores that count as
 * the base for the next rescale.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//
//  PANEL FOR ENTERING A FOOD ITEM
//
public final class FoodEntryPanel2 extends JPanel
{
	//
	// UI COMPONENTS
	//
	private JTextField caloriesField;
	private JTextField carbsField;
	private JTextField cholesterolField;
	private JTextField fatField;
	private JTextField fiberField;
	/**
	 * Its selected item is read back as the record's fitnessCode; its model is set from the meal
	 * log's food category list in populateComboBoxes.
	 */
	private JComboBox categoryCombo;
	private JLabel categoryLabel;
	private JPanel categoryPanel;
	private JTextField foodNameField;
	/**
	 * Hour choices run 12, 01 through 11 as two-digit strings, so setFoodItem must pad hours to
	 * two digits and turn hour 0 into 12 for its selection to match.
	 */
	private JComboBox hourCombo;
	private JLabel caloriesLabel;
	private JLabel fatLabel;
	private JLabel cholesterolLabel;
	private JLabel sodiumLabel;
	private JLabel carbsLabel;
	private JLabel fiberLabel;
	private JLabel sugarLabel;
	private JLabel proteinLabel;
	private JPanel nutrientPanel;
	private JPanel nutrientLabelPanel;
	private JPanel servingsPanel;
	private JPanel timePanel;
	private JPanel namePanel;
	/**
	 * Filled from the meal log's meal type list; setFoodItem selects record.mealType by equality,
	 * and since the combo is not editable, a value missing from the list leaves the earlier choice
	 * selected.
	 */
	private JComboBox mealTypeCombo;
	private JLabel typeLabel;
	/**
	 * Offers only multiples of five, which is why a generated time rounds the current minute to
	 * the nearest five.
	 */
	private JComboBox minuteCombo;
	private JLabel timeLabel;
	/**
	 * Holds the servings count as text; it is the record's sets field and the numerator of the
	 * ratio in rescaleServings.
	 */
	private JTextField servingsField;
	private JLabel servingsLabel;
	/**
	 * Maps to the record's pace field and is scaled along with the nutrients when servings change.
	 */
	private JTextField pointsField;
	/**
	 * Maps to the record's sessionDuration field; as free text it is carried through
	 * rescaleServings unchanged, never multiplied.
	 */
	private JTextField servingSizeField;
	private JLabel servingSizeLabel;
	private JLabel pointsLabel;
	private JPanel waterPanel;
	private JTextField sodiumField;
	private JTextField sugarField;
	private JTextField proteinField;
	private JLabel weightLabel;
	/**
	 * When unchecked, getFoodItem does not write a time into the new record, so the hour, minute
	 * and AM/PM choices are not saved.
	 */
	private JCheckBox timeStampCheck;
	private JLabel waterLabel;
	/**
	 * Index 0 is AM; setFoodItem falls back to that index when a normalized time has no AM or PM
	 * suffix.
	 */
	private JComboBox amPmCombo;
	/**
	 * Fixed 515 by 214 block that holds all seven rows; it is the only child added to this panel.
	 */
	private JPanel contentPanel;
	private JTextField waterField;
	private JLabel cupsLabel;
	private JTextField weightField;
	
	//
	// OTHER 
	//
	private final int maxHeight = 1500;
	/**
	 * Only its themeSettings background is read here, by applyTheme.
	 */
	private MainWindow mainWindow = null;
	/**
	 * Source of the meal type and food category lists that fill the two data-driven combo boxes.
	 */
	private DataStore dataStore = null;
	
	private NumberFormats numberFormats = null;
	private CalendarHelper calendarHelper = null;
	
	/**
	 * Kept as the Vector returned by the meal log; the category combo's model is built from it.
	 */
	private Vector categories = null;
	private Vector mealTypes =  null;
	
	Thread thread = null;
	DelayedPopupRunnable popupRunnable = null;
	
	long timestamp;
	
	//
	//  SUPPORT FOR PORTION RESIZING
	//
	private double baseServings;
	
	//
	//  CONSTRUCTOR
	//
	public FoodEntryPanel2( MainWindow mainWindow, DataStore dataStore )
	{
		this.mainWindow = mainWindow;
		this.dataStore = dataStore;

		numberFormats = new NumberFormats();
		calendarHelper = new CalendarHelper();
		
		// Every widget field is null until initComponents runs, so it must come before applyTheme
		// and populateComboBoxes, which both use those fields.
		initComponents();
		// Replaces the fixed 143,186,228 backgrounds set during layout with the window's theme
		// colour.
		applyTheme();
		// Must follow layout because it installs models and renderers on combo boxes that
		// initComponents creates.
		populateComboBoxes();
		
		popupRunnable = new DelayedPopupRunnable( this );
	}
	
	//
  // Static method that deselects the contents of the event's text field
  //
  static void deselectOnFocus( FocusEvent e )
  {
		// Casts the event's source to JTextField, so it may only be used for text fields; any
		// other component throws ClassCastException. select(0,0) leaves an empty selection with
		// the caret at the start.
		JTextField field = (JTextField) e.getComponent();
		field.select( 0,0 );
	}   
	
	/**
	 * Counterpart to deselectOnFocus: highlights the whole text so the next keystroke replaces it,
	 * with the same JTextField cast requirement.
	 */
	static void selectAllOnFocus( FocusEvent e )
	{
		( ( JTextField )e.getComponent() ).selectAll();
	}
	
	//
	//  METHOD TO LOAD A FOOD RECORD INTO THE PANEL
	//
	public final void setFoodItem( EntryRecord record )
	{
		// A null record is ignored and every widget keeps what it showed. Otherwise every widget
		// is overwritten, and record.time may itself be rewritten, so the caller sees that change
		// in the object it passed in.
		if( record != null )
		{
			// TEXT FIELDS
			
			foodNameField.setText( record.name );
			// Puts the caret at the start so a long name shows its beginning in the 480-wide
			// field.
			foodNameField.setCaretPosition( 0 );
			
			// COMBO BOXES
			
			mealTypeCombo.setSelectedItem( record.mealType );

			// TIME COMBO BOXES
			
			if( record.time.equals( "" ) )
			{				
				// An empty time means none was stored, so the current clock time is used instead
				// and written back into the record.
				Calendar calendar = Calendar.getInstance();
				// Rounds the minute to the nearest multiple of five to match the minute choices;
				// an integer minute over 5 never ends in .5, so rint meets no ties. Example:
				// minute 57 gives 11.4, rounding to 11 and so 55; minute 58 gives 11.6, rounding
				// to 12 and so 60.
				int minutes = ( int ) Math.rint( ( double )calendar.get( Calendar.MINUTE)/5 ) * 5;
				// 60 is not a minute choice, so the calendar is moved to the top of the next hour
				// and minutes reset to 0. For 10:58 AM this adds 2 minutes, giving 11:00 AM; for
				// 11:58 AM it gives 12:00 PM, because the hour and AM/PM are read after the move.
				if( minutes == 60 ) { calendar.add( Calendar.MINUTE, 60 - calendar.get( Calendar.MINUTE ) ); minutes = 0; }
				// HOUR is the 12-hour field, 0 through 11, so noon and midnight both come back as
				// 0.
				int hours = calendar.get( Calendar.HOUR );
				if( hours == 0 ) hours = 12;
				
				// Builds a code with no separator: hour and minute padded to two places, then AM
				// or PM, such as 0905PM. The substrings below rely on that layout.
				record.time = 
					numberFormats.padInt( hours, 2 ) + 
					numberFormats.padInt( minutes, 2 );
				
				if( calendar.get( Calendar.AM_PM ) == Calendar.AM )
				record.time += "AM";
				else
				record.time += "PM";
				
				// Characters 0 to 1 hold the hour, 2 to 3 the minutes, and the rest AM or PM, each
				// a string that appears among the combos' choices.
				hourCombo.setSelectedItem( record.time.substring( 0, 2) );
				minuteCombo.setSelectedItem( record.time.substring( 2, 4) );
				amPmCombo.setSelectedItem( record.time.substring( 4 ) );
			}
			else
			{
				// Any exception, such as substring failing on a string that is too short, is
				// swallowed, and the time combos keep whatever they already showed.
				try
				{
					// The normalized time is read with the hour at 0 to 1 and the minutes at 3 to
					// 4, leaving index 2 for a separator. This is the same shape getFoodItem
					// writes, such as 09:05PM.
					record.time = calendarHelper.normalizeTime( record.time, false );
					// An empty normalized time leaves all three time combos as they were.
					if( !record.time.equals( "" ) )
					{
						hourCombo.setSelectedItem( record.time.substring( 0, 2) );
						minuteCombo.setSelectedItem( record.time.substring( 3, 5) );
						if( record.time.endsWith( "M" ) )
						amPmCombo.setSelectedItem( record.time.substring( record.time.length()-2 ) );
						else
						amPmCombo.setSelectedIndex( 0 );
					}
				}				
				catch( Exception e )
				{/* UNPARSEABLE TIME IS IGNORED */}
			}
			
			// SERVINGS
			
			if( record.sets.equals( "" ) )
			servingsField.setText( "1.0" );
			else
			servingsField.setText( record.sets );
			// The caret goes to the end so typing appends to the count. An empty sets value shows
			// as 1.0, which also becomes the base for later rescaling.
			servingsField.setCaretPosition( servingsField.getText().length() );
			
			// SERVING SIZE & POINTS
      
      servingSizeField.setText( record.sessionDuration );
      // Caret at the start so the beginning of a long serving size description is visible.
      servingSizeField.setCaretPosition( 0 );
			pointsField.setText( record.pace );
						
			// CATEGORY
						
			if( record.fitnessCode.compareTo( "" ) != 0 )
			categoryCombo.setSelectedItem( record.fitnessCode );
			else
			{
				// An empty category selects the first entry, but only when the combo has entries;
				// setSelectedIndex(0) on an empty combo would throw IllegalArgumentException.
				if( categoryCombo.getItemCount() > 0 )
				categoryCombo.setSelectedIndex( 0 );
			}
			
			// WEIGHT
			
			weightField.setText( record.weight );
			
			// NUTRIENTS
			
			caloriesField.setText( record.calories );
			proteinField.setText( record.protein );
			carbsField.setText( record.carbs );
			fatField.setText( record.fat );
			sugarField.setText( record.sugar );
			sodiumField.setText( record.sodium );
			cholesterolField.setText( record.cholesterol );
			fiberField.setText( record.fiber );
			// baseServings is parsed next from the servings text now shown, not from record.sets,
			// so an empty sets value still gives a base of 1.0 for the ratio in rescaleServings.
			waterField.setText( record.water );
			
			//
			// RECORD INITIAL SERVINGS FOR SERVING SIZE ADJUST
			// 
			
			baseServings = numberFormats.parseDouble( servingsField.getText() );
		}
	}
	
	//
	// METHOD TO RETRIEVE FOOD ELEMENT FROM PANEL
	//
	public final EntryRecord getFoodItem()
	{
		// Builds a fresh record from the current widget text. Nothing here checks or converts
		// numbers, so each value is exactly what its field shows, including empty strings.
		EntryRecord record = new EntryRecord();

		record.name = foodNameField.getText();
		record.mealType = ( String )mealTypeCombo.getSelectedItem();
		// The time is written only when the time stamp box is checked, as hour, colon, minute and
		// AM/PM, such as 09:05PM; setFoodItem reads that shape back.
		if( timeStampCheck.isSelected() )
		record.time = ( String )hourCombo.getSelectedItem() + ":" + minuteCombo.getSelectedItem() + amPmCombo.getSelectedItem();
		// Servings, serving size and points go to sets, sessionDuration and pace, the same pairing
		// setFoodItem reads from.
		record.sets = servingsField.getText();
		record.sessionDuration = servingSizeField.getText();
		record.pace = pointsField.getText();
		// getSelectedItem returns null when nothing is selected, which is the case for an empty
		// category list.
		record.fitnessCode = ( String )categoryCombo.getSelectedItem();
		record.weight = weightField.getText();
		record.calories = caloriesField.getText();
		record.fat = fatField.getText();
		record.cholesterol = cholesterolField.getText();
		record.sodium = sodiumField.getText();
		record.carbs = carbsField.getText();
		record.fiber = fiberField.getText();
		record.sugar = sugarField.getText();
		record.protein = proteinField.getText();
		record.water = waterField.getText();
		
		return record;
	}
	
	//
	// RECALCULATES THE FOOD FIELDS BASED ON A CHANGED NUMBER OF SERVINGS
	//	
	final void rescaleServings()
	{
		// The loop exits only after the servings text parses above zero; otherwise the field is
		// reset to 1.0 and the whole form is read again.
		for(;;)
		{
			// Reads the whole form, so the time, meal type and every amount come from what is
			// shown now, including values typed since the last load.
			EntryRecord item = getFoodItem();
			double servings = numberFormats.parseDouble( item.sets );
			if( servings > 0.0 )
			{
				// Scales relative to the servings at the last setFoodItem call. Example: a base of
				// 2.0 and new servings of 3 give a ratio of 1.5, so calories 200 become 300 and
				// fat 10 becomes 15, each formatted by formatFixed with 2 as its second argument.
				double ratio = servings / baseServings;
				// These four come straight from the widgets, as in getFoodItem; name, servings,
				// serving size and category are not amounts and are never multiplied.
				item.name = foodNameField.getText();
				item.sets = servingsField.getText();
				item.sessionDuration = servingSizeField.getText();
				item.fitnessCode = ( String )categoryCombo.getSelectedItem();

				// Each amount is scaled from its current text through scaleValue, so empty amounts
				// stay empty instead of turning into zero.
				item.pace = scaleValue( item.pace, ratio );
				item.weight = scaleValue( item.weight, ratio );
				item.calories = scaleValue( item.calories, ratio );
				item.protein = scaleValue( item.protein, ratio );
				item.carbs = scaleValue( item.carbs, ratio );
				item.fat = scaleValue( item.fat, ratio );
				item.sugar = scaleValue( item.sugar, ratio );
				item.sodium = scaleValue( item.sodium, ratio );
				item.cholesterol = scaleValue( item.cholesterol, ratio );
				item.fiber = scaleValue( item.fiber, ratio );
				item.water = scaleValue( item.water, ratio );
				
				// Writing back through setFoodItem refreshes every field and makes the new
				// servings count the base for the next rescale. Going from 2 to 3 to 4 therefore
				// applies 1.5 and then 4/3, and the overall factor stays 2.
				setFoodItem( item );
				
				return;
			}
			else
			{
				// Reached when servings parse to zero or below; the next pass reads the form again
				// with 1.0 in the field.
				servingsField.setText( "1.0" );
			}
		}
	}
	
	/**
	 * Multiplies one numeric string by the ratio. An empty string means no value was entered and
	 * is returned unchanged rather than as 0.
	 */
	private String scaleValue( String value, double ratio )
	{
		String result = "";
		if( !value.equals( "" ) )
		result = numberFormats.formatFixed( numberFormats.parseDouble( value ) * ratio, 2 );
		return result;
	}

	//
	//  POPULATE COMBO BOXES
	//
	private void populateComboBoxes()
	{
		// Both lists are fetched by key from the meal log. A DefaultComboBoxModel built on a
		// non-empty Vector starts with its first item selected.
		mealTypes =  dataStore.mealLog.getList( "mealTypeList" );
		categories = dataStore.mealLog.getList( "foodCategoryList" );

		mealTypeCombo.setModel( new DefaultComboBoxModel( mealTypes ) );
		// Each of the two combos gets its own ThemedListCellRenderer instance for drawing its list
		// entries.
		mealTypeCombo.setRenderer( new ThemedListCellRenderer() );
		
		categoryCombo.setModel( new DefaultComboBoxModel( categories ) );
		categoryCombo.setRenderer( new ThemedListCellRenderer() );
	}
	
	//
	//  APPLY UNIFYING THEME COLOR
	//
	private void applyTheme()
	{
		// Called once, from the constructor, and reads the main window's theme background at that
		// moment.
		Color theme = mainWindow.themeSettings.background;
		
		// Covers this panel, every row panel, all labels and the time stamp check box; text fields
		// and combo boxes keep their own colours. Labels made opaque in initComponents paint this
		// colour themselves, while the others let the panel behind them show through.
		this.setBackground( theme );
		contentPanel.setBackground( theme );
		namePanel.setBackground( theme );
		timePanel.setBackground( theme );
		servingsPanel.setBackground( theme );		
		typeLabel.setBackground( theme );
		timeLabel.setBackground( theme );
		timeStampCheck.setBackground( theme );
		servingsLabel.setBackground( theme );
		servingSizeLabel.setBackground( theme );
		pointsLabel.setBackground( theme );
		categoryPanel.setBackground( theme );
		categoryLabel.setBackground( theme );
		weightLabel.setBackground( theme );
		nutrientLabelPanel.setBackground( theme );
		caloriesLabel.setBackground( theme );
		proteinLabel.setBackground( theme );
		carbsLabel.setBackground( theme );
		fatLabel.setBackground( theme );
		sugarLabel.setBackground( theme );
		sodiumLabel.setBackground( theme );
		cholesterolLabel.setBackground( theme );
		fiberLabel.setBackground( theme );
		nutrientPanel.setBackground( theme ); 
		waterPanel.setBackground( theme );
		waterLabel.setBackground( theme );
		cupsLabel.setBackground( theme ); 
	}	
	
	/**
	 * Builds the form as seven rows inside contentPanel. Most components get equal minimum,
	 * preferred and maximum sizes, so the layout managers cannot stretch or shrink them.
	 */
	private void initComponents() {
															
		// Every component is created before any is configured, so the wiring below can refer to
		// any of them in any order.
		contentPanel = new JPanel();
		namePanel = new JPanel();
		foodNameField = new JTextField();
		timePanel = new JPanel();
		typeLabel = new JLabel();
		mealTypeCombo = new JComboBox();
		timeLabel = new JLabel();
		hourCombo = new JComboBox();
		minuteCombo = new JComboBox();
		amPmCombo = new JComboBox();
		timeStampCheck = new JCheckBox();
		servingsPanel = new JPanel();
		servingsLabel = new JLabel();
		servingsField = new JTextField();
		servingSizeLabel = new JLabel();
		servingSizeField = new JTextField();
		pointsLabel = new JLabel();
		pointsField = new JTextField();
		categoryPanel = new JPanel();
		categoryLabel = new JLabel();
		categoryCombo = new JComboBox();
		weightLabel = new JLabel();
		weightField = new JTextField();
		nutrientLabelPanel = new JPanel();
		caloriesLabel = new JLabel();
		fatLabel = new JLabel();
		cholesterolLabel = new JLabel();
		sodiumLabel = new JLabel();
		carbsLabel = new JLabel();
		fiberLabel = new JLabel();
		sugarLabel = new JLabel();
		proteinLabel = new JLabel();
		nutrientPanel = new JPanel();
		caloriesField = new JTextField();
		fatField = new JTextField();
		cholesterolField = new JTextField();
		sodiumField = new JTextField();
		carbsField = new JTextField();
		fiberField = new JTextField();
		sugarField = new JTextField();
		proteinField = new JTextField();
		waterPanel = new JPanel();
		waterLabel = new JLabel();
		waterField = new JTextField();
		cupsLabel = new JLabel();

		// A width of 32767 lets the panel take whatever width it is given, while the height stays
		// fixed at 170. Its X-axis BoxLayout holds only contentPanel.
		setBackground(new java.awt.Color(143, 186, 228));
		setMaximumSize(new java.awt.Dimension(32767, 170));
		setMinimumSize(new java.awt.Dimension(32767, 170));
		setPreferredSize(new java.awt.Dimension(32767, 170));
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));

		contentPanel.setBackground(new java.awt.Color(143, 186, 228));
		contentPanel.setMaximumSize(new java.awt.Dimension(515, 214));
		contentPanel.setMinimumSize(new java.awt.Dimension(515, 214));
		contentPanel.setPreferredSize(new java.awt.Dimension(515, 214));
		// Centred FlowLayout with no gaps. Each row is 500 wide and two rows cannot share the 515
		// width, so every row wraps onto its own line; seven 30-high rows total 210, within the
		// 214 height.
		contentPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

		namePanel.setBackground(new java.awt.Color(143, 186, 228));
		namePanel.setMaximumSize(new java.awt.Dimension(500, 30));
		namePanel.setMinimumSize(new java.awt.Dimension(500, 30));
		namePanel.setPreferredSize(new java.awt.Dimension(500, 30));
		namePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

		// The document decides which keystrokes the field accepts, unlike the InputVerifiers used
		// below, which check a value when focus leaves the field.
		foodNameField.setDocument(new TypedInputDocument( "TEXT", true, false, 70 ));
		foodNameField.setForeground(new java.awt.Color(51, 51, 51));
		foodNameField.setCaretColor(new java.awt.Color(51, 51, 51));
		foodNameField.setMaximumSize(new java.awt.Dimension(480, 28));
		foodNameField.setMinimumSize(new java.awt.Dimension(480, 28));
		foodNameField.setPreferredSize(new java.awt.Dimension(480, 28));
		foodNameField.addFocusListener(new FocusSessionListener1( this ));

		namePanel.add(foodNameField);

		contentPanel.add(namePanel);

		timePanel.setBackground(new java.awt.Color(143, 186, 228));
		timePanel.setMaximumSize(new java.awt.Dimension(500, 30));
		timePanel.setMinimumSize(new java.awt.Dimension(500, 30));
		timePanel.setPreferredSize(new java.awt.Dimension(500, 30));
		// Fixed widths in this row, 60+95+40+65+65+70, add up to 395, leaving about 105 of the 500
		// for the time stamp check box, which has no fixed size.
		timePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

		typeLabel.setBackground(new java.awt.Color(143, 186, 228));
		typeLabel.setForeground(new java.awt.Color(51, 51, 51));
		typeLabel.setText("Type:");
		typeLabel.setMaximumSize(new java.awt.Dimension(60, 15));
		typeLabel.setMinimumSize(new java.awt.Dimension(60, 15));
		typeLabel.setPreferredSize(new java.awt.Dimension(60, 15));
		timePanel.add(typeLabel);

		mealTypeCombo.setForeground(new java.awt.Color(51, 51, 51));
		mealTypeCombo.setMaximumSize(new java.awt.Dimension(95, 28));
		mealTypeCombo.setMinimumSize(new java.awt.Dimension(95, 28));
		mealTypeCombo.setPreferredSize(new java.awt.Dimension(95, 28));
		timePanel.add(mealTypeCombo);

		timeLabel.setBackground(new java.awt.Color(143, 186, 228));
		timeLabel.setForeground(new java.awt.Color(51, 51, 51));
		timeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		timeLabel.setText("Time:");
		timeLabel.setMaximumSize(new java.awt.Dimension(40, 15));
		timeLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		timeLabel.setPreferredSize(new java.awt.Dimension(40, 15));
		timePanel.add(timeLabel);

		hourCombo.setForeground(new java.awt.Color(51, 51, 51));
		// 12 comes first, as on a 12-hour clock; setFoodItem selects by string, so this order
		// affects only how the list appears.
		hourCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "12", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11" }));
		hourCombo.setMaximumSize(new java.awt.Dimension(65, 28));
		hourCombo.setMinimumSize(new java.awt.Dimension(65, 28));
		hourCombo.setPreferredSize(new java.awt.Dimension(65, 28));
		timePanel.add(hourCombo);

		minuteCombo.setForeground(new java.awt.Color(51, 51, 51));
		minuteCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55" }));
		minuteCombo.setMaximumSize(new java.awt.Dimension(65, 28));
		minuteCombo.setMinimumSize(new java.awt.Dimension(65, 28));
		minuteCombo.setPreferredSize(new java.awt.Dimension(65, 28));
		timePanel.add(minuteCombo);

		amPmCombo.setForeground(new java.awt.Color(51, 51, 51));
		// AM must stay at index 0, because setFoodItem uses setSelectedIndex(0) as its fallback.
		amPmCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "AM", "PM" }));
		amPmCombo.setMaximumSize(new java.awt.Dimension(70, 28));
		amPmCombo.setMinimumSize(new java.awt.Dimension(70, 28));
		amPmCombo.setPreferredSize(new java.awt.Dimension(70, 28));
		timePanel.add(amPmCombo);

		timeStampCheck.setFont(new java.awt.Font("Helvetica Neue", 0, 11));
		timeStampCheck.setForeground(new java.awt.Color(51, 51, 51));
		timeStampCheck.setText("Time Stamp");
		timeStampCheck.setToolTipText("Record time stamp (time food was entered).");
		timePanel.add(timeStampCheck);

		contentPanel.add(timePanel);

		servingsPanel.setBackground(new java.awt.Color(143, 186, 228));
		servingsPanel.setMaximumSize(new java.awt.Dimension(500, 30));
		servingsPanel.setMinimumSize(new java.awt.Dimension(500, 30));
		servingsPanel.setPreferredSize(new java.awt.Dimension(500, 30));
		// Fixed widths in this row, 60+65+70+145+75+65, fill 480 of the 500.
		servingsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

		servingsLabel.setBackground(new java.awt.Color(143, 186, 228));
		servingsLabel.setForeground(new java.awt.Color(51, 51, 51));
		servingsLabel.setText("Servings:");
		servingsLabel.setMaximumSize(new java.awt.Dimension(60, 15));
		servingsLabel.setMinimumSize(new java.awt.Dimension(60, 15));
		servingsLabel.setPreferredSize(new java.awt.Dimension(60, 15));
		servingsPanel.add(servingsLabel);

		servingsField.setDocument(new TypedInputDocument( "NUMBER", true, true, 5 ));
		servingsField.setForeground(new java.awt.Color(51, 51, 51));
		servingsField.setCaretColor(new java.awt.Color(51, 51, 51));
		// An InputVerifier is consulted when focus tries to leave the field, which is separate
		// from the keystroke filtering done by the document set above.
		servingsField.setInputVerifier( new RangeInputVerifier( 99.0, 2, 2 ) );
		servingsField.setMaximumSize(new java.awt.Dimension(65, 28));
		servingsField.setMinimumSize(new java.awt.Dimension(65, 28));
		servingsField.setPreferredSize(new java.awt.Dimension(65, 28));
		servingsField.addFocusListener(new FocusSessionListener2( this ));
		servingsField.addKeyListener( new WmTimerKeyListener( this ));
		servingsPanel.add(servingsField);

		servingSizeLabel.setBackground(new java.awt.Color(143, 186, 228));
		servingSizeLabel.setForeground(new java.awt.Color(51, 51, 51));
		servingSizeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		servingSizeLabel.setText("Srv. Size:");
		servingSizeLabel.setMaximumSize(new java.awt.Dimension(70, 16));
		servingSizeLabel.setMinimumSize(new java.awt.Dimension(70, 16));
		servingSizeLabel.setPreferredSize(new java.awt.Dimension(70, 16));
		servingSizeLabel.setRequestFocusEnabled(false);
		servingsPanel.add(servingSizeLabel);

		servingSizeField.setDocument(new TypedInputDocument( "TEXT", true, false, 25 ));
		servingSizeField.setForeground(new java.awt.Color(51, 51, 51));
		servingSizeField.setCaretColor(new java.awt.Color(51, 51, 51));
		servingSizeField.setMaximumSize(new java.awt.Dimension(145, 28));
		servingSizeField.setMinimumSize(new java.awt.Dimension(145, 28));
		servingSizeField.setPreferredSize(new java.awt.Dimension(145, 28));
		servingSizeField.addFocusListener(new FocusSessionListener3( this ));
		servingsPanel.add(servingSizeField);

		pointsLabel.setBackground(new java.awt.Color(143, 186, 228));
		pointsLabel.setForeground(new java.awt.Color(51, 51, 51));
		pointsLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		pointsLabel.setText("Points/GI:");
		pointsLabel.setMaximumSize(new java.awt.Dimension(75, 16));
		pointsLabel.setMinimumSize(new java.awt.Dimension(75, 16));
		pointsLabel.setPreferredSize(new java.awt.Dimension(75, 16));
		servingsPanel.add(pointsLabel);

		pointsField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		pointsField.setForeground(new java.awt.Color(51, 51, 51));
		pointsField.setCaretColor(new java.awt.Color(51, 51, 51));
		pointsField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		pointsField.setMaximumSize(new java.awt.Dimension(65, 28));
		pointsField.setMinimumSize(new java.awt.Dimension(65, 28));
		pointsField.setPreferredSize(new java.awt.Dimension(65, 28));
		pointsField.addFocusListener(new FocusSessionListener4( this ));

		servingsPanel.add(pointsField);

		contentPanel.add(servingsPanel);

		categoryPanel.setBackground(new java.awt.Color(143, 186, 228));
		categoryPanel.setMaximumSize(new java.awt.Dimension(500, 30));
		categoryPanel.setMinimumSize(new java.awt.Dimension(500, 30));
		categoryPanel.setPreferredSize(new java.awt.Dimension(500, 30));
		// Label, category combo, weight label and weight field add up to 60+280+75+65, so 480 of
		// the 500.
		categoryPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

		categoryLabel.setBackground(new java.awt.Color(143, 186, 228));
		categoryLabel.setForeground(new java.awt.Color(51, 51, 51));
		categoryLabel.setText("Category:");
		categoryLabel.setMaximumSize(new java.awt.Dimension(60, 15));
		categoryLabel.setMinimumSize(new java.awt.Dimension(60, 15));
		categoryLabel.setPreferredSize(new java.awt.Dimension(60, 15));
		categoryPanel.add(categoryLabel);

		categoryCombo.setForeground(new java.awt.Color(51, 51, 51));
		categoryCombo.setMaximumSize(new java.awt.Dimension(280, 30));
		categoryCombo.setMinimumSize(new java.awt.Dimension(280, 30));
		categoryCombo.setPreferredSize(new java.awt.Dimension(280, 30));
		categoryPanel.add(categoryCombo);

		weightLabel.setBackground(new java.awt.Color(143, 186, 228));
		weightLabel.setForeground(new java.awt.Color(51, 51, 51));
		weightLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		weightLabel.setText("Weight (g):");
		weightLabel.setMaximumSize(new java.awt.Dimension(75, 16));
		weightLabel.setMinimumSize(new java.awt.Dimension(75, 16));
		weightLabel.setPreferredSize(new java.awt.Dimension(75, 16));
		categoryPanel.add(weightLabel);

		weightField.setDocument(new TypedInputDocument( "NUMBER", true, true, 6 ));
		weightField.setForeground(new java.awt.Color(51, 51, 51));
		weightField.setCaretColor(new java.awt.Color(51, 51, 51));
		// Weight and water use DecimalRangeVerifier with 0.0 and 999.0 passed in, unlike the
		// RangeInputVerifier on servings, points and the nutrient fields.
		weightField.setInputVerifier( new DecimalRangeVerifier( 0.0, 999.0, 3, 2 ));
		weightField.setMaximumSize(new java.awt.Dimension(65, 28));
		weightField.setMinimumSize(new java.awt.Dimension(65, 28));
		weightField.setPreferredSize(new java.awt.Dimension(65, 28));
		weightField.addFocusListener(new FocusSessionListener5( this ));
		categoryPanel.add(weightField);

		contentPanel.add(categoryPanel);

		nutrientLabelPanel.setBackground(new java.awt.Color(143, 186, 228));
		nutrientLabelPanel.setMaximumSize(new java.awt.Dimension(500, 30));
		nutrientLabelPanel.setMinimumSize(new java.awt.Dimension(500, 30));
		nutrientLabelPanel.setPreferredSize(new java.awt.Dimension(500, 30));
		// The 9-pixel vertical gap plus the 21-high labels fills the 30-high row, so the labels
		// sit directly above the fields in the row below.
		nutrientLabelPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 9));

		caloriesLabel.setBackground(new java.awt.Color(143, 186, 228));
		caloriesLabel.setForeground(new java.awt.Color(51, 51, 51));
		caloriesLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		caloriesLabel.setText(" Calories:");
		caloriesLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		caloriesLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		caloriesLabel.setOpaque(true);
		caloriesLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		nutrientLabelPanel.add(caloriesLabel);

		fatLabel.setBackground(new java.awt.Color(143, 186, 228));
		fatLabel.setForeground(new java.awt.Color(51, 51, 51));
		fatLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		fatLabel.setText(" Fat (g):");
		fatLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		fatLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		fatLabel.setOpaque(true);
		fatLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		nutrientLabelPanel.add(fatLabel);

		cholesterolLabel.setBackground(new java.awt.Color(143, 186, 228));
		cholesterolLabel.setForeground(new java.awt.Color(51, 51, 51));
		cholesterolLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		cholesterolLabel.setText(" Cho.(mg):");
		cholesterolLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		cholesterolLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		cholesterolLabel.setOpaque(true);
		cholesterolLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		nutrientLabelPanel.add(cholesterolLabel);

		sodiumLabel.setBackground(new java.awt.Color(143, 186, 228));
		sodiumLabel.setForeground(new java.awt.Color(51, 51, 51));
		sodiumLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		sodiumLabel.setText(" Sod.(mg):");
		sodiumLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		sodiumLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		sodiumLabel.setOpaque(true);
		sodiumLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		nutrientLabelPanel.add(sodiumLabel);

		carbsLabel.setBackground(new java.awt.Color(143, 186, 228));
		carbsLabel.setForeground(new java.awt.Color(51, 51, 51));
		carbsLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		carbsLabel.setText(" Carb. (g):");
		carbsLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		carbsLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		carbsLabel.setOpaque(true);
		carbsLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		nutrientLabelPanel.add(carbsLabel);

		fiberLabel.setBackground(new java.awt.Color(143, 186, 228));
		fiberLabel.setForeground(new java.awt.Color(51, 51, 51));
		fiberLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		fiberLabel.setText("Fiber (g):");
		fiberLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		fiberLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		fiberLabel.setOpaque(true);
		fiberLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		nutrientLabelPanel.add(fiberLabel);

		sugarLabel.setBackground(new java.awt.Color(143, 186, 228));
		sugarLabel.setForeground(new java.awt.Color(51, 51, 51));
		sugarLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		sugarLabel.setText(" Sugar (g):");
		sugarLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		sugarLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		sugarLabel.setOpaque(true);
		sugarLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		nutrientLabelPanel.add(sugarLabel);

		proteinLabel.setBackground(new java.awt.Color(143, 186, 228));
		proteinLabel.setForeground(new java.awt.Color(51, 51, 51));
		proteinLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		proteinLabel.setText(" Prot. (g):");
		proteinLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		proteinLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		proteinLabel.setOpaque(true);
		proteinLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		nutrientLabelPanel.add(proteinLabel);

		contentPanel.add(nutrientLabelPanel);

		nutrientPanel.setBackground(new java.awt.Color(143, 186, 228));
		nutrientPanel.setMaximumSize(new java.awt.Dimension(500, 30));
		nutrientPanel.setMinimumSize(new java.awt.Dimension(500, 30));
		nutrientPanel.setPreferredSize(new java.awt.Dimension(500, 30));
		// Eight 60-wide fields go in the same order as the eight 60-wide labels above: calories,
		// fat, cholesterol, sodium, carbs, fiber, sugar and protein. Each field therefore sits
		// under its label, and reordering one row without the other breaks that pairing.
		nutrientPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

		caloriesField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		caloriesField.setForeground(new java.awt.Color(51, 51, 51));
		caloriesField.setCaretColor(new java.awt.Color(51, 51, 51));
		caloriesField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		caloriesField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		caloriesField.setMaximumSize(new java.awt.Dimension(60, 28));
		caloriesField.setMinimumSize(new java.awt.Dimension(60, 28));
		caloriesField.setPreferredSize(new java.awt.Dimension(60, 28));
		// Each nutrient field and the water field gets its own PopupFocusHandler class, and each
		// one is handed this panel.
		caloriesField.addFocusListener(new PopupFocusHandlerR( this ));
		nutrientPanel.add(caloriesField);

		fatField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		fatField.setForeground(new java.awt.Color(51, 51, 51));
		fatField.setCaretColor(new java.awt.Color(51, 51, 51));
		fatField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		fatField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		fatField.setMaximumSize(new java.awt.Dimension(60, 28));
		fatField.setMinimumSize(new java.awt.Dimension(60, 28));
		fatField.setPreferredSize(new java.awt.Dimension(60, 28));
		fatField.addFocusListener(new PopupFocusHandlerS( this ));
		nutrientPanel.add(fatField);

		cholesterolField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		cholesterolField.setForeground(new java.awt.Color(51, 51, 51));
		cholesterolField.setCaretColor(new java.awt.Color(51, 51, 51));
		cholesterolField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		cholesterolField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		cholesterolField.setMaximumSize(new java.awt.Dimension(60, 28));
		cholesterolField.setMinimumSize(new java.awt.Dimension(60, 28));
		cholesterolField.setPreferredSize(new java.awt.Dimension(60, 28));
		cholesterolField.addFocusListener(new PopupFocusHandlerT( this ));
		nutrientPanel.add(cholesterolField);

		sodiumField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		sodiumField.setForeground(new java.awt.Color(51, 51, 51));
		sodiumField.setCaretColor(new java.awt.Color(51, 51, 51));
		sodiumField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		sodiumField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		sodiumField.setMaximumSize(new java.awt.Dimension(60, 28));
		sodiumField.setMinimumSize(new java.awt.Dimension(60, 28));
		sodiumField.setPreferredSize(new java.awt.Dimension(60, 28));
		sodiumField.addFocusListener(new PopupFocusHandlerU( this ));
		nutrientPanel.add(sodiumField);

		carbsField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		carbsField.setForeground(new java.awt.Color(51, 51, 51));
		carbsField.setCaretColor(new java.awt.Color(51, 51, 51));
		carbsField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		carbsField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		carbsField.setMaximumSize(new java.awt.Dimension(60, 28));
		carbsField.setMinimumSize(new java.awt.Dimension(60, 28));
		carbsField.setPreferredSize(new java.awt.Dimension(60, 28));
		carbsField.addFocusListener(new PopupFocusHandlerV( this ));
		nutrientPanel.add(carbsField);

		fiberField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		fiberField.setForeground(new java.awt.Color(51, 51, 51));
		fiberField.setCaretColor(new java.awt.Color(51, 51, 51));
		fiberField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		fiberField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		fiberField.setMaximumSize(new java.awt.Dimension(60, 28));
		fiberField.setMinimumSize(new java.awt.Dimension(60, 28));
		fiberField.setPreferredSize(new java.awt.Dimension(60, 28));
		fiberField.addFocusListener(new PopupFocusHandlerW( this ));
		nutrientPanel.add(fiberField);

		sugarField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		sugarField.setForeground(new java.awt.Color(51, 51, 51));
		sugarField.setCaretColor(new java.awt.Color(51, 51, 51));
		sugarField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		sugarField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		sugarField.setMaximumSize(new java.awt.Dimension(60, 28));
		sugarField.setMinimumSize(new java.awt.Dimension(60, 28));
		sugarField.setPreferredSize(new java.awt.Dimension(60, 28));
		sugarField.addFocusListener(new PopupFocusHandlerX( this ));
		nutrientPanel.add(sugarField);

		proteinField.setDocument(new TypedInputDocument( "NUMBER", true, true, 8 ));
		proteinField.setForeground(new java.awt.Color(51, 51, 51));
		proteinField.setCaretColor(new java.awt.Color(51, 51, 51));
		proteinField.setInputVerifier( new RangeInputVerifier( 9999.0, 4, 3 ));
		proteinField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		proteinField.setMaximumSize(new java.awt.Dimension(60, 28));
		proteinField.setMinimumSize(new java.awt.Dimension(60, 28));
		proteinField.setPreferredSize(new java.awt.Dimension(60, 28));
		proteinField.addFocusListener(new PopupFocusHandlerY( this ));
		nutrientPanel.add(proteinField);

		contentPanel.add(nutrientPanel);

		waterPanel.setBackground(new java.awt.Color(143, 186, 228));
		waterPanel.setMaximumSize(new java.awt.Dimension(500, 30));
		waterPanel.setMinimumSize(new java.awt.Dimension(500, 30));
		waterPanel.setPreferredSize(new java.awt.Dimension(500, 30));
		// This row holds only a 60-wide label, a 60-wide field and a 90-wide unit label, 210 of
		// the 500.
		waterPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

		waterLabel.setBackground(new java.awt.Color(143, 186, 228));
		waterLabel.setForeground(new java.awt.Color(51, 51, 51));
		waterLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		waterLabel.setText("Water:");
		waterLabel.setMaximumSize(new java.awt.Dimension(60, 21));
		waterLabel.setMinimumSize(new java.awt.Dimension(60, 21));
		waterLabel.setOpaque(true);
		waterLabel.setPreferredSize(new java.awt.Dimension(60, 21));
		waterPanel.add(waterLabel);

		waterField.setDocument(new TypedInputDocument( "NUMBER", true, true, 6 ));
		waterField.setForeground(new java.awt.Color(51, 51, 51));
		waterField.setCaretColor(new java.awt.Color(51, 51, 51));
		waterField.setInputVerifier( new DecimalRangeVerifier( 0.0, 999.0, 3, 2 ));
		waterField.setMargin(new java.awt.Insets(1, 1, 1, 1));
		waterField.setMaximumSize(new java.awt.Dimension(60, 28));
		waterField.setMinimumSize(new java.awt.Dimension(60, 28));
		waterField.setPreferredSize(new java.awt.Dimension(60, 28));
		waterField.addFocusListener(new PopupFocusHandlerZ( this ));
		waterPanel.add(waterField);

		cupsLabel.setBackground(new java.awt.Color(143, 186, 228));
		cupsLabel.setForeground(new java.awt.Color(51, 51, 51));
		cupsLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		cupsLabel.setText("  (cups)");
		cupsLabel.setMaximumSize(new java.awt.Dimension(90, 21));
		cupsLabel.setMinimumSize(new java.awt.Dimension(90, 21));
		cupsLabel.setOpaque(true);
		cupsLabel.setPreferredSize(new java.awt.Dimension(90, 21));
		waterPanel.add(cupsLabel);

		contentPanel.add(waterPanel);

		// contentPanel is the only child of this panel, so it carries every row built above.
		add(contentPanel);

	}

							
}
