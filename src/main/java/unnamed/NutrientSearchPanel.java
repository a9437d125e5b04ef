package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

//========================================================================
// Functions for foods to track and build nutrient charts.
//========================================================================
final public class NutrientSearchPanel extends JPanel
{
   // main frame
   MainWindow				appState = null;           // maintains global GUI components and state

   // data storage
	private DataStore			database = null;
	
   // nutrient table model
   private TableDataModel 	nutrientTableModel = null;

   // chart panel
	private NutritionChartPanel	chartPanel = null;

	// table data
	private String[]	columnHeaders = { "Nutrient", "First Weight", "Units", "Second Weight", "Units" };
	private String[][]	rows = null;

	// row height
   private final int ROW_HEIGHT = 17;

   //===================================================================
   public NutrientSearchPanel (MainWindow appState, DataStore data)
   {
      // record primary objects
	   this.appState = appState;
		database = data;
		
		// draw frame
      initLocalComponents();

      // configure nutrient table
      setTableModel(columnHeaders);
      
      // load chart 
		showChartPanel();

      // configure theme colors for main frame and dialogs
      configureThemeColors();

      // configure table with own row height
      nutrientTable.setRowHeight(ROW_HEIGHT);

      // disable custom weight controls
      setCustomControlsEnabled(false);
      
      // disable results combo
      resultsCombo.setEnabled(false);

      // enable placeholder text for search box
		searchField.putClientProperty("JTextField.placeholderText", "Search");

      // add leading search icon to search box
		searchField.putClientProperty("JTextField.leadingIcon", new SearchIcon(16, 16, 0, -2));
   }

   //===============================================================
   // Clears the text selection of a text field.
   //===============================================================
   static void clearTextSelection(FocusEvent e) 
   {
      JTextField field = (JTextField) e.getComponent();
      field.select(0, 0);	// clear selection
   }

   //===============================================================
   // Highlights text when set focus to text field.
   //===============================================================
   static void selectAllText(FocusEvent e) 
   {
      JTextField field = (JTextField) e.getComponent();
      field.selectAll();
   }

   //=================================================
   // Copies selected rows for CTRL+C or Meta+C.
   //=================================================
   final void onCopyKey(KeyEvent e)
   {
	   int modifiers;
	   if ((((modifiers = e.getModifiers()) == KeyEvent.CTRL_MASK) || (modifiers == InputEvent.META_MASK))
	   &&  (e.getKeyCode() == KeyEvent.VK_C))
      {
		   // copy selected
		   copySelectedRows();
		   
		   // consume event
         e.consume();
      }
   }

   //===============================================================
   // Event handler for when enter has been hit in custom wt.
   //===============================================================
   final void onCustomWeightEntered()
   {
   	// recalc when enter hit
   	updateNutrientTable();
   }

   //===============================================================
   // Event handler to update nutrient table when custom weight
   // changes.
   //===============================================================
   final void onCustomWeightFocusLost(FocusEvent event)
   {
      // clear selection
      JTextField field = (JTextField) event.getComponent();
      field.select(0, 0);	// clear text selection

      // recalc when focus lost
      updateNutrientTable();
   }

   //===============================================================
   // Event handler to update nutrient table when selected weight
   // changes.
   //===============================================================
   final void onWeightSelected()
   {
		updateNutrientTable();	
   }

   //===============================================================
   // Event handler to update nutrient table when custom checkbox
   // gets changed.
   //===============================================================
   final void onCustomToggled()
   {
		updateNutrientTable();	
   }

   //===============================================================
   // Event handler to run search.
   //===============================================================
   final void onSearchAction()
   {
      // clear existing matches and run search
      runSearch();
   }

   //===============================================================
   // Makes a food selection and updates table/graph.
   //===============================================================
   final void onResultSelected()
   {
   	// update table and food chart
		updateNutrientTable();

		// update food units
		String item;
		Vector measures;
	   if (resultsCombo.getItemCount() > 0) 
		{
	   	// get selected food
	      if (((item = (String) resultsCombo.getSelectedItem()) != null)
	      &&  (item.indexOf("Select from list") < 0)
	      &&  (item.indexOf("0 matches found") < 0))
	      {
	      	// get unit sizes
				if (item.indexOf("CUSTOM FOOD") < 0)
				{
					// get weight from database
					measures = database.progressLog.getMeasures();
	      	}
				else
				{
					// get weight from database
					measures = database.customFoods.getHouseholdWeightChoices();
				}

	      	// success: add weights to drop down list
				weightCombo.setModel(new DefaultComboBoxModel(measures));
				weightCombo.setSelectedIndex(0);		// select first one
	      }
	   }

   }

