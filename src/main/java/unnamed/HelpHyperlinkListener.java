package unnamed;

import java.util.Objects;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

final class HelpHyperlinkListener implements HyperlinkListener {

	 // Fields

	 // help dialog.
	 private HelpDialog owner; 
	 
	 // Constructors

	 // constructor.
	 HelpHyperlinkListener(final HelpDialog owner) {
		 
		 Objects.requireNonNull(owner);
		 this.owner = owner; 
		 
	 } // HelpHyperlinkListener constructor.
	 
	 // Methods

	 /** performed when a hyperlink update occurs.
	  * 
	  * @param hyperlinkEvent The hyperlink event. */
	 @Override
	 public final void hyperlinkUpdate(final HyperlinkEvent hyperlinkEvent) {

		  if (hyperlinkEvent.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {

				if (hyperlinkEvent instanceof HTMLFrameHyperlinkEvent) {

					 final HTMLFrameHyperlinkEvent frameEvent = (HTMLFrameHyperlinkEvent)hyperlinkEvent;

					 final HTMLDocument document = (HTMLDocument)owner.editorPane.getDocument();
					 document.processHTMLFrameHyperlinkEvent(frameEvent);

				} else {

					 // non-framed link click.
					 owner.loadHelpPage(hyperlinkEvent.getURL());

				}

		  } // activated event.

	 } // hyperlinkUpdate method.

} // HelpHyperlinkListener class.
