package unnamed;

import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;

/**
 * Mouse motion handler for the entry list panel
 * 
 *
 */
final class EntryListMouseMotionListener extends MouseMotionAdapter
{	/**
	 * Parent entry list panel
	 */
	private EntryListPanel panel;
	
	/**
	 * Creates new event listener
	 * @param container the parent entry list panel
	 */
	EntryListMouseMotionListener(final EntryListPanel container)
	{	super();
		this.panel=container;
	}
	
	/**
	 * Event handler for mouse moved event
	 * @param event the mouse movement
	 */
	@Override
	public final void mouseMoved(final MouseEvent event)
	{	final EntryListPanel container=this.panel;
		final MouseEvent mouseEvent=event;
		int panelX=mouseEvent.getX()+container.scrollPane.getHorizontalScrollBar().getValue();
		int panelY=mouseEvent.getY()+container.scrollPane.getVerticalScrollBar().getValue();
		TrendChartPanel chartPanel=container.listView;
		chartPanel.selectedIndex=-1;
		if(chartPanel.dataset.loaded&&chartPanel.hitAreas!=null)
		{	int index=0;
			Point clickPosition=new Point(panelX,panelY);
			Enumeration<Shape> hotSpots=chartPanel.hitAreas.elements();
			while(hotSpots.hasMoreElements())
			{	Shape element=hotSpots.nextElement();
				if(element.contains(clickPosition))
				{	chartPanel.selectedIndex=index;
					int right=chartPanel.getWidth();
					if((clickPosition.x+chartPanel.plotWidth)>=right)
					{	clickPosition.x-=(clickPosition.x+chartPanel.plotWidth-right);
					}
					chartPanel.tooltipPosition.x=clickPosition.x+12;
					chartPanel.tooltipPosition.y=clickPosition.y;
					break;
				}
				else
				{	index++;
				}
			}
			if(chartPanel.selectedIndex!=chartPanel.previousIndex)
			{	chartPanel.previousIndex=chartPanel.selectedIndex;
				chartPanel.repaint();
			}
		}
	}
}