   //===============================================================
   // Event handler to run search.
   //===============================================================
   final void onSearchButton()
   {
      // clear existing matches and run search
      runSearch();
   }

   //===============================================================
   // Clears matches so user can start fresh.
   //===============================================================
   private void clearResults()
   {
      // clear combos
      summaryArea.setText("");
      customWeightField.setText("");
      resultsCombo.removeAllItems();		// matches text
      weightCombo.removeAllItems();			// weight combo for matching text
      customWeightCheck.setSelected(false);

      // move focus back to text field
      searchField.requestFocus();

      // clear table
      setTableModel(new String[] { "Nutrient", "First Weight", "Units", "Second Weight", "Units" });
      chartPanel.resetChart();

   	// disable custom units
   	setCustomControlsEnabled(false);
   }

   //=================================================
   // Enables custom controls.
   //=================================================
   private void setCustomControlsEnabled(boolean enabled)
   {
   	// enable custom units
   	Color  textFieldBackground = appState.themeSettings.textFieldBackground;
   	Color  textFieldDisabledBackground = appState.themeSettings.textFieldDisabledBackground;
   	customWeightCheck.setEnabled(enabled);
      customWeightField.setEnabled(enabled);
		weightCombo.setEnabled(enabled);

		// set background color for the enabled state
		if (enabled == false)
		{
			customWeightField.setBackground(textFieldDisabledBackground);
		}
		else
		{
			customWeightField.setBackground(textFieldBackground);
		}
   }

   //===============================================================
   // Finds a list of foods that contain text and add them to search
   // combobox.
   //===============================================================
   private void runSearch()
   {
   	// acquire vector of items to add to results
      Vector    resultsItems = new Vector();
   	String    searchText = searchField.getText();
   	Vector    matches;

   	// clear current search results
   	clearResults();

      // add search results
		if (searchText.compareTo("") != 0)
		{
			// enable result options
			resultsCombo.setEnabled(true);

			// found something?
			if ((matches = database.customFoods.searchFoodNames(searchText)) != null)
			{
				Enumeration list = matches.elements();
				while (list.hasMoreElements())
				{
					// yes - add to arraylist
					resultsItems.addElement((String) list.nextElement());
				}
			}
			
			// found something?
			if ((matches = database.progressLog.searchFoods(searchText)) != null)
			{
				Enumeration list = matches.elements();
				while (list.hasMoreElements())
				{
					// yes - add to arraylist
					resultsItems.addElement((String) list.nextElement());
				}
			}

			// matches?
			int size = resultsItems.size();
         if (size == 0)
         {
            // nothing found
            resultsItems.insertElementAt("0 matches found.", 0);
         }
         else if (size == 1)
         {
            // only one matching food.
            resultsItems.insertElementAt("1 match found.  Select from list.", 0);
         }
         else
         {
            // matching selected. instruct user
            resultsItems.insertElementAt(size + " matches found.  Select from list.", 0);
         }

         // add results to combo
         resultsCombo.setModel(new DefaultComboBoxModel(resultsItems));
      }
   }

   //===============================================================
   // Returns base food.
   //===============================================================
   private static String baseFoodName(String food)
   {
      String  foodName = null;
      int     end;

		// safety check
		if (food != null)
		{
			// does the text contain a weight in parentheses?
			if ((end = food.lastIndexOf("(")) >= 0)
			{
				// yes - parse and return values
				foodName = food.substring(0, end).trim();
			}
		}

		// return food parsed from string
		return foodName;
   }

