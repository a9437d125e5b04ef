/*
 * Builds the modal import window with three numbered steps: a label holding the chosen archive
 * path next to a Browse button, a checkbox list of the archive's entries, and an import button.
 * The constructor lays out the panels, recolors them from the main window's theme, centers the
 * window on its owner and disables import until a file is chosen. BrowseAction, ListClickListener
 * and ImportAction reach into the package-private fields mainWindow, fileNameField, fileList,
 * items and importButton, which form the state they share. listImportEntries reads the path back
 * from fileNameField, so it only finds a real file after BrowseAction has stored one there.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public final class ImportDialog extends JDialog {
    private JButton browseButton;
    /**
     * Shows items through a DefaultComboBoxModel built by BrowseAction; clicks toggle the entry
     * under the mouse.
     */
    JList fileList;
    private JScrollPane listScroll;
    private JPanel mainPanel;
    private Box.Filler spacer;
    private JPanel contentPanel;
    /**
     * Disabled at construction and enabled by BrowseAction once a path ending in zip has been
     * accepted.
     */
    JButton importButton;
    /**
     * A label rather than a text field, which also serves as the store for the chosen archive path
     * read by listImportEntries.
     */
    JLabel fileNameField;
    private JLabel descriptionLabel;
    private JPanel descriptionPanel;
    private JPanel filenamePanel;
    private JPanel databasesPanel;
    private JPanel importPanel;

    private final String pathSeparator = "/";
    private final String zipExtension = "zip";
    private final String defaultPrompt = "<Click Browse To Select Filename>";
    /**
     * Entries whose names contain this text are not offered; listImportEntries tests the same
     * literal.
     */
    private final String imageMarker = "_image_";
    /**
     * Relative by default; the constructor prefixes it with a home-based folder on systems other
     * than Windows.
     */
    private String imagesPath = "databases/images/";

    /**
     * Package-private so the listeners can use it as the owner of their chooser and message
     * dialogs.
     */
    MainWindow mainWindow = null;
    private DataStore profile = null;
    private AppSettings settings = null;
    /**
     * Rebuilt on every accepted browse; its elements are the very objects fileList shows, so a
     * toggle made through the list changes them here too.
     */
    SelectableItem[] items = null;

    public ImportDialog(MainWindow mainWindow, DataStore profile, AppSettings settings) {
        // Passing true makes the dialog modal, blocking input to the main window while it is open.
        super(mainWindow, true);
        this.mainWindow = mainWindow;
        this.profile = profile;
        this.settings = settings;
        ImportDialog self = this;
        this.contentPanel = new JPanel();
        self.mainPanel = new JPanel();
        self.descriptionPanel = new JPanel();
        self.descriptionLabel = new JLabel();
        self.filenamePanel = new JPanel();
        self.fileNameField = new JLabel();
        // A filler 10 pixels wide that keeps the path label and the Browse button apart in the
        // left-aligned row.
        self.spacer = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 32767));
        self.browseButton = new JButton();
        self.databasesPanel = new JPanel();
        self.listScroll = new JScrollPane();
        self.fileList = new JList();
        self.importPanel = new JPanel();
        self.importButton = new JButton();
        // 2 is DISPOSE_ON_CLOSE, so closing the window releases it rather than only hiding it.
        self.setDefaultCloseOperation(2);
        self.setTitle("Desktop Database Import Wizard");
        self.setBackground(new Color(143, 186, 228));
        // Font style 0 is plain and 1 is bold throughout this constructor.
        self.setFont(new Font("Dialog", 0, 10));
        self.contentPanel.setBackground(new Color(143, 186, 228));
        self.contentPanel.setFont(new Font("Dialog", 0, 11));
        // Equal minimum, preferred and maximum sizes pin the content panel at 340 by 400, while
        // the main panel inside it asks for 400 by 400.
        self.contentPanel.setMaximumSize(new Dimension(340, 400));
        self.contentPanel.setMinimumSize(new Dimension(340, 400));
        self.contentPanel.setPreferredSize(new Dimension(340, 400));
        self.mainPanel.setBackground(new Color(143, 186, 228));
        self.mainPanel.setFont(new Font("Dialog", 0, 11));
        self.mainPanel.setMaximumSize(new Dimension(400, 400));
        self.mainPanel.setMinimumSize(new Dimension(400, 400));
        self.mainPanel.setPreferredSize(new Dimension(400, 400));
        // Axis 1 is BoxLayout.Y_AXIS, stacking the four titled panels top to bottom in the order
        // they are added.
        self.mainPanel.setLayout(new BoxLayout(self.mainPanel, 1));
        self.descriptionPanel.setBackground(new Color(143, 186, 228));
        // These first borders use the default line style and are replaced below once the theme
        // colors are known.
        self.descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", 0, 0, new Font("Helvetica Neue", 1, 13)));
        self.descriptionPanel.setForeground(new Color(51, 51, 51));
        self.descriptionPanel.setFont(new Font("Lucida Grande", 0, 11));
        self.descriptionPanel.setMaximumSize(new Dimension(32767, 100));
        self.descriptionPanel.setMinimumSize(new Dimension(500, 100));
        self.descriptionPanel.setPreferredSize(new Dimension(500, 100));
        self.descriptionPanel.setLayout(new BorderLayout());
        self.descriptionLabel.setBackground(new Color(143, 186, 228));
        self.descriptionLabel.setForeground(new Color(51, 51, 51));
        // 2 is SwingConstants.LEFT and the vertical alignment 1 below is TOP, so the wrapped HTML
        // text starts at the top left.
        self.descriptionLabel.setHorizontalAlignment(2);
        self.descriptionLabel.setText("<html><body>Use this tool to import one or more desktop databases from a single compressed ZIP file (created with Weightmania's export tool). The databases selected will replace the ones in the active profile. This makes it easy to transfer data from another computer.</body></html>");
        self.descriptionLabel.setVerticalAlignment(1);
        self.descriptionLabel.setMaximumSize(new Dimension(32767, 170));
        self.descriptionLabel.setMinimumSize(new Dimension(100, 170));
        self.descriptionLabel.setPreferredSize(new Dimension(400, 170));
        self.descriptionPanel.add(self.descriptionLabel, "Center");
        self.mainPanel.add(self.descriptionPanel);
        self.filenamePanel.setBackground(new Color(143, 186, 228));
        self.filenamePanel.setBorder(BorderFactory.createTitledBorder(null, "1.  Select Import Filename:", 0, 0, new Font("Helvetica Neue", 1, 13)));
        self.filenamePanel.setForeground(new Color(51, 51, 51));
        self.filenamePanel.setFont(new Font("Lucida Grande", 0, 11));
        self.filenamePanel.setMaximumSize(new Dimension(32767, 55));
        self.filenamePanel.setMinimumSize(new Dimension(100, 55));
        self.filenamePanel.setPreferredSize(new Dimension(500, 55));
        // FlowLayout alignment 0 is LEFT with zero gaps, so label, filler and button sit flush in
        // one row.
        self.filenamePanel.setLayout(new FlowLayout(0, 0, 0));
        self.fileNameField.setBackground(new Color(255, 255, 255));
        self.fileNameField.setForeground(Color.gray);
        self.fileNameField.setBorder(BorderFactory.createLineBorder(Color.gray));
        self.fileNameField.setMaximumSize(new Dimension(290, 28));
        self.fileNameField.setMinimumSize(new Dimension(290, 28));
        self.fileNameField.setOpaque(true);
        self.fileNameField.setPreferredSize(new Dimension(290, 28));
        self.fileNameField.addFocusListener(new FileFieldFocusListener(self));
        self.filenamePanel.add(self.fileNameField);
        self.filenamePanel.add(self.spacer);
        self.browseButton.setForeground(new Color(51, 51, 51));
        self.browseButton.setText("Browse...");
        self.browseButton.setToolTipText("Select ZIP file containing Weightmania databases.");
        self.browseButton.setHorizontalTextPosition(0);
        self.browseButton.setMaximumSize(new Dimension(90, 28));
        self.browseButton.setMinimumSize(new Dimension(90, 28));
        self.browseButton.setPreferredSize(new Dimension(90, 28));
        // Browse fills fileNameField, items and fileList and enables importButton.
        self.browseButton.addActionListener(new BrowseAction(self));
        self.filenamePanel.add(self.browseButton);
        self.mainPanel.add(self.filenamePanel);
        self.databasesPanel.setBackground(new Color(143, 186, 228));
        self.databasesPanel.setBorder(BorderFactory.createTitledBorder(null, "2.  Select Databases:", 0, 0, new Font("Helvetica Neue", 1, 13)));
        self.databasesPanel.setForeground(new Color(51, 51, 51));
        self.databasesPanel.setMaximumSize(new Dimension(500, 125));
        self.databasesPanel.setMinimumSize(new Dimension(500, 125));
        self.databasesPanel.setPreferredSize(new Dimension(500, 125));
        self.databasesPanel.setLayout(new BorderLayout());
        // The list scrolls inside the databases panel, which is fixed at 125 pixels high.
        self.listScroll.setViewportView(self.fileList);
        self.databasesPanel.add(self.listScroll, "Center");
        self.mainPanel.add(self.databasesPanel);
        self.importPanel.setBackground(new Color(143, 186, 228));
        self.importPanel.setBorder(BorderFactory.createTitledBorder(null, "3.  Import Data: ", 0, 0, new Font("Helvetica Neue", 1, 13)));
        self.importPanel.setForeground(new Color(51, 51, 51));
        self.importPanel.setFont(new Font("Lucida Grande", 0, 11));
        self.importPanel.setMaximumSize(new Dimension(32767, 55));
        self.importPanel.setMinimumSize(new Dimension(100, 55));
        self.importPanel.setPreferredSize(new Dimension(500, 55));
        self.importPanel.setLayout(new FlowLayout(0, 0, 0));
        self.importButton.setForeground(new Color(51, 51, 51));
        self.importButton.setText("Import Databases");
        self.importButton.setHorizontalTextPosition(0);
        self.importButton.setMaximumSize(new Dimension(155, 29));
        self.importButton.setMinimumSize(new Dimension(155, 29));
        self.importButton.setPreferredSize(new Dimension(155, 29));
        // The import handler only shows a notice and does not read the checked entries.
        self.importButton.addActionListener(new ImportAction(self));
        self.importPanel.add(self.importButton);
        self.mainPanel.add(self.importPanel);
        self.contentPanel.add(self.mainPanel);
        self.getContentPane().add(self.contentPanel, "Center");
        // Outside Windows the data lives under the user's Library folder
        if (!System.getProperty("os.name").contains("Windows") && this.imagesPath.startsWith("databases")) {
            // Only a relative path starting with databases gets the prefix, so the default becomes
            // a folder under the user's home while an absolute path is left as it is.
            String libraryPath = System.getProperty("user.home") + "/Library/Weightmania/";
            this.imagesPath = libraryPath + this.imagesPath;
        }

        // Reads the owner's theme, so mainWindow must be non-null here; the colors and borders set
        // from it override the hard-coded ones above.
        ThemeColors theme = this.mainWindow.themeSettings;
        self = this;
        Color panelBackground = theme.panelBackground;
        Color buttonBackground = theme.buttonBackground;
        Color fieldBackground = theme.textFieldBackground;
        Color borderColor = theme.borderColor;
        Color labelColor = theme.labelForeground;
        // The themed titles drop the double space after each step number that the first borders
        // used.
        self.descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "Description:", 0, 0, new Font("Helvetica Neue", 1, 13), labelColor));
        self.filenamePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "1. Select Import Filename:", 0, 0, new Font("Helvetica Neue", 1, 13), labelColor));
        self.databasesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "2. Select Databases:", 0, 0, new Font("Helvetica Neue", 1, 13), labelColor));
        self.importPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(borderColor), "3. Import Data:", 0, 0, new Font("Helvetica Neue", 1, 13), labelColor));
        self.setBackground(panelBackground);
        self.contentPanel.setBackground(panelBackground);
        self.mainPanel.setBackground(panelBackground);
        self.descriptionPanel.setBackground(panelBackground);
        self.descriptionLabel.setBackground(panelBackground);
        self.filenamePanel.setBackground(panelBackground);
        self.fileNameField.setBackground(fieldBackground);
        self.browseButton.setBackground(buttonBackground);
        self.databasesPanel.setBackground(panelBackground);
        self.importPanel.setBackground(panelBackground);
        self.importButton.setBackground(buttonBackground);
        Rectangle bounds = mainWindow.getBounds();
        // Centers a 438 by 386 window on its owner: for an owner at x 100 with width 1000, x
        // becomes 100 + 500 - 219 = 381, and y is worked out the same way from the owner's y and
        // height.
        this.setBounds(bounds.x + bounds.width / 2 - 438 / 2, bounds.y + bounds.height / 2 - 386 / 2, 438, 386);
        WindowFitUtil.fitWindow(this);
        ImportDialog dialog = this;
        // Import stays off until a valid archive path is accepted.
        dialog.importButton.setEnabled(false);
        // The prompt sits in the same label that listImportEntries reads, so calling it before
        // browsing tries to open a file named by the prompt and shows the read error.
        dialog.fileNameField.setText("<Click Browse To Select Filename>");
        // The renderer and the click listener together turn the plain list into a checkbox list of
        // SelectableItem values.
        dialog.fileList.setCellRenderer(new CheckBoxListRenderer());
        dialog.fileList.addMouseListener(new ListClickListener(dialog));
    }

    /**
     * Called by FileFieldFocusListener on focus gain; casts the event source to JTextField to
     * select its whole text.
     */
    static void selectAllText(FocusEvent event) {
        ((JTextField)event.getComponent()).selectAll();
    }

    /**
     * Selecting the empty range 0 to 0 removes any selection and puts the caret at the start.
     */
    static void clearTextSelection(FocusEvent event) {
        ((JTextField)event.getComponent()).select(0, 0);
    }

    /**
     * Opens the archive named in fileNameField and returns its entry names in the order ZipFile
     * enumerates them, skipping image entries; if the file cannot be opened it shows an error and
     * returns an empty vector.
     */
    final Vector listImportEntries() {
        // The path comes from the label, so BrowseAction must set it first.
        String fileName = this.fileNameField.getText();
        Vector entries = new Vector();

        try {
            ZipFile zipFile;
            // The ZipFile constructor is where a missing or unreadable archive raises IOException.
            Enumeration enumeration = (zipFile = new ZipFile(fileName)).entries();

            while(enumeration.hasMoreElements()) {
                String name;
                // image entries are not offered as databases
                if ((name = ((ZipEntry)enumeration.nextElement()).getName()).indexOf("_image_") < 0) {
                    entries.add(name);
                }
            }
        } catch (IOException e) {
            (new ConfirmationDialog(this.mainWindow, "Error Message", false, "<html><b>Could not open/read import file.</b></html>")).setVisible(true);
        }

        // After a failure the caller gets the empty vector and keeps its old list model.
        return entries;
    }
}
