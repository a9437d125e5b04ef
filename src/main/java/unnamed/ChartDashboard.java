/*
 * Gathers the values of one field in one category from the DataStore's mealLog for each day in a
 * fixed 30-day window. It turns them into positive numbers and shows them as up to four chart
 * views in a grid. The constructor builds the code table and panels, then calls addChart. addChart
 * reserves a free chart name, buildChart loads the data through computeValues and stores a
 * WorkoutScrollPanel and a ChartDefinition under that name, and showChart redraws the grid.
 * chartViews, chartConfigs and chartCount are the shared state; setField and reset clear them and
 * start again with one chart.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
    <b>ChartDashboard</b> provides a dashboard component for displaying
    up to four charts on a single view.
 */
public final class ChartDashboard extends JPanel
{
    private ButtonGroup chartGroup;
    private JPanel chartPanel;

    /**
     * Upper bound on chartCount checked in addChart, and the initial capacity of both chart
     * hashtables.
     */
    private final int maxCharts = 4;
    /**
     * Initial capacity of the value and date vectors built for each chart; they grow past it when
     * a range yields more entries.
     */
    private final int vectorCapacity = 90;

    private String[] workoutFields = {
            "Start Time", "Total Time", "Workout Rating", "Difficulty", "Total Calories", "Total Water", "Temperature"
    };

    private String[] cardioFields = {
            "Start Time", "Total Time", "Distance", "Laps/Steps", "Pace", "Average Speed", "Maximum Speed",
            "Average Heart Rate", "Maximum Heart Rate", "Incline", "Cadence", "Total Calories", "Total Water",
            "Weather", "Wind Speed", "Temperature", "Workout Rating", "Difficulty", "Competition"
    };

    String[] nutritionFields = {
        "Total Calories", "Total Calories (Net)", "Total Calories (Burned)", "Total Protein", "Total Carbs", "Total Fat", "Total Sugar", "Total Sodium", "Total Cholesterol", "Total Fiber", "Total Points", "Total Water"
    };

    String[] bodyFields = {
            "Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate", "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm", "Upper Right Arm", "Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh", "Left Calf", "Right Calf", "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary", "Skinfold - Subscapular", "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep"
    };

    String[] vitalFields = {
            "Sleep", "Systolic BP", "Diastolic BP", "Pulse Rate", "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol", "Triglycerides","Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar", "BS Med Breakfast", "BS Med Lunch", "BS Med Dinner", "BS Med Additional", "Injuries"
    };

    private String[] weatherFields = {
            "Weather"
    };

    /**
     * Fixed slot names. addChart takes the first name not yet a key in chartViews, and showChart
     * lays charts out in this order.
     */
    private String chartNames[] = {
        "Chart I", "Chart II", "Chart III", "Chart IV"
    };

    private String timeRange = "Last 30 Days";
    private String chartType = "Bar";
    private String category = "Cardiovascular";
    String field = "Distance";
    private String selectedChart = "Chart I";
    /**
     * Kept as text and parsed with unitConverter in buildChart; it is also stored unchanged in
     * each ChartDefinition.
     */
    private String interval = "3";

    private MainWindow mainFrame = null;
    private DataStore database = null;
    /**
     * Maps entry codes of one or more letters to numeric strings so coded fields can be charted;
     * filled in the constructor and read by computeValues.
     */
    private Hashtable codeValues = null;
    /**
     * Chart name to its WorkoutScrollPanel; between addChart and buildChart a name briefly maps to
     * an empty string that only reserves the slot.
     */
    private Hashtable chartViews = null;
    /**
     * Chart name to the ChartDefinition built alongside its view, kept under the same keys as
     * chartViews.
     */
    private Hashtable chartConfigs = null;
    private CalendarHelper dateUtil = null;
    private NumberFormats unitConverter = null;

    /**
     * Number of chart slots in use, from 0 to maxCharts; updateLayout derives the grid shape from
     * it.
     */
    private int chartCount = 0;

    private boolean gridHidden = false;
    private boolean goalLineHidden = false;

