package unnamed;

import java.util.Vector;

public final class SearchParams {
    public String name;
    public String query;
    public Vector items;
    public double[] values;
    public int count;
    public boolean enabled;
    public boolean exact;
    public String startDate;
    public String endDate;
    public boolean loaded;

    public SearchParams() {
    }

    public SearchParams(String name, String query, double[] values, Vector items, int count, boolean enabled, boolean exact, String startDate, String endDate) {
        this.name = name;
        this.query = query;
        this.items = items;
        this.values = values;
        this.count = count;
        this.enabled = enabled;
        this.exact = exact;
        this.startDate = startDate;
        this.endDate = endDate;
        this.loaded = true;
    }
}
