package unnamed;

import java.awt.Font;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JTable;

/**<h3>DragDropTable</h3>
 *
 *
 *<p>This class provides a {@link JTable} which allows drag operations
 *to and from the table.</p>
 *
 *<p>Entries dropped from the favorites table are handed to the
 *owner {@link MealTable} instance, which inserts them at the drop row.
 *A selected row can be dragged out of the table as XML text.</p>
 */



public final class DragDropTable 
extends JTable 
implements DragGestureListener, DragSourceListener,DropTargetListener {
	/** The row height value in pixels. */
	private final int rowHeightValue = 17;
    /** The {@link DropTarget} instance associated with the table instance.*/
	private DropTarget dropTarget = null;
	/** The {@link DragSource} instance associated with the table.*/
	private DragSource dragSource = null;
	/** The {@link MealTable} instance shown in the table instance. Used
	 *  by the drop operation to insert the dropped records.
	 */
	private MealTable owner = null;
	/** the {@link NumberFormats} helper instance created with the table.
	 */
	private NumberFormats helper = null;
	/** The {@link Point} object holding the location of the last drop. */
	private Point dropPoint = null;
	private int pendingRow = 0;
	private int pendingCount = 0;

	/** Class constructor.
	 * @param - owner - {@link MealTable}
	 */
	public DragDropTable(MealTable owner) {
		super();
		this.owner = owner;
		this.helper = new NumberFormats();
		this.dropPoint = new Point(0,0);
	    this.setFont(new Font("Helvetica Neue",Font.PLAIN,13));
		this.setGridColor(new ThemeColors().borderColor);
        // 17 pixels fits the 13 point font set above.
        this.setRowHeight(rowHeightValue);
        // register drag-drop listeners
        this.dropTarget = new DropTarget(this,this);
		this.dragSource = new DragSource();
		// Recognized drag gestures are delivered to dragGestureRecognized of this table.
		this.dragSource.createDefaultDragGestureRecognizer(this,DnDConstants.ACTION_COPY_OR_MOVE,this);	
		return;
   	}
	// setter/getter operations
	public final EntryRecord getRecord(int row) {
		// For a negative row the returned record has no field set.
		EntryRecord result = new EntryRecord();
		if (row>=0) {
			// Columns are named by model index and converted to view index, so reordering columns
			// does not change which value lands in which field. The row is a view row.
			result.name            = (String) this.getValueAt(row,          this.convertColumnIndexToView( 3));
			// Numeric cells must hold Double or the cast fails; an empty cell leaves the field
			// unset, and a value of 2 is stored as "2.0".
			Double sets=null;if(          (sets = (Double) this.getValueAt(row,this.convertColumnIndexToView( 4)))!=null){result.sets     =         sets.toString();}
			result.sessionDuration = (String) 
									       this.getValueAt(row,          this.convertColumnIndexToView( 5));				
			Double pace = null;
			if ((pace     = (Double) 
					   this.getValueAt(row,          this.convertColumnIndexToView( 6)))!=null) {result.pace     =         pace.toString();}				
			result.fitnessCode     = (String) 
					                   this.getValueAt(row,          this.convertColumnIndexToView( 7));				
			Double calories;
		    if ((calories = (Double) 
				           this.getValueAt(row,          	 this.convertColumnIndexToView( 8)))!=null) {result.calories =   calories.toString();;}		
			Double fat;	
		    if (	     (fat = (Double) 
				           this.getValueAt(row,          	 this.convertColumnIndexToView( 9)))!=null){result.fat       =   fat.toString();}
			Double cholesterol;	
			if (    (cholesterol = (Double) 
					              this.getValueAt(row,              this.convertColumnIndexToView(10)))!=null){result.cholesterol=   cholesterol.toString();}
		    Double sodium;
		    if (            (sodium = (Double) 
				              this.getValueAt(row,              this.convertColumnIndexToView(11)))!=null){result.sodium    =   sodium.toString();}	
			Double carbs;	
		    if (              (carbs = (Double) 
				              this.getValueAt(row,              this.convertColumnIndexToView(12)))!=null){result.carbs     =   carbs.toString();}	
		    Double fiber;
			if (              (fiber = (Double) 
						      this.getValueAt(row,              this.convertColumnIndexToView(13)))!=null){result.fiber     =   fiber.toString();;}	
			Double sugar;	
		    if (              (sugar = (Double) 
					          this.getValueAt(row,              this.convertColumnIndexToView(14)))!=null){result.sugar     =   sugar.toString();}	
		    Double protein;
			if (            (protein = (Double) 
						      this.getValueAt(row,              this.convertColumnIndexToView(15)))!=null){result.protein   =   protein.toString();}	
			Double water;	
		    if (              (water = (Double) 
				              this.getValueAt(row,              this.convertColumnIndexToView(16)))!=null){result.water     =   water.toString();}	
			Double weight;
			if (            (weight = (Double) 
					          this.getValueAt(row,              this.convertColumnIndexToView(17)))!=null){result.weight    =   weight.toString();}	
		}
		return result;
	}
	// drop event processing methods
	/** Action to be performed when the drag operation enters the table area,
	 * accepts copy and move operations.
	 */
	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
		// ACTION_MOVE (2) plus ACTION_COPY (1) is 3, the same as ACTION_COPY_OR_MOVE used by the
		// gesture recognizer.
		dtde.acceptDrag(java.awt.dnd.DnDConstants.ACTION_MOVE+java.awt.dnd.DnDConstants.ACTION_COPY);	
	}
	/** Action to be performed when the drag operation leaves the table area,
	 * currently not used
	 */
	@Override
	public void dragExit(DropTargetEvent dte) {
	}
    /** Action to be performed while the drag icon moves inside the table area,
     * currently not used
     */
	@Override
	public void dragOver(DropTargetDragEvent dtde) {	
	}
	/** Action to be performed when a record is dropped on the table.
	 * Records dropped from the favorites table are inserted at the drop row.
	 */
	@Override
	public void drop(DropTargetDropEvent event) {
		try {	    
		    Transferable tr = event.getTransferable();
		    if ( tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				// The drop must be accepted before getTransferData is called.
				event.acceptDrop(java.awt.dnd.DnDConstants.ACTION_MOVE+java.awt.dnd.DnDConstants.ACTION_COPY);	
		        String s=(String)tr.getTransferData(DataFlavor.stringFlavor);
		        dropPoint = event.getLocation(); 
				try { 
			        // The drop is reported successful before parsing, so an exception while
			        // parsing or inserting only ends the method; the source still sees success.
			        event.getDropTargetContext().dropComplete(true);
			        final StringBuilder buffer       = new StringBuilder(s.toString());
			    	// Only text marked as coming from the favorites table is inserted. A row
			    	// dragged out of this table carries ":src_mealtable", so dropping it here is
			    	// accepted but adds nothing.
			    	if (buffer.toString().indexOf(":src_favorites")>=0) {
			        	String source = buffer.substring(0,buffer.length());
						new TagParser();
			    		// parse out the entries enclosed in <i>...</i>
						Vector<String> result = TagParser.extractAll(source,"<i>","</i>");
				        // row at the drop location
						int dropRow       = this.rowAtPoint(dropPoint);
						// transfer favorites entry record to table
						EntryRecord record;
						for (int i=0;i<result.size();i++) {
							record = new EntryRecord(result.elementAt(i));
						    // A drop below the last row gives -1 from rowAtPoint, which is passed
						    // unchanged for every entry; otherwise entries go to consecutive rows
						    // from the drop row, keeping their parsed order.
						    this.owner.insertRecord(record,dropRow<0?dropRow:dropRow+i);
						}		    	
					}
				}
				catch (Exception e) {
					return;
				}
			}
			else {event.rejectDrop();}
		} catch (IOException exception) {
			   exception.printStackTrace();
			   System.err.println( "Exception" + exception.getMessage());
			   event.rejectDrop();
		}
		catch (UnsupportedFlavorException ufException ) {
		   ufException.printStackTrace();
		   System.err.println( "Exception" + ufException.getMessage());
		   event.rejectDrop();
		}
		catch (Exception e) {
			return;
		}
		return;
	}
	/** Action to be performed when the drop action has changed (e.g. cursor
	 * keys pressed), not used
	 */
	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {
	}


	// Drag Source Listener implementation	
	/**
	 * this method is called when the drag operation of an icon from the table 
	 * starts. The selected row is dragged if a column other than the first is selected.
	 */
	@Override
	public void dragGestureRecognized(DragGestureEvent dge) {
        // getSelectedColumn returns -1 with no selection, so nothing is dragged then, nor when the
        // first view column is selected.
        if ( this.getSelectedColumn() > 0 ) {
     	   int rowPos = this.getSelectedRow();
           EntryRecord record = this.getRecord(rowPos);
		   // mark as beeing dragged from mealtable
		   StringSelection transferable = new StringSelection(record.toXml()+":src_mealtable"); 
		   this.dragSource.startDrag (dge, DragSource.DefaultMoveDrop, transferable, this);
       }
	}
	/**
	 * this method is called when the drag operation ends (not used).
	 */
	@Override
	public void dragDropEnd(DragSourceDropEvent dsde) {
		dsde.getDropSuccess();
	}

	/**
	 * this method is called when the drag icon is dragged into the table area (not used)
	 */
	@Override
	public void dragEnter(DragSourceDragEvent dsde) {
	}
	/**
	 * the method is called when the drag icon moves out of the table area (not used)
	 */
	@Override
	public void dragExit(DragSourceEvent dse) {
	}
	/**
	 * the method is called when the drag icon moves within the table area (not used)
	 */
	@Override
	public void dragOver(DragSourceDragEvent dsde) {
	}
	/**
	 *the method is called when the drag action changes (not used)
	 */
	@Override
	public void dropActionChanged(DragSourceDragEvent dsde) {
	}
	// keeps a multi-row selection when a popup is requested on one of its rows
	@Override
	protected final void processMouseEvent(MouseEvent event) {
        // process mouse events
		boolean isPopupRow = event.getID()==MouseEvent.MOUSE_PRESSED  && event.isPopupTrigger()==true;
	    // A release counts only while PopupRowSelector reports a popup as pending.
	    boolean isDeleteSelectionRow = event.getID()==MouseEvent.MOUSE_RELEASED && PopupRowSelector.isPopupPending()==true;
		if (isPopupRow || isDeleteSelectionRow) {	    	
            final int rowPos = this.rowAtPoint(event.getPoint());
            // check valid row
            if ( rowPos >= 0 ) {
					// Consuming the event keeps the table's own selection handling from reducing a
					// multi-row selection to the clicked row; a single selected row or an
					// unselected row is handled normally.
					if ( this.isRowSelected(rowPos)==true && this.getSelectedRowCount()>1) {
						event.consume();
					}
			}
		}
		// Always called, so mouse listeners still receive the event, consumed or not.
		super.processMouseEvent(event);
	}
}
