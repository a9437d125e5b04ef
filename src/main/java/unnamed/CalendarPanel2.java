/*
 * Shows one month as a grid of day cells, six rows of seven, under a header with the month name
 * and a row of weekday initials, with colors taken from the main window's theme. The constructor
 * builds the headers and the 42 labels, then calls refreshDays, which numbers the cells from the
 * first weekday of the month, tints days that have a workout mark, bolds today and its weekday
 * header, and attaches a click listener to each numbered cell. setDate swaps in a new month and
 * redraws. The package fields dateHelper, currentDate, logbook, theme and hoverColor are read by
 * CalendarDayClickListener when a cell is hovered or pressed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Grid panel for choosing days
 * 
 *
 */
public final class CalendarPanel2 extends JPanel
{	private JPanel monthPanel;
	private JLabel monthLabel;
	private JPanel monthHeaderPanel;
	private JLabel sundayLabel;
	private JLabel mondayLabel;
	private JLabel tuesdayLabel;
	private JLabel wednesdayLabel;
	private JLabel thursdayLabel;
	private JLabel fridayLabel;
	private JLabel saturdayLabel;
	private JPanel dayGridPanel;
	private JPanel weekdayHeaderPanel;
	/**
	 * Six weeks of seven cells is enough for any month; for example, a 31-day month whose first
	 * day lands in cell 6 ends in cell 36, still below 42.
	 */
	private final int CELL_COUNT=6*7;
	CalendarHelper dateHelper=null;
	/**
	 * Only the month and year are used for the layout; the click listener also reads them to build
	 * the chosen date.
	 */
	CalendarDate currentDate=null;
	private CalendarDate today=null;
	private JLabel[] dayCells=null;
	MainWindow logbook=null;
	private WorkoutDatabase dayMarks=null;
	private boolean showMarks=true;
    ThemeColors theme=null;
    Color hoverColor=null;
  
