/*
 * Builds a month grid of 42 day cells under a row of navigation buttons and weekday initials, and
 * keeps it in step with a journal panel and the owner's info panel. The constructor lays out the
 * widgets, applies the owner's theme colors, creates the cells and then calls refreshDays and
 * selectDate, in that order, since both return early until initialized is set and the cells exist.
 * refreshDays redraws the cells for displayedDate, colors each day by the marker stored for it and
 * gives each numbered cell a mouse listener. selectDate moves the selection border and switches
 * months when needed. Listener classes in the same package change displayedDate and call these
 * methods when buttons are clicked.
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

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
  The main class for the small navigation calendar.
 */

public final class SmallCalendarPanel extends JPanel {

  private JPanel arrowPanel;
  private JButton hideButton;
  private JPanel northPanel;
  private JButton monthButton;
  private JLabel navigationLabel;
  private JPanel titleBar;
  private JLabel sundayLabel;
  private JLabel mondayLabel;
  private JLabel tuesdayLabel;
  private JLabel wednesdayLabel;
  private JLabel thursdayLabel;
  private JLabel fridayLabel;
  private JLabel saturdayLabel;
  private JPanel daysPanel;
  private JPanel weekdayPanel;
  private JPanel controlsPanel;
  private JButton previousDayButton;
  private JButton previousMonthButton;
  private JPanel buttonPanel;
  private JPanel spacerLeft;
  private JPanel spacerRight;
  private JButton nextDayButton;
  private JButton nextMonthButton;
  /**
   * Six rows of seven cells, matching the 6 by 7 grid of daysPanel, so a month fits wherever it
   * starts: a 31-day month starting at cell 6 ends at cell 36.
   */
  private final int cellCount = 42;
  private final int VIEW_DAY  = 1;
  private final int VIEW_WEEK = 2;
  CalendarHelper dateHelper   = null;
  /**
   * Month shown by the grid; listeners in this package replace it and then call refreshDays.
   */
  CalendarDate displayedDate  = null;
  /**
   * Set only in the constructor; refreshDays compares it with each numbered cell to pick the
   * highlighted day.
   */
  private CalendarDate todayDate   = null;
  private CalendarDate selectedDate = null;
  
  /**
   * One label per grid cell in row-major order; it stays null until the constructor fills it, and
   * refreshDays and selectDate return early while it is null.
   */
  private JLabel[]       dayLabels = null;
  MainWindow owner         = null;
  /**
   * Source of the per-day marker values that choose a cell's background; refreshDays queries it
   * once for each numbered cell.
   */
  private WorkoutDatabase dayMarkers  = null;
  CalendarPanel4   journalPanel   = null;
  
  /**
   * When false, every marked day gets the fourth color instead of one chosen by its marker.
   */
  private boolean        showMarkers = true;
  /**
   * Guards refreshDays and selectDate against calls made before the theme and widgets are ready.
   */
  private boolean        initialized = false;
  
  ThemeColors colorScheme   = null;
  
  /**
   * Index into dayLabels of the cell drawn with the selection border, or -1 when no cell of the
   * displayed month is selected.
   */
  private int            selectedIndex   = -1;
  Color          selectionColor  = null;
  Color          accentColor     = null;
  
  // used to test when the current date is not present in the view
  private boolean todayInView     = false;
  /**
   * True while a weekday initial is bolded for today, so that refreshDays can restore that initial
   * once today leaves the view.
   */
  private boolean todayHighlighted = false;

