/*
 * Builds a non-modal dialog that lists the meal program names saved in a store and lets the user
 * paste one into a journal panel. The constructor stacks three panels (the name list, the
 * OK/Apply/Cancel buttons and the replace check box), recolours them from the main window's theme,
 * loads the store's keys into items, and centres the dialog over the main window. The listener and
 * model classes keep a reference back to the dialog and read its package-visible fields:
 * programList, the buttons, replaceCheckBox, handler and items. getSelectedProgram turns the
 * selected name into a ProgramTable by looking it up in the store.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public final class MealProgramDialog2
extends JDialog
{
private JPanel          listPanel;
private JScrollPane     listScrollPane;
JList          programList;
private JPanel          buttonPanel;
JButton         okButton;
JButton         applyButton;
private JButton         cancelButton;
private JPanel          checkPanel;
/**
 * Its state is read when OK or Apply fires, so toggling it after the dialog opens changes how the
 * next paste behaves.
 */
JCheckBox       replaceCheckBox;
private ButtonGroup     listGroup;
private ButtonGroup     unusedGroup;
private MainWindow      mainWindow     = null;
/**
 * Receives the pasteMealProgram calls from the OK and Apply listeners.
 */
JournalPanel handler        = null;
private TrackerStore         store          = null;
/**
 * Program names from store.getKeys(). MealListModel reads this vector directly, so changing it
 * alters what the list shows without firing any list change event.
 */
Vector         items          = null;

