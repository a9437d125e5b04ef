/*
 * Month calendar panel: a header with the month title and a row of seven weekday initials sits
 * above a six-by-seven grid of 42 reusable JLabel day cells. The constructor builds the layout,
 * themes it and creates blank cells, but numbers appear only once showMonth or refreshDays runs.
 * refreshDays fills the grid from calendarModel and the workout store, bolds today and its weekday
 * header, and colors days that have an entry. It also hooks a fresh CalendarDayListener onto each
 * numbered cell, and that listener reads this panel's package-private fields when the user hovers
 * or clicks.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public final class CalendarPanel4 extends JPanel
{
	private JPanel headerPanel;
	private JButton monthButton;
	private JLabel sundayHeader;
	private JLabel mondayHeader;
	private JLabel tuesdayHeader;
	private JLabel wednesdayHeader;
	private JLabel thursdayHeader;
	private JLabel fridayHeader;
	private JLabel saturdayHeader;
	private JPanel dayGrid;
	private JPanel weekdayRow;
	private JPanel titlePanel;
	private JPanel monthPanel;
	/**
	 * Matches the 6 rows by 7 columns of dayGrid's GridLayout, one label per grid slot.
	 */
	private final int cellCount = 42;
	private final int firstDayOfWeek = 1;
	CalendarHelper calendarModel = null;
	/**
	 * Month shown in the grid; refreshDays reads its month and year and passes it whole to
	 * dayOfWeek and daysInMonth.
	 */
	CalendarDate currentMonth = null;
	private CalendarDate today = null;
	private JLabel[] dayCells = null;
	MainWindow journal = null;
	private WorkoutDatabase entryStore = null;
	/**
	 * When false, every day with an entry gets the disabled color instead of a per-type color.
	 */
	private boolean showEntryColors = true;
	/**
	 * Set by the constructor once components and theme exist; refreshDays does nothing before
	 * that.
	 */
	private boolean initialized = false;
	ThemeColors theme = null;
	Color borderColor = null;
	Color hoverBorderColor = null;
	/**
	 * True only when the last refreshDays drew today's date in the grid.
	 */
	private boolean hasSelectedDay = false;
	/**
	 * True while a weekday header is bold and colored for today; refreshDays pairs it with
	 * hasSelectedDay to undo the header once the grid shows another month.
	 */
	private boolean highlightActive = false;
	/**
	 * Index 0 is the Sunday header through 6 for Saturday, matching the grid's column order.
	 */
	private JLabel[] weekdayLabels;
	
	/**
	 * Expects journal.themeSettings to be set already, since applyTheme reads it; the workout
	 * store comes from the second argument's mealLog field.
	 */
	public CalendarPanel4(MainWindow journal, DataStore chocolate_milk)
	{
		this.journal = journal;
		this.entryStore = chocolate_milk.mealLog;
		this.showEntryColors = true;		
		
		this.calendarModel = new CalendarHelper();
		
		// Must run before the header array is filled and applyTheme is called, because both
		// dereference the components it creates.
		this.initializeComponents();
		
		this.weekdayLabels = new JLabel[7];
		
		this.weekdayLabels[0] = this.sundayHeader;
		this.weekdayLabels[1] = this.mondayHeader;
		this.weekdayLabels[2] = this.tuesdayHeader;
		this.weekdayLabels[3] = this.wednesdayHeader;
		this.weekdayLabels[4] = this.thursdayHeader;
		this.weekdayLabels[5] = this.fridayHeader;
		this.weekdayLabels[6] = this.saturdayHeader;
		
		this.applyTheme();
		
		// Set before dayCells exists, which is why refreshDays also checks dayCells for null.
		this.initialized = true;
		
		this.today = CalendarHelper.currentDate();
		
		// The grid starts on whatever month previousMonth returns for today.
		this.currentMonth = this.calendarModel.previousMonth(this.today);
		
		// Cells are added to dayGrid in index order, so index i lands in row i / 7 and column i %
		// 7; index 9 is row 1, column 2, under the Tuesday header.
		this.dayCells = new JLabel[this.cellCount];
		
		for (int i = 0; i < this.dayCells.length; ++i)
		{
			this.dayCells[i] = new JLabel();
			this.dayCells[i].setOpaque(true);
			this.dayCells[i].setHorizontalAlignment(SwingConstants.CENTER);
			this.dayCells[i].setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
			this.dayGrid.add(this.dayCells[i]);
		}
		
		this.validate();
	}
	
	/**
	 * The date passed in goes through previousMonth before being shown, as the constructor does
	 * with today.
	 */
	public final void showMonth(CalendarDate month)
	{
		this.currentMonth = this.calendarModel.previousMonth(month);
		
		this.refreshDays();
	}
	
	public final void refreshDays()
	{
		if (!this.initialized || this.dayCells == null)
		{
			return;
		}
		
		Color textForeground = this.theme.labelForeground;
		Color selectedForeground = this.theme.errorColor;
		Color disabledForeground = this.theme.disabledColor;
		// Order fixes which theme color an entry type picks: index 0 focus, 1 pressed, 2 rollover,
		// 3 disabled.
		Color[] entryColors = {this.theme.focusColor, this.theme.pressedColor, this.theme.rolloverColor, disabledForeground};
		
		Color cellColor = this.theme.textFieldBackground;
		// Shadows the borderColor field; cell borders below use this text-field color, not the
		// field's highlight color.
		Color borderColor = this.theme.textFieldBackground;
		
		// firstDay is the grid index of day 1 and lastDay is one past the last numbered cell.
		// Example: firstDay 3 with a 30-day month numbers cells 3 to 32 as 1 to 30 and leaves
		// cells 0 to 2 and 33 to 41 blank.
		int firstDay = this.calendarModel.dayOfWeek(this.currentMonth);
		int lastDay = firstDay + this.calendarModel.daysInMonth(this.currentMonth);
		
		int day = 1;
		
		this.hasSelectedDay = false;
		
		this.monthButton.setText(this.calendarModel.formatMonthYear(this.currentMonth));
		
		for (int i = 0; i < this.dayCells.length; ++i)
		{
			// Reset per cell so a previous cell's entry color does not carry over.
			cellColor = this.theme.textFieldBackground;
			borderColor = this.theme.textFieldBackground;
			
			// Remove any existing mouse listeners
			MouseListener[] listeners = this.dayCells[i].getListeners(MouseListener.class);
			
			// Cells are reused across refreshes; without this removal each refresh would stack
			// another listener and one click would call selectDate several times. Blank cells end
			// up with none, so they ignore hover and clicks.
			for (int m = 0; m < listeners.length; ++m)
			{
				this.dayCells[i].removeMouseListener(listeners[m]);
			}
			
			if (i < firstDay || i >= lastDay)
			{
				// Blank cells keep their previous font and foreground; only text, background and
				// border are reset for them.
				this.dayCells[i].setText("");
			}
			else
			{
				// Set highlight color for current day
				if (this.currentMonth.month == this.today.month && this.currentMonth.year == this.today.year && day == this.today.day)
				{
					this.dayCells[i].setFont(new Font("Helvetica Neue", Font.BOLD, 13));
					this.dayCells[i].setForeground(selectedForeground);
					this.dayCells[i].setBorder(new LineBorder(selectedForeground, 1));
					
					// today.weekday is taken as 1 for Sunday up to 7 for Saturday, hence the minus
					// one.
					this.weekdayLabels[this.today.weekday - 1].setFont(new Font("Helvetica Neue", Font.BOLD, 13));
					this.weekdayLabels[this.today.weekday - 1].setForeground(selectedForeground);
					
					this.hasSelectedDay = true;
					this.highlightActive = true;
				}
				else
				{
					// Restores the plain look on cells that showed today in an earlier refresh.
					this.dayCells[i].setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
					this.dayCells[i].setForeground(textForeground);
				}
	
				this.dayCells[i].setText(Integer.toString(day));
				
				CalendarDate thisDate = this.calendarModel.makeDate(this.currentMonth.month, day, this.currentMonth.year);
				
				int colorIndex = 0;
				
				// A negative type means the date has no entry, which leaves the plain background.
				int entryType = this.entryStore.getWorkoutType(thisDate);
				
				if (entryType >= 0)
				{
					// Only the low four bits pick the color; for example type 2 gives 2 & 0xf = 2,
					// the rollover color.
					colorIndex = entryType & 0xf;
					
					if (this.showEntryColors)
					{
						cellColor = entryColors[colorIndex];
					}
					else
					{
						cellColor = disabledForeground;
					}
				}
				
				// Only numbered cells get a listener, so the parse in its press handler sees a day
				// number.
				this.dayCells[i].addMouseListener(new CalendarDayListener(this));
				
				++day;
			}
			
			this.dayCells[i].setBackground(cellColor);
			// Runs for every cell after the branch above, so it overrides any border set there;
			// this border's color is what the listener compares with the borderColor field on
			// hover.
			this.dayCells[i].setBorder(new LineBorder(borderColor, 1));
		}
		
		// Today's weekday header was highlighted by an earlier refresh but today is not in this
		// month, so the header goes back to plain text.
		if (this.highlightActive && !this.hasSelectedDay)
		{
			this.highlightActive = false;
			
			this.weekdayLabels[this.today.weekday - 1].setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
			this.weekdayLabels[this.today.weekday - 1].setForeground(textForeground);
		}
	}
	
	/**
	 * Recolors the panels and weekday headers from journal.themeSettings and stores the two border
	 * colors read by CalendarDayListener; day cells keep their colors until refreshDays runs
	 * again.
	 */
	public final void applyTheme()
	{
		this.theme = this.journal.themeSettings;
		
		Color calendarTextBackground = this.theme.panelBackground;
		Color calendarHeaderBackground = this.theme.textFieldBackground;
		Color calendarDefaultText = this.theme.labelForeground;
		
		this.borderColor = this.theme.highlightColor;
		
		this.hoverBorderColor = this.theme.warningColor;
		
		this.setBackground(calendarTextBackground);
		this.headerPanel.setBackground(calendarTextBackground);
		this.titlePanel.setBackground(calendarTextBackground);
		this.monthPanel.setBackground(calendarTextBackground);
		this.monthButton.setForeground(calendarDefaultText);
		this.weekdayRow.setBackground(calendarHeaderBackground);
		this.sundayHeader.setBackground(calendarHeaderBackground);
		this.sundayHeader.setForeground(calendarDefaultText);
		this.mondayHeader.setBackground(calendarHeaderBackground);
		this.mondayHeader.setForeground(calendarDefaultText);
		this.tuesdayHeader.setBackground(calendarHeaderBackground);
		this.tuesdayHeader.setForeground(calendarDefaultText);
		this.wednesdayHeader.setBackground(calendarHeaderBackground);
		this.wednesdayHeader.setForeground(calendarDefaultText);
		this.thursdayHeader.setBackground(calendarHeaderBackground);
		this.thursdayHeader.setForeground(calendarDefaultText);
		this.fridayHeader.setBackground(calendarHeaderBackground);
		this.fridayHeader.setForeground(calendarDefaultText);
		this.saturdayHeader.setBackground(calendarHeaderBackground);
		this.saturdayHeader.setForeground(calendarDefaultText);
		
		this.dayGrid.setBackground(calendarHeaderBackground);
	}

	/**
	 * Builds the fixed layout: a BorderLayout with headerPanel at NORTH, whose titlePanel stacks
	 * monthPanel over weekdayRow, and dayGrid at CENTER. The colors set here are replaced by
	 * applyTheme, which the constructor calls right after.
	 */
	private void initializeComponents() {

        this.headerPanel = new javax.swing.JPanel();
        this.titlePanel = new javax.swing.JPanel();
        this.monthPanel = new javax.swing.JPanel();
        this.monthButton = new javax.swing.JButton();
        this.weekdayRow = new javax.swing.JPanel();
        this.sundayHeader = new javax.swing.JLabel();
        this.mondayHeader = new javax.swing.JLabel();
        this.tuesdayHeader = new javax.swing.JLabel();
        this.wednesdayHeader = new javax.swing.JLabel();
        this.thursdayHeader = new javax.swing.JLabel();
        this.fridayHeader = new javax.swing.JLabel();
        this.saturdayHeader = new javax.swing.JLabel();
        this.dayGrid = new javax.swing.JPanel();

        this.setBackground(new java.awt.Color(143, 186, 228));
        this.setToolTipText("Use this calendar to navigate. Click once on any square to display that day in the journal.");
        this.setMinimumSize(new java.awt.Dimension(100, 100));
        this.setPreferredSize(new java.awt.Dimension(32767, 32767));
        this.setLayout(new java.awt.BorderLayout());

        this.headerPanel.setBackground(new java.awt.Color(143, 186, 228));
        this.headerPanel.setMaximumSize(new java.awt.Dimension(32767, 50));
        this.headerPanel.setLayout(new javax.swing.BoxLayout(this.headerPanel, javax.swing.BoxLayout.Y_AXIS));

        this.titlePanel.setBackground(new java.awt.Color(143, 186, 228));
        this.titlePanel.setMaximumSize(new java.awt.Dimension(32767, 44));
        this.titlePanel.setLayout(new java.awt.GridLayout(2, 1));

        this.monthPanel.setBackground(new java.awt.Color(143, 186, 228));
        this.monthPanel.setMaximumSize(new java.awt.Dimension(32767, 22));
        this.monthPanel.setMinimumSize(new java.awt.Dimension(125, 22));
        this.monthPanel.setPreferredSize(new java.awt.Dimension(32767, 22));
        this.monthPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        this.monthButton.setForeground(new java.awt.Color(51, 51, 51));
        this.monthButton.setText("JAN, 2008");
        // These settings make the button draw only its text; refreshDays replaces this placeholder
        // text.
        this.monthButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.monthButton.setBorderPainted(false);
        this.monthButton.setContentAreaFilled(false);
        this.monthButton.setFocusPainted(false);
        this.monthButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.monthButton.setMaximumSize(new java.awt.Dimension(70, 22));
        this.monthButton.setMinimumSize(new java.awt.Dimension(70, 22));
        this.monthButton.setPreferredSize(new java.awt.Dimension(70, 22));
        this.monthPanel.add(this.monthButton);

        this.titlePanel.add(this.monthPanel);

        this.weekdayRow.setBackground(new java.awt.Color(198, 226, 255));
        this.weekdayRow.setMaximumSize(new java.awt.Dimension(32767, 22));
        this.weekdayRow.setMinimumSize(new java.awt.Dimension(100, 22));
        this.weekdayRow.setPreferredSize(new java.awt.Dimension(32767, 22));
        // Seven equal columns line up with the seven columns of dayGrid below.
        this.weekdayRow.setLayout(new java.awt.GridLayout(1, 7));

        this.sundayHeader.setBackground(new java.awt.Color(198, 226, 255));
        this.sundayHeader.setForeground(new java.awt.Color(51, 51, 51));
        this.sundayHeader.setHorizontalAlignment(SwingConstants.CENTER);
        this.sundayHeader.setText("S");
        this.weekdayRow.add(this.sundayHeader);

        this.mondayHeader.setBackground(new java.awt.Color(198, 226, 255));
        this.mondayHeader.setForeground(new java.awt.Color(51, 51, 51));
        this.mondayHeader.setHorizontalAlignment(SwingConstants.CENTER);
        this.mondayHeader.setText("M");
        this.weekdayRow.add(this.mondayHeader);

        this.tuesdayHeader.setBackground(new java.awt.Color(198, 226, 255));
        this.tuesdayHeader.setForeground(new java.awt.Color(51, 51, 51));
        this.tuesdayHeader.setHorizontalAlignment(SwingConstants.CENTER);
        this.tuesdayHeader.setText("T");
        this.weekdayRow.add(this.tuesdayHeader);

        this.wednesdayHeader.setBackground(new java.awt.Color(198, 226, 255));
        this.wednesdayHeader.setForeground(new java.awt.Color(51, 51, 51));
        this.wednesdayHeader.setHorizontalAlignment(SwingConstants.CENTER);
        this.wednesdayHeader.setText("W");
        this.weekdayRow.add(this.wednesdayHeader);

        this.thursdayHeader.setBackground(new java.awt.Color(198, 226, 255));
        this.thursdayHeader.setForeground(new java.awt.Color(51, 51, 51));
        this.thursdayHeader.setHorizontalAlignment(SwingConstants.CENTER);
        this.thursdayHeader.setText("T");
        this.weekdayRow.add(this.thursdayHeader);

        this.fridayHeader.setBackground(new java.awt.Color(198, 226, 255));
        this.fridayHeader.setForeground(new java.awt.Color(51, 51, 51));
        this.fridayHeader.setHorizontalAlignment(SwingConstants.CENTER);
        this.fridayHeader.setText("F");
        this.weekdayRow.add(this.fridayHeader);

        this.saturdayHeader.setBackground(new java.awt.Color(198, 226, 255));
        this.saturdayHeader.setForeground(new java.awt.Color(51, 51, 51));
        this.saturdayHeader.setHorizontalAlignment(SwingConstants.CENTER);
        this.saturdayHeader.setText("S");
        this.weekdayRow.add(this.saturdayHeader);

        this.titlePanel.add(this.weekdayRow);

        this.headerPanel.add(this.titlePanel);

        this.add(this.headerPanel, java.awt.BorderLayout.NORTH);

        this.dayGrid.setBackground(new java.awt.Color(255, 255, 255));
        // Six rows by seven columns gives the 42 slots filled by the constructor's dayCells loop.
        this.dayGrid.setLayout(new java.awt.GridLayout(6, 7));
        this.add(this.dayGrid, java.awt.BorderLayout.CENTER);
	}
}