  /**
   * Order matters here: initComponents creates the widgets that applyButtonBorder and applyTheme
   * style, applyTheme sets colorScheme and selectionColor that refreshDays and selectDate read,
   * and weekdayLabels must exist before refreshDays indexes it.
   */
  public SmallCalendarPanel(MainWindow owner, DataStore dataStore, CalendarPanel4 journalPanel) {
    
    this.owner  = owner;
    dayMarkers = dataStore.mealLog;
    
    this.journalPanel = journalPanel;
        
    showMarkers = true;
    
    dateHelper = new CalendarHelper();
    
    // Disables the owner's "Small Calendar" menu entry as the panel is built.
    owner.setSpecialMenuEnabled("Small Calendar", false);
        
    initComponents();
    
    applyButtonBorder();
    
    weekdayLabels = new JLabel[]{sundayLabel, mondayLabel, 
            tuesdayLabel, wednesdayLabel, thursdayLabel, 
            fridayLabel, saturdayLabel};
    applyTheme();
    
    if (owner.getHeight() < 665){
      // don't display the title bar when the window is this short
      northPanel.remove(titleBar);
    }
    
    // Set before the cells exist; the dayLabels null check in refreshDays and selectDate still
    // keeps them idle until the loop below has run.
    initialized = true;
    
    todayDate           = dateHelper.currentDate();
    displayedDate  = dateHelper.currentDate();
    selectedDate    = dateHelper.currentDate();
    // The daysPanel is a grid layout which contains JLabel cells
    // that display the day number

    dayLabels = new JLabel[cellCount];

    // Each cell is opaque so its background color shows the day marker, and cells are added in
    // order so index i lands at row i / 7, column i % 7 of the grid.
    for (int i=0; i < dayLabels.length; i++){
      dayLabels[i] = new JLabel();
      dayLabels[i].setOpaque(true);
      dayLabels[i].setHorizontalAlignment(SwingConstants.CENTER);
      dayLabels[i].setFont(new java.awt.Font("Helvetica Neue", 0, 13));
      daysPanel.add(dayLabels[i]);
    }

    validate();

    refreshDays();

    // selectedDate was just set to the current date, so this finds today's cell in the displayed
    // month and draws its selection border.
    selectDate(selectedDate);
  }
  
