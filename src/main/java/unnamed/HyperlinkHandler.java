package unnamed;

import java.util.Objects;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkHandler implements HyperlinkListener {

	 // Fields

	 // about dialog.
	 private AboutDialog owner;

	 // Constructors

	 // constructor.
	 HyperlinkHandler(final AboutDialog owner) {

		  Objects.requireNonNull(owner);
		  this.owner = owner;

	 } // HyperlinkHandler constructor.

	 // Methods

	 /** performed when a hyperlink of the about page is clicked: opens it in the browser.
	  *
	  * @param hyperlinkEvent The hyperlink event. */
	 @Override
	 public final void hyperlinkUpdate(final HyperlinkEvent hyperlinkEvent) {

		  if (hyperlinkEvent.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {

				owner.content.openInBrowser(hyperlinkEvent.getURL().toString());

		  } // activated event.

	 } // hyperlinkUpdate method.

} // HyperlinkHandler class.
