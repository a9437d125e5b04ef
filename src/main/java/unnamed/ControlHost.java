/*
 * Builds the panel that shows photos and scanned documents on top of PhotoPanel: a help line, a
 * center area holding the inherited titledPanel, and a row of buttons for adding, clearing,
 * zooming, reordering, rotating and relabeling images. The constructor first lets PhotoPanel set
 * up the shared image state, then builds and lays out the components, and only then recolors them
 * from the main window's theme. notifyChanged reads the inherited selectedIndex and images list to
 * turn the selection-dependent controls on or off. Each button hands its click to a small listener
 * given this panel; ClearPhotosListener, for example, confirms and then calls clearImages.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel used to display photos and scanned documents.
 */
public final class ControlHost extends PhotoPanel {
    /**
     * Holds the four right-angle values 0, 90, 180 and 270, filled in by the constructor.
     */
    int[] rotations;

    /**
     * Starts at 0 in the constructor, which is the position of the 0 entry in rotations.
     */
    int rotationIndex;

    /**
     * Constructs this control host.
     *
     * @param mainWindow parent frame
     * @param database   reference to database
     */
    public ControlHost(final MainWindow mainWindow, final WorkoutDatabase database) {

        // Initialize:
        super(mainWindow, database);
        // super has already run here and supplied mainWindow, titledPanel and the image state that
        // initComponents, retheme and notifyChanged read.
        rotations = new int[]{0,
                              90,
                              180,
                              270
                             };
        rotationIndex = 0;

        // Initialize GUI components:
        initComponents();
        // Must follow initComponents, because retheme sets backgrounds on the components that
        // method creates and would meet null fields otherwise; its theme colors replace the fixed
        // blue given to each component during layout.
        retheme();
    } // ControlHost(MainWindow, WorkoutDatabase)

    /**
     * Informs this observer that this object has changed.
     */
    @Override
    public final void notifyChanged() {
        final boolean shown;

        // A negative selectedIndex means nothing is selected, so every control that acts on a
        // selection is disabled; the Add Image button is not changed here.
        shown = selectedIndex >= 0;
        clearButton.setEnabled(shown);
        zoomLabel.setEnabled(shown);
        zoomOutButton.setEnabled(shown);
        zoomInButton.setEnabled(shown);
        rotateButton.setEnabled(shown);
        editLabelButton.setEnabled(shown);
        // Reordering needs at least two images, so the move label and both move buttons also need
        // a non-null list with more than one entry; with a single image selected, shown is true
        // but size 1 keeps these three disabled. The null test comes first so size is never called
        // on a null list.
        moveLabel.setEnabled(shown && images != null && images.size() > 1);
        moveLeftButton.setEnabled(shown && images != null && images.size() > 1);
        moveRightButton.setEnabled(shown && images != null && images.size() > 1);
    } // notifyChanged()

    /**
     * Zooms out or zooms in selected image.
     *
     * @param zoomIn true if zooming in (enlarging)
     */
    final void zoom(boolean zoomIn) {
        // The flag only picks the direction, calling the inherited enlargeImage or shrinkImage;
        // nothing is checked here.
        if (zoomIn) enlargeImage();
        else shrinkImage();
    } // zoom(boolean)

    /**
     * Moves selected image.
     *
     * @param moveUp true if moving up (to front), or false if moving down (to back)
     */
    final void move(boolean moveUp) {
        // true calls the inherited moveImageUp and false calls moveImageDown; the selection is not
        // checked here.
        if (moveUp) moveImageUp();
        else moveImageDown();
    } // move(boolean)

