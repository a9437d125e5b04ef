/*
 * Mouse handler for one numbered day cell of a CalendarPanel4. A press turns the label's text back
 * into a day and passes that date, in the panel's currentMonth month and year, to
 * journal.selectDate. Entering and leaving swap the cell's one-pixel LineBorder between
 * hoverBorderColor and the theme's text-field background. Panel fields are read at event time, so
 * later theme changes apply without a new listener.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

final class CalendarDayListener extends MouseAdapter
{
	private CalendarPanel4 calendar;
	
	CalendarDayListener(CalendarPanel4 calendar)
	{
		Objects.requireNonNull(calendar);
		this.calendar = calendar;
	}
	
	@Override
	public final void mousePressed(MouseEvent evt)
	{
		CalendarPanel4 _this = this.calendar;
		MouseEvent e = evt;
		CalendarPanel4 panel = _this;
		
		try
		{
			// Empty cell text makes parseInt throw, and the catch then drops the press.
			int day = Integer.parseInt(((JLabel)e.getSource()).getText());
			CalendarDate selectedDate = panel.calendarModel.makeDate(panel.currentMonth.month, day, panel.currentMonth.year);
			panel.journal.selectDate(selectedDate);
		}
		catch (NumberFormatException ex)
		{
			// Cells without a day number are ignored
		}
	}
	
	@Override
	public final void mouseEntered(MouseEvent evt)
	{
		CalendarPanel4 _this = this.calendar;
		MouseEvent e = evt;
		CalendarPanel4 panel = _this;
		
		JLabel day = (JLabel)e.getSource();
		LineBorder border = (LineBorder)day.getBorder();
		
		// The != compares Color instances, not RGB values. The LineBorder cast relies on
		// refreshDays having given the cell a LineBorder.
		if (border.getLineColor() != panel.borderColor)
			day.setBorder(new LineBorder(panel.hoverBorderColor, 1));
	}
	
	@Override
	public final void mouseExited(MouseEvent evt)
	{
		CalendarPanel4 _this = this.calendar;
		MouseEvent e = evt;
		CalendarPanel4 panel = _this;
		
		JLabel day = (JLabel)e.getSource();
		LineBorder border = (LineBorder)day.getBorder();
		
		if (border.getLineColor() != panel.borderColor)
			day.setBorder(new LineBorder(panel.theme.textFieldBackground, 1));
	}
}
