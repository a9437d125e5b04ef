/*
 * Shows one month as a six-by-seven grid of day cells, under a header with previous and next
 * buttons, a month-and-year button and a row of weekday initials. The constructor builds the
 * header, applies the theme and border colors, and creates the 42 cells. It then calls refreshDays
 * and marks the selected day with a thick border. refreshDays redraws the grid from selectedDate:
 * it numbers the cells, colors days that have a workout in the journal, and attaches a fresh
 * DayMouseHandler to each numbered cell. The month actions change selectedDate and call
 * refreshDays, and DayMouseHandler reads the panel's colors, theme and selectedDate directly.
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
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

public final class CalendarPanel3 extends JPanel {
		private JPanel panel6;
		private JButton monthButton;
		private JLabel sundayLabel;
		private JLabel mondayLabel;
		private JLabel tuesdayLabel;
		private JLabel wednesdayLabel;
		private JLabel thursdayLabel;
		private JLabel fridayLabel;
		private JLabel saturdayLabel;
		// Layout -> Grid 6,7
		private JPanel panel11;
		private JPanel panel9;
		private JPanel panel7;
		private JButton button1;
		private JPanel panel8;
		private JPanel spacer1;
		private JPanel spacer2;
		private JButton button2;
		private final int CELL_COUNT = 42;
		private final int BORDER_THIN = 1;
		private final int BORDER_THICK = 2;
		/**
		 * Date arithmetic helper, also used by DayMouseHandler and the month actions through
		 * package access.
		 */
		CalendarHelper cal = null;
		/**
		 * The month being displayed; refreshDays reads only its month and year to lay out the
		 * grid, and the actions replace it to navigate.
		 */
		CalendarDate selectedDate = null;
		// Current date
		private CalendarDate todayCal = null;
		/**
		 * The date whose cell carries the thick selection border; refreshDays reapplies that
		 * border only while the displayed month and year equal this one's.
		 */
		private CalendarDate selectCal = null;
		/**
		 * The 42 day cells in row-major order from the top left; while null, refreshDays does
		 * nothing.
		 */
		private JLabel[] labels = null;
		MainWindow app = null;
		ControlPanel navBar = null;
		private WorkoutDatabase journal = null;
		/**
		 * When false, every day with a workout gets the plain color instead of its per-type color.
		 */
		private boolean showStatus = true;
		/**
		 * Set once the header, theme and header labels exist; refreshDays returns early while it
		 * is false.
		 */
		private boolean initialized = false;
		ThemeColors theme = null;
		/**
		 * Index into labels of the cell with the thick selection border, or -1 when no cell is
		 * marked. A month always lays out the same way, so the index still fits when the user
		 * leaves that month and comes back.
		 */
		private int todayIndex = -1;
		/**
		 * Both are taken from the theme in applyTheme; DayMouseHandler compares a cell's border
		 * color with todayColor by reference to recognize the marked cell.
		 */
		Color todayColor = null;
		Color hoverColor = null;
		/**
		 * todayVisible is recomputed on each redraw and records that today falls in the shown
		 * month. todayHighlighted records that today's weekday header was bolded, so the header
		 * can be restored once today scrolls out of view.
		 */
		private boolean todayVisible = false;
		private boolean todayHighlighted = false;
		/**
		 * Weekday headers, indexed 0 for Sunday through 6 for Saturday, which is todayCal.weekday
		 * minus one.
		 */
		private JLabel[] headerLabels;
		    /** 日历面板 */
		public CalendarPanel3(MainWindow mainWindow, ControlPanel controlPanel, DataStore dataStore) {
		    app = mainWindow;
		    navBar = controlPanel;
		    journal = dataStore.mealLog;
		    // show diary status
		    showStatus = true;
		    cal = new CalendarHelper();
		    mainWindow.setSpecialMenuEnabled("Small Calendar", false);

		        panel6 = new JPanel();
		            panel7 = new JPanel();
		                panel8 = new JPanel();
		                button1 = new JButton();
		                spacer1 = new JPanel();
		                monthButton = new JButton();
		                spacer2 = new JPanel();
		                button2 = new JButton();
		                panel9 = new JPanel();
		            sundayLabel = new JLabel();
		            mondayLabel = new JLabel();
		            tuesdayLabel = new JLabel();
		            wednesdayLabel = new JLabel();
		            thursdayLabel = new JLabel();
		            fridayLabel = new JLabel();
		            saturdayLabel = new JLabel();
		    panel11 = new JPanel();

		setBackground(new Color(143, 186, 228));
		setBorder(BorderFactory.createLineBorder(Color.lightGray));
		setToolTipText("Workouts are shown as color-coded squares. Click once on any square to view that day in the journal.");
		// Preferred and maximum sizes of 32767 let the panel take all the space its container
		// offers; the header rows and grid use the same sizes.
		setMaximumSize(new Dimension(32767, 32767));
		setMinimumSize(new Dimension(100, 100));
		setPreferredSize(new Dimension(32767, 32767));
		setLayout(new BorderLayout());

		        panel6.setBackground(new Color(143, 186, 228));
		        // Axis 1 is BoxLayout.Y_AXIS, so the header rows stack vertically.
		        panel6.setLayout(new BoxLayout(panel6, 1));

		            panel7.setBackground(new Color(143, 186, 228));
		            panel7.setMaximumSize(new Dimension(32767, 44));
		            panel7.setLayout(new GridLayout(2, 1));

		                panel8.setBackground(new Color(143, 186, 228));
		                panel8.setMaximumSize(new Dimension(32767, 22));
		                panel8.setMinimumSize(new Dimension(125, 22));
		                panel8.setPreferredSize(new Dimension(32767, 22));
		                // Alignment 1 is FlowLayout.CENTER, with no horizontal gap, so the buttons
		                // and 2-pixel spacers sit centered side by side.
		                panel8.setLayout(new FlowLayout(1, 0, 1));

		                    button1.setBackground(new Color(143, 186, 228));
		                    button1.setIcon(new PageIcon(16, 16, -2, -2));
		                    button1.setToolTipText("Displays previous month.");
		                    button1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		                    button1.setBorderPainted(false);
		                    button1.setIconTextGap(0);
		                    button1.setMaximumSize(new Dimension(20, 20));
		                    button1.setMinimumSize(new Dimension(20, 20));
		                    button1.setPreferredSize(new Dimension(20, 20));
		                    button1.setPressedIcon(new PlayButtonIcon2(16, 16, -2, -2));
		                    button1.setRolloverIcon(new PlayButtonIcon2(16, 16, -2, -2));
		                    button1.addActionListener(new PreviousMonthAction(this));

		                    panel8.add(button1);
		                    spacer1.setMaximumSize(new Dimension(2, 2));
		                    spacer1.setMinimumSize(new Dimension(2, 2));
		                    spacer1.setPreferredSize(new Dimension(2, 2));
		                    spacer1.setLayout(new FlowLayout(1, 0, 0));

		                    panel8.add(spacer1);
		                    monthButton.setForeground(new Color(51, 51, 51));
		                    // refreshDays overwrites this text with formatMonthYear(selectedDate)
		                    // on every redraw.
		                    monthButton.setText("JAN, 2010");
		                    monthButton.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		                    monthButton.setFocusPainted(false);
		                    monthButton.setMargin(new Insets(0, 0, 0, 0));
		                    monthButton.setMaximumSize(new Dimension(95, 20));
		                    monthButton.setMinimumSize(new Dimension(95, 20));
		                    monthButton.setPreferredSize(new Dimension(95, 20));
		                    // Clicking the month label jumps back to the current month.
		                    monthButton.addActionListener(new TodayAction(this));

		                    panel8.add(monthButton);
		                    spacer2.setMaximumSize(new Dimension(2, 2));
		                    spacer2.setMinimumSize(new Dimension(2, 2));
		                    spacer2.setPreferredSize(new Dimension(2, 2));
		                    spacer2.setLayout(new FlowLayout(1, 0, 0));

		                    panel8.add(spacer2);
		                    button2.setBackground(new Color(143, 186, 228));
		                    button2.setIcon(new FramedTriangleIcon(16, 16, -2, -2));
		                    button2.setToolTipText("Displays next month.");
		                    button2.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		                    button2.setBorderPainted(false);
		                    button2.setIconTextGap(0);
		                    button2.setMaximumSize(new Dimension(20, 20));
		                    button2.setMinimumSize(new Dimension(20, 20));
		                    button2.setPreferredSize(new Dimension(20, 20));
		                    button2.setPressedIcon(new PhotoIcon(16, 16, -2, -2));
		                    button2.setRolloverIcon(new PhotoIcon(16, 16, -2, -2));
		                    button2.addActionListener(new NextMonthAction(this));

		                    panel8.add(button2);
		                panel7.add(panel8);
		                panel9.setBackground(new Color(198, 226, 255));
		                panel9.setMaximumSize(new Dimension(32767, 22));
		                panel9.setMinimumSize(new Dimension(100, 22));
		                panel9.setPreferredSize(new Dimension(32767, 22));
		                panel9.setLayout(new GridLayout(1, 7));

		                    sundayLabel.setBackground(new Color(198, 226, 255));
		                    sundayLabel.setForeground(new Color(51, 51, 51));
		                    // Alignment 0 is SwingConstants.CENTER; the other six headers use it
		                    // too.
		                    sundayLabel.setHorizontalAlignment(0);
		                    sundayLabel.setText("S");

		                    panel9.add(sundayLabel);
		                    mondayLabel.setBackground(new Color(198, 226, 255));
		                    mondayLabel.setForeground(new Color(51, 51, 51));
		                    mondayLabel.setHorizontalAlignment(0);
		                    mondayLabel.setText("M");

		                    panel9.add(mondayLabel);
		                    tuesdayLabel.setBackground(new Color(198, 226, 255));
		                    tuesdayLabel.setForeground(new Color(51, 51, 51));
		                    tuesdayLabel.setHorizontalAlignment(0);
		                    tuesdayLabel.setText("T");

		                    panel9.add(tuesdayLabel);
		                    wednesdayLabel.setBackground(new Color(198, 226, 255));
		                    wednesdayLabel.setForeground(new Color(51, 51, 51));
		                    wednesdayLabel.setHorizontalAlignment(0);
		                    wednesdayLabel.setText("W");

		                    panel9.add(wednesdayLabel);
		                    thursdayLabel.setBackground(new Color(198, 226, 255));
		                    thursdayLabel.setForeground(new Color(51, 51, 51));
		                    thursdayLabel.setHorizontalAlignment(0);
		                    thursdayLabel.setText("T");

		                    panel9.add(thursdayLabel);
		                    fridayLabel.setBackground(new Color(198, 226, 255));
		                    fridayLabel.setForeground(new Color(51, 51, 51));
		                    fridayLabel.setHorizontalAlignment(0);
		                    fridayLabel.setText("F");

		                    panel9.add(fridayLabel);
		                    saturdayLabel.setBackground(new Color(198, 226, 255));
		                    saturdayLabel.setForeground(new Color(51, 51, 51));
		                    saturdayLabel.setHorizontalAlignment(0);
		                    saturdayLabel.setText("S");

		                    panel9.add(saturdayLabel);
		                panel7.add(panel9);
		            panel6.add(panel7);
		        add(panel6, "North");
		    panel11.setBackground(new Color(255, 255, 255));
		    panel11.setForeground(new Color(51, 51, 51));
		    panel11.setPreferredSize(new Dimension(32767, 32767));
		    // Six rows of seven give the 42 cells. A 31-day month that starts in the last column
		    // fills cells 6 through 36, which reaches the sixth row.
		    panel11.setLayout(new GridLayout(6, 7));
		    add(panel11, "Center");

		// Runs after monthButton has its light gray border, so a look-and-feel border color, if
		// one is defined, replaces it.
		applyBorderColors();
		    headerLabels = new JLabel[7];
		    headerLabels[0] = sundayLabel;
		    headerLabels[1] = mondayLabel;
		    headerLabels[2] = tuesdayLabel;
		    headerLabels[3] = wednesdayLabel;
		    headerLabels[4] = thursdayLabel;
		    headerLabels[5] = fridayLabel;
		    headerLabels[6] = saturdayLabel;
		    // applyTheme must run before refreshDays, which reads theme for every cell color.
		    applyTheme();
		    initialized = true;
		    // All three dates start equal, so the marking step below finds today's cell without
		    // changing month.
		    todayCal = cal.currentDate();
		    selectedDate = cal.currentDate();
		    selectCal = cal.currentDate();
		    // Cells are added in order, so index i lands at row i/7, column i%7; they are opaque
		    // so that their background colors get painted.
		    labels = new JLabel[42];
		    for (int i = 0; i < labels.length; ++i) {
		        labels[i] = new JLabel();
		        labels[i].setOpaque(true);
		        labels[i].setHorizontalAlignment(0);
		        labels[i].setFont(new Font("Helvetica Neue", 0, 13));
		        this.panel11.add(labels[i]);
		    }
		    validate();
		    // The numbers must be in place before the search below can find the selected day by
		    // its text.
		    refreshDays();
		    // Mark the selected day in the grid
		    CalendarDate date = selectCal;
		    if (!(this.initialized) || this.labels == null) { return; }
		    selectCal = new CalendarDate(date);
		    // If the selection lies in a different month from the one shown, switch to that month
		    // and drop the old mark, whose index belongs to the old layout.
		    if (date.month != selectedDate.month || date.year != selectedDate.year) {
		        todayIndex = -1;
		        selectedDate = new CalendarDate(date);
		        refreshDays();
		    }
		    // Clears the previous mark by giving that cell the plain thin border.
		    if (todayIndex >= 0)
		        labels[todayIndex].setBorder(new LineBorder(theme.textFieldBackground, 1));
		    for (int i = 0; i < this.labels.length; ++i) {
		        String text;
		        // Blank cells outside the month are skipped. The first cell whose number equals
		        // the selected day gets the 2-pixel border and becomes todayIndex.
		        if ((text = this.labels[i].getText()) == null || text.compareTo("") == 0)
		            continue;
		        try {
		            int day = Integer.parseInt(text);
		            if (day != date.day)
		                continue;
		            this.labels[i].setBorder(new LineBorder(todayColor, 2));
		            todayIndex = i;
		            return;
		        } catch (NumberFormatException e) {
		            // ignore
		        }
		    }
		}
		    /**
		     * Redraws all 42 cells for the month of selectedDate. Cells before firstCell, and from
		     * endCell on, are blanked; the rest get consecutive day numbers. For example, if
		     * dayOfWeek gives 3 and the month has 30 days, cells 3 to 32 show 1 to 30. Every cell
		     * ends with a LineBorder and a background, which DayMouseHandler relies on when it
		     * casts the border.
		     */
		    public final void refreshDays() {
				if (!initialized || labels == null) { return; }
				Color textColor = theme.labelForeground;
				Color todayTextColor = theme.errorColor;
				Color plainColor = theme.disabledColor;
				// The position of each color in this array is the index taken from a workout type.
				Color[] typeColors = {theme.focusColor, theme.pressedColor, theme.rolloverColor, plainColor};
				Color baseColor = theme.textFieldBackground;
				int firstCell = CalendarHelper.dayOfWeek(selectedDate);
				int endCell = firstCell + CalendarHelper.daysInMonth(selectedDate);
				int day = 1;
				todayVisible = false;
				monthButton.setText(CalendarHelper.formatMonthYear(selectedDate));
				for (int cell = 0; cell < labels.length; ++cell) {
					Color background = baseColor;
					Color borderColor = baseColor;
					int borderWidth = 1;
					// All mouse listeners are stripped before one handler is added, so handlers
					// never pile up across redraws, and blank cells get none and cannot be
					// clicked.
					MouseListener[] listeners = labels[cell].getListeners(MouseListener.class);

					for (int j = 0; j < listeners.length; ++j)
						labels[cell].removeMouseListener(listeners[j]);
					if (cell < firstCell || cell >= endCell) {
						labels[cell].setText("");
					} else {
						// Today is highlighted only when the shown month and year match todayCal.
						// Its weekday header is bolded through weekday minus one, so weekday must
						// be 1 to 7, and 1 maps to the Sunday header.
						if (selectedDate.month == todayCal.month && selectedDate.year == todayCal.year && day == todayCal.day) {
							labels[cell].setFont(new Font("Helvetica Neue", 1, 13));
							labels[cell].setForeground(todayTextColor);
							labels[cell].setBorder(new LineBorder(todayTextColor, 1));
							headerLabels[(todayCal.weekday - 1)].setFont(new Font("Helvetica Neue", 1, 13));
							headerLabels[(todayCal.weekday - 1)].setForeground(todayTextColor);
							todayVisible = true;
							todayHighlighted = true;
						} else {
							labels[cell].setFont(new Font("Helvetica Neue", 0, 13));
							labels[cell].setForeground(textColor);
						}
						labels[cell].setText(Integer.toString(day));
						CalendarDate date = cal.makeDate(selectedDate.month, day, selectedDate.year);
						int type;
						// A negative type means no workout, and the cell keeps the base
						// background.
						if ((type = journal.getWorkoutType(date)) >= 0) {
							// Low four bits of the workout type select the color
							int colorIndex = type & 0xF;
							// For example, type 0x12 masks to 2 and picks rolloverColor;
							// typeColors holds indexes 0 to 3.
							if (showStatus)
								background = typeColors[colorIndex];
							else
								background = plainColor;
						}

						// Reapplies the selection mark after a redraw, but only in the selected
						// month; in other months the cell at todayIndex gets the thin border.
						if (selectedDate.month == selectCal.month && selectedDate.year == selectCal.year && cell == todayIndex) {
							borderColor = todayColor;
							borderWidth = 2;
						}

						labels[cell].addMouseListener(new DayMouseHandler(this));
						++day;
					}
					labels[cell].setBackground(background);
					labels[cell].setBorder(new LineBorder(borderColor, borderWidth));
				}

				// Once navigation has left today's month, this undoes the bold weekday header from
				// an earlier redraw; clearing the flag makes the undo run only once.
				if (todayHighlighted && !todayVisible) {
					todayHighlighted = false;
					headerLabels[(todayCal.weekday - 1)].setFont(new Font("Helvetica Neue", 0, 13));
					headerLabels[(todayCal.weekday - 1)].setForeground(textColor);
				}

			}

		    /**
		     * Copies the main window's theme colors into the header components and caches
		     * todayColor and hoverColor for the cells. The day cells are not touched, so
		     * refreshDays must run before they take the new colors.
		     */
		    public final void applyTheme() {
				theme = app.themeSettings;
				Color panelColor = theme.panelBackground;
				Color fieldColor = theme.textFieldBackground;
				Color dividerColor = theme.dividerColor;
				Color textColor = theme.labelForeground;
				todayColor = theme.highlightColor;
				hoverColor = theme.warningColor;
				setBackground(panelColor);
				panel6.setBackground(panelColor);
				panel7.setBackground(panelColor);
				// The navigation row, its buttons and its spacers share the divider color; the
				// weekday row and the grid use the text field color.
				panel8.setBackground(dividerColor);
				button1.setBackground(dividerColor);
				spacer1.setBackground(dividerColor);
				monthButton.setBackground(dividerColor);
				monthButton.setForeground(textColor);
				spacer2.setBackground(dividerColor);
				button2.setBackground(dividerColor);
				panel9.setBackground(fieldColor);
				sundayLabel.setBackground(fieldColor);
				sundayLabel.setForeground(textColor);
				mondayLabel.setBackground(fieldColor);
				mondayLabel.setForeground(textColor);
				tuesdayLabel.setBackground(fieldColor);
				tuesdayLabel.setForeground(textColor);
				wednesdayLabel.setBackground(fieldColor);
				wednesdayLabel.setForeground(textColor);
				thursdayLabel.setBackground(fieldColor);
				thursdayLabel.setForeground(textColor);
				fridayLabel.setBackground(fieldColor);
				fridayLabel.setForeground(textColor);
				saturdayLabel.setBackground(fieldColor);
				saturdayLabel.setForeground(textColor);
				panel11.setBackground(fieldColor);
			}

		    private void applyBorderColors() {
				Color borderColor;
				// Component.borderColor is defined only by some look-and-feels; when it is absent,
				// the light gray borders set in the constructor stay.
				if ((borderColor = UIManager.getColor("Component.borderColor")) != null) {
				    this.setBorder(BorderFactory.createLineBorder(borderColor));
				    monthButton.setBorder(BorderFactory.createLineBorder(borderColor));
				}
			}

		    @Override
			public final void updateUI() {

				super.updateUI();

				// JPanel's constructor calls updateUI before this class's fields are assigned, so
				// monthButton is still null on that first call; later look-and-feel changes
				// reapply the border color.
				if (this.monthButton != null)
				    applyBorderColors();
			}
}
