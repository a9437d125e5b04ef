/*
 * Hands each focus event to the BodyFatDialog: selectAllText runs on focus gained and
 * clearTextSelection runs on focus lost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FieldFocusListener6 extends FocusAdapter
{
	private BodyFatDialog frame;

	FieldFocusListener6(BodyFatDialog frame)
	{
		Objects.requireNonNull(frame);
		this.frame = frame;
	}

	@Override
	public final void focusGained(FocusEvent event)
	{
		frame.selectAllText(event);
	}

	@Override
	public final void focusLost(FocusEvent event)
	{
		frame.clearTextSelection(event);
	}
}
