/*
 * Shows one month as a grid of day cells, each with a day number and a read-only text area of
 * logged values for that day. The constructor builds the weekday header and all cells once, colors
 * them from the owner's theme, then calls refresh. setDate later swaps the shown month, the
 * color-coding flag and the unit settings, and calls refresh again. refresh fills the cells from
 * the model's meal log, uses formatValues to turn raw values into text, and reattaches mouse
 * listeners to the in-month cells. openDay turns a day label's number into a date and, after
 * confirmation, hands it to the owner.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Panel holding a header row of weekday labels above the day-cell grid, stacked vertically by a
 * BoxLayout.
 */
final public class MonthView extends JPanel {
   /**
    * Six rows of seven cells, matching the 6x7 GridLayout of grid; it sizes the three parallel
    * cell arrays.
    */
   final private int cellCount = 42;

   private MainWindow owner = null;
   private DataStore model = null;
   private CalendarHelper dateUtil = null;
   /**
    * selectedDate supplies the month and year shown. todayDate is read once in the constructor and
    * never updated afterwards.
    */
   private CalendarDate selectedDate = null,
                        todayDate = null ;
   /**
    * Both are passed to getFieldValues; unitOptions is also the field name that formatValues tests
    * to choose how each value is printed.
    */
   private String unitSystem = null,
                  unitOptions = null;
   /**
    * dayLabels has one entry per cell; weekdayLabels holds the seven header labels, Sunday first,
    * indexed by weekday minus one.
    */
   private JLabel[] dayLabels = null,
                    weekdayLabels = null;
   private JPanel grid = null,
                  weekdayHeader = null;
   private JLabel sunLabel = null,
                  monLabel = null,
                  tueLabel = null,
                  wedLabel = null,
                  thrLabel = null,
                  friLabel = null,
                  satLabel = null;
   /**
    * noteAreas, dayRows and dayLabels are parallel: index i of each belongs to the same grid cell.
    */
   private JTextArea[] noteAreas = null;
   private JPanel[] dayRows = null;
   /**
    * Maps stored short codes to the words shown in a cell; values not found here are shown as
    * stored.
    */
   private Hashtable codeNames = null;
   /**
    * When false, every logged day gets the disabled color instead of its own color.
    */
   private boolean colorCoded = true;
   ThemeColors theme = null;
   Color accentColor = null;
   /**
    * selectedFound is recomputed on each refresh; selectedHighlighted remembers that a header
    * label was colored, so a later refresh can reset it.
    */
   private boolean selectedFound = false,
                   selectedHighlighted = false;


   public MonthView( MainWindow owner, DataStore model, boolean colorCoded,
         CalendarDate selectedDate, String unitSystem, String unitOptions ) {
      super();

      this.owner = owner;
      this.model = model;
      this.colorCoded = colorCoded;
      this.selectedDate = selectedDate;
      this.unitSystem = unitSystem;
      this.unitOptions = unitOptions;
      dateUtil = new CalendarHelper();

      codeNames = new Hashtable();
      codeNames.put( "E", "Easy" );
      codeNames.put( "M", "Moderate" );
      codeNames.put( "H", "Hard" );
      codeNames.put( "G", "Good" );
      codeNames.put( "V", "Excellent" );
      codeNames.put( "P", "Poor" );
      codeNames.put( "N", "No" );
      codeNames.put( "Y", "Yes" );
      codeNames.put( "S", "Sunny" );
      codeNames.put( "PS", "Partly Sunny" );
      codeNames.put( "C", "Cloudy" );
      codeNames.put( "R", "Rain" );
      codeNames.put( "SN", "Snow" );
      codeNames.put( "WCA", "Calm" );
      codeNames.put( "WLA", "Light Air" );
      codeNames.put( "WLB", "Light Breeze" );
      codeNames.put( "WGB", "Gentle Breeze" );
      codeNames.put( "WMB", "Mod. Breeze" );
      codeNames.put( "WFB", "Fresh Breeze" );
      codeNames.put( "WSB", "Strong Breeze" );
      codeNames.put( "WNG", "Near Gale" );
      codeNames.put( " ", "N/A" );
      codeNames.put( "", "N/A" );

      weekdayHeader = new JPanel();
      sunLabel = new JLabel();
      monLabel = new JLabel();
      tueLabel = new JLabel();
      wedLabel = new JLabel();
      thrLabel = new JLabel();
      friLabel = new JLabel();
      satLabel = new JLabel();
      grid = new JPanel();

      // These fixed colors are replaced by the theme colors set further down, because the later
      // call wins.
      setBackground( new Color( 0x8F, 0xBA, 0xE4 ) );
      setMinimumSize( new Dimension( 140, 125 ) );
      setPreferredSize( new Dimension( 636, 455 ) );
      setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );

