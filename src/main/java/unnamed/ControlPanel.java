/*
 * Builds and drives a dashboard home page as a Swing panel. It has a header with one icon button,
 * a guide area of clickable tiles, a welcome card with a photo and greeting, and four summary
 * cards that show stat icons and mini charts. The constructor runs in a fixed order:
 * initComponents builds the widget tree, then theming, tiles, charts, statistics and overlay
 * picker buttons, and finally the photo mode, with the ready flag set only near the end. All
 * figures come from one shared StatsBuilder; each update calls collectStats for a date range and
 * then reads named results with getStats. updateSummary produces monthSummary and monthTotals,
 * which updateWelcome and the journal tile consume, so it has to run before them.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * Keeps a reference to every widget so that later theme, date and settings refreshes can repaint
 * or rewrite them. The public methods let other code refresh the date, swap settings, reapply the
 * theme, recount workouts and restart the tile animation.
 */
public final class ControlPanel extends JPanel {
    
    /**
     * Horizontal gap in pixels of the settings row's FlowLayout, which holds the home-page
     * checkbox under the cards.
     */
    private final int gap = 10;
    
    private javax.swing.JRadioButton athleticButton;
    private javax.swing.JLabel bpLabel;
    private javax.swing.JLabel burnedLabel;
    private javax.swing.JLabel netLabel;
    private javax.swing.JLabel avgDailyLabel;
    private javax.swing.JLabel prLabel;
    private javax.swing.JLabel sleepLabel;
    private javax.swing.JLabel avgLabel;
    private javax.swing.JPanel backCell;
    private javax.swing.JPanel bmiCell;
    private javax.swing.JPanel bmrCell;
    private javax.swing.JPanel bodyFatCell;
    private javax.swing.JPanel tilesGrid;
    private javax.swing.JPanel tilesRow;
    private javax.swing.JPanel guideGrid;
    /**
     * Package-private, like menuButton, chartLayers and guideGridPanel, so other classes in this
     * package can reach it. It holds the grid of calculator tiles, shares chartLayers with
     * guideGridPanel, and is hidden by the constructor.
     */
    javax.swing.JPanel guidePanel;
    private javax.swing.JPanel guideRight;
    private javax.swing.JPanel activityInner;
    private javax.swing.JPanel caloriesBurnedCell;
    private javax.swing.JPanel caloriesRequiredCell;
    private javax.swing.JPanel guideTop;
    private javax.swing.JPanel menuCell;
    /**
     * Package-private icon-only button at the right end of the header; initComponents wires its
     * click to RefreshListener2.
     */
    javax.swing.JButton menuButton;
    private javax.swing.JPanel menuHolder;
    private javax.swing.JLabel dateLabel;
    private javax.swing.JPanel distanceCell;
    private javax.swing.JPanel activityPanel;
    private javax.swing.JPanel activityStats;
    private javax.swing.JPanel activityTiles;
    private javax.swing.Box.Filler activityTopFiller;
    private javax.swing.Box.Filler welcomeFiller;
    private javax.swing.Box.Filler guideLeftFiller;
    private javax.swing.Box.Filler guideRightFiller;
    private javax.swing.Box.Filler guideBottomFiller;
    private javax.swing.Box.Filler activityBottomFiller;
    private javax.swing.Box.Filler bottomFiller;
    private javax.swing.Box.Filler westFiller;
    private javax.swing.Box.Filler eastFiller;
    private javax.swing.Box.Filler activityEastFiller;
    private javax.swing.Box.Filler activityWestFiller;
    private javax.swing.JPanel guideTopLeft;
    private javax.swing.JPanel headerPanel;
    private javax.swing.JRadioButton healthButton;
    private javax.swing.JPanel guideBottom;
    private javax.swing.JPanel photoPanel;
    private javax.swing.JLabel photoLabel;
    private javax.swing.JPanel photoSouth;
    private javax.swing.JPanel modeButtons;
    private javax.swing.JPanel journalCard;
    /**
     * Left half of the top row. It holds both guideGridPanel and guidePanel, and initComponents
     * gives it a BorderLayout and a BoundsListener for its component events.
     */
    javax.swing.JLayeredPane chartLayers;
    javax.swing.JPanel guideGridPanel;
    private javax.swing.JPanel findCard;
    private javax.swing.JPanel mathCell;
    private javax.swing.JPanel measurementsPanel;
    private javax.swing.JPanel measurementsStats;
    private javax.swing.JPanel measurementsTiles;
    private javax.swing.JPanel medicalPanel;
    private javax.swing.JPanel medicalStats;
    private javax.swing.JPanel medicalTiles;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel nutritionPanel;
    private javax.swing.JPanel nutritionStats;
    private javax.swing.JPanel nutritionTiles;
    private javax.swing.JPanel oneRepMaxCell;
    private javax.swing.JPanel restingHrCell;
    private javax.swing.JPanel headerSpacer;
    private javax.swing.JPanel photoSpacer;
    private javax.swing.JPanel welcomeSouth;
    private javax.swing.JPanel menuSpacer;
    private javax.swing.JPanel splitsCell;
    private javax.swing.JPanel statisticsCard;
    private javax.swing.JPanel targetHrCell;
    private javax.swing.JPanel targetWeightCell;
    private javax.swing.JPanel titleBar;
    private javax.swing.JPanel guideRow;
    private javax.swing.JPanel welcomePanel;
    private javax.swing.JPanel welcomeCard;
    private javax.swing.ButtonGroup modeGroup;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JScrollPane welcomeScroll;
    private javax.swing.JEditorPane welcomeEditor;
    private javax.swing.JLabel cardioLabel;
    private javax.swing.JLabel strengthLabel;
    private javax.swing.JLabel totalLabel;
    private javax.swing.JLabel minLabel;
    private javax.swing.JLabel maxLabel;
    
    /**
     * Vertical gap in pixels of the settings row's FlowLayout.
     */
    private final int innerGap = 2;
    private final int tileHeight = 65;
    private final int iconGap = 12;
    
    /**
     * Owning window. Its themeSettings supplies the colors used throughout, and currentProfileName
     * supplies the name in the greeting, so it must be non-null before any theme or welcome
     * update.
     */
    MainWindow app = null;
    private DataStore userData = null;
    /**
     * Settings object that this panel reads and also writes back: the photo mode rewrites
     * runningMode, and selectChartField rewrites the three chart keys.
     */
    AppSettings profile = null;
    private JPanel settingsHolder = null;
    /**
     * Package-private so code outside the class can read the checkbox state; its selection is the
     * inverse of the hideHomePage flag.
     */
    JCheckBox showHomeCheckBox = null;
    private CalendarHelper dateHelper = null;
    private NumberFormats formatter = null;
    /**
     * Shared by updateSummary and updateWorkoutCounts. Each of them reads results with getStats
     * directly after its own collectStats call for the range it needs.
     */
    private StatsBuilder statsEngine = null;
    /**
     * The date this page treats as today. It is set in the constructor, reset by refreshDate, and
     * used as the end of every statistics range and of the welcome day count.
     */
    private CalendarDate today;
    private ImageIcon mainImage = null;
    /**
     * Calendar summary placed inside the Activity card. It is created after the constructor's
     * first applyTheme call, which is why applyTheme checks it for null.
     */
    private CalendarPanel3 summaryPanel = null;
    /**
     * Package-private mini charts, one per card. setSettings assigns their field directly, while
     * selectChartField goes through setField.
     */
    ChartDashboard nutritionChart = null;
    ChartDashboard measurementsChart = null;
    ChartDashboard medicalChart = null;
    /**
     * Overlay buttons returned by addOverlayButton, one per chart card; the constructor attaches a
     * category-specific listener to each.
     */
    JButton nutritionPickerButton = null; 
    JButton measurementPickerButton = null;
    JButton medicalPickerButton = null;
    
    private final int iconSize = 16;
    /**
     * Width and height in pixels of the icons on the thirteen calculator-guide tiles, which are
     * Back plus twelve calculators.
     */
    private final int logoSize = 22;
    /**
     * Point size of the bold font on the twelve stat labels that initComponents builds.
     */
    private final int fontSize = 13;
    /**
     * False until the constructor has built everything. healthSelected and athleticSelected do
     * nothing while it is false, so calls that arrive before setup is complete neither swap the
     * photo nor write runningMode.
     */
    private boolean ready = false;
    /**
     * Resource file names, looked up under /images/controlPanel/, for the health and athletic
     * photo modes.
     */
    private String defaultImageName = "womanWithApple.jpg";
    private String runningImageName = "manRunning.jpg";
    /**
     * Sentence built by updateSummary and spliced into the welcome text. It is null until the
     * first updateSummary call, and string concatenation with a null prints the word null, so
     * updateWelcome must come after updateSummary.
     */
    private String monthSummary = null;
    private String tagline = null;
    private Color accentColor = null;
    /**
     * Color given to every TitledIcon on the stat labels. applyTheme sets it, so applyTheme must
     * run before updateSummary and updateWorkoutCounts build their icons.
     */
    private Color chartColor = null;
    /**
     * Three strings in fixed order: days logged, days missed and days left this month.
     * updateSummary builds it and hands the same array to the journal tile.
     */
    private String[] monthTotals = null;
    
    /**
     * The five main tiles are kept as fields so refreshTiles can restart their animations; the
     * calculator, help and back tiles live only inside their cards.
     */
    private ShimmerTile journalTile = null;
    private ShimmerTile chartsTile = null;
    private ShimmerTile statisticsTile = null;
    private ShimmerTile calendarTile = null;
    private ShimmerTile findTile = null;
    
