/*
 * Shows a modal dialog that edits a copy of a caller's Vector of strings. The constructor copies
 * targetList into the scratch items vector, builds and themes the Swing layout, and registers
 * listener objects that call back into its package-visible fields and methods. Each edit (add,
 * modify, delete, move) changes items and then calls refreshList, which installs a fresh
 * ItemListModel reading items directly. The caller's vector is changed only in applyAndClose,
 * which clears it and copies items back before disposing the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * The fields items, itemList and editField are package-visible because the separate listener
 * classes read and change them directly; each listener holds this dialog and calls back into it.
 */
public final class EditListDialog extends javax.swing.JDialog {

    // Persistent variables
    private MainWindow mainWindow = null;
    /**
     * The caller's vector, held by reference; it is written only in applyAndClose, so closing any
     * other way leaves it unchanged.
     */
    private Vector targetList = null;
    /**
     * Every element must be a String, since moveUp, moveDown and copyItems cast each one; the
     * JList model reads this vector directly.
     */
    Vector items = null;                                                                 // The scratch list
    private CalendarHelper calendarHelper = null;
    
    // Components
    private JPanel contentPanel;
    private JPanel mainPanel;
    private JPanel instructionPanel;
    private JLabel instructionLabel;
    private JPanel itemListPanel;
    private JScrollPane itemScrollPane;
    JList itemList;
    private JPanel editPanel;
    private JPanel editFieldPanel;
    JTextField editField;
    private JPanel editButtonPanel;
    private JButton addButton;
    private JButton modifyButton;
    private JButton deleteButton;
    private JButton upButton;
    private JButton downButton;
    private JPanel bottomPanel;
    private JPanel spacerPanel;
    private JButton okButton;
    private JButton cancelButton;
    

