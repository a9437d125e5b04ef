package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Holds every chart control plus the per-chart tables; each listener attached in the constructor
 * is constructed with a reference to this panel.
 */
public final class ChartSettingsPanel extends JPanel
{
    private JComboBox actionBox;
    private ButtonGroup filterGroup;
    private JLabel filterLabel;
    private JPanel headerPanel;
    /**
     * Its selected string is saved in each ChartDefinition and is tested for the "Moving Avg."
     * prefix by updateMovingAvgState to decide whether the span field is usable.
     */
    JComboBox chartTypeBox;
    private JPanel chartTypePanel;
    private JPanel helpPanel;
    private JButton closeButton;
    private JComboBox categoryBox;
    private JComboBox fieldBox;
    private JPanel dateRowPanel;
    private JLabel toLabel;
    private JPanel endDatePanel;
    private JComboBox dateRangeBox;
    private JComboBox endDayBox;
    private JComboBox endMonthBox;
    private JComboBox endYearBox;
    private JButton enlargeButton;
    private JRadioButton offButton;
    private JRadioButton onButton;
    private JButton settingsButton;
    private JPanel filterRowPanel;
    private JPanel spacerPanel;
    private JLabel dateRangeLabel;
    private JLabel categoryLabel;
    private JLabel chartTypeLabel;
    private JLabel fieldLabel;
    private JLabel selectedLabel;
    private JLabel actionLabel;
    private JPanel dataSelectionPanel;
    /**
     * Its text is parsed as the moving-average period in refreshChart, where 0 becomes 1, and the
     * raw text is saved as the chart's period so loadChartSettings can put it back.
     */
    private JTextField movingAvgSpanField;
    private JLabel spanLabel;
    /**
     * Central chart area; its GridLayout is replaced by updateChartGridLayout on every rebuild so
     * the cell count follows chartCount.
     */
    public JPanel chartContainer;
    private JComboBox startDayBox;
    private JComboBox startMonthBox;
    private JComboBox startYearBox;
    /**
     * Lists only the chart names in use, in chartNames order; its selected item is the key into
     * chartPanels and chartSettings for every chart operation, so changing it changes which chart
     * the header controls edit.
     */
    private JComboBox chartSelectBox;
    private JButton shrinkButton;
    private JLabel zoomLabel;
    private JPanel zoomPanel;

    /**
     * Upper limit checked by addChart and the context menu, and the initial capacity of both chart
     * tables; it equals the four entries of chartNames, which addChart scans for a free name.
     */
    private final int maxCharts = 4;
    /**
     * Only the starting capacity of the value and date vectors in refreshChart; they grow beyond
     * it for longer ranges.
     */
    private final int sampleCapacity = 90;
    /**
     * Zoom values are percentages applied to the chart's current bounds in adjustZoom; each click
     * moves the stored size by this step and is clamped between minZoom and maxZoom.
     */
    private final int zoomStep = 25;
    private final int maxZoom = 275;
    private final int minZoom = 25;

    /**
     * Fixed weight-training fields; unlike the other lists it is not sorted here, because
     * getFieldNames merges it with group and exercise names and sorts the combined result.
     */
    private String[] workoutFieldNames = {"Start Time", "Total Time", "Workout Rating", "Difficulty", "Total Calories", "Total Water", "Temperature"};
    private String[] cardioFieldNames = {"Start Time", "Total Time", "Distance", "Laps/Steps", "Pace", "Average Speed", "Maximum Speed", "Average Heart Rate", "Maximum Heart Rate", "Incline", "Cadence", "Total Calories", "Total Water", "Weather", "Wind Speed", "Temperature", "Workout Rating", "Difficulty", "Competition"};
    private String[] nutritionFieldNames = {"Total Calories", "Total Calories (Net)", "Total Calories (Burned)", "Total Protein", "Total Carbs", "Total Fat", "Total Sugar", "Total Sodium", "Total Cholesterol", "Total Fiber", "Total Points", "Total Water"};
    private String[] measurementFieldNames = {"Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate", "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm", "Upper Right Arm", "Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh", "Left Calf", "Right Calf", "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Midaxillary", "Skinfold - Subscapular", "Skinfold - Suprailiac", "Skinfold - Thigh", "Skinfold - Tricep"};
    private String[] medicalFieldNames = {"Sleep", "Systolic BP", "Diastolic BP", "Pulse Rate", "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol", "Triglycerides", "Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar", "BS Med Breakfast", "BS Med Lunch", "BS Med Dinner", "BS Med Additional", "Injuries"};
    /**
     * Used by onCategoryChanged for any category without its own list, which includes "General".
     */
    private String[] weatherFieldNames = {"Weather"};
    /**
     * Keys for both chart tables and the fixed display order; selectChartContaining appends a
     * space to each name so that "Chart I" is not found inside "Chart II".
     */
    private String[] chartNames = {"Chart I", "Chart II", "Chart III", "Chart IV"};
    
    /**
     * Supplies themeSettings for colors and is passed to the filter dialog and to every
     * EntryListPanel.
     */
    MainWindow app = null;
    private DataStore workoutData = null;
    /**
     * Maps letter codes found in data values to digit strings so they can be parsed as numbers in
     * computeChartValues.
     */
    private Hashtable codeValues = null;
    /**
     * Chart name to its EntryListPanel; addChart stores an empty string here to reserve a name,
     * and refreshChart replaces it with the real panel for the selected chart.
     */
    private Hashtable chartPanels = null;
    /**
     * Chart name to the ChartDefinition last built for that chart; rebuildChartPanel copies these
     * into chartStore.cards.
     */
    private Hashtable chartSettings = null;
    private CalendarHelper dateUtil = null;
    private NumberFormats valueParser = null;
    /**
     * Number of chart slots in use; addChart, removeChart and removeAllCharts keep it equal to the
     * number of names placed in chartSelectBox.
     */
    private int chartCount = 0;
    /**
     * Grid and goal-line flags for whichever chart is selected; they go into each new chart and
     * its ChartDefinition, and loadChartSettings reads them back by comparing the stored value
     * with "Y".
     */
    boolean gridHidden = false;
    boolean goalLineHidden = false;
    /**
     * Gate for refreshChart; false until the constructor has built the chart tables, and cleared
     * again by removeAllCharts and loadChartSettings while they change several controls at once.
     */
    private boolean ready = false;
    /**
     * Filter handed to getFieldValues when the On button is selected; each saved ChartDefinition
     * gets a new FoodFilter built from it, and loadChartSettings swaps in the chart's stored
     * filter.
     */
    private FoodFilter cardioFilter = null;
    /**
     * Settings-backed store of chart definitions; restoreCharts reads its cards at startup and on
     * reset, and rebuildChartPanel replaces that vector on every rebuild.
     */
    private MealCardCollection chartStore = null;


