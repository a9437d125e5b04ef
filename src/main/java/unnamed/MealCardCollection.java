/*
 * Holds a list of chart definitions, seeded with one default bar chart covering the 30 days up to
 * today. toHtml serializes the list by wrapping each definition's serialized text in italic tags.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class MealCardCollection {
    public CalendarHelper dataSource = null;
    public Vector cards = null;

    public MealCardCollection() {
        dataSource = new CalendarHelper();
        CalendarDate today = CalendarHelper.currentDate();
        // The start date is computed by the helper instance as today minus 30 days, and today is
        // the end of the range.
        CalendarDate startDate = dataSource.subtractDays(today, 30);
        cards = new Vector(1);
        cards.add(new ChartDefinition("Last 30 Days", "Bar", "Nutrition", "Total Calories", "3", false, false, startDate, today, false, new FoodFilter()));
    }
    
    public final String toHtml() {
        String s = "";
        Enumeration elements;
        ChartDefinition chartDefinition;
        if (cards != null) {
            for (elements = cards.elements(); elements.hasMoreElements(); ) {
                // Cards are joined in list order with no separator, and an empty or null list
                // yields an empty string.
                s += "<i>" + (chartDefinition = (ChartDefinition)elements.nextElement()).serialize() + "</i>";
            }
        }
        return s;
    }
}
