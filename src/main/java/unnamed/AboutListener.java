package unnamed;

import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the desktop about request.
 * 
 */
final class AboutListener implements AboutHandler, ActionListener {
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
	
	/**
	 * Show a new about dialog from the Help menu.
	 * 
	 * @param actionEvent Action Event.
	 */
	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		handleAbout(null);
	}
	
}