   //===============================================================
   // Extracts the food weight.
   //===============================================================
   private static String extractWeight(String food)
   {
      String  foodWeight = null;
      int     beg, end;

      // sanity check
      if (food != null)
      {
			// get food weight (text after the last parenthesis)
	      beg = food.lastIndexOf("(") + 1;
	      end = food.lastIndexOf(" g)");
	      
	      // is food valid?
	      if ((beg >= 0) && (end >= 0))
	      {
	         // yes - parse food weight text
	         foodWeight = food.substring(beg, end).trim();
	      }
		}
      
      // return weight of food
      return foodWeight;
   }

   //===============================================================
   // Set pre-built headers to use.
   //===============================================================
   private void setWeightHeaders(boolean custom, String weight)
   {
      // set type
      columnHeaders = new String[] { "Nutrient", "First Weight", "Units", "Second Weight", "Units" };
      
      // set units
      if (custom)
      {
         columnHeaders[1] = weight;
         columnHeaders[3] = database.progressLog.getFirstMeasure();
      }
      else
      {
         columnHeaders[1] = database.progressLog.getFirstMeasure();
         columnHeaders[3] = database.progressLog.getSecondMeasure();
      }
      
      // set table
      setTableModel(columnHeaders);
   }

   //===============================================================
   // Sets headers based on weight or custom weight.
   //===============================================================
   private void setCustomWeightHeaders(boolean custom, String weight)
   {
      // set type
      columnHeaders = new String[] { "Nutrient", "First Weight", "Units", "Second Weight", "Units" };
      
      // set units
      if (custom)
      {
         columnHeaders[1] = weight;
         columnHeaders[3] = database.customFoods.getFirstWeightDescription();

         // same units? then toggle columns
         if (columnHeaders[1].compareTo(columnHeaders[3]) == 0)
         {
            columnHeaders[3] = database.customFoods.getSecondWeightDescription();
         }
      }
      else
      {
         columnHeaders[1] = database.customFoods.getFirstWeightDescription();
         columnHeaders[3] = database.customFoods.getSecondWeightDescription();
      }
      
      // set table
      setTableModel(columnHeaders);
   }

   //===============================================================
   // Builds base nutrient table.
   //===============================================================
   private void setTableModel(String[] headers)
   {
      // set table heading font
      nutrientTable.getTableHeader().setFont(new Font("Helvetica Neue", Font.PLAIN, 13));

      // create table model with data format
      nutrientTableModel = new TableDataModel(headers);

      // set model to table
      nutrientTable.setModel(nutrientTableModel);
      
    	// configure table with own row height
      nutrientTable.setRowHeight(ROW_HEIGHT);
      
      // set column attributes
      int         max = nutrientTableModel.getColumnCount();
      TableColumnModel    model = nutrientTable.getColumnModel();

      // last column
      TableColumn column = model.getColumn(max - 1);

      // align data in columns
      for (int i = 0; i < max; i++)
      {
         // set column to use alternating row renderer
         column = model.getColumn(i);
         column.setCellRenderer(new AlternatingRowRenderer());
      }
   }

