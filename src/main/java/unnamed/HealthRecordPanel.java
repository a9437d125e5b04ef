/*
 * Builds a Swing form for one health entry and moves its contents to and from a HealthStats
 * object. The entry holds sleep hours, blood pressure and pulse, four cholesterol values, and a
 * blood sugar grid of eight readings with four medication cells. It also holds a yes/no injury
 * choice with details, and free notes. initComponents creates and lays out every widget with fixed
 * colors, then the constructor repaints titles, backgrounds and borders from the application's
 * theme and registers the panel with it. getRecord copies all widget text into a new HealthStats,
 * setRecord writes one back using the same pairing, and clearFields blanks the form. A cleared
 * flag shared by these three methods lets repeated clears skip work, and updateUI re-applies
 * look-and-feel border colors after a look-and-feel switch.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Extends JPanel so it can be placed in any container; its own layout is a vertical BoxLayout set
 * in initComponents, so the five sections stack top to bottom in the order they are added there.
 */
public final class HealthRecordPanel extends JPanel
{
    /**
     * The constructor reads themeSettings from this window right after initComponents, so it must
     * not be null and must already carry its theme.
     */
    private MainWindow appContext = null;
    private WorkoutDatabase formCallback = null;

    /**
     * Makes yesRadio and noRadio mutually exclusive; until the user, setRecord or clearFields
     * picks one, neither is selected and getRecord reports an empty active value.
     */
    private ButtonGroup injuryGroup;
    /**
     * Horizontal strip that holds the sleep and blood pressure sections side by side as the first
     * row of the form.
     */
    private JPanel topRowPanel;
    private JTextField systolic;
    private JTextField diastolic;
    private JLabel bloodPressureLabel;
    private JTextField pulseRate;
    private JTextField cholesterolTotal;
    private JTextField hdl;
    private JTextField ldl;
    private JTextField triglycerides;
    private JTextField sleepHours;

    /**
     * Titled section that holds the header column on the left and the reading grid on the right.
     */
    private JPanel bloodSugarPanel;

    /**
     * Left column of four row titles in a 4-by-1 grid, one title per row of the grid beside it.
     */
    private JPanel bloodSugarHeaderPanel;
    private JLabel additionalHeaderLabel;
    private JLabel breakfastHeaderLabel;
    private JLabel dinnerHeaderLabel;
    private JLabel emptyHeaderLabel;
    private JLabel lunchHeaderLabel;
    private JLabel measurementHeaderLabel;
    private JLabel medicationHeaderLabel;
    private JLabel subHeaderAfter1;
    private JLabel subHeaderAfter2;
    private JLabel subHeaderAfter3;
    private JLabel subHeaderBefore1;
    private JLabel subHeaderBefore2;
    private JLabel subHeaderBefore3;
    private JLabel subHeaderOne;
    private JLabel subHeaderTwo;
    private JLabel typeHeaderLabel;
    /**
     * Holds four 480-pixel rows stacked by FlowLayout: meal names, before/after subheaders,
     * readings, and medication cells.
     */
    private JPanel bloodSugarGridPanel;
    private JPanel mealHeaderPanel;
    private JPanel subHeaderPanel;

    /**
     * Eight reading fields, added in the same left-to-right order as the subheader labels above
     * them.
     */
    private JTextField bloodSugarBreakfastBefore;
    private JTextField bloodSugarBreakfastAfter;
    private JTextField bloodSugarLunchBefore;
    private JTextField bloodSugarLunchAfter;
    private JTextField bloodSugarDinnerBefore;
    private JTextField bloodSugarDinnerAfter;
    private JTextField bloodSugarAdditionalBefore;
    private JTextField bloodSugarAdditionalAfter;
    private JPanel bloodSugarValuesPanel;

    /**
     * Four free-text medication cells, each sitting under one 120-pixel meal column.
     */
    private JTextField medicationName;
    private JTextField medicationDosage;
    private JTextField medicationFrequency;
    private JTextField medicationNotes;
    private JPanel medicationPanel;

    /**
     * Injuries row: the two radio buttons followed by a details field that stretches to fill the
     * remaining width.
     */
    private JPanel injuriesPanel;
    private JRadioButton yesRadio;
    private JRadioButton noRadio;
    private JTextField injuryDetails;

    /**
     * Notes section: a small spacer on the left and a scrolling, word-wrapping text area filling
     * the rest.
     */
    private JPanel notesPanel;
    private JPanel notesSpacer;
    private JScrollPane notesScrollPane;
    private JTextArea notesArea;
    private JPanel bloodPressurePanel;
    private JPanel bloodPressureSpacer;
    private JPanel bloodPressureValuesPanel;

    private JPanel hdlPanel;
    private JPanel ldlPanel;
    private JLabel hdlLabel;
    private JLabel ldlLabel;
    private JLabel totalLabel;
    private JLabel triglyceridesLabel;
    private JLabel pulseRateLabel;
    private JLabel slashLabel;
    private JPanel cholesterolPanel;
    private JPanel cholesterolSpacer;
    private JPanel cholesterolTotalPanel;
    private JPanel triglyceridesPanel;
    private JPanel pulseRatePanel;
    private JPanel sleepPanel;
    private JPanel sleepSpacer;
    private JLabel sleepHoursLabel;

    /**
     * True only after clearFields has blanked the form; getRecord and setRecord set it back to
     * false. Edits typed into the fields do not change it.
     */
    private boolean cleared = false;

