/*
 * Holds program-wide settings in a hashtable of strings. Defaults are set first, and values found
 * in a small tag-based preferences file override them. The date stored under "cd" drives a
 * countdown of remaining trial days. save writes the table back through buildXml using the same
 * tags the constructor reads, so the two must change together. backupDatabases copies the files
 * beside the preferences file into a timestamped folder and prunes old backups using the
 * backupFolderRoot and backupsToStore settings.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
    <b>GlobalPrefs</b> encapsulates MainWindow global preferences
    across all databases.
 */
public final class GlobalPrefs
{
    /**
     * Relative to the working directory on Windows; elsewhere the constructor prefixes it with a
     * folder under the user's home directory.
     */
    private String prefsPath = "databases/globalPrefs.xml";
	private String backupFolder = "backups";

    MainWindow mainFrame = null;
    /**
     * Every value is a string, including numbers and booleans; a key without a default returns
     * null from getPreference.
     */
    public Hashtable prefs = null;
	private Vector entries = null;
	private TagParser tagParser = null;
	public CalendarHelper dateUtil = null;

	private final int historyLimit = 10;
	private final int defaultBackupCount = 3;
	/**
	 * Holds the stored "cd" date plus 30 days.
	 */
	public CalendarDate trialStart;
	/**
	 * Remaining trial days computed in the constructor, where it is set to -1 in the case handled
	 * below.
	 */
	public int daysLeft = 0;
	private CalendarDate startDay = null;
	private CalendarDate today = null;

    /**
     * Creates a new <b>GlobalPrefs</b> and reads the preferences file.
     * @param mainFrame A reference to the parent <b>MainWindow</b>.
     */
    public GlobalPrefs(MainWindow mainFrame)
    {
		// Only a relative path starting with "databases" is moved, and the default backup folder
		// gets the same home-based prefix.
		if (!System.getProperty("os.name").contains("Windows") && prefsPath.startsWith("databases"))
		{
			String prefix = System.getProperty("user.home") + "/Library/Weightmania/";
			prefsPath = prefix + prefsPath;
			backupFolder = prefix + backupFolder;
		}

		// ---[ initialize references ]------------------------------------------------

		this.mainFrame = mainFrame;
		this.tagParser = new TagParser();
		entries = new Vector();
		dateUtil = new CalendarHelper();

		// ---[ configure fields ]-----------------------------------------------------

		prefs = new Hashtable();
		// Defaults go in first, so any tag missing from the file, or an empty file, leaves them in
		// force.
		prefs.put("databaseFolderRoot", "databases");
		prefs.put("autoBackup", "true");
		prefs.put("backupsToStore", "" + defaultBackupCount);
		prefs.put("backupFolderRoot", backupFolder);
		prefs.put("openWelcomeDialog", "true");
		prefs.put("version", "7.8");
		// On a first run the start date defaults to today, and it persists once save writes it
		// out.
		prefs.put("cd", dateUtil.currentDate().format());

		// ---[ read preferences from XML file ]---------------------------------------

		File prefsFile = null;
		String contents = "";
		String line = "";

		try
		{
			prefsFile = new File(prefsPath);
			// A missing file is created empty together with its parent folders; an empty file then
			// fails the closing-tag check and keeps all defaults.
			if (!prefsFile.exists())
			{
				String absolutePath = prefsFile.getAbsolutePath();
				String pathFolder = absolutePath.substring(0, absolutePath.lastIndexOf(File.separator));
				File folder = new File(pathFolder);
				folder.mkdirs();
				prefsFile.createNewFile();
			}

			FileReader reader = new FileReader(prefsFile);
			BufferedReader fileIn = new BufferedReader(reader);

			while ((line = fileIn.readLine()) != null)
			{
				// Lines are joined without separators, which works because tags are matched within
				// a single string.
				contents += line;
			}

			reader.close();
			fileIn.close();

			// Settings are read only if the closing root tag is present; otherwise the defaults
			// stay.
			if (contents.indexOf("</preferences>") >= 0)
			{
				String tag = "", value = "";

				tag = "<autoBackup>";
				// Each setting is closed by the generic "</>" tag that buildXml writes; an empty
				// result keeps the default.
				if ((value = tagParser.extractBetween(contents, tag, "</>")).compareTo("") != 0)
				{
					prefs.put("autoBackup", value);
				}

				tag = "<backupsToStore>";
				if ((value = tagParser.extractBetween(contents, tag, "</>")).compareTo("") != 0)
				{
					prefs.put("backupsToStore", value);
				}

				tag = "<backupFolderRoot>";
				if ((value = tagParser.extractBetween(contents, tag, "</>")).compareTo("") != 0)
				{
					prefs.put("backupFolderRoot", value);
				}

				tag = "<databaseFolderRoot>";
				if ((value = tagParser.extractBetween(contents, tag, "</>")).compareTo("") != 0)
				{
					prefs.put("databaseFolderRoot", value);
				}

				tag = "<openWelcomeDialog>";
				if ((value = tagParser.extractBetween(contents, tag, "</>")).compareTo("") != 0)
				{
					prefs.put("openWelcomeDialog", value);
				}

				tag = "<version>";
				if ((value = tagParser.extractBetween(contents, tag, "</>")).compareTo("") != 0)
				{
					prefs.put("version", value);
				}

				tag = "<cd>";
				// Unlike the other settings, the date uses its own "</cd>" closing tag, matching
				// buildXml.
				if ((value = tagParser.extractBetween(contents, tag, "</cd>")).compareTo("") != 0)
				{
					prefs.put("cd", value);
				}
			}
		}
		catch (FileNotFoundException e)
		{
			// Errors are only logged; construction continues with the defaults, so the trial
			// computation below still has a "cd" value.
			System.out.println("ERROR:  Cannot find global preferences file");
			e.printStackTrace();
		}
		catch (IOException e)
		{
			System.out.println("ERROR:  Cannot read global preferences file");
			e.printStackTrace();
		}

		// ---[ compute remaining trial days ]-----------------------------------------

		String cd = this.getPreference("cd");
		startDay = dateUtil.parseDate(cd);
		trialStart = dateUtil.addDays(startDay, 30);

		today = dateUtil.currentDate();
		// For example, if daysBetween counts 30 from today to a trialStart 30 days ahead, daysLeft
		// is 29.
		daysLeft = dateUtil.daysBetween(today, trialStart) - 1;

		// A zero result on any day other than trialStart itself becomes -1, so only the exact
		// trialStart date reports zero days left.
		if ((daysLeft == 0) && (!today.toString().equals(trialStart.toString())))
		{
			daysLeft = -1;
		}
    }

