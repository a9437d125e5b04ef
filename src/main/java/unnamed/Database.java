package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.channels.FileLock;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**

Marked-up record database.

Serves as an in-memory cache for records, loading them from a data file on disk.
Has subclasses customized to each type of record.

*/

public class Database
  {
  // Data file format version (fixed)
  private final String databaseVersion =
    "3.5";

  // Main window for dialogs
  public MainWindow frame = null;

  // Record cache
  public Hashtable records;

  // XML tag parser
  public TagParser xml = null;

  // Cache file path
  public String path = null;

  // Database label
  public String label = null;

  // Database file needs updating (true/false)
  private boolean dirty = false;

  // Database file has been loaded (true/false)
  public boolean loaded = false;

  // Database version
  public double version = 1.1;
  
  /**
   * Constructs database instance.
   */

  public Database()
    {
    xml = new TagParser();
    }

  /**
   * Returns true if a record with the given key exists.
   */

  public final boolean contains(String key)
    {
    return records.containsKey(key);
    }

  // Loads record database file from disk
  // The file begins with a databaseversion record and contains multiple record records

  public void load(String path)
    {
    // Reset state before loading
    dirty = false;
    loaded = false;

    // Create empty hash table
    records = new Hashtable();
    version = 1.1;

    if (path != null)
      {
  
      // Determine if Operating System is not Windows...
      if (!System.getProperty("os.name").contains("Windows"))
        {
        // Determine if path starts with subdirectory name...
        if (path.startsWith("databases"))
          {
          // Relocate database to user's home folder in Library/Weightmania/
          String dataPath = System.getProperty("user.home") + "/Library/Weightmania/";

          // Specify database file name beneath data directory
          path = dataPath + path;
          }
        }

      // Remember resolved file path
      this.path = path;

      try
        {
        // Create database file if it does not exist
        FileReader fin;
        File file = new File(path);
        if (!file.exists())
          {
          // Create missing folder
          String p = file.getAbsolutePath();
          String s = p.substring(0, p.lastIndexOf(File.separator));

          File dataFolder = new File(s);
          dataFolder.mkdirs();

          // Create missing file
          file.createNewFile();
          }
        fin = new FileReader(file);

        // Create reader for file
        BufferedReader reader = new BufferedReader(fin);

        // Read records from cache file
        String line;
        String data = "";
        while ((line = reader.readLine()) != null)
          {
          data = data + line + "\n";
          }

        // Close file and reader
        fin.close();
        reader.close();

        // Extract individual record strings
        String record;
        int start = 0;
        int end = data.indexOf("</record>");
        while (end >= 0)
          {
          // Parse record and add it to database
          record = data.substring(start, end);

          // Extract database version record?
          if (record.indexOf("<databaseversion>") >= 0)
            {
            // Parse database version
            version = parseVersion(record);
            }
          else
            {
            // Add record to database
            addRecord(record);
            }

          // Find next record
          start = end + 9;
          end = data.indexOf("</record>", start);
          }

        // Loading is complete
        loaded = true;
        } // try

      catch (FileNotFoundException e)
        {
        // File not found
        SwingUtilities.invokeLater(new DatabaseNotFoundTask(this, path));
        }

      catch (IOException e)
        {
        // Read error
        SwingUtilities.invokeLater(new ErrorMessageTask(this, path));
        }

      } // if selected

    // Done!
    return;
    }

  /**
   * Saves data to disk file.
   */

  public final synchronized void save()
    {
    // If there is a path...
    if (path != null)
      {
      try
        {
        File file = new File(path);
        FileOutputStream fout = new FileOutputStream(file);
        FileLock lock = fout.getChannel().lock();
        PrintWriter writer = new PrintWriter(fout);

        // Write data version record
        String version = "<record><databaseversion>" + databaseVersion + "</></record>";
        writer.println(version);

        // Write data records
        String record;
        Enumeration entities = records.elements();
        while (entities.hasMoreElements())
          {
          // Format record ready for writing
          record = formatRecord(entities.nextElement());
          writer.println(record);
          }

        // Flush records to file
        writer.flush();
        lock.release();
        writer.close();
        fout.close();
        dirty = false;
        } // try

      catch (IOException e)
        {
        // Write error
        new ConfirmationDialog(frame, "Error Message", false,
                               "<html><b>Error saving " + label + " data.</b></html>").setVisible(true);
        }

      } // if saving data

    // Done!
    return;
    }

  // Returns hashtable keys in vector

  public final Vector getKeys()
    {
    Vector keys = new Vector();
    Enumeration recordKeys = records.keys();
    while (recordKeys.hasMoreElements())
      {
      // Collect record key
      String key = (String) recordKeys.nextElement();
      keys.addElement(key);
      }

    // Done!
    return keys;
    }

  // Returns database record having the specified name

  public final Object get(String name)
    {
    Object r = null;
    if (name != null)
      {
      r = records.get(name);
      }
    return r;
    }

  /**
   * Adds record to database and sets update required flag.
   */

  public final void put(String key, Object record)
    {
    // Put in cache
    records.put(key, record);
    dirty = true;

    // Done!
    return;
    }

  /**
   * Removes record from database and sets update required flag.
   */

  public final void remove(String key)
    {
    // Remove from cache
    records.remove(key);
    dirty = true;

    // Done!
    return;
    }

  // Adds record to database
  // Subclasses override

  public void addRecord(String record)
    {
    }

  // Parses database version record, returning an double

  private double parseVersion(String record)
    {
    // Parse version record
    String dv = TagParser.extractBetween(record, "<databaseversion>", "</>");

    // Return version as an double
    double v = 1.1;
    try
      {
      v = Double.parseDouble(dv);
      }

    // Return default if cannot parse version string
    catch (NumberFormatException e)
      {
      }

    // Done!
    return v;
    }

  /**
   * Parses a details record, returning the detail data.
   * Subclasses override.
   */

  public Object parseRecord(String data)
    {
    return null;
    }

  /**
   * Formats a details data for writing to disk.
   * Subclasses override.
   */

  public String formatRecord(Object o)
    {
    return null;
    }

  }
