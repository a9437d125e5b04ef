package unnamed;

/** A 2-D grid of strings with a column count (2 by default). */
public final class GridSpec {
    public String[][] cells = null;
    public int columnCount = 2;
}
