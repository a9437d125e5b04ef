package unnamed;

/**
    <b>TrackerStore</b> defines a collection of program tracker tables
    keyed by program name.
 */
public final class TrackerStore extends Database
{
	/**
	 * Creates a new <b>TrackerStore</b> using the given path.
	 * @param mainFrame A reference to the parent <b>MainWindow</b>.
	 * @param path The database path.
	 */
	public TrackerStore(MainWindow mainFrame, String path)
	{
		frame = mainFrame; this.path = path;
	}

	/** Parses a record and adds it to the database. */
	@Override
	public final void addRecord(String record)
	{

		// -----------------------------------------------------------------------------
		// adds a parsed record to the hashtable
		// -----------------------------------------------------------------------------
		
		ProgramTable table = (ProgramTable) parseRecord(record);
		records.put(table.name, table);
	}

	/**
	 * Parses an individual record from its XML form.
	 * @return A pointer to the newly parsed record.
	 */
	@Override
	public final Object parseRecord(String record)
	{

		ProgramTable table = new ProgramTable();
		ProgramTable item = table;

		ProgramTable re = item;
		
		// ---[ parse record ]---------------------------------------------------------
		
		re.name = TagParser.extractBetween(record, "<pn>", "</>");

		// older databases store 22 columns, some of which are dropped
		if (version < 1.9)
		{
			re = item;
			re.rows = TagParser.parseTable(record, "<mtb>", "</mtb>", 22);
			
			re = item; re.removeColumn(9);
			re = item; re.removeColumn(10);
			re = item; re.removeColumn(11);
			re = item; re.removeColumn(12);
			re = item; re.removeColumn(13);
			re = item; re.removeColumn(14);
			re = item; re.removeColumn(15);
		}

		else
		{
			re = item;
			re.rows = TagParser.parseTable(record, "<mtb>", "</mtb>", re.columns);
		}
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
		ProgramTable n = (ProgramTable) record;
		result += n.toXml();
		result += "</record>";
		
		return result;
	}
}
