package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse event handler for the entry list panel
 * 
 *
 */
final class EntryListMouseListener extends MouseAdapter
{	/**
	 * Parent entry list panel
	 */
	private EntryListPanel panel;
	
	/**
	 * Creates new event listener
	 * @param container the parent entry list panel
	 */
	EntryListMouseListener(final EntryListPanel container)
	{	super();
		this.panel=container;
	}
	
	/**
	 * Event handler for mouse pressed event
	 * @param event the mouse hit
	 */
	@Override
	public final void mousePressed(final MouseEvent event)
	{	final EntryListPanel container=this.panel;
		final MouseEvent mouseEvent=event;
		if(PopupRowSelector.handleMouseEvent(mouseEvent))
		{	container.controller.showContextMenu(container,mouseEvent);
		}
		if(mouseEvent.getButton()==MouseEvent.BUTTON1)
		{	container.controller.selectChartContaining(container.settings.startDate);
			TrendChartPanel chartPanel=container.listView;
			if(chartPanel.dataset.loaded&&chartPanel.selectedIndex>=0&&chartPanel.selectedIndex<chartPanel.pointCount&&chartPanel.unitScale<2)
			{	try
				{	String caption=(String)chartPanel.dataset.items.get(chartPanel.selectedIndex);	
					int month=CalendarHelper.monthNumber(caption.substring(5,8));
					int comma=caption.lastIndexOf(',');
					int day=Integer.parseInt(caption.substring(9,comma));
					int year=Integer.parseInt(caption.substring(comma+2));
					ConfirmDialog dialog=new ConfirmDialog(chartPanel.model,"Message","<html><b>Do you want to view this day in the journal?</b></html>");
					dialog.setVisible(true);
					if(dialog.result==1)
					{	CalendarDate date=chartPanel.timeFormatter.makeDate(month,day,year);
						chartPanel.model.selectDate(date);
					}
				}
				catch(NumberFormatException danger)
				{}
			}
		}
	}
	
	/**
	 * Event handler for mouse released event
	 * @param event the mouse hit
	 */
	@Override
	public final void mouseReleased(final MouseEvent event)
	{	final EntryListPanel container=this.panel;
		final MouseEvent mouseEvent=event;
		if(PopupRowSelector.handleMouseEvent(mouseEvent))
		{	container.controller.showContextMenu(container,mouseEvent);
		}
	}
}