		public CalendarPanel2(MainWindow compositeWorkout,WorkoutDatabase markSet,boolean showMarkSet,CalendarDate startDate)
		{		
			super();
			logbook=compositeWorkout;
			dayMarks=markSet;
			showMarks=showMarkSet;
			currentDate=startDate;
			dateHelper=new CalendarHelper();
			// These fixed colors are overwritten further down by the theme colors, so the theme
			// decides what is shown.
			this.setBackground(new Color(143,186,228));
			this.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
			this.setToolTipText("Use this calendar to navigate. Click once on any square to display that day in the logbook.");;
			this.setMinimumSize(new Dimension(100,100));
			this.setPreferredSize(new Dimension(32767,32767));
			this.setLayout(new BorderLayout());
			monthPanel=new JPanel();
			monthPanel.setBackground(new Color(143,186,228));
			monthPanel.setLayout(new BoxLayout(monthPanel,BoxLayout.Y_AXIS));					
				monthHeaderPanel=new JPanel();
				monthHeaderPanel.setBackground(new Color(143,186,228));
				monthHeaderPanel.setMaximumSize(new Dimension(32767,18));
				monthHeaderPanel.setMinimumSize(new Dimension(32767,18));
				monthHeaderPanel.setPreferredSize(new Dimension(32767,18));
				monthHeaderPanel.setLayout(new BorderLayout());
					monthLabel=new JLabel();
					monthLabel.setBackground(new Color(143,186,228));
					monthLabel.setForeground(new Color(51,51,51));
					monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
					monthLabel.setText("Month");
				monthHeaderPanel.add(monthLabel,BorderLayout.CENTER);
			monthPanel.add(monthHeaderPanel);
				weekdayHeaderPanel=new JPanel();		
				weekdayHeaderPanel.setBackground(new Color(198,226,255));
				weekdayHeaderPanel.setMaximumSize(new Dimension(32767,21));
				weekdayHeaderPanel.setMinimumSize(new Dimension(100,21));
				weekdayHeaderPanel.setPreferredSize(new Dimension(32767,21));
				weekdayHeaderPanel.setLayout(new GridLayout(1,7));					
					sundayLabel=new JLabel();					
					sundayLabel.setBackground(new Color(198,226,255));
					sundayLabel.setForeground(new Color(51,51,51));
					sundayLabel.setHorizontalAlignment(SwingConstants.CENTER);
					sundayLabel.setText("S");
				weekdayHeaderPanel.add(sundayLabel);
					mondayLabel=new JLabel();					
					mondayLabel.setBackground(new Color(198,226,255));
					mondayLabel.setForeground(new Color(51,51,51));
					mondayLabel.setHorizontalAlignment(SwingConstants.CENTER);
					mondayLabel.setText("M");
				weekdayHeaderPanel.add(mondayLabel);
					tuesdayLabel=new JLabel();					
					tuesdayLabel.setBackground(new Color(198,226,255));
					tuesdayLabel.setForeground(new Color(51,51,51));
					tuesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
					tuesdayLabel.setText("T");
				weekdayHeaderPanel.add(tuesdayLabel);
					wednesdayLabel=new JLabel();					
					wednesdayLabel.setBackground(new Color(198,226,255));
					wednesdayLabel.setForeground(new Color(51,51,51));
					wednesdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
					wednesdayLabel.setText("W");
				weekdayHeaderPanel.add(wednesdayLabel);
					thursdayLabel=new JLabel();					
					thursdayLabel.setBackground(new Color(198,226,255));
					thursdayLabel.setForeground(new Color(51,51,51));
					thursdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
					thursdayLabel.setText("T");
				weekdayHeaderPanel.add(thursdayLabel);
					fridayLabel=new JLabel();					
					fridayLabel.setBackground(new Color(198,226,255));
					fridayLabel.setForeground(new Color(51,51,51));
					fridayLabel.setHorizontalAlignment(SwingConstants.CENTER);
					fridayLabel.setText("F");
				weekdayHeaderPanel.add(fridayLabel);
					saturdayLabel=new JLabel();					
					saturdayLabel.setBackground(new Color(198,226,255));
					saturdayLabel.setForeground(new Color(51,51,51));
					saturdayLabel.setHorizontalAlignment(SwingConstants.CENTER);
					saturdayLabel.setText("S");
				weekdayHeaderPanel.add(this.saturdayLabel);
				monthPanel.add(weekdayHeaderPanel);
			this.add(monthPanel,BorderLayout.NORTH);
			dayGridPanel=new JPanel();
			dayGridPanel.setBackground(new Color(255,255,255));
			dayGridPanel.setLayout(new GridLayout(6,7));
			this.add(dayGridPanel,BorderLayout.CENTER);
			// Index 0 is Sunday, so a weekday value of 1 selects the Sunday label through the
			// weekday-1 lookups in refreshDays.
			weekdayLabels=new JLabel[7];
			weekdayLabels[0]=sundayLabel;
			weekdayLabels[1]=this.mondayLabel;
			weekdayLabels[2]=this.tuesdayLabel;
			weekdayLabels[3]=wednesdayLabel;
			weekdayLabels[4]=thursdayLabel;
			weekdayLabels[5]=fridayLabel;
			weekdayLabels[6]=saturdayLabel;				
		    // logbook and its themeSettings must be non-null before construction, or this line
		    // fails.
		    theme=logbook.themeSettings;
			Color panelBackground=theme.panelBackground;
			Color textboxBackground=theme.textFieldBackground;
			Color controlBackground=theme.dividerColor;
			Color labelColor=theme.labelForeground;
			hoverColor=theme.warningColor;
			this.setBackground(panelBackground);
			monthPanel.setBackground(panelBackground);
			monthHeaderPanel.setBackground(panelBackground);
			monthLabel.setBackground(panelBackground);
			weekdayHeaderPanel.setBackground(controlBackground);
			sundayLabel.setBackground(controlBackground);
			sundayLabel.setForeground(labelColor);
			mondayLabel.setBackground(controlBackground);
			mondayLabel.setForeground(labelColor);
			tuesdayLabel.setBackground(controlBackground);
			tuesdayLabel.setForeground(labelColor);
			wednesdayLabel.setBackground(controlBackground);
			wednesdayLabel.setForeground(labelColor);
			thursdayLabel.setBackground(controlBackground);
			thursdayLabel.setForeground(labelColor);
			fridayLabel.setBackground(controlBackground);
			fridayLabel.setForeground(labelColor);
			saturdayLabel.setBackground(controlBackground);
			saturdayLabel.setForeground(labelColor);
			dayGridPanel.setBackground(textboxBackground);		
			updateMonthLabel();
			// today is read once here, so every later refresh compares against this same date.
			today=CalendarHelper.currentDate();
			dayCells=new JLabel[CELL_COUNT];
			for(int i=0;i<dayCells.length;i++)
			{	dayCells[i]=new JLabel();
				dayCells[i].setOpaque(true);
				dayCells[i].setHorizontalAlignment(SwingConstants.CENTER);
				// This plain 11-point font is only the starting state; refreshDays sets 13-point
				// fonts on every numbered cell.
				dayCells[i].setFont(new Font("Helvetica Neue",Font.PLAIN,11));
				dayGridPanel.add(dayCells[i]);
			}
			this.validate();
			// Must come after dayCells is filled, since refreshDays does nothing while dayCells is
			// null.
			this.refreshDays();
		}	
	private void updateMonthLabel()
	{	String[] names={"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC",};
		// month is expected in 1..12; any other value makes this index fall outside the twelve
		// names and throw.
		monthLabel.setText(names[currentDate.month-1]);
	}
	private void refreshDays()
	{	if(dayCells!=null)
		{	Color entryColor=theme.labelForeground;
			Color todayColor=theme.errorColor;
			Color fillColor=theme.disabledColor;
			// Holds four colors chosen by the low four bits of a mark, so only marks whose low
			// bits are 0 to 3 have a color here.
			Color[] entryColors={theme.focusColor,theme.pressedColor,theme.rolloverColor,fillColor};
			Color backColor=theme.textFieldBackground;
			Color cellColor=backColor;
			Color borderColor=backColor;
			// firstRow is the cell of day 1 and firstEmpty the first cell after the last day; a
			// 30-day month starting in cell 3 fills cells 3 to 32 and leaves 33 to 41 blank.
			int firstRow=CalendarHelper.dayOfWeek(currentDate);
			int firstEmpty=firstRow+CalendarHelper.daysInMonth(currentDate);
			int day=1;
			// Reset on each redraw so the code after the loop can tell whether today appears in
			// this month.
			this.selectedFound=false;
			for(int i=0;i<dayCells.length;i++)
			{	cellColor=backColor;
				borderColor=backColor;
				// Old listeners are removed first so repeated refreshes do not stack listeners on
				// a cell, and so blank cells end up with none.
				MouseListener[] listeners=dayCells[i].getListeners(MouseListener.class);
				for(int k=0;k<listeners.length;k++)
				{	dayCells[i].removeMouseListener(listeners[k]);
				}
				if(i>=firstRow&&i<firstEmpty)
				{	if(currentDate.month==today.month&&currentDate.year==today.year&&day==today.day)
					{	dayCells[i].setFont(new Font("Helvetica Neue",Font.BOLD,13));
						dayCells[i].setForeground(todayColor);
						// Today's weekday header is bolded along with the cell; it stays that way
						// until a refresh finds no today cell.
						weekdayLabels[today.weekday-1].setFont(new Font("Helvetica Neue",Font.BOLD,13));
						weekdayLabels[today.weekday-1].setForeground(todayColor);
						this.selectedFound=true;
						this.selectedHighlighted=true;
					}
					else
					{	dayCells[i].setFont(new Font("Helvetica Neue",Font.PLAIN,13));
						dayCells[i].setForeground(entryColor);
					}
					dayCells[i].setText(Integer.toString(day));
					CalendarDate thisDate=dateHelper.makeDate(currentDate.month,day,currentDate.year);
					// A negative result means the day has no workout and the cell keeps the
					// background color.
					int markID=this.dayMarks.getWorkoutType(thisDate);
					if(markID>=0)
					{	int colorIndex=markID&0x000f;
						// With marks hidden, every marked day gets the same disabled color instead
						// of its type color.
						if(this.showMarks)
						{	cellColor=entryColors[colorIndex];
						}
						else
						{	cellColor=fillColor;
						}
					}
					// Only numbered cells get a listener, so blank cells neither highlight on
					// hover nor react to presses.
					dayCells[i].addMouseListener(new CalendarDayClickListener(this));
					day++;
				}
				else
				{	dayCells[i].setText("");
				}
				// The border matches the background, so it only becomes visible when the listener
				// recolors it on hover.
				dayCells[i].setBackground(cellColor);
				dayCells[i].setBorder(new LineBorder(borderColor,1));
			}
			// Runs when an earlier refresh bolded a weekday header but the month now shown does
			// not contain today; the header goes back to plain 11-point text in the label color.
			if(this.selectedHighlighted&&!this.selectedFound)
			{	this.selectedHighlighted=false;
				weekdayLabels[today.weekday-1].setFont(new Font("Helvetica Neue",Font.PLAIN,11));
				weekdayLabels[today.weekday-1].setForeground(entryColor);
			}
		}
	}
	public final void setDate(CalendarDate newDate,boolean showMarks)
	{	currentDate=newDate;
		this.showMarks=showMarks;
		this.updateMonthLabel();
		this.refreshDays();
	}
	/**
	 * These fields are declared after the constructor but still get their initial values before
	 * its body runs, so the constructor can assign weekdayLabels and refreshDays can use both
	 * flags.
	 */
	private boolean selectedFound=false;
	private boolean selectedHighlighted=false;
	private JLabel[] weekdayLabels=null;
}