   //===============================================================
   // Populates nutrient table.
   //===============================================================
   private void updateNutrientTable()
   {
      // acquire food
      boolean custom;
      String  item, weight = null, units = null;

   	// sanity check
   	if (resultsCombo.getItemCount() > 0) 
		{
	   	// is a food selected?
	      if (((item = (String) resultsCombo.getSelectedItem()) != null)
	      &&  (item.indexOf("Select from list") < 0)
	      &&  (item.indexOf("0 matches found") < 0))
	      {
	         // is this a standard (non-custom) food?
	         if (item.indexOf("CUSTOM FOOD") < 0)
	         {
	         	// yes. enable controls
	         	setCustomControlsEnabled(true);
			
	         	// update food being tracked
					database.progressLog.loadFood(item);
						   
	            // acquire any custom weight
	            if ((custom = customWeightCheck.isSelected()) == true)
	            {
	               // yes - get text weight
	               weight = customWeightField.getText().trim();
	               if (weight.compareTo("") != 0)
	               {
	                  // weight is valid. add unit for the header
	                  units = weight + " g";
	               }
	               else
	               {
	                  // no custom weight available
	                  custom = false;
	               }
	            }

	            // acquire any weight selected
	            if ((custom == false) && (weightCombo.getSelectedIndex() > 0))
	            {
	               if (((item = (String) weightCombo.getSelectedItem()) != null)
	               &&  ((weight = extractWeight(item)) != null) 
	               &&  ((units = baseFoodName(item)) != null))
	               {
	                  custom = true;
	               }
	            }
	            
	            // build header based on the weight or custom weight
	            setWeightHeaders(custom, units);

	            // get nutritions
	            if ((rows = database.progressLog.getNutrientTable(custom, weight)) != null)
	            {
	               // set nutrition summary
	               summaryArea.setText(database.progressLog.getDescription());

	               // set table values
	               nutrientTableModel.setRows(rows, columnHeaders.length);

	            	// set graph values
	               chartPanel.setNutrients(database.progressLog.computeNutrients(custom, weight));
	            }
	         }
	         else
	         {
	         	// custom food. enable controls
	         	setCustomControlsEnabled(true);
			
	         	// update food being tracked
					database.customFoods.loadRecord(item);
						   
	            // acquire any custom weight
	            if ((custom = customWeightCheck.isSelected()) == true)
	            {
	               // yes - get text weight
	               weight = customWeightField.getText().trim();
	               if (weight.compareTo("") != 0)
	               {
	                  // weight is valid. add unit for the header
	                  units = weight + " g";
	               }
	               else
	               {
	                  // no custom weight available
	                  custom = false;
	               }
	            }

	            // acquire any weight selected
	            if ((custom == false) && (weightCombo.getSelectedIndex() > 0))
	            {
	                if (((item = (String) weightCombo.getSelectedItem()) != null)
	                &&  ((weight = extractWeight(item)) != null) 
	                &&  ((units = baseFoodName(item)) != null))
	                {
	                   custom = true;
	                }
	            }
	            
	            // build header based on the weight or custom weight
	            setCustomWeightHeaders(custom, units);

	            // get nutritions
	            if ((rows = database.customFoods.buildNutritionTable(custom, weight)) != null)
	            {
	               // set nutrition summary
	               summaryArea.setText(database.customFoods.getShortDescription());

	               // update table data
	               nutrientTableModel.setRows(rows, columnHeaders.length);

	            	// set graph values
	            	chartPanel.setNutrients(database.customFoods.buildEntryFromFields(custom, weight));
	            }
	         }
	      }
	   }
	}

	//===============================================================
	// Displays a popup menu for nutrion table.
	//===============================================================
	final void showContextMenu(MouseEvent event)
	{
      // show context menu
      JPopupMenu           contextMenu = new JPopupMenu();
      JMenuItem            selectedMenuItem;
		Point                point;

      // is this a popup trigger?
		if (PopupRowSelector.handleMouseEvent(event) == true)
		{
			// save x and y position of mouse
			point = PopupRowSelector.getEventPoint(event);

      	// copy rows
      	selectedMenuItem = new JMenuItem("Copy Selected Rows");
      	selectedMenuItem.addActionListener(new ChartGListener(this));

   		int[]	selectedRows;
      	selectedRows = nutrientTable.getSelectedRows();

			if ((rows != null) 
			&&  (selectedRows.length > 0))
			{
	         // enable rows
				selectedMenuItem.setEnabled(true);
			}
	      else
	      {
	         // disable rows
				selectedMenuItem.setEnabled(false);
	      }

	   	// add copy entry
	   	contextMenu.add(selectedMenuItem);

	      // set menu colors based on theme
	   	Color mainSelectionsBackground = appState.themeSettings.panelBackground;
	      contextMenu.setBackground(mainSelectionsBackground);
	      selectedMenuItem.setBackground(mainSelectionsBackground);

      	// display context menu
			contextMenu.show(nutrientTable, point.x, point.y);
		}
	}

