/*
 * Builds a tabbed panel with three tabs: Search holds a food search panel above a hint label,
 * Favorites holds a macro panel built on the journal's favorites above its own hint, and Chart
 * holds a nutrition summary. The panel, its tabs and both hints take the main window's theme
 * background. A TabVisibilityListener turns the window's Nutrition Tab Tools menu off while this
 * panel is shown and back on when it is hidden. Foods added as favorites from outside reach the
 * Favorites tab through addFavorite.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public final class NutritionSummaryPanel3 extends JPanel
{
    /**
     * Read by TabVisibilityListener to toggle the window's menu; it must not be null, because the
     * constructor reads its theme settings.
     */
    MainWindow context = null;
    private FoodSearchPanel inputPanel = null;
    private MacroPanel favoritesPanel = null;
    public NutritionSummaryPanel chartPanel = null;
    private JLabel favoritesHint;
    private JLabel searchHint;
    private JPanel favoritesTab;
    private JPanel searchTab;
    private JTabbedPane tabs;

    public NutritionSummaryPanel3(MainWindow context, MealTable table, DataStore journal, AppSettings setup)
    {
        this.context = context;

        tabs = new JTabbedPane();
        searchTab = new JPanel();
        searchHint = new JLabel();
        favoritesTab = new JPanel();
        favoritesHint = new JLabel();

        setBackground(new Color(143, 186, 228));
        setToolTipText("Compares total carbs., protein, fat and sugar.");
        setMinimumSize(new Dimension(0, 0));
        setPreferredSize(new Dimension(355, 225));
        addComponentListener(new TabVisibilityListener(NutritionSummaryPanel3.this));
        setLayout(new BoxLayout(NutritionSummaryPanel3.this, BoxLayout.Y_AXIS));

        tabs.setForeground(new Color(51, 51, 51));
        tabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        tabs.setMinimumSize(new Dimension(130, 150));
        tabs.setPreferredSize(new Dimension(130, 150));

        searchTab.setLayout(new BorderLayout());

        searchHint.setForeground(new Color(51, 51, 51));
        searchHint.setIcon(new WarningIcon(14, 14, -2));
        searchHint.setText("Use Input Wizard to sum ingredients & edit rows.");
        searchHint.setIconTextGap(6);
        searchHint.setMaximumSize(new Dimension(300, 30));
        searchHint.setMinimumSize(new Dimension(300, 30));
        // Opacity lets the theme background set further down paint behind the hint text.
        searchHint.setOpaque(true);
        searchHint.setPreferredSize(new Dimension(300, 30));
        searchTab.add(searchHint, BorderLayout.SOUTH);

        tabs.addTab("Search", searchTab);

        favoritesTab.setLayout(new BorderLayout());

        favoritesHint.setForeground(new Color(51, 51, 51));
        favoritesHint.setIcon(new WarningIcon(14, 14, -2));
        favoritesHint.setText("Use drag & drop to add foods to table.");
        favoritesHint.setIconTextGap(6);
        favoritesHint.setMaximumSize(new Dimension(300, 30));
        favoritesHint.setMinimumSize(new Dimension(300, 30));
        favoritesHint.setOpaque(true);
        favoritesHint.setPreferredSize(new Dimension(300, 30));
        favoritesTab.add(favoritesHint, BorderLayout.SOUTH);

        tabs.addTab("Favorites", favoritesTab);

        add(tabs);

        // Apply theme settings.
        Color bg = this.context.themeSettings.panelBackground;
        // Replaces the fixed color set at the top of the constructor, so the theme color is the
        // one that shows.
        this.setBackground(bg);
        this.tabs.setBackground(bg);
        this.favoritesHint.setBackground(bg);
        this.searchHint.setBackground(bg);

        // Create the tab contents and add them to the tabs.
        inputPanel = new FoodSearchPanel(context, table, journal);
        // journal must not be null here, because its favorites are read for this panel.
        favoritesPanel = new MacroPanel(context, journal.favorites);
        chartPanel = new NutritionSummaryPanel(context, journal, setup);
        // Added with no constraint, so BorderLayout places the search panel in CENTER above the
        // hint in SOUTH.
        searchTab.add(inputPanel);
        favoritesTab.add(favoritesPanel);

        // Added after Search and Favorites, so Chart is tab index 2 and index 0 selects Search.
        tabs.addTab("Chart", chartPanel);
        tabs.setSelectedIndex(0);
    }

    /**
     * Passes the food to the Favorites tab's panel through updateEntry.
     */
    public final void addFavorite(EntryRecord food)
    {
        this.favoritesPanel.updateEntry(food);
    }
}
