/*
 * Shows a small nutrition summary with rounded percentage labels, a grams or calories choice and
 * previous and next buttons. It draws either a pie chart of average protein, carbs and fat for the
 * selected day or a 7, 14 or 30 day window, or an area chart of one nutrient's daily totals over
 * the last 30 days. The constructor builds and lays out the widgets, recolors them from the
 * application's theme and restores the period index and units choice from settings, but draws no
 * chart. setTotals stores the selected day's totals and calls refresh, which saves the period
 * index back to settings and branches on the text of the current period label. Both chart paths
 * get a start date from shiftToPeriodStart, read earlier days from the meal log up to but not
 * including the selected date, and take the selected day's numbers from the stored totals.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

//! Pie chart of nutrition proportions with selected period and units.

public final class NutritionSummaryPanel extends JPanel
{
   // energy content of foods
   
   private final double kcalPerGramProtein = 4.0;
   
   /**
    * These factors are used in refresh when Calories is selected, with 4 for protein, 4 for carbs
    * and 9 for fat. Gram sums are multiplied before averaging, so 20 g of fat becomes 180 and 20 g
    * of carbs becomes 80.
    */
   private final double kcalPerGramCarbs = 4.0;
   
   private final double kcalPerGramFat = 9.0;
   
   // periods to display
   
   String[] periodLabels =
      {"Today (Summary)", "Total Protein", "Total Carbs", "Total Fat",
       "7 Day Avg", "14 Day Avg", "30 Day Avg"};
   
   // number of days in the longest period
   
   private final int lastDays = 30;
   
   // application objects and helpers
   
   private MainWindow  appContext   = null;
   /**
    * Source of the earlier days' values: refresh and showTotalChart read each day's Nutrition
    * totals from its meal log.
    */
   private DataStore   database     = null;
   /**
    * Holds the persisted options: the constructor reads the period index and units flag from it,
    * and refresh writes the period index back.
    */
   AppSettings         settings     = null;
   /**
    * Supplies the date arithmetic for the period windows, and today's date when the application
    * has no journal panel to give a selected date.
    */
   private CalendarHelper      dateUtils    = null;
   /**
    * Turns stored text into doubles; every total and log value passes through it before it is
    * compared with zero.
    */
   private NumberFormats       numberParser = null;
   /**
    * Taken from the application's theme in the constructor; its colors tie each swatch to the line
    * color of the matching Total chart.
    */
   private ThemeColors colorScheme  = null;
   
   // currently selected period
   
   int periodIndex = 0;
   
   // current nutrition totals
   
   private EntryRecord totals = null;
   
   // components
   
   private JButton           nextButton;
   private JButton           previousButton;
   JLabel                    periodLabel;
   private JPanel            chartPanel;
   private JPanel            percentRow;
   private JPanel            proteinRow;
   private JLabel            proteinLabel;
   private JLabel            proteinPercentLabel;
   private JPanel            carbsRow;
   private JLabel            carbsLabel;
   private JLabel            carbsPercentLabel;
   private JPanel            fatRow;
   private JLabel            fatLabel;
   private JLabel            fatPercentLabel;
   private JRadioButton      gramsButton;
   private ButtonGroup       unitGroup;
   private JPanel            unitPanel;
   private JRadioButton      caloriesButton;
   private JPanel            navPanel;
   private JPanel            fatSwatch;
   private JPanel            proteinSwatch;
   private JPanel            carbsSwatch;
   
   /**
    * Builds every widget first, then stacks the chart, percent rows, units row and navigation row,
    * then applies theme colors and restores the saved options. No chart is drawn here; the chart
    * area stays empty until refresh runs, for example through setTotals.
    */
   public NutritionSummaryPanel(MainWindow appContext,
      DataStore database, AppSettings settings)
   {
      this.appContext =
         appContext;
      
      this.database =
         database;
      
      this.settings =
         settings;
      
      dateUtils =
         new CalendarHelper();
      
      numberParser =
         new NumberFormats();
      
      // Alias for this, used for every access below; it is set to this again before the theme and
      // settings blocks, which changes nothing.
      NutritionSummaryPanel mainPanel =
         this;
      
      unitGroup =
         new ButtonGroup();
      
      chartPanel =
         new JPanel();
      
      percentRow =
         new JPanel();
      
      proteinRow =
         new JPanel();
      
      proteinSwatch =
         new JPanel();
      
      proteinLabel =
         new JLabel();
      
      proteinPercentLabel =
         new JLabel();
      
      carbsRow =
         new JPanel();
      
      carbsSwatch =
         new JPanel();
      
      carbsLabel =
         new JLabel();
      
      carbsPercentLabel =
         new JLabel();
      
      fatRow =
         new JPanel();
      
      fatSwatch =
         new JPanel();
      
      fatLabel =
         new JLabel();
      
      fatPercentLabel =
         new JLabel();
      
      unitPanel =
         new JPanel();
      
      gramsButton =
         new JRadioButton();
      
      caloriesButton =
         new JRadioButton();
      
      navPanel =
         new JPanel();
      
      previousButton =
         new JButton();
      
      nextButton =
         new JButton();
      
      periodLabel =
         new JLabel();
      
      // customize the panel
      
      mainPanel.setBackground(new Color(0x8fbae4));
      // The hardcoded background colors set here and on each child are all replaced by the theme
      // block at the end of the constructor; the sizes, layouts and foreground colors stay.
      mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      mainPanel.setMinimumSize(new Dimension(105, 100));
      mainPanel.setPreferredSize(new Dimension(105, 100));
      // A Y-axis BoxLayout stacks the children in the order they are added: chart, percent rows,
      // units row, navigation row.
      mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
      
      // customize the chart panel
      
      chartPanel.setBackground(new Color(0x8fbae4));
      chartPanel.setToolTipText("Compares nutrients from the total boxes below.");
      // The chart area may grow only to 130 by 125, while the rows below can stretch in width.
      chartPanel.setMaximumSize(new Dimension(130, 125));
      chartPanel.setMinimumSize(new Dimension(100, 95));
      chartPanel.setPreferredSize(new Dimension(100, 95));
      chartPanel.setLayout(new BorderLayout());
      mainPanel.add(chartPanel);
      
      // create the percent row
      
      percentRow.setBackground(new Color(0x8fbae4));
      // 32767 is the largest short value, used here as a practically unbounded width so BoxLayout
      // can stretch the row across the panel. The height stays fixed at 45, which is room for
      // three 15-pixel rows.
      percentRow.setMaximumSize(new Dimension(32767, 45));
      percentRow.setMinimumSize(new Dimension(50, 45));
      percentRow.setPreferredSize(new Dimension(50, 45));
      percentRow.setLayout(new BoxLayout(percentRow, BoxLayout.Y_AXIS));
      
      // create the protein percent row
      
      proteinRow.setBackground(new Color(0x8fbae4));
      proteinRow.setMaximumSize(new Dimension(32767, 15));
      proteinRow.setMinimumSize(new Dimension(119, 15));
      proteinRow.setPreferredSize(new Dimension(119, 15));
      // A left-aligned flow with a 10-pixel gap puts the swatch, name and percentage side by side;
      // the carbs and fat rows repeat this layout.
      proteinRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));

      // create the color swatch for protein
      
      proteinSwatch.setBackground(new Color(0x66ccff));
      proteinSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
      proteinSwatch.setToolTipText("Percentage of protein from the total box below.");
      proteinSwatch.setMaximumSize(new Dimension(12, 12));
      proteinRow.add(proteinSwatch);
      
      // create the protein text label
      
      proteinLabel.setBackground(new Color(0xc6e2ff));
      proteinLabel.setForeground(new Color(0x333333));
      proteinLabel.setHorizontalAlignment(SwingConstants.LEFT);
      proteinLabel.setText("Protein");
      proteinLabel.setToolTipText("Percentage of protein from the total box below.");
      proteinLabel.setMaximumSize(new Dimension(40, 16));
      proteinLabel.setMinimumSize(new Dimension(40, 16));
      proteinLabel.setPreferredSize(new Dimension(40, 16));
      proteinRow.add(proteinLabel);
      
      // create the protein percentage label
      
      proteinPercentLabel.setBackground(new Color(0xc6e2ff));
      proteinPercentLabel.setForeground(new Color(0x333333));
      proteinPercentLabel.setHorizontalAlignment(SwingConstants.LEFT);
      // Placeholder until updatePercentLabels runs, which replaces it with a rounded percentage or
      // an empty string.
      proteinPercentLabel.setText("0%");
      proteinPercentLabel.setToolTipText("Percentage of protein from the total box below.");
      proteinPercentLabel.setMaximumSize(new Dimension(40, 16));
      proteinPercentLabel.setMinimumSize(new Dimension(40, 16));
      proteinPercentLabel.setPreferredSize(new Dimension(40, 16));
      proteinRow.add(proteinPercentLabel);
      
      // Rows are added protein, carbs, fat, the same order as the values that refresh passes to
      // the pie chart and the percentage labels.
      percentRow.add(proteinRow);
      
      // create the carbs percent row
      
      carbsRow.setBackground(new Color(0x8fbae4));
      carbsRow.setMaximumSize(new Dimension(32767, 15));
      carbsRow.setMinimumSize(new Dimension(119, 15));
      carbsRow.setPreferredSize(new Dimension(119, 15));
      carbsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
      
      // create the color swatch for carbs
      
      carbsSwatch.setBackground(new Color(0x9999cc));
      carbsSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
      carbsSwatch.setToolTipText("<html><body>Percentage of carbohydrates from the total box below<br>\n" +
                     "(carbohydrates include sugar and fiber).</body></html>");
      carbsSwatch.setMaximumSize(new Dimension(12, 12));
      carbsRow.add(carbsSwatch);
      
      // create the carbs text label
      
      carbsLabel.setBackground(new Color(0xc6e2ff));
      carbsLabel.setForeground(new Color(0x333333));
      carbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
      carbsLabel.setText("Carbs.");
      carbsLabel.setToolTipText("<html><body>Percentage of carbohydrates from the total box below<br>\n" +
                     "(carbohydrates include sugar and fiber).</body></html>");
      carbsLabel.setMaximumSize(new Dimension(40, 16));
      carbsLabel.setMinimumSize(new Dimension(40, 16));
      carbsLabel.setPreferredSize(new Dimension(40, 16));
      carbsRow.add(carbsLabel);
      
      // create the carbs percentage label
      
      carbsPercentLabel.setBackground(new Color(0xc6e2ff));
      carbsPercentLabel.setForeground(new Color(0x333333));
      carbsPercentLabel.setHorizontalAlignment(SwingConstants.LEFT);
      carbsPercentLabel.setText("0%");
      carbsPercentLabel.setToolTipText("<html><body>Percentage of carbohydrates from the total box below<br>\n" +
                     "(carbohydrates include sugar and fiber).</body></html>");
      carbsPercentLabel.setMaximumSize(new Dimension(40, 16));
      carbsPercentLabel.setMinimumSize(new Dimension(40, 16));
      carbsPercentLabel.setPreferredSize(new Dimension(40, 16));
      carbsRow.add(carbsPercentLabel);
      percentRow.add(carbsRow);
      
      // create the fat percent row
      
      fatRow.setBackground(new Color(0x8fbae4));
      fatRow.setMaximumSize(new Dimension(32767, 15));
      fatRow.setMinimumSize(new Dimension(119, 15));
      fatRow.setPreferredSize(new Dimension(119, 15));
      fatRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
      
      // create the color swatch for fat
      
      fatSwatch.setBackground(new Color(0xffcc00));
      fatSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
      fatSwatch.setToolTipText("Percentage of fat from the total box below.");
      fatSwatch.setMaximumSize(new Dimension(12, 12));
      fatRow.add(fatSwatch);
      
      // create the fat text label
      
      fatLabel.setBackground(new Color(0xc6e2ff));
      fatLabel.setForeground(new Color(0x333333));
      fatLabel.setHorizontalAlignment(SwingConstants.LEFT);
      fatLabel.setText("Fat");
      fatLabel.setToolTipText("Percentage of fat from the total box below.");
      fatLabel.setMaximumSize(new Dimension(40, 16));
      fatLabel.setMinimumSize(new Dimension(40, 16));
      fatLabel.setPreferredSize(new Dimension(40, 16));
      fatRow.add(fatLabel);
      
      // create the fat percentage label
      
      fatPercentLabel.setBackground(new Color(0xc6e2ff));
      fatPercentLabel.setForeground(new Color(0x333333));
      fatPercentLabel.setHorizontalAlignment(SwingConstants.LEFT);
      fatPercentLabel.setText("0%");
      fatPercentLabel.setToolTipText("Percentage of fat from the total box below.");
      fatPercentLabel.setMaximumSize(new Dimension(40, 16));
      fatPercentLabel.setMinimumSize(new Dimension(40, 16));
      fatPercentLabel.setPreferredSize(new Dimension(40, 16));
      fatRow.add(fatPercentLabel);
      
      percentRow.add(fatRow);
      mainPanel.add(percentRow);
      
      // customize the data display units panel
      
      unitPanel.setBackground(new Color(0x8fbae4));
      unitPanel.setMaximumSize(new Dimension(32767, 30));
      unitPanel.setMinimumSize(new Dimension(32767, 30));
      unitPanel.setPreferredSize(new Dimension(32767, 30));
      unitPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 5));
      
      // create the grams button
      
      gramsButton.setBackground(new Color(0x8fbae4));
      // Joining the group makes Grams and Calories mutually exclusive, so refresh decides the
      // units by checking caloriesButton alone.
      unitGroup.add(gramsButton);
      gramsButton.setForeground(new Color(0x333333));
      gramsButton.setText("Grams");
      gramsButton.setMaximumSize(new Dimension(67, 18));
      gramsButton.setMinimumSize(new Dimension(67, 18));
      gramsButton.setPreferredSize(new Dimension(67, 18));
      gramsButton.addActionListener(new GramsSelectListener(mainPanel));
      unitPanel.add(gramsButton);
      
      // create the calories button
      
      caloriesButton.setBackground(new Color(0x8fbae4));
      unitGroup.add(caloriesButton);
      caloriesButton.setForeground(new Color(0x333333));
      caloriesButton.setText("Calories");
      caloriesButton.setMaximumSize(new Dimension(75, 18));
      caloriesButton.setMinimumSize(new Dimension(75, 18));
      caloriesButton.setPreferredSize(new Dimension(75, 18));
      caloriesButton.addActionListener(new CaloriesSelectListener(mainPanel));
      unitPanel.add(caloriesButton);
      
      // add the data display units panel
      
      mainPanel.add(unitPanel);
      
      // customize the chart period navigation panel
      
      navPanel.setBackground(new Color(0x8fbae4));
      navPanel.setMaximumSize(new Dimension(32767, 30));
      navPanel.setMinimumSize(new Dimension(32767, 30));
      navPanel.setPreferredSize(new Dimension(32767, 30));
      navPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      
      // create the previous period navigation button
      
      previousButton.setIcon(new FramedPlayIcon(18, 18, -2, -1));
      previousButton.setToolTipText("Displays previous chart above.");
      previousButton.setBorderPainted(false);
      previousButton.setContentAreaFilled(false);
      previousButton.setFocusPainted(false);
      previousButton.setFocusable(false);
      previousButton.setHorizontalTextPosition(SwingConstants.CENTER);
      previousButton.setIconTextGap(0);
      previousButton.setMargin(new Insets(0, 0, 0, 0));
      previousButton.setMaximumSize(new Dimension(22, 28));
      previousButton.setMinimumSize(new Dimension(22, 28));
      previousButton.setPreferredSize(new Dimension(22, 28));
      previousButton.setPressedIcon(new RoundedPlayIcon(18, 18, -2, -1));
      previousButton.setRolloverIcon(new RoundedPlayIcon(18, 18, -2, -1));
      previousButton.addActionListener(new PreviousPeriodListener(mainPanel));
      navPanel.add(previousButton);
      
      // create the next period navigation button
      
      nextButton.setIcon(new DocumentIcon(18, 18, -2, -1));
      nextButton.setToolTipText("Displays next chart above.");
      nextButton.setBorderPainted(false);
      nextButton.setContentAreaFilled(false);
      nextButton.setFocusPainted(false);
      nextButton.setFocusable(false);
      nextButton.setHorizontalTextPosition(SwingConstants.CENTER);
      nextButton.setIconTextGap(0);
      nextButton.setMargin(new Insets(0, 0, 0, 0));
      nextButton.setMaximumSize(new Dimension(22, 28));
      nextButton.setMinimumSize(new Dimension(22, 28));
      nextButton.setPreferredSize(new Dimension(22, 28));
      nextButton.setPressedIcon(new PlayButtonIcon(18, 18, -2, -1));
      nextButton.setRolloverIcon(new PlayButtonIcon(18, 18, -2, -1));
      nextButton.addActionListener(new NextPeriodListener(mainPanel));
      navPanel.add(nextButton);
      
      // create the period label
      
      periodLabel.setHorizontalAlignment(SwingConstants.LEFT);
      // Placeholder text; the constructor later replaces it with the label for the saved period
      // index.
      periodLabel.setText("Today (Summary)");
      periodLabel.setMaximumSize(new Dimension(110, 28));
      periodLabel.setMinimumSize(new Dimension(110, 28));
      periodLabel.setPreferredSize(new Dimension(110, 28));
      navPanel.add(periodLabel);
      
      // add the chart period navigation panel
      
      mainPanel.add(navPanel);
      
      // Runs only after the swatches exist. It replaces their gray borders with the look-and-feel
      // border color when one is defined.
      updateBorders();
      
      // customize the panel using the current theme
      
      mainPanel =
         this;
      
      // The theme is read through the application object, so appContext must already carry its
      // themeSettings when this panel is built, or the color reads below throw.
      colorScheme =
         mainPanel.appContext.themeSettings;
      
      Color panelBackground =
         mainPanel.colorScheme.panelBackground;
         
      Color buttonBackground =
         mainPanel.colorScheme.buttonBackground;
         
      Color textFieldBackground =
         mainPanel.colorScheme.textFieldBackground;
         
      Color highlightColor =
         mainPanel.colorScheme.highlightColor;
         
      Color focusColor =
         mainPanel.colorScheme.focusColor;
         
      Color rolloverColor =
         mainPanel.colorScheme.rolloverColor;
         
      // Containers and radio buttons get the text field color, labels get the panel color, and the
      // navigation buttons get the button color.
      mainPanel.setBackground(textFieldBackground);
      mainPanel.chartPanel.setBackground(textFieldBackground);
      mainPanel.percentRow.setBackground(panelBackground);
      mainPanel.proteinRow.setBackground(textFieldBackground);      
      // The protein, carbs and fat swatches get rolloverColor, focusColor and highlightColor.
      // refresh passes these same colors as the line colors of the matching Total charts, which
      // keeps the legend and the charts in step.
      mainPanel.proteinSwatch.setBackground(rolloverColor);
      mainPanel.proteinLabel.setBackground(panelBackground);
      mainPanel.carbsRow.setBackground(textFieldBackground);
      mainPanel.carbsSwatch.setBackground(focusColor);
      mainPanel.carbsLabel.setBackground(panelBackground);
      mainPanel.fatRow.setBackground(textFieldBackground);
      mainPanel.fatSwatch.setBackground(highlightColor);
      mainPanel.fatLabel.setBackground(panelBackground);
      mainPanel.navPanel.setBackground(textFieldBackground);
      mainPanel.proteinPercentLabel.setBackground(panelBackground);
      mainPanel.carbsPercentLabel.setBackground(panelBackground);
      mainPanel.fatPercentLabel.setBackground(panelBackground);
      mainPanel.periodLabel.setBackground(panelBackground);
      mainPanel.previousButton.setBackground(buttonBackground);
      mainPanel.nextButton.setBackground(buttonBackground);
      mainPanel.unitPanel.setBackground(textFieldBackground);
      mainPanel.gramsButton.setBackground(textFieldBackground);
      mainPanel.caloriesButton.setBackground(textFieldBackground);
      
      // set the period option based on program settings
      
      mainPanel =
         this;
      
      // The saved index is used directly to pick from periodLabels, so it must lie between 0 and
      // 6. refresh also branches on the label it picks.
      mainPanel.periodIndex =
         mainPanel.settings.settings.periodIndex;
      
      // Only a units flag of exactly "Y" selects Grams below; any other value selects Calories.
      mainPanel.periodLabel.setText(
         mainPanel.periodLabels[mainPanel.periodIndex]);
      
      // set the units option based on program settings
      
      if (mainPanel.settings.settings.gramsSelected.equals("Y"))
      
         mainPanel.gramsButton.setSelected(true);
   
      else mainPanel.caloriesButton.setSelected(true);
   }
   
   //! Returns the date to start fetching from based on the period (today, 7-day, etc).
   
   private CalendarDate shiftToPeriodStart(CalendarDate startDate)
   {
      // Keys off the label text rather than the index. Today keeps the selected date, and the 7
      // and 14 day windows step back 6 and 13 days. Every other label, meaning 30 Day Avg and all
      // three Total charts, steps back lastDays - 1 = 29. The selected day is supplied from
      // totals, so a 7 Day Avg covers 6 logged days plus the selected day.
      if (!periodLabels[periodIndex].equals("Today (Summary)"))
      {
         if (periodLabels[periodIndex].equals("7 Day Avg"))
            
            startDate =
               dateUtils.subtractDays(startDate, 6);
            
         else if (periodLabels[periodIndex].equals("14 Day Avg"))
            
            startDate =
               dateUtils.subtractDays(startDate, 13);
                  
         else startDate =
            dateUtils.subtractDays(startDate, lastDays - 1);
      }
      
      // Callers use the result as the inclusive first date of their loops.
      return startDate;
   }
   
   //! Updates the chart with values for the current period and units.
   
   final void refresh()
   {
      // save the period option in program settings
      
      settings.settings.periodIndex = periodIndex;
      
      // check for summary or average periods
               
      if (periodLabels[periodIndex].equals("Today (Summary)") ||
          periodLabels[periodIndex].indexOf("Avg") >= 0)
      {
         // Summary and average periods sum each nutrient over the window, counting only days whose
         // value is above zero, then divide to get per-day averages for the pie chart. A null
         // totals record is first replaced by an empty one.
         NutritionSummaryPanel mainPanel =
            this;
   
         // check for valid object
         
         if (mainPanel.totals == null)
         
            mainPanel.totals =
               new EntryRecord();
         
         // set the default average protein, carbs, and fat totals
         
         double totalProtein =
            mainPanel.numberParser.parseDouble(mainPanel.totals.protein);
   
         double totalCarbs =
            mainPanel.numberParser.parseDouble(mainPanel.totals.carbs);
   
         double totalFat =
            mainPanel.numberParser.parseDouble(mainPanel.totals.fat);
   
         // keep a count of protein, carbs, and fat entries
         
         int countProtein = 0;
         int countCarbs   = 0;
         int countFat     = 0;
   
         // The selected day's totals count as a day only when positive, so an empty day does not
         // lower the average.
         if (totalProtein > 0.0)
            
            countProtein++;
   
         if (totalCarbs > 0.0)
            
            countCarbs++;
   
         if (totalFat > 0.0)
            
            countFat++;
   
         // get the selected date
         
         CalendarDate selectedDate =
            (mainPanel.appContext.journalPanel == null ?
             mainPanel.dateUtils.currentDate() :
             mainPanel.appContext.journalPanel.selectedDate);
   
         // get the start date
         
         CalendarDate startDate =
            mainPanel.shiftToPeriodStart(selectedDate);
   
         // get the stop date
         
         String stopDate =
            selectedDate.format();
   
         // accumulate the totals
         
         for (CalendarDate date =
              new CalendarDate(startDate); date.format().compareTo(stopDate) < 0;
              date = mainPanel.dateUtils.addDays(date, 1))
         {
            // The loop runs from the start date while the formatted date compares below the
            // selected date's, so the selected date is never read from the log. For Today the
            // start is the selected date itself, so only totals are used.
            String[] log;
            
            // A day with no Total Protein entry returns null and is skipped; otherwise only the
            // first value is used. The carbs and fat lookups below work the same way.
            if ((log = mainPanel.database.mealLog.getFieldValues(
                 date, "Nutrition", "Total Protein", null)) != null)
            {
               double num;
               
               // Zero or negative values are left out of both the sum and the count. For example,
               // a protein total of 50 and logged days of 40 and 0 give 90 over 2 days, an average
               // of 45 rather than 30.
               if ((num = mainPanel.numberParser.parseDouble(log[0])) > 0)
               {
                  totalProtein +=
                     num;
                  
                  countProtein++;
               }
            }
         
            if ((log = mainPanel.database.mealLog.getFieldValues(
                 date, "Nutrition", "Total Carbs", null)) != null)
            {
               double num;
               
               if ((num = mainPanel.numberParser.parseDouble(log[0])) > 0)
               {
                  totalCarbs += 
                     num;
                  
                  countCarbs++;
               }
            }
         
            if ((log = mainPanel.database.mealLog.getFieldValues(
                 date, "Nutrition", "Total Fat", null)) != null)
            {
               double num;
               
               if ((num = mainPanel.numberParser.parseDouble(log[0])) > 0)
               {
                  totalFat +=
                     num;
                  
                  countFat++;
               }
            }
         }
   
         // check for calories option
         
         if (mainPanel.caloriesButton.isSelected())
         {
            // Conversion is applied to the sums before dividing; because it is a plain factor, the
            // averages equal those of converting each day.
            totalProtein *= kcalPerGramProtein;
            totalCarbs   *= kcalPerGramCarbs;
            totalFat     *= kcalPerGramFat;
         }
   
         // get protein, carbs, and fat averages
         
         double[] values =
            new double[] {0.0, 0.0, 0.0};
         
         // A nutrient with no positive day keeps 0 instead of dividing by zero.
         if (countProtein > 0)
            
            values[0] =
               totalProtein / countProtein;
         
         if (countCarbs > 0)
         
            values[1] =
               totalCarbs / countCarbs;
   
         if (countFat > 0)
            
            values[2] =
               totalFat / countFat;
   
         // show the new chart
         
         mainPanel.chartPanel.removeAll();
         
         // The old chart component was removed just above; a fresh pie chart is built from the
         // three averages in protein, carbs, fat order.
         ChartPanel chartPanel = 
            new ChartPanel(mainPanel.appContext, "Pie", "", values,
                           false, "Nutrition", null);
         
         mainPanel.chartPanel.add(chartPanel);
         
         // After the child is swapped, validate lays out the container again; the percentage
         // labels are then set from the same averages.
         mainPanel.chartPanel.validate();
         
         // update the percentage labels
         
         mainPanel.updatePercentLabels(values[0], values[1], values[2]);
      }
   
      // show results for the period from the last 30 days
      
      else if (periodLabels[periodIndex].equals("Total Protein"))
      
         showTotalChart("Total Protein", colorScheme.rolloverColor);
      
      else if (periodLabels[periodIndex].equals("Total Carbs"))
      
         showTotalChart("Total Carbs", colorScheme.focusColor);
   
      else if (periodLabels[periodIndex].equals("Total Fat"))
      
         showTotalChart("Total Fat", colorScheme.highlightColor);
   }
   
   //! Shows last 30 days for the protein, carbs, or fat.
   
   private void showTotalChart(String title, Color lineColor)
   {
      // check for totals object
      
      if (totals == null)
      
         totals =
            new EntryRecord();
         
      // get the selected date
      
      CalendarDate selectedDate =
         (appContext.journalPanel == null ?
          dateUtils.currentDate() :
          appContext.journalPanel.selectedDate);
   
      // get the start date
      
      CalendarDate startDate =
         shiftToPeriodStart(selectedDate);
   
      // create a list for the last 30 days
      
      Vector<String> list =
         new Vector<String>(lastDays);
   
      // get the stop date
      
      String stopDate =
         selectedDate.format();
   
      // accumulate the totals
      
      for (CalendarDate date =
           new CalendarDate(startDate); date.format().compareTo(stopDate) < 0;
           date = dateUtils.addDays(date, 1))
      {
         // Collects the positive logged values of the named field from the 29 days before the
         // selected date, then adds the selected day's own total if it is positive. A null totals
         // record is replaced by an empty one first.
         String[] log;
         
         if ((log = database.mealLog.getFieldValues(
              date, "Nutrition", title, null)) != null)
         {
            // Days with no entry or a zero value are dropped rather than plotted as zero. The
            // chart therefore holds one point per day with data and can have fewer than 30 points.
            if (numberParser.parseDouble(log[0]) > 0)
            
               list.add(log[0]);
         }
      }
   
      // get the current total
      
      String today;
      
      // The title picks which field of totals stands for the selected day; any title other than
      // protein or carbs falls through to fat.
      if (title.equals("Total Protein"))
         
         today =
            totals.protein;
      
      else if (title.equals("Total Carbs"))
         
         today =
            totals.carbs;
      
      else today =
         totals.fat;
      
      // Added last, so the selected day is the final point after the logged days in date order.
      if (numberParser.parseDouble(today) > 0)
      
         list.add(today);
   
      // convert to double array
      
      double[] values =
         toDoubleArray(list);
   
      // show the new chart
      
      chartPanel.removeAll();
      
      // An area chart with the line color chosen by refresh; the value array is empty when no day
      // in the window has data.
      ChartPanel chartPanel = 
         new ChartPanel(appContext, "Area", "",
                        values, true, "Last 30 Days", lineColor);
      
      this.chartPanel.add(chartPanel);
      
      // After the new chart is laid out, the call below passes zeros, so the sum check blanks all
      // three percentage labels for Total charts.
      this.chartPanel.validate();
      
      // update the percentage labels
      
      updatePercentLabels(0.0, 0.0, 0.0);
   }
   
   //! Converts a numeric Vector to a numeric double array.
   
   private double[] toDoubleArray(Vector<String> list)
   {
      // One slot per collected value, filled in list order.
      double[] array =
         new double[list.size()];
      
      int i = 0;
         
      // The index moves with the enumeration, so array[i] holds the i-th element; each string is
      // parsed again because the list stores text.
      for (Enumeration<String> e = list.elements(); e.hasMoreElements(); ++i)
         
         array[i] =
            numberParser.parseDouble(e.nextElement());
      
      return array;
   }
   
   //! Updates each nutrition percentage label under the chart.
   
   private void updatePercentLabels(double protein, double carbs, double fat)
   {
      // get total
      
      double sum =
         protein + carbs + fat;
   
      // check value
      
      if (sum > 0.0)
      {
         // Each share is rounded on its own, so the labels need not add to 100. Three equal values
         // give 33% each, 99 in all, while 1, 1 and 2 give 25, 25 and 50.
         protein =
            Math.rint((protein / sum) * 100.0);
   
         carbs =
            Math.rint((carbs / sum) * 100.0);
   
         fat =
            Math.rint((fat / sum) * 100.0);
   
         // The cast only drops the fraction part, because rint already gave a whole number, from 0
         // to 100 for the non-negative values passed in here.
         proteinPercentLabel.setText(String.valueOf((int)protein) + "%");
         carbsPercentLabel.setText(String.valueOf((int)carbs) + "%");
         fatPercentLabel.setText(String.valueOf((int)fat) + "%");
      }
   
      else
      {
         // A zero sum, whether from no data or from a Total chart, blanks the labels instead of
         // showing 0%.
         proteinPercentLabel.setText("");
         carbsPercentLabel.setText("");
         fatPercentLabel.setText("");
      }
   }
      
   // update the nutritional summary for new totals
   
   public final void setTotals(EntryRecord totals)
   {
      // Accepts null; refresh then substitutes an empty record.
      this.totals =
         totals;
      
      // Redraws at once, so callers need not call refresh after passing new totals.
      refresh();
   }
   
   /**
    * JPanel's constructor calls updateUI before this class's fields are assigned, so the swatch
    * check below skips updateBorders during construction. On later look-and-feel changes, it
    * resets the swatch borders.
    */
   @Override
   public final void updateUI()
   {
      super.updateUI();
      
      // update border color
      
      if (proteinSwatch != null)
         
         updateBorders();
   }
   
   /**
    * Reads the look-and-feel key Component.borderColor; when the look and feel defines none, the
    * swatches keep their current borders, gray from the constructor.
    */
   private void updateBorders()
   {
      Color color =
         UIManager.getColor("Component.borderColor");
      
      if (color != null)
      {
         proteinSwatch.setBorder(BorderFactory.createLineBorder(color));
         carbsSwatch.setBorder(BorderFactory.createLineBorder(color));
         fatSwatch.setBorder(BorderFactory.createLineBorder(color));
      }
   }
}
