package unnamed;

/**
    <b>GroceryStore</b> implements a modifiable data store
    for organizing grocery list items.
 */
public final class GroceryStore extends Database
{
	/**
	 * Creates a new <b>GroceryStore</b> using the given path.
	 * @param mainFrame A reference to the parent <b>MainWindow</b>.
	 * @param path The database path.
	 */
	public GroceryStore(MainWindow mainFrame, String path)
	{
		frame = mainFrame; this.path = path;
	}

	/**
	 * Loads the grocery database and adds the default categories if it is empty.
	 * @param path The data to be loaded.
	 */
	@Override
	public final void load(String path)
	{

		// ---[ call parent database routine ]-----------------------------------------

		super.load(path);

		// ---[ setup database ]-------------------------------------------------------
		Database instance = this;
		Database target = instance;
		Database db = instance;
		target = db;

		if (target.records.isEmpty())
		{
			String[] aList = new String[8];
			aList[0] = "Bread";
			aList[1] = "Fruits";
			aList[2] = "Produce";
			aList[3] = "Meat";
			aList[4] = "Dairy";
			aList[5] = "Sweets";
			aList[6] = "General";
			aList[7] = "Coupons";

			ListedItem t = new ExtendedEntry();
			t.name = "Grocery List";
			t.id = "0";

			ListedItem re = t;
			re.file = "Y";
			re.notes = "Y";

			int j = 0;
			while (j < aList.length)
			{
				ListedItem newItem = new ExtendedEntry();
				newItem.name = aList[j];
				newItem.id = Integer.toString(j + 1);
				newItem.path = t.id;
				newItem.file = "Y";

				re = t;
				re.children.add(newItem.id);
				target.put(newItem.id, newItem);
				j++;
			}

			ListedItem test = t;
			re = test;
			target.put(re.id, test);
		}
	}

	/** Parses a record and adds it to the database. */
	@Override
	public final void addRecord(String record)
	{

		// -----------------------------------------------------------------------------
		// adds a parsed record to the hashtable
		// -----------------------------------------------------------------------------
		
		ExtendedEntry entry = (ExtendedEntry) parseRecord(record);
		records.put(entry.id, entry);
	}

	/**
	 * Parses an individual record from its XML form.
	 * @return A pointer to the newly parsed record.
	 */
	@Override
	public final Object parseRecord(String record)
	{

		// -----------------------------------------------------------------------------
		// parses an ExtendedEntry record from the string representation
		// -----------------------------------------------------------------------------
		
		ExtendedEntry n = new ExtendedEntry();
		ExtendedEntry item = n;

		ExtendedEntry re = item;
		re.name = TagParser.extractBetween(record, "<n>", "</>");

		re = item;
		re.qualifier = TagParser.extractBetween(record, "<q>", "</>");
		re = item;
		re.pattern = TagParser.extractBetween(record, "<p>", "</>");
		re = item;
		re.id = TagParser.extractBetween(record, "<id>", "</>");
		re = item;
		re.path = TagParser.extractBetween(record, "<pi>", "</>");
		re = item;
		re.file = TagParser.extractBetween(record, "<f>", "</>");
		re = item;
		re.notes = TagParser.extractBetween(record, "<h>", "</>");
		re = item;
		re.children = TagParser.extractAll(record, "<c>", "</c>");

		return item;
	}

	/** Formats the given record as XML. */
	@Override
	public final String formatRecord(Object record)
	{

		// -----------------------------------------------------------------------------
		// wraps the record markup in a record tag
		// -----------------------------------------------------------------------------
		
		String result = "<record>";
		ExtendedEntry n = (ExtendedEntry) record;
		String test = n.toMarkup();
		result += test;
		result += "</record>";

		return result;
	}
}
