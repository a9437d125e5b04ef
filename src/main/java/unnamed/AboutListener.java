package unnamed;

import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;

/**
 * Handler for the desktop about request.
 * 
 */
final class AboutListener implements AboutHandler {
	/**
	 * MainWindow object.
	 */
	private final MainWindow owner;
	
	/**
	 * Constructor for the about Listener.
	 * 
	 * @param owner Main window.
	 */
	public AboutListener(final MainWindow owner) {
		this.owner = owner;
	}
	
	/**
	 * Show a new about dialog.
	 * 
	 * @param aboutEvent About Event.
	 */
	@Override
	public final void handleAbout(final AboutEvent aboutEvent) {
		AboutDialog aboutDialog = new AboutDialog(this.owner);
		aboutDialog.setVisible(true);
	}
	
}