    /**
     * Requires a non-null appContext whose themeSettings is set. The steps must stay in this
     * order: initComponents creates every child, the theme colors then overwrite the fixed ones,
     * and only the fully styled panel is handed to installBorderListener at the end.
     */
    public HealthRecordPanel(MainWindow appContext, WorkoutDatabase formCallback)
    {
        this.appContext = appContext;
        this.formCallback = formCallback;

        // Every widget field is null until this runs, and each line below dereferences them.
        initComponents();

        // Apply the look and feel's border color to the text fields
        applyBorderColors();

        // The theme replaces the fixed colors from initComponents. panelBackground goes to
        // containers, labels and the title lines, textFieldBackground to editable fields,
        // labelForeground to title text, and borderColor to the grid cells further down.
        ThemeColors colors = appContext.themeSettings;
        Color panelBg = colors.panelBackground;
        Color headerBg = colors.headerBackground;
        Color fieldBg = colors.textFieldBackground;
        Color textColor = colors.labelForeground;

        // Each section title is rebuilt rather than recolored: a new TitledBorder with a line in
        // the panel color, bold (style 1) 13-point Helvetica Neue text, and the theme's label
        // color. The title strings must match those in initComponents, or the section would be
        // relabeled on construction.
        sleepPanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(panelBg), "Sleep:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), textColor));

        bloodPressurePanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(panelBg), "Blood Pressure:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), textColor));

        cholesterolPanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(panelBg), "Cholesterol:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), textColor));

        bloodSugarPanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(panelBg), "Blood Sugar:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), textColor));

        injuriesPanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(panelBg), "Injuries:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), textColor));

        // Same rebuild for the notes section; the text area inside gets its own plain line border
        // in the panel color next, replacing the 1-pixel empty border it had.
        notesPanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(panelBg), "Notes:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), textColor));

        // Textarea border
        notesArea.setBorder(BorderFactory.createLineBorder(panelBg));

        // Main panel
        setBackground(panelBg);

        // Blood pressure - panel bg
        bloodPressurePanel.setBackground(panelBg);
        bloodPressureSpacer.setBackground(panelBg);
        bloodPressureValuesPanel.setBackground(panelBg);
        bloodPressureLabel.setBackground(panelBg);
        // Editable fields get the field color rather than the panel color, so they stand apart
        // from the section behind them.
        systolic.setBackground(fieldBg);
        slashLabel.setBackground(panelBg);
        diastolic.setBackground(fieldBg);
        pulseRatePanel.setBackground(panelBg);
        pulseRateLabel.setBackground(panelBg);
        pulseRate.setBackground(fieldBg);

        // Cholesterol
        cholesterolPanel.setBackground(panelBg);
        cholesterolSpacer.setBackground(panelBg);
        // cholesterolTotalPanel was made non-opaque in initComponents, so this color is not
        // painted there and the section color shows through instead.
        cholesterolTotalPanel.setBackground(panelBg);
        totalLabel.setBackground(panelBg);
        cholesterolTotal.setBackground(fieldBg);
        hdlPanel.setBackground(panelBg);
        hdlLabel.setBackground(panelBg);
        hdl.setBackground(fieldBg);
        ldlPanel.setBackground(panelBg);
        ldlLabel.setBackground(panelBg);
        ldl.setBackground(fieldBg);
        triglyceridesPanel.setBackground(panelBg);
        triglyceridesLabel.setBackground(panelBg);
        triglycerides.setBackground(fieldBg);

        // Blood sugar
        bloodSugarPanel.setBackground(panelBg);
        // These header labels were made opaque with a gray fill in initComponents; giving them the
        // panel color here makes the grid headers blend into the section instead of showing as a
        // gray block.
        emptyHeaderLabel.setBackground(panelBg);
        measurementHeaderLabel.setBackground(panelBg);
        medicationHeaderLabel.setBackground(panelBg);
        // The grid container was gray in initComponents. The spare space it leaves, 490 - 480 = 10
        // pixels to the right of the rows and 115 - 4 x 28 = 3 pixels below them, now shows the
        // panel color.
        bloodSugarGridPanel.setBackground(panelBg);
        mealHeaderPanel.setBackground(panelBg);
        typeHeaderLabel.setBackground(panelBg);
        breakfastHeaderLabel.setBackground(panelBg);
        lunchHeaderLabel.setBackground(panelBg);
        dinnerHeaderLabel.setBackground(panelBg);
        additionalHeaderLabel.setBackground(panelBg);
        subHeaderPanel.setBackground(panelBg);
        subHeaderBefore1.setBackground(panelBg);
        subHeaderAfter1.setBackground(panelBg);
        subHeaderBefore2.setBackground(panelBg);
        subHeaderAfter2.setBackground(panelBg);
        subHeaderBefore3.setBackground(panelBg);
        subHeaderAfter3.setBackground(panelBg);
        subHeaderOne.setBackground(panelBg);
        subHeaderTwo.setBackground(panelBg);
        bloodSugarValuesPanel.setBackground(panelBg);
        // The eight reading cells take the field color so they read as inputs inside the now
        // panel-colored grid.
        bloodSugarBreakfastBefore.setBackground(fieldBg);
        bloodSugarBreakfastAfter.setBackground(fieldBg);
        bloodSugarLunchBefore.setBackground(fieldBg);
        bloodSugarLunchAfter.setBackground(fieldBg);
        bloodSugarDinnerBefore.setBackground(fieldBg);
        bloodSugarDinnerAfter.setBackground(fieldBg);
        bloodSugarAdditionalBefore.setBackground(fieldBg);
        bloodSugarAdditionalAfter.setBackground(fieldBg);

        // Medications
        medicationPanel.setBackground(panelBg);
        // The medication cells are editable too and take the same field color as the readings
        // above them.
        medicationName.setBackground(fieldBg);
        medicationDosage.setBackground(fieldBg);
        medicationFrequency.setBackground(fieldBg);
        medicationNotes.setBackground(fieldBg);

        // Injuries
        injuriesPanel.setBackground(panelBg);
        // Radio buttons paint their own background, so they take the panel color to match the
        // injuries section.
        yesRadio.setBackground(panelBg);
        noRadio.setBackground(panelBg);
        injuryDetails.setBackground(fieldBg);

        // Notes
        notesPanel.setBackground(panelBg);
        notesSpacer.setBackground(panelBg);
        // The scroll pane takes the panel color; the text area it shows keeps the default
        // background, since only its border is changed above.
        notesScrollPane.setBackground(panelBg);

        // Sleep
        sleepPanel.setBackground(panelBg);
        sleepSpacer.setBackground(panelBg);
        // The hours label sits in the fixed 145-pixel sleep section and takes the panel color like
        // the other labels.
        sleepHoursLabel.setBackground(panelBg);
        sleepHours.setBackground(fieldBg);

        // Blood sugar table item borders.
        Color borderColor = colors.borderColor;
        // These line borders replace the ones applyBorderColors set a few steps earlier, so right
        // after construction the theme's borderColor is what shows. Only a later updateUI brings
        // in the look-and-feel color again, and only when that key is defined.
        bloodSugarBreakfastBefore.setBorder(BorderFactory.createLineBorder(borderColor));
        bloodSugarBreakfastAfter.setBorder(BorderFactory.createLineBorder(borderColor));
        bloodSugarLunchBefore.setBorder(BorderFactory.createLineBorder(borderColor));
        bloodSugarLunchAfter.setBorder(BorderFactory.createLineBorder(borderColor));
        bloodSugarDinnerBefore.setBorder(BorderFactory.createLineBorder(borderColor));
        bloodSugarDinnerAfter.setBorder(BorderFactory.createLineBorder(borderColor));
        bloodSugarAdditionalBefore.setBorder(BorderFactory.createLineBorder(borderColor));
        bloodSugarAdditionalAfter.setBorder(BorderFactory.createLineBorder(borderColor));
        // The medication cells get the same theme border as the readings, so the four grid rows
        // keep one outline color.
        medicationName.setBorder(BorderFactory.createLineBorder(borderColor));
        medicationDosage.setBorder(BorderFactory.createLineBorder(borderColor));
        medicationFrequency.setBorder(BorderFactory.createLineBorder(borderColor));
        medicationNotes.setBorder(BorderFactory.createLineBorder(borderColor));

        // Hand the panel to the theme settings
        colors.installBorderListener(this);
    }

