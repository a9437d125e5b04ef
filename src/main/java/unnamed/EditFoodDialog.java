package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

 ///////////////
// non-modal dialog
public final class EditFoodDialog extends JDialog 
{ // GUI components
  private JButton applyButton;
  private JPanel applyPanel;
  private JPanel rowPanel;
  private JCheckBox customCheckBox;
  private JTextField amountField;
  private JPanel detailsPanel;
  private JComboBox servingCombo;
  private JPanel comboSpacerPanel;
  private JPanel hintPanel;
  private JLabel hintLabel;
  private JPanel mainPanel;
  private JPanel servingPanel;
  private JLabel tableRowLabel;
  JSpinner rowSpinner;
  // defaults
  private final int maxRows=50;
  MainWindow mainFrame=null;
  private DataStore foodModel=null;
  private JList foodList=null;
  MealTable mealTable=null;
  private CalendarHelper tableState=null;
  private Hashtable entryCache=null;
  private Hashtable lookupCache=null;
  private SpinnerNumberModel rowSpinnerModel=null;
  private EntryRecord pendingEntry=null;
  private NumberFormats numberParser=null;
  // flow control
  boolean suppressRowUpdate=true;
  // layout components
  FoodEntryPanel2 nutrientPanel=null;
 

  // constructor
  public EditFoodDialog(MainWindow parentFrame,DataStore foodModel,JList foodList,
                        MealTable mealTable) 
  { // owned by main frame, non-modal
    // Non-modal, so the main window stays usable while this dialog is open.
    super(parentFrame.self,false);
    mainFrame=parentFrame;
    this.foodModel=foodModel; // common nutrient data
    this.foodList=foodList;
    this.mealTable=mealTable;
    tableState=new CalendarHelper(); 
    // create number parser
    numberParser=new NumberFormats();
    // create hash table for editor lookups
    lookupCache=new Hashtable();
    entryCache=new Hashtable();
    // init GUI components
    initComponents();    
    // nutrient editor inside details panel
    nutrientPanel=new FoodEntryPanel2(mainFrame,foodModel);
    detailsPanel.add(nutrientPanel);
    // apply theme colors
    applyTheme();
    // setup row selector   
    rowSpinnerModel=new SpinnerNumberModel(1,1,maxRows,-1);
    rowSpinner.setModel(rowSpinnerModel);
    // center dialog
    Rectangle mainBox=mainFrame.getBounds();
    // Centered on the main window, then shifted 156 px right. Example: a frame at x=0, y=0 sized
    // 1000x800 places the dialog at x=500-271+156=385, y=400-213=187.
    final int dialogH=426,dialogW=542;
    setBounds(mainBox.x+(mainBox.width/2)-(dialogW/2)+156,
              mainBox.y+(mainBox.height/2)-(dialogH/2),dialogW,dialogH);
    // Runs after setBounds so it works on the final size and position.
    WindowFitUtil.fitWindow(this); 
    // show current selected item from targeted tab
    updateEntry();
    // update combo data lists and column layout
    Vector data=new Vector();
    // An empty list leaves data empty, so the combo gets an empty model.
    if (foodList.getModel().getSize()>0) // exclude options
    { String name=foodList.getSelectedValue().toString();
      // Placeholder rows are recognised by their text and never treated as foods.
      if ((name.indexOf("Select from list")<0)
          &&(name.indexOf("0 matches found")<0))
      { // standard food library
        // The order of the checks matters: a name containing several markers is handled by the
        // first one that matches.
        if (name.indexOf("CUSTOM FOOD")>=0)
        { // custom food library
          RecordData item=(RecordData)foodList.getSelectedValue();
          data.add(item.subtype); 
        }
        else
          if (name.indexOf("RECIPE")>=0)
          { // recipes
            FoodItem recipe=
              (FoodItem)foodList.getSelectedValue();
            data.add(recipe.servingSpan);
            // disable custom function unless weight limit
            final boolean enable=(!recipe.weightLimit.trim().equals(""));
            // Passing false also clears the combo, the checkbox and the amount field. The combo
            // model is then replaced again below.
            setServingInputsEnabled(enable); 
          } // reflects previous user choice only if journal input from meal table
          else
            if (name.indexOf("JOURNAL")<0)
              // known food from standard or custom library
              data=foodModel.progressLog.getMeasures();
      }
    }
    // assign selected item fresh, otherwise combo method of disabling alone does not work
    servingCombo.setModel(new DefaultComboBoxModel(data));
    // update field value
    updateEntry();
    // Resets the cursor on the main frame, not on this dialog.
    mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  
  // build GUI components
  private void initComponents()
  { mainPanel=new JPanel();
    servingPanel=new JPanel();
    servingCombo=new JComboBox();
    comboSpacerPanel=new JPanel();
    customCheckBox=new JCheckBox();
    amountField=new JTextField();
    detailsPanel=new JPanel();
    hintPanel=new JPanel();
    hintLabel=new JLabel();
    rowPanel=new JPanel();
    tableRowLabel=new JLabel();
    rowSpinner=new JSpinner();
    applyPanel=new JPanel();
    applyButton=new JButton();
    //
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setTitle("Edit Selected Food Details");
    setBackground(new Color(143,186,228));
    setFont(new Font("Helvetica Neue",Font.PLAIN,13));
    // main panel
    mainPanel.setBackground(new Color(143,186,228));
    mainPanel.setMaximumSize(new Dimension(350,125));
    mainPanel.setMinimumSize(new Dimension(350,125));
    mainPanel.setPreferredSize(new Dimension(350,125));
    mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
    // serving selection
    servingPanel.setBackground(new Color(143,186,228));
    servingPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255,255,255)),
                           "Select Serving Size and Weight:",0,0,new Font("Helvetica Neue",Font.BOLD,13),new Color(51,51,51)));
    servingPanel.setMaximumSize(new Dimension(505,55));
    servingPanel.setMinimumSize(new Dimension(505,55));
    servingPanel.setPreferredSize(new Dimension(505,55));
    servingPanel.setLayout(new BoxLayout(servingPanel,BoxLayout.LINE_AXIS));
    servingCombo.setForeground(new Color(51,51,51));
    servingCombo.setMaximumSize(new Dimension(335,28));
    servingCombo.setMinimumSize(new Dimension(335,28));
    servingCombo.setPreferredSize(new Dimension(335,28));
    // Any change of serving selection recomputes the shown nutrients.
    servingCombo.addActionListener(new ServingComboListener(this));
    servingPanel.add(servingCombo);
    comboSpacerPanel.setBackground(new Color(143,186,228));
    comboSpacerPanel.setMaximumSize(new Dimension(10,10));
    servingPanel.add(comboSpacerPanel);
    customCheckBox.setBackground(new Color(143,186,228));
    customCheckBox.setForeground(new Color(51,51,51));
    customCheckBox.setText("Custom (g):");
    customCheckBox.setToolTipText("Includes all meal tables previously stored in logbook.");
    customCheckBox.addActionListener(new CustomCheckListener(this));
    servingPanel.add(customCheckBox);
    // Input is constrained while typing, and the verifier below checks the value when focus moves.
    amountField.setDocument(new TypedInputDocument("NUMBER",true,true,6));
    amountField.setForeground(new Color(51,51,51));
    amountField.setCaretColor(new Color(51,51,51));
    amountField.setInputVerifier(new DecimalRangeVerifier(0.0,999.0,3,2));
    amountField.setMaximumSize(new Dimension(60,28));
    amountField.setMinimumSize(new Dimension(60,28));
    amountField.setPreferredSize(new Dimension(60,28));
    amountField.addActionListener(new AmountFieldListener(this));
    amountField.addFocusListener(new AmountFocusListener(this));
    servingPanel.add(amountField);
    mainPanel.add(servingPanel);
    // details
    detailsPanel.setBackground(new Color(143,186,228));
    detailsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255,255,255)),
                           "Edit Details:",0,0,new Font("Helvetica Neue",Font.BOLD,13),new Color(51,51,51)));
    detailsPanel.setMaximumSize(new Dimension(505,230));
    detailsPanel.setMinimumSize(new Dimension(505,230));
    detailsPanel.setPreferredSize(new Dimension(505,230));
    detailsPanel.setLayout(new BorderLayout());
    mainPanel.add(detailsPanel);
    // hint line
    hintPanel.setMaximumSize(new Dimension(505,30));
    hintPanel.setMinimumSize(new Dimension(505,30));
    hintPanel.setPreferredSize(new Dimension(505,30));
    hintPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    hintLabel.setForeground(new Color(51,51,51));
    hintLabel.setIcon(new WarningIcon(14,14,-2));
    hintLabel.setText("To adjust servings, edit \"Servings\" box then wait for nutrients to update.");
    hintLabel.setIconTextGap(6);
    hintLabel.setMaximumSize(new Dimension(500,16));
    hintLabel.setMinimumSize(new Dimension(500,16));
    hintLabel.setOpaque(true);
    hintLabel.setPreferredSize(new Dimension(500,16));
    hintPanel.add(hintLabel);
    mainPanel.add(hintPanel);
    // table row selection and apply
    rowPanel.setBackground(new Color(143,186,228));
    rowPanel.setMaximumSize(new Dimension(505,70));
    rowPanel.setMinimumSize(new Dimension(505,70));
    rowPanel.setPreferredSize(new Dimension(505,70));
    rowPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0,5));
    tableRowLabel.setBackground(new Color(143,186,228));
    tableRowLabel.setFont(new Font("Helvetica Neue",Font.BOLD,13));
    tableRowLabel.setForeground(new Color(51,51,51));
    tableRowLabel.setText("Table Row:");
    tableRowLabel.setMaximumSize(new Dimension(75,16));
    tableRowLabel.setMinimumSize(new Dimension(75,16));
    tableRowLabel.setPreferredSize(new Dimension(75,16));
    rowPanel.add(tableRowLabel);
    rowSpinner.setMaximumSize(new Dimension(55,28));
    rowSpinner.setMinimumSize(new Dimension(55,28));
    rowSpinner.setPreferredSize(new Dimension(55,28));
    rowSpinner.addChangeListener(new RowSpinnerListener(this));
    rowPanel.add(rowSpinner);
    applyPanel.setBackground(new Color(143,186,228));
    applyPanel.setMaximumSize(new Dimension(420,30));
    applyPanel.setMinimumSize(new Dimension(420,30));
    applyPanel.setPreferredSize(new Dimension(420,30));
    applyPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
    applyButton.setBackground(new Color(143,186,228));
    applyButton.setForeground(new Color(51,51,51));
    applyButton.setText("Apply");
    applyButton.setToolTipText("Copies contents of the selected tab to the selected meal table row.\n");
    applyButton.setHorizontalTextPosition(0); // center
    applyButton.setMaximumSize(new Dimension(85,29));
    applyButton.setMinimumSize(new Dimension(85,29));
    applyButton.setPreferredSize(new Dimension(85,29));
    applyButton.addActionListener(new ApplyButtonListener(this));
    applyPanel.add(applyButton);
    rowPanel.add(applyPanel);
    mainPanel.add(rowPanel);
    getContentPane().add(mainPanel,BorderLayout.CENTER);
  }
  
  // apply colors from current theme
  private void applyTheme()
  { ThemeColors theme=mainFrame.themeSettings;
    Color background=theme.background;
    Color buttonBackground=theme.buttonBackground;
    Color borderColor=theme.borderColor;
    Color titleColor=theme.labelForeground;
    servingPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor),
                           "Select Serving Size and Weight:",0,0,new Font("Helvetica Neue",Font.BOLD,13),titleColor));
    detailsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor),
                           "Edit Details:",0,0,new Font("Helvetica Neue",Font.BOLD,13),titleColor));
    setBackground(background);
    mainPanel.setBackground(background);
    servingPanel.setBackground(background);
    comboSpacerPanel.setBackground(background);
    customCheckBox.setBackground(background);
    detailsPanel.setBackground(background);
    rowPanel.setBackground(background);
    tableRowLabel.setBackground(background);
    applyPanel.setBackground(background);
    applyButton.setBackground(buttonBackground);
    hintPanel.setBackground(background);
    hintLabel.setBackground(background);
  }
  
  /**
   * Selects the whole amount so that typing replaces the old value.
   */
  static void selectAllOnFocus(FocusEvent e)
  { ((JTextField)e.getComponent()).selectAll();
  }
  final void onAmountFocusLost(FocusEvent e)
  { JTextField field=(JTextField)e.getComponent();
    // Drops the select-all made on focus gain before recomputing.
    field.select(0,0);
    updateEntry();
  }
  final void onServingChanged()
  { updateEntry();
  }
  final void onAmountChanged()
  { updateEntry(); 
  }
  final void onCustomToggled()
  { updateEntry();
  }
  
  // show nutrient data (from selected item)
  private void showEntry(EntryRecord record)
  { if (record!=null)
      nutrientPanel.setFoodItem(record); 
  }
  
  // disable items that not applicable to custom foods
  private void setServingInputsEnabled(boolean state)
  { customCheckBox.setEnabled(state);
    amountField.setEnabled(state);
    servingCombo.setEnabled(state);
    //
    if (state)
    { ThemeColors theme=mainFrame.themeSettings;
      amountField.setBackground(theme.textFieldBackground); 
    }
    else
    { // disallowed, clear
      ThemeColors theme=mainFrame.themeSettings;
      amountField.setBackground(theme.textFieldDisabledBackground); 
      // Replaced with an empty model, because disabling the combo alone still leaves its last item
      // showing.
      servingCombo.setModel(new DefaultComboBoxModel(new Vector(1))); 
      // deselect custom
      customCheckBox.setSelected(false); 
      // clear entry
      amountField.setText("");
    }  
  }
  
  // returns grams from combo string, or null if not present
  private static String parseGramWeight(String serving)
  { String base=null;
    if (serving!=null)
    { // check if grams indicated
      // Example: "1 cup (240 g)" gives startIndex 7 and endIndex 10, returning "240". With no "(",
      // startIndex is 0, not -1, so only a missing " g)" yields null.
      int startIndex=serving.lastIndexOf("(")+1;
      int endIndex=serving.lastIndexOf(" g)");
      if ((startIndex>=0)&&(endIndex>=0))
        base=serving.substring(startIndex,endIndex).trim();
    }  
    return base;
  }
  
  // show nutrition information
  private void updateEntry()
  { 
    // Nothing is shown when the list is empty, has no real selection, or the lookup finds no
    // entry.
    String name=null;
    EntryRecord item=null;
    // test if any food selected 
    if (foodList.getModel().getSize()>0) // exclude (none selected) option
    { name=foodList.getSelectedValue().toString();
      if ((name.indexOf("Select from list")<0)
          &&(name.indexOf("0 matches found")<0))
      { // determine served size in g if indicated
        // Gram mode applies only when the box is checked and the amount parses above zero. A blank
        // or zero amount falls back to the serving combo.
        boolean byGrams=(customCheckBox.isSelected());
        double gramAmount=getCustomAmount();
        // disregard if entry not valid decimal
        if (customCheckBox.isSelected()&&(gramAmount<=0.0d))
          byGrams=false; 
        // strategy:
        // - CAREFUL: custom flag may have stale value while combo has selected value
        // - reflects change in serving and weight selection from view
        // example: goose, 1 custom -> 2 thigh (unintentional custom checked)
        // store latest changes from journal
        if (name.indexOf("JOURNAL")>=0)  
        { // copy reference from selected meal table row 
          // Journal entries come from entryCache keyed by the displayed name. A missing key gives
          // null, which showEntry ignores.
          item=(EntryRecord)entryCache.get(name);
          // no further action required
        } // retrieve selected item - inner loop unnecessary for log
        else  
        { if (name.indexOf("CUSTOM FOOD")>=0)
          { // show nutrition information
            // Custom foods always enable the serving inputs, undoing any earlier disable.
            setServingInputsEnabled(true);
            RecordData record=(RecordData)foodList.getSelectedValue();
            // Drops the text up to the colon plus the two characters after it. Without a colon,
            // the first two characters are dropped.
            item=foodModel.customFoods.buildEntry(record,byGrams,gramAmount);
            // flatten name for display
            item.name=name.substring(name.indexOf(":")+3);
          }
          else 
            if (name.indexOf("RECIPE")>=0)
            { FoodItem recipe=(FoodItem)foodList.getSelectedValue();
              // Recipes without a weight limit leave the inputs as they were.
              if (!recipe.weightLimit.trim().equals(""))
                setServingInputsEnabled(true);
              item=foodModel.recipes.toEntry(recipe,byGrams,gramAmount);
              // flatten name for display
              final int startIndex=item.name.indexOf(":")+3;
              item.name=item.name.substring(startIndex);
            }  
            else
            { // known food from standard or custom library
              setServingInputsEnabled(true);
              // The food must be loaded before computeNutrients, which works on the loaded food.
              foodModel.progressLog.loadFood(name);
              // Kept as raw field text. It is replaced by the combo's gram weight when one is
              // found below.
              String entry=amountField.getText().trim(); // empty string if none
              String serving=null;
              // The serving label follows gram mode: typed grams in gram mode, otherwise the combo
              // text.
              if (byGrams)
                serving=entry+" grams"; // serving text shows custom grams
              else
                serving=(String)servingCombo.getSelectedItem(); // result in disabled or enabled state
              // grams not selected but state may still determine by decimal in combo string
              if ((!byGrams)&&(servingCombo.getSelectedIndex()>0)) // ignore selected first item
              { serving=(String)servingCombo.getSelectedItem();  
                // A serving string such as "... (240 g)" switches to gram mode with that weight,
                // even when the box is unchecked.
                if (serving!=null)
                { entry=parseGramWeight(serving);
                  if (entry!=null)
                    byGrams=true;
                }  
              }
              // When byGrams is still false, entry holds the field text, which may be empty.
              item=foodModel.progressLog.computeNutrients(byGrams,entry);
              // preserve combo serving string
              item.sessionDuration=serving;
              // preserve actual selected name rather than age category
              item.name=name;
            }
        }
        // show selected item
        showEntry(item); 
      } // no action on blank panel
    } // ignore no selection
  }
  // custom amount in grams
  private double getCustomAmount()
  { double gramAmount=0.0d;
    // test if valid entry
    if (customCheckBox.isSelected())
    { String entry2=amountField.getText().trim();  
      // A blank field returns 0, which turns gram mode off in updateEntry.
      if (!entry2.equals(""))
        gramAmount=numberParser.parseDouble(entry2);
    }  
    return gramAmount;
  }

} // end class EditFoodDialog