      weekdayHeader.setBackground( new Color( 0xC6, 0xE2, 0xFF ) );
      weekdayHeader.setMaximumSize( new Dimension( 32767, 21 ) );
      weekdayHeader.setMinimumSize( new Dimension( 10, 21 ) );
      weekdayHeader.setPreferredSize( new Dimension( 32767, 21 ) );
      weekdayHeader.setLayout( new GridLayout( 1, 7, 2, 0 ) );
      sunLabel.setBackground( new Color( 204, 255, 255 ) );
      sunLabel.setForeground( new Color( 0x33, 0x33, 0x33 ) );
      sunLabel.setHorizontalAlignment( SwingConstants.CENTER );
      sunLabel.setText( "SUN" );
      weekdayHeader.add( sunLabel );
      monLabel.setBackground( new Color( 204, 255, 255 ) );
      monLabel.setForeground( new Color( 0x33, 0x33, 0x33 ) );
      monLabel.setHorizontalAlignment( SwingConstants.CENTER );
      monLabel.setText( "MON" );
      weekdayHeader.add( monLabel );
      tueLabel.setBackground( new Color( 204, 255, 255 ) );
      tueLabel.setForeground( new Color( 0x33, 0x33, 0x33 ) );
      tueLabel.setHorizontalAlignment( SwingConstants.CENTER );
      tueLabel.setText( "TUE" );
      weekdayHeader.add( tueLabel );
      wedLabel.setBackground( new Color( 204, 255, 255 ) );
      wedLabel.setForeground( new Color( 0x33, 0x33, 0x33 ) );
      wedLabel.setHorizontalAlignment( SwingConstants.CENTER );
      wedLabel.setText( "WED" );
      weekdayHeader.add( wedLabel );
      thrLabel.setBackground( new Color( 204, 255, 255 ) );
      thrLabel.setForeground( new Color( 0x33, 0x33, 0x33 ) );
      thrLabel.setHorizontalAlignment( SwingConstants.CENTER );
      thrLabel.setText( "THR" );
      weekdayHeader.add( thrLabel );
      friLabel.setBackground( new Color( 204, 255, 255 ) );
      friLabel.setForeground( new Color( 0x33, 0x33, 0x33 ) );
      friLabel.setHorizontalAlignment( SwingConstants.CENTER );
      friLabel.setText( "FRI" );
      weekdayHeader.add( friLabel );
      satLabel.setBackground( new Color( 204, 255, 255 ) );
      satLabel.setForeground( new Color( 0x33, 0x33, 0x33 ) );
      satLabel.setHorizontalAlignment( SwingConstants.CENTER );
      satLabel.setText( "SAT" );
      weekdayHeader.add( satLabel );
      add( weekdayHeader );

      grid.setBackground( new Color( 0x8F, 0xBA, 0xE4 ) );
      grid.setPreferredSize( new Dimension( 32767, 32767 ) );
      // Forty-two cells in rows of seven, so cell index i lands in row i/7 and column i%7.
      grid.setLayout( new GridLayout( 6, 7, 2, 2 ) );
      add( grid );
      weekdayLabels = new JLabel[7];
      weekdayLabels[0] = sunLabel;
      weekdayLabels[1] = monLabel;
      weekdayLabels[2] = tueLabel;
      weekdayLabels[3] = wedLabel;
      weekdayLabels[4] = thrLabel;
      weekdayLabels[5] = friLabel;
      weekdayLabels[6] = satLabel;

