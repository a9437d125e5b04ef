/*
 * Draws a bar chart of the numbers in a SearchParams dataset, scaled so the largest value fills
 * the plot height, in colours from the main window's theme. Each bar has its rounded value above
 * it. Below the baseline it shows a name and a unit, split from the matching item string at its
 * first colon. Painting always reads the current dataset field, so assigning a new dataset and
 * repainting updates the chart.
 */
package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Small bar chart of the nutrition totals below the meal table: one bar per
 * value of the {@link SearchParams}, labelled "name:unit" by its items; every
 * second bar (the "Goal:" items) is drawn in the goal colour.
 */
public final class ChartView extends JPanel
{
    MainWindow model = null;
    public SearchParams dataset = null;

    private final int topMargin = 20;
    private final int bottomMargin = 34;
    private final int sideMargin = 4;

    public ChartView(MainWindow model, SearchParams dataset)
    {
        this.model = model;
        this.dataset = dataset;
    }

    @Override
    public final void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        ThemeColors theme = model.themeSettings;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(theme.panelBackground);
        g2.fillRect(0, 0, getWidth(), getHeight());
        // The background is filled before this check, so a missing or empty dataset leaves a blank
        // themed panel.
        if (dataset == null || dataset.values == null || dataset.values.length == 0) return;

        // max starts at 0, so when no value is positive every bar height becomes 0 on the ternary
        // below, with no division by zero.
        double max = 0;
        for (int i = 0; i < dataset.values.length; i++) max = Math.max(max, dataset.values[i]);
        FontMetrics metrics = g2.getFontMetrics();
        int count = dataset.values.length;
        int plotHeight = getHeight() - topMargin - bottomMargin;
        // Columns share the width between the side margins, for example (404 - 8) / 4 = 99 pixels
        // each for a 404-pixel panel with 4 values.
        double columnWidth = (double)(getWidth() - 2 * sideMargin) / count;
        int baseY = topMargin + plotHeight;

        for (int i = 0; i < count; i++) {
            int x = sideMargin + (int)(i * columnWidth);
            // Bars are 4 pixels narrower than their column and offset by 2, which leaves a gap on
            // each side, and they are never narrower than 1 pixel.
            int w = Math.max(1, (int)columnWidth - 4);
            int h = (max > 0) ? (int)(plotHeight * dataset.values[i] / max) : 0;
            g2.setColor((i % 2 == 0) ? theme.focusColor : theme.warningColor);
            g2.fillRect(x + 2, baseY - h, w, h);

            g2.setColor(theme.labelForeground);
            String value = String.valueOf(Math.round(dataset.values[i]));
            // Each label is drawn only if it is narrower than its column, so a crowded chart
            // leaves labels out instead of overlapping them.
            if (metrics.stringWidth(value) < columnWidth)
                g2.drawString(value, x + 2 + (w - metrics.stringWidth(value)) / 2, baseY - h - 2);
            // A missing item gives empty labels, and an item without a colon is all name with an
            // empty unit; "Fat:g" gives "Fat" and "g".
            String item = (i < dataset.items.size()) ? (String)dataset.items.get(i) : "";
            int colon = item.indexOf(':');
            String name = (colon >= 0) ? item.substring(0, colon) : item;
            String unit = (colon >= 0) ? item.substring(colon + 1) : "";
            if (metrics.stringWidth(name) < columnWidth)
                g2.drawString(name, x + 2 + (w - metrics.stringWidth(name)) / 2, baseY + metrics.getHeight());
            if (metrics.stringWidth(unit) < columnWidth)
                g2.drawString(unit, x + 2 + (w - metrics.stringWidth(unit)) / 2, baseY + 2 * metrics.getHeight());
        }
        g2.setColor(theme.borderColor);
        g2.drawLine(sideMargin, baseY, getWidth() - sideMargin, baseY);
    }
}