    /**
     * buildChart does nothing while this is false, so the constructor sets it only after the
     * hashtables and helpers exist.
     */
    private boolean initialized = false;

    private FoodFilter chartOptions = null;
    /**
     * Its cards vector is rebuilt by showChart with the definitions of the charts currently shown.
     */
    private MealCardCollection chartSet = null;

    /**
     * Creates a new <b>ChartDashboard</b> component.
     * @param mainFrame A reference to the parent <b>MainWindow</b>.
     * @param database A reference to the <b>DataStore</b> to be read.
     * @param category The type of data to be displayed.
     * @param field The field to be charted.
     * @param selectedChart The currently selected chart.
     */
    public ChartDashboard(MainWindow mainFrame, DataStore database, String category, String field, String selectedChart)
    {

        // ---[ initialize fields ]--------------------------------------------------

        this.mainFrame = mainFrame;
        this.database = database;
        this.category = category;
        this.field = field;
        this.selectedChart = selectedChart;

        this.dateUtil = new CalendarHelper();
        this.unitConverter = new NumberFormats();
        this.chartSet = new MealCardCollection();

        // maps coded entry values to numeric chart values
        codeValues = new Hashtable();
        // Each group of codes maps to its own 1-based scale; computeValues parses a code's value
        // as if the entry had held that number.
        codeValues.put("E", "1");
        codeValues.put("M", "2");
        codeValues.put("H", "3");

        codeValues.put("P", "1");
        codeValues.put("G", "2");
        codeValues.put("V", "3");

        codeValues.put("N", "1");
        codeValues.put("Y", "2");

        // In this group the numbers run downward, so "S" gives 5 and "SN" gives 1.
        codeValues.put("S", "5");
        codeValues.put("PS", "4");
        codeValues.put("C", "3");
        codeValues.put("R", "2");
        codeValues.put("SN", "1");

        codeValues.put("WCA", "1");
        codeValues.put("WLA", "2");
        codeValues.put("WLB", "3");
        codeValues.put("WGB", "4");
        codeValues.put("WMB", "5");
        codeValues.put("WFB", "6");
        codeValues.put("WSB", "7");
        codeValues.put("WNG", "8");

        chartGroup = new ButtonGroup();
        // The only child of this component; every chart view is added to it, and it is cleared and
        // refilled on each redraw.
        chartPanel = new JPanel();

        // ---[ configure panels ]---------------------------------------------------

        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Helvetica Neue", 0, 11));
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        chartPanel.setBackground(new Color(143, 186, 228));
        chartPanel.setFont(new Font("Helvetica Neue", 0, 11));
        // Preferred size of the whole chart area, which the grid divides among up to four views.
        chartPanel.setPreferredSize(new Dimension(636, 485));
        chartPanel.setLayout(new GridLayout(1, 1));
        this.add(chartPanel);

        // ---[ update colors ]------------------------------------------------------

        Color bgColor = mainFrame.themeSettings.panelBackground;
        // Replaces the fixed background set above with the theme colour from the parent window.
        this.setBackground(bgColor);
        chartPanel.setBackground(bgColor);

        // ---[ update fields ]------------------------------------------------------

        chartOptions = new FoodFilter();
        chartViews = new Hashtable(maxCharts);
        chartConfigs = new Hashtable(maxCharts);

        // Must come after the hashtables exist and before addChart; otherwise buildChart would
        // skip its work and leave only the empty placeholder.
        initialized = true;

        // Every dashboard starts with one chart, which takes the name Chart I.
        addChart();
    }

    /** Adds a new chart to the dashboard. */
    private void addChart()
    {

        // -----------------------------------------------------------------------------
        // add a new chart to the dashboard
        // -----------------------------------------------------------------------------

        String chartName = "";

        // Once four charts exist, the call is ignored without error.
        if (chartCount < maxCharts)
        {
            chartCount++;

            // Names are taken in order, so the n-th chart added since the last reset gets the n-th
            // entry of chartNames.
            for (int i = 0; i < chartNames.length; i++)
            {
                if (!chartViews.containsKey(chartNames[i]))
                {
                    chartName = chartNames[i];
                    break;
                }
            }

            // Reserves the name before buildChart so the new chart is stored under it; buildChart
            // replaces this placeholder with the real view.
            chartViews.put(chartName, "");
            selectedChart = chartName;

            // New charts start with grid lines hidden, and buildChart passes this flag to both
            // SearchParams and ChartDefinition.
            gridHidden = true;
            buildChart();
        }
    }