      // owner.themeSettings is dereferenced right away, so the owner must have its theme set
      // before this view is built.
      theme = owner.themeSettings;
      Color bgColor = theme.panelBackground,
            cellColor = theme.dividerColor;
      accentColor = theme.warningColor;
      setBackground( bgColor );
      grid.setBackground( cellColor );
      weekdayHeader.setBackground( cellColor );
      sunLabel.setBackground( cellColor );
      monLabel.setBackground( cellColor );
      tueLabel.setBackground( cellColor );
      wedLabel.setBackground( cellColor );
      thrLabel.setBackground( cellColor );
      friLabel.setBackground( cellColor );
      satLabel.setBackground( cellColor );

      todayDate = dateUtil.currentDate();

      noteAreas = new JTextArea[cellCount];
      JScrollPane areaScrollers = null;
      JPanel rowPanel = null;
      dayLabels = new JLabel[cellCount];
      dayRows = new JPanel[cellCount];
      Color cellBgColor = theme.textFieldBackground;

      // Builds each cell: a bordered panel with the day label in a FlowLayout strip at the top and
      // the scrolled note area filling the rest.
      for (int i=0; i<noteAreas.length; i++) {
         rowPanel = new JPanel();
         rowPanel.setBorder( new LineBorder( cellBgColor, 1 ) );
         rowPanel.setLayout( new BorderLayout() );
         rowPanel.setBackground( cellBgColor );

         dayRows[i] = new JPanel();
         dayRows[i].setLayout( new FlowLayout() );
         dayRows[i].setBackground( cellBgColor );

         dayLabels[i] = new JLabel();
         dayLabels[i].setOpaque( true );
         dayLabels[i].setFont( new Font("Helvetica Neue", Font.BOLD, 13 ) );
         dayLabels[i].setHorizontalAlignment( SwingConstants.CENTER );
         dayLabels[i].setVerticalAlignment( SwingConstants.CENTER );
         dayLabels[i].setMinimumSize( new Dimension( 20, 14 ) );
         dayLabels[i].setMaximumSize( new Dimension( 20, 14 ) );
         dayLabels[i].setPreferredSize( new Dimension( 20, 14 ) );

         noteAreas[i] = new JTextArea();
         // Read-only, with word wrap, so long value lists wrap inside the cell and scroll rather
         // than widen the grid.
         noteAreas[i].setEditable( false );
         noteAreas[i].setLineWrap( true );
         noteAreas[i].setWrapStyleWord( true );
         noteAreas[i].setMargin( new Insets( 0, 8, 3, 8 ) );
         noteAreas[i].setFont( new Font("Helvetica Neue", Font.PLAIN, 11 ) );

         areaScrollers = new JScrollPane( noteAreas[i] );
         areaScrollers.setBackground( cellBgColor );
         areaScrollers.setBorder( BorderFactory.createEmptyBorder() );

         dayRows[i].add( dayLabels[i] );
         rowPanel.add( dayRows[i], BorderLayout.NORTH );
         rowPanel.add( areaScrollers, BorderLayout.CENTER );
         grid.add( rowPanel );
      }