    /**
     * The order of steps matters. Fields read by later steps are assigned first, and
     * initComponents must run before any widget is touched. applyTheme must come before
     * updateSummary because it sets chartColor. The tiles must exist before updateSummary writes
     * journal stats. The chart cards must already sit in tilesRow before addOverlayButton wraps
     * them.
     */
    @SuppressWarnings("LeakingThisInConstructor")
    public ControlPanel(MainWindow mainApp, DataStore data, AppSettings settings){
        
        // assign component references
        this.app = mainApp;
        this.userData = data; 
        this.profile = settings;
        this.dateHelper = new CalendarHelper();
        this.formatter = new NumberFormats();
        // The stats builder is bound to this data store for the panel's lifetime; every
        // collectStats range below reads from it.
        this.statsEngine = new StatsBuilder(data);
        // today is fixed here, and only refreshDate moves it forward later.
        this.today = this.dateHelper.currentDate();
        
        // build the page
        initComponents();
        
        // respond to image scaling request
        photoLabel.addComponentListener(new ResizeAdapter(this));

        //  build settings panel components
        this.showHomeCheckBox = new JCheckBox("Show home page on startup");
        // The stored flag is inverted: a hideHomePage value of exactly Y unchecks the box, and any
        // other string, including an empty one, checks it.
        this.showHomeCheckBox.setSelected( !this.profile.settings.hideHomePage.equals("Y"));
        
        this.showHomeCheckBox.setToolTipText("When unchecked, the home page will not open on the next launch. "
                + "You can open it anytime with the Home button.");
        this.showHomeCheckBox.addActionListener(new ToggleListener(this));
        
        // assemble bottom settings panel
        this.settingsHolder = new JPanel( new FlowLayout(FlowLayout.RIGHT, gap, innerGap));
        // The settings row goes into mainPanel's SOUTH slot, below tilesGrid, which initComponents
        // placed at CENTER.
        this.settingsHolder.add(this.showHomeCheckBox);
        mainPanel.add(this.settingsHolder, BorderLayout.SOUTH);

        // apply theme colors and card borders
        applyTheme();
        // When applyTheme ran just above, summaryPanel was still null and no ShimmerTile existed
        // yet, so its summary and tile painting reached nothing. Tiles are painted by a later
        // paintPanels call, after they are added.
        applyTransparentBackgrounds();
        updateCardBorders();
        
        // shared click listener for all tiles
        NavigationMouseListener quickLinkClick = new NavigationMouseListener(this);
        
        // The five main tiles and the Calculators and Help tiles use the tile class's accent blue;
        // Back and the twelve calculator tiles use the darker color below.
        Color iconBlue = ShimmerTile.accentBlue;
        Color iconDarkColumn = new Color(61,73,84);

        // Add the shimmer panels
        this.journalTile = new ShimmerTile("Journal", "Start here. Record your data.", "Data recorded this month:", iconBlue, true, true);
        this.journalTile.setIcon(new DocumentIcon6(37,37));
        this.journalTile.addMouseListener(quickLinkClick);
        this.journalCard.add(this.journalTile);
        
        this.chartsTile = new ShimmerTile("Charts", "Analyze progress on graphs.", "View progress on line, bar, and area graphs. "
                + "Compare multiple charts at the same time, apply filters, and isolate factors that impact results.", iconBlue, false, false);
        this.chartsTile.setIcon(new PaleColumnsIcon(32, 32));
        this.chartsTile.addMouseListener(quickLinkClick);
        // Each tile goes into the card that initComponents built for it, so the card's GridBag
        // position decides where the tile appears in the guide.
        this.guideTop.add(this.chartsTile);
        
        this.statisticsTile = new ShimmerTile("Statistics", "Calculate statistics", "Generate statistics for any date range.", iconBlue, false, false);
        this.statisticsTile.setIcon(new LightChevronIcon(32, 32));
        this.statisticsTile.addMouseListener(quickLinkClick);
        this.statisticsCard.add(this.statisticsTile);
        
        this.calendarTile = new ShimmerTile("Calendar", "Monthly progress", "View progress by month or year.", iconBlue, false, false);
        this.calendarTile.setIcon(new CalendarIcon2(32, 32));
        this.calendarTile.addMouseListener(quickLinkClick);
        this.guideTopLeft.add(this.calendarTile);
        
        this.findTile = new ShimmerTile("Find...", "", "Find information in your journal.", iconBlue, false, false);
        this.findTile.setIcon(new SearchIcon2(37,37));
        this.findTile.addMouseListener(quickLinkClick);
        this.findCard.add(this.findTile);
        
        // Calculators and Help are held only by their cards, so refreshTiles cannot reach them;
        // the shared listener still receives their clicks.
        ShimmerTile calculators = new ShimmerTile("Calculators >", "Fitness calculators", "", iconBlue, false, false);
        calculators.setIcon(new CalculatorIcon(37, 37, 0, 0));
        calculators.addMouseListener(quickLinkClick);
        this.guideRight.add(calculators);
        
        ShimmerTile help = new ShimmerTile("Help", "", "", iconBlue, false, false);
        help.setIcon(new HelpIcon(37, 37));
        help.addMouseListener(quickLinkClick);
        this.guideBottom.add(help);
        
        // guide buttons
        ShimmerTile back = new ShimmerTile("Back",  "", "", iconDarkColumn, false, false); 
        // Back and the twelve calculator tiles each fill their cell through BorderLayout.CENTER.
        // The cell's slot in guideGrid comes from the order in which initComponents added the
        // cells.
        back.setIcon(new LogoIcon(logoSize,logoSize, 4, 4));
        back.addMouseListener(quickLinkClick);
        backCell.add(back, BorderLayout.CENTER);
        
        ShimmerTile bmr = new ShimmerTile("Basal Metabolic Rate", "", "", iconDarkColumn, false, false);
        bmr.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        bmr.addMouseListener(quickLinkClick);
        bmrCell.add(bmr, BorderLayout.CENTER);
        
        ShimmerTile bodyFat = new ShimmerTile("Body Fat", "", "", iconDarkColumn, false, false); 
        bodyFat.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        bodyFat.addMouseListener(quickLinkClick);
        this.bodyFatCell.add(bodyFat, BorderLayout.CENTER);
        
        ShimmerTile bmi = new ShimmerTile("Body Mass Index", "", "", iconDarkColumn, false, false); 
        bmi.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        bmi.addMouseListener(quickLinkClick);
        this.bmiCell.add(bmi, BorderLayout.CENTER);
        
        ShimmerTile caloriesBurned = new ShimmerTile("Calories Burned", "", "", iconDarkColumn, false, false); 
        caloriesBurned.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        caloriesBurned.addMouseListener(quickLinkClick);
        this.caloriesBurnedCell.add(caloriesBurned, BorderLayout.CENTER);
        
        ShimmerTile caloriesRequired = new ShimmerTile("Calories Required", "", "", iconDarkColumn, false, false); 
        caloriesRequired.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        caloriesRequired.addMouseListener(quickLinkClick);
        this.caloriesRequiredCell.add(caloriesRequired, BorderLayout.CENTER);
        
        ShimmerTile targetWeight = new ShimmerTile("Target Weight", "", "", iconDarkColumn, false, false); 
        targetWeight.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        targetWeight.addMouseListener(quickLinkClick);
        this.targetWeightCell.add(targetWeight, BorderLayout.CENTER);

        ShimmerTile distance = new ShimmerTile("Distance, Time, Pace...", "", "", iconDarkColumn, false, false); 
        distance.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        distance.addMouseListener(quickLinkClick);
        this.distanceCell.add(distance, BorderLayout.CENTER);  
        
        ShimmerTile math = new ShimmerTile("Math and Conversion", "", "", iconDarkColumn, false, false); 
        math.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        math.addMouseListener(quickLinkClick);
        this.mathCell.add(math, BorderLayout.CENTER);   
        
        ShimmerTile oneRepMax = new ShimmerTile("One-Rep. Max.", "", "", iconDarkColumn, false, false); 
        oneRepMax.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        oneRepMax.addMouseListener(quickLinkClick);
        this.oneRepMaxCell.add(oneRepMax, BorderLayout.CENTER);   

        ShimmerTile restingHr = new ShimmerTile("Resting Heart Rate", "", "", iconDarkColumn, false, false); 
        restingHr.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        restingHr.addMouseListener(quickLinkClick);
        this.restingHrCell.add(restingHr, BorderLayout.CENTER); 
        
        ShimmerTile splits = new ShimmerTile("Splits", "", "", iconDarkColumn, false, false); 
        splits.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        splits.addMouseListener(quickLinkClick);
        this.splitsCell.add(splits, BorderLayout.CENTER);  

        ShimmerTile targetHr = new ShimmerTile("Target Heart Rate", "", "", iconDarkColumn, false, false); 
        targetHr.setIcon(new CalculatorIcon(logoSize,logoSize, 2, 2));
        targetHr.addMouseListener(quickLinkClick);
        this.targetHrCell.add(targetHr, BorderLayout.CENTER);  
        
        // the calculator guide starts hidden
        this.guidePanel.setVisible(false);
        
        // assemble summary panel
        this.summaryPanel = new CalendarPanel3(this.app, this, this.userData);
        
        // assemble mini-dashboards
        this.nutritionChart = new ChartDashboard(this.app, this.userData, "Nutrition", 
                this.profile.settings.nutritionKey, "Chart I");
        // Each dashboard starts on the series key stored in settings for its category, which is
        // the same key that selectChartField later overwrites when the user picks a field.
        this.measurementsChart = new ChartDashboard(this.app, this.userData, "Measurements", 
                this.profile.settings.measurementsKey, "Chart I");
        this.medicalChart = new ChartDashboard(this.app, this.userData, "Medical", 
                this.profile.settings.medicalKey, "Chart I");
        
        // customize label with the current date
        String dateText = this.formatDate(this.today);
        // The date is wrapped in HTML whose font color is the theme label color as hex text;
        // refreshDate repeats these same two steps when the date changes.
        String header = "<html><font color=" + ThemeColors.toHex(this.app.themeSettings.labelForeground) + ">";
        this.dateLabel.setText(header + dateText + "</font></html>") ;
        
        // add to display panel
        this.activityInner.add(this.summaryPanel, BorderLayout.CENTER);
        
        // The three mini charts fill the CENTER of their cards, above the stat rows that
        // initComponents placed at SOUTH.
        this.nutritionPanel.add(this.nutritionChart, BorderLayout.CENTER);
        this.measurementsPanel.add(this.measurementsChart, BorderLayout.CENTER);
        this.medicalPanel.add(this.medicalChart, BorderLayout.CENTER);

        // calculate statistics
        CalendarDate begin = this.dateHelper.subtractDays(this.today, 30);
        CalendarDate end = this.dateHelper.currentDate();
        
        // update summary panel labels
        this.updateSummary( begin ); 
        
        // update workout card labels
        this.updateWorkoutCounts(this.today);
        
        // update the welcome message
        this.updateWelcome();  

        // set homePage checkbox state
        this.showHomeCheckBox.setSelected( !this.profile.settings.hideHomePage.equals("Y"));
        
        this.journalTile.journalStats = this.monthTotals;
        
        // assign chart picker listeners
        this.nutritionPickerButton = addOverlayButton(this.nutritionPanel, "Choose the nutrition data displayed on this graph");
        // The picker buttons are created only after the charts are in place, because
        // addOverlayButton takes each card out of tilesRow and puts it back inside a layered pane
        // at the same index.
        this.nutritionPickerButton.addActionListener( new NutritionListener( this));
        
        this.measurementPickerButton = addOverlayButton(this.measurementsPanel, "Choose the measurement displayed on this graph");
        this.measurementPickerButton.addActionListener( new MeasurementsListener( this));
        
        this.medicalPickerButton = addOverlayButton(this.medicalPanel, "Choose the medical data displayed on this graph");
        this.medicalPickerButton.addActionListener( new MedicalListener( this));
        
        // apply theme colors
        this.paintPanels(this, mainApp.themeSettings.textFieldBackground);       

        // note that initialization is complete
        this.ready = true;
        
        // select running mode?
        String runMode = this.profile.settings.runningMode;
        
        // runningMode is compared with exactly Y, the value showRunningImage writes. Any other
        // value, including the empty string showAppleImage writes, selects health mode. ready is
        // already true here, and either show method writes runningMode back.
        if (runMode.equals("Y")){
            // use running image
            this.athleticButton.setSelected(true);
            this.showRunningImage();
        } else {
            // use default image 
            this.healthButton.setSelected(true);
            this.showAppleImage();
        }
    }