    /** Updates the GridLayout for the chart panel. */
    private void updateLayout()
    {

        // -----------------------------------------------------------------------------
        // determine number of rows/columns
        // -----------------------------------------------------------------------------

        int rows = 1;
        int cols = 1;

        // One chart fills the panel, two are stacked in two rows of one column, and three or four
        // share a two-by-two grid.
        if (chartCount == 2)
        {
            rows = 2;
            cols = 1;
        }
        else if (chartCount > 2)
        {
            rows = 2;
            cols = 2;
        }

        // A new layout object is set on each redraw because the chart count can change between
        // calls.
        chartPanel.setLayout(new GridLayout(rows, cols));
    }

    /** Builds a new chart definition. */
    private void buildChart()
    {

        // -----------------------------------------------------------------------------
        // create a new chart definition
        // -----------------------------------------------------------------------------

        WorkoutScrollPanel view = null;
        ChartDefinition config = null;
        SearchParams params = null;

        if (initialized)
        {

            // ---[ declare fields ]-------------------------------------------------------

            Vector values;
            Vector dates;

            int maxCount;
            double[] data;

            CalendarDate current;
            // The range runs from 30 days before today up to today, inclusive.
            CalendarDate start = dateUtil.subtractDays(dateUtil.currentDate(), 30);
            CalendarDate end2 = dateUtil.currentDate();

            String title;
            String endDate = end2.format();
            // Produces a suffix of the form " [start to end]" with both dates in the dashed
            // format, which is passed to the view.
            String trimmedRange = " [" + dateUtil.formatDashDate(start) + " to " + dateUtil.formatDashDate(end2) + "]";

            // ---[ prepare dataset ]------------------------------------------------------

            title = category + ":  " + field;

            values = new Vector(vectorCapacity);
            dates = new Vector(vectorCapacity);

            current = new CalendarDate(start);

            // Walks one day at a time and stops after the end date; the loop relies on format()
            // strings sorting in date order.
            while (current.format().compareTo(endDate) <= 0)
            {
                // A day may yield several values or none. Each non-null value is paired with the
                // same short date, so values and dates stay the same length.
                String[] listedValues = database.mealLog.getFieldValues(current, category, field, null);
                if (listedValues != null)
                {
                    for (int i = 0; i < listedValues.length; i++)
                    {
                        if (listedValues[i] != null)
                        {
                            values.add(listedValues[i]);
                            dates.add(dateUtil.formatShortDate(current));
                        }
                    }
                }

                current = dateUtil.addDays(current, 1);
            }

            maxCount = unitConverter.parseInt(interval);
            // A zero interval becomes 1 before it is handed to SearchParams.
            if (maxCount == 0)
            {
                maxCount = 1;
            }

            // Must run before SearchParams is built, because computeValues also removes the dates
            // of dropped values so that dates line up with data.
            data = computeValues(values, dates, field);

            params = new SearchParams(chartType, field, data, dates, maxCount, gridHidden, goalLineHidden, trimmedRange, title);
            view = new WorkoutScrollPanel(mainFrame, this, params);
            // The definition records the settings and date bounds used, and gets a FoodFilter
            // newly constructed from chartOptions rather than the shared instance.
            config = new ChartDefinition(timeRange, chartType, category, field, interval, gridHidden, goalLineHidden,
                    start, end2, false, new FoodFilter(chartOptions));

            // ---[ store chart definition ]-----------------------------------------------

            chartViews.put(selectedChart, view);
            // Storing under selectedChart overwrites the placeholder that addChart reserved;
            // showChart then redraws all charts with this one highlighted.
            chartConfigs.put(selectedChart, config);
            showChart(selectedChart);
        }
    }

