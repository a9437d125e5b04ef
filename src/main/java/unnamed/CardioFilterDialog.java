/*
 * Shows a modal dialog for picking cardio filter settings and turns the choices into a FoodFilter.
 * The constructor builds and themes the form, then fills the type, course and sub-type lists from
 * the DataStore with "All" placed first. It then preselects each control from the filter passed
 * in. buildFilter reads the controls back into a new FoodFilter and maps the chosen course name
 * back to a route id, so the two steps mirror each other around the user's edits. The Clear and OK
 * buttons hand the dialog to their listeners.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public final class CardioFilterDialog extends JDialog {
    private MainWindow mainWindow = null;
    private DataStore model = null;
    /**
     * Copies of the model's lists with "All" inserted at index 0; they back the three combo
     * models, so index 0 always holds "All".
     */
    private Vector activityTypes = null;
    private Vector courseNames = null;
    private Vector subTypes = null;
    private JPanel contentPanel;
    private JPanel typePanel;
    private JPanel distancePanel;
    private JPanel coursePanel;
    private JPanel subTypePanel;
    private JPanel competitionPanel;
    private JPanel buttonPanel;
    private JPanel spacerPanel;
    /**
     * The combos, the distance field and the Both button have package visibility, unlike the other
     * components, so other classes in this package can read or set them directly.
     */
    JComboBox typeCombo;
    JComboBox distanceCombo;
    JTextField distanceField;
    JComboBox courseCombo;
    JComboBox subTypeCombo;
    private JRadioButton yesButton;
    private JRadioButton noButton;
    JRadioButton bothButton;
    private JButton clearButton;
    private JButton okButton;
    private JPanel distanceSpacer;
    private ButtonGroup competitionGroup;

    /**
     * filter.competition must be non-null because it is compared with equals; title replaces the
     * "Cardio Filter" title set during layout.
     */
    public CardioFilterDialog(MainWindow mainWindow, DataStore model, FoodFilter filter, String title) {
        // Passing true makes the dialog modal, so setVisible(true) blocks the caller until the
        // dialog is hidden.
        super(mainWindow, true);
        this.mainWindow = mainWindow;
        this.model = model;
        CardioFilterDialog dialog;
        (dialog = this).competitionGroup = new ButtonGroup();
        dialog.contentPanel = new JPanel();
        dialog.typePanel = new JPanel();
        dialog.typeCombo = new JComboBox<>();
        dialog.distancePanel = new JPanel();
        dialog.distanceCombo = new JComboBox<>();
        dialog.distanceSpacer = new JPanel();
        dialog.distanceField = new JTextField();
        dialog.coursePanel = new JPanel();
        dialog.courseCombo = new JComboBox<>();
        dialog.subTypePanel = new JPanel();
        dialog.subTypeCombo = new JComboBox<>();
        dialog.competitionPanel = new JPanel();
        dialog.yesButton = new JRadioButton();
        dialog.noButton = new JRadioButton();
        dialog.bothButton = new JRadioButton();
        dialog.buttonPanel = new JPanel();
        dialog.clearButton = new JButton();
        dialog.spacerPanel = new JPanel();
        dialog.okButton = new JButton();
        dialog.setTitle("Cardio Filter");
        // These hard-coded backgrounds are overwritten further down by the theme colors taken from
        // the main window.
        dialog.setBackground(new Color(143, 186, 228));
        dialog.setFont(new Font("Dialog", 0, 11));
        dialog.contentPanel.setBackground(new Color(143, 186, 228));
        dialog.contentPanel.setMaximumSize(new Dimension(425, 300));
        dialog.contentPanel.setMinimumSize(new Dimension(425, 300));
        dialog.contentPanel.setPreferredSize(new Dimension(425, 300));
        // BoxLayout axis 1 is Y_AXIS, which stacks the section panels top to bottom at a fixed
        // 425-pixel width.
        dialog.contentPanel.setLayout(new BoxLayout(dialog.contentPanel, 1));
        dialog.typePanel.setBackground(new Color(143, 186, 228));
        // Title justification and position 0 are the defaults; font style 1 is bold, and style 0
        // elsewhere is plain.
        dialog.typePanel.setBorder(BorderFactory.createTitledBorder(null, "Type:", 0, 0, new Font("Dialog", 1, 11)));
        dialog.typePanel.setFont(new Font("Lucida Grande", 0, 11));
        dialog.typePanel.setMaximumSize(new Dimension(425, 50));
        dialog.typePanel.setMinimumSize(new Dimension(425, 50));
        dialog.typePanel.setPreferredSize(new Dimension(425, 50));
        // Axis 2 is LINE_AXIS, which lays each section's controls out left to right in a
        // left-to-right locale.
        dialog.typePanel.setLayout(new BoxLayout(dialog.typePanel, 2));
        dialog.typeCombo.setFont(new Font("Dialog", 0, 11));
        dialog.typeCombo.setMaximumSize(new Dimension(150, 22));
        dialog.typeCombo.setMinimumSize(new Dimension(150, 22));
        dialog.typeCombo.setPreferredSize(new Dimension(150, 22));
        dialog.typePanel.add(dialog.typeCombo);
        dialog.contentPanel.add(dialog.typePanel);
        dialog.distancePanel.setBackground(new Color(143, 186, 228));
        dialog.distancePanel.setBorder(BorderFactory.createTitledBorder(null, "Distance:", 0, 0, new Font("Dialog", 1, 11)));
        dialog.distancePanel.setFont(new Font("Lucida Grande", 0, 11));
        dialog.distancePanel.setMaximumSize(new Dimension(425, 50));
        dialog.distancePanel.setMinimumSize(new Dimension(425, 50));
        dialog.distancePanel.setPreferredSize(new Dimension(425, 50));
        dialog.distancePanel.setLayout(new BoxLayout(dialog.distancePanel, 2));
        dialog.distanceCombo.setFont(new Font("Lucida Grande", 0, 11));
        // The chosen label itself is stored in the filter, so FoodFilter.distanceComparison must
        // match one of these six strings exactly to be preselected.
        dialog.distanceCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Equals", "Not Equal", "Less Than", "Less Than or Equal", "Greater Than", "Greater Than or Equal"}));
        dialog.distanceCombo.setMaximumSize(new Dimension(150, 22));
        dialog.distanceCombo.setMinimumSize(new Dimension(150, 22));
        dialog.distanceCombo.setPreferredSize(new Dimension(150, 22));
        dialog.distancePanel.add(dialog.distanceCombo);
        dialog.distanceSpacer.setBackground(new Color(143, 186, 228));
        dialog.distanceSpacer.setFont(new Font("Dialog", 0, 11));
        dialog.distanceSpacer.setMaximumSize(new Dimension(10, 10));
        dialog.distancePanel.add(dialog.distanceSpacer);
        // The distance stays a string all the way into the filter; buildFilter trims it when
        // reading it back.
        dialog.distanceField.setDocument(new TypedInputDocument("NUMBER", true, true, 8));
        dialog.distanceField.setFont(new Font("Dialog", 0, 11));
        dialog.distanceField.setInputVerifier(new DecimalRangeVerifier(0.0D, 999999.0D, 6, 2));
        dialog.distanceField.setMargin(new Insets(1, 3, 2, 4));
        dialog.distanceField.setMaximumSize(new Dimension(55, 21));
        dialog.distanceField.setMinimumSize(new Dimension(55, 21));
        dialog.distanceField.setPreferredSize(new Dimension(55, 21));
        dialog.distanceField.addFocusListener(new DialogFocusListener(dialog));
        dialog.distancePanel.add(dialog.distanceField);
        dialog.contentPanel.add(dialog.distancePanel);
        dialog.coursePanel.setBackground(new Color(143, 186, 228));
        dialog.coursePanel.setBorder(BorderFactory.createTitledBorder(null, "Course/Route:", 0, 0, new Font("Dialog", 1, 11)));
        dialog.coursePanel.setFont(new Font("Lucida Grande", 0, 11));
        dialog.coursePanel.setMaximumSize(new Dimension(425, 50));
        dialog.coursePanel.setMinimumSize(new Dimension(425, 50));
        dialog.coursePanel.setPreferredSize(new Dimension(425, 50));
        dialog.coursePanel.setLayout(new BoxLayout(dialog.coursePanel, 2));
        dialog.courseCombo.setFont(new Font("Lucida Grande", 0, 11));
        // Only the course combo may stretch: a maximum width of 32767 lets BoxLayout widen it to
        // fill its panel, while the other combos stay at 150 pixels.
        dialog.courseCombo.setMaximumSize(new Dimension(32767, 22));
        dialog.courseCombo.setMinimumSize(new Dimension(10, 22));
        dialog.courseCombo.setPreferredSize(new Dimension(75, 22));
        dialog.coursePanel.add(dialog.courseCombo);
        dialog.contentPanel.add(dialog.coursePanel);
        dialog.subTypePanel.setBackground(new Color(143, 186, 228));
        dialog.subTypePanel.setBorder(BorderFactory.createTitledBorder(null, "Cardio Sub-Type:", 0, 0, new Font("Dialog", 1, 11)));
        dialog.subTypePanel.setFont(new Font("Lucida Grande", 0, 11));
        dialog.subTypePanel.setMaximumSize(new Dimension(425, 50));
        dialog.subTypePanel.setMinimumSize(new Dimension(425, 50));
        dialog.subTypePanel.setPreferredSize(new Dimension(425, 50));
        dialog.subTypePanel.setLayout(new BoxLayout(dialog.subTypePanel, 2));
        dialog.subTypeCombo.setFont(new Font("Lucida Grande", 0, 11));
        dialog.subTypeCombo.setMaximumSize(new Dimension(150, 22));
        dialog.subTypeCombo.setMinimumSize(new Dimension(150, 22));
        dialog.subTypeCombo.setPreferredSize(new Dimension(150, 22));
        dialog.subTypePanel.add(dialog.subTypeCombo);
        dialog.contentPanel.add(dialog.subTypePanel);
        dialog.competitionPanel.setBackground(new Color(143, 186, 228));
        dialog.competitionPanel.setBorder(BorderFactory.createTitledBorder(null, "Competition:", 0, 0, new Font("Dialog", 1, 11)));
        dialog.competitionPanel.setFont(new Font("Lucida Grande", 0, 11));
        dialog.competitionPanel.setMaximumSize(new Dimension(425, 50));
        dialog.competitionPanel.setMinimumSize(new Dimension(425, 50));
        dialog.competitionPanel.setPreferredSize(new Dimension(425, 50));
        // FlowLayout alignment 0 is LEFT, with a 5-pixel horizontal gap and no vertical gap.
        dialog.competitionPanel.setLayout(new FlowLayout(0, 5, 0));
        dialog.yesButton.setBackground(new Color(143, 186, 228));
        // Adding the three radio buttons to one ButtonGroup lets only one of them be selected at a
        // time.
        dialog.competitionGroup.add(dialog.yesButton);
        dialog.yesButton.setFont(new Font("Lucida Grande", 0, 11));
        dialog.yesButton.setText("Yes");
        dialog.competitionPanel.add(dialog.yesButton);
        dialog.noButton.setBackground(new Color(143, 186, 228));
        dialog.competitionGroup.add(dialog.noButton);
        dialog.noButton.setFont(new Font("Lucida Grande", 0, 11));
        dialog.noButton.setText("No");
        dialog.competitionPanel.add(dialog.noButton);
        dialog.bothButton.setBackground(new Color(143, 186, 228));
        dialog.competitionGroup.add(dialog.bothButton);
        dialog.bothButton.setFont(new Font("Lucida Grande", 0, 11));
        // Both is the default and stays selected unless the filter's competition value is "Y" or
        // "N".
        dialog.bothButton.setSelected(true);
        dialog.bothButton.setText("Both");
        dialog.competitionPanel.add(dialog.bothButton);
        dialog.contentPanel.add(dialog.competitionPanel);
        dialog.buttonPanel.setBackground(new Color(143, 186, 228));
        dialog.buttonPanel.setFont(new Font("Dialog", 0, 11));
        dialog.buttonPanel.setMaximumSize(new Dimension(425, 30));
        dialog.buttonPanel.setMinimumSize(new Dimension(425, 30));
        dialog.buttonPanel.setPreferredSize(new Dimension(425, 30));
        // Alignment 2 is RIGHT, which pushes Clear, the spacer and OK to the right edge.
        dialog.buttonPanel.setLayout(new FlowLayout(2, 0, 0));
        dialog.clearButton.setBackground(new Color(143, 186, 228));
        dialog.clearButton.setText("Clear");
        dialog.clearButton.setContentAreaFilled(false);
        dialog.clearButton.setMaximumSize(new Dimension(80, 29));
        dialog.clearButton.setMinimumSize(new Dimension(80, 29));
        dialog.clearButton.setPreferredSize(new Dimension(80, 29));
        dialog.clearButton.addActionListener(new CardioFilterResetListener(dialog));
        dialog.buttonPanel.add(dialog.clearButton);
        dialog.spacerPanel.setBackground(new Color(143, 186, 228));
        dialog.spacerPanel.setFont(new Font("Dialog", 0, 11));
        dialog.spacerPanel.setMaximumSize(new Dimension(10, 10));
        dialog.buttonPanel.add(dialog.spacerPanel);
        dialog.okButton.setBackground(new Color(143, 186, 228));
        dialog.okButton.setText("OK");
        dialog.okButton.setContentAreaFilled(false);
        dialog.okButton.setMaximumSize(new Dimension(80, 29));
        dialog.okButton.setMinimumSize(new Dimension(80, 29));
        dialog.okButton.setPreferredSize(new Dimension(80, 29));
        dialog.okButton.addActionListener(new CloseButtonListener(dialog));
        dialog.buttonPanel.add(dialog.okButton);
        dialog.contentPanel.add(dialog.buttonPanel);
        this.getContentPane().add(dialog.contentPanel, "Center");
        // Theme colors are applied after layout: panels, spacers and radio buttons take the panel
        // background, and the two buttons take the button color.
        var theme = this.mainWindow.themeSettings;
        Color background = theme.panelBackground;
        Color buttonColor = theme.buttonBackground;
        dialog.setBackground(background);
        dialog.contentPanel.setBackground(background);
        dialog.typePanel.setBackground(background);
        dialog.distancePanel.setBackground(background);
        dialog.distanceSpacer.setBackground(background);
        dialog.coursePanel.setBackground(background);
        dialog.subTypePanel.setBackground(background);
        dialog.competitionPanel.setBackground(background);
        dialog.yesButton.setBackground(background);
        dialog.noButton.setBackground(background);
        dialog.bothButton.setBackground(background);
        dialog.buttonPanel.setBackground(background);
        dialog.spacerPanel.setBackground(background);
        dialog.clearButton.setBackground(buttonColor);
        dialog.okButton.setBackground(buttonColor);
        // The lists are cloned before "All" is inserted at index 0, so the insertion goes into the
        // dialog's own vectors rather than the ones the model returned.
        this.activityTypes = (Vector) model.exercises.getCardioGroups().clone();
        this.courseNames = (Vector) model.routes.getNames().clone();
        this.subTypes = (Vector) model.mealLog.getList("cardioSubTypeList").clone();
        this.activityTypes.insertElementAt("All", 0);
        this.courseNames.insertElementAt("All", 0);
        this.subTypes.insertElementAt("All", 0);
        this.typeCombo.setModel(new DefaultComboBoxModel<>(this.activityTypes));
        this.courseCombo.setModel(new DefaultComboBoxModel<>(this.courseNames));
        this.subTypeCombo.setModel(new DefaultComboBoxModel<>(this.subTypes));
        // For these non-editable combos, a value not in the list leaves the current selection (the
        // first entry, "All") unchanged. A null value clears it and leaves the index at -1, which
        // buildFilter then skips.
        this.typeCombo.setSelectedItem(filter.workoutType);
        this.distanceCombo.setSelectedItem(filter.distanceComparison);
        this.distanceField.setText(filter.distance);
        ListedItem route;
        // The filter stores a route id while the combo shows names, so the id is looked up and
        // that route's name is selected; when no route matches, the combo keeps its current entry.
        if ((route = (NamedEntry) this.model.routes.get(filter.routeId)) != null) {
            this.courseCombo.setSelectedItem(route.name);
        }

        this.subTypeCombo.setSelectedItem(filter.subtype);
        // At most one of these comparisons is true; selecting Yes or No deselects Both through the
        // group, and any other value leaves Both selected.
        this.yesButton.setSelected(filter.competition.equals("Y"));
        this.noButton.setSelected(filter.competition.equals("N"));
        Rectangle bounds = mainWindow.getBounds();
        // Centers a 461x323 dialog on the main window: for a window at (100, 50) sized 800x600, x
        // = 100 + 400 - 230 = 270 and y = 50 + 300 - 161 = 189, and WindowFitUtil then gets these
        // bounds.
        this.setBounds(bounds.x + bounds.width / 2 - 230, bounds.y + bounds.height / 2 - 161, 461, 323);
        WindowFitUtil.fitWindow(this);
        this.setTitle(title);
    }

    /**
     * Selects the field's whole text so typing replaces it; the event's component must be a
     * JTextField, or the cast throws ClassCastException.
     */
    static void selectAllText(FocusEvent event) {
        ((JTextField) event.getComponent()).selectAll();
    }

    /**
     * Removes any selection by putting the caret at position 0 with nothing selected; the same
     * JTextField cast rule applies.
     */
    static void clearTextSelection(FocusEvent event) {
        ((JTextField) event.getComponent()).select(0, 0);
    }

    /**
     * Builds a fresh FoodFilter from the current controls. A field whose combo has no selection,
     * and competition when Both is chosen, keep whatever the FoodFilter constructor gave them.
     */
    public final FoodFilter buildFilter() {
        FoodFilter filter = new FoodFilter();
        if (this.typeCombo.getSelectedIndex() >= 0) {
            filter.workoutType = (String) this.typeCombo.getSelectedItem();
        }

        // This is null only when the constructor's setSelectedItem(null) cleared the selection,
        // since the user cannot clear a non-editable combo.
        filter.distanceComparison = (String) this.distanceCombo.getSelectedItem();
        filter.distance = this.distanceField.getText().trim();
        // The course name is stored first and replaced by the route id only when findByName finds
        // a match; for "All", if no route has that name, routeId becomes the string "All".
        if (this.courseCombo.getSelectedIndex() >= 0) {
            filter.routeId = (String) this.courseCombo.getSelectedItem();
            ListedItem route;
            if ((route = this.model.routes.findByName(filter.routeId)) != null) {
                filter.routeId = route.id;
            }
        }

        if (this.subTypeCombo.getSelectedIndex() >= 0) {
            filter.subtype = (String) this.subTypeCombo.getSelectedItem();
        }

        // Only "Y" or "N" is ever written; choosing Both leaves the FoodFilter default in place.
        if (this.yesButton.isSelected()) {
            filter.competition = "Y";
        } else if (this.noButton.isSelected()) {
            filter.competition = "N";
        }

        return filter;
    }
}
