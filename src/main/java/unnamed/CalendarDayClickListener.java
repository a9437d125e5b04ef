package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

/**
 * Mouse event handler for day cells in the calendar panel
 * 
 *
 */
final class CalendarDayClickListener extends MouseAdapter
{	/**
	 * parent date picker panel
	 */
	private CalendarPanel2 calendar;
	
	/**
	 * Creates new event listener
	 * @param dater the parent date picker panel
	 */
	CalendarDayClickListener(final CalendarPanel2 dater)
	{	super();
		// The listener keeps the panel so each event reads the panel's current month, theme and
		// hover colour, not values fixed when it was made.
		calendar=dater;
	}
	
	/**
	 * Event handler for mouse pressed event
	 * @param event the mouse hit
	 */
	@Override
	public final void mousePressed(final MouseEvent event)
	{	final CalendarPanel2 dater=calendar;
		final MouseEvent mouseEvent=event;
		// The cast assumes the source is a JLabel; refreshDays only attaches this listener to the
		// grid's day labels.
		JLabel source=(JLabel)mouseEvent.getSource();
		try
		{	int choiceDay=Integer.parseInt(source.getText());
			ConfirmDialog dialog=new ConfirmDialog(dater.logbook,"Message","<html><b>Do you want to view this day in the journal?</b></html>");
			dialog.setVisible(true);
			// Only a result of 1 moves the journal; any other dialog result leaves it unchanged.
			if(dialog.result==1)
			{	CalendarDate date=dater.dateHelper.makeDate(dater.currentDate.month,choiceDay,dater.currentDate.year);
				dater.logbook.selectDate(date);
			}
		}
		catch(NumberFormatException danger)
		{}
	}		
	
	/**
	 * Highlight current cell when mouse enters region
	 * @param event the mouse movement
	 */
	@Override
	public final void mouseEntered(MouseEvent event)
	{	CalendarPanel2 dater=calendar;
		JLabel source=(JLabel)event.getSource();
		source.setBorder(new LineBorder(dater.hoverColor,1));
	}		

	/**
	 * Unhighlight current cell when mouse exits region
	 * @param event the mouse movement
	 */
	@Override
	public final void mouseExited(MouseEvent event)
	{	CalendarPanel2 dater=calendar;
		JLabel source=(JLabel)event.getSource();
		// Restores the border to the text field background, the same colour refreshDays gives
		// every cell, so the hover outline disappears.
		source.setBorder(new LineBorder(dater.theme.textFieldBackground,1));
	}
}
