/*
 * Builds a paged report of one category of logged data for a date range, shows it one page at a
 * time in an editor pane, and can export or print it. The option controls (range, category,
 * format, cardio filter, start and end dates) feed refreshReport, which calls buildHtmlReport or
 * buildTextReport. Each of those walks from the computed start date to the end date, asks a
 * category builder for that day's section, and appends it to reportText with blank-line padding, a
 * page footer and an "<EOP>" marker, so each section closes its own page. The marked text is then
 * split into the pages array and pageCount is turned into the index of the last page. showPage,
 * the page navigation methods, exportReport and printReport all rely on those two fields.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.text.StyledEditorKit;

public final class ReportPanel extends JPanel {
   /**
    * Owning window; the theme colours, the cursor changes and the dialogs all go through it, so it
    * must be non-null before initComponents and applyThemeColors run.
    */
   MainWindow mainWindow = null;
   /**
    * Data source for the report: mealLog supplies the per-day records and the first and last keys,
    * equipment describes selected gear, and routes maps a route id to a named entry.
    */
   DataStore store = null;
 private AppSettings profile = null;
  /**
   * Saved report options: the constructor restores the controls from it, and each build writes the
   * chosen start date, end date and category back into it.
   */
  ReportSettings reportSettings = null;
   /**
    * Maps the short codes stored in records to display text, for example "WGB" to "Gentle Breeze".
    * Both a single space and the empty string map to "N/A". A code that is not in the table comes
    * back as null, and string concatenation prints it as "null".
    */
   private Hashtable codeLabels = null;
 private final int linesPerPage = 56;
    private final int charsPerLine = 80;
  private CalendarHelper dateHelper = null;
    /**
     * Category label read from categoryBox at the start of each build. The category builders
     * compare it against the exact combo box strings.
     */
    private String category = null;
  /**
   * One entry per finished page. HTML pages are wrapped in "<html><body>" and "</body></html>";
   * text pages hold the raw text between markers. It stays null until the first build completes.
   */
  private String[] pages = null;
    /**
     * Whole report under construction. The builders append sections and footers to it, and it is
     * then cut at each "<EOP>" marker into pages.
     */
    private String reportText = null;
    /**
     * Zero-based index of the page shown in reportPane; every build resets it to 0.
     */
    private int currentPage = 0;
   /**
    * While a report is being built, this counts the pages finished so far. After the split it is
    * decremented, so from then on it holds the index of the last page rather than the number of
    * pages.
    */
   private int pageCount = 0;
    private int linesUsed;
 /**
  * Estimated line height of the section a builder has just produced. Builders set it or add to it,
  * and the appending step adds it to linesUsed.
  */
 private int pageLineCount;
  /**
   * Stays false until the constructor has restored every saved option. refreshReport returns
   * immediately while it is false, so no partial report is built during setup.
   */
  private boolean initialized = false;
  /**
   * Criteria passed to store.mealLog.matchesFilter when the cardio filter is on. It is taken from
   * the saved settings.
   */
  FoodFilter filterCriteria = null;
    /**
     * Snapshot of the cardio "On" button, taken at the start of each refresh. The cardio sections
     * of both workout builders read it.
     */
    private boolean cardioOnly = false;
  private JPanel northPanel;
  private JPanel topRow;
  private JPanel optionsPanel;
  private JLabel dateRangeLabel;
  JComboBox dateRangeBox;
  private JLabel categoryLabel;
  private JComboBox categoryBox;
    private javax.swing.ButtonGroup formatGroup;
  private JRadioButton plainTextButton;
   private JRadioButton htmlButton;
   private JPanel closeButtonPanel;
  private JButton closeButton;
  private JPanel dateRow;
  JComboBox startMonthBox;
  JComboBox startDayBox;
  JComboBox startYearBox;
  private JLabel toLabel;
  JComboBox endMonthBox;
  JComboBox endDayBox;
  JComboBox endYearBox;
  private JPanel centerPanel;
  private JPanel navPanel;
  private JButton exportButton;
  private JPanel spacerPanel;
  private JButton prevPageButton;
  private JButton nextPageButton;
  private JLabel pageLabel;
  private JPanel previewHolder;
  JPanel previewPanel;
  private JScrollPane reportScroll;
   JEditorPane reportPane;
   private JPanel cardioRow;
  private JPanel cardioFilterPanel;
  private JLabel cardioFilterLabel;
    private javax.swing.ButtonGroup cardioFilterGroup;
   private JRadioButton cardioOnButton;
   private JRadioButton cardioOffButton;
  private JButton settingsButton;
 
    /**
     * Wires the panel to its window, store and settings and builds the controls. It then fills the
     * year lists, restores the saved options and dates, and finally builds the first report. Steps
     * that touch controls must come after initComponents, and the day lists must be rebuilt before
     * a saved day is selected.
     */
    public ReportPanel(MainWindow parent1, DataStore store1, AppSettings app) {
       String years[];
       int i,yNum;
 
        mainWindow = parent1;
        store = store1;
      this.dateHelper = new CalendarHelper();
       profile = app;
      // Keeps a direct reference to the saved report options, so the values each build writes into
      // reportSettings land in the application settings object.
      reportSettings = app.settings.reportData;
      codeLabels = new Hashtable();
       codeLabels.put("E","Easy");
       codeLabels.put("M","Moderate");
       codeLabels.put("H","Hard");
       codeLabels.put("G","Good");
       codeLabels.put("V","Excellent");
       codeLabels.put("P","Poor");
       codeLabels.put("N","No");
       codeLabels.put("Y","Yes");
       codeLabels.put("S","Sunny");
       codeLabels.put("PS","P. Sunny");
       codeLabels.put("C","Cloudy");
       codeLabels.put("R","Rain");
       codeLabels.put("SN","Snow");
       codeLabels.put("WCA","Calm");
       codeLabels.put("WLA","Light Air");
       codeLabels.put("WLB","Light Breeze");
       codeLabels.put("WGB","Gentle Breeze");
       codeLabels.put("WMB","Mod. Breeze");
       codeLabels.put("WFB","Fresh Breeze");
       codeLabels.put("WSB","Strong Breeze");
       codeLabels.put("WNG","Near Gale");
       // Blank codes, both " " and "", display as "N/A" instead of printing as null.
       codeLabels.put(" ","N/A");
       codeLabels.put("","N/A");
        // Creates every component. The year models, editor kit and theme colours below need those
        // components to exist.
        initComponents();

       // Number of selectable years, counting both ends. For example, minYear 5 below maxYear
       // gives 6 entries.
       yNum = dateHelper.maxYear-dateHelper.minYear+1;
       years = new String[yNum];
       // Years are listed newest first, so index 0 is maxYear and a year y sits at index maxYear -
       // y. The constructor and the restore code depend on that ordering.
       for (i=0;i<yNum;i++)
           years[i] = Integer.toString(dateHelper.maxYear-i);

       endYearBox.setModel(new DefaultComboBoxModel(years));
       startYearBox.setModel(new DefaultComboBoxModel(years));
       // Installs a styled editor kit and declares HTML content. Each build later switches the
       // content type to "text/html" or "text/plain" to match its pages.
       reportPane.setEditorKit(new StyledEditorKit());
       reportPane.setContentType("text/html");
        // Recolours the controls from the window's theme, overriding the fixed colours set in
        // initComponents.
        applyThemeColors();
// restore the saved report options.
       categoryBox.setSelectedItem(reportSettings.category);
       // setSelectedItem on a non-editable combo box ignores a value that is not in its list, so
       // an unknown saved label leaves the first entry selected.
       dateRangeBox.setSelectedItem(reportSettings.dateRangeLabel);
       // The report always opens in plain-text format; the HTML choice is not restored.
       plainTextButton.setSelected(true);
        // The saved flag is "Y" for on; any other value selects "Off". A null flag would throw
        // here.
        if (reportSettings.cardioFilterOn.equals("Y"))
          cardioOnButton.setSelected(true);
      else
          cardioOffButton.setSelected(true);
       // The saved criteria object becomes the active cardio filter.
       this.filterCriteria = reportSettings.cardioFilter;
// restore the saved start and end dates.
       endMonthBox.setSelectedIndex(reportSettings.endDate.month-1);
       // Uses the newest-first year order: a saved year two below maxYear selects index 2. A year
       // outside the listed range gives an index outside the model, which JComboBox rejects with
       // IllegalArgumentException.
       endYearBox.setSelectedIndex(dateHelper.maxYear-reportSettings.endDate.year);
       // The end-day list starts empty and its length depends on month and year, so it must be
       // rebuilt before the saved day is selected. Selecting day 31 with fewer entries in the list
       // would throw.
       updateEndDays();
       endDayBox.setSelectedIndex(reportSettings.endDate.day-1);
       // Same restore order as for the end date: month, then year, then rebuild the day list, then
       // select the day.
       startMonthBox.setSelectedIndex(reportSettings.startDate.month-1);
       startYearBox.setSelectedIndex(dateHelper.maxYear-reportSettings.startDate.year);
       updateStartDays();
       startDayBox.setSelectedIndex(reportSettings.startDate.day-1);
        // From here on, changes to the options rebuild the report.
        initialized = true;
        // Builds the first report from the restored options so a page is visible at once.
        refreshReport();
    }
 
    /**
     * Creates, sizes, colours and nests every control: a 60-pixel north area with the option row
     * and the date row, and a center area with the navigation row, the print preview and the
     * cardio filter row. It also attaches an action or mouse listener built around this panel to
     * each interactive control.
     */
    private void initComponents() {

        formatGroup = new javax.swing.ButtonGroup();
        cardioFilterGroup = new javax.swing.ButtonGroup();
        northPanel = new JPanel();
        topRow = new JPanel();
        optionsPanel = new JPanel();
        dateRangeLabel = new JLabel();
        dateRangeBox = new JComboBox();
        categoryLabel = new JLabel();
        categoryBox = new JComboBox();
        plainTextButton = new JRadioButton();
        htmlButton = new JRadioButton();
        closeButtonPanel = new JPanel();
        closeButton = new JButton();
        dateRow = new JPanel();
        startMonthBox = new JComboBox();
        startDayBox = new JComboBox();
        startYearBox = new JComboBox();
        toLabel = new JLabel();
        endMonthBox = new JComboBox();
        endDayBox = new JComboBox();
        endYearBox = new JComboBox();
        centerPanel = new JPanel();
        navPanel = new JPanel();
        exportButton = new JButton();
        spacerPanel = new JPanel();
        prevPageButton = new JButton();
        nextPageButton = new JButton();
        pageLabel = new JLabel();
        previewHolder = new JPanel();
        previewPanel = new JPanel();
        reportScroll = new JScrollPane();
        reportPane = new JEditorPane();
        cardioRow = new JPanel();
        cardioFilterPanel = new JPanel();
        cardioFilterLabel = new JLabel();
        cardioOnButton = new JRadioButton();
        cardioOffButton = new JRadioButton();
        settingsButton = new JButton();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // A huge preferred size lets the vertical BoxLayout give this panel all the space its
        // container offers.
        setPreferredSize(new java.awt.Dimension(32767, 32767));
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        northPanel.setBackground(new java.awt.Color(153, 204, 255));
        northPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
        northPanel.setMinimumSize(new java.awt.Dimension(10, 60));
        northPanel.setPreferredSize(new java.awt.Dimension(32767, 60));
        // Two equal rows in the 60-pixel north area: topRow with the options and close button, and
        // dateRow with the date pickers, each 30 pixels high.
        northPanel.setLayout(new java.awt.GridLayout(2, 1));

        topRow.setBackground(new java.awt.Color(143, 186, 228));
        topRow.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        topRow.setMaximumSize(new java.awt.Dimension(32767, 30));
        topRow.setMinimumSize(new java.awt.Dimension(10, 30));
        topRow.setPreferredSize(new java.awt.Dimension(32767, 30));
        topRow.setLayout(new java.awt.BorderLayout());

        optionsPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        optionsPanel.setMinimumSize(new java.awt.Dimension(610, 30));
        optionsPanel.setPreferredSize(new java.awt.Dimension(610, 30));
        optionsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        dateRangeLabel.setBackground(new java.awt.Color(143, 186, 228));
        dateRangeLabel.setForeground(new java.awt.Color(51, 51, 51));
        dateRangeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        dateRangeLabel.setText("Date Range:");
        dateRangeLabel.setMaximumSize(new java.awt.Dimension(80, 16));
        dateRangeLabel.setMinimumSize(new java.awt.Dimension(80, 16));
        dateRangeLabel.setPreferredSize(new java.awt.Dimension(80, 16));
        optionsPanel.add(dateRangeLabel);

        dateRangeBox.setForeground(new java.awt.Color(51, 51, 51));
        // These labels are the exact strings computeStartDate and computeEndDate compare against.
        // Renaming or reordering one here needs the same change there and in any saved
        // dateRangeLabel values.
        dateRangeBox.setModel(new DefaultComboBoxModel(new String[]{"Last 7 Days", "Last 14 Days", "Last 30 Days", "Last 3 Months", "Last 6 Months", "Last Year", "All Data", "Range Below"}));
        dateRangeBox.setToolTipText("Specifies date range to include in report.");
        dateRangeBox.setMaximumSize(new java.awt.Dimension(125, 28));
        dateRangeBox.setMinimumSize(new java.awt.Dimension(125, 28));
        dateRangeBox.setPreferredSize(new java.awt.Dimension(125, 28));
        dateRangeBox.addActionListener(new RangeSelectionListener2(this));
        optionsPanel.add(dateRangeBox);

        categoryLabel.setBackground(new java.awt.Color(143, 186, 228));
        categoryLabel.setForeground(new java.awt.Color(51, 51, 51));
        categoryLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        categoryLabel.setText("Category:");
        categoryLabel.setMaximumSize(new java.awt.Dimension(70, 16));
        categoryLabel.setMinimumSize(new java.awt.Dimension(70, 16));
        categoryLabel.setPreferredSize(new java.awt.Dimension(70, 16));
        optionsPanel.add(categoryLabel);

        categoryBox.setForeground(new java.awt.Color(51, 51, 51));
        // The category builders dispatch on these exact strings, and the saved category is
        // restored by matching them. A renamed entry would produce a report with only the header.
        categoryBox.setModel(new DefaultComboBoxModel(new String[]{"Cardiovascular", "General", "Measurements", "Medical", "Nutrition", "Weight Training"}));
        categoryBox.setToolTipText("Specifies the category or categories to be included in the report.");
        categoryBox.setMaximumSize(new java.awt.Dimension(135, 28));
        categoryBox.setMinimumSize(new java.awt.Dimension(135, 28));
        categoryBox.setPreferredSize(new java.awt.Dimension(135, 28));
        categoryBox.addActionListener(new RepaintAction(this));
        optionsPanel.add(categoryBox);

        plainTextButton.setBackground(new java.awt.Color(143, 186, 228));
        // Putting both format buttons in one ButtonGroup keeps exactly one selected. refreshReport
        // reads htmlButton to choose the builder, and exportReport reads plainTextButton to choose
        // the file extension.
        formatGroup.add(plainTextButton);
        plainTextButton.setForeground(new java.awt.Color(51, 51, 51));
        plainTextButton.setSelected(true);
        plainTextButton.setText("Plain Text");
        plainTextButton.setToolTipText("Creates report using plain text.");
        plainTextButton.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        plainTextButton.setMaximumSize(new java.awt.Dimension(130, 22));
        plainTextButton.setMinimumSize(new java.awt.Dimension(130, 22));
        plainTextButton.setPreferredSize(new java.awt.Dimension(130, 22));
        plainTextButton.addActionListener(new PageSizeAction(this));
        optionsPanel.add(plainTextButton);

        htmlButton.setBackground(new java.awt.Color(143, 186, 228));
        formatGroup.add(htmlButton);
        htmlButton.setForeground(new java.awt.Color(51, 51, 51));
        htmlButton.setText("HTML");
        htmlButton.setToolTipText("Creates report using HTML.");
        htmlButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        htmlButton.setMaximumSize(new java.awt.Dimension(80, 22));
        htmlButton.setMinimumSize(new java.awt.Dimension(80, 22));
        htmlButton.setPreferredSize(new java.awt.Dimension(80, 22));
        htmlButton.addActionListener(new LayoutAction(this));
        optionsPanel.add(htmlButton);

        topRow.add(optionsPanel, java.awt.BorderLayout.CENTER);

        closeButtonPanel.setBackground(new java.awt.Color(143, 186, 228));
        closeButtonPanel.setMaximumSize(new java.awt.Dimension(16, 30));
        closeButtonPanel.setMinimumSize(new java.awt.Dimension(16, 30));
        closeButtonPanel.setPreferredSize(new java.awt.Dimension(16, 30));
        closeButtonPanel.setLayout(new java.awt.BorderLayout());

        closeButton.setBackground(new java.awt.Color(143, 186, 228));
        closeButton.setForeground(new java.awt.Color(51, 51, 51));
        // Normal, pressed and rollover icons give the borderless close button its only visible
        // state changes.
        closeButton.setIcon(new TabCloseIcon());
        closeButton.setBorder(null);
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        closeButton.setPressedIcon(new CloseTabIcon());
        closeButton.setRequestFocusEnabled(false);
        closeButton.setRolloverIcon(new CloseTabIcon());
        closeButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        closeButton.addActionListener(new UndoAction(this));
        closeButtonPanel.add(closeButton, java.awt.BorderLayout.CENTER);

        topRow.add(closeButtonPanel, java.awt.BorderLayout.EAST);

        northPanel.add(topRow);

        dateRow.setBackground(new java.awt.Color(143, 186, 228));
        dateRow.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        dateRow.setForeground(new java.awt.Color(51, 51, 51));
        dateRow.setMaximumSize(new java.awt.Dimension(32767, 30));
        dateRow.setMinimumSize(new java.awt.Dimension(180, 30));
        dateRow.setPreferredSize(new java.awt.Dimension(180, 30));
        dateRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        startMonthBox.setForeground(new java.awt.Color(51, 51, 51));
        // Month names in calendar order, so selected index + 1 is the month number used by
        // computeStartDate and updateStartDays, and a saved month m is restored as index m - 1.
        startMonthBox.setModel(new DefaultComboBoxModel(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        startMonthBox.setToolTipText("Specifies starting date.");
        startMonthBox.setMaximumSize(new java.awt.Dimension(75, 28));
        startMonthBox.setMinimumSize(new java.awt.Dimension(75, 28));
        startMonthBox.setPreferredSize(new java.awt.Dimension(75, 28));
        startMonthBox.addActionListener(new CloseAction(this));
        dateRow.add(startMonthBox);

        startDayBox.setForeground(new java.awt.Color(51, 51, 51));
        // No model is set here: updateStartDays supplies the list of day numbers once the month
        // and year are known.
        startDayBox.setToolTipText("Specifies starting date.");
        startDayBox.setMaximumSize(new java.awt.Dimension(65, 28));
        startDayBox.setMinimumSize(new java.awt.Dimension(65, 28));
        startDayBox.setPreferredSize(new java.awt.Dimension(65, 28));
        startDayBox.addActionListener(new UpdateAction(this));
        dateRow.add(startDayBox);

        startYearBox.setForeground(new java.awt.Color(51, 51, 51));
        // The year model is filled by the constructor from the date helper's year range.
        startYearBox.setToolTipText("Specifies starting date.");
        startYearBox.setMaximumSize(new java.awt.Dimension(80, 28));
        startYearBox.setMinimumSize(new java.awt.Dimension(80, 28));
        startYearBox.setPreferredSize(new java.awt.Dimension(80, 28));
        startYearBox.addActionListener(new SaveAction2(this));
        dateRow.add(startYearBox);

        toLabel.setBackground(new java.awt.Color(143, 186, 228));
        toLabel.setForeground(new java.awt.Color(51, 51, 51));
        toLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        toLabel.setText("To:");
        toLabel.setMaximumSize(new java.awt.Dimension(80, 16));
        toLabel.setMinimumSize(new java.awt.Dimension(80, 16));
        toLabel.setPreferredSize(new java.awt.Dimension(80, 16));
        dateRow.add(toLabel);

        endMonthBox.setForeground(new java.awt.Color(51, 51, 51));
        endMonthBox.setModel(new DefaultComboBoxModel(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        endMonthBox.setToolTipText("Specifies ending date.");
        endMonthBox.setMaximumSize(new java.awt.Dimension(75, 28));
        endMonthBox.setMinimumSize(new java.awt.Dimension(75, 28));
        endMonthBox.setPreferredSize(new java.awt.Dimension(75, 28));
        endMonthBox.addActionListener(new ChartResetListener(this));
        dateRow.add(endMonthBox);

        endDayBox.setForeground(new java.awt.Color(51, 51, 51));
        endDayBox.setToolTipText("Specifies ending date.");
        endDayBox.setMaximumSize(new java.awt.Dimension(65, 28));
        endDayBox.setMinimumSize(new java.awt.Dimension(65, 28));
        endDayBox.setPreferredSize(new java.awt.Dimension(65, 28));
        endDayBox.addActionListener(new ChartRefreshListener(this));
        dateRow.add(endDayBox);

        endYearBox.setForeground(new java.awt.Color(51, 51, 51));
        endYearBox.setToolTipText("Specifies ending date.");
        endYearBox.setMaximumSize(new java.awt.Dimension(80, 28));
        endYearBox.setMinimumSize(new java.awt.Dimension(80, 28));
        endYearBox.setPreferredSize(new java.awt.Dimension(80, 28));
        endYearBox.addActionListener(new OpenAction(this));
        dateRow.add(endYearBox);

        northPanel.add(dateRow);

        add(northPanel);

        centerPanel.setBackground(new java.awt.Color(143, 186, 228));
        centerPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        centerPanel.setMinimumSize(new java.awt.Dimension(100, 50));
        centerPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
        centerPanel.setLayout(new javax.swing.BoxLayout(centerPanel, javax.swing.BoxLayout.Y_AXIS));

        navPanel.setBackground(new java.awt.Color(143, 186, 228));
        navPanel.setMaximumSize(new java.awt.Dimension(32767, 30));
        navPanel.setMinimumSize(new java.awt.Dimension(300, 30));
        navPanel.setPreferredSize(new java.awt.Dimension(300, 30));
        navPanel.setRequestFocusEnabled(false);
        navPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 2));

        exportButton.setForeground(new java.awt.Color(51, 51, 51));
        exportButton.setText("Export...");
        exportButton.setToolTipText("Exports report to a text or HTML file.");
        exportButton.setFocusable(false);
        exportButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        exportButton.setMaximumSize(new java.awt.Dimension(85, 28));
        exportButton.setMinimumSize(new java.awt.Dimension(85, 28));
        exportButton.setPreferredSize(new java.awt.Dimension(85, 28));
        exportButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        exportButton.addActionListener(new ChartEditListener(this));
        navPanel.add(exportButton);

        spacerPanel.setBackground(new java.awt.Color(143, 186, 228));
        spacerPanel.setMaximumSize(new java.awt.Dimension(15, 25));
        spacerPanel.setMinimumSize(new java.awt.Dimension(15, 25));
        spacerPanel.setPreferredSize(new java.awt.Dimension(15, 25));
        navPanel.add(spacerPanel);

        prevPageButton.setForeground(new java.awt.Color(51, 51, 51));
        // Despite the "-" and "+" captions, these two buttons step backwards and forwards through
        // the report pages.
        prevPageButton.setText("-");
        prevPageButton.setToolTipText("Displays previous report page.");
        prevPageButton.setFocusable(false);
        prevPageButton.setMaximumSize(new java.awt.Dimension(55, 28));
        prevPageButton.setMinimumSize(new java.awt.Dimension(55, 28));
        prevPageButton.setPreferredSize(new java.awt.Dimension(55, 28));
        prevPageButton.addActionListener(new ZoomAction(this));
        navPanel.add(prevPageButton);

        nextPageButton.setForeground(new java.awt.Color(51, 51, 51));
        nextPageButton.setText("+");
        nextPageButton.setToolTipText("Displays next report page.");
        nextPageButton.setFocusable(false);
        nextPageButton.setMaximumSize(new java.awt.Dimension(55, 28));
        nextPageButton.setMinimumSize(new java.awt.Dimension(55, 28));
        nextPageButton.setPreferredSize(new java.awt.Dimension(55, 28));
        nextPageButton.addActionListener(new ResetAction2(this));
        navPanel.add(nextPageButton);

        pageLabel.setForeground(new java.awt.Color(51, 51, 51));
        // Initial text only; showPage replaces it with "Page:  n of m" after each build or page
        // change.
        pageLabel.setText("Page:  1");
        navPanel.add(pageLabel);

        centerPanel.add(navPanel);

        previewHolder.setMaximumSize(new java.awt.Dimension(32767, 792));
        previewHolder.setPreferredSize(new java.awt.Dimension(32767, 792));
        previewHolder.setLayout(new javax.swing.BoxLayout(previewHolder, javax.swing.BoxLayout.Y_AXIS));

        previewPanel.setBackground(new java.awt.Color(143, 186, 228));
        // 645 by 792 pixels is the preview size for text reports. buildHtmlReport widens the panel
        // to 905 pixels for the wider HTML tables.
        previewPanel.setMaximumSize(new java.awt.Dimension(645, 792));
        previewPanel.setPreferredSize(new java.awt.Dimension(645, 792));
        previewPanel.setRequestFocusEnabled(false);
        previewPanel.setLayout(new java.awt.BorderLayout());

        reportScroll.setBackground(new java.awt.Color(143, 186, 228));
        reportScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Print Preview:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        reportScroll.setForeground(new java.awt.Color(51, 51, 51));
        reportScroll.setMaximumSize(new java.awt.Dimension(645, 792));
        reportScroll.setMinimumSize(new java.awt.Dimension(10, 10));
        reportScroll.setPreferredSize(new java.awt.Dimension(645, 792));

        reportPane.setBackground(new java.awt.Color(255, 255, 255));
        reportPane.setForeground(new java.awt.Color(51, 51, 51));
        reportPane.setEditable(false);
        reportPane.setBorder(null);
        // A monospaced font is what makes the fixed-width columns produced by the text builders
        // (padding with spaces and cutting with substring) line up in the preview.
        reportPane.setFont(new java.awt.Font("Courier New", 0, 10));
        reportPane.setMaximumSize(new java.awt.Dimension(645, 792));
        reportPane.setMinimumSize(new java.awt.Dimension(645, 792));
        reportPane.setPreferredSize(new java.awt.Dimension(645, 792));
        // Mouse events on the preview go to a listener holding this panel; showPopupMenu expects
        // such an event.
        reportPane.addMouseListener(new CanvasMouseListener(this));
        reportScroll.setViewportView(reportPane);

        previewPanel.add(reportScroll, java.awt.BorderLayout.CENTER);

        previewHolder.add(previewPanel);

        centerPanel.add(previewHolder);

        cardioRow.setBackground(new java.awt.Color(143, 186, 228));
        cardioRow.setMaximumSize(new java.awt.Dimension(32767, 30));
        cardioRow.setMinimumSize(new java.awt.Dimension(100, 30));
        cardioRow.setPreferredSize(new java.awt.Dimension(32767, 30));
        // Right-aligned row holding the cardio filter label, its On and Off buttons and the
        // settings button.
        cardioRow.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));

        cardioFilterPanel.setBackground(new java.awt.Color(143, 186, 228));
        cardioFilterPanel.setMaximumSize(new java.awt.Dimension(300, 29));
        cardioFilterPanel.setMinimumSize(new java.awt.Dimension(100, 29));
        cardioFilterPanel.setPreferredSize(new java.awt.Dimension(300, 29));
        cardioFilterPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));

        cardioFilterLabel.setBackground(new java.awt.Color(143, 186, 228));
        cardioFilterLabel.setForeground(new java.awt.Color(51, 51, 51));
        cardioFilterLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cardioFilterLabel.setText("Cardio. Filter:");
        cardioFilterLabel.setMaximumSize(new java.awt.Dimension(95, 16));
        cardioFilterLabel.setMinimumSize(new java.awt.Dimension(95, 16));
        cardioFilterLabel.setPreferredSize(new java.awt.Dimension(95, 16));
        cardioFilterPanel.add(cardioFilterLabel);

        cardioOnButton.setBackground(new java.awt.Color(143, 186, 228));
        cardioFilterGroup.add(cardioOnButton);
        cardioOnButton.setForeground(new java.awt.Color(51, 51, 51));
        cardioOnButton.setText("On");
        cardioOnButton.setMaximumSize(new java.awt.Dimension(50, 21));
        cardioOnButton.setMinimumSize(new java.awt.Dimension(50, 21));
        cardioOnButton.setPreferredSize(new java.awt.Dimension(50, 21));
        cardioOnButton.addActionListener(new EnableOptionAction(this));
        cardioFilterPanel.add(cardioOnButton);

        cardioOffButton.setBackground(new java.awt.Color(143, 186, 228));
        cardioFilterGroup.add(cardioOffButton);
        cardioOffButton.setForeground(new java.awt.Color(51, 51, 51));
        // Off is the default here; the constructor then applies the saved flag.
        cardioOffButton.setSelected(true);
        cardioOffButton.setText("Off");
        cardioOffButton.setMaximumSize(new java.awt.Dimension(55, 21));
        cardioOffButton.setMinimumSize(new java.awt.Dimension(55, 21));
        cardioOffButton.setPreferredSize(new java.awt.Dimension(55, 21));
        cardioOffButton.addActionListener(new DisableOptionAction(this));
        cardioFilterPanel.add(cardioOffButton);

        settingsButton.setBackground(new java.awt.Color(143, 186, 228));
        settingsButton.setForeground(new java.awt.Color(51, 51, 51));
        settingsButton.setText("Settings...");
        settingsButton.setToolTipText("Displays tool to input or modify cardiovascular workout data.");
        settingsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        settingsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        settingsButton.setMaximumSize(new java.awt.Dimension(100, 29));
        settingsButton.setMinimumSize(new java.awt.Dimension(100, 29));
        settingsButton.setPreferredSize(new java.awt.Dimension(100, 29));
        settingsButton.addActionListener(new CardioFilterAction(this));
        cardioFilterPanel.add(settingsButton);

        cardioRow.add(cardioFilterPanel);

        centerPanel.add(cardioRow);

        add(centerPanel);

    }

 /**
  * Copies the theme colours onto every panel, label and control. Fields get the text-field colour,
  * buttons the button colour, and everything else the panel colour. The titled border is rebuilt
  * rather than recoloured because its line colour and title colour are fixed when the border is
  * created. mainWindow.themeSettings must be set before this runs.
  */
 private void applyThemeColors() {
       Color bg, field_bg, button_bg;
       Color bord, txt;

       bg = mainWindow.themeSettings.panelBackground;
       field_bg = mainWindow.themeSettings.textFieldBackground;
       button_bg = mainWindow.themeSettings.buttonBackground;
 
       bord = mainWindow.themeSettings.borderColor;
       txt = mainWindow.themeSettings.labelForeground;;
       // Same title, font and position as the border made in initComponents; only the line colour
       // and text colour come from the theme.
       reportScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(bord), "Print Preview:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue",1,13),txt));

       setBackground(bg);
       northPanel.setBackground(bg);
       topRow.setBackground(bg);
       dateRangeLabel.setBackground(bg);
       dateRangeBox.setBackground(field_bg);
       categoryLabel.setBackground(bg);
       categoryBox.setBackground(field_bg);
       plainTextButton.setBackground(bg);
       htmlButton.setBackground(bg);
       closeButtonPanel.setBackground(bg);
       closeButton.setBackground(bg);
       dateRow.setBackground(bg);
       startMonthBox.setBackground(field_bg);
       startDayBox.setBackground(field_bg);
       startYearBox.setBackground(field_bg);
       toLabel.setBackground(bg);
       endMonthBox.setBackground(field_bg);
       endDayBox.setBackground(field_bg);
       endYearBox.setBackground(field_bg);
       centerPanel.setBackground(bg);
       navPanel.setBackground(bg);
       exportButton.setBackground(button_bg);
       spacerPanel.setBackground(bg);
       prevPageButton.setBackground(button_bg);
       nextPageButton.setBackground(button_bg);
       pageLabel.setBackground(bg);
       previewPanel.setBackground(bg);
       reportScroll.setBackground(bg);
       cardioRow.setBackground(bg);
       cardioFilterPanel.setBackground(bg);
       cardioFilterLabel.setBackground(bg);
       cardioOnButton.setBackground(bg);
       cardioOffButton.setBackground(bg);
       settingsButton.setBackground(button_bg);
       optionsPanel.setBackground(bg);
       previewHolder.setBackground(bg);

    }


 /**
  * The number of days depends on the month, so the end-day list is rebuilt before the report is
  * refreshed. The new DefaultComboBoxModel selects its first entry, so the end day falls back to
  * 1.
  */
 final void endMonthChanged() {
      updateEndDays();
      refreshReport();
    }
    
 /**
  * A year change can alter February's length, so the day list is rebuilt first. As with a month
  * change, the selected day resets to 1.
  */
 final void endYearChanged() {
      updateEndDays();
      refreshReport();
    }
    
 /**
  * Start-date counterpart of endMonthChanged: rebuilds the start-day list, which resets the start
  * day to 1, then refreshes.
  */
 final void startMonthChanged() {
      updateStartDays();
      refreshReport();
    }

 /**
  * Start-date counterpart of endYearChanged.
  */
 final void startYearChanged() {
      updateStartDays();
      refreshReport();
    }


 
 /**
  * Asks for a file name and writes every page of the current report to it. When the first page is
  * HTML, the page bodies are joined into a single HTML document; otherwise the text pages are
  * written one after another. The wait cursor and saveInBackground(true) bracket the whole
  * operation and are undone after either error branch, because the reset follows the try block.
  * pages must hold at least one page, which every completed build guarantees.
  */
 final void exportReport() {
      FileOutputStream stream = null;
      PrintWriter writer;
       JFileChooser chooser;
       String filePath;
       File fl;
       int i,endTag;
       
       mainWindow.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
       mainWindow.saveInBackground(true);
       try {
         chooser = new JFileChooser();
         // Nothing is written and no error is shown when the dialog is cancelled; execution goes
         // straight to the cursor reset.
         if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            filePath = chooser.getSelectedFile().getPath();
            // The extension follows the selected format button, not the page content. The check
            // ignores case: "notes.TXT" is kept as is, while "notes" becomes "notes.txt".
            if ((plainTextButton.isSelected())) {
               if (filePath.toUpperCase().endsWith(".TXT") == false)
                  filePath += ".txt";
            }
            else  {
               if (filePath.toUpperCase().endsWith(".HTML") == false)
                  filePath += ".html";
            }
            fl =  new File(filePath);
            stream = new FileOutputStream(fl);
            writer = new PrintWriter(stream);
            // The output format is decided from the page content: only buildHtmlReport wraps pages
            // with "<html>".
            if (pages[0].indexOf("<html>") >= 0) {
               writer.println("<html><body>");
               for (i=0;i<pages.length;i++) {
                   endTag = pages[i].indexOf("</html>");
                   // Every HTML page begins with the 12-character "<html><body>" that
                   // buildHtmlReport adds, so cutting from index 12 to the start of "</html>"
                   // drops that prefix but keeps the page's closing body tag.
                   writer.println(pages[i].substring(12,endTag));
               }
               writer.println("</body></html>");
            }
            else {
                // println adds a line break after each text page. Each page already ends with its
                // footer line.
                for (i=0;i<pages.length;i++)
                  writer.println(pages[i]);
            }
            writer.close();
            stream.close();
         }
       }
       catch (IOException exc) {
          new ConfirmationDialog(mainWindow,"Error Message",false,"<html><b>Error creating report file.</b></html>").setVisible(true);
       }
       catch (Exception exc) {
          new ConfirmationDialog(mainWindow,"Error Message",false,"<html><b>Invalid file name.</b></html>").setVisible(true);
       }

     // Runs on every path, whether the file was written, the dialog was cancelled or an error was
     // shown.
     mainWindow.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
     mainWindow.saveInBackground(false);
    }
    
 /**
  * Gives each bordered table a grid look by rewriting its opening tag and every "<td " inside it
  * up to the first following "</table>". Text outside those spans is copied unchanged. For
  * example, `<table border="1" width="700"><tr><td valign="top">A</td></tr></table>` becomes a
  * table with border="0" cellspacing="1" bgcolor="#999999" whose cell starts `<td
  * bgcolor="#FFFFFF" valign="top">`. Tables written with border="0" are left alone.
  */
 private static String styleTables(String html) {
    final String openBefore = "<table border=\"1\"";
    final String openAfter  = "<table border=\"0\" cellspacing=\"1\" bgcolor=\"#999999\"";
    final String closeTag   = "</table>";
    final String tdMarker   = "<td ";
    final String tdReplace  = "<td bgcolor=\"#FFFFFF\" ";

    // Extra capacity for the longer tags, so the builder rarely needs to grow its buffer.
    StringBuilder out = new StringBuilder(html.length() + 2048);
    int pos = 0;

    while (true) {
        int start = html.indexOf(openBefore, pos);
        if (start < 0) break;

        // A bordered table with no closing tag ends the rewriting; that table and everything after
        // it are copied untouched by the final append.
        int end = html.indexOf(closeTag, start);
        if (end < 0) break;

        String table = html.substring(start, end);

        table = table.replace(openBefore, openAfter);
        // Matches "<td " with its trailing space, which every cell tag produced by the builders
        // has, because each carries attributes.
        table = table.replace(tdMarker, tdReplace);

        // Copies the untouched text between the previous table's end and this table's start.
        out.append(html, pos, start);
        out.append(table);

        pos = end; // the closing tag is copied with the text that follows
    }

    // Appends whatever follows the last rewritten table, including its "</table>". When no
    // bordered table exists, this copies the whole input.
    out.append(html.substring(pos));
    return out.toString();
}

 /**
  * Rebuilds the report from the current options unless the constructor is still restoring them. It
  * shows the wait cursor during the build, and the chosen format button picks the builder.
  */
 final void refreshReport() {
      if (!initialized)
          return;
      mainWindow.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // Taken once here so that every cardio section in this build sees the same filter state.
        cardioOnly = cardioOnButton.isSelected();
      if ((htmlButton.isSelected())) {
         buildHtmlReport();
      }
      else {
          buildTextReport();
      }
      mainWindow.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }
    
 
 /**
  * Builds the HTML version of the report. It computes the date range, and when the range exceeds
  * 60 days it asks before continuing. It then writes a header, walks each day, appends one page
  * per non-empty section, restyles bordered tables, splits the text at "<EOP>" into pages wrapped
  * as HTML documents, and shows the first page. If the user declines, the previous pages and page
  * count stay as they were.
  */
 private void buildHtmlReport() {
      int i,index1,index2,pageIndex;
      String header1, surname;
      CalendarDate now,startDate,endDate,d;
      CompositeRecord record; 
      String dateStr;
      String endStr;
      boolean proceed=true;

         // warn when the range covers more than 60 days.
         now = dateHelper.currentDate();
         // Both ends come from the date range combo box; "Range Below" reads the date pickers
         // instead.
         startDate = computeStartDate(now);
         endDate = computeEndDate(now);
         endStr = endDate.format();
         d = new CalendarDate(startDate);
       if (dateHelper.daysBetween(startDate,endDate) > 60) {
         ConfirmDialog dialog = new ConfirmDialog(mainWindow,"Warning","<html><b>Based on the options selected, it may take several minutes to create the specified report. Do you want to continue?</b></html>");
         dialog.setVisible(true);
         // Only a result of 1 counts as consent; any other result cancels the build.
         if (dialog.result == 1)
            proceed = true;
         else {
            proceed = false; 
            // Switches the format button back to plain text without rebuilding, so the report
            // shown before stays on screen.
            plainTextButton.setSelected(true);
         }
      }
      if (proceed) {
         reportSettings.setShowTitle(false);
         // The HTML tables are 700 to 725 pixels wide, so the preview is widened from its
         // 645-pixel text width before the pane is laid out again.
         previewPanel.setBounds(0,0,905,792);
         previewPanel.setMaximumSize(new Dimension(905,792));
         reportPane.setBounds(0,0,905,792);
         validate();
         pageCount = 0;
         linesUsed = 0;
         // Read once per build; every builder below compares against this value.
         category = (String)categoryBox.getSelectedItem();

         // The computed range and category are written back into the saved settings whether or not
         // any day has data.
         reportSettings.startDate = startDate;
         reportSettings.endDate = endDate;
         reportSettings.category = category;
         
         header1 = "<font color=\"#000000\"" +
            " bgColor=\"#EEEEEE\"" +
            " face=\"Dialog\"" +
            "size=\"3\">";

         // The header shows the profile's first and last names in upper case, followed by the
         // category and the formatted date range.
         surname = profile.firstName + " " + profile.lastName;
         header1 = header1 +
             "<b>PROFILE:&nbsp; " +
             surname.toUpperCase() +
             "<br><br>" +
             category.toUpperCase() +
             " CATEGORY FROM:&nbsp; " +
             dateHelper.formatShortDate(startDate) +
             "&nbsp; TO:&nbsp; " +
             dateHelper.formatShortDate(endDate) +
                "<br>" +
             "</b>" +
             "</font>" ;;
         reportText = header1;
         // Counts the header as 3 lines of the first page, so the first section gets 3 fewer
         // padding lines than later ones.
         linesUsed += 3;
 // determine categories and call handler for each day.
            while (d.format().compareTo(endStr) <= 0) {
                 // Days without a record are skipped, and the date must still be advanced before
                 // continue, or the loop would never end.
                 record = store.mealLog.getRecord(d);
                 if (record == null) {
                     d=dateHelper.addDays(d,1);
                     continue;
                 }
               // Bold bracketed date heading that goes in front of this day's section; it is
               // counted as 2 lines.
               dateStr = "<font color=\"#000000\"" +
                   " bgColor=\"#EEEEEE\"" +
                   " face=\"Dialog\" size=\"3\">" +
                   "<b>[" +
                   dateHelper.formatShortDate(d) +
                   "]</b>" +
                   "</font><br>";
               // Dispatches on the category label. Each branch appends a heading and a section,
               // pads the page to 55 lines with "<br>", and closes it with a centred footer and
               // the "<EOP>" marker.
               if ((category.equals("Weight Training"))) {
                   // buildHtmlWorkouts already pages each matching workout through appendSection.
                   // The text it returns is added here only when it is non-empty.
                   header1 = buildHtmlWorkouts(record,dateStr);
                   if (!(header1.equals(""))) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       // pageLineCount is the section's line estimate, left behind by the builder
                       // just called.
                       linesUsed += pageLineCount;
                         for (i=linesUsed;i<55;i++)
                             reportText = reportText + "<br>";
                             reportText = reportText + "<br><div align=\"left\"><table border=\"0\" width=\""+
                                "700" + "\"><tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;" + (pageCount+1) + "</font></td></tr></table></div>" +
                                 "<EOP>";
                            // pageCount is incremented together with each "<EOP>", so after the
                            // loop it equals the number of markers, which sizes the pages array.
                            pageCount++;
                            linesUsed = 0;
                   }
               }
               else if ((category.equals("Cardiovascular"))) {
                   header1 = buildHtmlWorkouts(record,dateStr);
                   if (!(header1.equals(""))) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                         for (i=linesUsed;i<55;i++)
                             reportText = reportText + "<br>";
                             reportText = reportText + "<br><div align=\"left\"><table border=\"0\" width=\""+
                                "700" + "\"><tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;" + (pageCount+1) + "</font></td></tr></table></div>" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                   }
               }
               else if ((category.equals("Nutrition"))) {
                   // buildHtmlNutrition returns an empty string when the day has no meal rows, so
                   // such days produce no page.
                   header1 = buildHtmlNutrition(record);
                   if (!(header1.equals(""))) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "<br>";
                           reportText = reportText + "<br><div align=\"left\"><table border=\"0\" width=\""+
                                "700" + "\"><tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;" + (pageCount+1) + "</font></td></tr></table></div>" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               else if ((category.equals("Measurements"))) {
                   // This builder always returns a filled table, never an empty string, so the
                   // hash test below is what decides whether the day gets a page.
                   header1 = buildHtmlMeasurements(record);
                   // a section with this hash is left out of the report
                   if (header1.hashCode() != 1661895430) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "<br>";
                           reportText = reportText + "<br><div align=\"left\"><table border=\"0\" width=\""+
                                "700" + "\"><tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;" + (pageCount+1) + "</font></td></tr></table></div>" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                   }
               }
               else if ((category.equals("Medical"))) {
                   // Always non-empty as well; the hash comparison below decides whether the
                   // section is included.
                   header1 = buildHtmlMedical(record);
                   // a section with this hash is left out of the report
                   if (header1.hashCode() != 1920814243) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "<br>";
                           reportText = reportText + "<br><div align=\"left\"><table border=\"0\" width=\""+
                                "700" + "\"><tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;" + (pageCount+1) + "</font></td></tr></table></div>" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               else if ((category.equals("General"))) {
                   // Always non-empty; the hash comparison below filters the section.
                   header1 = buildHtmlGeneral(record);
                   // a section with this hash is left out of the report
                   if (header1.hashCode() != -78820783) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "<br>";
                           reportText = reportText + "<br><div align=\"left\"><table border=\"0\" width=\""+
                                "700" + "\"><tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;" + (pageCount+1) + "</font></td></tr></table></div>" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               // Advances one day. The loop stops once the formatted date sorts after the
               // formatted end date.
               d=dateHelper.addDays(d,1);
            }
      // When no day produced a section, the header alone is padded into a single page, so pages
      // always has at least one entry.
      if (pageCount <= 0)  {
         for (i=linesUsed;i<55;i++)
             reportText = reportText + "<br>";
         reportText = reportText + "<br><div align=\"left\"><table border=\"0\" width=\""+
                                "700" + "\"><tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;" + (pageCount+1) + "</font></td></tr></table></div>" +
                                 "<EOP>";
         pageCount++;
     }

         // bordered tables get a grey grid with white cells.
   reportText = styleTables(reportText);

      // Sized to the marker count; the loop below fills one entry per "<EOP>".
      pages = new String[pageCount];
         index1 = 0;
         // From here pageCount is the index of the last page. A 3-page report leaves 2, which
         // showPage turns back into "of 3".
         pageCount--;
         pageIndex = 0;
         // Each page is the text between two markers, wrapped as its own HTML document so the
         // editor pane can render it alone.
         while ((index2 = reportText.indexOf("<EOP>",index1)) >= 0) {
             pages[pageIndex] = "<html><body>";
             pages[pageIndex] += reportText.substring(index1,index2);
             pages[pageIndex] += "</body></html>";
             // Skips past the 5 characters of "<EOP>" to the start of the next page.
             index1 = index2+5;
             pageIndex++;
         }
         reportPane.setContentType("text/html");
        // Every rebuild starts on the first page.
        currentPage = 0;
         showPage();
      }
    }
    
 /**
  * Builds the plain-text version of the report. It follows the same steps as buildHtmlReport:
  * compute the range, write a header, walk each day, add one page per section, split at "<EOP>"
  * and show the first page. There is no warning for long ranges, no table restyling and no preview
  * resize, and the pages are raw text with no wrapper.
  */
 private void buildTextReport() {
     int i,index1,index2,pageIndex;
      String header1, surname;
      CalendarDate startDate,endDate,d;
      CompositeRecord record; 
      String dateStr;
      String endStr;
       CalendarDate now;

         now = dateHelper.currentDate();
         startDate = computeStartDate(now);
         endDate = computeEndDate(now);
         endStr = endDate.format();
         d = new CalendarDate(startDate);
         // Clears the page and line counters left by the previous build.
         pageCount = 0;
         linesUsed = 0;
         category = (String)categoryBox.getSelectedItem();

         reportSettings.startDate = startDate;
         reportSettings.endDate = endDate;
         reportSettings.category = category;
         
         surname = profile.firstName + " " + profile.lastName;
         header1 =
             "PROFILE:  " +
             surname.toUpperCase() +
             "\n\n" +
             category.toUpperCase() +
             " CATEGORY FROM:  " +
             dateHelper.formatShortDate(startDate) +
             " TO:  " +
             dateHelper.formatShortDate(endDate) +
             "\n";;
         // The header is three text lines plus the blank line added here, which is why 4 lines are
         // counted.
         reportText = header1 + "\n";
         linesUsed += 4;
         // determine categories and call handler for each day.
            while (d.format().compareTo(endStr) <= 0) {
                 // A day without a record is skipped after advancing the date, as in the HTML
                 // loop.
                 record = store.mealLog.getRecord(d);
                 if (record == null) {
                     d=dateHelper.addDays(d,1);
                     continue;
                 }
               dateStr = "[" +
                   dateHelper.formatShortDate(d) +
                   "]" +
                   "\n";
               // Same dispatch as the HTML build, using the text builders and padding with
               // newlines. buildTextWorkouts already adds one page per workout through
               // appendTextSection.
               if ((category.equals("Weight Training"))) {
                   header1 = buildTextWorkouts(record,dateStr);
                   if (!(header1.equals(""))) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                         for (i=linesUsed;i<55;i++)
                             reportText = reportText + "\n";
                            // Footer: a blank line, then the page number indented by spaces to sit
                            // near the middle of an 80-column page, then the marker.
                            reportText = reportText + "\n                                           Page "+ (pageCount+1)+ "\n" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               else if ((category.equals("Cardiovascular"))) {
                   header1 = buildTextWorkouts(record,dateStr);
                   if (!(header1.equals(""))) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "\n";
                           reportText = reportText + "\n                                           Page "+ (pageCount+1)+ "\n" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               else if ((category.equals("Nutrition"))) {
                   // Returns an empty string when the day has no meal rows, so no page is produced
                   // for it.
                   header1 = buildNutritionText(record);
                   if (!(header1.equals(""))) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "\n";
                           reportText = reportText + "\n                                           Page "+ (pageCount+1)+ "\n" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               else if ((category.equals("Measurements"))) {
                   // Always returns a filled block, so only the hash test below can leave it out.
                   header1 = buildMeasurementsText(record);
                   // a section with this hash is left out of the report
                   if (header1.hashCode() != -657212287) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "\n";
                           reportText = reportText + "\n                                           Page "+ (pageCount+1)+ "\n" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               else if ((category.equals("Medical"))) {
                   header1 = buildMedicalText(record);
                   // a section with this hash is left out of the report
                   if (header1.hashCode() != 211705094) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "\n";
                           reportText = reportText + "\n                                           Page "+ (pageCount+1)+ "\n" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               else if ((category.equals("General"))) {
                   header1 = buildGeneralText(record);
                   // a section with this hash is left out of the report
                   if (header1.hashCode() != -892254609) {
                       reportText += dateStr;
                       linesUsed += 2;
                       reportText += header1;
                       linesUsed += pageLineCount;
                       for (i=linesUsed;i<55;i++)
                           reportText = reportText + "\n";
                           reportText = reportText + "\n                                           Page "+ (pageCount+1)+ "\n" +
                                 "<EOP>";
                            pageCount++;
                            linesUsed = 0;
                  }
               }
               d=dateHelper.addDays(d,1);
            }
      // With no sections at all, the header becomes the only page, padded to 55 lines.
      if (pageCount <= 0)  {
         for (i=linesUsed;i<55;i++)
             reportText = reportText + "\n";
         reportText = reportText + "\n                                           Page "+ (pageCount+1)+ "\n" +
                                 "<EOP>";
         pageCount++;
     }
      pages = new String[pageCount];
         index1 = 0;
         // pageCount now holds the last page's index, as in the HTML build.
         pageCount--;
         pageIndex = 0;
         while ((index2 = reportText.indexOf("<EOP>",index1)) >= 0) {
             // Text pages keep their raw content; the marker's 5 characters are skipped below.
             pages[pageIndex] = reportText.substring(index1,index2);
             index1 = index2+5;
             pageIndex++;
         }
         // Switches the pane to plain text so the page is shown literally in the monospaced font.
         reportPane.setContentType("text/plain");
        currentPage = 0;
         showPage();
    }


 
 /**
  * Adds a date heading (counted as 2 lines) and a section whose height the caller has left in
  * pageLineCount, then closes the page. Each call therefore produces exactly one page.
  */
 private void appendTextSection(final String dateStr, final String content) {
    reportText += dateStr;
    linesUsed += 2;

    reportText += content;
    linesUsed += pageLineCount;

    finishTextPage();
}

 private void finishTextPage() {
    for (int i = linesUsed; i < 55; i++) {
        reportText += "\n";
    }

    reportText += "\n                                           Page "
                + (pageCount + 1) + "\n"
                + "<EOP>";

    pageCount++;
    linesUsed = 0;
}

 /**
  * Writes one text section per matching workout in the day's record. Weight-training entries are
  * used when the category is "Weight Training", and cardio entries, subject to the cardio filter,
  * when it is "Cardiovascular". Each section is paged immediately through appendTextSection, so
  * each workout gets its own page with a copy of dateStr. The string returned is whatever was
  * built after the last page was added.
  */
 private String buildTextWorkouts(CompositeRecord record, String dateStr) {
    String header1 = "";

    int  cNum=0;
    int wNum=0;
    int k = 0;

    // Resets the line estimate so heights from an earlier day are not carried over.
    pageLineCount = 0;

    // A record with no kinds list has no workouts and yields an empty string.
    if (record.kinds == null)
        return header1;

    // kinds and entries run in parallel: the k-th kind code describes the k-th entry, which is why
    // k advances for every element, including ones that are skipped.
    Enumeration kinds = record.kinds.elements();
    while (kinds.hasMoreElements()) {
        String elem = (String) kinds.nextElement();
        NutritionLabel e;

        int duration;
        String startStr, str1;
        String desc;
        String routeDesc = "";
        ActivitySettings c;
        NamedEntry c2;

        // "W" marks a weight-training entry; it is used only when that category is selected.
        if ((category.equals("Weight Training")) && elem.equals("W")) {
            e = (NutritionLabel) record.entries.elementAt(k);
            wNum++;

            // The start time is rebuilt from its three parts, parsed to a number and formatted
            // back, so it shows in the date helper's standard time format.
            startStr = e.startHours + ":" + e.startMinutes + ":" + e.startSeconds;
            duration = (int) dateHelper.parseTime(startStr, "Start Time");
            startStr = dateHelper.formatTime(duration, true);

            desc = store.equipment.describeSelected(e.equipment);

            // Codes are turned into labels through codeLabels. Appending spaces and cutting with
            // substring gives fixed-width columns: a difficulty of "Hard" becomes "Hard    " (8
            // characters), and a calorie value longer than 6 characters is cut to its first 6.
            header1 += "\n" +
                "WEIGHT TRAINING WORKOUT #" + wNum + ":\n" +
                "Weight Type \t:  " + e.name + "\n" +
                "Start Time  \t:  " + startStr +
                "\tTotal Time  \t:  " + e.totalHours + ":" + e.totalMinutes + ":" + e.totalSeconds +
                "\tWorkout Rtg.\t:  " + ((String) codeLabels.get(e.rating)) + "\n" +
                "Difficulty  \t:  " + ((String) codeLabels.get(e.difficulty) + "        ").substring(0, 8) +
                "\tTotal Cal.  \t:  " + (e.calories + "      ").substring(0, 6) +
                "\tTotal Water \t:  " + e.water + "\n" +
                "Temperature \t:  " + e.temperature + "\n" +
                "Location    \t:  " + e.location + "\n" +
                "Equipment   \t:  " + desc + "\n" +
                "Notes       \t:  " + e.notes + "\n";

            // Height estimate: 9 fixed lines plus one line per full 80 characters of notes and of
            // the equipment description. Notes of 170 characters add 170 / 80 = 2 lines.
            pageLineCount +=
                9 +
                (e.notes.length() / 80) +
                (desc.length() / 80);

            if (e.cells != null) {
                header1 += "\n" +
                    "WEIGHT TRAINING TABLE:\n\n";
                // Column header for the set table. The rows below print weight and repetition
                // pairs under W1 to W6.
                header1 += "SETS W1     R    W2     R    W3     R    W4     R    W5     R    W6     R\n";
                pageLineCount += 4;

                int m1 = 1;
                for (int e1 = 0; e1 < e.cells.length; e1++) {
                    // Rows marked "<--BlankLine-->" are placeholders; they are skipped, and the
                    // displayed row number m1 is not advanced.
                    if (e.cells[e1][0].equals("<--BlankLine-->")) {
                        continue;
                    }

                    header1 += m1 + ".  ";
                    header1 += e.cells[e1][0] + ", ";
                    header1 += e.cells[e1][1];

                    // The last column is printed after the first two cells on the row's first
                    // line, and only when it is non-empty.
                    str1 = e.cells[e1][e.columns - 1];
                    if (!str1.equals(""))
                        header1 += ", " + str1;

                    header1 += "\n";
                    // The second line starts with cell 2, cut to 4 characters, then weight and
                    // repetition pairs from column 3 onward at widths 6 and 4. With 16 columns,
                    // the loop prints columns 3 to 14, six pairs matching W1 to W6.
                    header1 += (e.cells[e1][2] + "    ").substring(0, 4) + " ";

                    int m2 = 3;
                    while (m2 < e.columns - 1) {
                        header1 += (e.cells[e1][m2] + "      ").substring(0, 6) + " ";
                        m2++;
                        header1 += (e.cells[e1][m2] + "    ").substring(0, 4) + " ";
                        m2++;
                    }

                    header1 += "\n";
                    pageLineCount += 2;
                    m1++;
                }
            }

            // Closes this workout's page now, so the next workout starts a new page with the same
            // date heading.
            appendTextSection(dateStr, header1);

            // Clears the estimate and the text so the next workout is measured and built from
            // nothing.
            pageLineCount = 0;
            header1 = "";
        }
        else if (category.equals("Cardiovascular") && elem.equals("A")) {
            c = (ActivitySettings) record.entries.elementAt(k);

            // With the filter off, every cardio entry is included; with it on, only entries that
            // matchesFilter accepts against filterCriteria.
            if (!cardioOnly || (cardioOnly && store.mealLog.matchesFilter(c, filterCriteria))) {
                cNum++;

                startStr = c.startHours + ":" + c.startMinutes + ":" + c.startSeconds;
                duration = (int) dateHelper.parseTime(startStr, "Start Time");
                startStr = dateHelper.formatTime(duration, true);

                desc = store.equipment.describeSelected(c.equipment);
                // The route is looked up by id. When none is found, routeDesc stays an empty
                // string.
                c2 = (NamedEntry) store.routes.get(c.routeId);

                if (c2 != null)
                    routeDesc = c2.name;

                header1 += "\n" +
                    "CARDIO WORKOUT #" + cNum + ":\n" +
                    "Cardio Type \t:  " + c.mode + "\n" +
                    "Start Time  \t:  " + startStr +
                    "   Total Time  \t:  " + c.timeHours + ":" + c.timeMinutes + ":" + c.timeSeconds + "\n" +
                    "Distance    \t:  " + (c.distance + "      ").substring(0, 6) +
                    "\tMax. Speed  \t:  " + (c.maxSpeed + "      ").substring(0, 6) +
                    "\tCadence     \t:  " + c.cadence + "\n" +
                    "Laps/Steps  \t:  " + (c.distanceMeters + "      ").substring(0, 6) +
                    "\tAvg. H. Rate\t:  " + (c.avgHeartRate + "      ").substring(0, 6) +
                    "\tTotal Cal.  \t:  " + c.total + "\n" +
                    "Pace        \t:  " + c.paceHours + ":" + c.paceMinutes + ":" + c.paceSeconds + "      " +
                    "Max. H. Rate\t:  " + (c.maxHeartRate + "      ").substring(0, 6) +
                    "\tTotal Water \t:  " + c.water + "\n" +
                    "Avg. Speed  \t:  " + (c.speed + "      ").substring(0, 6) +
                    "\tIncline     \t:  " + (c.incline + "      ").substring(0, 6) +
                    "\tTemperature \t:  " + c.temperature + "\n" +
                    "Workout Rtg.\t:  " + ((String) codeLabels.get(c.rating) + "      ").substring(0, 6) +
                    "\tDifficulty  \t:  " + ((String) codeLabels.get(c.difficulty) + "        ").substring(0, 8) + "      " +
                    "Competition \t:  " + ((String) codeLabels.get(c.competition)) + "\n" +
                    "Weather     \t:  " + ((String) codeLabels.get(c.weather) + "      ").substring(0, 8) + "      " +
                    "Wind Speed  \t:  " + ((String) codeLabels.get(c.wind) + "      ").substring(0, 8) + "\n" +
                    "Subtype    \t:  " + c.subtype + "\n" +
                    "Course/Route\t:  " + routeDesc + "\n" +
                    "Equipment   \t:  " + desc + "\n" +
                    "Notes       \t:  " + c.notes + "\n";

                // Height estimate: 13 fixed lines plus one line per full 80 characters of notes
                // and of the equipment description.
                pageLineCount +=
                    13 +
                    (c.notes.length() / 80) +
                    (desc.length() / 80);

                appendTextSection(dateStr, header1);

                pageLineCount = 0;
                header1 = "";
            }
        }

        // Advanced for every kind, used or not, to keep the index in step with entries.
        k++;
    }

    return header1;
}

 /**
  * Writes the day's nutrition totals and a two-line entry for each meal row in a fixed-width text
  * layout, setting pageLineCount to the section's height. It returns an empty string when the
  * schedule has no rows, which makes buildTextReport skip the day.
  */
 private String buildNutritionText(CompositeRecord record) {
    String header1 = "";

    if (record.schedule.rows != null) {
        pageLineCount = 0;
        header1 += "\n" +
            "NUTRITION TOTALS:\n" +
            "Total Cal.  \t:  " + (record.schedule.calories + "      ").substring(0, 6) +
            "\tTotal Fat   \t:  " + (record.schedule.fat + "      ").substring(0, 6) +
            "\tTotal Chol. \t:  " + record.schedule.cholesterol + "\n" +
            "Total Sodium\t:  " + (record.schedule.sodium + "      ").substring(0, 6) +
            "\tTotal Carbs \t:  " + (record.schedule.carbohydrates + "      ").substring(0, 6) +
            "\tTotal Fiber \t:  " + record.schedule.fiber + "\n" +
            "Total Sugar \t:  " + (record.schedule.sugar + "      ").substring(0, 6) +
            "\tTotal Prot. \t:  " + (record.schedule.protein + "      ").substring(0, 6) +
            "\tTotal Water \t:  " + record.schedule.water + "\n" +
            "Total Points\t:  " + record.schedule.potassium + "\n";

        // The totals block is counted as 6 lines: the blank line, the title and four value lines.
        pageLineCount += 6;

        header1 += "\n" +
            "MEAL TABLE:\n\n";
        header1 += "FOOD                    SERVINGS  POINTS  CAL.  FAT    CHOL.  SODIUM CARBS  FIBER  SUGAR  PROT.  WATER\n";
        // The blank line, the title and the column header add 3 lines.
        pageLineCount += 3;

        int m = 1;
        for (int e = 0; e < record.schedule.rows.length; e++) {
            // Placeholder rows are skipped without using a row number.
            if (record.schedule.rows[e][0].equals("<--BlankLine-->")) {
                continue;
            }

            header1 += m + ".  ";

            // The first line joins cells 0, 1 and 4 with commas, leaving out empty cells, and adds
            // cell 6 in parentheses unless it is empty or a single space.
            String str = record.schedule.rows[e][0];
            if (!str.equals(""))
                header1 += str;

            str = record.schedule.rows[e][1];
            if (!str.equals(""))
                header1 += ", " + str;

            str = record.schedule.rows[e][4];
            if (!str.equals(""))
                header1 += ", " + str;

            str = record.schedule.rows[e][6];
            if (!str.equals("") && !str.equals(" "))
                header1 += " (" + str + ")";

            // The second line shows cell 2 padded or cut to 22 characters, cell 3 to 8, cell 5 to
            // 6 and cell 7 to 4, each followed by two spaces.
            header1 += "\n" +
                (record.schedule.rows[e][2] + "                      ").substring(0, 22) + "  " +
                (record.schedule.rows[e][3] + "        ").substring(0, 8) + "  " +
                (record.schedule.rows[e][5] + "      ").substring(0, 6) + "  " +
                (record.schedule.rows[e][7] + "    ").substring(0, 4) + "  ";

            int k = 8;
            // Then every column from 8 up to, but not including, the last is printed 6 characters
            // wide.
            while (k < record.schedule.columns - 1) {
                header1 += (record.schedule.rows[e][k] + "      ").substring(0, 6) + " ";
                k++;
            }

            header1 += "\n";

            // Each meal row takes two lines.
            pageLineCount +=2;
            m++;
        }
    }

    return header1;
}

 /**
  * Writes the measurements block from record.equipment in three fixed-width columns. The block is
  * never empty, and it sets pageLineCount to 7 rather than adding to it.
  */
 private String buildMeasurementsText(CompositeRecord record) {
    String header1 = "";

    header1 += "\n" +
        "MEASUREMENTS:\n" +
        "Weight      \t:  " + (record.equipment.bodyWeight + "      ").substring(0, 6) +
        "\tWaist       \t   " + (record.equipment.weight + "      ").substring(0, 6) +
        "\tBody Fat %  \t:  " + record.equipment.fatPercent + "\n" +
        "BMI         \t:  " + (record.equipment.bodyMassIndex + "      ").substring(0, 6) +
        "\tRest H. Rate\t:  " + (record.equipment.restingHeartRate + "      ").substring(0, 6) +
        "\t--          \t:  \n" +
        "Neck        \t:  " + (record.equipment.neckSize + "      ").substring(0, 6) +
        "\tUpper L. Arm\t:  " + (record.equipment.leftArm + "      ").substring(0, 6) +
        "\tLeft Thigh  \t:  " + record.equipment.leftThigh + "\n" +
        "Chest       \t:  " + (record.equipment.chestSize + "      ").substring(0, 6) +
        "\tUpper R. Arm\t:  " + (record.equipment.rightArm + "      ").substring(0, 6) +
        "\tRight Thigh \t:  " + record.equipment.rightThigh + "\n" +
        "Mid-Section \t:  " + (record.equipment.midSize + "      ").substring(0, 6) +
        "\tL. Forearm  \t:  " + (record.equipment.leftForearm + "      ").substring(0, 6) +
        "\tLeft Calf   \t:  " + record.equipment.leftCalf + "\n" +
        "Hips        \t:  " + (record.equipment.hipSize + "      ").substring(0, 6) +
        "\tR. Forearm  \t:  " + (record.equipment.rightForearm + "      ").substring(0, 6) +
        "\tRight Calf  \t:  " + record.equipment.rightCalf + "\n";

    // Assigned, not added: the blank line, the title and six value lines are counted as 7.
    pageLineCount = 7;

    return header1;
}

 /**
  * Writes the medical block from record.location, turning the injury code into a label.
  * pageLineCount is set to a fixed height plus one line per full 80 characters of the notes.
  */
 private String buildMedicalText(CompositeRecord record) {
    String header1 = "";

    header1 +=
        "\nMEDICAL:\n" +
        "Sleep       \t:  " + record.location.status + "\n" +
        "Systolic BP \t:  " + (record.location.sex + "      ").substring(0, 6) +
        "\tDiastolic BP\t:  " + (record.location.dateOfBirth + "      ").substring(0, 6) +
        "\tPulse Rate  \t:  " + record.location.diet + "\n" +
        "Tot Cholest \t:  " + (record.location.tobacco + "      ").substring(0, 6) +
        "\tHDL Cholest \t:  " + (record.location.hospital + "      ").substring(0, 6) +
        "\tLDL Cholest \t:  " + record.location.lifestyle + "\n" +
        "Triglyceride\t:  " + record.location.training + "\n" +
        "BS B. Brkfst\t:  " + (record.location.bloodType + "      ").substring(0, 6) +
        "\tBS A. Brkfst\t:  " + record.location.bloodPressure + "\n" +
        "BS B. Lunch \t:  " + (record.location.bloodLipids + "      ").substring(0, 6) +
        "\tBS A. Lunch \t:  " + record.location.bloodLevel + "\n" +
        "BS B. Dinner\t:  " + (record.location.bloodDensity + "      ").substring(0, 6) +
        "\tBS A. Dinner\t:  " + record.location.bloodDiagnosis + "\n" +
        "BS A. One   \t:  " + (record.location.bloodAlert1 + "      ").substring(0, 6) +
        "\tBS A. Two   \t:  " + record.location.bloodAlert2 + "\n" +
        "BS Meds Brk \t:  " + record.location.medication + "\n" +
        "BS Meds Lun \t:  " + record.location.medicationLevel + "\n" +
        "BS Meds Din \t:  " + record.location.medicationDose + "\n" +
        "BS Meds Adtl\t:  " + record.location.medicationAlert + "\n" +
        "Injuries    \t:  " + ((String) codeLabels.get(record.location.active)) + "\n" +
        "Injury Desc.\t:  " + record.location.identifier + "\n" +
        "Notes       \t:  " + record.location.comment + "\n";

    // Notes of 250 characters give 16 + 3 = 19 lines.
    pageLineCount = 16 + (record.location.comment.length() / 80);

    return header1;
}

 /**
  * Writes the general block: a weather label from the code table (8 characters wide), the planned
  * activity and the notes. pageLineCount is set from the notes' length.
  */
 private String buildGeneralText(CompositeRecord record) {
    String header1 = "";

    header1 +=
        "\nGENERAL:\n" +
            "Weather     \t:  " + ((String) codeLabels.get(record.summary.sex) + "      ").substring(0, 8) + "\n" +
            "Planned Act.\t:  " + record.summary.pace + "\n" +
            "Notes       \t:  " + record.summary.comment + "\n";

    // 4 lines plus one per full 80 characters of notes; for example, 90 characters give 5.
    pageLineCount = 4 + (record.summary.comment.length() / 80);

    return header1;
}

 /**
  * HTML counterpart of buildTextWorkouts: one section per matching weight-training or filtered
  * cardio entry, each paged right away through appendSection. Weight-training sections include a
  * bordered set table that styleTables later restyles. The line estimates differ from the text
  * version because table rows count as single lines.
  */
 private String buildHtmlWorkouts(CompositeRecord record, String dateStr) {
    String header1 = "";

    int cNum = 0;
    int wNum = 0;
    int k = 0;

    pageLineCount = 0;

    // A record without kinds has no workouts and returns the empty string.
    if (record.kinds == null)
        return header1;

    Enumeration kinds = record.kinds.elements();
    while (kinds.hasMoreElements()) {
        String elem = (String) kinds.nextElement();
        NutritionLabel e;

        int duration;
        String startStr;
        String desc;
        String routeDesc = "";
        ActivitySettings c;
        NamedEntry c2;

        // Same parallel walk over kinds and entries as the text builder; k advances for every
        // kind.
        if ((category.equals("Weight Training")) && elem.equals("W")) {
            e = (NutritionLabel) record.entries.elementAt(k);
            wNum++;

            startStr = e.startHours + ":" + e.startMinutes + ":" + e.startSeconds;
            duration = (int) dateHelper.parseTime(startStr, "Start Time");
            startStr = dateHelper.formatTime(duration, true);

            desc = store.equipment.describeSelected(e.equipment);

            header1 += "<br>"
                    + "<font face=\"Dialog\" size=\"3\">"
                    + "<b>WEIGHT TRAINING WORKOUT #" + wNum + ":</b></font>"
                    + "<div align=\"left\"><table border=\"0\" width=\"" + "700" + "\">"
                    + "<tr>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Weight Type:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + e.name + "</font></td>"
                    + "</tr>"
                    + "<tr>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Start Time:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + startStr + "</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Time:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + e.totalHours + ":" + e.totalMinutes + ":" + e.totalSeconds + "</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Workout Rating:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + ((String) codeLabels.get(e.rating)) + "</font></td>"
                    + "</tr>"
                    + "<tr>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Difficulty:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + ((String) codeLabels.get(e.difficulty)) + "</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Calories:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + e.calories + "</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Water:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + e.water + "</font></td>"
                    + "</tr>"
                    + "</table></div>"
                    + "<div align=\"left\"><table border=\"0\" width=\"" + "700" + "\">"
                    + "<tr>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Temperature:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + e.temperature + "</font></td>"
                    + "</tr>"
                    + "<tr>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Location:</font></td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + e.location + "</font></td>"
                    + "</tr>"
                    + "<tr>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Equipment:</td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + desc + "</td>"
                    + "</tr>"
                    + "<tr>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Notes:</td>"
                    + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + e.notes + "</td>"
                    + "</tr>"
                    + "</table></div>";

            // Estimate: 6 lines for the two borderless tables plus one per full 80 characters of
            // notes and of equipment text.
            pageLineCount +=
                    6 +
                    (e.notes.length() / 80) +
                    (desc.length() / 80);

            // border="1" marks this table for the grey grid that styleTables applies after the
            // whole report is built.
            if (e.cells != null) {
                header1 += "<br>"
                        + "<font face=\"Dialog\" size=\"3\">"
                        + "<b>WEIGHT TRAINING TABLE:</b></font>"
                        + "<div align=\"left\"><table border=\"1\" width=\"" + "700" + "\">"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">#</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Group</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Exercise</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sets</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W1</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W2</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W3</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W4</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W5</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">W6</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Comments</font></td>"
                        + "</tr>";

                // The title and the header row count as 2 lines.
                pageLineCount += 2;

                int m1 = 1;
                for (int e1 = 0; e1 < e.cells.length; e1++) {
                    if (e.cells[e1][0].equals("<--BlankLine-->")) {
                        continue;
                    }

                    header1 += "<tr>";
                    header1 += "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + m1 + "</font></td>";

                    int m2 = 0;
                    // Unlike the text layout, every column from 0 to columns - 1 gets its own
                    // cell, matching the 17 header cells when there are 16 columns.
                    while (m2 < e.columns) {
                        header1 += "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + e.cells[e1][m2] + "</font></td>";
                        m2++;
                    }

                    header1 += "</tr>";

                    // Each table row is counted as one line.
                    pageLineCount += 1;
                    m1++;
                }

                header1 += "</table></div>";
            }

            // Pages this workout immediately, like appendTextSection does in text mode.
            appendSection(dateStr, header1);

            pageLineCount = 0;
            header1 = "";
        }
        else if (category.equals("Cardiovascular") && elem.equals("A")) {
            c = (ActivitySettings) record.entries.elementAt(k);

            // Cardio entries pass when the filter is off, or when matchesFilter accepts them while
            // it is on.
            if (!cardioOnly || (cardioOnly && store.mealLog.matchesFilter(c, filterCriteria))) {
                cNum++;

                startStr = c.startHours + ":" + c.startMinutes + ":" + c.startSeconds;
                duration = (int) dateHelper.parseTime(startStr, "Start Time");
                startStr = dateHelper.formatTime(duration, true);

                desc = store.equipment.describeSelected(c.equipment);
                c2 = (NamedEntry) store.routes.get(c.routeId);

                if (c2 != null)
                    routeDesc = c2.name;

                header1 += "<br>"
                        + "<font face=\"Dialog\" size=\"3\">"
                        + "<b>CARDIO WORKOUT #" + cNum + ":</b></font>"
                        + "<div align=\"left\"><table border=\"0\" width=\"" + "700" + "\">"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Cardio Type:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.mode + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Start Time:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + startStr + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Time:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.timeHours + ":" + c.timeMinutes + ":" + c.timeSeconds + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Distance:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.distance + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Max Speed:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.maxSpeed + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Cadence:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.cadence + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Laps/Steps:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.distanceMeters + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Avg. H. Rate:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.avgHeartRate + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Calories:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.total + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Pace:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.paceHours + ":" + c.paceMinutes + ":" + c.paceSeconds + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Max. H. Rate:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.maxHeartRate + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Water:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.water + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Avg. Speed:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.speed + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Incline:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.incline + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Temperature:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.temperature + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Workout Rating:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + ((String) codeLabels.get(c.rating)) + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Difficulty:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + ((String) codeLabels.get(c.difficulty)) + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Competition:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + ((String) codeLabels.get(c.competition)) + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Weather:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + ((String) codeLabels.get(c.weather)) + "</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Wind Speed:</font></td>"
                        + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + ((String) codeLabels.get(c.wind)) + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "</tr>"
                        + "</table></div>"
                        + "<div align=\"left\"><table border=\"0\" width=\"" + "700" + "\">"
                        + "<tr>"
                        + "<td width=\"" + "97" + "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Subtype:</font></td>"
                        + "<td width=\"" + "489" + "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.subtype + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td width=\"" + "97" + "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Course/Route:</font></td>"
                        + "<td width=\"" + "489" + "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + routeDesc + "</font></td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td width=\"" + "97" + "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Equipment:</td>"
                        + "<td width=\"" + "489" + "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + desc + "</td>"
                        + "</tr>"
                        + "<tr>"
                        + "<td width=\"" + "97" + "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Notes:</td>"
                        + "<td width=\"" + "489" + "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + c.notes + "</td>"
                        + "</tr>"
                        + "</table></div>";

                // Estimate: 12 lines plus one per full 80 characters of notes and of equipment
                // text.
                pageLineCount +=
                        12 +
                        (c.notes.length() / 80) +
                        (desc.length() / 80);

                appendSection(dateStr, header1);

                pageLineCount = 0;
                header1 = "";
            }
        }

        // Keeps the kinds position in step with entries.
        k++;
    }

    return header1;
}

 /**
  * Adds the day heading (2 lines) and a section whose height is in pageLineCount, then ends the
  * page. It is used by buildHtmlWorkouts so that every workout gets a page of its own.
  */
 private void appendSection(final String dateStr, final String content) {
    reportText += dateStr;
    linesUsed += 2;

    reportText += content;
    linesUsed += pageLineCount;

    finishHtmlPage();
}

 private void finishHtmlPage() {
    for (int i = linesUsed; i < 55; i++) {
        reportText += "<br>";
    }

    reportText += "<br><div align=\"left\"><table border=\"0\" width=\"" + "700" + "\">"
            + "<tr><td valign=\"top\" align=\"center\"><font face=\"Dialog\" size=\"3\">Page&nbsp;"
            + (pageCount + 1)
            + "</font></td></tr></table></div>"
            + "<EOP>";

    pageCount++;
    linesUsed = 0;
}

 /**
  * Builds the nutrition totals table and a bordered meal table for the day. It returns an empty
  * string when the schedule has no rows, so no page is made for that day.
  */
 private String buildHtmlNutrition(CompositeRecord record) {
    String header1 = "";

    // The 725-pixel tables are wider than the 700 used elsewhere; the preview is widened to 905
    // pixels, which fits both.
    if (record.schedule.rows != null) {
        header1 += "<br>"
                + "<font face=\"Dialog\" size=\"3\">"
                + "<b>NUTRITION TOTALS:</b></font>"
                + "<div align=\"left\"><table border=\"0\" width=\"" + "725" + "\">"
                + "<tr>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Cal.:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.calories + "</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Fat:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.fat + "</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Cholesterol:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.cholesterol + "</font></td>"
                + "</tr><tr>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Sodium:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.sodium + "</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Carbs:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.carbohydrates + "</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Fiber:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.fiber + "</font></td>"
                + "</tr><tr>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Sugar:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.sugar + "</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Protein:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.protein + "</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Water:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.water + "</font></td>"
                + "</tr><tr>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Total Points:</font></td>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.potassium + "</font></td>"
                + "</tr>"
                + "</table></div>";

        // Assigned rather than added: the totals title and four rows count as 6 lines.
        pageLineCount = 6;

        // Bordered table, later restyled by styleTables. Its header lists the row number followed
        // by 16 field names.
        header1 += "<br>"
                + "<font face=\"Dialog\" size=\"3\">"
                + "<b>MEAL TABLE:</b></font>"
                + "<div align=\"left\"><table border=\"1\" width=\"" + "725" + "\">"
                + "<tr>"
                + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">#&nbsp;&nbsp;</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Type</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Time</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Food</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Srv.</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Srv. Size</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Points</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Category</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Cals.</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Fat</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Cholest</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sodium.</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Carbs.</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Fiber</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sugar</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Protein</font>"
                + "</td><td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Water</font>"
                + "</td></tr>";

        pageLineCount += 2;

        int m = 1;
        for (int e = 0; e < record.schedule.rows.length; e++) {
            if (record.schedule.rows[e][0].equals("<--BlankLine-->")) {
                continue;
            }

            header1 += "<tr>";
            header1 += "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + m + "</font></td>";

            int k = 0;
            // Cells 0 up to columns - 2 are written; the last column is not shown.
            while (k < record.schedule.columns - 1) {
                header1 += "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.schedule.rows[e][k] + "</font></td>";
                k++;
            }

            header1 += "</tr>";

            // One line per meal row.
            pageLineCount += 1;
            m++;
        }

        header1 += "</table></div>";
    }

    return header1;
}

 /**
  * Builds the measurements table from record.equipment. It never returns an empty string, and it
  * sets pageLineCount to 7.
  */
 private String buildHtmlMeasurements(CompositeRecord record) {
    String header1 = "";

    header1 += "<br>"
            + "<font face=\"Dialog\" size=\"3\">"
            + "<b>MEASUREMENTS:</b></font>"
            + "<div align=\"left\"><table border=\"0\" width=\"" + "700" + "\">"
            + "<tr>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Weight:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.bodyWeight + "</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Waist:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.weight + "</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Body Fat %:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.fatPercent + "</font></td>"
            + "</tr>"
            + "<tr>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BMI:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.bodyMassIndex + "</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Rest. H. Rate:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.restingHeartRate + "</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">--</font></td>"
            + "</tr>"
            + "<tr>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Neck:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.neckSize + "</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Upper L. Arm:</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.leftArm + "</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Left Thigh:</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.leftThigh + "</td>"
            + "</tr>"
            + "<tr>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Chest:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.chestSize + "</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Upper R. Arm:</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.rightArm + "</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Right Thigh:</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.rightThigh + "</td>"
            + "</tr>"
            + "<tr>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Mid-Section:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.midSize + "</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">L. Forearm:</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.leftForearm + "</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Left Calf:</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.leftCalf + "</td>"
            + "</tr>"
            + "<tr>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Hips:</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.hipSize + "</font></td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">R. Forearm:</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.rightForearm + "</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Right Calf:</td>"
            + "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" + record.equipment.rightCalf + "</td>"
            + "</tr>"
            + "</table></div>";

    // Title plus six rows, counted as 7 lines.
    pageLineCount = 7;

    return header1;
}

 /**
  * Builds the medical tables from record.location, with the injury code shown as its label and the
  * notes in a separate two-column table. It sets pageLineCount from a fixed height plus the notes'
  * length.
  */
 private String buildHtmlMedical(CompositeRecord record) {
    String header1 = "";

    header1 +=
        "<br>" +
        "<font face=\"Dialog\" size=\"3\">" +
        "<b>MEDICAL:</b></font>" +
        "<div align=\"left\"><table border=\"0\" width=\"" +
        "700" +
        "\">" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Sleep:</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.status +
        "</font></td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Systolic BP:</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.sex +
        "</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Diastolic BP:</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.dateOfBirth +
        "</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Pulse Rate:</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.diet +
        "</font></td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Tot Cholest:</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.tobacco +
        "</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">HDL Cholest:</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.hospital +
        "</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">LDL Cholest:</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.lifestyle +
        "</font></td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Triglycerides:</font></td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.training +
        "</font></td>" +
        "</tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS B. Brkfst:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.bloodType +
        "</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS A. Brkfst:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.bloodPressure +
        "</td>" +
        "</tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS B. Lunch:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.bloodLipids +
        "</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS A. Lunch:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.bloodLevel +
        "</td>" +
        "</tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS B. Dinner:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.bloodDensity +
        "</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS A. Dinner:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.bloodDiagnosis +
        "</td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS Meds Brkfst:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.medication +
        "</td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS Meds Lunch:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.medicationLevel +
        "</td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS Meds Dinner:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.medicationDose +
        "</td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">BS Meds Addtnl:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.medicationAlert +
        "</td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Injuries:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        ((String) codeLabels.get(record.location.active)) +
        "</td>" +
        "</tr>" +
        "<tr>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Injury Desc.:</td>" +
        "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.identifier +
        "</td>" +
        "</tr>" +
        "</table></div>" +
        "<div align=\"left\"><table border=\"0\" width=\"" +
                "700" +
                "\">" +
        "<tr>" +
        "<td width=\"" +
        "97" + 
        "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Notes:</td>" +
        "<td width=\"" +
        "489" +
        "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
        record.location.comment +
        "</td>" +
        "</tr>" +
        "</table></div>";

    // 13 lines plus one per full 80 characters of notes; for example, 200 characters give 15.
    pageLineCount = 13 + (record.location.comment.length() / 80);

    return header1;
}

 /**
  * Builds a small weather table and a table with the planned activity and notes. The weather code
  * is looked up in codeLabels, and pageLineCount is set from the notes' length.
  */
 private String buildHtmlGeneral(CompositeRecord record) {
    String header1 = "";

    header1 +=
        "<br>" +
            "<font face=\"Dialog\" size=\"3\">" +
            "<b>GENERAL:</b></font>" +
            "<div align=\"left\"><table border=\"0\" width=\"" +
            "200" +
            "\">" +
            "<tr>" +
            "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Weather:</td>" +
            "<td valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
            ((String) codeLabels.get(record.summary.sex)) +
            "</td>" +
            "</tr>" +
            "</table></div>" +
            "<div align=\"left\"><table border=\"0\" width=\"" +
                "700" +    
                "\">" +
            "<tr>" +
            "<td width=\"" +
            "97" +
            "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Planned Act.:</td>" +
            "<td width=\"" +
            "489" +
            "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
            record.summary.pace +
            "</td>" +
            "</tr>" +
            "<tr>" +
            "<td width=\"" +
            "97" +
            "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">Notes:</td>" +
            "<td width=\"" +
            "489" +
            "\" valign=\"top\" align=\"left\"><font face=\"Dialog\" size=\"2\">" +
            record.summary.comment +
            "</td>" +
            "</tr>" +
            "</table></div>";

    // Same height rule as the text version: 4 lines plus one per full 80 characters of notes.
    pageLineCount = 4 + (record.summary.comment.length() / 80);

    return header1;
}

    
 /**
  * Turns the date range label into a start date. The "Last ..." labels count back a fixed number
  * of days from today. "All Data" uses the first key in the meal log, and "Range Below" reads the
  * start pickers. Any label not listed keeps the 30-day default.
  */
 private CalendarDate computeStartDate(CalendarDate now) {
      CalendarDate startDate;
      String str;
      int year,month,day;
 
        // Default when no branch matches; also kept for "All Data" when the log has no first key.
        startDate = dateHelper.subtractDays(now,30);      
        str = (String)dateRangeBox.getSelectedItem();
        if (str.compareTo("Last 7 Days") == 0) {
            startDate = dateHelper.subtractDays(now,7);
        }
        else if (str.compareTo("Last 14 Days") == 0) {
            startDate = dateHelper.subtractDays(now,14);
        }
        else if (str.compareTo("Last 30 Days") == 0) {
            startDate = dateHelper.subtractDays(now,30);
        }
        else if (str.compareTo("Last 3 Months") == 0) {
            // Months are approximated as 30 days: "Last 3 Months" goes back 90 days and "Last 6
            // Months" 180.
            startDate = dateHelper.subtractDays(now,90);
        }
        else if (str.compareTo("Last 6 Months") == 0) {
            startDate = dateHelper.subtractDays(now,180);
        }
        else if (str.compareTo("Last Year") == 0) {
            startDate = dateHelper.subtractDays(now,365);
        }
        else if (str.compareTo("All Data") == 0) {
            // firstKey returns null for an empty log, and the 30-day default then remains.
            str = store.mealLog.firstKey();
            if (str != null)
               startDate = dateHelper.parseDate(str);
        }
        else if (str.compareTo("Range Below") == 0) {
            // Picker indexes are zero-based, so index + 1 gives the month and day numbers. Index 1
            // in the month list is February.
            month = startMonthBox.getSelectedIndex()+1;
            day = startDayBox.getSelectedIndex()+1;
            year = dateHelper.currentYear;
            // If the year text cannot be parsed, including when nothing is selected (parseInt of
            // null also throws NumberFormatException), the current year is used.
            try {
               str = (String)startYearBox.getSelectedItem();
               year = Integer.parseInt(str);
            }
            catch (NumberFormatException exc) {}
            startDate = dateHelper.makeDate(month,day,year);
        }
        return startDate;
    }
    
 /**
  * Turns the date range label into an end date: today for the "Last ..." ranges, the last key in
  * the meal log for "All Data", and the end pickers for "Range Below".
  */
 private CalendarDate computeEndDate(CalendarDate now) {
      CalendarDate endDate;
      String str;
      int year,month,day;

         // Today is the end for every label not handled below, and for "All Data" when the log is
         // empty.
         endDate = new CalendarDate(now);
        str = (String)dateRangeBox.getSelectedItem();
        if (str.compareTo("All Data") == 0) {
            str = store.mealLog.lastKey();
            if (str != null)
               endDate = dateHelper.parseDate(str);
        }
        else if (str.compareTo("Range Below") == 0) {
            // Same conversion as for the start date: zero-based picker indexes plus one, and the
            // year parsed with a fallback to the current year.
            month = endMonthBox.getSelectedIndex()+1;
            day = endDayBox.getSelectedIndex()+1;
            year = dateHelper.currentYear;
            try {
               str = (String)endYearBox.getSelectedItem();
               year = Integer.parseInt(str);
            }
            catch (NumberFormatException exc) {}
            endDate = dateHelper.makeDate(month,day,year);
        }
        return endDate;
    }
    

 /**
  * Refills the start-day list with "1" up to the number of days in the selected month and year,
  * asking the date helper for the month's length by building the first day of that month. The new
  * model selects its first entry, so the chosen day resets to 1.
  */
 private void updateStartDays() {
      int i,y2,month,day;
      String dayStr;
      int mdays;
        CalendarDate midDate;
        String[] data;
        
            month = startMonthBox.getSelectedIndex()+1;
            day = 1;
            y2 = dateHelper.currentYear;
            try {
               dayStr = (String)startYearBox.getSelectedItem();
               y2 = Integer.parseInt(dayStr);
            }
            catch (NumberFormatException exc) {}
            // Day 1 always exists, so the date can be built before the month's length is known.
            midDate = dateHelper.makeDate(month,day,y2);
            mdays = dateHelper.daysInMonth(midDate);
            data = new String[mdays];
            for (i=0;i<mdays;i++)
               data[i] = new String(""+(i+1));
            // If daysInMonth returns 29, the list holds "1" to "29", and index d - 1 selects day
            // d.
            startDayBox.setModel(new DefaultComboBoxModel(data));
    }


 /**
  * End-date counterpart of updateStartDays. The constructor relies on it to size endDayBox before
  * it restores the saved day.
  */
 private void updateEndDays() {
      int i,y2,month,day;
      String dayStr;
      int mdays;
        CalendarDate midDate;
        String[] data;
        
            month = endMonthBox.getSelectedIndex()+1;
            day = 1;
            y2 = dateHelper.currentYear;
            try {
               dayStr = (String)endYearBox.getSelectedItem();
               y2 = Integer.parseInt(dayStr);
            }
            catch (NumberFormatException exc) {}
            midDate = dateHelper.makeDate(month,day,y2);
            mdays = dateHelper.daysInMonth(midDate);
            data = new String[mdays];
            for (i=0;i<mdays;i++)
               data[i] = new String(""+(i+1));
            endDayBox.setModel(new DefaultComboBoxModel(data));
    }


/**
 * Shows a popup at the mouse position on the preview, with next-page, previous-page and print
 * items. Each item's state comes from pageCount, which holds the last page index, and from
 * currentPage. The popup is shown only when PopupRowSelector.handleMouseEvent accepts the event.
 */
final void showPopupMenu(MouseEvent e) {

      JPopupMenu hpm = new JPopupMenu();
      JMenuItem a1,a2,a3;
      Point p;
        Color bg;
        
      // Events that PopupRowSelector does not accept end here, and no menu is shown.
      if (!(PopupRowSelector.handleMouseEvent(e)))
            return;
      p = PopupRowSelector.getEventPoint(e);
      
      a2 = new JMenuItem("Goto Next Page");
      a2.addActionListener(new RefreshAction3(this));
      a3 = new JMenuItem("Goto Previous Page");
      a3.addActionListener(new ApplyAction(this));
      a1 = new JMenuItem("Print...");
      a1.addActionListener(new RotateAction(this));
      // The next item is enabled only when pageCount is above 1 and the current page is before the
      // last index. With 3 pages, pageCount is 2, so it is enabled on pages 1 and 2.
      if (pageCount <= 1 || currentPage >= pageCount) {
         a2.setEnabled(false);
      }
      else
         a2.setEnabled(true);
      // The previous item is enabled only when pageCount is above 1 and the current page is not
      // the first.
      if (pageCount <= 1 || currentPage <= 0) {
         a3.setEnabled(false);
     }
      else
         a3.setEnabled(true);
        hpm.add(a2);
        hpm.add(a3);
      hpm.add(new JSeparator());
        hpm.add(a1);
 
        // The popup and its items take the theme's panel colour so they match the panel.
        bg = mainWindow.themeSettings.panelBackground;
 
       hpm.setBackground(bg);
       a1.setBackground(bg);
      a2.setBackground(bg);
      a3.setBackground(bg);
      // The point from PopupRowSelector is used as coordinates within reportPane.
      hpm.show(reportPane,p.x, p.y);
 }


/**
 * Shows the page with index x when x is at most pageCount, which is the last page index after a
 * build. Larger values are ignored.
 */
public final void goToPage(int x) {

      if (x <= pageCount) {
         currentPage = x;
         showPage();
      }
    }

 /**
  * Steps back one page, stopping at index 0.
  */
 final void previousPage()           {
       if (currentPage > 0) {
          currentPage--;
          showPage();
       }
  }

 /**
  * Steps forward one page. The bound is pageCount, the last page index, so with 3 pages it stops
  * at index 2.
  */
 final void nextPage()           {
        if (currentPage < pageCount) {
           currentPage++;
           showPage();
       }
  }

/**
 * Displays pages[currentPage] and updates the page label. It does nothing before the first build,
 * when pages is still null.
 */
private void showPage() {
       if (pages != null) {
          reportPane.setText(pages[currentPage]);
          // Moves the caret to the start so each page is shown from its top.
          reportPane.setCaretPosition(0);
             // Both numbers are shown one-based; with 3 pages on the first page, the label reads
             // "Page:  1 of 3".
             pageLabel.setText("Page:  " + (currentPage+1) + " of " + (pageCount+1));
      }
  }
  
 /**
  * Prints the report through the standard Java print API. The number of pages passed is pageCount
  * + 1, since pageCount holds the last page index, and the pageable document is built around
  * reportPane. Printing starts only when the print dialog is confirmed.
  */
 public final void printReport() {
     PrinterJob job = PrinterJob.getPrinterJob();
     ComponentPrintable cp;
     PageFormat pf;
         PageableDocument document;

         // pageCount + 1 converts the last page index back into the number of pages.
         cp = new ComponentPrintable(this,reportPane,(pageCount+1));
     job.setJobName("D1");
      pf = job.defaultPage();
        document = new PageableDocument(cp,pf,(pageCount+1));
     // A NullPointerException from setPageable is caught, and the print dialog is still shown
     // afterwards.
     try {
            job.setPageable(document);
     }
     catch (NullPointerException e) {}
     
     // printDialog returns false when the user cancels, in which case nothing is printed. A
     // PrinterException from print is caught and no message is shown.
     if (job.printDialog()) {
         try {
                job.print();
         }
         catch (java.awt.print.PrinterException prtE) {}
     }
 }


  

 /**
  * Public entry point that rebuilds the report with the current options. Like refreshReport, it
  * does nothing until the constructor has finished.
  */
 public final void refresh() {
         refreshReport();
     }

     
}
