package unnamed;

import java.util.Objects;

/**
 * <b>TrialEndedTask</b> shows the dialog announcing the end of the
 * trial period and then exits the program.
 */
public final class TrialEndedTask implements Runnable
{
    private GlobalPrefs prefs;

    /**
     * Creates a new <b>TrialEndedTask</b> with the given parameters.
     * @param p Global preferences of the <b>GlobalPrefs</b> object.
     */
    public TrialEndedTask(GlobalPrefs p)
    {
        Objects.requireNonNull(p); prefs = p;
    }

    /**
     * Launches the trial dialog and exits afterwards. This method is
     * meant to run in the Swing event dispatcher thread.
     */
    @Override
    public final void run()
    {
        TrialDialog2 dialog = null;

        dialog = new TrialDialog2(prefs.mainFrame, "Weightmania Pro 30-Day Trial",
				"<html><b>Your 30-day free trial has ended.</b><br><br>" +
						"All of your entries are saved and will be available if you upgrade to the full version.<br><br>" +
						"Click <b>Buy Now</b> to purchase Weightmania Pro, or <b>Exit</b> to quit.</html>");

        dialog.setVisible(true);

        System.exit(0);
    }
}
