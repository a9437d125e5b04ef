/*
 * Forwards focus events to the CalorieCalculatorDialog, selecting all text on focus gained and
 * calling deselectText on focus lost.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class ProfileFocusListener4 extends FocusAdapter
{
	private CalorieCalculatorDialog profile;

	ProfileFocusListener4(CalorieCalculatorDialog profile)
	{
		Objects.requireNonNull(profile);
		this.profile = profile;
	}

	@Override
	public final void focusGained(FocusEvent event)
	{
		profile.selectAllText(event);
	}

	@Override
	public final void focusLost(FocusEvent event)
	{
		profile.deselectText(event);
	}
}