    /**
     * Makes a modal child of the main window, copies targetListIn into items before any component
     * exists, lays out the panels, applies theme colors, then loads the list and centres itself.
     * targetListIn must hold only non-null Strings, or copyItems throws.
     */
    public EditListDialog(MainWindow mainWindowIn, final String titleIn, Vector targetListIn) {

        // The true argument makes the dialog modal, so showing it blocks the caller until it is
        // hidden or disposed.
        super(mainWindowIn.self, true);
        mainWindow = mainWindowIn;
        targetList = targetListIn;
        items = new Vector<String>();
        // Editing works on these copies; targetListIn is not touched until applyAndClose.
        copyItems(targetListIn,items);

        contentPanel = new JPanel();
        mainPanel = new JPanel();
        instructionPanel = new JPanel();
        instructionLabel = new JLabel();
        itemListPanel = new JPanel();
        itemScrollPane = new JScrollPane();
        itemList = new JList();
        editPanel = new JPanel();
        editFieldPanel = new JPanel();
        editField = new JTextField();
        editButtonPanel = new JPanel();
        addButton = new JButton();
        modifyButton = new JButton();
        deleteButton = new JButton();
        upButton = new JButton();
        downButton = new JButton();
        bottomPanel = new JPanel();
        spacerPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        // Closing from the title bar disposes the dialog; EditListCloseListener is also registered
        // for its window events.
        setDefaultCloseOperation(EditListDialog.DISPOSE_ON_CLOSE);
        setTitle("Edit List");
        addWindowListener(new EditListCloseListener(this));

        // Every background set from here on, and both white-lined titled borders, are replaced by
        // the theme values near the end of the constructor; the dark gray foreground colors are
        // kept.
        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setMaximumSize(new Dimension(340, 400));
        contentPanel.setMinimumSize(new Dimension(340, 400));
        contentPanel.setPreferredSize(new Dimension(340, 400));

        // Equal minimum, maximum and preferred sizes pin each panel's size under BoxLayout;
        // mainPanel stacks the instructions, list, edit area and bottom buttons top to bottom.
        mainPanel.setBackground(new Color(143, 186, 228));
        mainPanel.setMaximumSize(new Dimension(440, 350));
        mainPanel.setMinimumSize(new Dimension(440, 350));
        mainPanel.setPreferredSize(new Dimension(440, 350));
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
        
        instructionPanel.setBackground(new Color(143, 186, 228));
        instructionPanel.setMaximumSize(new Dimension(440, 65));
        instructionPanel.setMinimumSize(new Dimension(440, 65));
        instructionPanel.setPreferredSize(new Dimension(440, 65));
        instructionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        instructionLabel.setBackground(new Color(143, 186, 228));
        instructionLabel.setForeground(new Color(51, 51, 51));
        // Starting the text with <html> makes the JLabel render it as HTML, wrapping it within the
        // fixed 435-pixel width set below and bolding the button names.
        instructionLabel.setText("<html><body>To edit items, use right-click or the buttons below. " +
            "Click on any entry to copy it to the Edit box. To add a gray comment " +
            "line, enter two minus signs before the item text. After each change, " +
            "select <b>Add</b> or <b>Modify.</b></body></html>");
        instructionLabel.setVerticalAlignment(SwingConstants.TOP);
        instructionLabel.setMaximumSize(new Dimension(435, 60));
        instructionLabel.setMinimumSize(new Dimension(435, 60));
        instructionLabel.setPreferredSize(new Dimension(435, 60));
        instructionPanel.add(instructionLabel);
        mainPanel.add(instructionPanel);
        
        itemListPanel.setBackground(new Color(143, 186, 228));
        itemListPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
                "Item List:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
        itemListPanel.setForeground(new Color(51, 51, 51));
        // With a minimum of 100 and a maximum of 32767 (Short.MAX_VALUE), this is the only stacked
        // panel whose height BoxLayout can vary; the instruction, edit and bottom panels are
        // fixed.
        itemListPanel.setMaximumSize(new Dimension(440, 32767));
        itemListPanel.setMinimumSize(new Dimension(440, 100));
        itemListPanel.setPreferredSize(new Dimension(440, 200));
        itemListPanel.setLayout(new BorderLayout());
        
        itemScrollPane.setBackground(new Color(143, 186, 228));
        itemScrollPane.setMaximumSize(new Dimension(440, 32767));
        itemScrollPane.setMinimumSize(new Dimension(440, 100));
        // The large preferred height asks for all available room; BorderLayout's CENTER position
        // also stretches the pane to fill itemListPanel.
        itemScrollPane.setPreferredSize(new Dimension(440, 32767));

        itemList.setForeground(new Color(51, 51, 51));
        // Single selection keeps getSelectedIndex meaningful for every edit operation, each of
        // which acts on one row.
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The mouse listener copies clicked items to the edit box and raises the popup menu
        // through showPopupMenu.
        itemList.addMouseListener(new ItemListMouseListener(this));
        itemScrollPane.setViewportView(itemList);
        itemListPanel.add(itemScrollPane, BorderLayout.CENTER);
        mainPanel.add(itemListPanel);
        
        editPanel.setBackground(new Color(143, 186, 228));
        editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)),
                "Edit:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), new Color(51, 51, 51)));
        editPanel.setForeground(new Color(51, 51, 51));
        editPanel.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
        editPanel.setMaximumSize(new Dimension(440, 85));
        editPanel.setMinimumSize(new Dimension(440, 85));
        editPanel.setPreferredSize(new Dimension(440, 85));
        editPanel.setLayout(new BoxLayout(editPanel,BoxLayout.Y_AXIS));
        
        editFieldPanel.setBackground(new Color(143, 186, 228));
        editFieldPanel.setMaximumSize(new Dimension(420, 30));
        editFieldPanel.setMinimumSize(new Dimension(420, 30));
        editFieldPanel.setPreferredSize(new Dimension(420, 30));
        editFieldPanel.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
        
        editField.setDocument(new TypedInputDocument("TEXT", true, false, 40));
        editField.setForeground(new Color(51, 51, 51));
        editField.setMaximumSize(new Dimension(420, 28));
        editField.setMinimumSize(new Dimension(420, 28));
        editField.setPreferredSize(new Dimension(420, 28));
        // The focus listener selects all text on entry, so typing replaces it.
        editField.addFocusListener(new EditFieldFocusListener(this));
        editFieldPanel.add(editField);
        editPanel.add(editFieldPanel);

        editButtonPanel.setBackground(new Color(143, 186, 228));
        editButtonPanel.setMaximumSize(new Dimension(425, 30));
        editButtonPanel.setMinimumSize(new Dimension(425, 30));
        editButtonPanel.setPreferredSize(new Dimension(425, 30));
        editButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,4,0));
        
        addButton.setBackground(new Color(143, 186, 228));
        addButton.setForeground(new Color(51, 51, 51));
        addButton.setText("Add");
        addButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addButton.setMaximumSize(new Dimension(80, 29));
        addButton.setMinimumSize(new Dimension(80, 29));
        addButton.setPreferredSize(new Dimension(80, 29));
        // Each button gets its own listener object holding this dialog; Up and Down use the same
        // listener classes as the popup's move entries.
        addButton.addActionListener(new AddButtonListener(this));
        editButtonPanel.add(addButton);
        
        modifyButton.setBackground(new Color(143, 186, 228));
        modifyButton.setForeground(new Color(51, 51, 51));
        modifyButton.setText("Modify");
        modifyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        modifyButton.setMaximumSize(new Dimension(85, 29));
        modifyButton.setMinimumSize(new Dimension(85, 29));
        modifyButton.setPreferredSize(new Dimension(85, 29));
        modifyButton.addActionListener(new ModifyButtonListener(this));
        editButtonPanel.add(modifyButton);

        deleteButton.setBackground(new Color(143, 186, 228));
        deleteButton.setForeground(new Color(51, 51, 51));
        deleteButton.setText("Delete");
        deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
        deleteButton.setMaximumSize(new Dimension(80, 29));
        deleteButton.setMinimumSize(new Dimension(80, 29));
        deleteButton.setPreferredSize(new Dimension(80, 29));
        deleteButton.addActionListener(new DeleteButtonListener(this));
        editButtonPanel.add(deleteButton);

        upButton.setBackground(new Color(143, 186, 228));
        upButton.setForeground(new Color(51, 51, 51));
        upButton.setText("Up");
        upButton.setHorizontalTextPosition(SwingConstants.CENTER);
        upButton.setMaximumSize(new Dimension(80, 29));
        upButton.setMinimumSize(new Dimension(80, 29));
        upButton.setPreferredSize(new Dimension(80, 29));
        upButton.addActionListener(new MoveUpListener(this));
        editButtonPanel.add(upButton);

        downButton.setBackground(new Color(143, 186, 228));
        downButton.setForeground(new Color(51, 51, 51));
        downButton.setText("Down");
        downButton.setHorizontalTextPosition(SwingConstants.CENTER);
        downButton.setMaximumSize(new Dimension(80, 29));
        downButton.setMinimumSize(new Dimension(80, 29));
        downButton.setPreferredSize(new Dimension(80, 29));
        downButton.addActionListener(new MoveDownListener(this));
        editButtonPanel.add(downButton);
        editPanel.add(editButtonPanel);
        mainPanel.add(editPanel);

        bottomPanel.setBackground(new Color(143, 186, 228));
        bottomPanel.setMaximumSize(new Dimension(440, 40));
        bottomPanel.setMinimumSize(new Dimension(440, 40));
        bottomPanel.setPreferredSize(new Dimension(440, 40));
        // The 256-wide spacer comes first in this left-aligned row, pushing OK and Cancel toward
        // the right.
        bottomPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        spacerPanel.setBackground(new Color(143, 186, 228));
        spacerPanel.setFont(new Font("Helvetica Neue", Font.PLAIN, 13));
        spacerPanel.setMaximumSize(new Dimension(256, 22));
        spacerPanel.setMinimumSize(new Dimension(251, 22));
        spacerPanel.setPreferredSize(new Dimension(256, 22));
        bottomPanel.add(spacerPanel);
        
        okButton.setBackground(new Color(143, 186, 228));
        okButton.setForeground(new Color(51, 51, 51));
        okButton.setHorizontalTextPosition(SwingConstants.CENTER);
        okButton.setLabel("OK");
        okButton.setMaximumSize(new Dimension(80, 29));
        okButton.setMinimumSize(new Dimension(80, 29));
        okButton.setPreferredSize(new Dimension(80, 29));
        okButton.addActionListener(new OkButtonListener3(this));
        bottomPanel.add(okButton);
          
        cancelButton.setBackground(new Color(143, 186, 228));
        cancelButton.setForeground(new Color(51, 51, 51));
        cancelButton.setText("Cancel");
        cancelButton.setHorizontalTextPosition(SwingConstants.CENTER);
        cancelButton.setMaximumSize(new Dimension(87, 29));
        cancelButton.setMinimumSize(new Dimension(87, 29));
        cancelButton.setPreferredSize(new Dimension(87, 29));
        cancelButton.addActionListener(new CancelButtonListener(this));
        bottomPanel.add(cancelButton);
        mainPanel.add(bottomPanel);
        contentPanel.add(mainPanel);
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        // Tailor components to current theme
        itemList.setCellRenderer(new ThemedListCellRenderer());
        
        // ThemeColors from the main window supply border, label, panel and button colors; both
        // titled borders are rebuilt with the theme's border and label colors.
        ThemeColors tc = mainWindow.themeSettings;
        itemListPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(tc.borderColor),
                "Item List:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), tc.labelForeground));
        editPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(tc.borderColor),
                "Edit:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Helvetica Neue", Font.BOLD, 13), tc.labelForeground));
        mainPanel.setBackground(tc.panelBackground);
        itemListPanel.setBackground(tc.panelBackground);
        itemScrollPane.setBackground(tc.panelBackground);
        editPanel.setBackground(tc.panelBackground);
        editFieldPanel.setBackground(tc.panelBackground);
        editButtonPanel.setBackground(tc.panelBackground);
        
        // Only backgrounds follow the theme; button text keeps the dark gray set earlier.
        addButton.setBackground(tc.buttonBackground);
        modifyButton.setBackground(tc.buttonBackground);
        deleteButton.setBackground(tc.buttonBackground);
        upButton.setBackground(tc.buttonBackground);
        downButton.setBackground(tc.buttonBackground);

        bottomPanel.setBackground(tc.panelBackground);
        okButton.setBackground(tc.buttonBackground);
        cancelButton.setBackground(tc.buttonBackground);
        spacerPanel.setBackground(tc.panelBackground);
        instructionPanel.setBackground(tc.panelBackground);
        instructionLabel.setBackground(tc.panelBackground);
        contentPanel.setBackground(tc.panelBackground);

        // Show the dialog, centered on the calling window
        refreshList();
        // refreshList above gives the JList its first model before display. Centring example: a
        // main window at (100, 50) sized 800 by 600 gives x = 100 + 400 - 239 = 261 and y = 50 +
        // 300 - 196 = 154, integer division dropping the half pixel of 393 / 2.
        Rectangle r = mainWindow.getBounds();
        this.setBounds(r.x + r.width / 2 - 478 / 2, r.y + r.height / 2 - 393 / 2, 478, 393);
        WindowFitUtil.fitWindow(this);
        // titleIn replaces the "Edit List" title set at the start.
        setTitle(titleIn);

    } // end constructor

    /**
     * Casts the event's source to JTextField, so it must only be wired to text fields; any other
     * component throws ClassCastException.
     */
    static void selectAllText(final FocusEvent fe) {
        JTextField tc = (JTextField) fe.getComponent();
        tc.selectAll();
        return;
    }

    /**
     * select(0, 0) collapses the selection to the start of the text, so the field does not stay
     * highlighted after focus leaves.
     */
    static void deselectText(final FocusEvent fe) {
        JTextField tc = (JTextField) fe.getComponent();
        tc.select(0, 0);
        return;
    }

    // Modifies a selected list item
    final void modifyItem() {
        // Replaces the selected row with the edit box text; nothing happens without a selection or
        // with empty text. Rebuilding the model afterwards leaves the list with no selection.
        int row = itemList.getSelectedIndex();
        if (row < 0) return;
        String s = editField.getText();
        if (s.compareTo("") == 0) return;
        items.setElementAt(s, row);
        editField.setText("");
        refreshList();
        return;
    }

    // Moves a selected list item up one row
    final void moveUp() { // Moves selected item up 1 row
        // Swaps the selected row with the one above; row > 0 rejects both the top row and no
        // selection (-1).
        int row = itemList.getSelectedIndex();
        if (row > 0) {
            String s1 = (String) items.elementAt(row - 1);
            String s2 = (String) items.elementAt(row);
            items.setElementAt(s2, row - 1);
            items.setElementAt(s1, row);
            refreshList();
            // setModel in refreshList clears the selection, so it is set again after the rebuild
            // to follow the moved item; row 3 becomes row 2.
            itemList.setSelectedIndex(row - 1);
        }
        return;
    }

    // Moves a selected list item down one row
    final void moveDown() {
        // The row needs a row below it: with 4 items only rows 0 to 2 qualify, since 3 < 4 - 1
        // fails.
        int row = itemList.getSelectedIndex();
        if (row >= 0 && row < items.size() - 1) {
            String s1 = (String) items.elementAt(row);
            String s2 = (String) items.elementAt(row + 1);
            items.setElementAt(s2, row);
            items.setElementAt(s1, row + 1);
            refreshList();
            // Reselects the item at its new position after refreshList cleared the selection.
            itemList.setSelectedIndex(row + 1);
        }
        return;
    }

    // Deletes a selected list item.
    final void deleteItem() {
        // Removes the selected row; later items shift up one index, and the rebuilt model leaves
        // nothing selected.
        int row = itemList.getSelectedIndex();
        if (row >= 0) {
            items.removeElementAt(row);
            refreshList();
        }
        return;
    }

    // Applies the changes to the caller and closes the dialog
    final void applyAndClose() {
        // Clears and refills the caller's vector in place instead of replacing it, so any code
        // holding that same vector sees the edits as fresh String objects.
        targetList.clear();
        copyItems(items, targetList);
        // Hiding the dialog returns control to the code blocked in setVisible(true).
        setVisible(false);
        dispose();
        return;
    }
    
    // Gives the list a fresh model over the scratch list
    final void refreshList() {
        // A new model is installed because ItemListModel reads items live but fires no change
        // events; setModel makes the JList query it again and clears the current selection.
        itemList.setModel(new ItemListModel(this));
        return;
    }

    // Copies the items from source to target
    private static void copyItems(final Vector source, Vector target) {
        // Each element is cast to String, and new String throws NullPointerException on null.
        // Elements are appended after whatever target already holds, which is why applyAndClose
        // clears it first.
        int q = source.size();
        for (int i = 0; i < q; i++) {
            target.addElement(new String((String) source.elementAt(i)));
        }
        return;
    }

    // Displays a popup menu of item actions for a qualifying mouse event
    final void showPopupMenu(final MouseEvent me) {
        // Called on both press and release; the menu is built and shown only when
        // PopupRowSelector.handleMouseEvent returns true, at the point from getEventPoint relative
        // to itemList.
        JPopupMenu popupMenu = new JPopupMenu();
        if (PopupRowSelector.handleMouseEvent(me)) {
            Point p = PopupRowSelector.getEventPoint(me);
            JMenuItem menuItem = new JMenuItem("Insert New Item");
            menuItem.addActionListener(new InsertItemListener(this));
            JMenuItem menuItem1 = new JMenuItem("Modify Item");
            menuItem1.addActionListener(new ModifyItemListener(this));
            JMenuItem menuItem2 = new JMenuItem("Move Item Up");
            menuItem2.addActionListener(new MoveUpListener(this));
            JMenuItem menuItem3 = new JMenuItem("Move Item Down");
            menuItem3.addActionListener(new MoveDownListener(this));
            JMenuItem menuItem4 = new JMenuItem("Delete Item");
            menuItem4.addActionListener(new DeleteItemListener(this));
            // All five entries share one enabled state: with an empty scratch list each is
            // disabled, Insert New Item included.
            boolean b = !items.isEmpty();
            menuItem.setEnabled(b);
            menuItem1.setEnabled(b);
            menuItem2.setEnabled(b);
            menuItem3.setEnabled(b);
            menuItem4.setEnabled(b);
            popupMenu.add(menuItem);
            popupMenu.add(new JSeparator());
            popupMenu.add(menuItem1);
            popupMenu.add(new JSeparator());
            popupMenu.add(menuItem2);
            popupMenu.add(menuItem3);
            popupMenu.add(new JSeparator());
            popupMenu.add(menuItem4);
            // The popup and its entries take the theme's panel background.
            Color col = mainWindow.themeSettings.panelBackground;
            popupMenu.setBackground(col);
            menuItem.setBackground(col);
            menuItem1.setBackground(col);
            menuItem2.setBackground(col);
            menuItem3.setBackground(col);
            menuItem4.setBackground(col);
            popupMenu.show(itemList, p.x, p.y);
        }
        return;

    }
}
