package unnamed;

import java.io.IOException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public final class HelpDialog extends JDialog {

	 // Fields

	 // scroll pane holding the help page.
	 public JScrollPane scrollPane; 

	 // footer.
	 private JPanel footerPanel;
	 private JLabel copyrightLabel;
	 private JPanel spacerPanel;

	 // the HTML help. 
	 JEditorPane editorPane = null;	 

	 // theme color.
	 private ThemeColors theme = null;
	 private boolean darkTheme = false;

	 // Constructors

	 // constructor. 
	 public HelpDialog(final MainWindow thisDialog) {

		  super(thisDialog, false);

		  // components
		  scrollPane = new JScrollPane();
		  footerPanel = new JPanel();
		  spacerPanel = new JPanel();
		  copyrightLabel = new JLabel();

		  // configure
		  setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		  setTitle("Help");
		  setFont(new java.awt.Font("Helvetica Neue", 0, 12)); 

		  scrollPane.setBorder(null);
		  scrollPane.setMinimumSize(new java.awt.Dimension(0, 0));
		  scrollPane.setPreferredSize(new java.awt.Dimension(32767, 32767));
		  this.getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);

		  footerPanel.setBackground(new java.awt.Color(255, 255, 255));
		  footerPanel.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.gray));
		  footerPanel.setFont(new java.awt.Font("Helvetica Neue", 0, 12)); 
		  footerPanel.setMaximumSize(new java.awt.Dimension(32767, 21));
		  footerPanel.setMinimumSize(new java.awt.Dimension(10, 21));
		  footerPanel.setPreferredSize(new java.awt.Dimension(32767, 21));
		  footerPanel.setLayout(new javax.swing.BoxLayout(footerPanel, javax.swing.BoxLayout.LINE_AXIS));

		  spacerPanel.setBackground(new java.awt.Color(255, 255, 255));
		  spacerPanel.setMaximumSize(new java.awt.Dimension(5, 21));
		  spacerPanel.setMinimumSize(new java.awt.Dimension(5, 21));
		  spacerPanel.setPreferredSize(new java.awt.Dimension(5, 21));
		  footerPanel.add(spacerPanel);

		  copyrightLabel.setBackground(new java.awt.Color(255, 255, 255));
		  copyrightLabel.setFont(new java.awt.Font("Helvetica Neue", 0, 12)); 
		  copyrightLabel.setForeground(new java.awt.Color(153, 153, 153));
		  copyrightLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		  copyrightLabel.setText("<html>&copy; 2026 Sample Works Ltd.</html>");
		  copyrightLabel.setMaximumSize(new java.awt.Dimension(320, 21));
		  copyrightLabel.setMinimumSize(new java.awt.Dimension(320, 21));
		  copyrightLabel.setPreferredSize(new java.awt.Dimension(320, 21));
		  footerPanel.add(copyrightLabel);

		  this.getContentPane().add(footerPanel, java.awt.BorderLayout.SOUTH);

		  // theme
		  theme = new ThemeColors();
		  darkTheme = ThemeColors.isDark(theme.textFieldBackground);
		  footerPanel.setBorder(javax.swing.BorderFactory.createLineBorder(theme.borderColor));
		  footerPanel.setBackground(theme.textFieldBackground);
		  spacerPanel.setBackground(theme.textFieldBackground);
		  copyrightLabel.setBackground(theme.textFieldBackground);

		  // coords
		  final java.awt.Rectangle screenRectangle = thisDialog.getBounds();

		  // center 685 x 585 dialog on the parent window.
		  final int left = screenRectangle.x + screenRectangle.width / 2 - 685 / 2;
		  int top = screenRectangle.y + screenRectangle.height / 2 - 585 / 2;

		  setBounds(left, top, 685, 585);
		  WindowFitUtil.fitWindow(this);

		  // HTML.
		  final HelpDialog dialog = this; 
		  try {

				// URL with path in jar file.
				final URL documentURL = dialog.getClass().getResource("/help/contents.htm");				

				// editor.
				dialog.editorPane = new JEditorPane();
				dialog.editorPane.setContentType("text/html");

				// background color.
				dialog.editorPane.setBackground(dialog.theme.textFieldBackground);

				// read only.
				dialog.editorPane.setEditable(false);

				// hyperlink listener
				dialog.editorPane.addHyperlinkListener(
					 new HelpHyperlinkListener(dialog));

				dialog.scrollPane.getViewport().add(dialog.editorPane);

				// load document.
				dialog.loadHelpPage(documentURL);

		  } catch(final Exception exc) {}

	 } // constructor.

	 // Methods

	 /**  loads the HMTL page.
	  * 
	  * @param documentURL The URL. */
	 final void loadHelpPage(final URL documentURL) {

		  try {

				// buffer for HTMl.
				final StringBuilder htmlBuffer = new StringBuilder(16384);

				// read document to buffer.
				final java.io.BufferedReader reader = new java.io.BufferedReader(
					 new java.io.InputStreamReader(documentURL.openStream(), "ISO-8859-1"));

				// value.
				String line;

				// read lines.
				while ((line = reader.readLine()) != null) {

					 htmlBuffer.append(line).append('\n');

				}

				reader.close();

				// Save the raw HTML so we can find/replace the theme.
				String htmlContent = htmlBuffer.toString();

				// dark theme: replace the page's hex colors directly.
				if (darkTheme) {

					 htmlContent = applyThemeColors(htmlContent);

				}

				final HTMLEditorKit editorKit = (HTMLEditorKit)editorPane.getEditorKit();

				// the document is created by the EditorKit.
				final HTMLDocument document = (HTMLDocument)editorKit.createDefaultDocument();

				// the text is already decoded, so ignore any charset directive.
				document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);

				document.setBase(documentURL);
				editorPane.setDocument(document);

				// Read data
				editorKit.read(new java.io.StringReader(htmlContent), document, 0);

				editorPane.setCaretPosition(0);

		  } catch(final IOException exc) {} 
		  catch(final Exception exc) {}

	 } // loadHelpPage method.

	 /** replace a string ignoring case. 
	  * 
	  * @param input The original string.
	  * @param search What to find (string).
	  * @param replacement What to replace.
	  * @return The new string.*/
	 private static String replaceIgnoreCase(final String input, final String search, final String replacement) {

		  final java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(search), java.util.regex.Pattern.CASE_INSENSITIVE);
		  final java.util.regex.Matcher matcher = pattern.matcher(input);
		  return matcher.replaceAll(java.util.regex.Matcher.quoteReplacement(replacement));

	 } // replaceIgnoreCase method.

	 /** replace the page's light theme colors with the theme colors.
	  * 
	  * @param html The raw HTML.
	  * @return The HTML after any replacement. */
	 private String applyThemeColors(final String html) {

		  final String findWhiteAttr = ThemeColors.toHex(theme.textFieldBackground);
		  final String findHeadingColor = ThemeColors.toHex(theme.labelForeground); 

		  final String lightMatch = ThemeColors.toHex(theme.dividerColor);
		  final String lightReplace = "#555555"; 

		  final String findBlueLink = "#2E75C6";
		  final String replBlueLink = "#6EA8E8";

		  // 1. Override white background colors
		  String newHtml = replaceIgnoreCase(html, "#FFFFFF", findWhiteAttr);

		  // 2. Override main text colors (dark gray)
		  newHtml = replaceIgnoreCase(newHtml, "#333333", findHeadingColor);

		  // 3. grays
		  newHtml = replaceIgnoreCase(newHtml, "#E0DFE3", lightMatch);
		  newHtml = replaceIgnoreCase(newHtml, "#BBBBBB", lightReplace);

		  // 4. blue hyperlinks
		  newHtml = replaceIgnoreCase(newHtml, findBlueLink, replBlueLink);

		  return newHtml;

	 } // applyThemeColors method.
	 
} // HelpDialog class.