    /**
     * Creates every component first, then configures each section and adds it to the panel. The
     * add order fixes the top-to-bottom order in the vertical BoxLayout: top row, cholesterol,
     * blood sugar, injuries, notes.
     */
    private void initComponents()
    {
        // All components are constructed up front, so every field is non-null before any of them
        // is configured or added to a parent.
        injuryGroup = new ButtonGroup();
        topRowPanel = new JPanel();
        sleepPanel = new JPanel();
        sleepSpacer = new JPanel();
        sleepHoursLabel = new JLabel();
        sleepHours = new JTextField();
        bloodPressurePanel = new JPanel();
        bloodPressureSpacer = new JPanel();
        bloodPressureValuesPanel = new JPanel();
        bloodPressureLabel = new JLabel();
        systolic = new JTextField();
        slashLabel = new JLabel();
        diastolic = new JTextField();
        pulseRatePanel = new JPanel();
        pulseRateLabel = new JLabel();
        pulseRate = new JTextField();
        cholesterolPanel = new JPanel();
        cholesterolSpacer = new JPanel();
        cholesterolTotalPanel = new JPanel();
        totalLabel = new JLabel();
        cholesterolTotal = new JTextField();
        hdlPanel = new JPanel();
        hdlLabel = new JLabel();
        hdl = new JTextField();
        ldlPanel = new JPanel();
        ldlLabel = new JLabel();
        ldl = new JTextField();
        triglyceridesPanel = new JPanel();
        triglyceridesLabel = new JLabel();
        triglycerides = new JTextField();
        bloodSugarPanel = new JPanel();
        bloodSugarHeaderPanel = new JPanel();
        typeHeaderLabel = new JLabel();
        emptyHeaderLabel = new JLabel();
        measurementHeaderLabel = new JLabel();
        medicationHeaderLabel = new JLabel();
        bloodSugarGridPanel = new JPanel();
        mealHeaderPanel = new JPanel();
        breakfastHeaderLabel = new JLabel();
        lunchHeaderLabel = new JLabel();
        dinnerHeaderLabel = new JLabel();
        additionalHeaderLabel = new JLabel();
        subHeaderPanel = new JPanel();
        subHeaderBefore1 = new JLabel();
        subHeaderAfter1 = new JLabel();
        subHeaderBefore2 = new JLabel();
        subHeaderAfter2 = new JLabel();
        subHeaderBefore3 = new JLabel();
        subHeaderAfter3 = new JLabel();
        subHeaderOne = new JLabel();
        subHeaderTwo = new JLabel();
        bloodSugarValuesPanel = new JPanel();
        bloodSugarBreakfastBefore = new JTextField();
        bloodSugarBreakfastAfter = new JTextField();
        bloodSugarLunchBefore = new JTextField();
        bloodSugarLunchAfter = new JTextField();
        bloodSugarDinnerBefore = new JTextField();
        bloodSugarDinnerAfter = new JTextField();
        bloodSugarAdditionalBefore = new JTextField();
        bloodSugarAdditionalAfter = new JTextField();
        medicationPanel = new JPanel();
        medicationName = new JTextField();
        medicationDosage = new JTextField();
        medicationFrequency = new JTextField();
        medicationNotes = new JTextField();
        injuriesPanel = new JPanel();
        yesRadio = new JRadioButton();
        noRadio = new JRadioButton();
        injuryDetails = new JTextField();
        notesPanel = new JPanel();
        notesSpacer = new JPanel();
        notesScrollPane = new JScrollPane();
        notesArea = new JTextArea();

        // These fixed colors only last until the constructor overwrites them with the theme
        // colors.
        setBackground(new java.awt.Color(143, 186, 228));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setMinimumSize(new java.awt.Dimension(10, 100));
        // The preferred 600x400 is a hint to the parent; the vertical BoxLayout set next decides
        // how the five sections share that space.
        setPreferredSize(new java.awt.Dimension(600, 400));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // A preferred width of 32767 (Short.MAX_VALUE) lets the row ask for all the width its
        // parent offers; the 50-pixel height matches the sections inside it.
        topRowPanel.setPreferredSize(new java.awt.Dimension(32767, 50));
        topRowPanel.setLayout(new javax.swing.BoxLayout(topRowPanel, javax.swing.BoxLayout.LINE_AXIS));

        sleepPanel.setBackground(new java.awt.Color(143, 186, 228));
        sleepPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(
                new java.awt.Color(255, 255, 255)), "Sleep:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        // Equal minimum, preferred and maximum sizes fix sleep at 145x50, so the top row's
        // horizontal BoxLayout never stretches it and the blood pressure section takes the rest.
        // Its content needs 5 + 70 + 60 = 135 pixels across, which leaves 10 for the border.
        sleepPanel.setMaximumSize(new java.awt.Dimension(145, 50));
        sleepPanel.setMinimumSize(new java.awt.Dimension(145, 50));
        sleepPanel.setPreferredSize(new java.awt.Dimension(145, 50));
        // FlowLayout LEFT with zero gaps packs children edge to edge at their preferred sizes and
        // ignores their maximum sizes.
        sleepPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        // An empty 5x5 panel serves as a left indent before the label.
        sleepSpacer.setMaximumSize(new java.awt.Dimension(5, 5));
        sleepSpacer.setMinimumSize(new java.awt.Dimension(5, 5));
        sleepSpacer.setPreferredSize(new java.awt.Dimension(5, 5));
        sleepPanel.add(sleepSpacer);

        sleepHoursLabel.setBackground(new java.awt.Color(143, 186, 228));
        sleepHoursLabel.setForeground(new java.awt.Color(51, 51, 51));
        // Alignment value 2 is SwingConstants.LEFT.
        sleepHoursLabel.setHorizontalAlignment(2);
        sleepHoursLabel.setText("Hours:");
        sleepHoursLabel.setMaximumSize(new java.awt.Dimension(70, 16));
        sleepHoursLabel.setMinimumSize(new java.awt.Dimension(70, 16));
        sleepHoursLabel.setPreferredSize(new java.awt.Dimension(70, 16));
        sleepPanel.add(sleepHoursLabel);

        // Replacing the document means everything inserted into the field goes through
        // TypedInputDocument, including text written later by setText in setRecord.
        sleepHours.setDocument(new TypedInputDocument("NUMBER", true, true, 5));
        sleepHours.setForeground(new java.awt.Color(51, 51, 51));
        sleepHours.setCaretColor(new java.awt.Color(51, 51, 51));
        // Swing consults the InputVerifier when focus tries to leave the field, and focus stays
        // here if the verifier rejects the content. This is the only field built with a 24.0 upper
        // argument; the blood sugar fields use 999.0.
        sleepHours.setInputVerifier(new DecimalRangeVerifier(0.0, 24.0, 2, 2));
        sleepHours.setMaximumSize(new java.awt.Dimension(60, 28));
        sleepHours.setMinimumSize(new java.awt.Dimension(60, 28));
        sleepHours.setPreferredSize(new java.awt.Dimension(60, 28));
        // Each field gets its own listener instance, built with a reference to this panel.
        sleepHours.addFocusListener(new FocusHandlerC(this));
        sleepPanel.add(sleepHours);

        topRowPanel.add(sleepPanel);

        bloodPressurePanel.setBackground(new java.awt.Color(143, 186, 228));
        bloodPressurePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(
                new java.awt.Color(255, 255, 255)), "Blood Pressure:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        // Growing from 100 to 32767 pixels wide, this section takes whatever width the fixed
        // 145-pixel sleep section leaves in the top row.
        bloodPressurePanel.setMaximumSize(new java.awt.Dimension(32767, 50));
        bloodPressurePanel.setMinimumSize(new java.awt.Dimension(100, 50));
        bloodPressurePanel.setPreferredSize(new java.awt.Dimension(400, 50));
        bloodPressurePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        bloodPressureSpacer.setMaximumSize(new java.awt.Dimension(5, 5));
        bloodPressureSpacer.setMinimumSize(new java.awt.Dimension(5, 5));
        bloodPressureSpacer.setPreferredSize(new java.awt.Dimension(5, 5));
        bloodPressurePanel.add(bloodPressureSpacer);

        bloodPressureValuesPanel.setBackground(new java.awt.Color(143, 186, 228));
        // The 175-pixel box holds the label (75), systolic (40), slash (10) and diastolic (40),
        // which add up to 165. That leaves 10 spare, so the four always stay on one line together.
        bloodPressureValuesPanel.setMaximumSize(new java.awt.Dimension(175, 28));
        bloodPressureValuesPanel.setMinimumSize(new java.awt.Dimension(175, 28));
        bloodPressureValuesPanel.setPreferredSize(new java.awt.Dimension(175, 28));
        bloodPressureValuesPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        bloodPressureLabel.setBackground(new java.awt.Color(143, 186, 228));
        bloodPressureLabel.setForeground(new java.awt.Color(51, 51, 51));
        bloodPressureLabel.setHorizontalAlignment(2);
        bloodPressureLabel.setText("SBP / DBP:");
        bloodPressureLabel.setMaximumSize(new java.awt.Dimension(75, 16));
        bloodPressureLabel.setMinimumSize(new java.awt.Dimension(75, 16));
        bloodPressureLabel.setPreferredSize(new java.awt.Dimension(75, 16));
        bloodPressureValuesPanel.add(bloodPressureLabel);

        // The same document and verifier arguments appear on diastolic, pulse rate and the four
        // cholesterol fields, so a change to which integers are accepted has to be made in all
        // seven places.
        systolic.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        systolic.setForeground(new java.awt.Color(51, 51, 51));
        systolic.setCaretColor(new java.awt.Color(51, 51, 51));
        systolic.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        systolic.setMaximumSize(new java.awt.Dimension(40, 28));
        systolic.setMinimumSize(new java.awt.Dimension(40, 28));
        systolic.setPreferredSize(new java.awt.Dimension(40, 28));
        systolic.addFocusListener(new SystolicFocusListener(this));
        bloodPressureValuesPanel.add(systolic);

        slashLabel.setBackground(new java.awt.Color(143, 186, 228));
        slashLabel.setForeground(new java.awt.Color(51, 51, 51));
        // 0 is SwingConstants.CENTER, which centers the slash in its 10-pixel slot.
        slashLabel.setHorizontalAlignment(0);
        slashLabel.setText("/");
        slashLabel.setMaximumSize(new java.awt.Dimension(10, 16));
        slashLabel.setMinimumSize(new java.awt.Dimension(10, 16));
        slashLabel.setPreferredSize(new java.awt.Dimension(10, 16));
        bloodPressureValuesPanel.add(slashLabel);

        diastolic.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        diastolic.setForeground(new java.awt.Color(51, 51, 51));
        diastolic.setCaretColor(new java.awt.Color(51, 51, 51));
        diastolic.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        diastolic.setMaximumSize(new java.awt.Dimension(40, 28));
        diastolic.setMinimumSize(new java.awt.Dimension(40, 28));
        diastolic.setPreferredSize(new java.awt.Dimension(40, 28));
        diastolic.addFocusListener(new DiastolicFocusListener(this));
        bloodPressureValuesPanel.add(diastolic);

        bloodPressurePanel.add(bloodPressureValuesPanel);

        // pulseRatePanel has no size hints, so FlowLayout gives it a preferred size of 75 + 60 =
        // 135 wide and 28 high, taken from the taller field.
        pulseRatePanel.setBackground(new java.awt.Color(143, 186, 228));
        pulseRatePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        pulseRateLabel.setBackground(new java.awt.Color(143, 186, 228));
        pulseRateLabel.setForeground(new java.awt.Color(51, 51, 51));
        pulseRateLabel.setHorizontalAlignment(2);
        pulseRateLabel.setText("Pulse Rate:");
        pulseRateLabel.setMaximumSize(new java.awt.Dimension(75, 16));
        pulseRateLabel.setMinimumSize(new java.awt.Dimension(75, 16));
        pulseRateLabel.setPreferredSize(new java.awt.Dimension(75, 16));
        pulseRatePanel.add(pulseRateLabel);

        pulseRate.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        pulseRate.setForeground(new java.awt.Color(51, 51, 51));
        pulseRate.setCaretColor(new java.awt.Color(51, 51, 51));
        pulseRate.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        pulseRate.setMaximumSize(new java.awt.Dimension(60, 28));
        pulseRate.setMinimumSize(new java.awt.Dimension(60, 28));
        pulseRate.setPreferredSize(new java.awt.Dimension(60, 28));
        pulseRate.addFocusListener(new PulseRateFocusListener(this));
        pulseRatePanel.add(pulseRate);

        // Pulse rate follows the values box in the same FlowLayout, so if the section is too
        // narrow it wraps below, under the 50-pixel height limit.
        bloodPressurePanel.add(pulseRatePanel);

        topRowPanel.add(bloodPressurePanel);

        // The top row is added first, so it sits at the top of the vertical stack.
        add(topRowPanel);

        cholesterolPanel.setBackground(new java.awt.Color(143, 186, 228));
        cholesterolPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(
                new java.awt.Color(255, 255, 255)), "Cholesterol:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        // FlowLayout places the spacer and four label/field boxes in 5 + 140 + 150 + 132 + 130 =
        // 557 pixels. If the section is narrower, later boxes wrap to a second line, which the
        // 50-pixel maximum height leaves little room to show.
        cholesterolPanel.setMaximumSize(new java.awt.Dimension(32767, 50));
        cholesterolPanel.setMinimumSize(new java.awt.Dimension(100, 50));
        cholesterolPanel.setPreferredSize(new java.awt.Dimension(32767, 50));
        cholesterolPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        cholesterolSpacer.setMaximumSize(new java.awt.Dimension(5, 5));
        cholesterolSpacer.setMinimumSize(new java.awt.Dimension(5, 5));
        cholesterolSpacer.setPreferredSize(new java.awt.Dimension(5, 5));
        cholesterolPanel.add(cholesterolSpacer);

        cholesterolTotalPanel.setBackground(new java.awt.Color(143, 186, 228));
        cholesterolTotalPanel.setMaximumSize(new java.awt.Dimension(140, 28));
        cholesterolTotalPanel.setMinimumSize(new java.awt.Dimension(140, 28));
        // Not opaque, so the background set on this box is never painted and the section color
        // shows through.
        cholesterolTotalPanel.setOpaque(false);
        cholesterolTotalPanel.setPreferredSize(new java.awt.Dimension(140, 28));
        cholesterolTotalPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        totalLabel.setBackground(new java.awt.Color(143, 186, 228));
        totalLabel.setForeground(new java.awt.Color(51, 51, 51));
        totalLabel.setHorizontalAlignment(2);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new java.awt.Dimension(70, 16));
        totalLabel.setMinimumSize(new java.awt.Dimension(70, 16));
        totalLabel.setPreferredSize(new java.awt.Dimension(70, 16));
        cholesterolTotalPanel.add(totalLabel);