    /* Initializes the GUI components, and lays them out. */
    private void initComponents() {

        // Initalize GUI components:
        helpPanel = new JPanel();
        helpLabel = new JLabel();
        centerPanel = new JPanel();
        buttonPanel = new JPanel();
        spacerPanel = new JPanel();
        addImageButton = new JButton();
        clearButton = new JButton();
        zoomGroupPanel = new JPanel();
        zoomLabel = new JLabel();
        zoomOutButton = new JButton();
        zoomInButton = new JButton();
        moveGroupPanel = new JPanel();
        moveLabel = new JLabel();
        moveLeftButton = new JButton();
        moveRightButton = new JButton();
        rotateButton = new JButton();
        editLabelButton = new JButton();

        // Set properties of panel:
        setBackground(new Color(143, 186, 228));
        setMinimumSize(new Dimension(10, 100));
        setPreferredSize(new Dimension(600, 400));
        // The vertical BoxLayout stacks children top to bottom in the order they are added below:
        // help panel, center panel, button panel.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Set properties of help panel:
        helpPanel.setBackground(new Color(143, 186, 228));
        // A width of 32767 serves as an effectively unlimited maximum, so the help row stretches
        // across the panel while staying 25 pixels tall.
        helpPanel.setMaximumSize(new Dimension(32767, 25));
        helpPanel.setMinimumSize(new Dimension(100, 25));
        helpPanel.setPreferredSize(new Dimension(32767, 25));
        helpPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        // Set properties of help label:
        helpLabel.setBackground(new Color(143, 186, 228));
        helpLabel.setForeground(new Color(51, 51, 51));
        helpLabel.setIcon(new WarningIcon(14, 14, -2));
        helpLabel.setText("Add photos and scanned documents. Right-click on images or space below for more options.");
        helpLabel.setToolTipText("");
        helpLabel.setVerticalAlignment(SwingConstants.TOP);
        helpLabel.setIconTextGap(6);
        // Minimum, maximum and preferred are all 575 by 16, so the label keeps that size whatever
        // its text or the panel width.
        helpLabel.setMaximumSize(new Dimension(575, 16));
        helpLabel.setMinimumSize(new Dimension(575, 16));
        helpLabel.setPreferredSize(new Dimension(575, 16));

        // Compose GUI:
        helpPanel.add(helpLabel);
        add(helpPanel);
        // The very large preferred size lets the center panel take the height left over by the
        // fixed-height help and button rows when the panel is resized.
        centerPanel.setPreferredSize(new Dimension(32767, 32767));
        centerPanel.setLayout(new BorderLayout());
        add(centerPanel);

        // Set properties of button panel:
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setMinimumSize(new Dimension(168, 33));
        buttonPanel.setPreferredSize(new Dimension(168, 33));
        // Left-aligned FlowLayout with 2-pixel gaps puts the buttons in one row from the left,
        // wrapping if the panel is too narrow.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));

        // Set properties of spacer panel:
        spacerPanel.setBackground(new Color(143, 186, 228));
        // The 4-by-10 spacer only pads the left edge of the row before the Add Image button.
        spacerPanel.setMaximumSize(new Dimension(4, 10));
        spacerPanel.setMinimumSize(new Dimension(4, 10));
        spacerPanel.setPreferredSize(new Dimension(4, 10));

        // Compose GUI:
        buttonPanel.add(spacerPanel);

        // Set properties of Add Image button:
        addImageButton.setBackground(new Color(143, 186, 228));
        addImageButton.setForeground(new Color(51, 51, 51));
        addImageButton.setText("Add Image...");
        addImageButton.setToolTipText("Add new photo from your computer.");
        addImageButton.setHorizontalTextPosition(SwingConstants.CENTER);
        // Zero margins let the text use the full 110-pixel width that all three size settings fix.
        addImageButton.setMargin(new Insets(0, 0, 0, 0));
        addImageButton.setMaximumSize(new Dimension(110, 29));
        addImageButton.setMinimumSize(new Dimension(110, 29));
        addImageButton.setPreferredSize(new Dimension(110, 29));

        // Compose GUI:
        addImageButton.addActionListener(new AddPhotosListener(this));
        // Every button in this row gets a listener constructed with this panel as its owner, so
        // the listener can call back into it.
        buttonPanel.add(addImageButton);

        // Set properties of Clear button:
        clearButton.setBackground(new Color(143, 186, 228));
        clearButton.setForeground(new Color(51, 51, 51));
        clearButton.setText("Clear");
        clearButton.setToolTipText("Clears (removes) all photos for selected day.");
        clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
        clearButton.setMargin(new Insets(0, 0, 0, 0));
        clearButton.setMaximumSize(new Dimension(80, 29));
        clearButton.setMinimumSize(new Dimension(80, 29));
        clearButton.setPreferredSize(new Dimension(80, 29));

        // Compose GUI:
        clearButton.addActionListener(new ClearPhotosListener(this));
        // The Clear listener shows a confirmation dialog first and calls clearImages only when the
        // dialog returns 1.
        buttonPanel.add(clearButton);

        // Set Properties of Zoom Group Panel:
        zoomGroupPanel.setBackground(new Color(143, 186, 228));
        // Maximum height 29 matches the button height, and the FlowLayout's vertical gap of 0
        // keeps the 29-pixel buttons from needing more height than the group allows.
        zoomGroupPanel.setMaximumSize(new Dimension(32767, 29));
        zoomGroupPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        // Set Properties of Zoom Label:
        zoomLabel.setBackground(new Color(143, 186, 228));
        zoomLabel.setForeground(new Color(51, 51, 51));
        zoomLabel.setText("Zoom:");
        zoomLabel.setMaximumSize(new Dimension(40, 15));
        zoomLabel.setMinimumSize(new Dimension(40, 15));
        zoomLabel.setPreferredSize(new Dimension(40, 15));

        // Compose GUI:
        zoomGroupPanel.add(zoomLabel);

        // Set properties of Zoom Out button:
        zoomOutButton.setBackground(new Color(143, 186, 228));
        zoomOutButton.setForeground(new Color(51, 51, 51));
        zoomOutButton.setText("-");
        zoomOutButton.setToolTipText("Shrink selected chart.");
        // Zoom buttons take no focus, so clicking them leaves keyboard focus where it was and
        // paints no focus ring.
        zoomOutButton.setFocusPainted(false);
        zoomOutButton.setFocusable(false);
        zoomOutButton.setIconTextGap(0);
        zoomOutButton.setMaximumSize(new Dimension(55, 29));
        zoomOutButton.setMinimumSize(new Dimension(55, 29));
        zoomOutButton.setPreferredSize(new Dimension(55, 29));

        // Compose GUI:
        zoomOutButton.addActionListener(new DisableListener(this));
        zoomGroupPanel.add(zoomOutButton);

        // Set properties of Zoom In button:
        zoomInButton.setBackground(new Color(143, 186, 228));
        zoomInButton.setForeground(new Color(51, 51, 51));
        zoomInButton.setText("+");
        zoomInButton.setToolTipText("Enlarge selected chart");
        zoomInButton.setFocusPainted(false);
        zoomInButton.setFocusable(false);
        zoomInButton.setIconTextGap(0);
        zoomInButton.setMaximumSize(new Dimension(55, 29));
        zoomInButton.setMinimumSize(new Dimension(55, 29));
        zoomInButton.setPreferredSize(new Dimension(55, 29));

        // Compose GUI:
        zoomInButton.addActionListener(new EnableListener(this));
        zoomGroupPanel.add(zoomInButton);
        buttonPanel.add(zoomGroupPanel);

        // Set properties of Move Group panel:
        moveGroupPanel.setBackground(new Color(143, 186, 228));
        moveGroupPanel.setMaximumSize(new Dimension(32767, 29));
        moveGroupPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        // Set properties of Move label:
        moveLabel.setBackground(new Color(143, 186, 228));
        moveLabel.setForeground(new Color(51, 51, 51));
        moveLabel.setText("Move:");
        moveLabel.setMaximumSize(new Dimension(40, 15));
        moveLabel.setMinimumSize(new Dimension(40, 15));
        moveLabel.setPreferredSize(new Dimension(40, 15));

        // Compose GUI:
        moveGroupPanel.add(moveLabel);

        // Set properties of Move Left button:
        moveLeftButton.setBackground(new Color(143, 186, 228));
        moveLeftButton.setForeground(new Color(51, 51, 51));
        moveLeftButton.setText("<");
        moveLeftButton.setToolTipText("Shrink selected chart.");
        moveLeftButton.setFocusPainted(false);
        moveLeftButton.setFocusable(false);
        moveLeftButton.setIconTextGap(0);
        moveLeftButton.setMaximumSize(new Dimension(55, 29));
        moveLeftButton.setMinimumSize(new Dimension(55, 29));
        moveLeftButton.setPreferredSize(new Dimension(55, 29));

        // Compose GUI:
        moveLeftButton.addActionListener(new ShowListener2(this));
        moveGroupPanel.add(moveLeftButton);

        // Set properties of Move Right button:
        moveRightButton.setBackground(new Color(143, 186, 228));
        moveRightButton.setForeground(new Color(51, 51, 51));
        moveRightButton.setText(">");
        moveRightButton.setToolTipText("Enlarge selected chart");
        moveRightButton.setFocusPainted(false);
        moveRightButton.setFocusable(false);
        moveRightButton.setIconTextGap(0);
        moveRightButton.setMaximumSize(new Dimension(55, 29));
        moveRightButton.setMinimumSize(new Dimension(55, 29));
        moveRightButton.setPreferredSize(new Dimension(55, 29));

        // Compose GUI:
        moveRightButton.addActionListener(new OffListener(this));
        moveGroupPanel.add(moveRightButton);
        buttonPanel.add(moveGroupPanel);

        // Set properties of Rotate button:
        rotateButton.setBackground(new Color(143, 186, 228));
        rotateButton.setForeground(new Color(51, 51, 51));
        rotateButton.setText("Rotate");
        rotateButton.setToolTipText("Clears (removes) all photos for selected day.");
        rotateButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rotateButton.setMargin(new Insets(0, 0, 0, 0));
        rotateButton.setMaximumSize(new Dimension(80, 29));
        rotateButton.setMinimumSize(new Dimension(80, 29));
        rotateButton.setPreferredSize(new Dimension(80, 29));

        // Compose GUI:
        rotateButton.addActionListener(new CycleNextListener(this));
        buttonPanel.add(rotateButton);

        // Set properties of Edit Label button:
        editLabelButton.setBackground(new Color(143, 186, 228));
        editLabelButton.setForeground(new Color(51, 51, 51));
        editLabelButton.setText("Edit Label");
        editLabelButton.setToolTipText("Clears (removes) all photos for selected day.");
        editLabelButton.setHorizontalTextPosition(SwingConstants.CENTER);
        editLabelButton.setMargin(new Insets(0, 0, 0, 0));
        editLabelButton.setMaximumSize(new Dimension(95, 29));
        editLabelButton.setMinimumSize(new Dimension(95, 29));
        editLabelButton.setPreferredSize(new Dimension(95, 29));

        // Compose GUI:
        editLabelButton.addActionListener(new FinishListener(this));
        buttonPanel.add(editLabelButton);
        add(buttonPanel);
        // titledPanel comes from PhotoPanel; adding it to the BorderLayout without a constraint
        // places it in the center region, so it fills the center panel.
        centerPanel.add(titledPanel);
    } // initComponents()