      validate();
      // Called last, because refresh returns early until the cell arrays exist.
      refresh();
   }


   private void refresh() {
      // Guards against a call before the constructor has built the cell arrays.
      if ( (noteAreas == null) || (dayLabels == null) ) return;

      Color bgColor = theme.textFieldBackground,
         defaultColor = theme.labelForeground,
         todayColor = theme.errorColor,
         disabledColor = theme.disabledColor,
         highlightColor = theme.selectedColor;
      // Indexed by the low four bits of a day's workout code, so only codes 0 to 3 have a color
      // here.
      Color[] cellColors = { theme.focusColor, theme.pressedColor,
                             theme.rolloverColor, disabledColor };

      // Day 1 goes in cell startCell. For example, startCell 3 and 30 days fill cells 3 to 32 with
      // days 1 to 30, since endCell is 33.
      int daysInMonth = dateUtil.daysInMonth( selectedDate ),
          startCell = dateUtil.dayOfWeek( selectedDate ),
          endCell = startCell + daysInMonth,
          sourceDay = 1;
      selectedFound = false;

      for (int i=0; i<noteAreas.length; i++) {
         // Every cell is reset first, so cells outside the month end up blank with no listeners.
         dayLabels[i].setForeground( defaultColor );
         dayLabels[i].setBackground( bgColor );
         dayRows[i].setBackground( bgColor );
         noteAreas[i].setBackground( bgColor );
         dayLabels[i].setText( "" );
         noteAreas[i].setText( "" );

         // Existing listeners are removed before new ones are added, otherwise each refresh would
         // stack another listener on the same cell.
         MouseListener[] listeners =
            dayRows[i].getListeners( MouseListener.class );
         for (int j=0; j<listeners.length; j++) {
            dayRows[i].removeMouseListener( listeners[j] );
         }
         listeners = noteAreas[i].getListeners( MouseListener.class );
         for (int j=0; j<listeners.length; j++) {
            noteAreas[i].removeMouseListener( listeners[j] );
         }

         if ( (i >= startCell) && (i < endCell) ) {
            // Marks today only when the shown month and year match today's. Today's weekday header
            // is colored as well.
            if ( (selectedDate.month == todayDate.month) &&
                 (selectedDate.year == todayDate.year) &&
                 (sourceDay == todayDate.day) ) {
               dayLabels[i].setForeground( todayColor );
               // Assumes weekday runs from 1 to 7, matching the seven header labels.
               weekdayLabels[todayDate.weekday - 1].setForeground( todayColor );
               selectedFound = true;
               selectedHighlighted = true;
            }
            else {
               dayLabels[i].setForeground( defaultColor );
            }

            dayLabels[i].setText( Integer.toString( sourceDay ) );
            CalendarDate sourceDate = dateUtil.makeDate( selectedDate.month,
               sourceDay, selectedDate.year );
            int dayCode;
            // A negative code means nothing is logged for that day, so the cell keeps its reset
            // colors and empty text.
            if ( (dayCode = model.mealLog.getWorkoutType( sourceDate )) >= 0 ) {
               // low four bits pick the cell color, bit 0x10 marks the day label
               int colorCode = dayCode & 0x0F;
               // With color coding on, both the strip and the note area take the color of the
               // code. The label takes the highlight color when bit 0x10 is set, otherwise the
               // same cell color.
               if ( colorCoded ) {
                  dayRows[i].setBackground( cellColors[colorCode] );
                  noteAreas[i].setBackground( cellColors[colorCode] );
                  if ( (dayCode & 0x10) > 0 ) {
                     dayLabels[i].setBackground( highlightColor );
                     // If isDark reports false for the label's current color, the text switches to
                     // dark gray on the highlight background.
                     if ( !ThemeColors.isDark(
                              dayLabels[i].getForeground() ) ) {
                        dayLabels[i].setForeground( new Color( 0x33, 0x33, 0x33 ) );
                     }
                  }
                  else {
                     dayLabels[i].setBackground( cellColors[colorCode] );
                  }
               }
               else {
                  dayRows[i].setBackground( disabledColor );
                  noteAreas[i].setBackground( disabledColor );
                  dayLabels[i].setBackground( disabledColor );
               }

               String formattedValues = "";
               // formatValues returns null only when getFieldValues returns null; the area then
               // keeps the empty text set during the reset.
               if ( (formattedValues = formatValues(
                        model.mealLog.getFieldValues( sourceDate, unitSystem,
                        unitOptions, null ), unitOptions )) != null ) {
                  noteAreas[i].setText( formattedValues );
                  // Scrolls the area back to its first line after the text is replaced.
                  noteAreas[i].setCaretPosition( 0 );
               }
            }

            // Every in-month cell gets fresh listeners on both its strip and its note area,
            // whether or not anything is logged for that day.
            dayRows[i].addMouseListener( new DayLabelListener( this ) );
            noteAreas[i].addMouseListener( new NoteAreaListener( this ) );
            // Advances only inside the month, so sourceDay always equals the day shown in the
            // current cell.
            sourceDay++;
         }
      }

      // If an earlier refresh colored today's header label and this month no longer shows today,
      // the label goes back to the default color.
      if ( selectedHighlighted && !selectedFound ) {
         selectedHighlighted = false;
         weekdayLabels[todayDate.weekday - 1].setForeground( defaultColor );
      }
   }


   /**
    * Joins the values into one string. Null or empty entries become "N/A". When there is more than
    * one value, each is followed by a newline, so values {"S", null} give "Sunny\nN/A\n". A single
    * value gets no newline.
    */
   private String formatValues( String[] values, String commaList ) {
      String results = null;

      if ( values != null ) {
         results = "";
         int seconds = 0;

         String value = "";
         for (int i=0; i<values.length; i++) {
            // The checks run in order, so a missing value is reported as "N/A" before any
            // field-specific formatting is tried.
            if ( values[i] == null ) {
               results += "N/A";
            }
            else if ( values[i].compareTo( "" ) == 0 ) {
               results += "N/A";
            }
            else if ( ( (commaList.indexOf( "Time" ) >= 0) ||
                   (commaList.indexOf( "Pace" ) >= 0) ) &&
                   commaList.length() < 20 ) {
               seconds = (int)dateUtil.parseTime( values[i], commaList );
               // Only the exact field "Start Time" passes true to formatTime; other time and pace
               // fields pass false.
               if ( commaList.compareTo( "Start Time" ) == 0 ) {
                  value = dateUtil.formatTime( seconds, true );
               }
               else {
                  value = dateUtil.formatTime( seconds, false );
               }
               // A formatted result containing "00:00:00" is shown as "N/A".
               if ( value.indexOf( "00:00:00" ) >= 0 ) {
                  value = "N/A";
               }
               results += value;
            }
            else if ( commaList.equals( "Equipment Used" ) ) {
               // The equipment description is always followed by a space, even when it is the only
               // value.
               results += model.equipment.describeSelected( values[i] ) + " ";
            }
            else if ( commaList.equals( "Course/Route" ) ) {
               NamedEntry temp = null;
               // Looks up a route by the stored value; an unknown key shows a single space instead
               // of a name.
               if ( (temp = (NamedEntry)
                           model.routes.get( values[i] )) != null ) {
                  results += temp.name;
               }
               else {
                  results += " ";
               }
            }
            else if ( codeNames.containsKey( values[i] ) ) {
               results += (String)codeNames.get( values[i] );
            }
            else {
               results += values[i];
            }

            if ( values.length > 1 ) results += "\n";
         }
      }
      return results;
   }


   final void openDay( JLabel source ) {
      try {
         // Labels of cells outside the month are empty, so parsing throws and the method returns
         // without showing the dialog.
         int day = Integer.parseInt( source.getText() );
         ConfirmDialog myDialog = new ConfirmDialog( owner,
            "Message", "<html><b>Do you want to view this day in the " +
                       "journal?</b></html>" );
         myDialog.setVisible( true );

         // Reads result after setVisible returns; only the value 1 sends the new date to the
         // owner.
         if ( myDialog.result == 1 ) {
            // The date combines the clicked day number with the month and year currently shown.
            CalendarDate newDate = dateUtil.makeDate( selectedDate.month,
               day, selectedDate.year );
            owner.selectDate( newDate );
         }
      }
      catch ( NumberFormatException nfe ) {
         return;
      }
   }


   /**
    * Replaces the shown date, the color-coding flag and the unit settings, then rebuilds every
    * cell through refresh.
    */
   public final void setDate( CalendarDate theDate, boolean doHighlight,
         String unitSystem, String unitOptions ) {
      this.selectedDate = theDate;
      colorCoded = doHighlight;
      this.unitSystem = unitSystem;
      this.unitOptions = unitOptions;
      refresh();
   }
}