        cholesterolTotal.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        cholesterolTotal.setForeground(new java.awt.Color(51, 51, 51));
        cholesterolTotal.setCaretColor(new java.awt.Color(51, 51, 51));
        cholesterolTotal.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        cholesterolTotal.setMaximumSize(new java.awt.Dimension(60, 28));
        cholesterolTotal.setMinimumSize(new java.awt.Dimension(60, 28));
        cholesterolTotal.setPreferredSize(new java.awt.Dimension(60, 28));
        cholesterolTotal.addFocusListener(new CholesterolTotalFocusListener(this));
        cholesterolTotalPanel.add(cholesterolTotal);

        // Each cholesterol value sits in its own fixed-width box, so its label and field stay
        // together when FlowLayout wraps.
        cholesterolPanel.add(cholesterolTotalPanel);

        hdlPanel.setBackground(new java.awt.Color(143, 186, 228));
        hdlPanel.setMaximumSize(new java.awt.Dimension(150, 28));
        hdlPanel.setMinimumSize(new java.awt.Dimension(150, 28));
        hdlPanel.setPreferredSize(new java.awt.Dimension(150, 28));
        hdlPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        hdlLabel.setBackground(new java.awt.Color(143, 186, 228));
        hdlLabel.setForeground(new java.awt.Color(51, 51, 51));
        hdlLabel.setHorizontalAlignment(2);
        // The HDL label is 80 wide, 10 more than its neighbors, and its box is 150 rather than 140
        // to fit it plus the 60-pixel field.
        hdlLabel.setText("HDL (Good):");
        hdlLabel.setMaximumSize(new java.awt.Dimension(80, 16));
        hdlLabel.setMinimumSize(new java.awt.Dimension(80, 16));
        hdlLabel.setPreferredSize(new java.awt.Dimension(80, 16));
        hdlPanel.add(hdlLabel);

        hdl.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        hdl.setForeground(new java.awt.Color(51, 51, 51));
        hdl.setCaretColor(new java.awt.Color(51, 51, 51));
        hdl.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        hdl.setMaximumSize(new java.awt.Dimension(60, 28));
        hdl.setMinimumSize(new java.awt.Dimension(60, 28));
        hdl.setPreferredSize(new java.awt.Dimension(60, 28));
        hdl.addFocusListener(new HdlFocusListener(this));
        hdlPanel.add(hdl);

        cholesterolPanel.add(hdlPanel);

        ldlPanel.setBackground(new java.awt.Color(143, 186, 228));
        ldlPanel.setMaximumSize(new java.awt.Dimension(132, 28));
        ldlPanel.setMinimumSize(new java.awt.Dimension(132, 28));
        ldlPanel.setPreferredSize(new java.awt.Dimension(132, 28));
        ldlPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        ldlLabel.setBackground(new java.awt.Color(143, 186, 228));
        ldlLabel.setForeground(new java.awt.Color(51, 51, 51));
        ldlLabel.setHorizontalAlignment(2);
        ldlLabel.setText("LDL (Bad):");
        ldlLabel.setMaximumSize(new java.awt.Dimension(70, 16));
        ldlLabel.setMinimumSize(new java.awt.Dimension(70, 16));
        ldlLabel.setPreferredSize(new java.awt.Dimension(70, 16));
        ldlPanel.add(ldlLabel);

        ldl.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        ldl.setForeground(new java.awt.Color(51, 51, 51));
        ldl.setCaretColor(new java.awt.Color(51, 51, 51));
        ldl.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        ldl.setMaximumSize(new java.awt.Dimension(60, 28));
        ldl.setMinimumSize(new java.awt.Dimension(60, 28));
        ldl.setPreferredSize(new java.awt.Dimension(60, 28));
        ldl.addFocusListener(new LdlFocusListener(this));
        ldlPanel.add(ldl);

        cholesterolPanel.add(ldlPanel);

        triglyceridesPanel.setBackground(new java.awt.Color(143, 186, 228));
        triglyceridesPanel.setMaximumSize(new java.awt.Dimension(130, 28));
        triglyceridesPanel.setMinimumSize(new java.awt.Dimension(130, 28));
        triglyceridesPanel.setPreferredSize(new java.awt.Dimension(130, 28));
        triglyceridesPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        triglyceridesLabel.setBackground(new java.awt.Color(143, 186, 228));
        triglyceridesLabel.setForeground(new java.awt.Color(51, 51, 51));
        // Unlike the other labels this one is centered (0 is SwingConstants.CENTER) in its
        // 60-pixel slot.
        triglyceridesLabel.setHorizontalAlignment(0);
        triglyceridesLabel.setText("Triglyc.:");
        triglyceridesLabel.setMaximumSize(new java.awt.Dimension(60, 16));
        triglyceridesLabel.setMinimumSize(new java.awt.Dimension(60, 16));
        triglyceridesLabel.setPreferredSize(new java.awt.Dimension(60, 16));
        triglyceridesPanel.add(triglyceridesLabel);

        triglycerides.setDocument(new TypedInputDocument("NUMBER", false, true, 3));
        triglycerides.setForeground(new java.awt.Color(51, 51, 51));
        triglycerides.setCaretColor(new java.awt.Color(51, 51, 51));
        triglycerides.setInputVerifier(new IntegerRangeVerifier(0, 999, 3, false));
        triglycerides.setMaximumSize(new java.awt.Dimension(60, 28));
        triglycerides.setMinimumSize(new java.awt.Dimension(60, 28));
        triglycerides.setPreferredSize(new java.awt.Dimension(60, 28));
        triglycerides.addFocusListener(new TriglyceridesFocusListener(this));
        triglyceridesPanel.add(triglycerides);

        cholesterolPanel.add(triglyceridesPanel);

        // Cholesterol is the second section in the vertical stack, under the top row.
        add(cholesterolPanel);

        bloodSugarPanel.setBackground(new java.awt.Color(143, 186, 228));
        bloodSugarPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(
                new java.awt.Color(255, 255, 255)), "Blood Sugar:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        // The height is fixed at 140 to fit the 115-pixel grid plus the titled border, while the
        // width may stretch. The header column (100) and grid (490) sit side by side only when the
        // section offers about 590 pixels plus border insets. If it is narrower, FlowLayout moves
        // the grid under the header column, beyond the 140-pixel height.
        bloodSugarPanel.setMaximumSize(new java.awt.Dimension(32767, 140));
        bloodSugarPanel.setMinimumSize(new java.awt.Dimension(340, 140));
        bloodSugarPanel.setPreferredSize(new java.awt.Dimension(340, 140));
        bloodSugarPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        bloodSugarHeaderPanel.setMaximumSize(new java.awt.Dimension(100, 115));
        bloodSugarHeaderPanel.setMinimumSize(new java.awt.Dimension(100, 115));
        bloodSugarHeaderPanel.setPreferredSize(new java.awt.Dimension(100, 115));
        // GridLayout(4, 1) splits the 115 pixels into four rows of 28, with 3 pixels left over,
        // matching the four 28-pixel rows of the grid beside it. Each label is stretched to the
        // full 100-pixel width whatever its 60-pixel preferred size.
        bloodSugarHeaderPanel.setLayout(new java.awt.GridLayout(4, 1));