   //===============================================================
   // Copies selected rows to clipboard.
   //===============================================================
   public final void copySelectedRows()
   {
		int[]	selectedRows;

		// sanity check. user choose row to copy
      if ((selectedRows = nutrientTable.getSelectedRows()).length > 0)
		{
			int 		index, col;
		   String   html, data;

			// get column count
			int max = nutrientTableModel.getColumnCount();

			// get cells formatted
		   String cells[][] = nutrientTableModel.getRows(max);

			// success?
			if (cells != null)
			{
				// start html tags
				html = "<html><body>"
					  + "<table COLS=" + max + ">"
					  + "<tr>";

				// add table colmn headings
				for (col = 0; col < max; col++)
				{
					// add value
					data = "<td>" + nutrientTableModel.getColumnName(col) + "</td>";
					html = html + data;
				}
		      
				// end header
				html = html + "</tr>";

				// format each row in table
				for (index = 0; index < selectedRows.length; index++)
				{
					// start row
					html = html + "<tr>";

					// display selected row heading
					for (col = 0; col < max; col++)
					{
						 // add value
						 data = "<td>" + cells[selectedRows[index]][col] + "</td>";
						 html = html + data;
					}

					// end row
					html = html + "</tr>";
				}
	      
				// end html
				html = html + "</table></body></html>";

				// copy html to clipboard
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				StringSelection selection = new StringSelection(html);
				try
				{
					clipboard.setContents(selection, null);
				}
				catch (Exception e)
				{
				}         
			}
		} 
   }
   
   //===============================================================
   // Builds print view.
   //===============================================================
   public final Component createPrintView()
   {
      // create print area
      JTextArea   printArea = new JTextArea();
   	
      // acquire print area size
      printArea.setBounds(0, 0, 850, 1200);        // arbitrary size.. significantly big enough to accomodate report

      // acquire nutrition information data
      String text = summaryArea.getText().trim();
      if (text.compareTo("") != 0)
      {
         // format description to wrap at a space after 70 characters
         int   numChars = 0, begPos = 0, pos;
         String   desc = "";
         
         // format description to wrap evenly
			for (pos = 0; pos < text.length(); pos++)
			{
				// break on 70 chars on a space
				if ((numChars > 70) 
				&&  (text.charAt(pos) == ' '))
				{
					// add string
					desc += text.substring(begPos, pos) + "\n";

					// advance
					begPos = pos + 1;
					numChars = 0;
				}
				else
				{
					numChars++;
				}
			}

         // add last string
         desc += text.substring(begPos) + "\n";
         
         // skip 1 line if necessary
         if (!desc.endsWith("\n\n")) desc = desc + "\n";
         
         // add headers
         text = desc;
         for (int i = 0; i < columnHeaders.length; i++)
         {
            desc = columnHeaders[i].toUpperCase();
            
            for (int len = desc.length(); len < 20; len++)
            {
               desc = desc + " ";
            }
            text = text + desc.substring(0, 18) + "  ";
         }

         // advance 1 line
         text = text + "\n\n";

         // next add nutritional values for food
         for (int i = 0; i < rows.length; i++)
         {
            // add row info
				if (rows[i][0] != null)
				{
					for (int j = 0; j < columnHeaders.length; j++)
					{
						desc = rows[i][j];

						// align text
						for (int len = desc.length(); len < 20; len++)
						{
							desc = desc + " ";
						}               
						
						// add cell
						text = text + desc.substring(0, 18) + "  ";
					}
					
	            // advance 1 line
	            text = text + "\n";
				}
         }
         
         // add text to text area
			printArea.setText(text);   	
      }

      // return text area
      return printArea;
   }
  
	//===============================================================
	// Shows chart panel.
	//===============================================================
	public final void showChartPanel()
	{
		// already created?
		if (chartPanel != null)
		{
			// yes - show
			chartPanel.setVisible(true);
		}
		else
		{
			// add to food information panel
			chartPanel = new NutritionChartPanel(appState);
			foodInfoPanel.add(chartPanel, BorderLayout.EAST);
		}
	}

