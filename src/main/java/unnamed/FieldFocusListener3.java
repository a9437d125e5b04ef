/*
 * Forwards focus changes to the BodyFatDialog, passing the event on. Gaining focus selects all the
 * text, and losing focus clears the selection.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class FieldFocusListener3 extends FocusAdapter
{
	private BodyFatDialog frame;

	FieldFocusListener3(BodyFatDialog frame)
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
