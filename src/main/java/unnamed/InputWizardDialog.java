package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

final public class InputWizardDialog extends JDialog {
    private JButton applyButton;
    private JButton clearButton;
    private JLabel notesLabel;
    private JPanel notesPanel;
    /**
     * Package-visible, like the other input fields, combos and the spinner, so listener classes in
     * this package that receive the dialog can read and write it directly.
     */
    JTextField notesField;
    private JPanel summaryPanel;
    private JPanel exercisePanel;
    private JLabel exerciseLabel;
    JComboBox exerciseCombo;
    private JButton addExercisesButton;
    private JLabel tableRowLabel;
    private JPanel groupPanel;
    private JLabel groupLabel;
    private JLabel introLabel;
    private JPanel introPanel;
    private JPanel mainPanel;
    private JPanel weightFieldsPanel;
    private JPanel repFieldsPanel;
    private JPanel weightLabelsPanel;
    private JPanel repLabelsPanel;
    private JPanel buttonsPanel;
    private JPanel buttonRowPanel;
    private JPanel tableRowPanel;
    JComboBox groupCombo;
    private JLabel repLabel1;
    private JLabel repLabel2;
    private JLabel repLabel3;
    private JLabel repLabel4;
    private JLabel repLabel5;
    private JLabel repLabel6;
    JTextField repField1;
    JTextField repField2;
    JTextField repField3;
    JTextField repField4;
    JTextField repField5;
    JTextField repField6;
    private JLabel setsLabel;
    private JPanel setsPanel;
    JTextField setsField;
    JSpinner tableRowSpinner;
    private JLabel weightLabel1;
    private JLabel weightLabel2;
    private JLabel weightLabel3;
    private JLabel weightLabel4;
    private JLabel weightLabel5;
    private JLabel weightLabel6;
    JTextField weightField1;
    JTextField weightField2;
    JTextField weightField3;
    JTextField weightField4;
    JTextField weightField5;
    JTextField weightField6;
    /**
     * Upper bound of the row spinner, so a selectable table row number lies in 1..30.
     */
    private final int maxRows = 30;
    /**
     * Supplies the theme colors, the owner passed to JDialog, and the bounds that the constructor
     * uses to position the dialog.
     */
    MainWindow parentWindow = null;
    /**
     * Source of both combo lists through its exercises member; refreshExerciseList queries it
     * again whenever the exercise list is rebuilt.
     */
    DataStore library = null;
    /**
     * advanceRow reads this store's row count to choose the next spinner value.
     */
    WeightRowStore rowStore = null;
    /**
     * Backs the group combo's model, and loadRow searches it by name to find the group index.
     */
    Vector groupNames = null;
    /**
     * Backs the exercise combo. refreshExerciseList replaces it, and loadRow always searches
     * whichever list is current.
     */
    private Vector exerciseNames = null;
    /**
     * Installed on tableRowSpinner in the constructor, so the spinner's value and bounds come from
     * this model.
     */
    private SpinnerNumberModel rowSpinnerModel = null;
    /**
     * Starts true. In this class, only advanceRow clears it, just before moving the spinner, and
     * nothing here sets it back to true.
     */
    boolean suppressRowEvents = true;
    
    public InputWizardDialog(MainWindow parent, DataStore exerciseLibrary, 
                TableRow activeRow, boolean modal, WeightRowStore owner) { 
        // parent.self becomes the dialog's owner. When modal is true, setVisible(true) blocks the
        // caller until the dialog is hidden or disposed.
        super(parent.self, modal);
        parentWindow = parent;
        library = exerciseLibrary;
        rowStore = owner;
        // Has to run before anything else below, because every component field stays null until
        // initComponents creates it.
        initComponents();
        
        // Runs after initComponents, so these theme colors replace the fixed colors that
        // initComponents set.
        ThemeColors tc = parentWindow.themeSettings;
        Color win = tc.panelBackground;
        Color butt = tc.buttonBackground;
        Color bo = tc.borderColor;
        Color fo = tc.labelForeground;
        
        // Replaces the titled border built in initComponents, which uses a fixed white line and a
        // fixed dark title. This one takes its line color from the theme's border color and its
        // title color from the theme's label foreground.
        summaryPanel.setBorder(BorderFactory.createTitledBorder(
            BorderFactory.createLineBorder(bo), 
                "Exercise Summary (One Table Row):", 
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), fo));
        
        // Every panel and label, and the dialog itself, gets the theme's panel background. Only
        // the three buttons get the button background, and no text foreground except the summary
        // title changes.
        setBackground(win);
        mainPanel.setBackground(win);
        introPanel.setBackground(win);
        introLabel.setBackground(win);
        summaryPanel.setBackground(win);
        groupPanel.setBackground(win);
        groupLabel.setBackground(win);
        exercisePanel.setBackground(win);
        exerciseLabel.setBackground(win);
        setsPanel.setBackground(win);
        setsLabel.setBackground(win);
        notesPanel.setBackground(win);
        notesLabel.setBackground(win);
        weightLabelsPanel.setBackground(win);
        weightLabel1.setBackground(win);
        weightLabel2.setBackground(win);
        weightLabel3.setBackground(win);
        weightLabel4.setBackground(win);
        weightLabel5.setBackground(win);
        weightLabel6.setBackground(win);
        weightFieldsPanel.setBackground(win);
        repLabelsPanel.setBackground(win);
        repLabel1.setBackground(win);
        repLabel2.setBackground(win);
        repLabel3.setBackground(win);
        repLabel4.setBackground(win);
        repLabel5.setBackground(win);
        repLabel6.setBackground(win);
        repFieldsPanel.setBackground(win);
        tableRowPanel.setBackground(win);
        tableRowLabel.setBackground(win);
        buttonsPanel.setBackground(win);
        buttonRowPanel.setBackground(win);
        addExercisesButton.setBackground(butt);
        clearButton.setBackground(butt);
        applyButton.setBackground(butt);
        
