package unnamed;

/**

Database of entry records.

*/

public final class RecordDatabase extends Database
  {
  /**
   * Constructs database bound to the given window and data file path.
   */

  public RecordDatabase(MainWindow frame, String path)
    {
    super();
    this.frame = frame;
    this.path = path;
    }

  /**
   * Adds parsed entry record ready for formatting to database.
   */

  @Override
  public final void addRecord(String data)
    {
    // Parse record and add it to database
    EntryRecord record = (EntryRecord) parseRecord(data);
    records.put(record.name, record);
    return;
    }

  /**
   * Parses entry record, returning an EntryRecord object.
   */

  @Override
  public final Object parseRecord(String data)
    {
    EntryRecord entry = new EntryRecord(data);
    return entry;
    }

  /**
   * Formats entry record, returning a marked-up data string.
   */

  @Override
  public final String formatRecord(Object entry)
    {
    return "<record>" + ((EntryRecord) entry).toXml() + "</record>";
    }
  }