//
// Constructor
//
public MealProgramDialog2(MainWindow main,JournalPanel data2,String title,TrackerStore list)
{
    // The second argument is the modal flag, so while the dialog is open it does not block input
    // to its owner.
    super(main.self,false);
    ThemeColors         colors;
    Color                bColor,fColor,bColor2,bColor3,bColor4;
    MealProgramDialog2 dialog = this;
    Rectangle            rect;
    this.mainWindow = main;
    this.handler = data2;
    this.store = list;
    unusedGroup = new ButtonGroup();
    listGroup   = new ButtonGroup();
    //
    // Dialog Components
    //
    listPanel         = new JPanel();
    listScrollPane    = new JScrollPane();
    programList       = new JList();
    buttonPanel       = new JPanel();
    okButton          = new JButton();
    applyButton       = new JButton();
    cancelButton      = new JButton();
    checkPanel        = new JPanel();
    replaceCheckBox   = new JCheckBox();
    //
    // Initialise Dialog Interface
    //
    setTitle("Insert Meal Program");
    // These hard-coded colours are only defaults; the theme section below overwrites most
    // backgrounds.
    setBackground(new Color(143,186,228));
    setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    getContentPane().setLayout(new BoxLayout(getContentPane(),BoxLayout.Y_AXIS));
    //
    // List Panel View
    //
    listPanel.setBackground(new Color(143,186,228));
    listPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.
                                                         createLineBorder(new Color(255,255,255)),
                                                         "Saved Meal Programs:",
                              TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.
                                                         DEFAULT_POSITION,new Font("Helvetica Neue",Font.BOLD,13),
                                                         new Color(51,51,51)));
    listPanel.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    // The 32767 width lets BoxLayout stretch the panel across the dialog while its height stays
    // capped at 150.
    listPanel.setMaximumSize(new Dimension(32767,150));
    listPanel.setMinimumSize(new Dimension(100,100));
    listPanel.setPreferredSize(new Dimension(32767,150));
    listPanel.setLayout(new BorderLayout());
    //
    // List Scroll View
    //
    listScrollPane.setBackground(new Color(153,204,255));
    listScrollPane.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    listScrollPane.setMaximumSize(new Dimension(32767,150));
    listScrollPane.setMinimumSize(new Dimension(100,100));
    listScrollPane.setPreferredSize(new Dimension(32767,150));
    //
    // Program List View
    //
    programList.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    programList.setForeground(new Color(51,51,51));
    // With single selection, getSelectedValue has at most one name to return.
    programList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Mouse presses on the list go to an adapter that holds this dialog.
    programList.addMouseListener(new MealProgramMouseAdapter(dialog));
    listScrollPane.setViewportView(programList);
    listPanel.add(listScrollPane,BorderLayout.CENTER);
    getContentPane().add(listPanel);
    //
    // Button Panel View
    //
    buttonPanel.setBackground(new Color(143,186,228));
    buttonPanel.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    buttonPanel.setMaximumSize(new Dimension(32767,35));
    // Minimum, preferred and maximum heights are all 35, so BoxLayout keeps the button row at a
    // fixed height.
    buttonPanel.setMinimumSize(new Dimension(32767,35));
    buttonPanel.setPreferredSize(new Dimension(32767,35));
    // Buttons are centred with gaps of 10 pixels horizontally and 5 pixels vertically.
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,10,5));
    //
    // Ok Button
    //
    okButton.setBackground(new Color(143,186,228));
    okButton.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    okButton.setForeground(new Color(51,51,51));
    okButton.setText("OK");
    okButton.setHorizontalTextPosition(SwingConstants.CENTER);
    okButton.setMargin(new Insets(0,0,0,0));
    okButton.setMaximumSize(new Dimension(80,29));
    okButton.setMinimumSize(new Dimension(80,29));
    okButton.setPreferredSize(new Dimension(80,29));
    // OK pastes and then hides, Apply pastes and stays open, and Cancel only hides.
    okButton.addActionListener(new MealOkListener(dialog));
    buttonPanel.add(okButton);
    //
    // Apply Button
    //
    applyButton.setBackground(new Color(143,186,228));
    applyButton.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    applyButton.setForeground(new Color(51,51,51));
    applyButton.setText("Apply");
    applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
    applyButton.setMargin(new Insets(0,0,0,0));
    applyButton.setMaximumSize(new Dimension(80,29));
    applyButton.setMinimumSize(new Dimension(80,29));
    applyButton.setPreferredSize(new Dimension(80,29));
    applyButton.addActionListener(new MealApplyListener(dialog));
    buttonPanel.add(applyButton);
    //
    // Cancel Button
    //
    cancelButton.setBackground(new Color(143,186,228));
    cancelButton.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    cancelButton.setForeground(new Color(51,51,51));
    cancelButton.setText("Cancel");
    cancelButton.setHorizontalTextPosition(SwingConstants.CENTER);
    cancelButton.setMargin(new Insets(0,0,0,0));
    cancelButton.setMaximumSize(new Dimension(85,29));
    cancelButton.setMinimumSize(new Dimension(85,29));
    cancelButton.setPreferredSize(new Dimension(85,29));
    cancelButton.addActionListener(new MealCancelListener(dialog));
    buttonPanel.add(cancelButton);
    getContentPane().add(buttonPanel);
    //
    // Check Panel View
    //
    checkPanel.setBackground(new Color(255,255,255));
    checkPanel.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    // No maximum size is set here, so under BoxLayout this panel takes up whatever height the
    // capped list and button panels leave over.
    checkPanel.setMinimumSize(new Dimension(32767,10));
    checkPanel.setPreferredSize(new Dimension(32767,10));
    checkPanel.setLayout(new FlowLayout(FlowLayout.LEFT,10,5));
    //
    // Replace Check Box
    //
    replaceCheckBox.setBackground(new Color(255,255,255));
    replaceCheckBox.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    replaceCheckBox.setForeground(new Color(51,51,51));
    replaceCheckBox.setText("Replace current meal table.");
    replaceCheckBox.setMargin(new Insets(0,0,0,0));
    replaceCheckBox.setMaximumSize(new Dimension(175,16));
    replaceCheckBox.setMinimumSize(new Dimension(175,16));
    replaceCheckBox.setPreferredSize(new Dimension(175,16));
    checkPanel.add(replaceCheckBox);
    getContentPane().add(checkPanel);
    //
    // Theme Settings
    //
    colors      = mainWindow.themeSettings;
    bColor      = colors.panelBackground;
    bColor2     = colors.textFieldBackground;
    bColor3     = colors.buttonBackground;
    bColor4     = colors.borderColor;
    fColor      = colors.labelForeground;
    // This themed border is in turn replaced below, once the item count is known.
    listPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(bColor4),
                                                         "Saved Meal Programs:",
                                                         TitledBorder.DEFAULT_JUSTIFICATION,
                                                         TitledBorder.DEFAULT_POSITION,
                                                         new Font("Helvetica Neue", Font.BOLD, 13),fColor));
    setBackground(bColor);
    listScrollPane.setBackground(bColor);
    buttonPanel.setBackground(bColor);
    listPanel.setBackground(bColor);
    programList.setBackground(bColor2);
    okButton.setBackground(bColor3);
    applyButton.setBackground(bColor3);
    cancelButton.setBackground(bColor3);
    checkPanel.setBackground(bColor);
    replaceCheckBox.setBackground(bColor);
    //
    // Load Program List
    //
    dialog.items = store.getKeys();
    // sortProfiles is given the vector itself and its return value is ignored, so the list shows
    // the vector in whatever order it holds afterwards.
    MainWindow.sortProfiles(dialog.items);
    // The final border shows the count, e.g. "Meal Programs (4 Items Listed):" for four keys. A
    // null inner border makes TitledBorder fall back to the look-and-feel default, replacing the
    // themed line border and title colour set earlier.
    listPanel.setBorder(new TitledBorder(null,"Meal Programs (" + dialog.items.size() +
                                         " Items Listed):",TitledBorder.DEFAULT_JUSTIFICATION,
                                         TitledBorder.DEFAULT_POSITION,
                                         new Font("Helvetica Neue",Font.BOLD,13)));
    programList.setModel(new MealListModel(dialog));
    //
    // Window Placement
    //
    rect = main.getBounds();
    setBounds(rect.x + (rect.width / 2) - (450 / 2),
              rect.y + (rect.height / 2) - (250 / 2),450,250);
              WindowFitUtil.fitWindow(this);
              // The caller's title replaces the fixed title set at the start.
              setTitle(title);
              //
              // Disable Buttons
              //
              okButton.setEnabled(false);
              applyButton.setEnabled(false);
}

//
// Get Selected Program
//
public final ProgramTable getSelectedProgram()
{
    // Returns null when nothing is selected or the selected name is empty. Otherwise it looks the
    // name up in the store and casts the result, which throws ClassCastException if the store
    // holds some other type under that key.
    String        name;
    ProgramTable meals = null;
    // The cast to String assumes the list holds the String keys loaded from store.getKeys().
    name = (String)programList.getSelectedValue();
    if ((name != null) && (name.compareTo("") != 0))
       meals = (ProgramTable)store.get(name);
    return meals;
}
}