    /**
     * Returns an array of positive values from the given data and removes
     * the dates of skipped values.
     * @param values A <b>Vector</b> of values.
     * @param dates A <b>Vector</b> of dates matching the values.
     * @param field The field to be parsed
     * @return An array of double values.
     */
    private double[] computeValues(Vector values, Vector dates, String field)
    {

        // -----------------------------------------------------------------------------
        // computes a set of values based on their type
        // -----------------------------------------------------------------------------

        String value = "";
        double result = 0;

        int max = values.size();
        int index = 0;

        int arrayPos = 0;
        double[] newValues = new double[max];

        Enumeration list = values.elements();

        while (list.hasMoreElements())
        {
            value = (String) list.nextElement();
            // Fields whose name contains "Time" or "Pace" are parsed as durations by dateUtil; any
            // other value is looked up as a code first and otherwise parsed as a plain number.
            if ((field.indexOf("Time") >= 0) || (field.indexOf("Pace") >= 0))
            {
                result = dateUtil.parseTime(value, field);
            }
            else
            {
                if (codeValues.containsKey(value))
                {
                    String newValue = (String) codeValues.get(value);
                    result = unitConverter.parseDouble(newValue);
                }
                else
                {
                    result = unitConverter.parseDouble(value);
                }
            }

            // Only positive results are charted; a zero or negative value is dropped together with
            // its date.
            if (result > 0)
            {
                newValues[arrayPos] = result;
                arrayPos++;
                // index counts kept values, which is exactly the position of the current value's
                // date after earlier removals. For values "E", "0", "5" with dates d1, d2, d3: "E"
                // maps to 1.0 and index becomes 1; "0" removes dates[1], leaving d1, d3; "5" gives
                // 5.0. The result is {1.0, 5.0} with dates d1, d3.
                index++;

            }

            else
            {
                dates.removeElementAt(index);
            }
        }

        // Trims the working array to the kept count so data and the pruned dates have equal
        // length.
        double[] returnedValues = new double[arrayPos];
        for (int i = 0; i < arrayPos; i++)
        {
            returnedValues[i] = newValues[i];
        }

        return returnedValues;
    }

    /**
     * Displays all charts and highlights the given one.
     * @param chartName The chart to be highlighted.
     */
    private void showChart(String chartName)
    {

        // -----------------------------------------------------------------------------
        // displays the selected chart
        // -----------------------------------------------------------------------------

        WorkoutScrollPanel view = null;

        // A fresh vector, so chartSet lists only the definitions of the charts shown in this pass,
        // in slot order.
        chartSet.cards = new Vector(chartViews.size());

        chartPanel.removeAll();
        // Must run after removeAll and before the views are re-added, so the grid shape matches
        // the current chartCount.
        this.updateLayout();

        for (int i = 0; i < chartNames.length; i++)
        {
            view = (WorkoutScrollPanel) chartViews.get(chartNames[i]);
            if (view != null)
            {
                // Only the named chart has hover enabled; the others are shown but do not react.
                if (chartNames[i].compareTo(chartName) == 0)
                {
                    view.setHoverEnabled(true);
                }
                else
                {
                    view.setHoverEnabled(false);
                }

                chartPanel.add(view);
                view.repaint();

                // Adds the definition at the same position as its view in the panel.
                chartSet.cards.add((ChartDefinition) chartConfigs.get(chartNames[i]));
            }
        }

        // Needed after removing and adding components so the panel lays out the new set of views.
        chartPanel.validate();
    }

    /**
     * Sets the charted field and rebuilds the charts.
     * @param field The field to be charted.
     */
    public final void setField(String field)
    {
        this.field = field;
        // Rebuilding discards all existing charts, so changing the field leaves a single chart
        // showing the new field.
        reset();
    }

    /** Clears all charts and builds the first one again. */
    public final void reset()
    {
        chartViews = new Hashtable(maxCharts);
        chartConfigs = new Hashtable(maxCharts);
        chartCount = 0;
        addChart();
    }

}