        typeHeaderLabel.setBackground(new java.awt.Color(204, 204, 204));
        typeHeaderLabel.setForeground(new java.awt.Color(51, 51, 51));
        typeHeaderLabel.setHorizontalAlignment(0);
        typeHeaderLabel.setText("<html><u>Type</u></html>");
        typeHeaderLabel.setMaximumSize(new java.awt.Dimension(60, 28));
        typeHeaderLabel.setMinimumSize(new java.awt.Dimension(60, 28));
        typeHeaderLabel.setOpaque(true);
        typeHeaderLabel.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarHeaderPanel.add(typeHeaderLabel);

        // This label has no text; it fills the second header row, opposite the before/after
        // subheaders.
        emptyHeaderLabel.setBackground(new java.awt.Color(204, 204, 204));
        emptyHeaderLabel.setHorizontalAlignment(0);
        emptyHeaderLabel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        emptyHeaderLabel.setMaximumSize(new java.awt.Dimension(60, 28));
        emptyHeaderLabel.setMinimumSize(new java.awt.Dimension(60, 28));
        emptyHeaderLabel.setOpaque(true);
        emptyHeaderLabel.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarHeaderPanel.add(emptyHeaderLabel);

        measurementHeaderLabel.setBackground(new java.awt.Color(204, 204, 204));
        measurementHeaderLabel.setForeground(new java.awt.Color(51, 51, 51));
        measurementHeaderLabel.setHorizontalAlignment(0);
        measurementHeaderLabel.setText("Measurement");
        measurementHeaderLabel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        measurementHeaderLabel.setMaximumSize(new java.awt.Dimension(60, 28));
        measurementHeaderLabel.setMinimumSize(new java.awt.Dimension(60, 28));
        measurementHeaderLabel.setOpaque(true);
        measurementHeaderLabel.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarHeaderPanel.add(measurementHeaderLabel);

        medicationHeaderLabel.setBackground(new java.awt.Color(204, 204, 204));
        medicationHeaderLabel.setForeground(new java.awt.Color(51, 51, 51));
        medicationHeaderLabel.setHorizontalAlignment(0);
        medicationHeaderLabel.setText("Medication");
        medicationHeaderLabel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        medicationHeaderLabel.setMaximumSize(new java.awt.Dimension(60, 28));
        medicationHeaderLabel.setMinimumSize(new java.awt.Dimension(60, 28));
        medicationHeaderLabel.setOpaque(true);
        medicationHeaderLabel.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarHeaderPanel.add(medicationHeaderLabel);

        bloodSugarPanel.add(bloodSugarHeaderPanel);

        bloodSugarGridPanel.setBackground(new java.awt.Color(204, 204, 204));
        // At 490 wide, only one 480-pixel row fits per line, so FlowLayout stacks the four rows
        // added below vertically: 4 x 28 = 112 of the 115 pixels high.
        bloodSugarGridPanel.setMaximumSize(new java.awt.Dimension(490, 115));
        bloodSugarGridPanel.setMinimumSize(new java.awt.Dimension(490, 115));
        bloodSugarGridPanel.setPreferredSize(new java.awt.Dimension(490, 115));
        bloodSugarGridPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        // Maximum sizes on the row panels are ignored, because the grid's FlowLayout places
        // children only at their preferred sizes.
        mealHeaderPanel.setBackground(new java.awt.Color(143, 186, 228));
        mealHeaderPanel.setMaximumSize(new java.awt.Dimension(495, 21));
        // With a nonzero row count GridLayout ignores the column argument: 1 row and 4 labels give
        // 4 columns of 120, a 480-pixel row, not 5.
        mealHeaderPanel.setLayout(new java.awt.GridLayout(1, 5));

        breakfastHeaderLabel.setBackground(new java.awt.Color(204, 204, 204));
        breakfastHeaderLabel.setForeground(new java.awt.Color(51, 51, 51));
        breakfastHeaderLabel.setHorizontalAlignment(0);
        breakfastHeaderLabel.setText("<html><u>Breakfast</u></html>");
        breakfastHeaderLabel.setMaximumSize(new java.awt.Dimension(120, 28));
        breakfastHeaderLabel.setMinimumSize(new java.awt.Dimension(120, 28));
        breakfastHeaderLabel.setOpaque(true);
        breakfastHeaderLabel.setPreferredSize(new java.awt.Dimension(120, 28));
        mealHeaderPanel.add(breakfastHeaderLabel);

        lunchHeaderLabel.setBackground(new java.awt.Color(204, 204, 204));
        lunchHeaderLabel.setForeground(new java.awt.Color(51, 51, 51));
        lunchHeaderLabel.setHorizontalAlignment(0);
        lunchHeaderLabel.setText("<html><u>Lunch</u></html>");
        lunchHeaderLabel.setMaximumSize(new java.awt.Dimension(120, 28));
        lunchHeaderLabel.setMinimumSize(new java.awt.Dimension(120, 28));
        lunchHeaderLabel.setOpaque(true);
        lunchHeaderLabel.setPreferredSize(new java.awt.Dimension(120, 28));
        mealHeaderPanel.add(lunchHeaderLabel);

        dinnerHeaderLabel.setBackground(new java.awt.Color(204, 204, 204));
        dinnerHeaderLabel.setForeground(new java.awt.Color(51, 51, 51));
        dinnerHeaderLabel.setHorizontalAlignment(0);
        dinnerHeaderLabel.setText("<html><u>Dinner</u></html>");
        dinnerHeaderLabel.setMaximumSize(new java.awt.Dimension(120, 28));
        dinnerHeaderLabel.setMinimumSize(new java.awt.Dimension(120, 28));
        dinnerHeaderLabel.setOpaque(true);
        dinnerHeaderLabel.setPreferredSize(new java.awt.Dimension(120, 28));
        mealHeaderPanel.add(dinnerHeaderLabel);

        additionalHeaderLabel.setBackground(new java.awt.Color(204, 204, 204));
        additionalHeaderLabel.setForeground(new java.awt.Color(51, 51, 51));
        additionalHeaderLabel.setHorizontalAlignment(0);
        additionalHeaderLabel.setText("<html><u>Additional</u></html>");
        additionalHeaderLabel.setMaximumSize(new java.awt.Dimension(120, 28));
        additionalHeaderLabel.setMinimumSize(new java.awt.Dimension(120, 28));
        additionalHeaderLabel.setOpaque(true);
        additionalHeaderLabel.setPreferredSize(new java.awt.Dimension(120, 28));
        mealHeaderPanel.add(additionalHeaderLabel);

        bloodSugarGridPanel.add(mealHeaderPanel);

        subHeaderPanel.setBackground(new java.awt.Color(143, 186, 228));
        subHeaderPanel.setMaximumSize(new java.awt.Dimension(495, 21));
        // 1 row and 8 labels give 8 columns of 60, again 480 wide, so each pair of cells sits
        // under one 120-pixel meal column.
        subHeaderPanel.setLayout(new java.awt.GridLayout(1, 9));

        subHeaderBefore1.setBackground(new java.awt.Color(204, 204, 204));
        subHeaderBefore1.setForeground(new java.awt.Color(51, 51, 51));
        subHeaderBefore1.setHorizontalAlignment(0);
        subHeaderBefore1.setText("Before");
        subHeaderBefore1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        subHeaderBefore1.setMaximumSize(new java.awt.Dimension(60, 28));
        subHeaderBefore1.setMinimumSize(new java.awt.Dimension(60, 28));
        subHeaderBefore1.setOpaque(true);
        subHeaderBefore1.setPreferredSize(new java.awt.Dimension(60, 28));
        subHeaderPanel.add(subHeaderBefore1);

        subHeaderAfter1.setBackground(new java.awt.Color(204, 204, 204));
        subHeaderAfter1.setForeground(new java.awt.Color(51, 51, 51));
        subHeaderAfter1.setHorizontalAlignment(0);
        subHeaderAfter1.setText("After");
        subHeaderAfter1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        subHeaderAfter1.setMaximumSize(new java.awt.Dimension(60, 28));
        subHeaderAfter1.setMinimumSize(new java.awt.Dimension(60, 28));
        subHeaderAfter1.setOpaque(true);
        subHeaderAfter1.setPreferredSize(new java.awt.Dimension(60, 28));
        subHeaderPanel.add(subHeaderAfter1);