	//===============================================================
	// THIS METHOD IS CALLED FROM WITHIN THE CONSTRUCTOR TO
	// INITIALIZE THE FORM.
	//===============================================================
	private void initLocalComponents()
    {
      headerPanel = new JPanel();
      introLabel = new JLabel();
      searchPanel = new JPanel();
      foodPanel = new JPanel();
      foodLabel = new JLabel();
      searchField = new JTextField();
      findButton = new JButton();
      resultsPanel = new JPanel();
      resultsLabel = new JLabel();
      resultsCombo = new JComboBox<>();
      weightPanel = new JPanel();
      weightLabel = new JLabel();
      weightCombo = new JComboBox<>();
      customWeightCheck = new JCheckBox();
      customWeightField = new JTextField();
      foodInfoPanel = new JPanel();
      infoContentPanel = new JPanel();
      descriptionPanel = new JPanel();
      summaryArea = new JTextArea();
      tablePanel = new JPanel();
      tableScroll = new JScrollPane();
      nutrientTable = new JTable();

      setBackground(new Color(143, 186, 228));
      setMinimumSize(new Dimension(0, 0));
      setPreferredSize(new Dimension(636, 455));
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

      headerPanel.setBackground(new Color(143, 186, 228));
      headerPanel.setMaximumSize(new Dimension(32767, 50));
      headerPanel.setMinimumSize(new Dimension(300, 50));
      headerPanel.setPreferredSize(new Dimension(32767, 50));
      headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

      introLabel.setBackground(new Color(143, 186, 228));
      introLabel.setForeground(new Color(51, 51, 51));
      introLabel.setText("<html><body>Use this tool to view and analyze nutrients in common foods. This is only for reference. To record daily foods, use the Journal Nutrition Tab. To search, enter full or partial words separated by spaces.</body></html>\n\n\n");
      introLabel.setVerticalAlignment(SwingConstants.TOP);
      introLabel.setMaximumSize(new Dimension(635, 40));
      introLabel.setMinimumSize(new Dimension(635, 40));
      introLabel.setPreferredSize(new Dimension(635, 40));
      headerPanel.add(introLabel);

      add(headerPanel);

      searchPanel.setBackground(new Color(143, 186, 228));
      searchPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255,255,255)), "Search:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD,13), new Color(51,51,51)));
      searchPanel.setMaximumSize(new Dimension(32767, 115));
      searchPanel.setMinimumSize(new Dimension(100, 115));
      searchPanel.setPreferredSize(new Dimension(32767, 115));
      searchPanel.setLayout(new GridLayout(3, 1));

      foodPanel.setBackground(new Color(143, 186, 228));
      foodPanel.setMaximumSize(new Dimension(32767, 30));
      foodPanel.setMinimumSize(new Dimension(100, 30));
      foodPanel.setPreferredSize(new Dimension(32767, 30));
      foodPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

      foodLabel.setForeground(new Color(51, 51, 51));
      foodLabel.setText("Food:");
      foodLabel.setMaximumSize(new Dimension(55, 16));
      foodLabel.setMinimumSize(new Dimension(55, 16));
      foodLabel.setPreferredSize(new Dimension(55, 16));
      foodPanel.add(foodLabel);

      foodLabel.getAccessibleContext().setAccessibleName("");
      searchField.setDocument(new TypedInputDocument("TEXT", true, false, 80));
      searchField.setForeground(new Color(51, 51, 51));
      searchField.setCaretColor(new Color(51, 51, 51));
      searchField.setMaximumSize(new Dimension(300, 28));
      searchField.setMinimumSize(new Dimension(100, 28));
      searchField.setPreferredSize(new Dimension(300, 28));
      searchField.addActionListener(new ChartDListener(this));
      searchField.addFocusListener(new ChartFocusAdapter(this));
      foodPanel.add(searchField);

      findButton.setBackground(new Color(143, 186, 228));
      findButton.setForeground(new Color(51, 51, 51));
      findButton.setText("Find...");
      findButton.setToolTipText("Finds list of foods that match search text.");
      findButton.setHorizontalTextPosition(SwingConstants.CENTER);
      findButton.setMargin(new Insets(0, 0, 0, 0));
      findButton.setMaximumSize(new Dimension(65, 28));
      findButton.setMinimumSize(new Dimension(65, 28));
      findButton.setPreferredSize(new Dimension(65, 28));
      findButton.addActionListener(new ChartFListener(this));
      foodPanel.add(findButton);

      searchPanel.add(foodPanel);

      resultsPanel.setBackground(new Color(143, 186, 228));
      resultsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

      resultsLabel.setForeground(new Color(51, 51, 51));
      resultsLabel.setText("Results:");
      resultsLabel.setMaximumSize(new Dimension(55, 16));
      resultsLabel.setMinimumSize(new Dimension(55, 16));
      resultsLabel.setPreferredSize(new Dimension(55, 16));
      resultsPanel.add(resultsLabel);

      resultsCombo.setForeground(new Color(51, 51, 51));
      resultsCombo.setMaximumSize(new Dimension(420, 28));
      resultsCombo.setMinimumSize(new Dimension(100, 28));
      resultsCombo.setPreferredSize(new Dimension(420, 28));
      resultsCombo.addActionListener(new ChartEListener(this));
      resultsPanel.add(resultsCombo);

      searchPanel.add(resultsPanel);

      weightPanel.setBackground(new Color(143, 186, 228));
      weightPanel.setMaximumSize(new Dimension(32767, 48));
      weightPanel.setMinimumSize(new Dimension(300, 48));
      weightPanel.setPreferredSize(new Dimension(32767, 48));
      weightPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

      weightLabel.setForeground(new Color(51, 51, 51));
      weightLabel.setText("Weight:");
      weightLabel.setMaximumSize(new Dimension(55, 16));
      weightLabel.setMinimumSize(new Dimension(55, 16));
      weightLabel.setPreferredSize(new Dimension(55, 16));
      weightPanel.add(weightLabel);

      weightCombo.setForeground(new Color(51, 51, 51));
      weightCombo.setMaximumSize(new Dimension(330, 28));
      weightCombo.setMinimumSize(new Dimension(100, 28));
      weightCombo.setPreferredSize(new Dimension(330, 28));
      weightCombo.addActionListener(new ChartBListener(this));
      weightPanel.add(weightCombo);

      customWeightCheck.setBackground(new Color(143, 186, 228));
      customWeightCheck.setForeground(new Color(51, 51, 51));
      customWeightCheck.setText("Custom (g):");
      customWeightCheck.setToolTipText("Shows nutrients using a custom food weight (specified in box on right).");
      customWeightCheck.setMaximumSize(new Dimension(100, 16));
      customWeightCheck.setMinimumSize(new Dimension(100, 16));
      customWeightCheck.setPreferredSize(new Dimension(100, 16));
      customWeightCheck.addActionListener(new ChartCListener(this));
      weightPanel.add(customWeightCheck);

      customWeightField.setDocument(new TypedInputDocument("NUMBER", true, true, 7));
      customWeightField.setForeground(new Color(51, 51, 51));
      customWeightField.setToolTipText("Specifies a custom food weight to use in table below.");
      customWeightField.setCaretColor(new Color(51, 51, 51));
      customWeightField.setInputVerifier(new DecimalRangeVerifier(0.0, 9999.0, 4, 2));
      customWeightField.setMaximumSize(new Dimension(60, 28));
      customWeightField.setMinimumSize(new Dimension(60, 28));
      customWeightField.setPreferredSize(new Dimension(60, 28));
      customWeightField.addActionListener(new ChartAListener(this));
      customWeightField.addFocusListener(new ChartCommitFocusAdapter(this));
      weightPanel.add(customWeightField);

      searchPanel.add(weightPanel);

      add(searchPanel);

      foodInfoPanel.setBackground(new Color(143, 186, 228));
      foodInfoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255,255,255)), "Food Information:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD,13), new Color(51,51,51)));
      foodInfoPanel.setMinimumSize(new Dimension(32767, 60));
      foodInfoPanel.setPreferredSize(new Dimension(32767, 32767));
      foodInfoPanel.setLayout(new BorderLayout());

      infoContentPanel.setBackground(new Color(143, 186, 228));
      infoContentPanel.setMinimumSize(new Dimension(100, 100));
      infoContentPanel.setPreferredSize(new Dimension(100, 32767));
      infoContentPanel.setLayout(new BoxLayout(infoContentPanel, BoxLayout.Y_AXIS));

      descriptionPanel.setBackground(new Color(143, 186, 228));
      descriptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

      summaryArea.setEditable(false);
      summaryArea.setDocument(new TypedInputDocument("TEXT", true, false, 240));
      summaryArea.setForeground(new Color(51, 51, 51));
      summaryArea.setLineWrap(true);
      summaryArea.setWrapStyleWord(true);
      summaryArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      summaryArea.setMaximumSize(new Dimension(486, 42));
      summaryArea.setMinimumSize(new Dimension(100, 42));
      summaryArea.setPreferredSize(new Dimension(486, 42));
      descriptionPanel.add(summaryArea);

      infoContentPanel.add(descriptionPanel);

      tablePanel.setBackground(new Color(143, 186, 228));
      tablePanel.setMinimumSize(new Dimension(100, 50));
      tablePanel.setPreferredSize(new Dimension(32767, 32767));
      tablePanel.setLayout(new BorderLayout());

      tableScroll.setBackground(new Color(143, 186, 228));
      tableScroll.setForeground(new Color(51, 51, 51));

      nutrientTable.setForeground(new Color(51, 51, 51));
      nutrientTable.setModel(new DefaultTableModel(
         new Object[][] {
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
         },
         new String[] {
            "Title 1", "Title 2", "Title 3", "Title 4"
         }
      ));
      nutrientTable.setGridColor(Color.lightGray);
      nutrientTable.addKeyListener(new ChartKeyAdapter(this));
      nutrientTable.addMouseListener(new ChartMouseAdapter(this));
      tableScroll.setViewportView(nutrientTable);

      tablePanel.add(tableScroll, BorderLayout.CENTER);

      infoContentPanel.add(tablePanel);

      foodInfoPanel.add(infoContentPanel, BorderLayout.CENTER);

      add(foodInfoPanel);

    }

 //===============================================================
 // Assigns local theme colors to components.
 //===============================================================
 private void configureThemeColors()
 {
   // set local theme color
   ThemeColors                themeColors = appState.themeSettings;
   Color             backgroundColor = themeColors.panelBackground;   
   Color  textFieldBackground = themeColors.textFieldBackground;
   Color buttonBackground = themeColors.buttonBackground;

   // apply color changes
   Color  borderColor = themeColors.borderColor;
   Color  labelForegroundColor = themeColors.labelForeground;
   Font   labelFont = new Font("Helvetica Neue", Font.BOLD, 13);

   // set the border colors
   searchPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Search:",
      TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, labelFont, labelForegroundColor));
   foodInfoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Food Information:",
      TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, labelFont, labelForegroundColor));
      
   // set background colors
   setBackground(backgroundColor);
   headerPanel.setBackground(backgroundColor);
   introLabel.setBackground(backgroundColor);
   searchPanel.setBackground(backgroundColor);
   foodPanel.setBackground(backgroundColor);
   findButton.setBackground(buttonBackground);
   resultsPanel.setBackground(backgroundColor);
   resultsCombo.setBackground(textFieldBackground);
   weightPanel.setBackground(backgroundColor);
   weightCombo.setBackground(textFieldBackground);
   customWeightCheck.setBackground(backgroundColor);
   customWeightField.setBackground(textFieldBackground);
   foodInfoPanel.setBackground(backgroundColor);
   infoContentPanel.setBackground(backgroundColor);
   descriptionPanel.setBackground(backgroundColor);
   summaryArea.setBackground(textFieldBackground);
   tablePanel.setBackground(backgroundColor);
   tableScroll.setBackground(backgroundColor);
   nutrientTable.setGridColor(borderColor);  
 }

 // Variables declaration
 private JCheckBox    customWeightCheck;
 private JTextField   customWeightField;
 private JPanel       foodInfoPanel;
 private JButton      findButton;
 private JLabel       foodLabel;
 private JLabel       resultsLabel;
 private JLabel       weightLabel;
 private JPanel       searchPanel;
 private JPanel       descriptionPanel;
 private JTextArea    summaryArea;
 private JPanel       infoContentPanel;
 private JComboBox    weightCombo;
 private JLabel       introLabel;
 private JPanel       headerPanel;
 private JPanel       resultsPanel;
 JTable               nutrientTable;
 private JScrollPane  tableScroll;
 private JPanel       tablePanel;
 private JPanel       foodPanel;
 private JComboBox    resultsCombo;
 private JTextField   searchField;
 private JPanel       weightPanel;
 // End of variables declaration                   
}
