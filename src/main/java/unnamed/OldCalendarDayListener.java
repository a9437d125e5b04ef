/*
 * Mouse handler for one day cell of a SmallCalendarPanel, built like the listener for
 * CalendarPanel4. A press parses the label's text as a day and hands that date, in displayedDate's
 * month and year, to owner.selectDate. Entering and leaving swap the cell's LineBorder between
 * accentColor and the color scheme's text-field background.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

final class OldCalendarDayListener extends MouseAdapter
{
	private SmallCalendarPanel calendar;
	
	OldCalendarDayListener(SmallCalendarPanel calendar)
	{
		Objects.requireNonNull(calendar);
		this.calendar = calendar;
	}
	
	@Override
	public final void mousePressed(MouseEvent evt)
	{
		SmallCalendarPanel _this = this.calendar;
		MouseEvent e = evt;
		SmallCalendarPanel panel = _this;
		
		try
		{
			// Empty cell text makes parseInt throw, and the press is dropped by the catch.
			int day = Integer.parseInt(((JLabel)e.getSource()).getText());
			CalendarDate selectedDate = panel.dateHelper.makeDate(panel.displayedDate.month, day, panel.displayedDate.year);
			panel.owner.selectDate(selectedDate);
		}
		catch (NumberFormatException ex)
		{
			// Cells without a day number are ignored
		}
	}
	
	@Override
	public final void mouseEntered(MouseEvent evt)
	{
		SmallCalendarPanel _this = this.calendar;
		MouseEvent e = evt;
		SmallCalendarPanel panel = _this;
		
		JLabel day = (JLabel)e.getSource();
		LineBorder border = (LineBorder)day.getBorder();
		
		// Identity check: only a border whose Color is the same instance as selectionColor is left
		// unchanged on hover.
		if (border.getLineColor() != panel.selectionColor)
			day.setBorder(new LineBorder(panel.accentColor, 1));
	}
	
	@Override
	public final void mouseExited(MouseEvent evt)
	{
		SmallCalendarPanel _this = this.calendar;
		MouseEvent e = evt;
		SmallCalendarPanel panel = _this;
		
		JLabel day = (JLabel)e.getSource();
		LineBorder border = (LineBorder)day.getBorder();
		
		if (border.getLineColor() != panel.selectionColor)
			day.setBorder(new LineBorder(panel.colorScheme.textFieldBackground, 1));
	}
}
