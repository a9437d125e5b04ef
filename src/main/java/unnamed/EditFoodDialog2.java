/*
 * Builds a non-modal dialog that edits one food entry in a FoodEntryPanel2 and copies it into the
 * selected row of a MealTable. The constructor builds the widgets with initComponents, adds the
 * picker, preloads the given entry, then recolours everything from the main window's theme and
 * positions the window. A spinner labelled "Table Row:" sits beside an Apply button. The button's
 * ApplyButtonListener2 and the spinner's ServingsChangeListener are both given this dialog.
 * applyToRow writes the picker's item into the selected row, then hides and disposes the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class EditFoodDialog2 extends JDialog
{
  private JButton applyButton;
  private JPanel buttonPanel;
  private JPanel rowPanel;
  private JPanel detailsPanel;
  private JPanel noticePanel;
  private JLabel noticeLabel;
  private JPanel contentPanel;
  private JLabel rowLabel;
  JSpinner servingsSpinner;
  private final int maxServings = 50;

  private MainWindow mainFrame = null;
  private DataStore foodDatabase = null;
  MealTable mealTable = null;

  private SpinnerNumberModel spinnerModel = null;
  /**
   * Starts true and is set false by syncSpinnerToRow; it is package-private, so listeners built
   * with this dialog can reach it.
   */
  boolean ignoreSpinnerChange = true;

  private FoodEntryPanel2 foodPicker = null;
  /**
   * Zero-based index of the edited row; syncSpinnerToRow shows it one-based.
   */
  private int currentRowIndex = 0;

  public EditFoodDialog2(MainWindow paramMealLoggerMainFrame, DataStore paramFoodDatabase, EntryRecord paramFoodItem, MealTable paramMealTable, int paramInt)
  {
    // The false argument makes the dialog non-modal, so the main window stays usable while it is
    // open.
    super(paramMealLoggerMainFrame.self, false);


    this.mainFrame = paramMealLoggerMainFrame;
    this.foodDatabase = paramFoodDatabase;
    this.mealTable = paramMealTable;
    this.currentRowIndex = paramInt;

    // initComponents must run first because it creates detailsPanel and the other components that
    // the lines below use.
    initComponents();
    this.foodPicker = new FoodEntryPanel2(paramMealLoggerMainFrame, paramFoodDatabase);



    // detailsPanel uses BorderLayout, so adding with no constraint puts the picker in its center.
    detailsPanel.add(this.foodPicker);

    EntryRecord localFoodItem = paramFoodItem;

    syncSpinnerToRow();

    if (localFoodItem != null) {
      this.foodPicker.setFoodItem(localFoodItem);
    }

    // Theme colours replace the fixed colours set in initComponents. The titled border is rebuilt
    // so its line and title use the theme's border and label colours.
    ThemeColors localThemeColors = this.mainFrame.themeSettings;
    Color localColor1 = localThemeColors.panelBackground;
    Color localColor2 = localThemeColors.buttonBackground;

    Color localColor3 = localThemeColors.borderColor;
    Color localColor4 = localThemeColors.labelForeground;

    this.detailsPanel.setBorder(BorderFactory.createTitledBorder(
      BorderFactory.createLineBorder(localColor3), 
      "Edit Details:", 
      0, 
      0, 
      new Font("Helvetica Neue", 1, 13), 
      localColor4));

    setBackground(localColor1);
    this.contentPanel.setBackground(localColor1);
    this.detailsPanel.setBackground(localColor1);
    this.rowPanel.setBackground(localColor1);
    this.rowLabel.setBackground(localColor1);
    this.buttonPanel.setBackground(localColor1);
    this.applyButton.setBackground(localColor2);

    this.noticePanel.setBackground(localColor1);
    this.noticeLabel.setBackground(localColor1);

    // The values run from 1 to 50, and installing this model resets the spinner's value to 1.
    this.spinnerModel = new SpinnerNumberModel(1, 1, 50, -1);

    this.servingsSpinner.setModel(this.spinnerModel);

    Rectangle localRectangle = paramMealLoggerMainFrame.getBounds();

    // Centers a 541 by 386 window on the main frame and shifts it 156 pixels right. For a frame at
    // x 100 with width 1000, x is 100 + 500 - 270 + 156 = 486, because 541 / 2 rounds down to 270.
    setBounds(
      localRectangle.x + localRectangle.width / 2 - 541 / 2 + 156, 
      localRectangle.y + localRectangle.height / 2 - 386 / 2, 
      541, 
      386);


    WindowFitUtil.fitWindow(this);
  }


  final void applyToRow()
  {
    EditFoodDialog2 dialog = this;
    // A negative selected row means nothing is chosen, so a non-modal message is shown and nothing
    // is written.
    if (dialog.mealTable.getSelectedRow() < 0) {
      ConfirmationDialog localConfirmationDialog = 
      new ConfirmationDialog(
      dialog.mainFrame, "Message", false, 
      "<html><b>You must select a row in the meal table before using Apply.</b></html>");

      localConfirmationDialog.setVisible(true);
      return;
    }
    boolean i = true;
    // The warning title includes the existing food's name, and only a result of 1 counts as
    // permission to overwrite.
    EntryRecord localFoodItem2; if (!(localFoodItem2 = dialog.mealTable.getSelectedEntry()).name.trim().equals(""))
    {
      ConfirmDialog localConfirmDialog1 = 
      new ConfirmDialog(dialog.mainFrame, 
      "Warning" + localFoodItem2.name, 
      "<html><b>The selected table row already contains a food. Do you want to replace it?</b></html>");

      localConfirmDialog1.setVisible(true);

      i = localConfirmDialog1.result == 1;
    }

    if (i)
    {
      int k = dialog.mealTable.getSelectedRow();
      dialog.mealTable.setEntryAt(dialog.foodPicker.getFoodItem(), k);

      // The spinner moves to k + 2, the next row counted from 1, but only while that stays at most
      // 50: k = 48 gives 50, and k = 49 leaves it unchanged.
      if (k < 49) {
        dialog.servingsSpinner.setValue(new Integer(k + 2));
      }

      // The dialog closes only after a write, so a declined overwrite or a missing selection
      // leaves it open.
      dialog.setVisible(false);
      dialog.dispose();
    }
  }


  private void initComponents()
  {
    this.contentPanel = new JPanel();
    this.detailsPanel = new JPanel();
    noticePanel = new JPanel();
    noticeLabel = new JLabel();
    rowPanel = new JPanel();
    rowLabel = new JLabel();
    servingsSpinner = new JSpinner();
    buttonPanel = new JPanel();
    applyButton = new JButton();

    // The value 2 is DISPOSE_ON_CLOSE, so closing the window releases it the same way applyToRow
    // does.
    setDefaultCloseOperation(2);

    setTitle("Edit Selected Food Details");
    setBackground(new Color(143, 186, 228));
    setFont(new Font("Helvetica Neue", 0, 13));

    contentPanel.setBackground(new Color(143, 186, 228));
    contentPanel.setMaximumSize(new Dimension(350, 125));
    contentPanel.setMinimumSize(new Dimension(350, 125));
    contentPanel.setPreferredSize(new Dimension(350, 125));

    detailsPanel.setBackground(new Color(143, 186, 228));
    detailsPanel.setBorder(BorderFactory.createTitledBorder(
      BorderFactory.createLineBorder(
      new Color(255, 
      255, 
      255)), 
      "Edit Details:", 
      0, 
      0, 
      new Font("Helvetica Neue", 1, 13), 
      new Color(51, 51, 51)));

    detailsPanel.setMaximumSize(new Dimension(505, 230));
    detailsPanel.setMinimumSize(new Dimension(505, 230));
    detailsPanel.setPreferredSize(new Dimension(505, 230));
    detailsPanel.setLayout(new BorderLayout(5, 5));
    contentPanel.add(detailsPanel);

    noticePanel.setMaximumSize(new Dimension(505, 30));
    noticePanel.setMinimumSize(new Dimension(505, 30));
    noticePanel.setPreferredSize(new Dimension(505, 30));
    // Alignment 0 is FlowLayout.LEFT, so the notice starts at the panel's left edge.
    noticePanel.setLayout(new FlowLayout(0));

    noticeLabel.setForeground(new Color(51, 51, 51));
    noticeLabel.setIcon(new WarningIcon(14, 14, -2));
    noticeLabel.setText("To adjust servings, edit \"Servings\" box then wait for nutrients to update.");
    noticeLabel.setIconTextGap(6);
    noticeLabel.setMaximumSize(new Dimension(500, 16));
    noticeLabel.setMinimumSize(new Dimension(500, 16));
    noticeLabel.setOpaque(true);
    noticeLabel.setPreferredSize(new Dimension(500, 16));

    noticePanel.add(noticeLabel);


    contentPanel.add(noticePanel);


    rowPanel.setBackground(new Color(143, 186, 228));
    rowPanel.setMaximumSize(new Dimension(505, 70));
    rowPanel.setMinimumSize(new Dimension(505, 70));
    rowPanel.setPreferredSize(new Dimension(505, 70));
    // Alignment 2 is FlowLayout.RIGHT, with no horizontal gap and a 5 pixel vertical gap, so the
    // label, spinner and button panel line up on the right.
    rowPanel.setLayout(new FlowLayout(2, 0, 5));

    rowLabel.setBackground(new Color(143, 186, 228));
    rowLabel.setFont(new Font("Helvetica Neue", 1, 13));
    rowLabel.setForeground(new Color(51, 51, 51));
    rowLabel.setText("Table Row:");
    rowLabel.setMaximumSize(new Dimension(75, 16));
    rowLabel.setMinimumSize(new Dimension(75, 16));
    rowLabel.setPreferredSize(new Dimension(75, 16));

    rowPanel.add(rowLabel);

    servingsSpinner.setMaximumSize(new Dimension(55, 28));
    servingsSpinner.setMinimumSize(new Dimension(55, 28));
    servingsSpinner.setPreferredSize(new Dimension(55, 28));
    // The listener receives this dialog, which gives it ignoreSpinnerChange, servingsSpinner and
    // mealTable.
    servingsSpinner.addChangeListener(new ServingsChangeListener(this));

    rowPanel.add(servingsSpinner);

    buttonPanel.setBackground(new Color(143, 186, 228));
    buttonPanel.setMaximumSize(new Dimension(420, 30));
    buttonPanel.setMinimumSize(new Dimension(420, 30));
    buttonPanel.setPreferredSize(new Dimension(420, 30));
    buttonPanel.setLayout(new FlowLayout(2, 0, 0));

    applyButton.setBackground(new Color(143, 186, 228));
    applyButton.setForeground(new Color(51, 51, 51));
    applyButton.setText("Apply");
    applyButton.setToolTipText("Copies contents of the selected tab to the selected meal table row.\n");
    // The value 0 is SwingConstants.CENTER.
    applyButton.setHorizontalTextPosition(0);
    applyButton.setMaximumSize(new Dimension(85, 29));
    applyButton.setMinimumSize(new Dimension(85, 29));
    applyButton.setPreferredSize(new Dimension(85, 29));
    applyButton.addActionListener(new ApplyButtonListener2(this));

    buttonPanel.add(applyButton);

    rowPanel.add(buttonPanel);

    contentPanel.add(rowPanel);

    // "Center" is BorderLayout.CENTER, the default layout region of the content pane.
    getContentPane().add(contentPanel, "Center");
  }

  /**
   * Shows currentRowIndex counted from 1, so index 4 gives 5; a negative index fails the > 0 test
   * and leaves the spinner alone. The flag is cleared first, so any change event fired by setValue
   * arrives with ignoreSpinnerChange already false.
   */
  public final void syncSpinnerToRow()
  {
    int i;
    if ((i = this.currentRowIndex + 1) > 0) {
      this.ignoreSpinnerChange = false;
      servingsSpinner.setValue(i);
    }
  }
}