  // updates the day labels for the displayed month
  public final void refreshDays(){
    
    // Returns quietly during construction; colorScheme is read next, so applyTheme must already
    // have run.
    if (!initialized || dayLabels == null){
      return;
    }
    
    // Despite its name, borderColor holds the label foreground and serves as the normal text color
    // of day numbers and weekday initials.
    Color borderColor     = colorScheme.labelForeground;
    Color warningColor  = colorScheme.errorColor;
    
    // cell colors chosen by the marker stored for a day
    Color[]  defaultDayColors = new Color[]{colorScheme.focusColor,
                                                  colorScheme.pressedColor,
                                                  colorScheme.rolloverColor, 
                                                  colorScheme.disabledColor};
    
    Color defaultCellColor = colorScheme.textFieldBackground;

    // Day number for the next cell inside the month's range; it counts from 1 up to the month's
    // length.
    int dayCount    = 1;
  
    // compute the starting and ending cells for numbers to appear in
    int startCell    = dateHelper.dayOfWeek(displayedDate);
    // Cells startCell up to endCell - 1 hold the days: if dayOfWeek gives 3 for a 30-day month,
    // cells 3 to 32 show 1 to 30, while cells 0 to 2 and 33 to 41 stay blank.
    int endCell      = startCell + dateHelper.daysInMonth(displayedDate);

    // Cleared on each pass and set again only if a cell for today is drawn, so the check after the
    // loop knows whether today is still visible.
    todayInView     = false;
   
    // Replaces the placeholder text from initComponents with the displayed month and year.
    monthButton.setText(dateHelper.formatMonthYear(displayedDate));
    
    for (int i=0; i < dayLabels.length; i++){
      // every cell starts with the default color and a thin border
      Color cellColor    = defaultCellColor;
      Color lineColor    = defaultCellColor;
      // Unselected cells get a 1-pixel border in the default cell color; only the selected cell is
      // given a 2-pixel border in selectionColor below.
      int    lineSize     = 1;
      
      // this insures that the day is blank before adding a new listener
      MouseListener[] listeners = dayLabels[i].getListeners(MouseListener.class);
      // Removes every mouse listener on the cell, so repeated refreshes do not stack handlers and
      // cells that turn blank stop reacting to clicks.
      for (int j=0; j < listeners.length; j++){
        dayLabels[i].removeMouseListener(listeners[j]);
      }

      if (i >= startCell && i < endCell){
        // the current cell's index is within the valid range, not before the beginning of the month
        // or after
        
        // if the date being displayed matches today's date
        // use a bold font in the error color
        if (displayedDate.month == todayDate.month && 
                displayedDate.year == todayDate.year && 
                dayCount == todayDate.day) {
          dayLabels[i].setFont(new java.awt.Font("Helvetica Neue", 1, 13));
          dayLabels[i].setForeground(warningColor);
          dayLabels[i].setBorder(new LineBorder(warningColor, 1));
          
          // weekday counts from 1 in Sunday-first order, so weekday 1 bolds the Sunday initial at
          // index 0 and weekday 7 the Saturday initial at index 6.
          weekdayLabels[todayDate.weekday-1].setFont(new java.awt.Font("Helvetica Neue", 1, 13));
          weekdayLabels[todayDate.weekday-1].setForeground(warningColor);
          todayInView = true;
          todayHighlighted = true;
        }
        else{
          // other days use normal text
          dayLabels[i].setFont(new java.awt.Font("Helvetica Neue", 0, 13));
          dayLabels[i].setForeground(borderColor);
          
        }
        
        dayLabels[i].setText(Integer.toString(dayCount));
        
        int dayMark;
        // Builds this cell's own date so the marker store is asked about that exact day.
        CalendarDate date = dateHelper.makeDate(displayedDate.month, dayCount, displayedDate.year);

        // A negative result means the day has no marker and keeps the default background.
        if ((dayMark = dayMarkers.getWorkoutType(date)) >= 0){

          // Only the low four bits choose the color: a stored value of 0x12 gives 2, which selects
          // the rollover color.
          dayMark    = dayMark & 0xF;
          if (showMarkers){
            cellColor = defaultDayColors[dayMark];
          }
          else{
            cellColor = defaultDayColors[3];
          }
        }
        
        // selectedIndex is a cell index, so it marks the right cell only when the selected date
        // lies in the displayed month; the month and year tests check that.
        if (displayedDate.month == selectedDate.month &&
                displayedDate.year == selectedDate.year &&
                i == selectedIndex){
          // add cell border because this is the selected day
          lineColor   = selectionColor;
          lineSize    = 2;
        }
        
        // Added after the removal loop above, so each numbered cell ends up with one listener from
        // this panel.
        dayLabels[i].addMouseListener(new OldCalendarDayListener(this));
        
        dayCount++;
      }
      else{
        // Cells outside the month get no text and no listener and keep the default background.
        dayLabels[i].setText("");
      }

      // Applied to every cell, blank or not, so colors and borders from the previously shown month
      // do not linger.
      dayLabels[i].setBackground(cellColor);
      dayLabels[i].setBorder(new LineBorder(lineColor, lineSize));
    }
    
    // Today was bolded on an earlier refresh but is not in this month, so its weekday initial goes
    // back to normal text.
    if (todayHighlighted && !todayInView){
      todayHighlighted = false;
      
      weekdayLabels[todayDate.weekday-1].setFont(new java.awt.Font("Helvetica Neue", 0, 13));
      weekdayLabels[todayDate.weekday-1].setForeground(borderColor);

    }

    // Tells the journal panel which month the grid now shows, on every refresh, including those
    // started by selectDate.
    journalPanel.showMonth(displayedDate);
  }

