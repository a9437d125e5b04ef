/*
 * Builds a modal Swing dialog where the user ticks databases from a fixed list, picks a ZIP path
 * and presses an export button. The constructor stores its collaborators, then runs initComponents
 * to create and nest the panels with fixed sizes and default colours. It then runs initWindow to
 * re-border and recolour them from the owner window's theme, centre the dialog, and fill in the
 * default path and list model. Small listener classes call back into the dialog: Browse into
 * chooseExportFile, the path label's focus events into the two static helpers, and list clicks
 * toggle items through the package-visible itemList.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public final class DatabaseExportDialog extends JDialog {
    private JButton browseButton;
    /**
     * Package-visible so ListToggleMouseListener can map clicks to rows and repaint them.
     */
    JList itemList;
    private JScrollPane listScrollPane;
    private JButton exportButton;
    private JLabel filePathField;
    private JPanel contentPanel;
    /**
     * Fixed 10-pixel horizontal gap between the path label and the Browse button, since the
     * filename panel's FlowLayout adds no gaps of its own.
     */
    private Box.Filler spacer;
    private JPanel outerPanel;
    private JLabel descriptionLabel;
    private JPanel descriptionPanel;
    private JPanel filenamePanel;
    private JPanel selectPanel;
    private JPanel exportPanel;
    
    /**
     * Used both to join the default export path and as the file chooser's starting directory.
     */
    private final String pathSeparator = "/";
    private final String defaultFileName = "wmData.zip";
    /**
     * Shared by the chooser's file filter and the suffix appended to a chosen name, so changing it
     * changes both.
     */
    private final String zipExtension = "zip";
    private final String imageMarker = "_image_";
    
    /**
     * Package-visible so ExportButtonListener can parent its message dialog on the main window;
     * initWindow also reads its theme and bounds, so it must not be null.
     */
    MainWindow owner = null;
    private DataStore appState = null;
    private AppSettings dataStore = null;
    /**
     * Filled in initWindow with one unselected item per database name; the list model holds these
     * same objects, so clicks on the list change them.
     */
    private SelectableItem[] exportItems = null;
    private TagParser worker = null;

    public DatabaseExportDialog(MainWindow parent, DataStore state, AppSettings store) {
        // The true flag makes the dialog modal, so showing it blocks input to the parent window
        // until it closes.
        super(parent, true);
        owner = parent;
        appState = state;
        dataStore = store;
        worker = new TagParser();
        
        // Order matters: initWindow dereferences the panels and fields that initComponents
        // creates.
        initComponents();
        initWindow();
    }
    
    /**
     * Creates every component, then nests them as outerPanel > contentPanel > four titled panels,
     * using default colours and borders that initWindow later replaces.
     */
    private void initComponents() {
        outerPanel = new JPanel();
        contentPanel = new JPanel();
        descriptionPanel = new JPanel();
        descriptionLabel = new JLabel();
        selectPanel = new JPanel();
        listScrollPane = new JScrollPane();
        itemList = new JList();
        filenamePanel = new JPanel();
        filePathField = new JLabel();
        spacer = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, Short.MAX_VALUE));
        browseButton = new JButton();
        exportPanel = new JPanel();
        exportButton = new JButton();

        // Closing the window disposes it rather than hiding it, so the dialog is not reused after
        // closing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Database Export Wizard");
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Dialog", Font.PLAIN, 10));

        outerPanel.setBackground(new Color(143, 186, 228));
        outerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        outerPanel.setMaximumSize(new Dimension(340, 400));
        outerPanel.setMinimumSize(new Dimension(340, 400));
        outerPanel.setPreferredSize(new Dimension(340, 400));

        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        contentPanel.setMaximumSize(new Dimension(400, 400));
        contentPanel.setMinimumSize(new Dimension(400, 400));
        contentPanel.setPreferredSize(new Dimension(400, 400));
        // A vertical BoxLayout stacks the four step panels top to bottom in the order they are
        // added below.
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        descriptionPanel.setBackground(new Color(143, 186, 228));
        descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13))); // NOI18N
        descriptionPanel.setForeground(new Color(51, 51, 51));
        descriptionPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        descriptionPanel.setMaximumSize(new Dimension(500, 85));
        descriptionPanel.setMinimumSize(new Dimension(500, 85));
        descriptionPanel.setPreferredSize(new Dimension(500, 85));
        descriptionPanel.setLayout(new BorderLayout());

        descriptionLabel.setBackground(new Color(143, 186, 228));
        descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // Wrapping the text in HTML lets the label break it across lines within its fixed 85-pixel
        // height.
        descriptionLabel.setText("<html><body>Use this tool to export one or more databases in the active profile to a single, compressed ZIP file. This makes it easy to transfer data to another computer running a licensed copy of Weightmania.</body></html>");
        descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        descriptionLabel.setMaximumSize(new Dimension(32767, 85));
        descriptionLabel.setMinimumSize(new Dimension(32767, 85));
        descriptionLabel.setPreferredSize(new Dimension(32767, 85));
        descriptionPanel.add(descriptionLabel, BorderLayout.CENTER);

        contentPanel.add(descriptionPanel);

        selectPanel.setBackground(new Color(143, 186, 228));
        selectPanel.setBorder(BorderFactory.createTitledBorder(null, "1.  Select Databases:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51))); // NOI18N
        selectPanel.setForeground(new Color(51, 51, 51));
        selectPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        selectPanel.setMaximumSize(new Dimension(500, 125));
        selectPanel.setMinimumSize(new Dimension(500, 125));
        selectPanel.setPreferredSize(new Dimension(500, 125));
        selectPanel.setLayout(new BorderLayout());

        listScrollPane.setViewportView(itemList);

        selectPanel.add(listScrollPane, BorderLayout.CENTER);

        contentPanel.add(selectPanel);

        filenamePanel.setBackground(new Color(143, 186, 228));
        filenamePanel.setBorder(BorderFactory.createTitledBorder(null, "2.  Select Export Filename:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13))); // NOI18N
        filenamePanel.setForeground(new Color(51, 51, 51));
        filenamePanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        filenamePanel.setMaximumSize(new Dimension(32767, 55));
        filenamePanel.setMinimumSize(new Dimension(100, 55));
        filenamePanel.setPreferredSize(new Dimension(500, 55));
        // Left-aligned with zero gaps, so the path label, spacer and Browse button sit flush in
        // one row.
        filenamePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        filePathField.setBackground(new Color(255, 255, 255));
        filePathField.setForeground(Color.gray);
        filePathField.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
        filePathField.setMaximumSize(new Dimension(290, 28));
        filePathField.setMinimumSize(new Dimension(290, 28));
        filePathField.setOpaque(true);
        filePathField.setPreferredSize(new Dimension(290, 28));
        // Routes focus changes on the path field to the dialog's static selection helpers.
        filePathField.addFocusListener(new ExportPathFocusListener(this));
        filenamePanel.add(filePathField);
        filenamePanel.add(spacer);

        browseButton.setText("Browse...");
        browseButton.setToolTipText("Select location to export ZIP file containing Weightmania databases.");
        browseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        browseButton.setMaximumSize(new Dimension(90, 28));
        browseButton.setMinimumSize(new Dimension(90, 28));
        browseButton.setPreferredSize(new Dimension(90, 28));
        browseButton.addActionListener(new BrowseButtonListener(this));
        filenamePanel.add(browseButton);

        browseButton.getAccessibleContext().setAccessibleDescription("Select location to export ZIP file containing Weightmania databases.");
        contentPanel.add(filenamePanel);

        exportPanel.setBackground(new Color(143, 186, 228));
        exportPanel.setBorder(BorderFactory.createTitledBorder(null, "3.  Export Data:\n", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", Font.BOLD, 13))); // NOI18N
        exportPanel.setForeground(new Color(51, 51, 51));
        exportPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        exportPanel.setMaximumSize(new Dimension(32767, 55));
        exportPanel.setMinimumSize(new Dimension(100, 55));
        exportPanel.setPreferredSize(new Dimension(500, 55));
        exportPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        exportButton.setForeground(new Color(51, 51, 51));
        exportButton.setText("Export Databases");
        exportButton.setHorizontalTextPosition(SwingConstants.CENTER);
        exportButton.setMaximumSize(new Dimension(155, 29));
        exportButton.setMinimumSize(new Dimension(155, 29));
        exportButton.setPreferredSize(new Dimension(155, 29));
        // The export button's only action is whatever ExportButtonListener does, which is to show
        // a message dialog.
        exportButton.addActionListener(new ExportButtonListener(this));
        exportPanel.add(exportButton);

        contentPanel.add(exportPanel);

        outerPanel.add(contentPanel);
        getContentPane().add(outerPanel, BorderLayout.CENTER);
    }
    
    /**
     * Applies the owner's theme, sizes and centres the dialog, sets the default export path and
     * fills the database list; needs owner and all components already set.
     */
    private void initWindow() {
        Color appPanel = owner.themeSettings.panelBackground;
        Color btnColor = owner.themeSettings.buttonBackground;
        Color txtColor = owner.themeSettings.textFieldBackground;
        Color dlgColor = owner.themeSettings.borderColor;
        Color fgrdColor = owner.themeSettings.labelForeground;
        
        Font dlgFont = new java.awt.Font("Helvetica Neue", Font.BOLD, 13);
        // Replaces the borders set in initComponents with line borders in the theme's border
        // colour and titles in the theme's label colour.
        descriptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(dlgColor), "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, dlgFont, fgrdColor));
        selectPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(dlgColor), "1. Select Databases:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, dlgFont, fgrdColor));
        filenamePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(dlgColor), "2. Select Export Filename:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, dlgFont, fgrdColor));
        exportPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(dlgColor), "3.  Export Data:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, dlgFont, fgrdColor));
        
        // Set background properties
        setBackground(appPanel);
        outerPanel.setBackground(appPanel);
        contentPanel.setBackground(appPanel);
        descriptionPanel.setBackground(appPanel);
        descriptionLabel.setBackground(appPanel);
        selectPanel.setBackground(appPanel);
        filenamePanel.setBackground(appPanel);
        filePathField.setBackground(txtColor);
        browseButton.setBackground(btnColor);
        exportPanel.setBackground(appPanel);
        exportButton.setBackground(btnColor);
        
        // Center the dialog over the main application window
        Rectangle bounds = owner.getBounds();
        int width = 438;
        int height = 371;
        // Centres a 438 by 371 box over the owner's bounds using integer division; for an owner at
        // (100, 50) sized 1000 by 800 this gives x = 100 + (500 - 219) = 381 and y = 50 + (400 -
        // 185) = 265.
        this.setBounds(bounds.x+((bounds.width/2)-(width/2)), bounds.y+((bounds.height/2)-(height/2)), width, height);
        WindowFitUtil.fitWindow(this);
        
        // Default target is the Desktop folder under the user's home, for example
        // /home/user/Desktop/wmData.zip.
        filePathField.setText(System.getProperty("user.home") + pathSeparator + "Desktop/" + defaultFileName);
        itemList.setCellRenderer(new CheckBoxListRenderer());
        // Each click on a row flips that item's selected flag.
        itemList.addMouseListener(new ListToggleMouseListener(this));
        
        String[] names = {
            "Journal",
            "Custom Foods",
            "Workout Programs",
            "Meal Programs",
            "Favorites",
            "Exercises",
            "Grocery List",
            "Recipes",
            "Equipment",
            "Web Links",
            "Routes",
            "Profiles"
        };
        // Builds one item per name, all unselected, in the order listed above, so the list shows
        // twelve rows in that order.
        int count = names.length;
        exportItems = new SelectableItem[count];
        for (int i = 0; i < count; ++i) {
            exportItems[i] = new SelectableItem(names[i], "", false);
        }
        itemList.setModel(new DefaultComboBoxModel<SelectableItem>(exportItems));
    }
    
    /**
     * Opens a file chooser filtered to ZIP files, starting at the filesystem root, and on approval
     * writes the chosen path, with ".zip" appended if missing, into the path field.
     */
    final void chooseExportFile() {
        try {
            JFileChooser chooser = new JFileChooser();
            ExtensionFileFilter filter = new ExtensionFileFilter(zipExtension, "Weightmania Export Files");
            chooser.setCurrentDirectory(new File(pathSeparator));
            chooser.setFileFilter(filter);
            chooser.setDialogTitle("Select Export Filename");

            // Only an approved choice changes the path; cancelling or closing the chooser leaves
            // the current path as it was.
            if (chooser.showDialog(owner, "Select") == JFileChooser.APPROVE_OPTION) {
                // Make sure file extension is appended
                String filename = chooser.getSelectedFile().getPath();
                // The check is case-sensitive: "/tmp/backup" becomes "/tmp/backup.zip" and
                // "/tmp/a.zip" is kept, but "/tmp/a.ZIP" becomes "/tmp/a.ZIP.zip".
                if (!filename.endsWith(("." + zipExtension))) {
                    filename += ("." + zipExtension);
                }
                if (filename != null) {
                    filePathField.setText(filename);
                }
            }
        } catch(Exception ex) {
            // Any exception while building, showing or reading the chooser is reported as an
            // invalid filename instead of propagating to the button handler.
            ConfirmationDialog dlg = new ConfirmationDialog(owner, "Error Message", false, "<html><b>The export filename you selected is invalid.</b></html>");
            dlg.setVisible(true);
        }
    }
    
    /**
     * Static so the focus listener can call it without holding the dialog; it casts the event's
     * component to JTextField and selects all of its text.
     */
    static void selectAllOnFocus(FocusEvent evt) {
        ((JTextField)(evt.getComponent())).selectAll();
    }
    
    /**
     * Collapses the selection to an empty range at the start of the text.
     */
    static void clearSelectionOnFocus(FocusEvent evt) {
        ((JTextField)evt.getComponent()).select(0, 0);
    }
}
