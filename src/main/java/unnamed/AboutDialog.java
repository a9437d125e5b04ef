package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * The contents of the dialog box are contained in the file about.htm, included in the docs directory.
 */
public final class AboutDialog extends JDialog {
	private static final int WIDTH = 687;
	private static final int HEIGHT = 402;
	BrowserLauncher content = null;
	private ThemeColors theme = null;
	
	public AboutDialog() {
		configureDialog();
	}
	
	/** Constructor requires a reference to the MainWindow... */
	public AboutDialog(MainWindow mainFrame) {
		super(mainFrame, false);
		configureDialog();
		theme = mainFrame.themeSettings;
		setBackground(theme.panelBackground);
		
		try { 
			content = new BrowserLauncher();
			// the page is loaded as a resource from the classpath
			// keep in mind the path uses forward slashes, not backslashes.
			URL whatsnew = this.getClass().getResource("/docs/about.htm");
			JEditorPane textPane = new JEditorPane(whatsnew);
			textPane.setBackground(theme.textFieldBackground);
			textPane.setEditable(false);
			textPane.setFocusable(false);
			textPane.addHyperlinkListener(new HyperlinkHandler(this));
			JScrollPane scroller = new JScrollPane();
			JViewport viewport = scroller.getViewport();
			viewport.add(textPane);
			getContentPane().add(scroller, BorderLayout.CENTER); 
		} 
		catch (MalformedURLException e) { 
			System.out.println("Invalid URL");
		} 
		catch (IOException e) { 
			System.out.println("I/O error");
		} 
		catch (Exception e) {
			System.out.println("General Exception");
		}     

		final Rectangle mainBounds = mainFrame.getBounds();
		// center the dialog over the main window
		setBounds((int)mainBounds.x + mainBounds.width / 2 - WIDTH / 2, 
				  (int)mainBounds.y + mainBounds.height / 2 - HEIGHT / 2, 
				  WIDTH, HEIGHT);
		WindowFitUtil.fitWindow(this);
	}

	private void configureDialog() {
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("About");
		setBackground(new Color(153, 204, 255));
		setFont(new Font("Helvetica Neue", Font.PLAIN, 12));
		setMaximumSize(new Dimension(32767, 32767));
	}
}
