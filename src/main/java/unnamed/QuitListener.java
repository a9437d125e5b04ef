package unnamed;

import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;

/**
 * Handler for the desktop quit request.
 * 
 */
final class QuitListener implements QuitHandler, QuitResponse {
	/**
	 * MainWindow object.
	 */
	private final MainWindow owner;
	
	/**
	 * Constructor for the quit Listener.
	 * 
	 * @param owner Main window.
	 */
	public QuitListener(final MainWindow owner) {
		this.owner = owner;
	}
	
	/**
	 * Passes the quit request on to the main window.
	 * 
	 * @param quitEvent Quit Event.
	 * @param quitResponse Quit Response.
	 */
	@Override
	public final void handleQuitRequestWith(final QuitEvent quitEvent, final QuitResponse quitResponse) {
		this.owner.switchProfile(true);
	}
	
	/**
	 * Does nothing.
	 */
	@Override
	public final void performQuit() {
	}
	
	/**
	 * Does nothing.
	 */
	@Override
	public final void cancelQuit() {
	}
	
}
