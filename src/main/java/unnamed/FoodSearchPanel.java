package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Panel that manages user interaction for searching foods and selecting matches.
 */
@SuppressWarnings("serial")
public final class FoodSearchPanel extends JPanel
{
	private   JPanel       topPanel,        // Container panel for all other panels 
					             				 	 searchPanel,     // Container panel for search field
					             					 matchesPanel;    // Container panel for result list
	
	private   JTextField   searchField;     // Text field in which user can enter search criteria
	
	JList       resultList;      // Scrolling list for displaying query results
	                            // (Read by the selection handler)
	
	private   JScrollPane  resultScroll;    // Scroll pane for result list
	
	private   MainWindow   context = null;  // Main window as context
	
	MealTable     controller = null;          // Meal table as controller
	
	private   DataStore    services = null;    // Data manager, for gathering query results
	
	SelectionAction selectionAction = null; // Handles result selection on the event dispatch thread
	
	// Constructor
	public FoodSearchPanel(final MainWindow context, final MealTable controller, final DataStore services)
	{
		this.context = context;	                              	// Main application context
		this.controller = controller;	                        // Allows control of table for editing
		this.services = services;
		final FoodSearchPanel parent = this;	                  // For passing to listeners
		
		// Create components
		topPanel       = new JPanel();	// Container panel
		searchPanel    = new JPanel();	// Sub-container panel
		searchField    = new JTextField();	// Entry text field
		matchesPanel   = new JPanel();	// Sub-container panel
		                                                
		resultScroll   = new JScrollPane();	                    // Scroll pane for result list
		resultList     = new JList<>();                         // Initialize list
		
		setBackground(new Color(0x8fbae4));				      		      				// Panel color
		setLayout(new BorderLayout());	// Adjust to full window height
		
	  // Layout search panel container
		topPanel.setBackground(new Color(0x8fbae4));
		topPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		topPanel.setMaximumSize(new Dimension(350, 125));
		topPanel.setMinimumSize(new Dimension(350, 125));
		topPanel.setPreferredSize(new Dimension(350, 125));
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
		
			// Layout search field container
		searchPanel.setBackground(new Color(0x8fbae4));
		searchPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)),
						"Food:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
		searchPanel.setMaximumSize(new Dimension(530, 50));
		searchPanel.setMinimumSize(new Dimension(530, 50));
		searchPanel.setPreferredSize(new Dimension(530, 50));
		searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.X_AXIS));
		
				// Layout search text field
				 (searchField).setDocument(new TypedInputDocument("TEXT", true, false, 80));
				 searchField.setForeground(new Color(0x333333));  
				 searchField.setCaretColor(new Color(0x333333));                                   
				 searchField.setDoubleBuffered(true);
				 searchField.setMaximumSize(new Dimension(Short.MAX_VALUE, 28));                            // Widen horizontally as needed
				 searchField.setMinimumSize(new Dimension(100, 28));                                        
				 searchField.setPreferredSize(new Dimension(240, 28));                                        
				 searchField.addFocusListener(new SearchFocusListener2(parent));                                        
				 searchField.addKeyListener(new SearchKeyListener(parent));                                  	
		 
			 searchPanel.add(searchField);	                         // Add search field to container
			
		topPanel.add(searchPanel);	                           // Add search container to main panel
		
		// Layout result list container
		matchesPanel.setBackground(new Color(0x8fbae4));
		matchesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0xffffff)),
						"Matches:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(0x333333)));
		matchesPanel.setMaximumSize(new Dimension(530, Short.MAX_VALUE));         // Fixed width,
		matchesPanel.setMinimumSize(new Dimension(530, 115));                     //   adapt vertically
		matchesPanel.setPreferredSize(new Dimension(530, 115));                                        
		matchesPanel.setLayout(new BoxLayout(matchesPanel, BoxLayout.LINE_AXIS));
		
				// Layout result list scroll pane and list
				resultScroll.setForeground(new Color(0x333333));                         
				(resultList).setForeground(new Color(0x333333));
				resultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				resultList.addMouseListener(new ResultMouseListener(parent));
    	
			resultScroll.setViewportView(resultList);	                 // Add list to its scroll pane
	    
	    matchesPanel.add(resultScroll);	                        // Add scroll to container pane
	     
    topPanel.add(matchesPanel);	// Add results container to top-level container     
    
	  add(topPanel, BorderLayout.CENTER);	// Add top container to this panel	

		// #### ADAPT PANEL COLORS ###################################################################
    
		FoodSearchPanel parent1 = parent;
		
		ThemeColors colorScheme = parent1.context.themeSettings;
		Color bgColor         = colorScheme.panelBackground,
			    borderColor      = colorScheme.borderColor,
			    titleColor       = colorScheme.labelForeground;
		
		// Set titled border colors for sub-containers
		searchPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor),
		"Food:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));
		matchesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor),
		"Matches:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), titleColor));

		// Set background colors
		this.setBackground(bgColor);              // Panel
		topPanel.setBackground(bgColor);          // Container pane
    searchPanel.setBackground(bgColor);       // Sub-container panes
    matchesPanel.setBackground(bgColor);

		// Add placeholder icons and text
    parent1.searchField.putClientProperty("JTextField.placeholderText", "Search");
    parent1.searchField.putClientProperty("JTextField.leadingIcon", new SearchIcon(16, 16, 0, -2));
    
    // Runnable that handles result selection
    selectionAction = new SelectionAction(this);
	
	}	 // End constructor	
	
	static void clearSelection(FocusEvent clearEvent)
	{
		((JTextField)(clearEvent.getComponent())).select(0,0);
	}
	
	static void selectAllText(FocusEvent selectEvent)
	{
		((JTextField)(selectEvent.getComponent())).selectAll();
	}
	
	final void updateMatches()
	{
		final Vector<Object> results = new Vector<Object>();        // data store for result records
		Vector<?> resultGroup;                     // container for a record-type result group   
		String sizeCue;                            // statement revealing number of results
		
		final String target = searchField.getText();           // retrieve entered text for search 
		
		// Start clean: Disable interaction with matches list
		resultList.setEnabled(false);
		
		// Reject empty and single-character strings as being too nondescriptive
		if(!(target.equals("")) && (target.length() > 1))	    // Length bounds for search
		{
			resultList.setEnabled(true);                        // Allow user interaction, since we'll have results to display
			
			if((resultGroup = services.customFoods.searchRecords(target)) != null)                             // Query custom foods catalog
			{
				final Enumeration<?> streamRecords = resultGroup.elements();    // Create iterator for result records
				while(streamRecords.hasMoreElements())                           // Loop while there are further results
				{
					results.addElement(streamRecords.nextElement());	// Feed query results into result data store					
				}		                                           
			}

			if((resultGroup = services.recipes.search(target)) != null)                                             // Query recipes catalog
			{
				final Enumeration<?> streamRecipes = resultGroup.elements();    // Create iterator for result records
				while(streamRecipes.hasMoreElements())                           // Loop while there are further results
				{
					results.addElement(streamRecipes.nextElement());     // Feed query results into result data store
				}		                                                      
			}

			final Vector<?> discoveries;
			if((discoveries = services.progressLog.searchFoods(target)) != null)
			{
				final Enumeration<?> auxResults = discoveries.elements();    // Create iterator for result records
				while(auxResults.hasMoreElements())                           // Loop while there are further results
				{
					results.addElement((auxResults.nextElement()));     // Feed query results into result data store
				}
			}
			
			// Count number of results and prepare appropriate announcement message
			final int countResults = results.size();           // number of matches found
			switch(countResults)                                   // none, singular or plural
			{
				case 0: 	  sizeCue = "0 matches found.";
									      break;
				          
				case 1: 	  sizeCue =  "1 match found.  Select from list.";
				                        break;
				          
				default:	  sizeCue = "" + countResults + " matches found.  Select from list.";
				                        break;
			}
			
			// Announce size of result set as the first row (index 0) of the result list
			results.insertElementAt(sizeCue, 0);
		}
		
		resultList.setModel(new DefaultComboBoxModel<>(results));   // Set list content
	}	 // End updateMatches
	
}	 // End FoodSearchPanel class