  // causes a given date to be shown as selected in the view
  public final void selectDate(CalendarDate date) {

    // Does nothing before construction finishes, so callers need not check readiness.
    if (!initialized || dayLabels == null){
      return;
    }
    
    // Stored before refreshDays may run below, because refreshDays reads selectedDate to decide
    // where the selection border goes.
    selectedDate = new CalendarDate(date);

    // A date in another month switches the grid to that month; selectedIndex is reset first so
    // refreshDays draws no border at the old cell index.
    if (date.month != displayedDate.month || 
            date.year != displayedDate.year){
      // reset selection when another month is shown
      selectedIndex = -1;
      
      displayedDate = new CalendarDate(date);
      refreshDays();
    }
    
    // clear the borders of any previously selected cell
    if (selectedIndex >= 0){
      // Within the same month the grid did not move, so the old index still points at the
      // previously selected cell and its border can be reset.
      dayLabels[selectedIndex].setBorder(new LineBorder(colorScheme.textFieldBackground, 1));
    }
    
    String text;
    
    for (int i = 0; i < dayLabels.length; i++){
      
      // Only cells with text can match; blank cells outside the month are skipped, and the parse
      // is guarded as well.
      if ((text = dayLabels[i].getText()) != null && text.compareTo("") != 0){
        // the cell has text displayed
        
        try {
          // Compares the day number with the cell text, so a date whose day is 15 selects the cell
          // showing 15, and the loop stops there.
          if (Integer.parseInt(text) == date.day){
            dayLabels[i].setBorder(new LineBorder(selectionColor, 2));
            selectedIndex = i;
            break;
          }
        }
        catch(NumberFormatException e){
          continue;
        }
      }
    }
        
    // The owner's info panel, when present, follows the selected date.
    if (owner.specialInfoPanel != null){
      owner.specialInfoPanel.updateDate(date);
    }
  }

  /**
   * Reads the owner's theme, keeps it in colorScheme for refreshDays and selectDate, and recolors
   * the fixed widgets; the day cells are not touched here, so a refreshDays call is what recolors
   * them.
   */
  public final void applyTheme(){
    
    colorScheme          = owner.themeSettings;
    
    Color panelBackground   = colorScheme.panelBackground;
    // The text field background fills the weekday row and the grid, the same color refreshDays
    // uses for unmarked cells.
    Color lineColor         = colorScheme.textFieldBackground;
    Color borderColor       = colorScheme.labelForeground;
    // Kept in a field because refreshDays and selectDate draw selection borders with it after this
    // method returns.
    selectionColor   = colorScheme.highlightColor;
    accentColor        = colorScheme.warningColor;
   
    this.setBackground(panelBackground);
    northPanel.setBackground(panelBackground);
    titleBar.setBackground(panelBackground);
    arrowPanel.setBackground(panelBackground);
    hideButton.setBackground(panelBackground);
    navigationLabel.setBackground(panelBackground);
    controlsPanel.setBackground(panelBackground);
    buttonPanel.setBackground(panelBackground);
    spacerLeft.setBackground(panelBackground);
    spacerRight.setBackground(panelBackground);
    monthButton.setBackground(panelBackground);
    monthButton.setForeground(borderColor);
    previousDayButton.setBackground(panelBackground);
    previousMonthButton.setBackground(panelBackground);
    nextDayButton.setBackground(panelBackground);
    nextMonthButton.setBackground(panelBackground);
    weekdayPanel.setBackground(lineColor);
    sundayLabel.setBackground(lineColor);
    sundayLabel.setForeground(borderColor);
    mondayLabel.setBackground(lineColor);
    mondayLabel.setForeground(borderColor);
    tuesdayLabel.setBackground(lineColor);
    tuesdayLabel.setForeground(borderColor);
    wednesdayLabel.setBackground(lineColor);
    wednesdayLabel.setForeground(borderColor);
    thursdayLabel.setBackground(lineColor);
    thursdayLabel.setForeground(borderColor);
    fridayLabel.setBackground(lineColor);
    fridayLabel.setForeground(borderColor);
    saturdayLabel.setBackground(lineColor);
    saturdayLabel.setForeground(borderColor);
    daysPanel.setBackground(lineColor);
    
  }
  