    /**
     * Creates every widget, then configures and nests them. This panel holds mainPanel, with
     * 10-pixel fillers at west, east and bottom. mainPanel holds the header in NORTH and tilesGrid
     * in CENTER. tilesGrid's two rows are guideRow (guide layers and welcome card) and tilesRow
     * (nutrition, activity, measurements and medical cards). Only structure and fixed styling are
     * set here; the constructor adds data, tiles, charts and theme colors afterwards.
     */
    private void initComponents() {

        this.modeGroup = new javax.swing.ButtonGroup();
        this.mainPanel = new javax.swing.JPanel();
        this.headerPanel = new javax.swing.JPanel();
        this.titleBar = new javax.swing.JPanel();
        this.headerSpacer = new javax.swing.JPanel();
        this.titleLabel = new javax.swing.JLabel();
        this.menuHolder = new javax.swing.JPanel();
        this.menuSpacer = new javax.swing.JPanel();
        this.menuCell = new javax.swing.JPanel();
        this.menuButton = new javax.swing.JButton();
        this.tilesGrid = new javax.swing.JPanel();
        this.guideRow = new javax.swing.JPanel();
        this.chartLayers = new javax.swing.JLayeredPane();
        this.guideGridPanel = new javax.swing.JPanel();
        this.journalCard = new javax.swing.JPanel();
        this.guideTop = new javax.swing.JPanel();
        this.findCard = new javax.swing.JPanel();
        this.guideTopLeft = new javax.swing.JPanel();
        this.statisticsCard = new javax.swing.JPanel();
        this.guideRight = new javax.swing.JPanel();
        this.guideBottom = new javax.swing.JPanel();
        this.guidePanel = new javax.swing.JPanel();
        this.guideGrid = new javax.swing.JPanel();
        this.backCell = new javax.swing.JPanel();
        this.caloriesRequiredCell = new javax.swing.JPanel();
        this.restingHrCell = new javax.swing.JPanel();
        this.bmrCell = new javax.swing.JPanel();
        this.distanceCell = new javax.swing.JPanel();
        this.splitsCell = new javax.swing.JPanel();
        this.bodyFatCell = new javax.swing.JPanel();
        this.mathCell = new javax.swing.JPanel();
        this.targetHrCell = new javax.swing.JPanel();
        this.bmiCell = new javax.swing.JPanel();
        this.oneRepMaxCell = new javax.swing.JPanel();
        this.targetWeightCell = new javax.swing.JPanel();
        this.caloriesBurnedCell = new javax.swing.JPanel();
        // Box.Filler takes minimum, preferred and maximum sizes, and 32767 is used as an unbounded
        // extent, so these guide fillers are one pixel wide and stretch vertically.
        this.guideLeftFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(1, 32767), new java.awt.Dimension(1, 32767));
        this.guideRightFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(1, 32767), new java.awt.Dimension(1, 32767));
        this.guideBottomFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 1), new java.awt.Dimension(32767, 1));
        this.welcomeCard = new javax.swing.JPanel();
        this.photoPanel = new javax.swing.JPanel();
        this.photoLabel = new javax.swing.JLabel();
        this.photoSouth = new javax.swing.JPanel();
        this.modeButtons = new javax.swing.JPanel();
        this.athleticButton = new javax.swing.JRadioButton();
        this.healthButton = new javax.swing.JRadioButton();
        this.photoSpacer = new javax.swing.JPanel();
        this.welcomeFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(3, 32767), new java.awt.Dimension(3, 32767));
        this.welcomePanel = new javax.swing.JPanel();
        this.dateLabel = new javax.swing.JLabel();
        this.welcomeScroll = new javax.swing.JScrollPane();
        this.welcomeEditor = new javax.swing.JEditorPane();
        this.welcomeSouth = new javax.swing.JPanel();
        this.tilesRow = new javax.swing.JPanel();
        this.nutritionPanel = new javax.swing.JPanel();
        this.nutritionStats = new javax.swing.JPanel();
        this.nutritionTiles = new javax.swing.JPanel();
        this.netLabel = new javax.swing.JLabel();
        this.burnedLabel = new javax.swing.JLabel();
        this.avgDailyLabel = new javax.swing.JLabel();
        this.activityPanel = new javax.swing.JPanel();
        this.activityInner = new javax.swing.JPanel();
        // The activity fillers pad the calendar summary that the constructor later adds at CENTER:
        // 15 pixels below, 18 on each side and 5 on top.
        this.activityBottomFiller = new javax.swing.Box.Filler(new java.awt.Dimension(20, 20), new java.awt.Dimension(32767, 15), new java.awt.Dimension(32767, 15));
        this.activityWestFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(18, 32767), new java.awt.Dimension(18, 32767));
        this.activityEastFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(18, 32767), new java.awt.Dimension(18, 32767));
        this.activityTopFiller = new javax.swing.Box.Filler(new java.awt.Dimension(5, 5), new java.awt.Dimension(32767, 5), new java.awt.Dimension(32767, 5));
        this.activityStats = new javax.swing.JPanel();
        this.activityTiles = new javax.swing.JPanel();
        this.cardioLabel = new javax.swing.JLabel();
        this.strengthLabel = new javax.swing.JLabel();
        this.totalLabel = new javax.swing.JLabel();
        this.measurementsPanel = new javax.swing.JPanel();
        this.measurementsStats = new javax.swing.JPanel();
        this.measurementsTiles = new javax.swing.JPanel();
        this.minLabel = new javax.swing.JLabel();
        this.maxLabel = new javax.swing.JLabel();
        this.avgLabel = new javax.swing.JLabel();
        this.medicalPanel = new javax.swing.JPanel();
        this.medicalStats = new javax.swing.JPanel();
        this.medicalTiles = new javax.swing.JPanel();
        this.prLabel = new javax.swing.JLabel();
        this.bpLabel = new javax.swing.JLabel();
        this.sleepLabel = new javax.swing.JLabel();
        this.westFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(10, 32767), new java.awt.Dimension(10, 32767));
        this.bottomFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 10), new java.awt.Dimension(32767, 10));
        this.eastFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(10, 32767), new java.awt.Dimension(10, 32767));

        // These fixed colors are only starting values; applyTheme and applyTransparentBackgrounds
        // replace them with theme colors during construction.
        setBackground(new java.awt.Color(143, 186, 228));
        setLayout(new java.awt.BorderLayout());

        this.mainPanel.setBackground(new java.awt.Color(143, 186, 228));
        this.mainPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        this.mainPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
        this.mainPanel.setLayout(new java.awt.BorderLayout());

        this.headerPanel.setBackground(java.awt.Color.white);
        this.headerPanel.setMaximumSize(new java.awt.Dimension(32767, 25));
        this.headerPanel.setMinimumSize(new java.awt.Dimension(10, 25));
        this.headerPanel.setName(""); // NOI18N
        this.headerPanel.setPreferredSize(new java.awt.Dimension(32767, 25));
        this.headerPanel.setLayout(new java.awt.BorderLayout());

        this.titleBar.setBackground(java.awt.Color.white);
        // The title bar holds a 3-pixel spacer at WEST and the title label at CENTER, capped at
        // 500 by 30 pixels.
        this.titleBar.setMaximumSize(new java.awt.Dimension(500, 30));
        this.titleBar.setMinimumSize(new java.awt.Dimension(20, 30));
        this.titleBar.setPreferredSize(new java.awt.Dimension(500, 30));
        this.titleBar.setLayout(new java.awt.BorderLayout());

        this.headerSpacer.setBackground(java.awt.Color.white);
        this.headerSpacer.setMaximumSize(new java.awt.Dimension(3, 30));
        this.headerSpacer.setMinimumSize(new java.awt.Dimension(3, 30));
        this.headerSpacer.setPreferredSize(new java.awt.Dimension(3, 30));
        this.headerSpacer.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        this.titleBar.add(this.headerSpacer, java.awt.BorderLayout.WEST);

        this.titleLabel.setBackground(java.awt.Color.white);
        this.titleLabel.setFont(new java.awt.Font("Helvetica Neue", 1, 18)); // NOI18N
        this.titleLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        this.titleLabel.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        this.titleLabel.setMaximumSize(new java.awt.Dimension(500, 30));
        this.titleLabel.setMinimumSize(new java.awt.Dimension(500, 30));
        this.titleLabel.setPreferredSize(new java.awt.Dimension(500, 30));
        this.titleBar.add(this.titleLabel, java.awt.BorderLayout.CENTER);

        this.headerPanel.add(this.titleBar, java.awt.BorderLayout.WEST);

        this.menuHolder.setBackground(java.awt.Color.white);
        this.menuHolder.setMaximumSize(new java.awt.Dimension(400, 30));
        this.menuHolder.setMinimumSize(new java.awt.Dimension(400, 30));
        this.menuHolder.setPreferredSize(new java.awt.Dimension(400, 30));
        // A right-aligned flow with zero gaps keeps the spacer and the menu button cell at the
        // right end of the header.
        this.menuHolder.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));

        this.menuSpacer.setBackground(java.awt.Color.white);
        this.menuSpacer.setMaximumSize(new java.awt.Dimension(10, 30));
        this.menuSpacer.setMinimumSize(new java.awt.Dimension(10, 30));
        this.menuSpacer.setPreferredSize(new java.awt.Dimension(10, 30));
        this.menuSpacer.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));
        this.menuHolder.add(this.menuSpacer);

        this.menuCell.setBackground(java.awt.Color.white);
        this.menuCell.setMaximumSize(new java.awt.Dimension(45, 30));
        this.menuCell.setMinimumSize(new java.awt.Dimension(45, 30));
        this.menuCell.setPreferredSize(new java.awt.Dimension(45, 30));
        this.menuCell.setLayout(new java.awt.BorderLayout());

        this.menuButton.setBackground(new java.awt.Color(143, 186, 228));
        this.menuButton.setIcon(new TabCloseIcon());
        this.menuButton.setBorder(null);
        this.menuButton.setBorderPainted(false);
        this.menuButton.setContentAreaFilled(false);
        this.menuButton.setFocusPainted(false);
        this.menuButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        this.menuButton.setMaximumSize(new java.awt.Dimension(45, 29));
        this.menuButton.setMinimumSize(new java.awt.Dimension(45, 29));
        this.menuButton.setPreferredSize(new java.awt.Dimension(45, 29));
        this.menuButton.setPressedIcon(new CloseTabIcon());
        this.menuButton.setRequestFocusEnabled(false);
        this.menuButton.setRolloverIcon(new CloseTabIcon());
        this.menuButton.addActionListener(new RefreshListener2(this));
        this.menuCell.add(this.menuButton, java.awt.BorderLayout.CENTER);

        this.menuHolder.add(this.menuCell);

        // The header places titleBar at WEST and the menu holder at CENTER, so the menu holder
        // takes the remaining width and right-aligns its contents.
        this.headerPanel.add(this.menuHolder, java.awt.BorderLayout.CENTER);

        this.mainPanel.add(this.headerPanel, java.awt.BorderLayout.NORTH);

        this.tilesGrid.setBackground(java.awt.Color.white);
        this.tilesGrid.setMaximumSize(new java.awt.Dimension(600, 250));
        this.tilesGrid.setMinimumSize(new java.awt.Dimension(600, 250));
        this.tilesGrid.setPreferredSize(new java.awt.Dimension(600, 250));
        // Two rows of equal height with 5-pixel gaps: guideRow is added as the first row and
        // tilesRow as the second at the end of this method.
        this.tilesGrid.setLayout(new java.awt.GridLayout(2, 1, 5, 5));

        this.guideRow.setBackground(java.awt.Color.white);
        // guideRow splits its width evenly, with a 10-pixel gap, between chartLayers on the left
        // and welcomeCard on the right.
        this.guideRow.setLayout(new java.awt.GridLayout(1, 2, 10, 0));

        this.chartLayers.setPreferredSize(new java.awt.Dimension(32767, 32767));
        this.chartLayers.addComponentListener(new BoundsListener(this));
        // A JLayeredPane has no layout manager by default. The BorderLayout set here sizes its
        // children, and both guideGridPanel and guidePanel are added at CENTER below.
        this.chartLayers.setLayout(new java.awt.BorderLayout(5,5));

        this.guideGridPanel.setBackground(java.awt.Color.white);
        // The Guide title here and the other titled borders get their line recolored later by
        // setTitledBorderColor, while the title text is kept.
        this.guideGridPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Guide", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 18), new java.awt.Color(51, 51, 51))); // NOI18N
        this.guideGridPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        this.guideGridPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
        this.guideGridPanel.addComponentListener(new ShowListener(this));
        // The guide cards sit on a GridBag grid of four columns and three rows. Calendar is at
        // column 0 row 0, statistics at 1,0, and charts at 2,0 spanning columns 2 and 3. Journal
        // is at 0,1 spanning two columns and two rows. Find is at 2,1, calculators at 3,1 spanning
        // rows 1 and 2, and help at 2,2. Every card has weight 1 and fills both ways, so extra
        // space is shared.
        this.guideGridPanel.setLayout(new java.awt.GridBagLayout());

        this.journalCard.setBackground(java.awt.Color.white);
        // Rounded white line borders on the guide cards are only initial values; updateCardBorders
        // replaces each with a line in that card's own background color.
        this.journalCard.setBorder(new javax.swing.border.LineBorder(java.awt.Color.white, 2, true));
        this.journalCard.setMaximumSize(new java.awt.Dimension(32767, 80));
        this.journalCard.setMinimumSize(new java.awt.Dimension(10, 80));
        this.journalCard.setPreferredSize(new java.awt.Dimension(32767, 80));
        // Each guide card uses a vertical BoxLayout that holds the single tile the constructor
        // adds to it.
        this.journalCard.setLayout(new javax.swing.BoxLayout(this.journalCard, javax.swing.BoxLayout.Y_AXIS));
        
        java.awt.GridBagConstraints recordGrid = new java.awt.GridBagConstraints();
        recordGrid.gridx = 0;
        recordGrid.gridy=1;
        recordGrid.gridwidth=2;
        recordGrid.gridheight=2;
        recordGrid.fill = java.awt.GridBagConstraints.BOTH;
        recordGrid.anchor = java.awt.GridBagConstraints.NORTH;
        recordGrid.weightx = 1;
        recordGrid.weighty = 1;
        this.guideGridPanel.add(this.journalCard, recordGrid);

        this.guideTop.setBackground(new java.awt.Color(255, 255, 255));
        this.guideTop.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 2));
        this.guideTop.setMaximumSize(new java.awt.Dimension(32767, 80));
        this.guideTop.setMinimumSize(new java.awt.Dimension(10, 80));
        this.guideTop.setPreferredSize(new java.awt.Dimension(32767, 80));
        this.guideTop.setLayout(new javax.swing.BoxLayout(this.guideTop, javax.swing.BoxLayout.Y_AXIS));
        
        java.awt.GridBagConstraints guideTopGrid = new java.awt.GridBagConstraints();
        guideTopGrid.gridx = 2;
        guideTopGrid.gridy=0;
        // gridwidth 2 together with gridx 2 makes the charts card cover columns 2 and 3 of the top
        // row.
        guideTopGrid.gridwidth=2;

        guideTopGrid.fill = java.awt.GridBagConstraints.BOTH;
        guideTopGrid.anchor = java.awt.GridBagConstraints.NORTH;
        guideTopGrid.weightx = 1;
        guideTopGrid.weighty = 1;
        this.guideGridPanel.add(this.guideTop, guideTopGrid);
        
        this.guideTopLeft.setBackground(new java.awt.Color(255, 255, 255));
        this.guideTopLeft.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 2));
        this.guideTopLeft.setMaximumSize(new java.awt.Dimension(32767, 40));
        this.guideTopLeft.setMinimumSize(new java.awt.Dimension(10, 40));
        this.guideTopLeft.setPreferredSize(new java.awt.Dimension(32767, 40));
        this.guideTopLeft.setLayout(new javax.swing.BoxLayout(this.guideTopLeft, javax.swing.BoxLayout.Y_AXIS));
        
        java.awt.GridBagConstraints guideTopLeftGrid = new java.awt.GridBagConstraints();
        guideTopLeftGrid.gridx = 0;
        guideTopLeftGrid.gridy=0;
        guideTopLeftGrid.fill = java.awt.GridBagConstraints.BOTH;
        guideTopLeftGrid.anchor = java.awt.GridBagConstraints.NORTH;
        guideTopLeftGrid.weightx = 1;
        guideTopLeftGrid.weighty = 1;
        this.guideGridPanel.add(this.guideTopLeft, guideTopLeftGrid);        
        
          
        this.findCard.setBackground(new java.awt.Color(255, 255, 255));
        this.findCard.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 2));
        this.findCard.setMaximumSize(new java.awt.Dimension(32767, 40));
        this.findCard.setMinimumSize(new java.awt.Dimension(10, 40));
        this.findCard.setPreferredSize(new java.awt.Dimension(32767, 40));
        this.findCard.setLayout(new javax.swing.BoxLayout(this.findCard, javax.swing.BoxLayout.Y_AXIS));
        
        java.awt.GridBagConstraints findCardGrid = new java.awt.GridBagConstraints();
        findCardGrid.gridx = 2;
        findCardGrid.gridy=1;
        
        findCardGrid.fill = java.awt.GridBagConstraints.BOTH;
        findCardGrid.anchor = java.awt.GridBagConstraints.NORTH;
        findCardGrid.weightx = 1;
        findCardGrid.weighty = 1;
        this.guideGridPanel.add(this.findCard, findCardGrid);
        
        this.statisticsCard.setBackground(new java.awt.Color(255, 255, 255));
        this.statisticsCard.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 2));
        this.statisticsCard.setMaximumSize(new java.awt.Dimension(32767, 40));
        this.statisticsCard.setMinimumSize(new java.awt.Dimension(10, 40));
        this.statisticsCard.setPreferredSize(new java.awt.Dimension(32767, 40));
        this.statisticsCard.setLayout(new javax.swing.BoxLayout(this.statisticsCard, javax.swing.BoxLayout.Y_AXIS));
        
        java.awt.GridBagConstraints statsCardGrid = new java.awt.GridBagConstraints();
        statsCardGrid.gridx = 1;
        statsCardGrid.gridy=0;
        
        statsCardGrid.fill = java.awt.GridBagConstraints.BOTH;
        statsCardGrid.anchor = java.awt.GridBagConstraints.NORTH;
        statsCardGrid.weightx = 1;
        statsCardGrid.weighty = 1;
        this.guideGridPanel.add(this.statisticsCard, statsCardGrid);
        
        this.guideRight.setBackground(new java.awt.Color(255, 255, 255));
        this.guideRight.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 2));
        this.guideRight.setMaximumSize(new java.awt.Dimension(32767, 40));
        this.guideRight.setMinimumSize(new java.awt.Dimension(10, 40));
        this.guideRight.setPreferredSize(new java.awt.Dimension(32767, 40));
        this.guideRight.setLayout(new javax.swing.BoxLayout(this.guideRight, javax.swing.BoxLayout.Y_AXIS));
        
        // add calculators
        java.awt.GridBagConstraints guideRightGrid = new java.awt.GridBagConstraints();
        guideRightGrid.gridx = 3;
        guideRightGrid.gridy=1;
        // gridheight 2 together with gridy 1 lets the calculators card span rows 1 and 2, beside
        // the find and help cards.
        guideRightGrid.gridheight=2;
        
        guideRightGrid.fill = java.awt.GridBagConstraints.BOTH;
        guideRightGrid.anchor = java.awt.GridBagConstraints.NORTH;
        guideRightGrid.weightx = 1;
        guideRightGrid.weighty = 1;
        this.guideGridPanel.add(this.guideRight, guideRightGrid);
        
        this.guideBottom.setBackground(new java.awt.Color(255, 255, 255));
        this.guideBottom.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 2));
        this.guideBottom.setMaximumSize(new java.awt.Dimension(32767, 40));
        this.guideBottom.setMinimumSize(new java.awt.Dimension(10, 40));
        this.guideBottom.setPreferredSize(new java.awt.Dimension(32767, 40));
        this.guideBottom.setLayout(new javax.swing.BoxLayout(this.guideBottom, javax.swing.BoxLayout.Y_AXIS));
        
        java.awt.GridBagConstraints guideBottomGrid = new java.awt.GridBagConstraints();
        guideBottomGrid.gridx = 2;
        guideBottomGrid.gridy=2;
        
        guideBottomGrid.fill = java.awt.GridBagConstraints.BOTH;
        guideBottomGrid.anchor = java.awt.GridBagConstraints.NORTH;
        guideBottomGrid.weightx = 1;
        guideBottomGrid.weighty = 1;
        this.guideGridPanel.add(this.guideBottom, guideBottomGrid);
        
        // guideGridPanel goes in first; guidePanel is added at the same CENTER constraint below
        // and is hidden by the constructor.
        this.chartLayers.add(this.guideGridPanel, BorderLayout.CENTER);

        this.guidePanel.setBackground(new java.awt.Color(255, 255, 255));
        this.guidePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Guide", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 18))); // NOI18N
        // The calculator guide asks for at least 720 by 358 pixels and is non-opaque, so the
        // chartLayers background shows around its grid.
        this.guidePanel.setMinimumSize(new java.awt.Dimension(720, 358));
        this.guidePanel.setOpaque(false);
        this.guidePanel.setPreferredSize(new java.awt.Dimension(720, 358));
        this.guidePanel.setLayout(new java.awt.BorderLayout(2, 1));

        this.guideGrid.setBackground(new java.awt.Color(255, 255, 255));
        this.guideGrid.setPreferredSize(new java.awt.Dimension(32767, 32767));
        // Five rows by three columns with 4-pixel gaps gives 15 slots. Thirteen cells are added
        // below and fill the grid row by row, leaving the last two slots empty.
        this.guideGrid.setLayout(new java.awt.GridLayout(5, 3, 4, 4));

        this.backCell.setBackground(new java.awt.Color(51, 153, 255));
        this.backCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.backCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.backCell.setLayout(new java.awt.BorderLayout());
        // The add order here, not the field order, decides each calculator tile's slot: Back
        // first, then Calories Required and Resting Heart Rate on the top row, and so on through
        // Calories Burned.
        this.guideGrid.add(this.backCell);

        this.caloriesRequiredCell.setBackground(new java.awt.Color(51, 153, 255));
        this.caloriesRequiredCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.caloriesRequiredCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.caloriesRequiredCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.caloriesRequiredCell);

        this.restingHrCell.setBackground(new java.awt.Color(51, 153, 255));
        this.restingHrCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.restingHrCell.setPreferredSize(new java.awt.Dimension(32767,10));
        this.restingHrCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.restingHrCell);

        this.bmrCell.setBackground(new java.awt.Color(51, 153, 255));
        this.bmrCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.bmrCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.bmrCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.bmrCell);

        this.distanceCell.setBackground(new java.awt.Color(51, 153, 255));
        this.distanceCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.distanceCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.distanceCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.distanceCell);

        this.splitsCell.setBackground(new java.awt.Color(51, 153, 255));
        this.splitsCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.splitsCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.splitsCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.splitsCell);

        this.bodyFatCell.setBackground(new java.awt.Color(51, 153, 255));
        this.bodyFatCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.bodyFatCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.bodyFatCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.bodyFatCell);

        this.mathCell.setBackground(new java.awt.Color(51, 153, 255));
        this.mathCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.mathCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.mathCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.mathCell);

        this.targetHrCell.setBackground(new java.awt.Color(51, 153, 255));
        this.targetHrCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.targetHrCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.targetHrCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.targetHrCell);

        this.bmiCell.setBackground(new java.awt.Color(51, 153, 255));
        this.bmiCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.bmiCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.bmiCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.bmiCell);

        this.oneRepMaxCell.setBackground(new java.awt.Color(51, 153, 255));
        this.oneRepMaxCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.oneRepMaxCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.oneRepMaxCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.oneRepMaxCell);

        this.targetWeightCell.setBackground(new java.awt.Color(51, 153, 255));
        this.targetWeightCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.targetWeightCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.targetWeightCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.targetWeightCell);

        this.caloriesBurnedCell.setBackground(new java.awt.Color(51, 153, 255));
        this.caloriesBurnedCell.setMaximumSize(new java.awt.Dimension(32767, 10));
        this.caloriesBurnedCell.setPreferredSize(new java.awt.Dimension(32767, 10));
        this.caloriesBurnedCell.setLayout(new java.awt.BorderLayout());
        this.guideGrid.add(this.caloriesBurnedCell);

        this.guidePanel.add(this.guideGrid, java.awt.BorderLayout.CENTER);
        this.guidePanel.add(this.guideLeftFiller, java.awt.BorderLayout.WEST);
        this.guidePanel.add(this.guideRightFiller, java.awt.BorderLayout.EAST);
        this.guidePanel.add(this.guideBottomFiller, java.awt.BorderLayout.SOUTH);

        this.chartLayers.add(this.guidePanel, BorderLayout.CENTER);
        
        this.guideRow.add(this.chartLayers);

        this.welcomeCard.setBackground(java.awt.Color.white);
        // The Welcome card's border is a titled border with an empty title wrapped around the
        // titled border that carries Welcome. setTitledBorderColor relies on that nesting to reach
        // the inner one.
        this.welcomeCard.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(null, "Welcome", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 18), new java.awt.Color(51, 51, 51)))); // NOI18N
        this.welcomeCard.setMinimumSize(new java.awt.Dimension(32767, 32767));
        this.welcomeCard.setPreferredSize(new java.awt.Dimension(32767, 32767));
        // A horizontal box laid out as photoPanel, then a 3-pixel filler, then welcomePanel with
        // the date and greeting text.
        this.welcomeCard.setLayout(new javax.swing.BoxLayout(this.welcomeCard, javax.swing.BoxLayout.X_AXIS));

        this.photoPanel.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 4, true));
        // The photo area starts at 226 by 460 pixels; updateImage later resets its minimum and
        // preferred widths to the scaled picture's width.
        this.photoPanel.setMaximumSize(new java.awt.Dimension(226, 460));
        this.photoPanel.setMinimumSize(new java.awt.Dimension(226, 460));
        this.photoPanel.setPreferredSize(new java.awt.Dimension(226, 460));
        this.photoPanel.setLayout(new java.awt.BorderLayout());

        // The light gray colors only show before a photo is drawn; applyTheme and updateImage
        // replace them with theme colors.
        this.photoLabel.setBackground(java.awt.Color.lightGray);
        this.photoLabel.setForeground(java.awt.Color.lightGray);
        this.photoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.photoLabel.setMaximumSize(new java.awt.Dimension(226, 460));
        this.photoLabel.setMinimumSize(new java.awt.Dimension(226, 460));
        // The label is opaque so that its background fills the transparent corners left by the
        // rounded image.
        this.photoLabel.setOpaque(true);
        this.photoLabel.setPreferredSize(new java.awt.Dimension(226, 460));
        this.photoLabel.setRequestFocusEnabled(false);
        this.photoLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        this.photoPanel.add(this.photoLabel, java.awt.BorderLayout.CENTER);

        this.photoSouth.setBackground(new java.awt.Color(255, 255, 255));
        this.photoSouth.setMinimumSize(new java.awt.Dimension(50, 50));
        this.photoSouth.setLayout(new java.awt.BorderLayout());

        this.modeButtons.setBackground(java.awt.Color.lightGray);
        this.modeButtons.setMaximumSize(new java.awt.Dimension(226, 19));
        this.modeButtons.setMinimumSize(new java.awt.Dimension(226, 19));
        this.modeButtons.setPreferredSize(new java.awt.Dimension(226, 19));
        // The two mode radio buttons sit centered in a 19-pixel strip under the photo; applyTheme
        // later gives the strip and both buttons the look-and-feel panel gray.
        this.modeButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        this.athleticButton.setBackground(java.awt.Color.lightGray);
        this.modeGroup.add(this.athleticButton);
        this.athleticButton.setForeground(new java.awt.Color(51, 51, 51));
        // Athletic is selected here only as a default. Both buttons share modeGroup, so one stays
        // selected, and the constructor picks the real one from runningMode.
        this.athleticButton.setSelected(true);
        this.athleticButton.setText("Athletic");
        this.athleticButton.setMaximumSize(new java.awt.Dimension(70, 18));
        this.athleticButton.setMinimumSize(new java.awt.Dimension(70, 18));
        this.athleticButton.setPreferredSize(new java.awt.Dimension(70, 18));
        this.athleticButton.addActionListener(new ReloadListener(this));
        this.modeButtons.add(this.athleticButton);

        this.healthButton.setBackground(java.awt.Color.lightGray);
        this.modeGroup.add(this.healthButton);
        this.healthButton.setForeground(new java.awt.Color(51, 51, 51));
        this.healthButton.setText("Health");
        this.healthButton.setMaximumSize(new java.awt.Dimension(65, 18));
        this.healthButton.setMinimumSize(new java.awt.Dimension(65, 18));
        this.healthButton.setPreferredSize(new java.awt.Dimension(65, 18));
        this.healthButton.addActionListener(new ClearListener3(this));
        this.modeButtons.add(this.healthButton);

        this.photoSouth.add(this.modeButtons, java.awt.BorderLayout.CENTER);

        this.photoSpacer.setBackground(new java.awt.Color(255, 255, 255));
        this.photoSpacer.setMaximumSize(new java.awt.Dimension(226, 1));
        this.photoSpacer.setMinimumSize(new java.awt.Dimension(10, 1));
        this.photoSpacer.setPreferredSize(new java.awt.Dimension(226, 1));
        this.photoSouth.add(this.photoSpacer, java.awt.BorderLayout.SOUTH);

        this.photoPanel.add(this.photoSouth, java.awt.BorderLayout.SOUTH);

        this.welcomeCard.add(this.photoPanel);
        this.welcomeCard.add(this.welcomeFiller);

        this.welcomePanel.setBackground(new java.awt.Color(255, 255, 255));
        this.welcomePanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255), 4));
        this.welcomePanel.setMinimumSize(new java.awt.Dimension(100, 100));
        // The welcome text panel asks for 300 pixels of width and unbounded height, with the date
        // on top and the scrolling text below.
        this.welcomePanel.setPreferredSize(new java.awt.Dimension(300, 32767));
        this.welcomePanel.setLayout(new java.awt.BorderLayout());

        this.dateLabel.setBackground(java.awt.Color.white);
        this.dateLabel.setFont(new java.awt.Font("Helvetica Neue", 1, 18)); // NOI18N
        this.dateLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.dateLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Placeholder text only; the constructor and refreshDate replace it with the formatted
        // current date in the theme label color.
        this.dateLabel.setText("<html><font color=#333333>Wednesday, September 30, 2020</font></html>"); // NOI18N
        this.dateLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        this.dateLabel.setMaximumSize(new java.awt.Dimension(285, 30));
        this.dateLabel.setMinimumSize(new java.awt.Dimension(285, 30));
        this.dateLabel.setPreferredSize(new java.awt.Dimension(285, 30));
        this.welcomePanel.add(this.dateLabel, java.awt.BorderLayout.NORTH);
        this.dateLabel.getAccessibleContext().setAccessibleName("");

        this.welcomeScroll.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The scroll pane shows the editor with a thin empty border and asks for a tall preferred
        // height, so longer welcome text scrolls rather than growing the card.
        this.welcomeScroll.setPreferredSize(new java.awt.Dimension(32767, 800));

        // Read-only HTML view. updateWelcome replaces its whole text on each call and then moves
        // the caret to the start.
        this.welcomeEditor.setEditable(false);
        this.welcomeEditor.setBackground(new java.awt.Color(255, 255, 255));
        this.welcomeEditor.setContentType("text/html"); // NOI18N
        this.welcomeEditor.setFont(new java.awt.Font("Helvetica Neue", 0, 14)); // NOI18N
        this.welcomeEditor.setForeground(new java.awt.Color(51, 51, 51));
        this.welcomeEditor.setMaximumSize(new java.awt.Dimension(32767, 1000));
        this.welcomeEditor.setPreferredSize(new java.awt.Dimension(100, 800));
        this.welcomeScroll.setViewportView(this.welcomeEditor);

        this.welcomePanel.add(this.welcomeScroll, java.awt.BorderLayout.CENTER);

        this.welcomeSouth.setBackground(new java.awt.Color(255, 255, 255));
        this.welcomeSouth.setMaximumSize(new java.awt.Dimension(32767, 1));
        this.welcomeSouth.setMinimumSize(new java.awt.Dimension(10, 1));
        this.welcomeSouth.setPreferredSize(new java.awt.Dimension(32767, 1));
        this.welcomePanel.add(this.welcomeSouth, java.awt.BorderLayout.SOUTH);

        this.welcomeCard.add(this.welcomePanel);

        this.guideRow.add(this.welcomeCard);

        this.tilesGrid.add(this.guideRow);

        this.tilesRow.setBackground(java.awt.Color.white);
        // One row of four equal columns with 10-pixel gaps, holding the nutrition, activity,
        // measurements and medical cards in that order. addOverlayButton depends on this order for
        // its index positions.
        this.tilesRow.setLayout(new java.awt.GridLayout(1, 4, 10, 0));

        this.nutritionPanel.setBackground(new java.awt.Color(255, 255, 255));
        // This border nests an untitled titled border inside the Nutrition title. Because the
        // outer one carries the title, setTitledBorderColor replaces its inner border and so drops
        // the untitled one.
        this.nutritionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(""), "Nutrition", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 18), new java.awt.Color(51, 51, 51))); // NOI18N
        this.nutritionPanel.setMaximumSize(new java.awt.Dimension(250, 250));
        this.nutritionPanel.setMinimumSize(new java.awt.Dimension(250, 250));
        this.nutritionPanel.setPreferredSize(new java.awt.Dimension(250, 250));
        // The 10 and 15 pixel gaps separate the chart at CENTER from the stat row at SOUTH.
        this.nutritionPanel.setLayout(new java.awt.BorderLayout(10, 15));

        this.nutritionStats.setBackground(java.awt.Color.white);
        this.nutritionStats.setMinimumSize(new java.awt.Dimension(32767, 90));
        this.nutritionStats.setPreferredSize(new java.awt.Dimension(32767, 90));
        // A centered flow holds a fixed 230 by 80 tile row. Its GridLayout splits those 230 pixels
        // evenly among the three labels, whatever their 85-pixel preferred sizes.
        this.nutritionStats.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        this.nutritionTiles.setBackground(java.awt.Color.white);
        this.nutritionTiles.setMaximumSize(new java.awt.Dimension(230, 80));
        this.nutritionTiles.setMinimumSize(new java.awt.Dimension(230, 80));
        this.nutritionTiles.setName(""); // NOI18N
        this.nutritionTiles.setPreferredSize(new java.awt.Dimension(230, 80));
        // One row of three equal cells, filled left to right by Avg. Daily, Burned and Net in add
        // order.
        this.nutritionTiles.setLayout(new java.awt.GridLayout(1, 3));

        this.avgDailyLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.avgDailyLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.avgDailyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.avgDailyLabel.setIconTextGap(0);
        this.avgDailyLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.avgDailyLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.avgDailyLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.nutritionTiles.add(this.avgDailyLabel);

        this.burnedLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.burnedLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.burnedLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.burnedLabel.setIconTextGap(0);
        this.burnedLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.burnedLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.burnedLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.nutritionTiles.add(this.burnedLabel);

        this.netLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.netLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.netLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.netLabel.setIconTextGap(0);
        this.netLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.netLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.netLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.netLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        this.nutritionTiles.add(this.netLabel);

        this.nutritionStats.add(this.nutritionTiles);

        this.nutritionPanel.add(this.nutritionStats, java.awt.BorderLayout.SOUTH);

        this.tilesRow.add(this.nutritionPanel);

        this.activityPanel.setBackground(new java.awt.Color(255, 255, 255));
        this.activityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Activity", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 18), new java.awt.Color(51, 51, 51))); // NOI18N
        this.activityPanel.setMaximumSize(new java.awt.Dimension(250, 250));
        this.activityPanel.setMinimumSize(new java.awt.Dimension(250, 250));
        this.activityPanel.setPreferredSize(new java.awt.Dimension(250, 250));
        this.activityPanel.setLayout(new java.awt.BorderLayout());

        this.activityInner.setBackground(new java.awt.Color(255, 255, 255));
        this.activityInner.setLayout(new java.awt.BorderLayout());
        // Fillers on all four sides leave the CENTER slot free for the calendar summary that the
        // constructor adds.
        this.activityInner.add(this.activityBottomFiller, java.awt.BorderLayout.SOUTH);
        this.activityInner.add(this.activityWestFiller, java.awt.BorderLayout.WEST);
        this.activityInner.add(this.activityEastFiller, java.awt.BorderLayout.EAST);
        this.activityInner.add(this.activityTopFiller, java.awt.BorderLayout.NORTH);

        this.activityPanel.add(this.activityInner, java.awt.BorderLayout.CENTER);

        this.activityStats.setBackground(java.awt.Color.white);
        this.activityStats.setMinimumSize(new java.awt.Dimension(32767, 90));
        this.activityStats.setPreferredSize(new java.awt.Dimension(32767, 90));
        this.activityStats.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        this.activityTiles.setBackground(java.awt.Color.white);
        this.activityTiles.setMaximumSize(new java.awt.Dimension(230, 80));
        this.activityTiles.setMinimumSize(new java.awt.Dimension(230, 80));
        this.activityTiles.setPreferredSize(new java.awt.Dimension(230, 80));
        this.activityTiles.setLayout(new java.awt.GridLayout(1, 3));

        this.cardioLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.cardioLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.cardioLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.cardioLabel.setIconTextGap(0);
        this.cardioLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.cardioLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.cardioLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.activityTiles.add(this.cardioLabel);

        this.strengthLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.strengthLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.strengthLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.strengthLabel.setIconTextGap(0);
        this.strengthLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.strengthLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.strengthLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.activityTiles.add(this.strengthLabel);

        this.totalLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.totalLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.totalLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.totalLabel.setIconTextGap(0);
        this.totalLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.totalLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.totalLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.activityTiles.add(this.totalLabel);

        this.activityStats.add(this.activityTiles);

        // The workout count row sits under the calendar, with the same 230-pixel, three-label
        // layout as the other cards.
        this.activityPanel.add(this.activityStats, java.awt.BorderLayout.SOUTH);

        this.tilesRow.add(this.activityPanel);

        this.measurementsPanel.setBackground(java.awt.Color.white);
        this.measurementsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Measurements", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 18), new java.awt.Color(51, 51, 51))); // NOI18N
        this.measurementsPanel.setMaximumSize(new java.awt.Dimension(250, 250));
        this.measurementsPanel.setMinimumSize(new java.awt.Dimension(250, 250));
        this.measurementsPanel.setPreferredSize(new java.awt.Dimension(250, 250));
        this.measurementsPanel.setLayout(new java.awt.BorderLayout());

        this.measurementsStats.setBackground(java.awt.Color.white);
        this.measurementsStats.setMinimumSize(new java.awt.Dimension(32767, 90));
        this.measurementsStats.setPreferredSize(new java.awt.Dimension(32767, 90));
        this.measurementsStats.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        this.measurementsTiles.setBackground(java.awt.Color.white);
        this.measurementsTiles.setMaximumSize(new java.awt.Dimension(230, 80));
        this.measurementsTiles.setMinimumSize(new java.awt.Dimension(230, 80));
        this.measurementsTiles.setPreferredSize(new java.awt.Dimension(230, 80));
        this.measurementsTiles.setLayout(new java.awt.GridLayout(1, 3));

        this.minLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.minLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.minLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.minLabel.setIconTextGap(0);
        this.minLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.minLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.minLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.measurementsTiles.add(this.minLabel);

        this.maxLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.maxLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.maxLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.maxLabel.setIconTextGap(0);
        this.maxLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.maxLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.maxLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.measurementsTiles.add(this.maxLabel);

        this.avgLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.avgLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.avgLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.avgLabel.setIconTextGap(0);
        this.avgLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.avgLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.avgLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.measurementsTiles.add(this.avgLabel);

        this.measurementsStats.add(this.measurementsTiles);

        this.measurementsPanel.add(this.measurementsStats, java.awt.BorderLayout.SOUTH);

        this.tilesRow.add(this.measurementsPanel);

        this.medicalPanel.setBackground(java.awt.Color.white);
        this.medicalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Medical", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 18), new java.awt.Color(51, 51, 51))); // NOI18N
        this.medicalPanel.setMaximumSize(new java.awt.Dimension(250, 250));
        this.medicalPanel.setMinimumSize(new java.awt.Dimension(250, 250));
        this.medicalPanel.setPreferredSize(new java.awt.Dimension(250, 250));
        this.medicalPanel.setLayout(new java.awt.BorderLayout());

        this.medicalStats.setBackground(java.awt.Color.white);
        this.medicalStats.setMinimumSize(new java.awt.Dimension(32767, 90));
        this.medicalStats.setPreferredSize(new java.awt.Dimension(32767, 90));
        this.medicalStats.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

        this.medicalTiles.setBackground(java.awt.Color.white);
        this.medicalTiles.setMaximumSize(new java.awt.Dimension(230, 80));
        this.medicalTiles.setMinimumSize(new java.awt.Dimension(230, 80));
        this.medicalTiles.setPreferredSize(new java.awt.Dimension(230, 80));
        this.medicalTiles.setLayout(new java.awt.GridLayout(1, 3));

        this.prLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.prLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.prLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.prLabel.setIconTextGap(0);
        this.prLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.prLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.prLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.medicalTiles.add(this.prLabel);

        this.bpLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.bpLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.bpLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.bpLabel.setIconTextGap(0);
        this.bpLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.bpLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.bpLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.medicalTiles.add(this.bpLabel);

        this.sleepLabel.setFont(new java.awt.Font("Helvetica Neue", 1, fontSize)); // NOI18N
        this.sleepLabel.setForeground(new java.awt.Color(51, 51, 51));
        this.sleepLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        this.sleepLabel.setIconTextGap(0);
        this.sleepLabel.setMaximumSize(new java.awt.Dimension(85, 85));
        this.sleepLabel.setMinimumSize(new java.awt.Dimension(85, 85));
        this.sleepLabel.setPreferredSize(new java.awt.Dimension(85, 85));
        this.medicalTiles.add(this.sleepLabel);

        this.medicalStats.add(this.medicalTiles);

        this.medicalPanel.add(this.medicalStats, java.awt.BorderLayout.SOUTH);

        this.tilesRow.add(this.medicalPanel);

        // tilesRow becomes the second row of tilesGrid, under guideRow.
        this.tilesGrid.add(this.tilesRow);

        this.mainPanel.add(this.tilesGrid, java.awt.BorderLayout.CENTER);

        add(this.mainPanel, java.awt.BorderLayout.CENTER);
        add(this.westFiller, java.awt.BorderLayout.WEST);
        // PAGE_END is the bottom edge, so the three fillers leave a 10-pixel margin on the left,
        // right and bottom of mainPanel.
        add(this.bottomFiller, java.awt.BorderLayout.PAGE_END);
        add(this.eastFiller, java.awt.BorderLayout.EAST);
    }

    /**
     * Does nothing until ready is true. After that it switches to the health photo, which also
     * clears runningMode.
     */
    final void healthSelected(){
        if (this.ready){
            this.showAppleImage();

        }
    }
    
    /**
     * Does nothing until ready is true. After that it switches to the running photo, which also
     * sets runningMode to Y.
     */
    final void athleticSelected(){
        if (this.ready){
            this.showRunningImage();
        }
    }
    
    /**
     * Start the animation of the main tiles
     */
    public final void refreshTiles(){
        
        // Only the five tiles held in fields are animated; the calculator, help and back tiles are
        // not reached here.
        this.journalTile.startAnimation();
            
        this.chartsTile.startAnimation();
            
        this.statisticsTile.startAnimation();

        this.calendarTile.startAnimation();
        
        this.findTile.startAnimation();
            
    }

    /**
     * Loads the photo from the class path, redraws it at the current panel size and records the
     * mode in settings.
     */
    private void showRunningImage(){
        this.mainImage = new ImageIcon( 
                getClass().getResource( "/images/controlPanel/" + this.runningImageName));
        this.updateImage();
        // Y is the exact value the constructor compares against, so a later constructor given
        // these settings selects Athletic.
        this.profile.settings.runningMode = "Y";
    }
    
    private void showAppleImage(){
    
        this.mainImage = new ImageIcon( 
                getClass().getResource( "/images/controlPanel/" + this.defaultImageName));
        this.updateImage();
        // An empty string rather than another flag value; the constructor treats anything other
        // than Y as health mode.
        this.profile.settings.runningMode = "";
    }
    
    
    /**
     * Builds the greeting HTML from three sources: the profile's first name, the monthSummary
     * built by updateSummary, and how long ago the newest meal log key is. If updateSummary has
     * not run, the summary is null or stale, so it must run first.
     */
    private void updateWelcome(){
        
        String html = "";
        String dateWelcome = " ";

        // get the date of the newest entry
        String lastDateText = this.userData.mealLog.lastKey();
            
        // A null last key is treated as no journal data. The message then starts with its own
        // leading space, after the month summary.
        if (lastDateText == null){
            html = " You have not recorded any journal data yet";
        }  else {

           // convert the string to a custom Date object
           CalendarDate lastDate =this.dateHelper.parseDate(lastDateText);
           
           // calculate the difference
           int difference = this.dateHelper.daysBetween(lastDate, this.today) - 1;
            
           // The gap in days is daysBetween(last, today) minus one. A daysBetween result of 1
           // reads today, 2 reads yesterday, and 5 reads 4 days ago followed by the entry's long
           // date.
           if (difference == 0){
                dateWelcome += "today";
            
            }  else if (difference == 1) {
                dateWelcome += "yesterday";  
            
            }  else {
                dateWelcome += difference + " days ago on " + this.formatDate(lastDate);
            }
           
           // dateWelcome starts with a space, so this gives text such as You last saved data
           // today.
           html = " You last saved data" + dateWelcome;

        }
        
        // use the first name only
        String userName = this.app.currentProfileName;
        // Keeps only the text before the first space. A name with a space yields its first word, a
        // name without one is used whole, and a leading space leaves an empty name.
        int spaceIndex = userName.indexOf(" ");
        if (spaceIndex >= 0){
            userName = userName.substring(0, spaceIndex);
        }
           
        String secondaryTextColor = ThemeColors.toHex(this.app.themeSettings.labelForeground);
        // The greeting is drawn large and the summary slightly smaller, both in the theme label
        // color turned into hex text by ThemeColors.toHex.
        String body = "<b><font color=\"" + secondaryTextColor + "\" face=\"Segoe UI\" size=\"5\">" + "Welcome, " + userName + "!" + "</font>";

        // add the month summary and the last save date
        body += "<font color=\"" + secondaryTextColor + "\" face=\"Segoe UI\" size=\"4\"> " + this.monthSummary + html + ".</b></font><p>";

        // update tagline
        this.tagline = "Achieve your health and fitness goals. Track running, walking, "
                + "weight training, meals, sleep, and more.";
         
        //  assign text
        this.welcomeEditor.setForeground(app.themeSettings.labelForeground);
        this.welcomeEditor.setText("<body><html>" + body + "<font color=\"" + secondaryTextColor + "\">" + this.tagline + "</font></html></body>");
        this.welcomeEditor.setMargin(new Insets(0, 0, 10, 10));
        // Setting the text replaces all earlier content. Moving the caret to 0 makes the scroll
        // pane show the top of the message.
        this.welcomeEditor.setCaretPosition( 0);
    }
    
    /**
     * Turns the date's numeric fields into a long date string of weekday, month name, day and
     * year. Both lookups are 1-based: weekday 1 is Sunday and month 12 is December. A weekday
     * outside 1 to 7 or a month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
     */
    private static String formatDate( CalendarDate date){
        
        String[] months = new String[]{ "January", "February", "March", "April", "May", "June", "July", "August",  "September", 
            "October",  "November", "December"};
        
        String[] weekdays = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

        int dayIndex = date.weekday;
        // Subtracting 1 maps the 1-based weekday onto the 0-based array, so weekday 7 picks
        // Saturday.
        String weekday = weekdays[dayIndex - 1];
        int monthIndex = date.month;
        String month = months[monthIndex - 1];
        int dayNum = date.day;
        int year = date.year;
        
        String text = weekday + ", " + month + " " + dayNum + ", " + year;
        return text;

    }
    
    /**
     * Update summary panel by calculating and assigning data
     * @param begin Begin date (inclusive) 
     */
    private void updateSummary( CalendarDate begin){

        // calulate current date range
        CalendarDate end = this.today;
       
        // calculate new average stats
        this.statsEngine.collectStats(begin, end, null);   
        
        // First pass, over begin to today, for the average tiles. Result names are a category
        // joined to a field, for example Medical with Pulse Rate. The measurement field comes from
        // settings, so a new measurementsKey changes what Min., Max. and Avg. show.
        StatResult daysStats = this.statsEngine.getStats( "GeneralRecord Count");
        StatResult bodyStats = this.statsEngine.getStats( "Measurements" + this.profile.settings.measurementsKey);  
        
        StatResult hrStats = this.statsEngine.getStats("MedicalPulse Rate");
        StatResult systolicStats = this.statsEngine.getStats("MedicalSystolic BP");
        StatResult diastolicStats = this.statsEngine.getStats("MedicalDiastolic BP");
        StatResult bpsStats = this.statsEngine.getStats("MedicalSleep");
        
        StatResult caloriesStats = this.statsEngine.getStats("NutritionTotal Calories");
        StatResult burnedStats = this.statsEngine.getStats("NutritionTotal Calories (Burned)");
        StatResult netStats = this.statsEngine.getStats("NutritionTotal Calories (Net)");
        
        // assign measurement labels
        String min = "-";
        String max = "-";
        String avg = "-";

        // Each tile falls back to a dash when its result has no value. Values are rounded to whole
        // numbers, so an average of 71.5 shows as 72.
        if (bodyStats.hasValue){
            min = "" + Math.round( bodyStats.min);
            max = "" + Math.round(bodyStats.max);
            avg = "" + Math.round(bodyStats.average);
        }
        
        String pr = "-";
        String systole = "-";
        String diastole = "-";
        String bps = "-";
        
        if (hrStats.hasValue){
            pr = "" + Math.round(hrStats.average);
        }
        
        // Both blood pressure numbers are filled only when the systolic result has a value, and
        // are joined later as systolic/diastolic, for example 120/80. With no systolic value the
        // tile shows -/-.
        if (systolicStats.hasValue){
            systole = "" + Math.round( systolicStats.average);
            diastole = "" + Math.round(diastolicStats.average);
        }
        if (bpsStats.hasValue){
            bps = "" + Math.round(bpsStats.average);
        }

        String avgDaily = "-";
        String burned = "-";
        String net = "-";
        
        if (caloriesStats.hasValue){
            avgDaily = "" + Math.round(caloriesStats.average);
        }
        if (burnedStats.hasValue){
            burned = "" + Math.round(burnedStats.average);
        }
        if (netStats.hasValue){
            net = "" + Math.round(netStats.average);
        }
 
        // update labels
        this.avgDailyLabel.setIcon(new TitledIcon( this.chartColor, avgDaily, "Avg. Daily" ) );
        this.burnedLabel.setIcon(new TitledIcon(  this.chartColor, burned, "Burned" ) );
        this.netLabel.setIcon(new TitledIcon( this.chartColor, net, "Net" ));
        
        this.minLabel.setIcon(new TitledIcon( this.chartColor, min, "Min." ));
        this.maxLabel.setIcon(new TitledIcon( this.chartColor, max, "Max." ));
        this.avgLabel.setIcon(new TitledIcon( this.chartColor, avg, "Avg." ));
        
        this.prLabel.setIcon(new TitledIcon( this.chartColor, pr, "Avg. PR" ));
        this.bpLabel.setIcon(new TitledIcon( this.chartColor, systole + "/" + diastole, "BP" ));
        this.sleepLabel.setIcon(new TitledIcon( this.chartColor, bps, "Sleep" ));
        
        // Second pass, from the first of this month to today, for the journal tile and the month
        // sentence. The last day of the month is used only to count the days still ahead.
        CalendarHelper helper = this.dateHelper;
        CalendarDate start = helper.firstOfMonth(this.today);
        CalendarDate next = helper.lastOfMonth(this.today);
        
        this.statsEngine.collectStats(start, end, null);   
        StatResult calendarStats = this.statsEngine.getStats("GeneralRecord Count");
        StatResult cardioSumStats = this.statsEngine.getStats( "CardiovascularWorkout Count");
        StatResult strengthSumStats = this.statsEngine.getStats( "Weight TrainingWorkout Count");
        StatResult cardioTime = this.statsEngine.getStats( "CardiovascularTotal Time");
        StatResult strengthTime = this.statsEngine.getStats( "Weight TrainingTotal Time");
        
        // Days missed are daysBetween(start, today) minus the rounded periods of the record count;
        // with 15 and 10 that gives 5. Days ahead are daysBetween(today, last of month).
        int daysSoFar = this.dateHelper.daysBetween(start, end);
        long loggedCount = Math.round(calendarStats.periods);
        long missedCount = daysSoFar - loggedCount;
        long daysAhead = this.dateHelper.daysBetween(end, next);
        // The order is logged, missed, ahead. The journal tile receives this same array, which the
        // constructor also assigns once more after the first update.
        this.monthTotals = new String[]{String.valueOf(loggedCount), String.valueOf(missedCount), String.valueOf(daysAhead)};
        this.journalTile.journalStats = this.monthTotals;
        
        // assemble and display the friendly text version
        this.monthSummary = "This month you recorded " + loggedCount + " day";
        // Singular and plural follow the counts: 1 logged gives 1 day, while 0 or 2 give days.
        // Exactly 1 day ahead gives is 1 day, and any other count gives are N days.
        if (loggedCount != 1){
            this.monthSummary += "s";
        }
        this.monthSummary += " through today and missed " + missedCount + ". Including today, there ";
        
        if (daysAhead != 1){
            this.monthSummary += "are " + daysAhead + " days";
            
        }  else {
             this.monthSummary += "is 1 day";
        }

        this.monthSummary += " left.";
    }   
    
    /**
     * Update the workout count labels for the month of the given date
     * @param begin Any date in the month
     */
    public final void updateWorkoutCounts(CalendarDate begin){
        
        // get the real start
        CalendarDate firstDate = this.dateHelper.firstOfMonth( begin);
    
        // is the given date in the current month?
        boolean equalDates = (begin.year == this.today.year) && (begin.month == this.today.month);
        
        // For the current month the range ends today; for any other month, earlier or later, it
        // covers the first through the last day. Only year and month are compared, so any day in
        // the current month counts.
        if (equalDates){
            
            // current month ends today
            CalendarDate end = this.today;
            
            // calculate summary statistics
            this.statsEngine.collectStats(firstDate, end, null);  
            
        }  else {
            
            // other months include all days
            CalendarDate last = this.dateHelper.lastOfMonth( begin);
       
            // calculate summary statistics
            this.statsEngine.collectStats(firstDate, last, null);  
        }
        
        // assign stats
        StatResult cardioCount = this.statsEngine.getStats( "CardiovascularWorkout Count");
        StatResult strengthCount = this.statsEngine.getStats( "Weight TrainingWorkout Count");
        StatResult cardioTime = this.statsEngine.getStats( "CardiovascularTotal Time");
        StatResult strengthTime = this.statsEngine.getStats( "Weight TrainingTotal Time");
        
        // update labels
        String cardioText = "" + (int)cardioCount.total;
        // Totals are cast to int, which drops any fraction, so 3.0 shows as 3. Total adds the two
        // counts before the cast.
        String strengthText = "" + (int)strengthCount.total;
        String totalText = "" + (int) (cardioCount.total + strengthCount.total);
        
        // Cardio, Strength and Total counts are drawn as TitledIcons in chartColor on the Activity
        // card.
        this.cardioLabel.setIcon( new TitledIcon(  this.chartColor, cardioText, "Cardio" ) );
        this.strengthLabel.setIcon( new TitledIcon( this.chartColor, strengthText, "Strength" ) );
        this.totalLabel.setIcon( new TitledIcon(  this.chartColor, totalText, "Total" ) );

    }
    
    /**
     * Resize an image, keeping its aspect ratio
     * @param image source image
     * @param relSize ratio to reduce the image
     * @return scaled icon
     */
    private static ImageIcon scaleImage( Image image, double relSize){
        
        // get source image dimensions
        int w = image.getWidth(null);
        // getWidth(null) and getHeight(null) return -1 for an image that is not yet loaded. The
        // only caller, updateImage, passes a BufferedImage, whose size is known.
        int h = image.getHeight(null);

        double aspectRatio = ((double)w / h);
        double newX = w * relSize;
        double newY = h * relSize;
        
        double newRatio = newX / newY;
        
        // Both sides were scaled by the same factor, so the two ratios differ only by floating
        // point rounding; either branch recomputes one side from the other as a whole number. For
        // a 400 by 800 image and factor 0.575, newX 230 and newY 460 give ratio 0.5, and the else
        // branch sets newX to 230.
        if (newRatio < aspectRatio) {
            
            // use as new height & scaled width
            newY = (int) (newX / aspectRatio);
       
            
        } else {
            
            // use as new width & scaled height
            newX = (int) (newY * aspectRatio);
        }

        // create a smooth thumbnail version of the image
        BufferedImage imgTest = new BufferedImage( (int)newX, (int)newY, BufferedImage.TYPE_INT_RGB);
        // TYPE_INT_RGB has no alpha channel, and bilinear interpolation smooths the downscaled
        // pixels.
        Graphics2D g = imgTest.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage( image, 0, 0, (int)newX, (int)newY, null);

        ImageIcon scaledIcon = new ImageIcon( imgTest);
        return scaledIcon;

    }
    
    /**
     * A column counts as white when every pixel from row 0 through row h has all three channels at
     * 240 or above. h is an inclusive last index, so callers pass height minus one. The first
     * darker pixel ends the scan with false.
     */
    private static boolean isColumnWhite(BufferedImage img, int col, int h) {
        for (int y = 0; y <= h; y++) {
            final int rgb = img.getRGB(col, y);
            final int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
            if (r < 240 || g < 240 || b < 240){
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Same test along a row, limited to columns left through right inclusive, so a row is judged
     * only across the columns kept by the column trim.
     */
    private static boolean isRowWhite(BufferedImage img, int row, int left, int right) {
        for (int x = left; x <= right; x++) {
            final int rgb = img.getRGB(x, row);
            int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
            if (r < 240 || g < 240 || b < 240){
                return false;
            }
        }
        return true;
    }
    
    /**
     * Draws the image into a new RGB buffer, then trims near-white columns from left and right and
     * near-white rows from top and bottom. At most a quarter of the size is trimmed from each
     * side: for a 400-pixel-wide image the left loop stops by column 100 even if more columns are
     * white.
     */
    private static BufferedImage cropWhiteBorders(Image src) {
        
        // convert java Image to BufferedImage
        int w = src.getWidth(null);
        int h = src.getHeight(null);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();

        int x0 = 0, y0 = 0, x1 = w - 1, y1 = h - 1;
        
        // Columns are trimmed first over the full height, since y1 is still h minus one here. Rows
        // are then tested only across the columns that remain.
        while (x0 < w / 4 && isColumnWhite(img, x0, y1)){
            x0++;
        }
        
        while (w - 1 - x1 < w / 4 && isColumnWhite(img, x1, y1)){
            x1--;
        }
        while (y0 < h / 4 && isRowWhite(img, y0, x0, x1)){
            y0++;
        }
        while (h - 1 - y1 < h / 4 && isRowWhite(img, y1, x0, x1)){
            y1--;
        }
        
        // When nothing was trimmed, the full buffer is returned. Otherwise getSubimage returns a
        // view that shares pixel data with that buffer.
        if (x0 == 0 && y0 == 0 && x1 == w - 1 && y1 == h - 1){
            return img;
        }
        return img.getSubimage(x0, y0, x1 - x0 + 1, y1 - y0 + 1);
    }
    
    /** Returns a centered copy of src clipped to a rounded rectangle, sized for the label. */
    private static ImageIcon roundedIcon( Image src, int labelW, int labelH) {

        int origW = src.getWidth(null);
        int origH = src.getHeight(null);
        
        // The output takes the label's size when it is positive and no larger than the image;
        // otherwise it takes the image's own size. A label not yet laid out, with width 0, yields
        // the full image width.
        int w = (labelW > 0 && labelW <= origW) ? labelW : origW;
        int h = (labelH > 0 && labelH <= origH) ? labelH : origH;

        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dst.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        // The filled rectangle with 20-pixel corner arcs acts as a mask: SrcIn then keeps image
        // pixels only where the shape was painted, which leaves the corners transparent in this
        // ARGB buffer.
        g.fill(new RoundRectangle2D.Double(0, 0, w, h, 20, 20));
        g.setComposite(AlphaComposite.SrcIn);

        // Negative offsets center the larger image over the smaller output. A 300-pixel-wide image
        // in a 226-pixel output starts at x = -37, so 37 pixels are cut on each side.
        int sx = -((origW - w) / 2);
        int sy = -((origH - h) / 2);
        g.drawImage(src, sx, sy, origW, origH, null);

        // The outline is drawn only when the look and feel defines this key. The half-pixel offset
        // with a 1-pixel stroke keeps the line inside the image edge.
        Color border = UIManager.getColor("Component.borderColor");
        if (border != null) {
            g.setComposite(AlphaComposite.SrcOver);
            g.setColor(border);
            g.setStroke(new BasicStroke(1f));
            g.draw(new RoundRectangle2D.Double(0.5, 0.5, w - 1, h - 1, 20, 20));
        }
        
        g.dispose();
        return new ImageIcon(dst);
    }
    
    /**
     * Crops the current photo, scales it so its height matches photoPanel's current height,
     * records the scaled width on photoPanel, then clips the picture to a rounded icon sized to
     * photoLabel. Before layout photoPanel's height is 0, the ratio is 0 and nothing is drawn. The
     * constructor attaches a ResizeAdapter to photoLabel for its resize events.
     */
    final void updateImage(){
        
        if (this.mainImage != null){
        
            // crop white borders off image
            Image img = this.mainImage.getImage();
            BufferedImage bufferedImage = cropWhiteBorders(img);

            // get the new image
            img = bufferedImage;
        
            // get scaling ratio
            double ratio = ((double)photoPanel.getHeight() / bufferedImage.getHeight());
        
            // For example, a cropped image 800 pixels high and a panel 460 pixels high give a
            // ratio of 0.575.
            if (ratio > 0){

                // resize safely
                ImageIcon scaledImage = scaleImage( img, ratio);
                // Sets the scaled width as photoPanel's minimum and preferred width and keeps its
                // current height, so the welcome box can lay the photo out at that width.
                photoPanel.setMinimumSize( new Dimension( scaledImage.getIconWidth(), photoPanel.getHeight()));
                photoPanel.setPreferredSize( new Dimension( scaledImage.getIconWidth(), photoPanel.getHeight()));

                // clip with rounded arc and update photo label
                ImageIcon rounded = roundedIcon( scaledImage.getImage(), photoLabel.getWidth(), photoLabel.getHeight());
                this.photoLabel.setIcon( rounded);
                // The label background fills the transparent rounded corners, so it is set to the
                // theme surface color.
                this.photoLabel.setBackground( this.app.themeSettings.textFieldBackground);
            }
        }
    }   

    /**
     * Wraps a card in a new JLayeredPane at the card's old position in its parent, and floats a
     * transparent settings-icon button above it. The card must already have a parent, and callers
     * attach their listeners to the returned button. A JLayeredPane has no layout manager by
     * default, so BoundsSyncListener keeps the card and button positioned as the pane resizes.
     */
    private JButton addOverlayButton(JPanel panel, String toolTip){

        JButton select = new JButton(new SettingsIcon( 16, 16, -2, -3));
        select.setToolTipText(toolTip);
        select.setContentAreaFilled(false);
        select.setBorderPainted(false);
        select.setFocusPainted(false);
        select.setOpaque(false);
        select.setMargin(new java.awt.Insets(0, 0, 0, 0));
        select.setCursor( new Cursor( Cursor.HAND_CURSOR));

        Container parent = panel.getParent();

        // The z-order index is the card's position among its parent's children. Re-adding at that
        // index keeps it in the same tilesRow column, for example index 2 for the measurements
        // card.
        int idx = parent.getComponentZOrder(panel);

        JLayeredPane layers = new JLayeredPane();
        // The layered pane copies the card's size hints, so the parent's layout treats it the way
        // it treated the card.
        layers.setPreferredSize(panel.getPreferredSize());
        layers.setMinimumSize(panel.getMinimumSize());
        layers.setMaximumSize(panel.getMaximumSize());

        parent.remove(panel);
        layers.add(panel, JLayeredPane.DEFAULT_LAYER);
        // PALETTE_LAYER lies above DEFAULT_LAYER, so the button paints over the chart and receives
        // clicks there.
        layers.add(select, JLayeredPane.PALETTE_LAYER);
        parent.add(layers, idx);

        // keep the panel and the button laid out when the layers resize
        layers.addComponentListener(new BoundsSyncListener(this, layers, panel, select));

        return select;
    }

    /**
     * Returns the names that do not start with Skinfold, in their original order. A first pass
     * counts them so the result array has the exact size; an empty input gives an empty array.
     */
    static String[] filterSkinfold(String[] names) {
        int count = 0;
        for (int i = 0; i < names.length; i++) {
            if (!names[i].startsWith("Skinfold")) {
                count++;
            }
        }
        String[] filtered = new String[count];
        int idx = 0;
        for (int i = 0; i < names.length; i++) {
            if (!names[i].startsWith("Skinfold")) {
                filtered[idx++] = names[i];
            }
        }
        return filtered;
    }

    /**
     * Builds a new popup on each call with one check item per field, checked where the field
     * equals selected. A null selected leaves every item unchecked. Each item gets its own
     * PageLinkListener carrying its field and category.
     */
    final void showFieldMenu(JButton button, String[] fields, String selected, String category){

        JPopupMenu menu = new JPopupMenu();

        for (int i = 0; i < fields.length; i++){

            String field = fields[i];
            JCheckBoxMenuItem mnuItem = new JCheckBoxMenuItem( field, field.equals( selected));
            mnuItem.addActionListener( new PageLinkListener( this, field, category));
            menu.add( mnuItem);
        }

        // The popup opens at the button's left edge, just below its bottom, because the y offset
        // equals the button's height.
        menu.show( button, 0, button.getHeight());

    }

    /**
     * Stores the chosen field in the category's settings key and tells that chart to show it.
     * Nutrition returns at once. Measurements also recomputes the summary over the 30 days before
     * the current date, because the Min., Max. and Avg. labels follow measurementsKey. Any other
     * category string, not only Medical, goes to the medical chart.
     */
    final void selectChartField(String field, String category){

        // assign value to profile settings
        if (category.equals("Nutrition")){
            this.profile.settings.nutritionKey = field;
            this.nutritionChart.setField(field);
            return;
        } 

        if (category.equals("Measurements")){
                this.profile.settings.measurementsKey = field;
                this.measurementsChart.setField(field);
                
                CalendarHelper lastMath = this.dateHelper;
                CalendarDate lastNow = lastMath.currentDate();
                CalendarDate begin = this.dateHelper.subtractDays(lastNow, 30);
                
                this.updateSummary(begin);
            } else {
                this.profile.settings.medicalKey = field;
                this.medicalChart.setField(field);
            }
    }

    /**
     * Walks the component tree depth first. When a child is a ShimmerTile, it paints the tile's
     * container, not the tile, with fill and refreshes the tile's UI; it does not descend into
     * tiles. A container holding several tiles is painted once per tile, each time with the same
     * color.
     */
    private void paintPanels( Container container, Color fill){

        for (Component comp : container.getComponents()){

            if (comp instanceof ShimmerTile){   
                container.setBackground(fill);
                ((ShimmerTile)comp).updateUI();

            } else if (comp instanceof Container) {
                this.paintPanels( (Container)comp, fill);
            } 
        }  
    }    
    
    /**
     * Reads the theme colors, then paints this panel, the tile containers, the settings row, the
     * photo label and the mode buttons. It then reapplies the summary panel theme, the card
     * backgrounds and the card borders, and finally lets the theme object update the whole tree.
     */
    public final void applyTheme(){
        
        // paint panel surfaces with new theme-driven colors
        ThemeColors colors = app.themeSettings;
        
        Color surfaceColor = colors.textFieldBackground;
        this.accentColor = colors.secondaryTextColor;
        this.chartColor = colors.disabledLabelForeground;
        
        this.setBackground( surfaceColor);
        this.mainPanel.setBackground( surfaceColor);
        
        // paint all cards
        this.paintPanels( this, surfaceColor);
        
        // settings panel
        this.settingsHolder.setBackground( surfaceColor);
        this.showHomeCheckBox.setBackground( surfaceColor);
        this.showHomeCheckBox.setForeground( colors.labelForeground);
        
        // photo label
        this.photoLabel.setBackground( colors.textFieldDisabledBackground);
        this.photoLabel.setForeground( colors.disabledLabelForeground);
        
        // convert the look and feel color to a plain color
        Color panelGray = UIManager.getColor("Panel.background");
        if (panelGray != null){
            // Copying the RGB into a new Color drops any UIResource marker, so a later
            // look-and-feel update does not reset these buttons' gray.
            panelGray = new Color(panelGray.getRGB());
            
        }  else {
            panelGray = Color.lightGray;
        }

        // specific labels that are not handled by the global update UI        
        this.modeButtons.setBackground(panelGray);
        this.athleticButton.setBackground(panelGray);
        this.healthButton.setBackground(panelGray);
        
        // update summary panel
        if (this.summaryPanel != null){
            // The null check covers the constructor's call to applyTheme, which runs before
            // summaryPanel is created.
            this.summaryPanel.applyTheme();
        }

        // give the cards the text field background
        this.applyTransparentBackgrounds();
        
        // match card borders to their backgrounds
        this.updateCardBorders();
        
        // apply these colors to all components of this panel
        colors.updateComponent(this);

    }
    
    /**
     * Switches to another settings object. Chart fields are assigned directly and the home-page
     * box is re-read; refreshDate then resets the charts and recomputes every summary using the
     * new settings' keys.
     */
    public final void setSettings( AppSettings settings){
        
        this.profile = settings;
        
        // assign selected chart series field
        this.nutritionChart.field =  this.profile.settings.nutritionKey;
        this.measurementsChart.field = this.profile.settings.measurementsKey;
        this.medicalChart.field = this.profile.settings.medicalKey;
        
        // update homepage checkbox  
        this.showHomeCheckBox.setSelected( !this.profile.settings.hideHomePage.equals("Y"));
        
        // update everything else
        this.refreshDate();
    }
    
    /**
     * Assign current date on components 
     */
    public final void refreshDate(){
  
        // Step order matters. today is reset first because every later step ranges up to it, and
        // updateWelcome runs last because it reads the monthSummary that updateSummary rebuilds.
        this.today = this.dateHelper.currentDate();
        
        // customize label with the current date
        String text = this.formatDate( this.today);
        String header = "<html><font color=" + ThemeColors.toHex(this.app.themeSettings.labelForeground) + ">";
        this.dateLabel.setText(header + text + "</font></html>") ;
        
        // update calendar panel (resets days)
        this.summaryPanel.refreshDays();
        
        // update charts
        this.nutritionChart.reset();
        this.measurementsChart.reset();
        this.medicalChart.reset();
        
        // calulate current date range
        CalendarDate begin = this.dateHelper.subtractDays(this.today, 30);
        CalendarDate end = this.dateHelper.currentDate();
        
        // update summary panel labels
        this.updateSummary( begin ); 
        
        // update workout card labels
        this.updateWorkoutCounts(this.today);

        // update the welcome message (date has been changed)
        this.updateWelcome(); 
    }
    
    //  Set cards to the text field background, keeping its alpha
    private void applyTransparentBackgrounds(){

        // use text field background as the default surface color
        Color surfaceColor = UIManager.getColor("TextField.background");
        
        // The look-and-feel text field color is used when present; the theme's text field color is
        // the fallback when that key is absent.
        if (surfaceColor == null){
            surfaceColor = this.app.themeSettings.textFieldBackground;
        }

        // keep the alpha of the surface color
        Color transparent = new Color( surfaceColor.getRGB(), true);
        
        // allow dashboard to honor display properties
        this.welcomeEditor.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        
        // components that share the surface color
        JComponent[] components = new JComponent[]{this.headerPanel, this.titleBar, this.headerSpacer, this.titleLabel, this.menuHolder, this.menuSpacer, 
            this.menuCell, this.tilesGrid, this.guideRow, this.guideGridPanel, this.journalCard, this.guideTop, this.guideTopLeft, this.findCard,  
            this.statisticsCard, this.guideRight, this.guideBottom,this.welcomeCard, this.photoSouth, this.photoSpacer, this.welcomePanel, 
            this.dateLabel, this.welcomeSouth, this.tilesRow, this.nutritionStats, this.nutritionTiles,
            this.activityStats, this.activityTiles, this.measurementsPanel,
            this.measurementsStats, this.measurementsTiles, this.medicalPanel, this.medicalStats, this.medicalTiles,
            this.welcomeEditor, this.nutritionPanel,  this.activityPanel, this.activityInner, this.guidePanel, this.guideGrid};

       
        // update all cards with the surface color
        for (JComponent component : components){
            // The same Color instance goes to every listed component. new Color(rgb, true) keeps
            // the alpha byte, so a translucent surface color stays translucent.
            component.setBackground(component == null ? null : transparent);
        }
        
        // update photo panel border with the surface color
        this.photoPanel.setBorder( new javax.swing.border.LineBorder( transparent, 4, true));
        
        // update welcome panel border with the surface color
        this.welcomePanel.setBorder( BorderFactory.createLineBorder( transparent, 4));
    }
    
    // match the journal card borders to their backgrounds and color the titled borders
    private void updateCardBorders(){
                     
        // select journal cards
        JPanel[] journalCards = new JPanel[]{this.journalCard, this.guideTop, this.guideTopLeft, 
            this.findCard,  this.statisticsCard, this.guideRight, this.guideBottom};

        // update all cards with same color as background
        for (JPanel panel : journalCards){
            // Each guide card gets a 2-pixel rounded line in its own current background color,
            // keeping the 2-pixel inset while blending into the card. This must run after the
            // backgrounds are set.
            panel.setBorder( new javax.swing.border.LineBorder( panel.getBackground(), 2, true));
        }
        
        // update titled card borders to match app settings
        if (this.app != null){
            // The titled cards keep their title text; only the line around each is swapped for a
            // 1-pixel stroke in the theme border color.
            Color borderColor = this.app.themeSettings.borderColor;
            JPanel[] titledCards = new JPanel[]{this.guideGridPanel, this.guidePanel, this.welcomeCard,
                this.nutritionPanel, this.activityPanel, this.measurementsPanel, this.medicalPanel};
            for (JPanel panel : titledCards){
                setTitledBorderColor(panel, borderColor);
            }
        }
    }

    /**
     * Follows a chain of nested titled borders from the outside in, replaces the inner border of
     * the first one with a non-empty title, and stops. For welcomeCard the outer title is empty,
     * so the Welcome border inside it is the one changed. A panel whose border is not a
     * TitledBorder is left as it is.
     */
    private static void setTitledBorderColor(JPanel panel, Color color) {
        javax.swing.border.Border border = panel.getBorder();
        while (border instanceof javax.swing.border.TitledBorder) {
            javax.swing.border.TitledBorder tb = (javax.swing.border.TitledBorder) border;
            String title = tb.getTitle();
            if (title != null && !title.isEmpty()) {
                tb.setBorder(new StrokeBorder(color, 1));
                return;
            }
            border = tb.getBorder();
        }
    }
    
    /**
     * Swing calls updateUI from the JPanel constructor and on look-and-feel changes. After
     * construction, the override reapplies the card backgrounds and borders on top of the new
     * defaults.
     */
    @Override
    public final void updateUI() {
        super.updateUI();
        // guard against call during construction (before field init)
        if (this.journalCard != null) {
            this.applyTransparentBackgrounds();
            this.updateCardBorders();
        }
    }

}
