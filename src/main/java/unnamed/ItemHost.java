/*
 * Contract for holding entry records: count, current item, per-index visibility and indexed
 * insertion.
 */
package unnamed;

public interface ItemHost
{
    public int countItems();
    public EntryRecord getCurrentItem();
    public void setItemVisible(int index, boolean visible);
    public boolean addItem(EntryRecord entry, int index);
}