    /**
     * Builds all controls, sets their defaults, and restores stored charts; chartStore comes from
     * settings.settings.chartData, so that chain must be non-null when the panel is created.
     */
    public ChartSettingsPanel(MainWindow app, DataStore workoutData, AppSettings settings)
    {
        this.app = app;
        this.workoutData = workoutData;
        chartStore = settings.settings.chartData;
        dateUtil = new CalendarHelper();
        valueParser = new NumberFormats();

        // create list of coded values
        codeValues = new Hashtable();
        // computeChartValues replaces a value found here by its digit string before parsing, so a
        // stored "H" is charted as 3.0; values not in this table are parsed as they are.
        codeValues.put("E","1");
        codeValues.put("M","2");
        codeValues.put("H","3");
        codeValues.put("P","1");
        codeValues.put("G","2");
        codeValues.put("V","3");
        codeValues.put("N","1");
        codeValues.put("Y","2");
        codeValues.put("S","5");
        codeValues.put("PS","4");
        codeValues.put("C","3");
        codeValues.put("R","2");
        codeValues.put("SN","1");

        // Multi-letter codes translated the same way, to the digits 1 through 8.
        codeValues.put("WCA","1");
        codeValues.put("WLA","2");
        codeValues.put("WLB","3");
        codeValues.put("WGB","4");
        codeValues.put("WMB","5");
        codeValues.put("WFB","6");
        codeValues.put("WSB","7");
        codeValues.put("WNG","8");

        // Initialize components
        filterGroup = new ButtonGroup();
        headerPanel = new JPanel();
        dateRowPanel = new JPanel();
        dataSelectionPanel = new JPanel();
        dateRangeLabel = new JLabel();
        dateRangeBox = new JComboBox();
        categoryLabel = new JLabel();
        categoryBox = new JComboBox();
        fieldLabel = new JLabel();
        fieldBox = new JComboBox();
        helpPanel = new JPanel();
        closeButton = new JButton();
        chartTypePanel = new JPanel();
        chartTypeLabel = new JLabel();
        chartTypeBox = new JComboBox();
        selectedLabel = new JLabel();
        chartSelectBox = new JComboBox();
        actionLabel = new JLabel();
        actionBox = new JComboBox();
        spacerPanel = new JPanel();
        endDatePanel = new JPanel();
        startMonthBox = new JComboBox();
        startDayBox = new JComboBox();
        startYearBox = new JComboBox();
        toLabel = new JLabel();
        endMonthBox = new JComboBox();
        endDayBox = new JComboBox();
        endYearBox = new JComboBox();
        chartContainer = new JPanel();
        filterRowPanel = new JPanel();
        zoomPanel = new JPanel();
        zoomLabel = new JLabel();
        shrinkButton = new JButton();
        enlargeButton = new JButton();
        spanLabel = new JLabel();
        movingAvgSpanField = new JTextField();
        filterLabel = new JLabel();
        onButton = new JRadioButton();
        offButton = new JRadioButton();
        settingsButton = new JButton();

        // Create chart collection panel
        setBackground(new Color(143, 186, 228));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // The 32767 sizes let the parent's layout stretch this panel into all available space.
        setPreferredSize(new Dimension(32767, 32767));
        // Stacks the children top to bottom in the order they are added: header, chart container,
        // filter row.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Create header panel - holds the data and chart selection controls
        headerPanel.setBackground(new Color(153, 204, 255));
        headerPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The fixed 90-pixel height gives each of the three GridLayout rows 30 pixels, matching
        // the 30-pixel rows placed in it.
        headerPanel.setMaximumSize(new Dimension(32767, 90));
        headerPanel.setMinimumSize(new Dimension(10, 90));
        headerPanel.setPreferredSize(new Dimension(32767, 90));
        headerPanel.setLayout(new java.awt.GridLayout(3, 1));
        dateRowPanel.setBackground(new Color(143, 186, 228));
        dateRowPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dateRowPanel.setMaximumSize(new Dimension(32767, 30));
        dateRowPanel.setMinimumSize(new Dimension(10, 30));
        dateRowPanel.setPreferredSize(new Dimension(32767, 30));
        dateRowPanel.setLayout(new BorderLayout());
        dataSelectionPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        dataSelectionPanel.setMaximumSize(new Dimension(32767, 30));
        dataSelectionPanel.setMinimumSize(new Dimension(645, 30));
        dataSelectionPanel.setPreferredSize(new Dimension(645, 30));
        dataSelectionPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        dateRangeLabel.setBackground(new Color(143, 186, 228));
        dateRangeLabel.setForeground(new Color(51, 51, 51));
        dateRangeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dateRangeLabel.setText("Date Range:");
        dateRangeLabel.setMaximumSize(new Dimension(80, 16));
        dateRangeLabel.setMinimumSize(new Dimension(80, 16));
        dateRangeLabel.setPreferredSize(new Dimension(80, 16));
        dataSelectionPanel.add(dateRangeLabel);
        dateRangeBox.setForeground(new Color(51, 51, 51));
        // These strings are matched exactly by computeRangeStart and computeRangeEnd; only "Range
        // Below" enables the six date boxes.
        dateRangeBox.setModel(new DefaultComboBoxModel(new String[]
                {"Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months", "Last 6 Months", "Last Year", "All Data", "Range Below"}));
        dateRangeBox.setToolTipText("Specifies date range to include in chart.");
        dateRangeBox.setMaximumSize(new Dimension(125, 28));
        dateRangeBox.setMinimumSize(new Dimension(125, 28));
        dateRangeBox.setPreferredSize(new Dimension(125, 28));
        dateRangeBox.addActionListener(new ControllerDateRangeCommand(this));
        dataSelectionPanel.add(dateRangeBox);
        categoryLabel.setBackground(new Color(143, 186, 228));
        categoryLabel.setForeground(new Color(51, 51, 51));
        categoryLabel.setHorizontalAlignment(SwingConstants.CENTER);
        categoryLabel.setText("Category:");
        categoryLabel.setMaximumSize(new Dimension(80, 16));
        categoryLabel.setMinimumSize(new Dimension(80, 16));
        categoryLabel.setPreferredSize(new Dimension(80, 16));
        dataSelectionPanel.add(categoryLabel);
        categoryBox.setForeground(new Color(51, 51, 51));
        // onCategoryChanged compares these strings exactly to choose the field list, so renaming
        // one also needs the matching branch changed.
        categoryBox.setModel(new DefaultComboBoxModel(new String[]
                {"Nutrition", "Weight Training", "Cardiovascular", "Measurements", "Medical", "General"}));
        categoryBox.setToolTipText("Specifies data category to display on chart (determines list of fields on right).");
        categoryBox.setMaximumSize(new Dimension(135, 28));
        categoryBox.setMinimumSize(new Dimension(135, 28));
        categoryBox.setPreferredSize(new Dimension(135, 28));
        categoryBox.addActionListener(new ControllerCategoryCommand(this));
        dataSelectionPanel.add(categoryBox);
        fieldLabel.setBackground(new Color(143, 186, 228));
        fieldLabel.setForeground(new Color(51, 51, 51));
        fieldLabel.setHorizontalAlignment(SwingConstants.CENTER);
        fieldLabel.setText("Field:");
        fieldLabel.setMaximumSize(new Dimension(80, 16));
        fieldLabel.setMinimumSize(new Dimension(80, 16));
        fieldLabel.setPreferredSize(new Dimension(80, 16));
        dataSelectionPanel.add(fieldLabel);
        fieldBox.setForeground(new Color(51, 51, 51));
        fieldBox.setToolTipText("Specifies data field to graph.");
        fieldBox.setAutoscrolls(true);
        fieldBox.setMaximumSize(new Dimension(165, 28));
        fieldBox.setMinimumSize(new Dimension(165, 28));
        fieldBox.setPreferredSize(new Dimension(165, 28));
        fieldBox.addActionListener(new NextRowsListener(this));
        dataSelectionPanel.add(fieldBox);
        dateRowPanel.add(dataSelectionPanel, BorderLayout.CENTER);
        helpPanel.setBackground(new Color(143, 186, 228));
        helpPanel.setMaximumSize(new Dimension(16, 30));
        helpPanel.setMinimumSize(new Dimension(16, 30));
        helpPanel.setPreferredSize(new Dimension(16, 30));
        helpPanel.setLayout(new BorderLayout());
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
        closeButton.addActionListener(new ShowSummaryListener(this));
        helpPanel.add(closeButton, BorderLayout.CENTER);
        dateRowPanel.add(helpPanel, BorderLayout.EAST);
        headerPanel.add(dateRowPanel);
        chartTypePanel.setBackground(new Color(143, 186, 228));
        chartTypePanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        chartTypePanel.setMaximumSize(new Dimension(32767, 30));
        chartTypePanel.setMinimumSize(new Dimension(10, 30));
        chartTypePanel.setPreferredSize(new Dimension(32767, 30));
        chartTypePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        chartTypeLabel.setBackground(new Color(143, 186, 228));
        chartTypeLabel.setForeground(new Color(51, 51, 51));
        chartTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        chartTypeLabel.setText("Chart Type:");
        chartTypeLabel.setMaximumSize(new Dimension(80, 16));
        chartTypeLabel.setMinimumSize(new Dimension(80, 16));
        chartTypeLabel.setPreferredSize(new Dimension(80, 16));
        chartTypePanel.add(chartTypeLabel);
        chartTypeBox.setForeground(new Color(51, 51, 51));
        // Both moving-average entries share the "Moving Avg." prefix that updateMovingAvgState
        // searches for.
        chartTypeBox.setModel(new DefaultComboBoxModel(new String[]
                {"Line", "Bar", "Area", "Moving Avg. I", "Moving Avg. II"}));
        chartTypeBox.setToolTipText("Specifies the type of graph to draw.");
        chartTypeBox.setMaximumSize(new Dimension(125, 28));
        chartTypeBox.setMinimumSize(new Dimension(125, 28));
        chartTypeBox.setPreferredSize(new Dimension(125, 28));
        chartTypeBox.addActionListener(new ShowDetailsListener(this));
        chartTypePanel.add(chartTypeBox);
        selectedLabel.setBackground(new Color(143, 186, 228));
        selectedLabel.setForeground(new Color(51, 51, 51));
        selectedLabel.setHorizontalAlignment(SwingConstants.CENTER);
        selectedLabel.setText("Selected:");
        selectedLabel.setToolTipText("Selects chart below.");
        selectedLabel.setMaximumSize(new Dimension(80, 16));
        selectedLabel.setMinimumSize(new Dimension(80, 16));
        selectedLabel.setPreferredSize(new Dimension(80, 16));
        chartTypePanel.add(selectedLabel);
        chartSelectBox.setForeground(new Color(51, 51, 51));
        // Starts with only the first chart name; addChart, removeChart and removeAllCharts replace
        // this model as slots change.
        chartSelectBox.setModel(new DefaultComboBoxModel(new String[]
                {"Chart I"}));
        chartSelectBox.setToolTipText("Specifies the chart to select below.");
        chartSelectBox.setAutoscrolls(true);
        chartSelectBox.setMaximumSize(new Dimension(135, 28));
        chartSelectBox.setMinimumSize(new Dimension(135, 28));
        chartSelectBox.setPreferredSize(new Dimension(135, 28));
        chartSelectBox.addActionListener(new ShowTotalsListener(this));
        chartTypePanel.add(chartSelectBox);
        actionLabel.setBackground(new Color(143, 186, 228));
        actionLabel.setForeground(new Color(51, 51, 51));
        actionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        actionLabel.setText("Action:");
        actionLabel.setMaximumSize(new Dimension(80, 16));
        actionLabel.setMinimumSize(new Dimension(80, 16));
        actionLabel.setPreferredSize(new Dimension(80, 16));
        chartTypePanel.add(actionLabel);
        actionBox.setForeground(new Color(51, 51, 51));
        // The blank first entry is the resting state: onActionSelected puts the box back on it
        // after each choice so the same action can be picked again.
        actionBox.setModel(new DefaultComboBoxModel(new String[]
                {"   ", "Add Chart", "Hide Grid", "Show Grid", "Remove Chart", "Remove All"}));
        actionBox.setToolTipText("Performs an action on the selected chart or space below.\n");
        actionBox.setAutoscrolls(true);
        actionBox.setMaximumSize(new Dimension(165, 28));
        actionBox.setMinimumSize(new Dimension(165, 28));
        actionBox.setPreferredSize(new Dimension(165, 28));
        actionBox.addActionListener(new ShowAveragesListener(this));
        chartTypePanel.add(actionBox);
        spacerPanel.setMaximumSize(new Dimension(16, 25));
        spacerPanel.setMinimumSize(new Dimension(16, 25));
        spacerPanel.setName("");
        spacerPanel.setPreferredSize(new Dimension(16, 25));
        chartTypePanel.add(spacerPanel);
        headerPanel.add(chartTypePanel);
        endDatePanel.setBackground(new Color(143, 186, 228));
        endDatePanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        endDatePanel.setMaximumSize(new Dimension(32767, 30));
        endDatePanel.setMinimumSize(new Dimension(180, 30));
        endDatePanel.setPreferredSize(new Dimension(180, 30));
        endDatePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        startMonthBox.setForeground(new Color(51, 51, 51));
        // Month index 0 to 11 stands for month 1 to 12; every reader adds 1 and every setter
        // subtracts 1.
        startMonthBox.setModel(new DefaultComboBoxModel(new String[]
                {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        startMonthBox.setToolTipText("Specifies the current calendar month.");
        startMonthBox.setMaximumSize(new Dimension(75, 28));
        startMonthBox.setMinimumSize(new Dimension(75, 28));
        startMonthBox.setPreferredSize(new Dimension(75, 28));
        startMonthBox.addActionListener(new ControllerStartMonthCommand(this));
        endDatePanel.add(startMonthBox);
        startDayBox.setForeground(new Color(51, 51, 51));
        // Left empty here; updateStartDayOptions fills it with one entry per day of the chosen
        // month.
        startDayBox.setToolTipText("Specifies the current calendar year.");
        startDayBox.setMaximumSize(new Dimension(65, 28));
        startDayBox.setMinimumSize(new Dimension(65, 28));
        startDayBox.setPreferredSize(new Dimension(65, 28));
        startDayBox.addActionListener(new ControllerStartDayCommand(this));
        endDatePanel.add(startDayBox);
        startYearBox.setForeground(new Color(51, 51, 51));
        startYearBox.setToolTipText("Specifies the current calendar year.");
        startYearBox.setMaximumSize(new Dimension(80, 28));
        startYearBox.setMinimumSize(new Dimension(80, 28));
        startYearBox.setPreferredSize(new Dimension(80, 28));
        startYearBox.addActionListener(new ShowTrendsListener(this));
        endDatePanel.add(startYearBox);
        toLabel.setBackground(new Color(143, 186, 228));
        toLabel.setForeground(new Color(51, 51, 51));
        toLabel.setHorizontalAlignment(SwingConstants.CENTER);
        toLabel.setText("To:");
        toLabel.setMaximumSize(new Dimension(80, 16));
        toLabel.setMinimumSize(new Dimension(80, 16));
        toLabel.setPreferredSize(new Dimension(80, 16));
        endDatePanel.add(toLabel);
        endMonthBox.setForeground(new Color(51, 51, 51));
        endMonthBox.setModel(new DefaultComboBoxModel(new String[]
                {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        endMonthBox.setToolTipText("Specifies ending date.");
        endMonthBox.setMaximumSize(new Dimension(75, 28));
        endMonthBox.setMinimumSize(new Dimension(75, 28));
        endMonthBox.setPreferredSize(new Dimension(75, 28));
        endMonthBox.addActionListener(new ControllerEndMonthCommand(this));
        endDatePanel.add(endMonthBox);
        endDayBox.setForeground(new Color(51, 51, 51));
        endDayBox.setToolTipText("Specifies ending date.");
        endDayBox.setMaximumSize(new Dimension(65, 28));
        endDayBox.setMinimumSize(new Dimension(65, 28));
        endDayBox.setPreferredSize(new Dimension(65, 28));
        endDayBox.addActionListener(new ControllerEndDayCommand(this));
        endDatePanel.add(endDayBox);
        endYearBox.setForeground(new Color(51, 51, 51));
        endYearBox.setToolTipText("Specifies ending date.");
        endYearBox.setMaximumSize(new Dimension(80, 28));
        endYearBox.setMinimumSize(new Dimension(80, 28));
        endYearBox.setPreferredSize(new Dimension(80, 28));
        endYearBox.addActionListener(new ControllerEndYearCommand(this));
        endDatePanel.add(endYearBox);
        headerPanel.add(endDatePanel);
        add(headerPanel);
        chartContainer.setBackground(new Color(143, 186, 228));
        chartContainer.setPreferredSize(new Dimension(636, 485));
        // Mouse events on the chart area go to ControllerMouseListener, which is constructed with
        // this panel.
        chartContainer.addMouseListener(new ControllerMouseListener(this));
        // A single cell until charts exist; updateChartGridLayout replaces this layout on each
        // rebuild.
        chartContainer.setLayout(new GridLayout(1, 1));
        add(chartContainer);
        filterRowPanel.setBackground(new Color(143, 186, 228));
        filterRowPanel.setMaximumSize(new Dimension(32767, 30));
        filterRowPanel.setMinimumSize(new Dimension(100, 30));
        filterRowPanel.setPreferredSize(new Dimension(32767, 30));
        filterRowPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        zoomPanel.setBackground(new Color(143, 186, 228));
        zoomPanel.setMaximumSize(new Dimension(32767, 29));
        zoomPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        zoomLabel.setBackground(new Color(143, 186, 228));
        zoomLabel.setForeground(new Color(51, 51, 51));
        zoomLabel.setText("Zoom:");
        zoomLabel.setMaximumSize(new Dimension(45, 16));
        zoomLabel.setMinimumSize(new Dimension(45, 16));
        zoomLabel.setPreferredSize(new Dimension(45, 16));
        zoomPanel.add(zoomLabel);
        shrinkButton.setBackground(new Color(143, 186, 228));
        shrinkButton.setForeground(new Color(51, 51, 51));
        shrinkButton.setText("-");
        shrinkButton.setToolTipText("Shrink selected chart.");
        shrinkButton.setFocusPainted(false);
        shrinkButton.setFocusable(false);
        shrinkButton.setIconTextGap(0);
        shrinkButton.setMaximumSize(new Dimension(55, 29));
        shrinkButton.setMinimumSize(new Dimension(55, 29));
        shrinkButton.setPreferredSize(new Dimension(55, 29));
        shrinkButton.addActionListener(new ControllerHideCommand(this));
        zoomPanel.add(shrinkButton);
        enlargeButton.setBackground(new Color(143, 186, 228));
        enlargeButton.setForeground(new Color(51, 51, 51));
        enlargeButton.setText("+");
        enlargeButton.setToolTipText("Enlarge selected chart");
        enlargeButton.setFocusPainted(false);
        enlargeButton.setFocusable(false);
        enlargeButton.setIconTextGap(0);
        enlargeButton.setMaximumSize(new Dimension(55, 29));
        enlargeButton.setMinimumSize(new Dimension(55, 29));
        enlargeButton.setPreferredSize(new Dimension(55, 29));
        enlargeButton.addActionListener(new ControllerShowCommand(this));
        zoomPanel.add(enlargeButton);
        filterRowPanel.add(zoomPanel);
        spanLabel.setBackground(new Color(143, 186, 228));
        spanLabel.setForeground(new Color(51, 51, 51));
        spanLabel.setHorizontalAlignment(SwingConstants.CENTER);
        spanLabel.setText("M. Avg. Span:");
        spanLabel.setMaximumSize(new Dimension(95, 16));
        spanLabel.setMinimumSize(new Dimension(95, 16));
        spanLabel.setPreferredSize(new Dimension(95, 16));
        filterRowPanel.add(spanLabel);
        movingAvgSpanField.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        movingAvgSpanField.setForeground(new Color(51, 51, 51));
        // Default moving-average span of three workouts, matching the tooltip's meaning of the
        // value.
        movingAvgSpanField.setText("3");
        movingAvgSpanField.setToolTipText("Specifies number of workouts to average in a moving average chart.");
        movingAvgSpanField.setCaretColor(new Color(51, 51, 51));
        movingAvgSpanField.setInputVerifier(new IntegerRangeVerifier(0, 200, 3, false));
        movingAvgSpanField.setMaximumSize(new Dimension(35, 28));
        movingAvgSpanField.setMinimumSize(new Dimension(35, 28));
        movingAvgSpanField.setPreferredSize(new Dimension(35, 28));
        movingAvgSpanField.addActionListener(new ControllerOptionCommand(this));
        movingAvgSpanField.addFocusListener(new ControllerFocusListener(this));
        filterRowPanel.add(movingAvgSpanField);
        filterLabel.setBackground(new Color(143, 186, 228));
        filterLabel.setForeground(new Color(51, 51, 51));
        filterLabel.setHorizontalAlignment(SwingConstants.CENTER);
        filterLabel.setText("Cardio. Filter:");
        filterLabel.setMaximumSize(new Dimension(95, 16));
        filterLabel.setMinimumSize(new Dimension(95, 16));
        filterLabel.setPreferredSize(new Dimension(95, 16));
        filterRowPanel.add(filterLabel);
        onButton.setBackground(new Color(143, 186, 228));
        // Putting both radio buttons in one ButtonGroup keeps exactly one selected, so
        // refreshChart only needs to check onButton.
        filterGroup.add(onButton);
        onButton.setForeground(new Color(51, 51, 51));
        onButton.setText("On");
        onButton.setMaximumSize(new Dimension(50, 21));
        onButton.setMinimumSize(new Dimension(50, 21));
        onButton.setPreferredSize(new Dimension(50, 21));
        onButton.addActionListener(new ControllerDisplayCommand(this));
        filterRowPanel.add(onButton);
        offButton.setBackground(new Color(143, 186, 228));
        filterGroup.add(offButton);
        offButton.setForeground(new Color(51, 51, 51));
        // The cardio filter starts off, so refreshChart passes a null filter until On is chosen.
        offButton.setSelected(true);
        offButton.setText("Off");
        offButton.setMaximumSize(new Dimension(55, 21));
        offButton.setMinimumSize(new Dimension(55, 21));
        offButton.setPreferredSize(new Dimension(55, 21));
        offButton.addActionListener(new ControllerDisplayCommand(this));
        filterRowPanel.add(offButton);
        settingsButton.setBackground(new Color(143, 186, 228));
        settingsButton.setForeground(new Color(51, 51, 51));
        settingsButton.setText("Settings...");
        settingsButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
        settingsButton.setHorizontalTextPosition(SwingConstants.CENTER);
        settingsButton.setMaximumSize(new Dimension(100, 29));
        settingsButton.setMinimumSize(new Dimension(100, 29));
        settingsButton.setPreferredSize(new Dimension(100, 29));
        settingsButton.addActionListener(new ControllerCardioFilterCommand(this));
        filterRowPanel.add(settingsButton);
        add(filterRowPanel);

        // Runs after every component exists, so the theme colors replace the literal colors set
        // above.
        applyTheme();

        // finish initializing the panel
        Arrays.sort(cardioFieldNames);
        Arrays.sort(nutritionFieldNames);
        Arrays.sort(measurementFieldNames);
        Arrays.sort(medicalFieldNames);
        Arrays.sort(weatherFieldNames);
        // Years run from maxYear down to minYear, so year y sits at index maxYear - y;
        // initDateControls and loadChartSettings depend on this. With maxYear - minYear = 9 the
        // boxes hold 10 entries and maxYear - 3 is at index 3.
        String[] years = new String[dateUtil.maxYear - dateUtil.minYear + 1];
        for (int i = 0; i < years.length; i++)
            years[i] = Integer.toString(dateUtil.maxYear - i);
        startYearBox.setModel(new DefaultComboBoxModel(years));
        endYearBox.setModel(new DefaultComboBoxModel(years));
        fieldBox.setModel(new DefaultComboBoxModel(getFieldNames()));
        // Index 2 is "Last 30 Days" and index 1 of the chart types is "Bar".
        dateRangeBox.setSelectedIndex(2);
        chartTypeBox.setSelectedIndex(1);
        categoryBox.setSelectedIndex(0);
        fieldBox.setSelectedIndex(0);
        // Runs while ready is still false and chartPanels is still null, so the refreshChart calls
        // triggered by these selections return at once instead of touching the missing tables.
        initDateControls();

        cardioFilter = new FoodFilter();
        // The tables are created only now, just before ready is set, so no refresh can reach them
        // earlier.
        chartPanels = new Hashtable(maxCharts);
        chartSettings = new Hashtable(maxCharts);         
        ready = true;
        // Turns the stored definitions into charts, or creates a single chart when none are
        // stored.
        restoreCharts();
    }

    // Selects all text in the focused text field
    static void selectAllText(FocusEvent e){((JTextField)e.getComponent()).selectAll();}

    /**
     * Opens the filter dialog on the current filter, then takes whatever buildFilter returns once
     * setVisible(true) comes back and redraws; the On/Off buttons still decide whether
     * refreshChart applies it.
     */
    final void showCardioFilter()
    {
        CardioFilterDialog filterDialog = new CardioFilterDialog(app, workoutData, cardioFilter, "Cardio Filter");
        filterDialog.setVisible(true);
        cardioFilter = filterDialog.buildFilter();
        refreshChart();
    }
    
    final void onOptionChanged()
    {
        refreshChart();
    }
    
    final void onDisplayChanged()
    {
        refreshChart();
    }
    
    // Clears the text selection and redraws the chart with the new span
    final void onSpanFocusLost(FocusEvent e)
    {
        ((JTextField)e.getComponent()).select(0,0);
        refreshChart();
    }    

    /**
     * Dispatches on the selected action string: the chart actions add or remove slots, while the
     * grid choices set the shared gridHidden flag and redraw only the selected chart.
     */
    final void onActionSelected()
    {
        String option = (String)actionBox.getSelectedItem();

        if (option.equals("Add Chart"))
            addChart();
        else
            if (option.equals("Remove Chart"))
                removeChart();
            else
                if (option.equals("Remove All"))
                    removeAllCharts();
                else
                    if (option.equals("Hide Grid"))
                    {
                        gridHidden = true;
                        refreshChart();
                    }
                    else
                        if (option.equals("Show Grid"))
                        {
                            gridHidden = false;
                            refreshChart();
                        }
                        else
                            if (option.equals("Hide Goal Line"))
                            {
                                goalLineHidden = true;
                                refreshChart();
                            }
                            else
                                if (option.equals("Show Goal Line"))
                                {
                                    goalLineHidden = false;
                                    refreshChart();
                                }
        
        // Returns the box to its blank entry; if this selection fires the listener again, the
        // blank string matches no branch and nothing runs.
        actionBox.setSelectedIndex(0);
    }

    final void onEndDayChanged()
    {
        refreshChart();
    }

    final void onFieldChanged()
    {
        refreshChart();
    }
    
    final void onEndMonthChanged()
    {
        // The day list is rebuilt before redrawing because month length varies; a new
        // DefaultComboBoxModel selects its first item, so the end day falls back to 1.
        updateEndDayOptions();
        refreshChart();
    }

    final void onEndYearChanged()
    {
        updateEndDayOptions();
        refreshChart();
    }

    final void onStartMonthChanged()
    {
        // Same order as for the end date: rebuild the start day list for the new month or year,
        // which resets the start day to 1, then redraw.
        updateStartDayOptions();
        refreshChart();
    }

    final void onStartYearChanged()
    {
        updateStartDayOptions();
        refreshChart();
    }

    final void onStartDayChanged()
    {
        refreshChart();
    }

    /**
     * Enables the span field only for chart types containing "Moving Avg.", so "Moving Avg. I" and
     * "Moving Avg. II" enable it and "Line", "Bar" and "Area" gray it out with the theme's
     * disabled color.
     */
    final void updateMovingAvgState()
    {
        ThemeColors theme = app.themeSettings;

        Color activeColor = theme.textFieldBackground;
        Color inactiveColor = theme.textFieldDisabledBackground;
        String chartType = (String)chartTypeBox.getSelectedItem();
        if (chartType.indexOf("Moving Avg.") >= 0)
        {
            movingAvgSpanField.setEnabled(true);
            movingAvgSpanField.setBackground(activeColor);
        }
        else              
        {
            movingAvgSpanField.setEnabled(false);
            movingAvgSpanField.setBackground(inactiveColor);
        }
        refreshChart();   
    }

    /**
     * Enables the six custom date boxes only when "Range Below" is chosen; for the other options
     * the range is worked out from today in computeRangeStart and computeRangeEnd.
     */
    final void onDateRangeChanged()
    {
        String option = (String)dateRangeBox.getSelectedItem();
        boolean enableCustomRange = false;

        if (option.compareTo("Range Below") == 0)
            enableCustomRange = true;

        startMonthBox.setEnabled(enableCustomRange);
        startDayBox.setEnabled(enableCustomRange);
        startYearBox.setEnabled(enableCustomRange);
        endMonthBox.setEnabled(enableCustomRange);
        endDayBox.setEnabled(enableCustomRange);
        endYearBox.setEnabled(enableCustomRange);
        refreshChart();
    }

    final void onChartSelectChanged()
    {
        refreshChart();    
    }

    // selects a different category of data, and lists the matching data fields
    final void onCategoryChanged()
    {
        String category = (String)categoryBox.getSelectedItem();
        String[] fieldNames;

        // The weight-training list is rebuilt from DataStore each time, so it reflects the current
        // exercises and groups rather than a fixed array.
        if (category.compareTo("Weight Training") == 0)
            fieldNames = getFieldNames();
        else
            if (category.compareTo("Cardiovascular") == 0)
                fieldNames = cardioFieldNames;
            else
                if (category.compareTo("Nutrition") == 0)
                    fieldNames = nutritionFieldNames;
                else
                    if (category.compareTo("Measurements") == 0)
                        fieldNames = measurementFieldNames;
                    else
                        if (category.compareTo("Medical") == 0)
                            fieldNames = medicalFieldNames;
                        else
                            fieldNames = weatherFieldNames;

        Arrays.sort(fieldNames);
        fieldBox.setModel(new DefaultComboBoxModel(fieldNames));
        // The first field is always selected because the previous field name may not exist in the
        // new category; every list here has at least one entry.
        fieldBox.setSelectedIndex(0);
        refreshChart();    
    }

    /**
     * Switches chartSelectBox to the chart whose name followed by a space appears in target,
     * unless the selected one already does. For target "Chart II [a to b]" with "Chart I"
     * selected, "Chart I " is not found (the next character is "I"), the loop skips "Chart I " and
     * selects "Chart II".
     */
    public final void selectChartContaining(String target)
    {
        String selected = (String)chartSelectBox.getSelectedItem();

        if (target.indexOf(selected + " ") < 0)
        {
            for (int i = 0; i < chartNames.length; i++)
            {
                if (target.indexOf(chartNames[i] + " ") >= 0)
                {
                    chartSelectBox.setSelectedItem(chartNames[i]);
                    return;
                }
            }
        }
    }

    /**
     * Steps the selected chart's zoom up or down by zoomStep, stores it in its ChartDefinition,
     * and resizes the chart's list view from its current bounds; the selected chart must already
     * have both a definition and a panel.
     */
    public final void adjustZoom(boolean positive)
    {
        String selectedChart = (String)chartSelectBox.getSelectedItem();
        ChartDefinition chartSettings = (ChartDefinition)(this.chartSettings.get(selectedChart));
        EntryListPanel chartPanel = (EntryListPanel)(chartPanels.get(selectedChart));
        // This local chartSettings is the selected chart's definition, not the table field of the
        // same name, which is reached through this.chartSettings.
        int zoom = chartSettings.size;

        if (positive)
        {
            zoom = zoom + zoomStep;
            // Clamping example: a stored size of 275 plus 25 gives 300, which is cut back to
            // maxZoom 275; going down from 25 gives 0, which is raised to 25.
            if (zoom >= maxZoom)
                zoom = maxZoom;      
        }
        else
        {
            zoom = zoom - zoomStep;
            if (zoom <= minZoom)
                zoom = minZoom;
        }

        chartSettings.size = zoom;
        Rectangle bounds = chartPanel.getBounds();
        // The percentage scales the panel's current bounds, e.g. a 400 by 300 panel at zoom 125
        // asks for 500 by 375.
        bounds.width = (int)((double)bounds.width * zoom / 100d);
        bounds.height = (int)((double)bounds.height * zoom / 100d);
        chartPanel.listView.setPreferredSize(new Dimension(bounds.width, bounds.height));
        // Re-adds all panels and revalidates the container so the new preferred size takes effect.
        rebuildChartPanel(selectedChart);
    }

    /**
     * Removes the selected chart only when more than one exists, rebuilds the name list in
     * chartNames order and selects its last entry.
     */
    final void removeChart()
    {
        if (chartCount > 1)
        {
            String selectedChart = (String)chartSelectBox.getSelectedItem();

            if (chartPanels.containsKey(selectedChart) == true)
            {
                chartPanels.remove(selectedChart);
                chartSettings.remove(selectedChart);
                chartCount--;
                // The list has exactly chartCount entries because chartCount was decremented to
                // match the table after the removal.
                String[] chartList = new String[chartCount];
                int index = 0;
                for (int i = 0; i < chartNames.length; i++)
                    if (chartPanels.containsKey(chartNames[i]) == true)
                    {
                        chartList[index] = chartNames[i];
                        index++;
                    }

                 chartSelectBox.setModel(new DefaultComboBoxModel(chartList));
                 chartSelectBox.setSelectedIndex(chartCount - 1);
                 
                 // Going down to one chart resets everything through removeAllCharts, which
                 // empties both tables and redraws the first chart name from the current controls.
                 if (chartCount == 1)
                     removeAllCharts();
            }
        }
    }

    /**
     * Clears every chart and leaves a single slot named after the first chart, drawn from whatever
     * the controls currently show.
     */
    final void removeAllCharts()
    {
        // ready stays false while the selection box model is replaced, so any refresh fired by
        // that change does nothing; refreshChart then runs once at the end.
        ready = false;
        chartPanels = new Hashtable(maxCharts);
        chartSettings = new Hashtable(maxCharts);
        String[] chartList = new String[1];
        chartList[0] = chartNames[0];
        chartSelectBox.setModel(new DefaultComboBoxModel(chartList));
        chartCount = 1;
        ready = true;
        refreshChart();
    }

    // Adds a new chart slot using the first free chart name and selects it
    final void addChart()
    {
        // Only add a chart while the limit has not been reached
        if (chartCount < maxCharts)
        {
            // The count goes up first so chartList below is sized to include the new slot.
            chartCount++;
            String selectedChart = "";
            
            // Takes the first unused name in order, so with "Chart I" and "Chart III" in use the
            // new chart becomes "Chart II".
            for (int i = 0; i < chartNames.length; i++)
                if (chartPanels.containsKey(chartNames[i]) == false)
                {
                    selectedChart = chartNames[i];
                    break;
                }
            
            // Store name of chart to allow for removal and showing
            chartPanels.put(selectedChart, "");
            // Rebuilding from chartNames rather than appending keeps the selection box in display
            // order whatever order charts were added in.
            String[] chartList = new String[chartCount];
            int index = 0;
            for (int i = 0; i < chartNames.length; i++)
                if (chartPanels.containsKey(chartNames[i]) == true)
                {
                    chartList[index] = chartNames[i];
                    index++;
                }
               
             chartSelectBox.setModel(new DefaultComboBoxModel(chartList));
             chartSelectBox.setSelectedItem(selectedChart);
             // A newly added chart starts with its grid shown regardless of the previous chart's
             // setting.
             gridHidden = false;
             // Draws the new slot from the current controls and replaces the empty-string
             // placeholder with a real panel; rebuildChartPanel casts every entry to
             // EntryListPanel, so the placeholder must be replaced first.
             refreshChart();
        }
    }

    // Loads the chart definition for the current selected chart (if one exists)
    final void loadChartSettings()
    {
        // The selected chart's name is the lookup key; when it has no saved definition the method
        // leaves the controls unchanged.
        String selectedChart = (String)chartSelectBox.getSelectedItem();
        ChartDefinition chartSettings;
        
        if ((chartSettings = (ChartDefinition)this.chartSettings.get(selectedChart)) != null)
        {
            int year;
            // ready is cleared so the many selection changes below do not each rebuild the chart
            // with a mix of old and new values.
            ready = false;            
            dateRangeBox.setSelectedItem(chartSettings.dateRange);
            chartTypeBox.setSelectedItem(chartSettings.chartType);
            // The category is applied before the field so that the field box holds that category's
            // list; a non-editable JComboBox does not select an item missing from its list.
            categoryBox.setSelectedItem(chartSettings.category);
            fieldBox.setSelectedItem(chartSettings.dataField);
            gridHidden = chartSettings.gridHidden.equals("Y");
            goalLineHidden = chartSettings.goalLineHidden.equals("Y");
            movingAvgSpanField.setText(chartSettings.period);
            if (chartSettings.cardioFilterOn.equals("Y"))
                onButton.setSelected(true);
            else
                offButton.setSelected(true);
            cardioFilter = chartSettings.filter;

            CalendarDate sDate = chartSettings.startDate;
            // Month index is month - 1 and year index is maxYear - year, matching the descending
            // year list built in the constructor.
            startMonthBox.setSelectedIndex(sDate.month - 1);
            year = dateUtil.maxYear - sDate.year;
            startYearBox.setSelectedIndex(year);
            // The day list must be rebuilt for the restored month and year before choosing the
            // day, otherwise a day such as 31 would have no entry to select.
            updateStartDayOptions();
            startDayBox.setSelectedIndex(sDate.day - 1);
   
            CalendarDate eDate = chartSettings.endDate;
            endMonthBox.setSelectedIndex(eDate.month - 1);
            year = dateUtil.maxYear - eDate.year;
            endYearBox.setSelectedIndex(year);
            updateEndDayOptions();
            endDayBox.setSelectedIndex(eDate.day - 1);
            
            ready = true;
            // Redisplays the charts using the panel already stored for this name rather than
            // building a new one.
            rebuildChartPanel(selectedChart);
        }
    }

    // Set layout manager based on number of charts
    private void updateChartGridLayout()
    {
        // One chart fills a 1 by 1 grid, two are stacked in 2 rows of 1 column, and three or four
        // share a 2 by 2 grid, leaving one empty cell with three.
        int iCount = 1;
        int jCount = 1;

        if (chartCount == 2)
        {
            iCount = 2;
            jCount = 1;   
        }
        else
            if (chartCount > 2)
            {
                iCount = 2;
                jCount = 2;  
            }

        chartContainer.setLayout(new GridLayout(iCount, jCount));        
    }

    // Restores the chart list kept in the store, or resets to a single chart if none is stored
    private void restoreCharts()
    {
        // With no stored cards, removeAllCharts leaves one chart drawn from the default control
        // values.
        if ((chartStore.cards == null) || (chartStore.cards.size() == 0))
            removeAllCharts();
        else
        {
            ChartDefinition chart;
            
            // The enumeration keeps walking the vector it started on, because rebuildChartPanel
            // assigns a new Vector to chartStore.cards instead of altering the old one.
            for (Enumeration cards = chartStore.cards.elements(); cards.hasMoreElements(); )
            {
                chart = (ChartDefinition)cards.nextElement();
                // For each stored definition: addChart creates and selects a slot, the definition
                // is stored under that name, loadChartSettings copies it into the controls, and
                // refreshChart rebuilds the panel from those controls.
                addChart();
                String selectedChart = (String)chartSelectBox.getSelectedItem();
                chartSettings.put(selectedChart, chart);
                loadChartSettings();
                refreshChart();
            }
        }
    }

    // Rebuilds the selected chart from the current settings
    final void refreshChart()
    {
        // Skipped while ready is false, which covers constructor setup and bulk control changes.
        if (ready)
        {
            String range = (String)dateRangeBox.getSelectedItem();
            String chartType = (String)chartTypeBox.getSelectedItem();
            String category = (String)categoryBox.getSelectedItem();
            String field = (String)fieldBox.getSelectedItem();
            String selectedChart = (String)chartSelectBox.getSelectedItem();
            String span = movingAvgSpanField.getText();
            CalendarDate currentDate = CalendarHelper.currentDate();
            // The range is recomputed from today on every refresh, so a relative range such as
            // "Last 7 Days" moves forward with the calendar.
            CalendarDate startDate = computeRangeStart(currentDate);
            CalendarDate endDate = computeRangeEnd(currentDate);
            boolean filterCardio = onButton.isSelected();
            String start = CalendarHelper.formatDashDate(startDate);
            // Chart title, e.g. "Chart II [start to end]" using dash-formatted dates; label2 names
            // the category and field.
            String label1 = selectedChart + " [" + start + " to " + CalendarHelper.formatDashDate(endDate) + "]";
            String label2 = category + ":  " + field;
            Vector values = new Vector(sampleCapacity);
            Vector dates = new Vector(sampleCapacity);
            String eDate = endDate.format();

            // Iterate through each date in range, and retrieve data matching search criteria
            CalendarDate cDate = new CalendarDate(startDate);
            // Walks one day at a time from the start date and stops once the formatted current day
            // compares greater than the formatted end day.
            while(cDate.format().compareTo(eDate) <= 0)
            {
                String[] cardioData;

                // The cardio filter is passed only when On is selected; otherwise a null filter is
                // passed.
                if (filterCardio)
                    cardioData = workoutData.mealLog.getFieldValues(cDate, category, field, cardioFilter);
                else
                    cardioData = workoutData.mealLog.getFieldValues(cDate, category, field, null);
                
                // Days with no data return null and add nothing; null entries inside a day's array
                // are skipped too.
                if (cardioData != null)
                {
                    for (int i = 0; i < cardioData.length; i++)
                    {
                        if (cardioData[i] != null)
                        {
                            values.add(cardioData[i]);
                            // Each kept value gets the short form of its day, keeping values and
                            // dates parallel for computeChartValues.
                            dates.add(CalendarHelper.formatShortDate(cDate));
                        }
                    }
                }
                
                cDate = dateUtil.addDays(cDate, 1);
            }
            
            // A span of 0 is charted with a period of 1.
            int period = NumberFormats.parseInt(span);
            if (period == 0)
                period = 1;
            // Must run before SearchParams is built, because it also removes from dates the
            // entries whose values were dropped.
            double[] iValues = computeChartValues(values, dates, field);
            SearchParams chartDef = new SearchParams(chartType, field, iValues, dates, period, gridHidden, goalLineHidden, label1, label2);
            EntryListPanel chartPanel = new EntryListPanel(app, this, chartDef);

            // The custom range boxes are saved whatever range option is active, so
            // loadChartSettings can restore them exactly.
            int sMonth = startMonthBox.getSelectedIndex() + 1;
            int sDay = startDayBox.getSelectedIndex() + 1;
            int sYear = NumberFormats.parseInt((String)startYearBox.getSelectedItem());
            CalendarDate startDatePoint = dateUtil.makeDate(sMonth, sDay, sYear);

            int eMonth = endMonthBox.getSelectedIndex() + 1;
            int eDay = endDayBox.getSelectedIndex() + 1;
            int eYear = NumberFormats.parseInt((String)endYearBox.getSelectedItem());
            CalendarDate endDatePoint = dateUtil.makeDate(eMonth, eDay, eYear);

            ChartDefinition currentChart = new ChartDefinition(range, chartType, category, field, span, gridHidden, goalLineHidden,
                                                               startDatePoint, endDatePoint, filterCardio, new FoodFilter(cardioFilter));
            // The new panel replaces the previous panel or placeholder for this name, then all
            // charts are redrawn with this one marked as selected.
            chartPanels.put(selectedChart, chartPanel);
            chartSettings.put(selectedChart, currentChart);
            rebuildChartPanel(selectedChart);
        }
    }

    // converts data values to numbers, dropping values that are not positive along with their dates
    private double[] computeChartValues(Vector data, Vector dates, String field)
    {
        String dataValue;
        double value;
        // Both counters advance together and count kept values; iCount also indexes the next free
        // slot and the position of the current date in the shrinking dates vector.
        int iCount = 0;
        int removedCount = 0;
        
        // create array large enough to hold every value
        double[] chartValues = new double[data.size()];

        for (Enumeration values = data.elements(); values.hasMoreElements(); )
        {
            dataValue = (String)values.nextElement();

            // Convert data value to double primitive
            if ((field.indexOf("Time") >= 0) || (field.indexOf("Pace") >= 0))
                value = dateUtil.parseTime(dataValue, field);
            else
                if (codeValues.containsKey(dataValue))
                {
                    // A coded value is swapped for its digit string and then parsed, so "WLB"
                    // becomes "3" and then 3.0.
                    dataValue = (String)codeValues.get(dataValue);
                    value = valueParser.parseDouble(dataValue);
                }
                else
                    value = valueParser.parseDouble(dataValue);

            // Add result to array, only keeping values that are greater than 0
            if (value > 0)
            {
                // Kept values are packed to the front, and a dropped value's date sits at position
                // iCount. For values "5", "0", "7" with dates d1, d2, d3: 5 is kept (iCount 1), 0
                // removes dates[1] = d2, 7 is kept, leaving 5, 7 with d1, d3.
                chartValues[iCount] = value;
                iCount++;
                removedCount++;
            }
            else  // also remove corresponding date
                dates.removeElementAt(iCount);
        }

        // Remove extraneous data, truncating stored values and transferring to new array
        double[] finalValues = new double[removedCount];

        for (int i = 0; i < removedCount; i++)
             finalValues[i] = chartValues[i];
        
        return finalValues;
    }

    // Re-adds all charts to the container, marking the selected one, and stores their definitions
    private void rebuildChartPanel(String selectedChart)
    {
        EntryListPanel chartPanel;
        // The store's card list is replaced and refilled below, so it always mirrors the charts
        // present after this rebuild.
        chartStore.cards = new Vector(chartPanels.size());
        chartContainer.removeAll();
        // The layout is reset to fit chartCount before the panels are added back.
        updateChartGridLayout();

        // Panels are added in chartNames order, which fixes their grid positions regardless of
        // which was added first.
        for (int i = 0; i < chartNames.length; i++)
            if ((chartPanel = (EntryListPanel)chartPanels.get(chartNames[i])) != null)
            {
                // Only the chart named by selectedChart is marked expanded; all others are set not
                // expanded.
                if ((chartNames[i]).compareTo(selectedChart) == 0)
                    chartPanel.setExpanded(true);
                else
                    chartPanel.setExpanded(false);

                chartContainer.add(chartPanel);
                chartPanel.repaint();
                // Definitions are stored in the same order as the panels, which is the order
                // restoreCharts later recreates them in.
                chartStore.cards.add((ChartDefinition)(chartSettings.get(chartNames[i])));
            }

        // validate makes the container lay out the newly added panels.
        chartContainer.validate();
    }
    
    // Returns a date 30 days prior to the current date by default
    private CalendarDate computeRangeStart(CalendarDate currentDate)
    {
        // Subtracting 29 days gives a 30-day span that includes today; this is also the result for
        // any option not matched below.
        CalendarDate startDate = dateUtil.subtractDays(currentDate, 29);
        String option = (String)dateRangeBox.getSelectedItem();

        // Each option subtracts one less than its length so today counts as a day, e.g. "Last 7
        // Days" goes back 6 days.
        if (option.compareTo("Last 7 Days") == 0)
            startDate = dateUtil.subtractDays(currentDate, 6);
        else
            if (option.compareTo("Last 14 Days") == 0)
                startDate = dateUtil.subtractDays(currentDate, 13);
            else
                if (option.compareTo("Last 30 Days") == 0)
                    startDate = dateUtil.subtractDays(currentDate, 29);
                else
                    if (option.compareTo("Last 3 Months") == 0)
                        startDate = dateUtil.subtractDays(currentDate, 89);
                    else
                        if (option.compareTo("Last 6 Months") == 0)
                            startDate = dateUtil.subtractDays(currentDate, 179);
                        else
                            if (option.compareTo("Last Year") == 0)
                                startDate = dateUtil.subtractDays(currentDate, 364);
                            else
                                if (option.compareTo("All Data") == 0)
                                {
                                    // "All Data" starts at the log's first key; when the log
                                    // returns null the 30-day default is kept.
                                    String earliestDate = workoutData.mealLog.firstKey();

                                    if (earliestDate != null)
                                        startDate = dateUtil.parseDate(earliestDate);
                                }
                                else
                                    if (option.compareTo("Range Below") == 0)
                                    {
                                        int day = startMonthBox.getSelectedIndex() + 1;
                                        int month = startDayBox.getSelectedIndex() + 1;
                                        int year = dateUtil.currentYear;
                                        
                                        // If the year box's item is not a number, the year stays
                                        // at the current year.
                                        try
                                        {
                                            year = Integer.parseInt((String)startYearBox.getSelectedItem());   
                                        }
                                        catch (NumberFormatException number) {}
                                            
                                         startDate = dateUtil.makeDate(day, month, year);
                                     }

        return startDate;
    }

    // Returns today's date by default
    private CalendarDate computeRangeEnd(CalendarDate currentDate)
    {
        CalendarDate endDate = new CalendarDate(currentDate);
        String option = (String)dateRangeBox.getSelectedItem();

        // Today is the end for every option except "All Data", which uses the log's last key when
        // there is one, and "Range Below", which builds the end from the end date boxes.
        if (option.compareTo("All Data") == 0)
        {
            String latestDate = workoutData.mealLog.lastKey();

            if (latestDate != null)
                endDate = dateUtil.parseDate(latestDate);
        }
        else
            if (option.compareTo("Range Below") == 0)
            {
                int day = endMonthBox.getSelectedIndex() + 1;
                int month = endDayBox.getSelectedIndex() + 1;
                int year = dateUtil.currentYear;

                try
                {
                    year = Integer.parseInt((String)endYearBox.getSelectedItem());   
                }
                catch (NumberFormatException number) {}

                 endDate = dateUtil.makeDate(day, month, year);
             }

        return endDate;
    }

    /**
     * Sets the end date boxes to today and the start boxes to 29 days earlier, matching the "Last
     * 30 Days" default chosen in the constructor.
     */
    private void initDateControls()
    {
        CalendarDate currentDate = CalendarHelper.currentDate();
        endMonthBox.setSelectedIndex(currentDate.month - 1);
        int year = dateUtil.maxYear;
        year = year - currentDate.year;
        // Year index is maxYear minus the year, because the year list runs downward from maxYear.
        endYearBox.setSelectedIndex(year);
        // The day list is rebuilt before the day is chosen, since the month's length decides how
        // many entries exist.
        updateEndDayOptions();
        endDayBox.setSelectedIndex(currentDate.day - 1);

        CalendarDate startYear = dateUtil.subtractDays(currentDate, 29);
        startMonthBox.setSelectedIndex(startYear.month - 1);
        year = dateUtil.maxYear;
        year = year - startYear.year;
        startYearBox.setSelectedIndex(year);
        updateStartDayOptions();
        startDayBox.setSelectedIndex(startYear.day - 1);
    }

    // Assigns day control values to "start day" drop down option based on month and year
    private void updateStartDayOptions()
    {
        String[] days;
        int month = startMonthBox.getSelectedIndex() + 1;
        int year = dateUtil.currentYear;
        
        try
        {
           year = Integer.parseInt((String)startYearBox.getSelectedItem());
        }
        catch (NumberFormatException number) {}
      
        // Entry count comes from the chosen month, e.g. FEB in a year where daysInMonth gives 28
        // yields "1" to "28"; the new model selects "1".
        int dayCount = CalendarHelper.daysInMonth(dateUtil.makeDate(month, 1, year));
        days = new String[dayCount];
      
        for (int i = 0; i < dayCount; i++)
            days[i] = new String("" + (i + 1));

        startDayBox.setModel(new DefaultComboBoxModel(days));
    }

    // Assigns day control values to "end day" drop down option based on ending month and year
    private void updateEndDayOptions()
    {
        String[] days;
        int month = endMonthBox.getSelectedIndex() + 1;
        int year = dateUtil.currentYear;
        
        try
        {
           year = Integer.parseInt((String)endYearBox.getSelectedItem());
        }
        catch (NumberFormatException number) {}
      
        // Same rebuild as for the start day, driven by the end month and end year boxes.
        int dayCount = CalendarHelper.daysInMonth(dateUtil.makeDate(month, 1, year));
        days = new String[dayCount];
      
        for (int i = 0; i < dayCount; i++)
            days[i] = new String("" + (i + 1));

        endDayBox.setModel(new DefaultComboBoxModel(days));
    }

    /**
     * Builds the weight-training field list: the fixed workout fields, then each group name
     * prefixed "MG. Total: ", then each exercise prefixed "E. Max: ", all sorted together.
     */
    private String[] getFieldNames()
    {
        Vector fieldList = workoutData.exercises.getGroups(null, true);
        Vector groups = workoutData.exercises.getEmptyGroupNames();
        // Sized for every candidate; blank names and names containing "--" are skipped below, so
        // fewer slots may be filled.
        String[] fieldNames = new String[groups.size() + fieldList.size() + workoutFieldNames.length];
        String item;
        int index = 0;
        
        for (int i = 0; i < workoutFieldNames.length; i++, index++)
            fieldNames[index] = workoutFieldNames[i];

        for (Enumeration categories = groups.elements(); categories.hasMoreElements(); )
        {
            item = categories.nextElement().toString().trim();
            // Names are trimmed first, so a name of only spaces counts as blank and is skipped.
            if ((item.compareTo("") != 0) && (item.indexOf("--") < 0))
            {
                fieldNames[index] = "MG. Total: " + item;
                index++;    
            }
        }
        
        for (Enumeration exercises = fieldList.elements(); exercises.hasMoreElements(); )
        {
            item = exercises.nextElement().toString().trim();
            if ((item.compareTo("") != 0) && (item.indexOf("--") < 0))
            {
                fieldNames[index] = "E. Max: " + item;
                index++;
            }
        }
        
        // Copies only the filled slots so the sorted list has no null entries.
        String[] finalList = new String[index];
        System.arraycopy(fieldNames, 0, finalList, 0, index);
        Arrays.sort(finalList);

        return finalList;
    }

    /**
     * Builds and shows a new context menu for the chart area each time, enabling items from the
     * current chart count, the grid and goal-line flags, and whether the selected chart has a
     * definition.
     */
    public final void showContextMenu(JComponent element, MouseEvent event)
    {
        JPopupMenu contextMenu = new JPopupMenu();

        // ignore events that should not open the menu
        if (PopupRowSelector.handleMouseEvent(event) == false)
            return;

        // The popup is placed at the point PopupRowSelector reports for the event, relative to
        // element.
        Point location = PopupRowSelector.getEventPoint(event);

        // create new menu options to be displayed
        JMenuItem largerChartItem = new JMenuItem("Enlarge Chart (+ Zoom)");
        largerChartItem.addActionListener(new ControllerShowAltCommand(this));
        JMenuItem smallerChartItem = new JMenuItem("Shrink Chart (- Zoom)");
        smallerChartItem.addActionListener(new ControllerHideAltCommand(this));
        JMenuItem lineChartItem = new JMenuItem("Show Line Chart");
        lineChartItem.addActionListener(new ChartTypeLineListener(this));
        JMenuItem barChartItem = new JMenuItem("Show Bar Chart");
        barChartItem.addActionListener(new ChartTypeBarListener(this));
        JMenuItem areaChartItem = new JMenuItem("Show Area Chart");
        areaChartItem.addActionListener(new ChartTypeAreaListener(this));
        JMenuItem maChartOneItem = new JMenuItem("Show Moving Avg. Chart I");
        maChartOneItem.addActionListener(new MovingAverageOneListener(this));
        JMenuItem maChartTwoItem = new JMenuItem("Show Moving Avg. Chart II");
        maChartTwoItem.addActionListener(new MovingAverageTwoListener(this));
        JMenuItem addChartItem = new JMenuItem("Add Chart");
        addChartItem.addActionListener(new ReloadTableListener(this));
        JMenuItem hideGridItem = new JMenuItem("Hide Grid");
        hideGridItem.addActionListener(new EnableFirstOptionListener(this));
        JMenuItem showGridItem = new JMenuItem("Show Grid");
        showGridItem.addActionListener(new DisableFirstOptionListener(this));
        JMenuItem hideLineItem = new JMenuItem("Hide Goal Line");
        hideLineItem.addActionListener(new EnableSecondOptionListener(this));
        JMenuItem showLineItem = new JMenuItem("Show Goal Line");
        showLineItem.addActionListener(new DisableSecondOptionListener(this));
        JMenuItem removeChartItem = new JMenuItem("Remove Chart");
        removeChartItem.addActionListener(new PreviousPageListener(this));
        JMenuItem removeAllItem = new JMenuItem("Remove All");
        removeAllItem.addActionListener(new NextPageListener(this));

        // Adding is offered only below maxCharts.
        if (chartCount < maxCharts)
            addChartItem.setEnabled(true);
        else
            addChartItem.setEnabled(false);
        
        // Zoom and grid or goal-line toggles need at least one chart; each toggle is enabled only
        // when it would change the current flag.
        if (chartCount > 0)
        {
            largerChartItem.setEnabled(true);
            smallerChartItem.setEnabled(true);
            hideGridItem.setEnabled(!gridHidden);
            showGridItem.setEnabled(gridHidden);
            hideLineItem.setEnabled(!goalLineHidden);
            showLineItem.setEnabled(goalLineHidden);
        }
        else
        {
            largerChartItem.setEnabled(false);
            smallerChartItem.setEnabled(false);
            hideGridItem.setEnabled(false);
            showGridItem.setEnabled(false);
            hideLineItem.setEnabled(false);
            showLineItem.setEnabled(false);
        }
        
        // Removing is offered only with more than one chart, matching removeChart, which does
        // nothing with a single chart.
        if (chartCount > 1)
        {
            removeChartItem.setEnabled(true);
            removeAllItem.setEnabled(true);
        }
        else
        {
            removeChartItem.setEnabled(false);
            removeAllItem.setEnabled(false);
        }
        
        String selectedChart = (String)chartSelectBox.getSelectedItem();
        ChartDefinition settings = (ChartDefinition)chartSettings.get(selectedChart);
        // With no definition for the selected chart, every item is disabled, overriding the
        // choices above.
        if (settings == null)
        {
            lineChartItem.setEnabled(false);
            barChartItem.setEnabled(false);
            areaChartItem.setEnabled(false);
            maChartOneItem.setEnabled(false);
            maChartTwoItem.setEnabled(false);
            addChartItem.setEnabled(false);
            largerChartItem.setEnabled(false);
            smallerChartItem.setEnabled(false);
            hideGridItem.setEnabled(false);
            showGridItem.setEnabled(false);
            hideLineItem.setEnabled(false);
            showLineItem.setEnabled(false);
            removeChartItem.setEnabled(false);
            removeAllItem.setEnabled(false);
        }
        
        // add all items to the menu
        contextMenu.add(lineChartItem);
        contextMenu.add(barChartItem);
        contextMenu.add(areaChartItem);
        contextMenu.add(maChartOneItem);
        contextMenu.add(maChartTwoItem);
        contextMenu.add(new JSeparator());
        contextMenu.add(addChartItem);
        contextMenu.add(new JSeparator());
        contextMenu.add(largerChartItem);
        contextMenu.add(smallerChartItem);
        contextMenu.add(new JSeparator());
        contextMenu.add(hideGridItem);
        contextMenu.add(showGridItem);
        contextMenu.add(new JSeparator());
        contextMenu.add(hideLineItem);
        contextMenu.add(showLineItem);
        contextMenu.add(new JSeparator());
        contextMenu.add(removeChartItem);
        contextMenu.add(removeAllItem);

        // set backgrounds for all items
        ThemeColors theme = app.themeSettings;
        Color menuColor = theme.panelBackground;
        contextMenu.setBackground(menuColor);
        lineChartItem.setBackground(menuColor);
        barChartItem.setBackground(menuColor);
        areaChartItem.setBackground(menuColor);
        maChartOneItem.setBackground(menuColor);
        maChartTwoItem.setBackground(menuColor);
        addChartItem.setBackground(menuColor);
        largerChartItem.setBackground(menuColor);
        smallerChartItem.setBackground(menuColor);
        hideGridItem.setBackground(menuColor);
        showGridItem.setBackground(menuColor);
        hideLineItem.setBackground(menuColor);
        showLineItem.setBackground(menuColor);
        removeChartItem.setBackground(menuColor);
        removeAllItem.setBackground(menuColor);

        // show menu at current coordinates
        contextMenu.show(element, location.x, location.y);
    }

    /**
     * Replaces the literal colors set in the constructor with the theme's panel, text-field and
     * button colors; labels and containers take the panel color, combo boxes the field color.
     */
    private void applyTheme()
    {
        ThemeColors theme = app.themeSettings;
        Color panel = theme.panelBackground;
        Color field = theme.textFieldBackground;
        Color button = theme.buttonBackground;

        setBackground(panel);
        dataSelectionPanel.setBackground(panel);
        spacerPanel.setBackground(panel);
        headerPanel.setBackground(panel);
        dateRowPanel.setBackground(panel);
        dateRangeLabel.setBackground(panel);
        dateRangeBox.setBackground(field);
        categoryLabel.setBackground(panel);
        categoryBox.setBackground(field);
        fieldLabel.setBackground(panel);
        fieldBox.setBackground(field);
        helpPanel.setBackground(panel);
        closeButton.setBackground(panel);
        chartTypePanel.setBackground(panel);
        chartTypeLabel.setBackground(panel);
        chartTypeBox.setBackground(field);
        spanLabel.setBackground(panel);
        selectedLabel.setBackground(panel);
        chartSelectBox.setBackground(field);
        actionLabel.setBackground(panel);
        actionBox.setBackground(field);
        endDatePanel.setBackground(panel);
        startMonthBox.setBackground(field);
        startDayBox.setBackground(field);
        startYearBox.setBackground(field);
        toLabel.setBackground(panel);
        endMonthBox.setBackground(field);
        endDayBox.setBackground(field);
        endYearBox.setBackground(field);
        chartContainer.setBackground(panel);
        filterRowPanel.setBackground(panel);
        zoomPanel.setBackground(panel);
        zoomLabel.setBackground(panel);
        enlargeButton.setBackground(button);
        shrinkButton.setBackground(button);        
        filterLabel.setBackground(panel);
        onButton.setBackground(panel);
        offButton.setBackground(panel);
        settingsButton.setBackground(button);        
    }

    /**
     * Drops all charts and rebuilds them from the store; chartCount starts from 0 so addChart can
     * fill all four slots again.
     */
    public final void reset()
    {
        chartPanels = new Hashtable(maxCharts);
        chartSettings = new Hashtable(maxCharts);
        chartCount = 0;
        restoreCharts();
    }
    
} // end ChartSettingsPanel class