        subHeaderBefore2.setBackground(new java.awt.Color(204, 204, 204));
        subHeaderBefore2.setForeground(new java.awt.Color(51, 51, 51));
        subHeaderBefore2.setHorizontalAlignment(0);
        subHeaderBefore2.setText("Before");
        subHeaderBefore2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        subHeaderBefore2.setMaximumSize(new java.awt.Dimension(60, 28));
        subHeaderBefore2.setMinimumSize(new java.awt.Dimension(60, 28));
        subHeaderBefore2.setOpaque(true);
        subHeaderBefore2.setPreferredSize(new java.awt.Dimension(60, 28));
        subHeaderPanel.add(subHeaderBefore2);

        subHeaderAfter2.setBackground(new java.awt.Color(204, 204, 204));
        subHeaderAfter2.setForeground(new java.awt.Color(51, 51, 51));
        subHeaderAfter2.setHorizontalAlignment(0);
        subHeaderAfter2.setText("After");
        subHeaderAfter2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        subHeaderAfter2.setMaximumSize(new java.awt.Dimension(60, 28));
        subHeaderAfter2.setMinimumSize(new java.awt.Dimension(60, 28));
        subHeaderAfter2.setOpaque(true);
        subHeaderAfter2.setPreferredSize(new java.awt.Dimension(60, 28));
        subHeaderPanel.add(subHeaderAfter2);

        subHeaderBefore3.setBackground(new java.awt.Color(204, 204, 204));
        subHeaderBefore3.setForeground(new java.awt.Color(51, 51, 51));
        subHeaderBefore3.setHorizontalAlignment(0);
        subHeaderBefore3.setText("Before");
        subHeaderBefore3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        subHeaderBefore3.setMaximumSize(new java.awt.Dimension(60, 28));
        subHeaderBefore3.setMinimumSize(new java.awt.Dimension(60, 28));
        subHeaderBefore3.setOpaque(true);
        subHeaderBefore3.setPreferredSize(new java.awt.Dimension(60, 28));
        subHeaderPanel.add(subHeaderBefore3);

        subHeaderAfter3.setBackground(new java.awt.Color(204, 204, 204));
        subHeaderAfter3.setForeground(new java.awt.Color(51, 51, 51));
        subHeaderAfter3.setHorizontalAlignment(0);
        subHeaderAfter3.setText("After");
        subHeaderAfter3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        subHeaderAfter3.setMaximumSize(new java.awt.Dimension(60, 28));
        subHeaderAfter3.setMinimumSize(new java.awt.Dimension(60, 28));
        subHeaderAfter3.setOpaque(true);
        subHeaderAfter3.setPreferredSize(new java.awt.Dimension(60, 28));
        subHeaderPanel.add(subHeaderAfter3);

        // The additional column's cells are labeled 1 and 2 rather than Before and After, while
        // the two fields under them keep the before/after names.
        subHeaderOne.setBackground(new java.awt.Color(204, 204, 204));
        subHeaderOne.setForeground(new java.awt.Color(51, 51, 51));
        subHeaderOne.setHorizontalAlignment(0);
        subHeaderOne.setText("1");
        subHeaderOne.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        subHeaderOne.setMaximumSize(new java.awt.Dimension(60, 28));
        subHeaderOne.setMinimumSize(new java.awt.Dimension(60, 28));
        subHeaderOne.setOpaque(true);
        subHeaderOne.setPreferredSize(new java.awt.Dimension(60, 28));
        subHeaderPanel.add(subHeaderOne);

        subHeaderTwo.setBackground(new java.awt.Color(204, 204, 204));
        subHeaderTwo.setForeground(new java.awt.Color(51, 51, 51));
        subHeaderTwo.setHorizontalAlignment(0);
        subHeaderTwo.setText("2");
        subHeaderTwo.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        subHeaderTwo.setMaximumSize(new java.awt.Dimension(60, 28));
        subHeaderTwo.setMinimumSize(new java.awt.Dimension(60, 28));
        subHeaderTwo.setOpaque(true);
        subHeaderTwo.setPreferredSize(new java.awt.Dimension(60, 28));
        subHeaderPanel.add(subHeaderTwo);

        bloodSugarGridPanel.add(subHeaderPanel);

        bloodSugarValuesPanel.setBackground(new java.awt.Color(143, 186, 228));
        bloodSugarValuesPanel.setMaximumSize(new java.awt.Dimension(495, 21));
        // As with the subheaders, 8 fields in a one-row GridLayout make 8 cells of 60, each under
        // its subheader.
        bloodSugarValuesPanel.setLayout(new java.awt.GridLayout(1, 9));

        // The eight reading fields share the same document and verifier arguments, so a change to
        // accepted readings has to be repeated on each. The light gray border set here is replaced
        // by the constructor.
        bloodSugarBreakfastBefore.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        bloodSugarBreakfastBefore.setForeground(new java.awt.Color(51, 51, 51));
        bloodSugarBreakfastBefore.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        bloodSugarBreakfastBefore.setCaretColor(new java.awt.Color(51, 51, 51));
        bloodSugarBreakfastBefore.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        bloodSugarBreakfastBefore.setMaximumSize(new java.awt.Dimension(60, 28));
        bloodSugarBreakfastBefore.setMinimumSize(new java.awt.Dimension(60, 28));
        bloodSugarBreakfastBefore.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarBreakfastBefore.addFocusListener(new BreakfastBeforeFocusListener(this));
        bloodSugarValuesPanel.add(bloodSugarBreakfastBefore);

        bloodSugarBreakfastAfter.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        bloodSugarBreakfastAfter.setForeground(new java.awt.Color(51, 51, 51));
        bloodSugarBreakfastAfter.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        bloodSugarBreakfastAfter.setCaretColor(new java.awt.Color(51, 51, 51));
        bloodSugarBreakfastAfter.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        bloodSugarBreakfastAfter.setMaximumSize(new java.awt.Dimension(60, 28));
        bloodSugarBreakfastAfter.setMinimumSize(new java.awt.Dimension(60, 28));
        bloodSugarBreakfastAfter.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarBreakfastAfter.addFocusListener(new FocusHandlerD(this));
        bloodSugarValuesPanel.add(bloodSugarBreakfastAfter);

        bloodSugarLunchBefore.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        bloodSugarLunchBefore.setForeground(new java.awt.Color(51, 51, 51));
        bloodSugarLunchBefore.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        bloodSugarLunchBefore.setCaretColor(new java.awt.Color(51, 51, 51));
        bloodSugarLunchBefore.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        bloodSugarLunchBefore.setMaximumSize(new java.awt.Dimension(60, 28));
        bloodSugarLunchBefore.setMinimumSize(new java.awt.Dimension(60, 28));
        bloodSugarLunchBefore.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarLunchBefore.addFocusListener(new FocusHandlerE(this));
        bloodSugarValuesPanel.add(bloodSugarLunchBefore);

        bloodSugarLunchAfter.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        bloodSugarLunchAfter.setForeground(new java.awt.Color(51, 51, 51));
        bloodSugarLunchAfter.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        bloodSugarLunchAfter.setCaretColor(new java.awt.Color(51, 51, 51));
        bloodSugarLunchAfter.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        bloodSugarLunchAfter.setMaximumSize(new java.awt.Dimension(60, 28));
        bloodSugarLunchAfter.setMinimumSize(new java.awt.Dimension(60, 28));
        bloodSugarLunchAfter.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarLunchAfter.addFocusListener(new FocusHandlerF(this));
        bloodSugarValuesPanel.add(bloodSugarLunchAfter);

        bloodSugarDinnerBefore.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        bloodSugarDinnerBefore.setForeground(new java.awt.Color(51, 51, 51));
        bloodSugarDinnerBefore.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        bloodSugarDinnerBefore.setCaretColor(new java.awt.Color(51, 51, 51));
        bloodSugarDinnerBefore.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        bloodSugarDinnerBefore.setMaximumSize(new java.awt.Dimension(60, 28));
        bloodSugarDinnerBefore.setMinimumSize(new java.awt.Dimension(60, 28));
        bloodSugarDinnerBefore.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarDinnerBefore.addFocusListener(new FocusHandlerG(this));
        bloodSugarValuesPanel.add(bloodSugarDinnerBefore);

        bloodSugarDinnerAfter.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        bloodSugarDinnerAfter.setForeground(new java.awt.Color(51, 51, 51));
        bloodSugarDinnerAfter.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        bloodSugarDinnerAfter.setCaretColor(new java.awt.Color(51, 51, 51));
        bloodSugarDinnerAfter.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        bloodSugarDinnerAfter.setMaximumSize(new java.awt.Dimension(60, 28));
        bloodSugarDinnerAfter.setMinimumSize(new java.awt.Dimension(60, 28));
        bloodSugarDinnerAfter.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarDinnerAfter.addFocusListener(new FocusHandlerH(this));
        bloodSugarValuesPanel.add(bloodSugarDinnerAfter);