        // Both lists are filled before the combo models are built, so the models and the later
        // loadRow lookups work on the same Vectors.
        exerciseNames = library.exercises.getGroups(null, false);
        groupNames = library.exercises.getEmptyGroupNames();
        
        // The group combo's action listener is already attached at this point, because
        // initComponents ran first.
        groupCombo.setModel(new javax.swing.DefaultComboBoxModel(groupNames));
        groupCombo.setRenderer(new ThemedListCellRenderer());

        exerciseCombo.setModel(new javax.swing.DefaultComboBoxModel(exerciseNames));
        exerciseCombo.setRenderer(new ThemedListCellRenderer());

        // Initial value 1, minimum 1, maximum maxRows (30), step -1. SpinnerNumberModel computes
        // the next value as value plus step, so the up arrow moves from 5 to 4. At 1, the next
        // value would be 0, below the minimum, so no next value is offered.
        rowSpinnerModel = new SpinnerNumberModel(1, 1, maxRows, -1);
        tableRowSpinner.setModel(rowSpinnerModel);
        
        // Runs after both combos have their models, because it selects items by index in them. A
        // null row leaves every field at its default.
        loadRow(activeRow);
        
        // Determine the new location of the window relative to parent
        
        Rectangle r = parent.getBounds();
        // The parent's bounds are read here, so the dialog is placed relative to where the parent
        // window is now.
        int x = r.x;
        int y = r.y;
        int wide = r.width;
        int high = r.height;
        // 437/2 is 218 and 433/2 is 216 in integer math. For a parent at x=100, y=50, 800 wide and
        // 600 high, this gives x = 100+400-218+205 = 487 and y = 50+300-216 = 134. The dialog is
        // centered vertically on the parent and pushed 205 px right of its horizontal center.
        setBounds(x+wide/2-437/2+205, y+high/2-433/2, 437, 433);
        // Called last so it works on the bounds just computed.
        WindowFitUtil.fitWindow(this);
    }
   
    
    /**
     * Creates every component, sets its fonts, colors and fixed sizes, nests the panels, and
     * attaches one listener object per interactive component. Nothing is read from the library or
     * the theme here; the constructor applies those afterwards.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All components are created first, so later setup steps can refer to any of them
        // regardless of the order in which they are configured.
        mainPanel = new JPanel();
        introPanel = new JPanel();
        introLabel = new JLabel();
        summaryPanel = new JPanel();
        groupPanel = new JPanel();
        groupLabel = new JLabel();
        groupCombo = new JComboBox();
        exercisePanel = new JPanel();
        exerciseLabel = new JLabel();
        exerciseCombo = new JComboBox();
        setsPanel = new JPanel();
        setsLabel = new JLabel();
        setsField = new JTextField();
        notesPanel = new JPanel();
        notesLabel = new JLabel();
        notesField = new JTextField();
        weightLabelsPanel = new JPanel();
        weightLabel1 = new JLabel();
        weightLabel2 = new JLabel();
        weightLabel3 = new JLabel();
        weightLabel4 = new JLabel();
        weightLabel5 = new JLabel();
        weightLabel6 = new JLabel();
        weightFieldsPanel = new JPanel();
        weightField1 = new JTextField();
        weightField2 = new JTextField();
        weightField3 = new JTextField();
        weightField4 = new JTextField();
        weightField5 = new JTextField();
        weightField6 = new JTextField();
        repLabelsPanel = new JPanel();
        repLabel1 = new JLabel();
        repLabel2 = new JLabel();
        repLabel3 = new JLabel();
        repLabel4 = new JLabel();
        repLabel5 = new JLabel();
        repLabel6 = new JLabel();
        repFieldsPanel = new JPanel();
        repField1 = new JTextField();
        repField2 = new JTextField();
        repField3 = new JTextField();
        repField4 = new JTextField();
        repField5 = new JTextField();
        repField6 = new JTextField();
        tableRowPanel = new JPanel();
        tableRowLabel = new JLabel();
        tableRowSpinner = new JSpinner();
        buttonsPanel = new JPanel();
        buttonRowPanel = new JPanel();
        addExercisesButton = new JButton();
        clearButton = new JButton();
        applyButton = new JButton();

        // Closing the window disposes the dialog, so showing it again means building a new
        // InputWizardDialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Input Wizard");
        // This and the other background colors in this method are placeholders. For every panel,
        // label and button, the constructor overwrites them with theme colors.
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Helvetica Neue", 0, 13));

        mainPanel.setBackground(new Color(143, 186, 228));
        mainPanel.setFont(new Font("Helvetica Neue", 0, 13));
        mainPanel.setMaximumSize(new Dimension(375, 125));
        mainPanel.setMinimumSize(new Dimension(375, 125));
        mainPanel.setPreferredSize(new Dimension(375, 125));
        // A vertical BoxLayout stacks the intro, the summary, the table row and the button panels
        // top to bottom, in the order they are added below.
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        introPanel.setBackground(new Color(143, 186, 228));
        introPanel.setFont(new Font("Helvetica Neue", 0, 13));
        introPanel.setMaximumSize(new Dimension(400, 45));
        introPanel.setMinimumSize(new Dimension(400, 45));
        introPanel.setPreferredSize(new Dimension(400, 45));
        introPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

        introLabel.setBackground(new Color(143, 186, 228));
        introLabel.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        introLabel.setForeground(new Color(51, 51, 51));
        // HTML text lets the JLabel wrap the sentence inside its fixed 400x35 size instead of
        // cutting it off on one line.
        introLabel.setText("<html><body>Use this tool to enter or modify table rows. When finished, click <b>Apply</b> to copy information to the selected table row.</body></html> ");
        introLabel.setVerticalAlignment(SwingConstants.TOP);
        introLabel.setMaximumSize(new Dimension(400, 35));
        introLabel.setMinimumSize(new Dimension(400, 35));
        introLabel.setPreferredSize(new Dimension(400, 35));
        introPanel.add(introLabel);

        mainPanel.add(introPanel);

        summaryPanel.setBackground(new Color(143, 186, 228));
        summaryPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)), "Exercise Summary (One Table Row):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13), new Color(51, 51, 51))); // NOI18N
        summaryPanel.setFont(new Font("Helvetica Neue", 0, 13));
        summaryPanel.setMaximumSize(new Dimension(400, 280));
        summaryPanel.setMinimumSize(new Dimension(400, 280));
        summaryPanel.setPreferredSize(new Dimension(400, 280));
        // Left-aligned flow with the default 5 px gaps, inside a fixed 400 px width. Each
        // sub-panel is wide enough that two never fit on one line, for example 260 + 5 + 364 >
        // 400. So group, exercise, sets, notes and the four grids each start a new line, in the
        // order they are added.
        summaryPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        groupPanel.setBackground(new Color(143, 186, 228));
        groupPanel.setFont(new Font("Helvetica Neue", 0, 13));
        groupPanel.setMaximumSize(new Dimension(260, 30));
        groupPanel.setMinimumSize(new Dimension(260, 30));
        groupPanel.setPreferredSize(new Dimension(260, 30));
        // Zero gaps keep the 55 px label flush against its 200 px combo, and the pair fits within
        // the 260 px panel.
        groupPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        groupLabel.setBackground(new Color(143, 186, 228));
        groupLabel.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        groupLabel.setForeground(new Color(51, 51, 51));
        groupLabel.setText("Group:");
        groupLabel.setMaximumSize(new Dimension(55, 21));
        groupLabel.setMinimumSize(new Dimension(55, 21));
        groupLabel.setPreferredSize(new Dimension(55, 21));
        groupPanel.add(groupLabel);

        groupCombo.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        groupCombo.setForeground(new Color(51, 51, 51));
        groupCombo.setMaximumSize(new Dimension(200, 28));
        groupCombo.setMinimumSize(new Dimension(200, 28));
        groupCombo.setPreferredSize(new Dimension(200, 28));
        // This listener is attached before the constructor sets the model. So the setSelectedIndex
        // call in loadRow, which fires an action event, already reaches it.
        groupCombo.addActionListener(new FieldButtonAction(this));
        groupPanel.add(groupCombo);

        summaryPanel.add(groupPanel);

        exercisePanel.setBackground(new Color(143, 186, 228));
        exercisePanel.setFont(new Font("Helvetica Neue", 0, 13));
        exercisePanel.setMaximumSize(new Dimension(364, 30));
        exercisePanel.setMinimumSize(new Dimension(364, 30));
        exercisePanel.setPreferredSize(new Dimension(364, 30));
        exercisePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        exerciseLabel.setBackground(new Color(143, 186, 228));
        exerciseLabel.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        exerciseLabel.setForeground(new Color(51, 51, 51));
        exerciseLabel.setText("Exercise:");
        exerciseLabel.setMaximumSize(new Dimension(55, 21));
        exerciseLabel.setMinimumSize(new Dimension(55, 21));
        exerciseLabel.setPreferredSize(new Dimension(55, 21));
        exercisePanel.add(exerciseLabel);

        exerciseCombo.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        exerciseCombo.setForeground(new Color(51, 51, 51));
        exerciseCombo.setMaximumSize(new Dimension(305, 28));
        exerciseCombo.setMinimumSize(new Dimension(305, 28));
        exerciseCombo.setPreferredSize(new Dimension(305, 28));
        // Unlike the group combo, the exercise combo gets no listener here, so changing its
        // selection triggers nothing in this dialog.
        exercisePanel.add(exerciseCombo);

        summaryPanel.add(exercisePanel);

        setsPanel.setBackground(new Color(143, 186, 228));
        setsPanel.setFont(new Font("Helvetica Neue", 0, 13));
        setsPanel.setMaximumSize(new Dimension(260, 30));
        setsPanel.setMinimumSize(new Dimension(260, 30));
        setsPanel.setPreferredSize(new Dimension(260, 30));
        setsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        setsLabel.setBackground(new Color(143, 186, 228));
        setsLabel.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        setsLabel.setForeground(new Color(51, 51, 51));
        setsLabel.setText("Sets:");
        setsLabel.setMaximumSize(new Dimension(55, 21));
        setsLabel.setMinimumSize(new Dimension(55, 21));
        setsLabel.setPreferredSize(new Dimension(55, 21));
        setsPanel.add(setsLabel);

        // setDocument swaps in a new document, which discards any earlier text. It is installed
        // here, before loadRow fills the field, so loaded values pass through the
        // TypedInputDocument.
        setsField.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        setsField.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        setsField.setForeground(new Color(51, 51, 51));
        setsField.setCaretColor(new Color(51, 51, 51));
        // Swing asks an InputVerifier before focus leaves the field. If the verifier rejects the
        // text, focus stays in the field.
        setsField.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        setsField.setMaximumSize(new Dimension(60, 28));
        setsField.setMinimumSize(new Dimension(60, 28));
        setsField.setPreferredSize(new Dimension(60, 28));
        // Each text field gets its own listener object built with this dialog. The static
        // selectAllText and deselectText helpers below take the FocusEvent that such a listener
        // receives.
        setsField.addFocusListener(new FocusForwardListener4(this));
        setsPanel.add(setsField);

        summaryPanel.add(setsPanel);

        notesPanel.setBackground(new Color(143, 186, 228));
        notesPanel.setFont(new Font("Helvetica Neue", 0, 13));
        notesPanel.setMaximumSize(new Dimension(364, 30));
        notesPanel.setMinimumSize(new Dimension(364, 30));
        notesPanel.setPreferredSize(new Dimension(364, 30));
        notesPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        notesLabel.setBackground(new Color(143, 186, 228));
        notesLabel.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        notesLabel.setForeground(new Color(51, 51, 51));
        notesLabel.setHorizontalAlignment(SwingConstants.LEFT);
        notesLabel.setText("Notes:");
        notesLabel.setMaximumSize(new Dimension(55, 21));
        notesLabel.setMinimumSize(new Dimension(55, 21));
        notesLabel.setPreferredSize(new Dimension(55, 21));
        notesPanel.add(notesLabel);

        // The notes field gets a different TypedInputDocument configuration from the numeric
        // fields and has no input verifier, so focus can always leave it.
        notesField.setDocument(new TypedInputDocument("TEXT", true, false, 130));
        notesField.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        notesField.setForeground(new Color(51, 51, 51));
        notesField.setCaretColor(new Color(51, 51, 51));
        notesField.setMaximumSize(new Dimension(305, 28));
        notesField.setMinimumSize(new Dimension(305, 28));
        notesField.setPreferredSize(new Dimension(305, 28));
        notesField.addFocusListener(new FocusForwardListener5(this));
        notesPanel.add(notesField);

        summaryPanel.add(notesPanel);
        weightLabelsPanel.setBackground(new Color(143, 186, 228));
        weightLabelsPanel.setFont(new Font("Helvetica Neue", 0, 13));
        weightLabelsPanel.setMaximumSize(new Dimension(385, 15));
        weightLabelsPanel.setMinimumSize(new Dimension(385, 15));
        weightLabelsPanel.setPreferredSize(new Dimension(385, 15));
        // GridLayout(1, 6) gives the six labels equal cells across the panel, about 385/6 = 64 px
        // each. It ignores their 60 px preferred widths.
        weightLabelsPanel.setLayout(new GridLayout(1, 6));

        weightLabel1.setBackground(new Color(143, 186, 228));
        weightLabel1.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightLabel1.setForeground(new Color(51, 51, 51));
        weightLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        weightLabel1.setText("Wt. 1");
        weightLabel1.setVerticalAlignment(SwingConstants.BOTTOM);
        weightLabel1.setMaximumSize(new Dimension(60, 21));
        weightLabel1.setMinimumSize(new Dimension(60, 21));
        // A JLabel paints its background only when it is opaque, so this is what makes the color
        // set above visible.
        weightLabel1.setOpaque(true);
        weightLabel1.setPreferredSize(new Dimension(60, 21));
        weightLabelsPanel.add(weightLabel1);

        weightLabel2.setBackground(new Color(143, 186, 228));
        weightLabel2.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightLabel2.setForeground(new Color(51, 51, 51));
        weightLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        weightLabel2.setText("Wt. 2");
        weightLabel2.setVerticalAlignment(SwingConstants.BOTTOM);
        weightLabel2.setMaximumSize(new Dimension(60, 21));
        weightLabel2.setMinimumSize(new Dimension(60, 21));
        weightLabel2.setOpaque(true);
        weightLabel2.setPreferredSize(new Dimension(60, 21));
        weightLabelsPanel.add(weightLabel2);

        weightLabel3.setBackground(new Color(143, 186, 228));
        weightLabel3.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightLabel3.setForeground(new Color(51, 51, 51));
        weightLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        weightLabel3.setText("Wt. 3");
        weightLabel3.setVerticalAlignment(SwingConstants.BOTTOM);
        weightLabel3.setMaximumSize(new Dimension(60, 21));
        weightLabel3.setMinimumSize(new Dimension(60, 21));
        weightLabel3.setOpaque(true);
        weightLabel3.setPreferredSize(new Dimension(60, 21));
        weightLabelsPanel.add(weightLabel3);

        weightLabel4.setBackground(new Color(143, 186, 228));
        weightLabel4.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightLabel4.setForeground(new Color(51, 51, 51));
        weightLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        weightLabel4.setText("Wt. 4");
        weightLabel4.setVerticalAlignment(SwingConstants.BOTTOM);
        weightLabel4.setMaximumSize(new Dimension(60, 21));
        weightLabel4.setMinimumSize(new Dimension(60, 21));
        weightLabel4.setOpaque(true);
        weightLabel4.setPreferredSize(new Dimension(60, 21));
        weightLabelsPanel.add(weightLabel4);

        weightLabel5.setBackground(new Color(143, 186, 228));
        weightLabel5.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightLabel5.setForeground(new Color(51, 51, 51));
        weightLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        weightLabel5.setText("Wt. 5");
        weightLabel5.setVerticalAlignment(SwingConstants.BOTTOM);
        weightLabel5.setMaximumSize(new Dimension(60, 21));
        weightLabel5.setMinimumSize(new Dimension(60, 21));
        weightLabel5.setOpaque(true);
        weightLabel5.setPreferredSize(new Dimension(60, 21));
        weightLabelsPanel.add(weightLabel5);

        weightLabel6.setBackground(new Color(143, 186, 228));
        weightLabel6.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightLabel6.setForeground(new Color(51, 51, 51));
        weightLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        weightLabel6.setText("Wt. 6");
        weightLabel6.setVerticalAlignment(SwingConstants.BOTTOM);
        weightLabel6.setMaximumSize(new Dimension(60, 21));
        weightLabel6.setMinimumSize(new Dimension(60, 21));
        weightLabel6.setOpaque(true);
        weightLabel6.setPreferredSize(new Dimension(60, 21));
        weightLabelsPanel.add(weightLabel6);

        summaryPanel.add(weightLabelsPanel);
        weightFieldsPanel.setBackground(new Color(143, 186, 228));
        weightFieldsPanel.setMaximumSize(new Dimension(380, 30));
        weightFieldsPanel.setMinimumSize(new Dimension(380, 30));
        weightFieldsPanel.setPreferredSize(new Dimension(380, 30));
        // Same one-by-six grid as the weight labels, so field n sits under label n. Each cell is
        // 380/6 = 63 px in integer math.
        weightFieldsPanel.setLayout(new GridLayout(1, 6));

        weightField1.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        weightField1.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightField1.setForeground(new Color(51, 51, 51));
        weightField1.setCaretColor(new Color(51, 51, 51));
        weightField1.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        weightField1.setMaximumSize(new Dimension(60, 28));
        weightField1.setMinimumSize(new Dimension(60, 28));
        weightField1.setPreferredSize(new Dimension(60, 28));
        // The six weight fields each get a distinct listener class, attached in field order 1 to
        // 6.
        weightField1.addFocusListener(new FocusForwardListener6(this));
        weightFieldsPanel.add(weightField1);

        weightField2.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        weightField2.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightField2.setForeground(new Color(51, 51, 51));
        weightField2.setCaretColor(new Color(51, 51, 51));
        weightField2.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        weightField2.setMaximumSize(new Dimension(60, 28));
        weightField2.setMinimumSize(new Dimension(60, 28));
        weightField2.setPreferredSize(new Dimension(60, 28));
        weightField2.addFocusListener(new FocusForwardListener7(this));
        weightFieldsPanel.add(weightField2);

        weightField3.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        weightField3.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightField3.setForeground(new Color(51, 51, 51));
        weightField3.setCaretColor(new Color(51, 51, 51));
        weightField3.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        weightField3.setMaximumSize(new Dimension(60, 28));
        weightField3.setMinimumSize(new Dimension(60, 28));
        weightField3.setPreferredSize(new Dimension(60, 28));
        weightField3.addFocusListener(new FocusForwardListener8(this));
        weightFieldsPanel.add(weightField3);

        weightField4.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        weightField4.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightField4.setForeground(new Color(51, 51, 51));
        weightField4.setCaretColor(new Color(51, 51, 51));
        weightField4.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        weightField4.setMaximumSize(new Dimension(60, 28));
        weightField4.setMinimumSize(new Dimension(60, 28));
        weightField4.setPreferredSize(new Dimension(60, 28));
        weightField4.addFocusListener(new FocusForwardListener9(this));
        weightFieldsPanel.add(weightField4);

        weightField5.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        weightField5.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightField5.setForeground(new Color(51, 51, 51));
        weightField5.setCaretColor(new Color(51, 51, 51));
        weightField5.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        weightField5.setMaximumSize(new Dimension(60, 28));
        weightField5.setMinimumSize(new Dimension(60, 28));
        weightField5.setPreferredSize(new Dimension(60, 28));
        weightField5.addFocusListener(new FocusForwardListener10(this));
        weightFieldsPanel.add(weightField5);

        weightField6.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        weightField6.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        weightField6.setForeground(new Color(51, 51, 51));
        weightField6.setCaretColor(new Color(51, 51, 51));
        weightField6.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        weightField6.setMaximumSize(new Dimension(60, 28));
        weightField6.setMinimumSize(new Dimension(60, 28));
        weightField6.setPreferredSize(new Dimension(60, 28));
        weightField6.addFocusListener(new FocusForwardListener11(this));
        weightFieldsPanel.add(weightField6);

        summaryPanel.add(weightFieldsPanel);

        repLabelsPanel.setBackground(new Color(143, 186, 228));
        repLabelsPanel.setMaximumSize(new Dimension(385, 15));
        repLabelsPanel.setMinimumSize(new Dimension(385, 15));
        repLabelsPanel.setPreferredSize(new Dimension(385, 15));
        repLabelsPanel.setLayout(new GridLayout(1, 6));

        repLabel1.setBackground(new Color(143, 186, 228));
        repLabel1.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repLabel1.setForeground(new Color(51, 51, 51));
        repLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        repLabel1.setText("Reps. 1");
        repLabel1.setVerticalAlignment(SwingConstants.BOTTOM);
        repLabel1.setMaximumSize(new Dimension(60, 21));
        repLabel1.setMinimumSize(new Dimension(60, 21));
        repLabel1.setOpaque(true);
        repLabel1.setPreferredSize(new Dimension(60, 21));
        repLabelsPanel.add(repLabel1);

        repLabel2.setBackground(new Color(143, 186, 228));
        repLabel2.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repLabel2.setForeground(new Color(51, 51, 51));
        repLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        repLabel2.setText("Reps. 2");
        repLabel2.setVerticalAlignment(SwingConstants.BOTTOM);
        repLabel2.setMaximumSize(new Dimension(60, 21));
        repLabel2.setMinimumSize(new Dimension(60, 21));
        repLabel2.setOpaque(true);
        repLabel2.setPreferredSize(new Dimension(60, 21));
        repLabelsPanel.add(repLabel2);

        repLabel3.setBackground(new Color(143, 186, 228));
        repLabel3.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repLabel3.setForeground(new Color(51, 51, 51));
        repLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        repLabel3.setText("Reps. 3");
        repLabel3.setVerticalAlignment(SwingConstants.BOTTOM);
        repLabel3.setMaximumSize(new Dimension(60, 21));
        repLabel3.setMinimumSize(new Dimension(60, 21));
        repLabel3.setOpaque(true);
        repLabel3.setPreferredSize(new Dimension(60, 21));
        repLabelsPanel.add(repLabel3);

        repLabel4.setBackground(new Color(143, 186, 228));
        repLabel4.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repLabel4.setForeground(new Color(51, 51, 51));
        repLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        repLabel4.setText("Reps. 4");
        repLabel4.setVerticalAlignment(SwingConstants.BOTTOM);
        repLabel4.setMaximumSize(new Dimension(60, 21));
        repLabel4.setMinimumSize(new Dimension(60, 21));
        repLabel4.setOpaque(true);
        repLabel4.setPreferredSize(new Dimension(60, 21));
        repLabelsPanel.add(repLabel4);

        repLabel5.setBackground(new Color(143, 186, 228));
        repLabel5.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repLabel5.setForeground(new Color(51, 51, 51));
        repLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        repLabel5.setText("Reps. 5");
        repLabel5.setVerticalAlignment(SwingConstants.BOTTOM);
        repLabel5.setMaximumSize(new Dimension(60, 21));
        repLabel5.setMinimumSize(new Dimension(60, 21));
        repLabel5.setOpaque(true);
        repLabel5.setPreferredSize(new Dimension(60, 21));
        repLabelsPanel.add(repLabel5);

        repLabel6.setBackground(new Color(143, 186, 228));
        repLabel6.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repLabel6.setForeground(new Color(51, 51, 51));
        repLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        repLabel6.setText("Reps. 6");
        repLabel6.setVerticalAlignment(SwingConstants.BOTTOM);
        repLabel6.setMaximumSize(new Dimension(60, 21));
        repLabel6.setMinimumSize(new Dimension(60, 21));
        repLabel6.setOpaque(true);
        repLabel6.setPreferredSize(new Dimension(60, 21));
        repLabelsPanel.add(repLabel6);

        summaryPanel.add(repLabelsPanel);

        repFieldsPanel.setBackground(new Color(143, 186, 228));
        repFieldsPanel.setMaximumSize(new Dimension(380, 30));
        repFieldsPanel.setMinimumSize(new Dimension(380, 30));
        repFieldsPanel.setPreferredSize(new Dimension(380, 30));
        repFieldsPanel.setLayout(new GridLayout(1, 6));

        repField1.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        repField1.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repField1.setForeground(new Color(51, 51, 51));
        repField1.setCaretColor(new Color(51, 51, 51));
        repField1.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        repField1.setMaximumSize(new Dimension(60, 28));
        repField1.setMinimumSize(new Dimension(60, 28));
        repField1.setPreferredSize(new Dimension(60, 28));
        // The rep fields also get six distinct focus listener classes. The same numeric document
        // and verifier are set up on every one of them.
        repField1.addFocusListener(new FieldFocusHandler(this));
        repFieldsPanel.add(repField1);

        repField2.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        repField2.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repField2.setForeground(new Color(51, 51, 51));
        repField2.setCaretColor(new Color(51, 51, 51));
        repField2.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        repField2.setMaximumSize(new Dimension(60, 28));
        repField2.setMinimumSize(new Dimension(60, 28));
        repField2.setPreferredSize(new Dimension(60, 28));
        repField2.addFocusListener(new SecondFieldFocusHandler(this));
        repFieldsPanel.add(repField2);

        repField3.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        repField3.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repField3.setForeground(new Color(51, 51, 51));
        repField3.setCaretColor(new Color(51, 51, 51));
        repField3.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        repField3.setMaximumSize(new Dimension(60, 28));
        repField3.setMinimumSize(new Dimension(60, 28));
        repField3.setPreferredSize(new Dimension(60, 28));
        repField3.addFocusListener(new ThirdFieldFocusHandler(this));
        repFieldsPanel.add(repField3);

        repField4.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        repField4.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repField4.setForeground(new Color(51, 51, 51));
        repField4.setCaretColor(new Color(51, 51, 51));
        repField4.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        repField4.setMaximumSize(new Dimension(60, 28));
        repField4.setMinimumSize(new Dimension(60, 28));
        repField4.setPreferredSize(new Dimension(60, 28));
        repField4.addFocusListener(new FocusForwardListener(this));
        repFieldsPanel.add(repField4);

        repField5.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        repField5.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repField5.setForeground(new Color(51, 51, 51));
        repField5.setCaretColor(new Color(51, 51, 51));
        repField5.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        repField5.setMaximumSize(new Dimension(60, 28));
        repField5.setMinimumSize(new Dimension(60, 28));
        repField5.setPreferredSize(new Dimension(60, 28));
        repField5.addFocusListener(new FocusForwardListener2(this));
        repFieldsPanel.add(repField5);

        repField6.setDocument(new TypedInputDocument("NUMBER", true, true, 6));
        repField6.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        repField6.setForeground(new Color(51, 51, 51));
        repField6.setCaretColor(new Color(51, 51, 51));
        repField6.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
        repField6.setMaximumSize(new Dimension(60, 28));
        repField6.setMinimumSize(new Dimension(60, 28));
        repField6.setPreferredSize(new Dimension(60, 28));
        repField6.addFocusListener(new FocusForwardListener3(this));
        repFieldsPanel.add(repField6);

        summaryPanel.add(repFieldsPanel);

        mainPanel.add(summaryPanel);

        tableRowPanel.setBackground(new Color(143, 186, 228));
        tableRowPanel.setMaximumSize(new Dimension(400, 30));
        tableRowPanel.setMinimumSize(new Dimension(400, 30));
        tableRowPanel.setPreferredSize(new Dimension(400, 30));
        // Left flow with 5 px horizontal and 1 px vertical gaps puts the bold label directly
        // before the 55 px spinner.
        tableRowPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));

        tableRowLabel.setBackground(new Color(143, 186, 228));
        tableRowLabel.setFont(new Font("Helvetica Neue", 1, 13)); // NOI18N
        tableRowLabel.setForeground(new Color(51, 51, 51));
        tableRowLabel.setText("Table Row:");
        tableRowPanel.add(tableRowLabel);

        tableRowSpinner.setFont(new Font("Helvetica Neue", 0, 13));
        tableRowSpinner.setMaximumSize(new Dimension(55, 28));
        tableRowSpinner.setMinimumSize(new Dimension(55, 28));
        tableRowSpinner.setPreferredSize(new Dimension(55, 28));
        // A JSpinner notifies its change listeners synchronously whenever the model value changes,
        // whether from the arrows, the editor, or advanceRow's setValue.
        tableRowSpinner.addChangeListener(new SpinnerChangeListener(this));
        tableRowPanel.add(tableRowSpinner);

        mainPanel.add(tableRowPanel);

        buttonsPanel.setBackground(new Color(143, 186, 228));
        buttonsPanel.setFont(new Font("Helvetica Neue", 0, 13));
        buttonsPanel.setMaximumSize(new Dimension(375, 60));
        buttonsPanel.setMinimumSize(new Dimension(375, 60));
        buttonsPanel.setPreferredSize(new Dimension(375, 60));
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

        buttonRowPanel.setBackground(new Color(143, 186, 228));
        buttonRowPanel.setMaximumSize(new Dimension(370, 30));
        buttonRowPanel.setMinimumSize(new Dimension(370, 30));
        buttonRowPanel.setPreferredSize(new Dimension(370, 30));
        buttonRowPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        addExercisesButton.setBackground(new Color(143, 186, 228));
        addExercisesButton.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        addExercisesButton.setForeground(new Color(51, 51, 51));
        addExercisesButton.setText("Add Exercises...");
        addExercisesButton.setToolTipText("Add, modify or remove exercises.");
        addExercisesButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addExercisesButton.setMaximumSize(new Dimension(150, 29));
        addExercisesButton.setMinimumSize(new Dimension(150, 29));
        addExercisesButton.setPreferredSize(new Dimension(150, 29));
        // Each of the three buttons gets its own listener object built with this dialog. Their
        // behavior lives in those classes, not here.
        addExercisesButton.addActionListener(new ReloadComboListener(this));
        buttonRowPanel.add(addExercisesButton);

        clearButton.setBackground(new Color(143, 186, 228));
        clearButton.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        clearButton.setForeground(new Color(51, 51, 51));
        clearButton.setText("Clear");
        clearButton.setToolTipText("Clears all input fields and shows contents of selected table row.");
        clearButton.setMaximumSize(new Dimension(80, 29));
        clearButton.setMinimumSize(new Dimension(80, 29));
        clearButton.setPreferredSize(new Dimension(80, 29));
        clearButton.addActionListener(new ClearFieldsListener4(this));
        buttonRowPanel.add(clearButton);

        applyButton.setBackground(new Color(143, 186, 228));
        applyButton.setFont(new Font("Helvetica Neue", 0, 13)); // NOI18N
        applyButton.setForeground(new Color(51, 51, 51));
        applyButton.setText("Apply");
        applyButton.setToolTipText("Copies information to the selected weight training table row.");
        applyButton.setMaximumSize(new Dimension(85, 29));
        applyButton.setMinimumSize(new Dimension(85, 29));
        applyButton.setPreferredSize(new Dimension(85, 29));
        applyButton.addActionListener(new ApplyRowListener2(this));
        buttonRowPanel.add(applyButton);

        buttonsPanel.add(buttonRowPanel);

        mainPanel.add(buttonsPanel);

        // A JDialog's content pane uses BorderLayout by default, so CENTER gives mainPanel all the
        // space the dialog has.
        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);
    }

    // Event Handlers ----------------------------------------------------------
    
    
    /**
     * Selects all text in a field.
     */
    static void selectAllText(FocusEvent evt) {
        // The cast requires the focus event to come from a JTextField. Any other component raises
        // ClassCastException.
        JTextField source = (JTextField) evt.getComponent();
        // Select all text
        source.selectAll();
    }
    
    
    /**
     * Deselects text in a field.
     */
    static void deselectText(FocusEvent evt) {
        JTextField source = (JTextField) evt.getComponent();
        // select(0, 0) puts the caret at the start and leaves an empty selection, undoing a
        // selectAll done on focus gain.
        source.select(0,0);
    }
    

    /**
     * Write values to input fields.
     */
    final void loadRow(TableRow activeRow) {
        
        // A null row leaves every field, combo and the spinner as they are.
        if (activeRow != null) {
            // Select the matching group
            int groupIndex = indexOfName(groupNames, activeRow.group);
            // -1 means no group with that name exists, so the combo keeps its current selection.
            if (groupIndex >= 0) {
                // Selecting an index fires the group combo's action listener before the exercise
                // is looked up. The exercise index below is therefore computed against
                // exerciseNames as it stands after that listener has run.
                groupCombo.setSelectedIndex(groupIndex);
            }
            // Set exercise index
            int eIndex = indexOfName(exerciseNames, activeRow.exercise);
            if (eIndex >= 0) {
               // Like the group, a missing exercise name leaves the exercise combo's current
               // selection unchanged.
               exerciseCombo.setSelectedIndex(eIndex);
            }
            // JTextComponent.setText clears the field when given null or an empty string, so
            // missing row values simply show as blank.
            setsField.setText(activeRow.sets);
            notesField.setText(activeRow.notes);
            // setText leaves the caret at the end of the text. Moving it back to 0 makes the start
            // of a long note visible in the 305 px field.
            notesField.setCaretPosition(0);
            weightField1.setText(activeRow.weight1);
            weightField2.setText(activeRow.weight2);
            weightField3.setText(activeRow.weight3);
            weightField4.setText(activeRow.weight4);
            weightField5.setText(activeRow.weight5);
            weightField6.setText(activeRow.weight6);
            repField1.setText(activeRow.reps1);
            repField2.setText(activeRow.reps2);
            repField3.setText(activeRow.reps3);
            repField4.setText(activeRow.reps4);
            repField5.setText(activeRow.reps5);
            repField6.setText(activeRow.reps6);
        }
    }


    /**
     * Gets the matching index of a name in a vector, or -1 if not found.
     */
    private static int indexOfName(Vector list, String name) {
        // i counts the elements already passed. For a list [Chest, Back, Legs] and the name
        // "Back", Chest fails at i=0, Back matches at i=1, and the method returns 1.
        int i = 0;
        Boolean found = false;
        // An empty name is never matched: the scan is skipped and the method returns -1.
        if (name.equals("") == false) {
            Enumeration e = list.elements();
            while (e.hasMoreElements()) {
                // Compares the name with each element's toString(), so the lists can hold any
                // objects whose text form is the name. With duplicate names, the first one wins.
                if (name.equals(e.nextElement().toString())) {
                    found = true;
                    break;
                }
                i++;
            }
        }
        // Without this step a miss would return the list size, because i keeps counting through
        // the whole list.
        if (found == false) {
            i = -1;
        }
        return i;
    }
    

    /**
     * Advances the row spinner to the row after the store's current row count.
     */
    public final void advanceRow() {
        // With 4 rows in the store, curRow is 5, the row just after the last one.
        int curRow = rowStore.getRowCount() + 1;
        // Fails only if getRowCount returns a negative number, and in that case the spinner is
        // left alone.
        if (curRow > 0) {
            // Cleared before setValue, because the spinner's change listener runs inside that call
            // and needs to see the new flag value.
            suppressRowEvents = false;
            // SpinnerNumberModel notifies listeners only when the new value differs from the
            // current one. Setting the same row number again therefore fires nothing.
            tableRowSpinner.setValue(curRow);
        }
    }
    

    /**
     * Repopulates the exercises list box to reflect the currently selected group.
     */
    final void refreshExerciseList() {
        // Needs a selected item in the group combo, and that item must be a NamedItem. Its id, not
        // its display text, is passed to the library.
        NamedItem selection = (NamedItem) groupCombo.getSelectedItem();
        String group = selection.id;
        // Replacing exerciseNames as well as the model keeps later loadRow lookups in step with
        // what the exercise combo shows.
        exerciseNames = library.exercises.getGroups(group, false);
        // A DefaultComboBoxModel built from a non-empty Vector selects its first element, so any
        // previous exercise choice is dropped.
        exerciseCombo.setModel(new javax.swing.DefaultComboBoxModel(exerciseNames));  
    }
}