    /* Changes colors to current theme's. */
    private void retheme() {
        final ThemeColors settings;
        final Color panelBackground;
        final Color buttonBackground;

        // Panels and labels take the theme's panel background and all buttons take its button
        // background; only backgrounds change, so the dark gray foregrounds set in initComponents
        // stay. A component added to initComponents needs a line here or it keeps the fixed blue.
        settings = mainWindow.themeSettings;
        panelBackground = settings.panelBackground;
        buttonBackground = settings.buttonBackground;
        setBackground(panelBackground);
        helpPanel.setBackground(panelBackground);
        helpLabel.setBackground(panelBackground);
        titledPanel.setBackground(panelBackground);
        buttonPanel.setBackground(panelBackground);
        spacerPanel.setBackground(panelBackground);
        addImageButton.setBackground(buttonBackground);
        clearButton.setBackground(buttonBackground);
        zoomGroupPanel.setBackground(panelBackground);
        zoomLabel.setBackground(panelBackground);
        zoomOutButton.setBackground(buttonBackground);
        zoomInButton.setBackground(buttonBackground);
        rotateButton.setBackground(buttonBackground);
        editLabelButton.setBackground(buttonBackground);
        moveGroupPanel.setBackground(panelBackground);
        moveLabel.setBackground(panelBackground);
        moveLeftButton.setBackground(buttonBackground);
        moveRightButton.setBackground(buttonBackground);
    } // retheme()

    /**
     * These component fields are created in initComponents and stay null until the constructor has
     * called it.
     */
    private JPanel helpPanel;

    private JLabel helpLabel;

    private JPanel centerPanel;

    private JPanel buttonPanel;

    private JPanel spacerPanel;

    private JButton addImageButton;

    private JButton clearButton;

    private JPanel zoomGroupPanel;

    private JLabel zoomLabel;

    private JButton zoomOutButton;

    private JButton zoomInButton;

    private JPanel moveGroupPanel;

    private JLabel moveLabel;

    private JButton moveLeftButton;

    private JButton moveRightButton;

    private JButton rotateButton;

    private JButton editLabelButton;
} // ControlHost