        bloodSugarAdditionalBefore.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        bloodSugarAdditionalBefore.setForeground(new java.awt.Color(51, 51, 51));
        bloodSugarAdditionalBefore.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        bloodSugarAdditionalBefore.setCaretColor(new java.awt.Color(51, 51, 51));
        bloodSugarAdditionalBefore.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        bloodSugarAdditionalBefore.setMaximumSize(new java.awt.Dimension(60, 28));
        bloodSugarAdditionalBefore.setMinimumSize(new java.awt.Dimension(60, 28));
        bloodSugarAdditionalBefore.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarAdditionalBefore.addFocusListener(new FocusHandlerI(this));
        bloodSugarValuesPanel.add(bloodSugarAdditionalBefore);

        bloodSugarAdditionalAfter.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        bloodSugarAdditionalAfter.setForeground(new java.awt.Color(51, 51, 51));
        bloodSugarAdditionalAfter.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        bloodSugarAdditionalAfter.setCaretColor(new java.awt.Color(51, 51, 51));
        bloodSugarAdditionalAfter.setInputVerifier(new DecimalRangeVerifier(0.0, 999.0, 3, 2));
        bloodSugarAdditionalAfter.setMaximumSize(new java.awt.Dimension(60, 28));
        bloodSugarAdditionalAfter.setMinimumSize(new java.awt.Dimension(60, 28));
        bloodSugarAdditionalAfter.setPreferredSize(new java.awt.Dimension(60, 28));
        bloodSugarAdditionalAfter.addFocusListener(new FocusHandlerJ(this));
        bloodSugarValuesPanel.add(bloodSugarAdditionalAfter);

        bloodSugarGridPanel.add(bloodSugarValuesPanel);

        medicationPanel.setBackground(new java.awt.Color(143, 186, 228));
        medicationPanel.setMaximumSize(new java.awt.Dimension(495, 21));
        // Four cells of 120 in one row make 480 pixels, which puts each medication cell under one
        // meal name.
        medicationPanel.setLayout(new java.awt.GridLayout(1, 4));

        // Medication cells use a TEXT document instead of NUMBER and get no InputVerifier, so no
        // verifier holds focus in them.
        medicationName.setDocument(new TypedInputDocument("TEXT", true, false, 50));
        medicationName.setForeground(new java.awt.Color(51, 51, 51));
        medicationName.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        medicationName.setCaretColor(new java.awt.Color(51, 51, 51));
        medicationName.setMaximumSize(new java.awt.Dimension(120, 28));
        medicationName.setMinimumSize(new java.awt.Dimension(120, 28));
        medicationName.setPreferredSize(new java.awt.Dimension(120, 28));
        medicationName.addFocusListener(new FocusHandlerK(this));
        medicationPanel.add(medicationName);

        medicationDosage.setDocument(new TypedInputDocument("TEXT", true, false, 50));
        medicationDosage.setForeground(new java.awt.Color(51, 51, 51));
        medicationDosage.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        medicationDosage.setCaretColor(new java.awt.Color(51, 51, 51));
        medicationDosage.setMaximumSize(new java.awt.Dimension(120, 28));
        medicationDosage.setMinimumSize(new java.awt.Dimension(120, 28));
        medicationDosage.setPreferredSize(new java.awt.Dimension(120, 28));
        medicationDosage.addFocusListener(new FocusHandlerL(this));
        medicationPanel.add(medicationDosage);

        medicationFrequency.setDocument(new TypedInputDocument("TEXT", true, false, 50));
        medicationFrequency.setForeground(new java.awt.Color(51, 51, 51));
        medicationFrequency.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        medicationFrequency.setCaretColor(new java.awt.Color(51, 51, 51));
        medicationFrequency.setMaximumSize(new java.awt.Dimension(120, 28));
        medicationFrequency.setMinimumSize(new java.awt.Dimension(120, 28));
        medicationFrequency.setPreferredSize(new java.awt.Dimension(120, 28));
        medicationFrequency.addFocusListener(new FocusHandlerM(this));
        medicationPanel.add(medicationFrequency);

        medicationNotes.setDocument(new TypedInputDocument("TEXT", true, false, 50));
        medicationNotes.setForeground(new java.awt.Color(51, 51, 51));
        medicationNotes.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        medicationNotes.setCaretColor(new java.awt.Color(51, 51, 51));
        medicationNotes.setMaximumSize(new java.awt.Dimension(120, 28));
        medicationNotes.setMinimumSize(new java.awt.Dimension(120, 28));
        medicationNotes.setPreferredSize(new java.awt.Dimension(120, 28));
        medicationNotes.addFocusListener(new MedicationNotesFocusListener(this));
        medicationPanel.add(medicationNotes);

        bloodSugarGridPanel.add(medicationPanel);

        // Header column first, then grid, so the grid lands to the right of the row titles when
        // the width allows.
        bloodSugarPanel.add(bloodSugarGridPanel);

        add(bloodSugarPanel);

        injuriesPanel.setBackground(new java.awt.Color(143, 186, 228));
        injuriesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(
                new java.awt.Color(255, 255, 255)), "Injuries:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        injuriesPanel.setMaximumSize(new java.awt.Dimension(32767, 50));
        injuriesPanel.setMinimumSize(new java.awt.Dimension(100, 50));
        injuriesPanel.setPreferredSize(new java.awt.Dimension(32767, 50));
        // Horizontal BoxLayout: the radio buttons keep their fixed sizes, and injuryDetails, which
        // may grow to 800 pixels, takes the remaining width.
        injuriesPanel.setLayout(new javax.swing.BoxLayout(injuriesPanel, javax.swing.BoxLayout.LINE_AXIS));

        yesRadio.setBackground(new java.awt.Color(143, 186, 228));
        // Adding both buttons to injuryGroup makes yes and no exclusive; the group starts with
        // neither selected.
        injuryGroup.add(yesRadio);
        yesRadio.setForeground(new java.awt.Color(51, 51, 51));
        yesRadio.setText("Yes");
        yesRadio.setMaximumSize(new java.awt.Dimension(55, 20));
        yesRadio.setMinimumSize(new java.awt.Dimension(55, 20));
        yesRadio.setPreferredSize(new java.awt.Dimension(55, 20));
        injuriesPanel.add(yesRadio);

        noRadio.setBackground(new java.awt.Color(143, 186, 228));
        injuryGroup.add(noRadio);
        noRadio.setForeground(new java.awt.Color(51, 51, 51));
        noRadio.setText("No");
        noRadio.setMaximumSize(new java.awt.Dimension(50, 22));
        noRadio.setMinimumSize(new java.awt.Dimension(50, 22));
        noRadio.setPreferredSize(new java.awt.Dimension(50, 22));
        injuriesPanel.add(noRadio);

        // Injury details take free text through a TEXT document with no verifier, like the
        // medication cells.
        injuryDetails.setDocument(new TypedInputDocument("TEXT", true, false, 100));
        injuryDetails.setForeground(new java.awt.Color(51, 51, 51));
        injuryDetails.setCaretColor(new java.awt.Color(51, 51, 51));
        injuryDetails.setMaximumSize(new java.awt.Dimension(800, 28));
        injuryDetails.setMinimumSize(new java.awt.Dimension(55, 28));
        injuryDetails.setPreferredSize(new java.awt.Dimension(55, 28));
        injuryDetails.addFocusListener(new InjuryDetailsFocusListener(this));
        injuriesPanel.add(injuryDetails);

        add(injuriesPanel);

        notesPanel.setBackground(new java.awt.Color(143, 186, 228));
        notesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(
                new java.awt.Color(255, 255, 255)), "Notes:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        notesPanel.setMinimumSize(new java.awt.Dimension(100, 30));
        // A 32767 preferred size makes notes ask for all the height the fixed-height sections
        // above leave over, while the 100x30 minimum lets it shrink when the window is small.
        notesPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
        notesPanel.setLayout(new java.awt.BorderLayout());

        notesSpacer.setMaximumSize(new java.awt.Dimension(3, 3));
        notesSpacer.setMinimumSize(new java.awt.Dimension(3, 3));
        notesSpacer.setPreferredSize(new java.awt.Dimension(3, 3));
        // The 3-pixel spacer on the WEST side indents the scroll pane from the titled border's
        // left edge.
        notesPanel.add(notesSpacer, java.awt.BorderLayout.WEST);

        notesScrollPane.setBackground(new java.awt.Color(143, 186, 228));

        // 80 columns by 3 rows only sets the preferred size. With line wrap on inside a scroll
        // pane, the area tracks the viewport width and wraps at word boundaries.
        notesArea.setColumns(80);
        notesArea.setDocument(new TypedInputDocument("TEXT", true, false, 1000));
        notesArea.setForeground(new java.awt.Color(51, 51, 51));
        notesArea.setLineWrap(true);
        notesArea.setRows(3);
        notesArea.setWrapStyleWord(true);
        notesArea.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        notesArea.setCaretColor(new java.awt.Color(51, 51, 51));
        notesArea.setMaximumSize(new java.awt.Dimension(32767, 32767));
        notesArea.setMinimumSize(new java.awt.Dimension(100, 21));
        // The text area becomes the scroll pane's view, so long notes scroll vertically instead of
        // growing the section.
        notesScrollPane.setViewportView(notesArea);

