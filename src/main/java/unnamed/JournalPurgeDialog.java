package unnamed;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

// This dialog box lets the user delete all journal entries prior to a given date.
public final class JournalPurgeDialog extends JDialog {
    
    private MainWindow owner = null; // The application's window. This dialog is centered on top of it.
    /**
     * Deletions change only this profile's records in memory. The user must still choose Save to
     * keep them.
     */
    private DataStore profile = null; // The current profile's data. Any records deleted from this dialog will be purged from it.
    private CalendarHelper calendar = null; // Calendar utility functions.

    private JPanel mainPanel;
    private JPanel boxPanel;
    private JPanel descriptionPanel;
    private JLabel descriptionLabel;
    private JPanel rangePanel;
    private JComboBox monthCombo;
    private JComboBox dayCombo;
    private JComboBox yearCombo;
    private JPanel buttonPanel;
    private JButton deleteButton;

    public JournalPurgeDialog (MainWindow newOwner, DataStore newProfile) {
        // Passing false makes this dialog modeless, so the owner window stays usable while it is
        // open.
        super(newOwner.self, false);

        // Remember any constructor variables.
        owner = newOwner; profile = newProfile;
        calendar = new CalendarHelper();

        mainPanel = new JPanel();
        boxPanel = new JPanel();
        descriptionPanel = new JPanel();
        descriptionLabel = new JLabel();
        rangePanel = new JPanel();
        monthCombo = new JComboBox();
        dayCombo = new JComboBox();
        yearCombo = new JComboBox();
        buttonPanel = new JPanel();
        deleteButton = new JButton();

        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("Remove All Journal Data Prior to Date");
        // These fixed colors are placeholders. The theme colors applied near the end of the
        // constructor replace them.
        this.setBackground(new java.awt.Color(143, 186, 228));
        this.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        mainPanel.setBackground(new java.awt.Color(143, 186, 228));
        mainPanel.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        mainPanel.setMaximumSize(new java.awt.Dimension(340, 400));
        mainPanel.setMinimumSize(new java.awt.Dimension(340, 400));
        mainPanel.setPreferredSize(new java.awt.Dimension(340, 400));
        boxPanel.setBackground(new java.awt.Color(143, 186, 228));
        boxPanel.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        boxPanel.setMaximumSize(new java.awt.Dimension(480, 190));
        boxPanel.setMinimumSize(new java.awt.Dimension(480, 190));
        boxPanel.setPreferredSize(new java.awt.Dimension(480, 190));
        boxPanel.setLayout(new javax.swing.BoxLayout(boxPanel, javax.swing.BoxLayout.Y_AXIS));
        descriptionPanel.setBackground(new java.awt.Color(143, 186, 228));
        descriptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Description:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        descriptionPanel.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        // A maximum width of 32767 lets the panel stretch across the box, while its height stays
        // at 75.
        descriptionPanel.setMaximumSize(new java.awt.Dimension(32767, 75));
        descriptionPanel.setMinimumSize(new java.awt.Dimension(500, 75));
        descriptionPanel.setPreferredSize(new java.awt.Dimension(500, 75));
        descriptionPanel.setLayout(new java.awt.BorderLayout());
        descriptionLabel.setBackground(new java.awt.Color(143, 186, 228));
        descriptionLabel.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        descriptionLabel.setForeground(new java.awt.Color(51, 51, 51));
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        descriptionLabel.setText("<html><body>Use this tool to remove all journal entries prior to any date. This only affects the journal for the currently selected (open) profile and does not change other databases. Removing older data can improve system performance.</body></html>");
        descriptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        descriptionLabel.setMaximumSize(new java.awt.Dimension(32767, 110));
        descriptionLabel.setMinimumSize(new java.awt.Dimension(100, 110));
        descriptionLabel.setPreferredSize(new java.awt.Dimension(400, 110));
        descriptionPanel.add(descriptionLabel, java.awt.BorderLayout.CENTER);
        boxPanel.add(descriptionPanel);
        rangePanel.setBackground(new java.awt.Color(143, 186, 228));
        rangePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Remove Data Prior To:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), new java.awt.Color(51, 51, 51)));
        rangePanel.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        rangePanel.setMaximumSize(new java.awt.Dimension(32767, 55));
        rangePanel.setMinimumSize(new java.awt.Dimension(100, 55));
        rangePanel.setPreferredSize(new java.awt.Dimension(500, 55));
        rangePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
        monthCombo.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        monthCombo.setForeground(new java.awt.Color(51, 51, 51));
        // Index 0 is JAN, so the month number is always the selected index plus one.
        monthCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"}));
        monthCombo.setMaximumSize(new java.awt.Dimension(75, 22));
        monthCombo.setMinimumSize(new java.awt.Dimension(75, 22));
        monthCombo.setPreferredSize(new java.awt.Dimension(75, 22));
        monthCombo.addActionListener(new PurgeMonthListener(this));
        rangePanel.add(monthCombo);
        dayCombo.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        dayCombo.setForeground(new java.awt.Color(51, 51, 51));
        dayCombo.setMaximumSize(new java.awt.Dimension(65, 22));
        dayCombo.setMinimumSize(new java.awt.Dimension(65, 22));
        dayCombo.setPreferredSize(new java.awt.Dimension(65, 22));
        rangePanel.add(dayCombo);
        yearCombo.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        yearCombo.setForeground(new java.awt.Color(51, 51, 51));
        yearCombo.setMaximumSize(new java.awt.Dimension(80, 22));
        yearCombo.setMinimumSize(new java.awt.Dimension(80, 22));
        yearCombo.setPreferredSize(new java.awt.Dimension(80, 22));
        yearCombo.addActionListener(new PurgeYearListener(this));
        rangePanel.add(yearCombo);
        boxPanel.add(rangePanel);
        buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
        buttonPanel.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        buttonPanel.setMaximumSize(new java.awt.Dimension(32767, 55));
        buttonPanel.setMinimumSize(new java.awt.Dimension(100, 55));
        buttonPanel.setPreferredSize(new java.awt.Dimension(500, 55));
        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 5));
        deleteButton.setBackground(new java.awt.Color(143, 186, 228));
        deleteButton.setFont(new java.awt.Font("Helvetica Neue", 0, 13));
        deleteButton.setForeground(new java.awt.Color(51, 51, 51));
        deleteButton.setText("Delete");
        deleteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        deleteButton.setMaximumSize(new java.awt.Dimension(125, 29));
        deleteButton.setMinimumSize(new java.awt.Dimension(125, 29));
        deleteButton.setPreferredSize(new java.awt.Dimension(125, 29));
        deleteButton.addActionListener(new PurgeDeleteListener(this));
        buttonPanel.add(deleteButton);
        boxPanel.add(buttonPanel);
        mainPanel.add(boxPanel);
        this.getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        // Create the list of available years, newest first.
        int yearRange = calendar.maxYear - calendar.minYear + 1;
        // The years run newest first, so index i holds maxYear - i. If maxYear is 40 above
        // minYear, the list has 41 entries.
        String[] yearList = new String[yearRange];
        for (int i = 0; i < yearRange; i++)
            yearList[i] = Integer.toString(calendar.maxYear - i);
        yearCombo.setModel(new javax.swing.DefaultComboBoxModel<>(yearList));

        // By default, select the date 59 days before today.
        CalendarDate today = calendar.currentDate();
        // Month, day and year all come from the shifted date, so a step back into the previous
        // year is covered.
        CalendarDate previousMonth = calendar.subtractDays(today, 59);
        // The year list is already filled, so the day rebuild triggered by this selection reads a
        // real year.
        monthCombo.setSelectedIndex(previousMonth.month - 1);
        // This reverses the newest-first order. A year 3 below maxYear is at index 3.
        yearCombo.setSelectedIndex((calendar.maxYear) - previousMonth.year);
        // The days are rebuilt for the final month and year before the day is picked, because the
        // list left by earlier selections could be too short.
        updateDayChoices();
        // The index is the day minus one. It always fits, because the list was just built for this
        // date's own month.
        dayCombo.setSelectedIndex(previousMonth.day - 1);		

        // Get the colors that define the current theme.
        ThemeColors theme = owner.themeSettings;
        Color panelBackground = theme.panelBackground;
        Color buttonBackground = theme.buttonBackground;
        Color borderColor = theme.borderColor;
        Color labelForeground = theme.labelForeground;

        // Apply the current theme to all of the controls.
        descriptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(borderColor), "Description:", 
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), 
                labelForeground));
        rangePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(borderColor), "Remove Data Prior To:", 
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Helvetica Neue", 1, 13), 
                labelForeground));
        // The theme is applied after every control exists, overriding the fixed colors set above.
        this.setBackground(panelBackground);
        mainPanel.setBackground(panelBackground);
        boxPanel.setBackground(panelBackground);
        descriptionPanel.setBackground(panelBackground);
        descriptionLabel.setBackground(panelBackground);
        rangePanel.setBackground(panelBackground);
        buttonPanel.setBackground(panelBackground);
        deleteButton.setBackground(buttonBackground);

        Rectangle parentBounds = newOwner.getBounds();
        // This centers a 518 by 213 window on the owner: x is the owner's x plus half its width
        // minus 259, and y is the owner's y plus half its height minus 106.
        this.setBounds(parentBounds.x + (parentBounds.width / 2) - (518 / 2), parentBounds.y + (parentBounds.height / 2) - (213 / 2), 518, 213);
        // This runs after the centered bounds are set, so it starts from that position.
        WindowFitUtil.fitWindow(this);
    }

    // The start year changed. Update the days to show only valid values.
    final void onYearChanged() {updateDayChoices();}

    // The start month changed. Update the days to show only valid values.
    final void onMonthChanged() {updateDayChoices();}

    // The Delete button was pushed. Push it and your data is gone...
    final void deleteData() {
        // Create the user-supplied date.
        CalendarDate thisDate = selectedDate();

        // Confirm that the user really wants to delete the data.
        ConfirmDialog messageBox = new ConfirmDialog(owner, "Warning",
                "<html><b>Are you sure you want to delete all journal entries prior to " + CalendarHelper.formatShortDate(thisDate) + "?</b></html>");
        // Only a result of 1 counts as confirmation. Any other value leaves the records untouched.
        messageBox.setVisible(true);

        // Did they say yes?
        if (messageBox.result == 1) {
            // Borrow the current database's Records and delete any entries before that date.
            WorkoutDatabase recordStore = profile.mealLog;
            // With no records map, nothing is removed, but the panels are still refreshed and
            // success is still reported.
            if (recordStore.records != null) {
                // Keys are compared as strings against this formatted date, so the purge follows
                // date order only if the key format sorts that way. A key equal to the target is
                // kept.
                String deletionTarget = thisDate.format();
                Enumeration keys = recordStore.records.keys();
                while (keys.hasMoreElements()) {
                    // Every key must be a String, or this cast throws ClassCastException.
                    String key = (String)keys.nextElement();
                    if  (key.compareTo(deletionTarget) < 0)
                        recordStore.records.remove(key);
                }
            }

            // Indicate that the deletions are done.
            owner.refreshAllPanels();
            // The removal is in memory only, which is why the message asks the user to Save.
            new ConfirmationDialog(owner, "Message", false, "<html><b>Data successfully deleted. To complete this action, select Save.</b></html>").setVisible(true);
        }
    }

    // Return a CalendarDate object for the date selected by the user.
    private CalendarDate selectedDate() {
        // Get the month, day, and year as integers.
        int iMonth = monthCombo.getSelectedIndex() + 1;
        // Index 0 is day 1.
        int iDay = 1 + dayCombo.getSelectedIndex();
        // If no year is selected or it does not parse, the current year is used. parseInt of null
        // also throws NumberFormatException.
        int iYear = calendar.currentYear;
        try {iYear = Integer.parseInt((String)yearCombo.getSelectedItem());} catch (NumberFormatException e) {}

        // Return the user-supplied date as a CalendarDate.
        return calendar.makeDate(iMonth, iDay, iYear);
    }

    // If the month or year changed then update the day options accordingly. For example, February only has 28 to 29 days and shouldn't use the same
    // day range as October. Each request is different due to leap years.
    private void updateDayChoices() {
        // Get the current month and year as integers.
        int iMonth = monthCombo.getSelectedIndex() + 1;
        // The current year is the same fallback selectedDate uses when the year cannot be read.
        int iYear = calendar.currentYear;
        try {iYear = Integer.parseInt((String)yearCombo.getSelectedItem());} catch (NumberFormatException e) {}

        // Get the number of days in the current month and year.
        CalendarDate thisDate = calendar.makeDate(iMonth, 1, iYear);
        // Day 1 is valid in every month, so only the month and year decide lastDay, including leap
        // years.
        int lastDay = calendar.daysInMonth(thisDate);

        // Create a list of integers starting with 1 and counting up to the maximum number of days possible for the current month and year.
        String[] dayList = new String[lastDay];
        // A leap February gives the entries "1" to "29". The new model selects its first entry, so
        // any month or year change resets the day to 1.
        for (int i = 0; i < lastDay; i++)
            dayList[i] = new String("" + (i + 1));

        // Update the Day drop-down list.
        dayCombo.setModel(new javax.swing.DefaultComboBoxModel<>(dayList));
    }
}
