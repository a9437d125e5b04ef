/*
 * Shows workout and measurement statistics in a Swing panel with three tabs (Week, Month, All),
 * each holding an HTML table in a label. The constructor builds the components, applies the
 * owner's theme, renders all three tabs once around today's date, selects the Month tab and then
 * creates a one-shot timer. updateDate moves the shared range date and only restarts that timer,
 * while refresh rebuilds every tab through buildSummaryHtml, which runs the stats builder over a
 * date span and formats the results. applyTheme must run before any rendering, because it sets the
 * colors field that buildSummaryHtml reads.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public final class SummaryPanel extends JPanel
{
        private JPanel buttonPanel;
        private JButton closeButton;
        private JLabel allLabel;
        private JScrollPane allScroll;
        private JLabel summaryLabel;
        private JPanel headerPanel;
        private JTabbedPane tabs;
        private JLabel monthLabel;
        private JScrollPane monthScroll;
        private JLabel weekLabel;
        private JScrollPane weekScroll;
        /**
         * Owner window that supplies the theme settings, the height test and the special menu
         * toggled in the constructor.
         */
        MainWindow owner = null;
        private DataStore userContext = null;
        private StatsBuilder statsBuilder = null;
        private CalendarHelper dateRanges = null;
        private NumberFormats formatter = null;
        /**
         * Anchor date for the Week and Month tabs and for the Days Left count; it starts at the
         * current date and is replaced only by updateDate.
         */
        private CalendarDate range;
        /**
         * Stays null until applyTheme runs, and buildSummaryHtml dereferences it, so rendering
         * before applyTheme would throw a NullPointerException.
         */
        private ThemeColors colors = null;
        /**
         * Created last in the constructor, so it exists before any outside caller can reach
         * updateDate.
         */
        private Timer refreshTimer = null;
	
	public SummaryPanel(MainWindow mainWindow, DataStore context)
	{
		owner = mainWindow;
		userContext = context;
		statsBuilder = new StatsBuilder(userContext);
		dateRanges = new CalendarHelper();
		formatter = new NumberFormats();
		range = dateRanges.currentDate();
		
		// Turns off the owner's "Special Info" menu entry while this panel is being built.
		owner.setSpecialMenuEnabled("Special Info", false);
		//@(
		headerPanel = new JPanel();
        buttonPanel = new JPanel();
        closeButton = new JButton();
        summaryLabel = new JLabel();
        tabs = new JTabbedPane();
        weekScroll = new JScrollPane();
        weekLabel = new JLabel();
        monthScroll = new JScrollPane();
        monthLabel = new JLabel();
        allScroll = new JScrollPane();
        allLabel = new JLabel();

        // These hard-coded colors are only initial values; applyTheme overwrites them near the end
        // of the constructor.
        setBackground(new Color(198, 226, 255));
        setToolTipText("Displays statistics summary.");
        setPreferredSize(new Dimension(250, 200));
        setLayout(new BorderLayout());

        headerPanel.setBackground(new Color(143, 186, 228));
        // 32767 acts as an unbounded width, while the height stays fixed at 21 pixels.
        headerPanel.setMaximumSize(new Dimension(32767, 21));
        headerPanel.setMinimumSize(new Dimension(100, 21));
        headerPanel.setPreferredSize(new Dimension(32767, 21));
        headerPanel.setLayout(new BorderLayout());

        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMaximumSize(new Dimension(16, 21));
        buttonPanel.setMinimumSize(new Dimension(16, 21));
        buttonPanel.setPreferredSize(new Dimension(16, 21));
        buttonPanel.setLayout(new BorderLayout());

        closeButton.setBackground(new Color(143, 186, 228));
        closeButton.setIcon(new TabCloseIcon());
        closeButton.setBorder(null);
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setPressedIcon(new CloseTabIcon());
        closeButton.setRequestFocusEnabled(false);
        closeButton.setRolloverIcon(new CloseTabIcon());
        closeButton.setVerticalAlignment(SwingConstants.TOP);
        closeButton.addActionListener(new SummaryHideListener(this));

        buttonPanel.add(closeButton, BorderLayout.CENTER);

        headerPanel.add(buttonPanel, BorderLayout.EAST);

        summaryLabel.setBackground(new Color(143, 186, 228));
        summaryLabel.setForeground(new Color(51, 51, 51));
        summaryLabel.setHorizontalAlignment(SwingConstants.CENTER);
        summaryLabel.setText("      Summary");
        summaryLabel.setMaximumSize(new Dimension(32767, 21));
        summaryLabel.setMinimumSize(new Dimension(10, 21));
        summaryLabel.setPreferredSize(new Dimension(32767, 21));

        headerPanel.add(summaryLabel, BorderLayout.CENTER);

        add(headerPanel, BorderLayout.NORTH);

        tabs.setBackground(new Color(143, 186, 228));
        tabs.setForeground(new Color(51, 51, 51));
        // Scroll layout keeps all tabs on a single row instead of wrapping them.
        tabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        tabs.setMinimumSize(new Dimension(10, 10));
        tabs.setPreferredSize(new Dimension(32767, 32767));

        weekScroll.setBackground(new Color(143, 186, 228));
        weekScroll.setBorder(null);

        weekLabel.setBackground(new Color(255, 255, 255));
        weekLabel.setHorizontalAlignment(SwingConstants.CENTER);
        weekLabel.setVerticalAlignment(SwingConstants.TOP);
        weekLabel.setOpaque(true);
        weekScroll.setViewportView(weekLabel);

        tabs.addTab("Week", weekScroll);

        monthScroll.setBackground(new Color(143, 186, 228));
        monthScroll.setBorder(null);

        monthLabel.setBackground(new Color(255, 255, 255));
        monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
        monthLabel.setVerticalAlignment(SwingConstants.TOP);
        monthLabel.setOpaque(true);
        monthScroll.setViewportView(monthLabel);

        tabs.addTab("Month", monthScroll);

        allScroll.setBackground(new Color(143, 186, 228));
        allScroll.setBorder(null);

        allLabel.setBackground(new Color(255, 255, 255));
        allLabel.setHorizontalAlignment(SwingConstants.CENTER);
        allLabel.setVerticalAlignment(SwingConstants.TOP);
        allLabel.setOpaque(true);
        allScroll.setViewportView(allLabel);

        tabs.addTab("All", allScroll);

        add(tabs, BorderLayout.CENTER);
		//@)
		weekScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		weekScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		monthScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		monthScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		allScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		allScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		applyTheme();
		// The header, which holds the title and the close button, is dropped when the owner is
		// shorter than 665 pixels; this test runs only once, here, so later resizing does not
		// restore it.
		if(owner.getHeight() < 665)
			remove(headerPanel);
		// Needs colors from applyTheme just above; the Month tab is then chosen as the visible
		// default.
		refresh();
		tabs.setSelectedComponent(monthScroll);
		
		// Non-repeating 500 ms timer: each updateDate call restarts it, so several date changes
		// 100 ms apart cause a single firing 500 ms after the last change.
		refreshTimer = new Timer(500, new DeferredRefreshAction(this));
		refreshTimer.setRepeats(false);
	}
	
	/**
	 * Two dates count as the same week when their start-of-week dates format to the same string,
	 * so a Monday and a Friday of one week match.
	 */
	private boolean sameRange(CalendarDate range1, CalendarDate range2)
	{
		CalendarDate aSunday = dateRanges.startOfWeek(range1);
		CalendarDate bSunday = dateRanges.startOfWeek(range2);
		return aSunday.format().equals(bSunday.format());
	}
	
	public final void updateDate(CalendarDate weekDate)
	{
		// The range moves only when the month, the year or the week differs. Stepping from Tuesday
		// to Wednesday of the same week and month changes nothing, while crossing into the next
		// week does.
		if(weekDate.month != range.month || weekDate.year != range.year || !sameRange(weekDate, range))
		{
			// Keeps a newly constructed CalendarDate built from the argument instead of holding
			// the caller's reference.
			range = new CalendarDate(weekDate);
			
			// start on an idle timer, restart on a running one so the 500 ms delay counts again
			// from now.
			if(!refreshTimer.isRunning())
				refreshTimer.start();
			else
				refreshTimer.restart();
		}
	}
	
	final void updateWeekLabel()
	{
		String s4 = null;
		// Determine the first / last day of the week.
		CalendarDate sunday = dateRanges.startOfWeek(range);
		CalendarDate saturday = dateRanges.endOfWeek(range);
		s4 = buildSummaryHtml(sunday, saturday, true);
		weekLabel.setText(s4);
	}
	
	final void updateMonthLabel()
	{
		String s4 = null;
		// Determine first day of month / last day of month ranges.
		CalendarDate first = dateRanges.firstOfMonth(range);
		CalendarDate last = dateRanges.lastOfMonth(range);
		s4 = buildSummaryHtml(first, last, true);
		monthLabel.setText(s4);
	}
	
	/**
	 * The All tab spans the first through the last key of the meal log, parsed into dates. When
	 * firstKey returns null the label is cleared instead, and Days Left shows "-" because the flag
	 * is false.
	 */
	private void updateAllLabel()
	{
		String s4 = null;
		String firstDate = null;
		firstDate = userContext.mealLog.firstKey();
		if(firstDate != null)
		{
			String lastDate = userContext.mealLog.lastKey();
			CalendarDate first = dateRanges.parseDate(firstDate);
			CalendarDate last = dateRanges.parseDate(lastDate);
			s4 = buildSummaryHtml(first, last, false);
			allLabel.setText(s4);
		}
		else
		{
			allLabel.setText("");
		}
	}
	
	/**
	 * collectStats must run first, since every getStats call reads the results of the most recent
	 * collection, looked up by strings that join a category and a statistic name. The flag chooses
	 * whether Days Left is computed from range.
	 */
	private String buildSummaryHtml(CalendarDate d1, CalendarDate d2, boolean flag)
	{
		statsBuilder.collectStats(d1, d2, null);
		
		StatResult generalRecordCount = statsBuilder.getStats("GeneralRecord Count");
		StatResult cardiovascularTotalTime = statsBuilder.getStats("CardiovascularTotal Time");
		StatResult weightTrainingTotalTime = statsBuilder.getStats("Weight TrainingTotal Time");
		StatResult cardiovascularDistanceStats = statsBuilder.getStats("CardiovascularDistance");
		StatResult measurementsWeightStats = statsBuilder.getStats("MeasurementsWeight");
		StatResult cardiovascularWorkoutCount = statsBuilder.getStats("CardiovascularWorkout Count");
		StatResult weightTrainingWorkoutCount = statsBuilder.getStats("Weight TrainingWorkout Count");
		
		// Days Missed is the span length minus the days holding a general record: if daysBetween
		// gives 31 and periods is 20, the tab shows 11.
		int rangeTotalDays = dateRanges.daysBetween(d1, d2);
		String daysStored = generalRecordCount.periods + "";
		String daysMissed = (rangeTotalDays - generalRecordCount.periods) + "";
		String cardioWorkoutCount = cardiovascularWorkoutCount.total + "";
		String weightWorkoutCount = weightTrainingWorkoutCount.total + "";
		// The cardio and weight-training counts are added, then truncated to an int before being
		// turned into text.
		String totalWorkoutCount = (int)(cardiovascularWorkoutCount.total + weightTrainingWorkoutCount.total) + "";
		// Cardio and weight-training times are added and truncated to an int before formatTime
		// builds the display string.
		String totalWorkoutTime = dateRanges.formatTime((int)(cardiovascularTotalTime.total + weightTrainingTotalTime.total), false) + "";
		String daysLeft = null;
		String minDistance = "-";
		String maxDistance = "-";
		String totalDistance = "-";
		String minWeight = "-";
		String maxWeight = "-";
		String avgWeight = "-";
		
		if(flag)
			daysLeft = (dateRanges.daysBetween(range, d2) - 1) + "";
		else
			daysLeft = "-";
		
		// Without values the distance and weight rows keep their "-" placeholders. Min and max are
		// formatted with 3 as formatSigned's numeric argument, and the distance total with 5.
		if(cardiovascularDistanceStats.hasValue)
		{
			maxDistance = formatter.formatSigned(cardiovascularDistanceStats.max, 3);
			minDistance = formatter.formatSigned(cardiovascularDistanceStats.min, 3);
			totalDistance = formatter.formatSigned(cardiovascularDistanceStats.total, 5);
		}
		
		if(measurementsWeightStats.hasValue)
		{
			minWeight = formatter.formatSigned(measurementsWeightStats.min, 3);
			maxWeight = formatter.formatSigned(measurementsWeightStats.max, 3);
			avgWeight = formatter.formatSigned(measurementsWeightStats.average, 3);
		}
		
		// Theme colors are turned into hex strings for the HTML attributes, so a theme change
		// reaches the tables only when they are rebuilt.
		String dividerColor = ThemeColors.toHex(colors.dividerColor);
		String backgroundColor = ThemeColors.toHex(colors.textFieldBackground);
		String textColor = ThemeColors.toHex(colors.labelForeground);
		// @formatter:off
		//@(
		String s20 = 
			"<html>"+
				"<body bgcolor=\""+ backgroundColor +"\""+ " text=\""+ textColor +"\""+ " vlink=\"#0000FF\">"+
				"<table width=\"180\" border=\"0\" align=\"center\" cellpadding=\"2\" cellspacing=\"0\">"+
					"<tr>"+
				    	"<td colspan=\"2\" bgcolor=\""+ dividerColor +"\""+ " height=\"10\">"+
			    			"<font color=\""+ textColor +"\""+ " face=\"Segoe UI\" size=\"3\">"+ dateRanges.formatDashDate(d1) +" to "+ dateRanges.formatDashDate(d2) +"</font>"+
						"</td>"+
					"</tr>"+
					"<tr>"+
					    "<td width=\"80\">"+
					    	"<font face=\"Segoe UI\" size=\"3\">Days Stored:</font>"+
						"</td>"+
						"<td width=\"60\">"+
						    "<font face=\"Segoe UI\" size=\"3\">"+ daysStored +"</font>"+
						"</td>"+
					"</tr>"+
					"<tr>"+
					    "<td width=\"80\">"+
					    	"<font face=\"Segoe UI\" size=\"3\">Days Missed:</font>"+
				    	"</td>"+
				    	"<td width=\"60\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">"+ daysMissed +"</font>"+
				    	"</td>"+
					"</tr>"+
				  	"<tr>"+
					    "<td width=\"80\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">Days Left:</font>"+
					    "</td>"+
					    "<td width=\"60\">"+
					    	"<font face=\"Segoe UI\" size=\"3\">"+ daysLeft +"</font>"+
					    "</td>"+
				    "</tr>"+
					"<tr>"+
					    "<td width=\"80\" bgcolor=\""+ dividerColor +"\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">C. Workouts:</font>"+
			    		"</td>"+
			    		"<td width=\"60\" bgcolor=\""+ dividerColor +"\">"+
			    			"<font face=\"Segoe UI\" size=\"3\">"+ cardioWorkoutCount +"</font>"+
			    		"</td>"+
					"</tr>"+
					"<tr>"+
						"<td width=\"80\" bgcolor=\""+ dividerColor +"\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">W. Workouts:</font>"+
			    		"</td>"+
		    			"<td width=\"60\" bgcolor=\""+ dividerColor +"\">"+
		    				"<font face=\"Segoe UI\" size=\"3\">"+ weightWorkoutCount +"</font>"+
		    			"</td>"+
					"</tr>"+
					"<tr>"+
					    "<td width=\"80\" bgcolor=\""+ dividerColor +"\">"+
					    	"<font face=\"Segoe UI\" size=\"3\">Workouts:</font>"+
					   	"</td>"+
					   	"<td width=\"60\" bgcolor=\""+ dividerColor +"\">"+
					   		"<font face=\"Segoe UI\" size=\"3\">"+ totalWorkoutCount +"</font>"+
					   	"</td>"+
					"</tr>"+
					"<tr>"+
						"<td width=\"80\" bgcolor=\""+ dividerColor +"\">"+
			    			"<font face=\"Segoe UI\" size=\"3\">Workout Time:</font>"+
		    			"</td>"+
		    			"<td width=\"60\" bgcolor=\""+ dividerColor +"\">"+
		    				"<font face=\"Segoe UI\" size=\"3\">"+ totalWorkoutTime +"</font>"+
		    			"</td>"+
					"</tr>"+
					"<tr>"+
					    "<td width=\"80\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">Min. Distance:</font>"+
			    		"</td>"+
			    		"<td width=\"60\">"+
			    			"<font face=\"Segoe UI\" size=\"3\">"+ minDistance +"</font>"+
			    		"</td>"+
					"</tr>"+
					"<tr>"+
				    	"<td width=\"80\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">Max. Distance:</font>"+
			    		"</td>"+
			    		"<td width=\"60\">"+
			    			"<font face=\"Segoe UI\" size=\"3\">"+ maxDistance +"</font>"+
			    		"</td>"+
					"</tr>"+
					"<tr>"+
					    "<td width=\"80\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">Total Distance:</font>"+
			    		"</td>"+
			    		"<td width=\"60\">"+
			    			"<font face=\"Segoe UI\" size=\"3\">"+ totalDistance +"</font>"+
			    		"</td>"+
					"</tr>"+
					"<tr>"+
					    "<td width=\"80\" bgcolor=\""+ dividerColor +"\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">Min. Weight:</font>"+
			    		"</td>"+
			    		"<td width=\"60\" bgcolor=\""+ dividerColor +"\">"+
			    			"<font face=\"Segoe UI\" size=\"3\">"+ minWeight +"</font>"+
			    		"</td>"+
					"</tr>"+
					"<tr>"+
				    	"<td width=\"80\" bgcolor=\""+ dividerColor +"\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">Max. Weight:</font>"+
			    		"</td>"+
			    		"<td width=\"60\" bgcolor=\""+ dividerColor +"\">"+
			    			"<font face=\"Segoe UI\" size=\"3\">"+ maxWeight +"</font>"+
			    		"</td>"+
					"</tr>"+
					"<tr>"+
					    "<td width=\"80\" bgcolor=\""+ dividerColor +"\">"+
				    		"<font face=\"Segoe UI\" size=\"3\">Avg. Weight:</font>"+
			    		"</td>"+
			    		"<td width=\"60\" bgcolor=\""+ dividerColor +"\">"+
			    			"<font face=\"Segoe UI\" size=\"3\">"+ avgWeight +"</font>"+
			    		"</td>"+
					"</tr>"+
				"</table>"+
			"</body>"+
			"</html>";
		return s20;
		// @formatter:on
		//@)
	}

	/**
	 * Reads the owner's current theme and recolors the Swing components only. The HTML already set
	 * in the labels keeps its old colors until refresh runs again.
	 */
	public final void applyTheme()
	{
		colors = owner.themeSettings;
		Color backgroundColor = colors.panelBackground;
		Color textFieldBackgroundColor = colors.textFieldBackground;
		Color fontColor = colors.labelForeground;
		setBackground(backgroundColor);
        headerPanel.setBackground(backgroundColor);
        buttonPanel.setBackground(backgroundColor);
        closeButton.setBackground(backgroundColor);
        summaryLabel.setBackground(backgroundColor);
        tabs.setBackground(backgroundColor);
        tabs.setForeground(fontColor);
        summaryLabel.setForeground(fontColor);
        weekScroll.setBackground(backgroundColor);
        weekLabel.setBackground(textFieldBackgroundColor);
        monthScroll.setBackground(backgroundColor);
        monthLabel.setBackground(textFieldBackgroundColor);
        allScroll.setBackground(backgroundColor);
        allLabel.setBackground(textFieldBackgroundColor);
	}
	
	/**
	 * Rebuilds all three tabs in turn, and each one runs a separate stats collection over its own
	 * date span.
	 */
	public final void refresh()
	{
		updateWeekLabel();
		updateMonthLabel();
		updateAllLabel();
	}
}