    /** Saves changes to the XML preferences file. */
    public final void save()
    {

        // -----------------------------------------------------------------------------
        // updates the preferences file
        // -----------------------------------------------------------------------------

        File prefsFile = null;

        try
        {
            prefsFile = new File(prefsPath);
            // FileOutputStream replaces any existing file, so the whole file is rewritten from the
            // current table on every save.
            FileOutputStream stream =
                new FileOutputStream(prefsFile);
            PrintWriter output =
                new PrintWriter(stream);

            // The XML is written as a single line, which the constructor's line-joining reader
            // accepts.
            output.println(buildXml());
            output.flush();

            output.close();
            stream.close();
        }
        catch (MalformedURLException e)
        { System.out.println("ERROR:  Invalid URL.\n"); }
        catch (FileNotFoundException e)
        { System.out.println(
            "ERROR:  File not found or cannot be accessed.\n");
        }
        catch (IOException e)
        { System.out.println(
            "ERROR:  Cannot open socket connection 3.\n");
        }
    }

    /**
     * Copies the database files into a new dated folder under the backup root
     * folder and deletes the oldest backups beyond the number to keep.
     */
    public final void backupDatabases()
    {
        // The source is the folder holding the preferences file; only plain files in it are
        // copied, not subfolders.
        File databases = new File(prefsPath).getAbsoluteFile().getParentFile();
        File root = new File(getPreference("backupFolderRoot"));
        // The timestamp runs from year down to millisecond, so folder names sort lexically in
        // creation order.
        File target = new File(root, "backup-" + new SimpleDateFormat("yyyy-MM-dd-HHmmss-SSS").format(new Date()));

        try
        {
            target.mkdirs();
            for (File file : databases.listFiles())
            {
                if (file.isFile())
                    Files.copy(file.toPath(), new File(target, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }

            File[] kept = root.listFiles((dir, name) -> name.startsWith("backup-"));
            // Sorting by path puts the oldest backups first; with a keep count of 3 and five
            // folders, indexes 0 and 1 are deleted.
            Arrays.sort(kept);
            int keep = Integer.parseInt(getPreference("backupsToStore"));
            for (int i = 0; i < kept.length - keep; i++)
            {
                // Contents are deleted first because File.delete removes a directory only when it
                // is empty.
                for (File file : kept[i].listFiles())
                    file.delete();
                kept[i].delete();
            }
        }
        catch (IOException e)
        { System.out.println("ERROR:  Cannot create backup.\n"); }
    }

    /** Builds the global preferences in XML. */
    private String buildXml()
    {

        // -----------------------------------------------------------------------------
        // returns preferences XML
        // -----------------------------------------------------------------------------

        String xml = "<preferences>";

        // Tag order and closing tags must match what the constructor parses; only "cd" closes with
        // "</cd>".
        xml += ("<databaseFolderRoot>" + (String)prefs.get("databaseFolderRoot") + "</>");
        xml += ("<autoBackup>" + (String)prefs.get("autoBackup") + "</>");
        xml += ("<backupsToStore>" + (String)prefs.get("backupsToStore") + "</>");
        xml += ("<backupFolderRoot>" + (String)prefs.get("backupFolderRoot") + "</>");
        xml += ("<openWelcomeDialog>" + (String)prefs.get("openWelcomeDialog") + "</>");
        xml += ("<version>" + (String)prefs.get("version") + "</>");
        xml += ("<cd>" + (String)prefs.get("cd") + "</cd>");
        xml += "</preferences>";

        return xml;
    }

    /**
     * Sets the specified boolean preference to true/false.
     * @param key The name of the field to be updated.
     * @param value The value to be set.
     */
    public final void setBoolean(String key, boolean value)
    {

        // -----------------------------------------------------------------------------
        // updates a boolean field
        // -----------------------------------------------------------------------------

        if (value)
        {
            // Booleans are stored as the strings "true" and "false" so they round-trip through the
            // file like the other values.
            prefs.put(key, "true");
        }
        else
        {
            prefs.put(key, "false");
        }
    }

	/**
	 * Retrieves the specified boolean preference.
	 * @param key The name of the field to be retrieved.
	 * @return A boolean for the specified preference.
	 */
	public final boolean getBoolean(String key)
	{

		// -----------------------------------------------------------------------------
		// get a boolean field
		// -----------------------------------------------------------------------------

		boolean result = false;

		// Only the exact string "true" yields true; the key must exist, since the looked-up value
		// is used without a null check.
		if (((String)prefs.get(key)).compareTo("true") == 0)
		{
			result = true;
		}

		return result;
	}
    /**
     * Retrieves the specified preference.
     * @param key The name of the field to be retrieved.
     * @return A <b>String</b> containing the preference data.
     */
    public final String getPreference(String key) { return (String)prefs.get(key); }
}