        notesPanel.add(notesScrollPane, java.awt.BorderLayout.CENTER);

        // Notes is added last, so it is the bottom section and takes the leftover height.
        add(notesPanel);
    }

    // Selects the whole text of the field the event came from
    static void selectAllText(FocusEvent e) {
        // The cast requires the event's source to be a JTextField; an event from any other
        // component, such as the notes JTextArea, throws ClassCastException here.
        JTextField field = (JTextField) e.getComponent();
        // With all text highlighted, the next keystroke replaces the old value instead of being
        // inserted into it.
        field.selectAll();
    }

    // Clears the text selection of the field the event came from
    static void clearSelection(FocusEvent e) {
        // The same JTextField requirement applies here as in selectAllText.
        JTextField field = (JTextField) e.getComponent();
        // select(0, 0) collapses the selection to an empty range and leaves the caret at position
        // 0.
        field.select(0, 0);
    }

    /**
     * Builds a new HealthStats on each call from the current text of all 22 text components, 21
     * fields and the notes area. setRecord mirrors the pairing below exactly, so a component added
     * to one method and not the other is lost when a record is saved and loaded again.
     */
    public final HealthStats getRecord() {
        HealthStats hs = new HealthStats();

        // Which member holds which value is set by this list and read back the same way in
        // setRecord; for example, sleepHours travels through hs.status and systolic through
        // hs.sex.
        hs.status = sleepHours.getText();
        hs.sex = systolic.getText();
        hs.dateOfBirth = diastolic.getText();
        hs.diet = pulseRate.getText();
        hs.tobacco = cholesterolTotal.getText();
        hs.hospital = hdl.getText();
        hs.lifestyle = ldl.getText();
        hs.training = triglycerides.getText();

        // The eight readings go out in grid order, left to right, into bloodType through
        // bloodAlert2.
        hs.bloodType = bloodSugarBreakfastBefore.getText();
        hs.bloodPressure = bloodSugarBreakfastAfter.getText();
        hs.bloodLipids = bloodSugarLunchBefore.getText();
        hs.bloodLevel = bloodSugarLunchAfter.getText();
        hs.bloodDensity = bloodSugarDinnerBefore.getText();
        hs.bloodDiagnosis = bloodSugarDinnerAfter.getText();
        hs.bloodAlert1 = bloodSugarAdditionalBefore.getText();
        hs.bloodAlert2 = bloodSugarAdditionalAfter.getText();

        // Medication cells go out left to right into medication, medicationLevel, medicationDose
        // and medicationAlert.
        hs.medication = medicationName.getText();
        hs.medicationLevel = medicationDosage.getText();
        hs.medicationDose = medicationFrequency.getText();
        hs.medicationAlert = medicationNotes.getText();

        // Only the details text is taken from the injuries row here; the yes/no choice is written
        // to active below.
        hs.identifier = injuryDetails.getText();

        hs.comment = notesArea.getText();

        // There are three outcomes: Y when yes is selected, N when no is selected, and the empty
        // string when neither is. The last can only happen before the first setRecord or
        // clearFields, since both select a button.
        if (yesRadio.isSelected()) {
            hs.active="Y";
        }
        else if (noRadio.isSelected()) {
            hs.active="N";
        }
        else { hs.active=""; }

        // Reading the form resets the flag, so the next clearFields blanks the fields again
        // instead of returning early.
        cleared = false;
        return hs;
    }

    /**
     * Writes every member of hs into its component using the getRecord pairing. hs.active is
     * dereferenced by compareTo, so a null active throws NullPointerException after all the text
     * has already been written.
     */
    public final void setRecord(HealthStats hs)
    {
        // Each setText goes through the document installed on the field in initComponents.
        sleepHours.setText(hs.status);
        systolic.setText(hs.sex);
        diastolic.setText(hs.dateOfBirth);
        pulseRate.setText(hs.diet);
        cholesterolTotal.setText(hs.tobacco);
        hdl.setText(hs.hospital);
        ldl.setText(hs.lifestyle);
        triglycerides.setText(hs.training);

        bloodSugarBreakfastBefore.setText(hs.bloodType);
        bloodSugarBreakfastAfter.setText(hs.bloodPressure);
        bloodSugarLunchBefore.setText(hs.bloodLipids);
        bloodSugarLunchAfter.setText(hs.bloodLevel);
        bloodSugarDinnerBefore.setText(hs.bloodDensity);
        bloodSugarDinnerAfter.setText(hs.bloodDiagnosis);
        bloodSugarAdditionalBefore.setText(hs.bloodAlert1);
        bloodSugarAdditionalAfter.setText(hs.bloodAlert2);

        medicationName.setText(hs.medication);
        medicationDosage.setText(hs.medicationLevel);
        medicationFrequency.setText(hs.medicationDose);
        medicationNotes.setText(hs.medicationAlert);

        injuryDetails.setText(hs.identifier);

        notesArea.setText(hs.comment);

        // Any value other than exactly Y selects No, including y, N and the empty string. A record
        // saved with neither button chosen therefore comes back as No, and a following getRecord
        // returns N instead of the empty string.
        if (hs.active.compareTo("Y")==0) { yesRadio.setSelected(true); }
        else { noRadio.setSelected(true); }

        // Loading a record counts as a change, so a following clearFields does its work.
        cleared = false;
    }

    /**
     * Blanks all 22 text components and selects No, but only when the form is not already marked
     * cleared. A second call with no getRecord or setRecord in between returns at once.
     */
    public final void clearFields() {
        // The flag starts false, so the first call after construction always clears.
        if (!cleared) {
            sleepHours.setText("");
            systolic.setText("");
            diastolic.setText("");
            pulseRate.setText("");
            cholesterolTotal.setText("");
            hdl.setText("");
            ldl.setText("");
            triglycerides.setText("");

            bloodSugarBreakfastBefore.setText("");
            bloodSugarBreakfastAfter.setText("");
            bloodSugarLunchBefore.setText("");
            bloodSugarLunchAfter.setText("");
            bloodSugarDinnerBefore.setText("");
            bloodSugarDinnerAfter.setText("");
            bloodSugarAdditionalBefore.setText("");
            bloodSugarAdditionalAfter.setText("");

            medicationName.setText("");
            medicationDosage.setText("");
            medicationFrequency.setText("");
            medicationNotes.setText("");

            injuryDetails.setText("");
            notesArea.setText("");
            // Selecting No leaves the injury group with a choice, so getRecord after a clear
            // reports N, not the empty string.
            noRadio.setSelected(true);
            // Set last, only after every component has been blanked.
            cleared = true;
        }
    }

    /** Apply the look and feel's component border color to the blood sugar and medication fields */
    private void applyBorderColors() {
        // Component.borderColor is a UIManager key that only some look and feels define. When it
        // is absent, getColor returns null and the borders keep whatever they already had.
        Color borderColor = javax.swing.UIManager.getColor("Component.borderColor");
        if (borderColor != null) {
            // Only the eight reading cells and four medication cells get line borders here; the
            // other text fields keep the borders the look and feel gives them.
            bloodSugarBreakfastBefore.setBorder(BorderFactory.createLineBorder(borderColor));
            bloodSugarBreakfastAfter.setBorder(BorderFactory.createLineBorder(borderColor));
            bloodSugarDinnerBefore.setBorder(BorderFactory.createLineBorder(borderColor));
            bloodSugarLunchBefore.setBorder(BorderFactory.createLineBorder(borderColor));
            bloodSugarDinnerAfter.setBorder(BorderFactory.createLineBorder(borderColor));
            bloodSugarLunchAfter.setBorder(BorderFactory.createLineBorder(borderColor));
            bloodSugarAdditionalBefore.setBorder(BorderFactory.createLineBorder(borderColor));
            bloodSugarAdditionalAfter.setBorder(BorderFactory.createLineBorder(borderColor));
            medicationName.setBorder(BorderFactory.createLineBorder(borderColor));
            medicationDosage.setBorder(BorderFactory.createLineBorder(borderColor));
            medicationFrequency.setBorder(BorderFactory.createLineBorder(borderColor));
            medicationNotes.setBorder(BorderFactory.createLineBorder(borderColor));
        }
    }

    /** Update UI for L&F changes */
    @Override
    public final void updateUI() {
        // The superclass call runs first, so the new look and feel is in place before its border
        // color is read.
        super.updateUI();
        // Re-apply border colors when look and feel changes
        if (bloodSugarBreakfastBefore != null) {  // Guard against call during super constructor
            // Called from the JPanel constructor, this would run before field initializers and
            // initComponents, so every component field would still be null. Checking one field is
            // enough because initComponents creates them all at once. After construction, this
            // replaces the theme borderColor with the look-and-feel color whenever that key is
            // defined.
            applyBorderColors();
        }
    }
}
