/*
 * Holds the settings of one saved search as public fields, with no logic of its own.
 */
package unnamed;

import java.util.Vector;

public final class SearchParams {
    public String name;
    public String query;
    public Vector items;
    public double[] values;
    public int count;
    public boolean gridHidden;
    public boolean goalLineHidden;
    public String startDate;
    public String endDate;
    public boolean loaded;

    /**
     * Leaves every field at its default, so loaded stays false.
     */
    public SearchParams() {
    }

    /**
     * Keeps the given array and Vector references rather than copies, and marks the object as
     * loaded.
     */
    public SearchParams(String name, String query, double[] values, Vector items, int count, boolean gridHidden, boolean goalLineHidden, String startDate, String endDate) {
        this.name = name;
        this.query = query;
        this.items = items;
        this.values = values;
        this.count = count;
        this.gridHidden = gridHidden;
        this.goalLineHidden = goalLineHidden;
        this.startDate = startDate;
        this.endDate = endDate;
        this.loaded = true;
    }
}