  // This method is called from within the constructor to
  // initialize the form.
  @SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">                          
  private void initComponents() {

        // Builds the widget tree with fixed colors and sizes; applyTheme later replaces the colors
        // and refreshDays the placeholder month text.
        northPanel = new JPanel();
        titleBar = new JPanel();
        arrowPanel = new JPanel();
        hideButton = new JButton();
        navigationLabel = new JLabel();
        controlsPanel = new JPanel();
        buttonPanel = new JPanel();
        previousMonthButton = new JButton();
        previousDayButton = new JButton();
        spacerLeft = new JPanel();
        monthButton = new JButton();
        spacerRight = new JPanel();
        nextDayButton = new JButton();
        nextMonthButton = new JButton();
        weekdayPanel = new JPanel();
        sundayLabel = new JLabel();
        mondayLabel = new JLabel();
        tuesdayLabel = new JLabel();
        wednesdayLabel = new JLabel();
        thursdayLabel = new JLabel();
        fridayLabel = new JLabel();
        saturdayLabel = new JLabel();
        daysPanel = new JPanel();

        setBackground(new Color(143, 186, 228));
        setToolTipText("Use this calendar to navigate. Click once on any square to display that day in the journal.");
        setMaximumSize(new Dimension(32767, 32767));
        setMinimumSize(new Dimension(100, 100));
        // Preferred and maximum sizes of 32767 ask the parent layout for as much space as it will
        // give.
        setPreferredSize(new Dimension(32767, 32767));
        setRequestFocusEnabled(false);
        // The navigation block goes in NORTH and the day grid in CENTER, so the grid takes
        // whatever height remains.
        setLayout(new BorderLayout());

        northPanel.setBackground(new Color(143, 186, 228));
        northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.Y_AXIS));

        titleBar.setBackground(new Color(143, 186, 228));
        titleBar.setMaximumSize(new Dimension(32767, 22));
        titleBar.setMinimumSize(new Dimension(100, 22));
        titleBar.setPreferredSize(new Dimension(32767, 22));
        titleBar.setLayout(new BorderLayout());

        arrowPanel.setBackground(new Color(143, 186, 228));
        arrowPanel.setMaximumSize(new Dimension(16, 21));
        arrowPanel.setMinimumSize(new Dimension(16, 21));
        arrowPanel.setPreferredSize(new Dimension(16, 21));
        arrowPanel.setLayout(new BorderLayout());

        hideButton.setBackground(new Color(143, 186, 228));
        hideButton.setIcon(new TabCloseIcon());
        hideButton.setBorder(null);
        hideButton.setBorderPainted(false);
        hideButton.setContentAreaFilled(false);
        hideButton.setFocusPainted(false);
        hideButton.setMargin(new Insets(0, 0, 0, 0));
        hideButton.setPressedIcon(new CloseTabIcon());
        hideButton.setRequestFocusEnabled(false);
        hideButton.setRolloverIcon(new CloseTabIcon());
        hideButton.setVerticalAlignment(SwingConstants.TOP);
        hideButton.addActionListener(new HideCalendarListener(this));
        arrowPanel.add(hideButton, BorderLayout.CENTER);

        titleBar.add(arrowPanel, BorderLayout.EAST);

        navigationLabel.setBackground(new Color(143, 186, 228));
        navigationLabel.setForeground(new Color(51, 51, 51));
        navigationLabel.setHorizontalAlignment(SwingConstants.CENTER);
        navigationLabel.setText("      Navigation   ");
        navigationLabel.setMaximumSize(new Dimension(32767, 21));
        navigationLabel.setMinimumSize(new Dimension(10, 21));
        navigationLabel.setPreferredSize(new Dimension(32767, 21));
        titleBar.add(navigationLabel, BorderLayout.CENTER);

        northPanel.add(titleBar);

        controlsPanel.setBackground(new Color(143, 186, 228));
        controlsPanel.setMaximumSize(new Dimension(32767, 56));
        controlsPanel.setMinimumSize(new Dimension(100, 56));
        controlsPanel.setPreferredSize(new Dimension(32767, 56));
        // Two equal rows: the navigation buttons on top and the weekday initials below.
        controlsPanel.setLayout(new GridLayout(2, 1));

        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new Dimension(32767, 30));
        buttonPanel.setMinimumSize(new Dimension(10, 30));
        buttonPanel.setPreferredSize(new Dimension(32767, 30));
        // Buttons run left to right as previous month, previous day, spacer, month, spacer, next
        // day, next month, centered with no gaps.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        previousMonthButton.setBackground(new Color(143, 186, 228));
        previousMonthButton.setIcon(new PageIcon2(18, 18, -2, 2));
        previousMonthButton.setToolTipText("Displays previous month.");
        previousMonthButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        previousMonthButton.setBorderPainted(false);
        previousMonthButton.setFocusPainted(false);
        previousMonthButton.setMaximumSize(new Dimension(22, 28));
        previousMonthButton.setMinimumSize(new Dimension(22, 28));
        previousMonthButton.setPreferredSize(new Dimension(22, 28));
        previousMonthButton.setPressedIcon(new BrandIcon(18, 18, -2, 2));
        previousMonthButton.setRolloverIcon(new BrandIcon(18, 18, -2, 2));
        previousMonthButton.setVerticalAlignment(SwingConstants.TOP);
        previousMonthButton.addActionListener(new PreviousMonthListener(this));
        buttonPanel.add(previousMonthButton);

        previousDayButton.setBackground(new Color(143, 186, 228));
        previousDayButton.setIcon(new PageIcon(18, 18, -2, 2));
        previousDayButton.setToolTipText("Displays previous day.");
        previousDayButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        previousDayButton.setBorderPainted(false);
        previousDayButton.setFocusPainted(false);
        previousDayButton.setMaximumSize(new Dimension(22, 28));
        previousDayButton.setMinimumSize(new Dimension(22, 28));
        previousDayButton.setPreferredSize(new Dimension(22, 28));
        previousDayButton.setPressedIcon(new PlayButtonIcon2(18, 18, -2, 2));
        previousDayButton.setRolloverIcon(new PlayButtonIcon2(18, 18, -2, 2));
        previousDayButton.setVerticalAlignment(SwingConstants.TOP);
        previousDayButton.addActionListener(new PreviousDayListener(this));
        buttonPanel.add(previousDayButton);

        spacerLeft.setMaximumSize(new Dimension(2, 2));
        spacerLeft.setMinimumSize(new Dimension(2, 2));
        spacerLeft.setPreferredSize(new Dimension(2, 2));
        spacerLeft.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        buttonPanel.add(spacerLeft);

        monthButton.setForeground(new Color(51, 51, 51));
        monthButton.setText("JAN, 2008");
        monthButton.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        monthButton.setFocusPainted(false);
        monthButton.setMargin(new Insets(0, 0, 0, 0));
        monthButton.setMaximumSize(new Dimension(70, 25));
        monthButton.setMinimumSize(new Dimension(70, 25));
        monthButton.setPreferredSize(new Dimension(70, 25));
        // The month label doubles as a button whose clicks go to TodayListener.
        monthButton.addActionListener(new TodayListener(this));
        buttonPanel.add(monthButton);

        spacerRight.setMaximumSize(new Dimension(2, 2));
        spacerRight.setMinimumSize(new Dimension(2, 2));
        spacerRight.setPreferredSize(new Dimension(2, 2));
        spacerRight.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        buttonPanel.add(spacerRight);

        nextDayButton.setBackground(new Color(143, 186, 228));
        nextDayButton.setIcon(new FramedTriangleIcon(18, 18, -2, 2));
        nextDayButton.setToolTipText("Displays next day.");
        nextDayButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        nextDayButton.setBorderPainted(false);
        nextDayButton.setFocusPainted(false);
        nextDayButton.setMaximumSize(new Dimension(22, 28));
        nextDayButton.setMinimumSize(new Dimension(22, 28));
        nextDayButton.setPreferredSize(new Dimension(22, 28));
        nextDayButton.setPressedIcon(new PhotoIcon(18, 18, -2, 2));
        nextDayButton.setRolloverIcon(new PhotoIcon(18, 18, -2, 2));
        nextDayButton.setVerticalAlignment(SwingConstants.TOP);
        nextDayButton.addActionListener(new NextDayListener(this));
        buttonPanel.add(nextDayButton);

        nextMonthButton.setBackground(new Color(143, 186, 228));
        nextMonthButton.setIcon(new FramedMediaIcon(18, 18, -2, 2));
        nextMonthButton.setToolTipText("Displays next month.");
        nextMonthButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        nextMonthButton.setBorderPainted(false);
        nextMonthButton.setFocusPainted(false);
        nextMonthButton.setMaximumSize(new Dimension(22, 28));
        nextMonthButton.setMinimumSize(new Dimension(22, 28));
        nextMonthButton.setPreferredSize(new Dimension(22, 28));
        nextMonthButton.setPressedIcon(new FramedLetterIcon(18, 18, -2, 2));
        nextMonthButton.setRolloverIcon(new FramedLetterIcon(18, 18, -2, 2));
        nextMonthButton.setVerticalAlignment(SwingConstants.TOP);
        nextMonthButton.addActionListener(new NextMonthListener(this));
        buttonPanel.add(nextMonthButton);

        controlsPanel.add(buttonPanel);

        weekdayPanel.setBackground(new Color(198, 226, 255));
        weekdayPanel.setMaximumSize(new Dimension(32767, 21));
        weekdayPanel.setMinimumSize(new Dimension(100, 21));
        weekdayPanel.setPreferredSize(new Dimension(32767, 21));
        // Seven columns in Sunday-first order, the same order weekdayLabels is built in.
        weekdayPanel.setLayout(new GridLayout(1, 7));

        sundayLabel.setBackground(new Color(198, 226, 255));
        sundayLabel.setForeground(new Color(51, 51, 51));
        sundayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sundayLabel.setText("S");
        weekdayPanel.add(sundayLabel);

        mondayLabel.setBackground(new Color(198, 226, 255));
        mondayLabel.setForeground(new Color(51, 51, 51));
        mondayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        mondayLabel.setText("M");
        weekdayPanel.add(mondayLabel);

        tuesdayLabel.setBackground(new Color(198, 226, 255));
        tuesdayLabel.setForeground(new Color(51, 51, 51));
        tuesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        tuesdayLabel.setText("T");
        weekdayPanel.add(tuesdayLabel);

        wednesdayLabel.setBackground(new Color(198, 226, 255));
        wednesdayLabel.setForeground(new Color(51, 51, 51));
        wednesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        wednesdayLabel.setText("W");
        weekdayPanel.add(wednesdayLabel);

        thursdayLabel.setBackground(new Color(198, 226, 255));
        thursdayLabel.setForeground(new Color(51, 51, 51));
        thursdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        thursdayLabel.setText("T");
        weekdayPanel.add(thursdayLabel);

        fridayLabel.setBackground(new Color(198, 226, 255));
        fridayLabel.setForeground(new Color(51, 51, 51));
        fridayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        fridayLabel.setText("F");
        weekdayPanel.add(fridayLabel);

        saturdayLabel.setBackground(new Color(198, 226, 255));
        saturdayLabel.setForeground(new Color(51, 51, 51));
        saturdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
        saturdayLabel.setText("S");
        weekdayPanel.add(saturdayLabel);

        controlsPanel.add(weekdayPanel);

        northPanel.add(controlsPanel);

        add(northPanel, BorderLayout.NORTH);

        daysPanel.setBackground(new Color(255, 255, 255));
        daysPanel.setForeground(new Color(51, 51, 51));
        daysPanel.setPreferredSize(new Dimension(32767, 32767));
        // Holds the 42 cells the constructor adds; 6 rows of 7 match cellCount.
        daysPanel.setLayout(new GridLayout(6, 7));
        add(daysPanel, BorderLayout.CENTER);

    }// </editor-fold>
  /**
   * Weekday initials from Sunday to Saturday, indexed by weekday minus 1 when today's column is
   * highlighted; filled in the constructor after initComponents.
   */
  private JLabel[] weekdayLabels;
  
  /**
   * Uses the look and feel's Component.borderColor for the month button when one is defined;
   * otherwise the light gray line set in initComponents stays.
   */
  private void applyButtonBorder() {
    // use the look-and-feel border color for the month button, when one is defined
    java.awt.Color lnf = javax.swing.UIManager.getColor("Component.borderColor");
    if (lnf != null) {
      monthButton.setBorder(BorderFactory.createLineBorder(lnf));
    }
  }

  @Override
  public final void updateUI() {
    // The JPanel constructor calls updateUI before initComponents has run, so monthButton can
    // still be null here; on later look-and-feel changes the month button's border is set again
    // from the new look and feel.
    super.updateUI();
    // Re-apply look-and-feel border after look-and-feel updates
    if (monthButton != null) {
      applyButtonBorder();
    }
  }
}
