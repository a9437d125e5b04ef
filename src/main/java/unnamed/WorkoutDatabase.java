/*
 * Keeps one record per calendar day (workouts, meals, body measurements, medical and general
 * notes) in a Hashtable keyed by the day's formatted date, and moves that table to and from one
 * text file of tag-delimited records. load reads the whole file, splits it at each "</record>",
 * treats the leading chunks as header data (format version, then the custom picklists) and parses
 * every later chunk with parseRecordXml. save writes the same layout back through customInfoXml
 * and recordToXml. contentHash rebuilds that text to detect unsaved edits. load sets records,
 * filePath and customInfo, which save, isModified and the serializers read directly, so it has to
 * run first.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

public final class WorkoutDatabase {
	
	/**
	 * Used as the initial capacity of the records table and as the limit in save: with more than
	 * this many days stored, nothing is written.
	 */
	private final int maxDays = 100;  
	/**
	 * Written into the header record on every save; parseRecordXml compares the version read back
	 * against 3.5 to decide whether to import legacy meal rows.
	 */
	private final String databaseVersion = "3.5";

    private DataStore app  = null;
	/**
	 * Version read from the file's header record; stays at the 1.1 default when the file has none.
	 */
	private double dbVersion = 1.1;
	private String filePath  = null;
	private NumberFormats cal = null;
	/**
	 * Maps CalendarDate.format() strings to CompositeRecord values, so one day holds at most one
	 * record.
	 */
	public Hashtable records = null;
	private Hashtable customInfo = null;  //Hashtable <String, Vector<String>>
	
	private TagParser xml = null;
	MainWindow window = null;
	
	private boolean loaded = false;
	private boolean trial;

    /**
     * Hash of the serialized content taken at the end of a successful load or save; isModified
     * compares against it.
     */
    private long savedHash = 0;

    public WorkoutDatabase(MainWindow mainWindow, DataStore dataStore){
		this.window = mainWindow;
		this.app = dataStore;
		this.trial = mainWindow.changed;
		this.xml = new TagParser();
		this.cal = new NumberFormats();
	}

	// Compute content hashcode on demand — same algorithm as save(): version
	// header, custom info, then per-record XML in Hashtable order.
	private long contentHash() {
		// The header text matches what save writes except for the line breaks println adds, so
		// this value is not the file's hash, but both baseline and later checks build it the same
		// way. String.hashCode is a 32-bit int widened to long.
		String s = "<record><databaseversion>" + this.databaseVersion + "</></record>"
				+ this.customInfoXml();
		Enumeration<?> e = this.records.elements();
		while (e.hasMoreElements()) {
			s += WorkoutDatabase.recordToXml((CompositeRecord)e.nextElement());
		}
		return s.hashCode();
	}

	// Returns true if the in-memory state has changed since the last load() or save().
	public final boolean isModified() {
		// Reads records without a null check, so it needs a prior load.
		return contentHash() != this.savedHash;
	}
	
	public final void load(String path){
		// Reset state
		this.loaded = false;
		// Set only when a custominfo record is parsed; if it stays false, the default picklists
		// are built after the read.
		boolean customInfoWasRead = false;
		// Each load starts from an empty table, so records from a previous file are dropped even
		// if this read then fails.
		this.records = new Hashtable<>(maxDays);
		// Reset so that a file without a version header parses as 1.1, which is below 3.5 and
		// triggers the legacy favorites import in parseRecordXml.
		this.dbVersion = 1.1;

		if (path != null){
			String osName = System.getProperty("os.name");
			// On hosts whose os.name lacks "Windows", a relative path starting with "databases" is
			// moved under a fixed folder in the user's home; for example "databases/a.db" becomes
			// home + "/Library/" + that folder name + "/databases/a.db".
			if (!osName.contains("Windows")) {
				if (path.startsWith("databases") == true) {
					String rootPath = System.getProperty("user.home") + "/Library/Weightmania/";
					path = rootPath + path;
				}
			}

			// Stored before the read is attempted, so save writes to this path even when the read
			// below failed.
			this.filePath = path;

			try {
				File where = new File(path);
				// A missing file is created empty along with its parent folders, so a first load
				// finds no records and falls through to the default picklists.
				if (where.exists() == false){
					String pathTrunc = where.getAbsolutePath();
					// Takes whichever of '/' or the platform separator appears later, so the
					// parent folder is found on either style of path; for "C:\d\a.db" the last '\'
					// wins.
					int found = Math.max(pathTrunc.lastIndexOf("/"), pathTrunc.lastIndexOf(File.separatorChar));
					pathTrunc = pathTrunc.substring(0, found);
					where = new File(pathTrunc);
					where.mkdirs();
					where = new File(path);
					where.createNewFile();
				}

				FileReader readFile = new FileReader(where);
				BufferedReader buffer = new BufferedReader(readFile);
				String temp = "";
				String currentLine = "";
				// The whole file is held in one string, with '\n' added back after each line.
				while( (currentLine = buffer.readLine()) != null){
					temp += currentLine + '\n';
				}
				readFile.close();
				buffer.close();

				int dayStart = 0;
				// Each chunk runs from the previous end mark up to the next "</record>", without
				// the closing tag itself.
				int endMark = temp.indexOf("</record>");
				// Header records (version, custom info) come before the day records
				boolean more = true;
				while(endMark >= 0){
					String day = temp.substring(dayStart, endMark);
					if (more){
						if (day.indexOf(("<databaseversion>")) >= 0){
							String ver = this.xml.extractBetween(day, "<databaseversion>", "</>");
							// The text between "<databaseversion>" and "</>" becomes the version;
							// a "3.5" header disables the legacy import.
							this.dbVersion = this.cal.parseDouble(ver);							                 
						}
						else if (day.indexOf(("<custominfo>")) >= 0){
							customInfoWasRead = true;
							this.customInfo = this.buildCustomInfo(day);
							// Switching modes here means the custom info must be the last header
							// record, as save writes it.
							more = false;
						}
					}
					else {
						CompositeRecord parsed = this.parseRecordXml(day, this.dbVersion);
						// Keyed by the parsed date, so a later chunk for the same day replaces an
						// earlier one.
						this.records.put(parsed.profile.format(), parsed);
					}
					// 9 is the length of "</record>", so the next search starts just past the
					// closing tag.
					dayStart = endMark + 9;
					endMark = temp.indexOf("</record>", dayStart);
				}
				// Set only when the file was read through without an exception.
				this.loaded = true;
			} catch (FileNotFoundException monsters){
				// The error tasks are queued on the Swing event thread, and load carries on to set
				// default picklists and the baseline hash.
				SwingUtilities.invokeLater(new FileNotFoundTask(this, path)); 
			} catch (IOException monster){
				SwingUtilities.invokeLater(new FileReadErrorTask(this, path));
			} 
		}
		
		// Without a parsed custominfo record, five default lists are built. The cardio sub-type
		// and location lists hold a single " " entry; the others take the fixed arrays below.
		if (!customInfoWasRead){
			this.customInfo = new Hashtable<>();

			String[] lookUp = {"Weight Training","Abdomen","Arms","Back","Buttocks",
					"Chest","Legs","Shoulders"};

			String[] categories = {" ","Breakfast","Lunch","Dinner","Snack"};
			
			String[] food = {" ","Breads, Cereal, Rice & Pasta","Fruits",
					"Vegetables","Meat, Fish, Beans, Eggs & Nuts",
					"Milk, Yogurt & Cheese","Fats, Oils & Sweets"};

			Vector<String> tempList1 = new Vector<String>();
			Vector<String> tempList2 = new Vector<String>();
			Vector<String>	tempList3 = new Vector<String>();
			Vector<String>	tempList4 = new Vector<String>();
			Vector<String>	tempList5 = new Vector<String>();

			for(int i = 0; i < lookUp.length; i++){
				tempList1.addElement(lookUp[i]);
			}

			for(int i = 0; i < categories.length; i++){
				tempList2.addElement(categories[i]);
			}

			for(int i = 0; i < food.length; i++){
				tempList3.addElement(food[i]);
			}

			tempList4.addElement(" "); // Cardio sub-type list
			tempList5.addElement(" "); // Location list

			this.customInfo.put("cardioSubTypeList", tempList4);
			this.customInfo.put("locationList", tempList5);
			this.customInfo.put("weightTrainingSummaryList", tempList1);
			this.customInfo.put("mealTypeList", tempList2);
			this.customInfo.put("foodCategoryList", tempList3);
		}
		// Taken last, so isModified returns false right after load, including after the default
		// lists were added.
		this.savedHash = contentHash();
	}

	public final void save(){
		
		// With 101 or more days, a dialog is shown and save returns before opening the file, so
		// savedHash is unchanged and isModified stays true.
		if (this.records.size() > this.maxDays){
			ConfirmationDialog dialog = new ConfirmationDialog(this.window, "Message", 
					false, "<html><b>You have exceeded the number of days that can be stored in this trial. " + 
			"New data will not be saved.</b></html>");
			dialog.setVisible(true);
			return;
		}
		FileOutputStream streams = null;
		PrintWriter output = null;
		
		try {
			File where = new File(this.filePath);
			// Opening the output stream truncates the file before the lock below is taken.
			streams = new FileOutputStream(where);
			FileChannel locked = streams.getChannel();
			// Exclusive lock on the whole file for the duration of the write; it is released after
			// the flush.
			FileLock locker = locked.lock();
			output = new PrintWriter(streams);
			// Writes the layout load expects: version record first, custominfo record second, then
			// one line per day, each ending in "</record>".
			output.println("<record><databaseversion>" + this.databaseVersion + "</></record>");			
			output.println(this.customInfoXml());
			
			Enumeration<?> keys = this.records.elements();
			while(keys.hasMoreElements()){
				output.println(recordToXml((CompositeRecord)keys.nextElement()));
			}					
			output.flush();
			locker.release();
			output.close();
			streams.close();
		} 
		catch (IOException ee){
			ConfirmationDialog dialog = new ConfirmationDialog(this.window, "Error Message", false, 
					"<html><b>Error saving data to file.</b></html>");
			dialog.setVisible(true);
			return;
		}
		// Rebuilt from the same in-memory data just written, making isModified false until the
		// next change.
		this.savedHash = contentHash();
	}
	
	public final boolean hasRecord(CalendarDate day){			
		boolean result = false;
		// Lookup uses the same format() key that putRecord and load store under.
		if (this.records != null) result = this.records.containsKey(day.format());
		return result;
	}
	
	/**
	 * Returns -1 when the day has no record, 0 for only "A" entries, 1 for only "W", 2 for both,
	 * and 3 for neither or a null kinds list. Bit 16 is then set if any "A" entry has competition
	 * "Y", so a day with both kinds and a competition returns 2 | 16 = 18.
	 */
	public final int getWorkoutType(CalendarDate day){
		int result = -1;
		CompositeRecord day0 = null;
		
		if (this.records != null){
			if (this.records.containsKey(day.format())){
				day0 = this.getRecord(day);
				if (day0 != null){
					if (day0.kinds != null){
						if (day0.kinds.contains("A") == true && day0.kinds.contains("W") == true) result = 2;
						else if (day0.kinds.contains("A") == true) result = 0;
						else if (day0.kinds.contains("W") == true) result = 1;
						else result = 3;
					}
					else result = 3;
					if (result == 0 || result == 2){
						int i = 0;
						// kinds and entries are parallel vectors: i walks kinds, and the entry at
						// the same index is the one cast to ActivitySettings.
						Enumeration<?> keys = day0.kinds.elements();
						while(keys.hasMoreElements()){
							String xxx = (String)keys.nextElement();
							if (xxx.compareTo("A") == 0){
								ActivitySettings temp = (ActivitySettings)day0.entries.elementAt(i);
								if (temp.competition.compareTo("Y") == 0) {
									result |= 16;
									// One competition entry is enough to set the flag, so the scan
									// stops there.
									break;
								}
							}
							i++;
						}
					}
				}
			}
		}
		return result;
	}

	public final CompositeRecord getRecord(CalendarDate day){
		CompositeRecord result = null;
					
		if (this.records != null) result = (CompositeRecord)this.records.get(day.format());
		return result;
	}

	/**
	 * Keyed by the record's own profile date, so putting a second record for the same day replaces
	 * the first.
	 */
	public final void putRecord(CompositeRecord day){
		if (this.records != null) this.records.put(day.profile.format(), day);
	}
	
	public final void removeRecord(CalendarDate day){
		if (this.records != null) this.records.remove(day.format());
	}
	
	public final Vector getList(String type){
		Vector result = null;

		if (customInfo != null) result = ((Vector)this.customInfo.get(type));
		// An empty weight-training list gets "Weight Training" added to the stored vector itself,
		// so the change persists in customInfo and shows up in the next save.
		if (type.compareTo("weightTrainingSummaryList") == 0){
			if (result.isEmpty()) result.addElement("Weight Training");
		}
		return result;
	}
	
	/**
	 * Writes each list under a short tag (wt, lo, wl, mt, fc) with every entry wrapped in
	 * <i>…</i>; buildCustomInfo reads the same tags back.
	 */
	private String customInfoXml() {
		String result = "<record><custominfo>";
		result += "<wt>" + this.xml.join((Vector)this.customInfo.get("cardioSubTypeList"),"<i>","</i>") + "</wt>";
		result += "<lo>" + this.xml.join((Vector)this.customInfo.get("locationList"),"<i>","</i>") + "</lo>";
		result += "<wl>" + this.xml.join((Vector)this.customInfo.get("weightTrainingSummaryList"),"<i>","</i>") + "</wl>";
		result += "<mt>" + this.xml.join((Vector)this.customInfo.get("mealTypeList"),"<i>","</i>") + "</mt>";
		result += "<fc>" + this.xml.join((Vector)this.customInfo.get("foodCategoryList"),"<i>","</i>") + "</fc>";		
		result += "</custominfo></record>";
		return result;
	}
	
	/**
	 * Each section is wrapped in the tags parseRecordXml extracts, so the two methods must change
	 * together.
	 */
	private static String recordToXml(CompositeRecord day){
		String result = "<record>";
		result += "<key>" + day.profile.format() + "</key>";
		
		result += "<meals>";
		result += day.schedule.toXml();
		result += "</meals>";
		
		result += "<measr>";
		result += day.equipment.toXml();
		result += "</measr>";
		
		result += "<medi>";
		result += day.location.toXml();
		result += "</medi>";
		
		result += "<general>";
		result += day.summary.toMarkup();
		result += "</general>";

		result += "<pho>";
		result += day.photo.toXml();
		result += "</pho>";
	 
		result += "<workouts>";
		// tracker indexes entries in step with kinds. Any kind other than "A" is written as "W"
		// and cast to NutritionLabel, which matches parseRecordXml treating every non-"A" type as
		// a NutritionLabel.
		if (day.kinds != null){
			int tracker = 0;
			Enumeration<?> keys = day.kinds.elements();
			while(keys.hasMoreElements()){
				result += "<workout><type>";
				if ( ((String)keys.nextElement()).compareTo("A") == 0){
					result += "A</>";
					ActivitySettings temp = (ActivitySettings)day.entries.elementAt(tracker);
					result += "<data>";
					result += temp.serialize();
					result += "</data>";
				}
				else {
					result += "W</>";
					NutritionLabel temp = (NutritionLabel)day.entries.elementAt(tracker);
					result += "<data>";
					result += temp.serialize();
					result += "</data>";				
				}
				result += "</workout>";
				tracker++;
			}						
		}
		result += "</workouts></record>";
		return result;
	}
	
	private CompositeRecord parseRecordXml(String make, double version){			
		CompositeRecord out = new CompositeRecord();
		
		// The key holds month, day, weekday and year sub-tags, parsed as ints into a fresh
		// CalendarDate that becomes the table key.
		String result = this.xml.extractBetween(make, "<key>", "</key>");
		out.profile = new CalendarDate();
		out.profile.month = this.xml.extractInt(result, "<m>", "</>");
		out.profile.day = this.xml.extractInt(result, "<d>", "</>");
		out.profile.weekday = this.xml.extractInt(result, "<dw>", "</>");
		out.profile.year = this.xml.extractInt(result, "<y>", "</>");
		// Each section object is created before extraction, so a record missing a section still
		// has non-null section objects.
		out.schedule = new NutritionData();
		out.equipment = new BodyStats();
		out.location = new HealthStats();
		out.summary = new Summary();
		out.photo = new ItemList();
		
		result = this.xml.extractBetween(make, "<general>", "</general>");
		out.summary.sex = this.xml.extractBetween(result, "<we>", "</>");
		out.summary.pace = this.xml.extractBetween(result, "<pa>", "</>");
		out.summary.result = this.xml.extractBetween(result, "<rs>", "</>");
		out.summary.comment = this.xml.extractBetween(result, "<cm>", "</>");
		
		result = this.xml.extractBetween(make, "<meals>", "</meals>");
		out.schedule.calories = this.xml.extractBetween(result, "<c>", "</>");
		out.schedule.fat = this.xml.extractBetween(result, "<f>", "</>");
		out.schedule.cholesterol = this.xml.extractBetween(result, "<ch>", "</>");
		out.schedule.sodium = this.xml.extractBetween(result, "<so>", "</>");
		out.schedule.carbohydrates = this.xml.extractBetween(result, "<ca>", "</>");
		out.schedule.fiber = this.xml.extractBetween(result, "<fi>", "</>");
		out.schedule.sugar = this.xml.extractBetween(result, "<s>", "</>");
		out.schedule.protein = this.xml.extractBetween(result, "<p>", "</>");
		out.schedule.water = this.xml.extractBetween(result, "<w>", "</>");
		out.schedule.potassium = this.xml.extractBetween(result, "<pt>", "</>");
		// The meal table is parsed with the column count the NutritionData object carries.
		out.schedule.rows = this.xml.parseTable(result, "<mtb>", "</mtb>", out.schedule.columns);							
		
		// For files older than 3.5, each meal row is copied into the application's favorites keyed
		// by the name in column 2, with columns 3 to 16 mapped to fields in order. A later row
		// with the same name replaces an earlier one.
		if (version < 3.5 && out.schedule.rows != null){
			for(int i = 0; i < out.schedule.rows.length; i++){
				EntryRecord temp = new EntryRecord();
				temp.name = out.schedule.rows[i][2];
				temp.sets = out.schedule.rows[i][3];
				temp.sessionDuration = out.schedule.rows[i][4];
				temp.pace = out.schedule.rows[i][5];
				temp.fitnessCode = out.schedule.rows[i][6];
				temp.calories = out.schedule.rows[i][7];
				temp.fat = out.schedule.rows[i][8];
				temp.cholesterol = out.schedule.rows[i][9];
				temp.sodium = out.schedule.rows[i][10];
				temp.carbs = out.schedule.rows[i][11];
				temp.fiber = out.schedule.rows[i][12];
				temp.sugar = out.schedule.rows[i][13];
				temp.protein = out.schedule.rows[i][14];
				temp.water = out.schedule.rows[i][15];
				temp.weight = out.schedule.rows[i][16];
				this.app.favorites.put(temp.name, temp);
			}
		}
		
		result = this.xml.extractBetween(make, "<measr>", "</measr>");
		out.equipment.bodyWeight = this.xml.extractBetween(result, "<bw>", "</>");
		out.equipment.weight = this.xml.extractBetween(result, "<w>", "</>");
		out.equipment.fatPercent = this.xml.extractBetween(result, "<f>", "</>");
		out.equipment.bodyMassIndex = this.xml.extractBetween(result, "<b>", "</>");							
		out.equipment.restingHeartRate = this.xml.extractBetween(result, "<rh>", "</>");
		out.equipment.neckSize = this.xml.extractBetween(result, "<n>", "</>");
		out.equipment.chestSize = this.xml.extractBetween(result, "<c>", "</>");
		out.equipment.midSize = this.xml.extractBetween(result, "<m>", "</>");
		out.equipment.hipSize = this.xml.extractBetween(result, "<h>", "</>");
		out.equipment.leftArm = this.xml.extractBetween(result, "<la>", "</>");
		out.equipment.rightArm = this.xml.extractBetween(result, "<ra>", "</>");
		out.equipment.leftForearm = this.xml.extractBetween(result, "<lf>", "</>");
		out.equipment.rightForearm = this.xml.extractBetween(result, "<rf>", "</>");
		out.equipment.leftThigh = this.xml.extractBetween(result, "<lt>", "</>");
		out.equipment.rightThigh = this.xml.extractBetween(result, "<rt>", "</>");
		out.equipment.leftCalf = this.xml.extractBetween(result, "<lc>", "</>");
		out.equipment.rightCalf = this.xml.extractBetween(result, "<rc>", "</>");
		out.equipment.trunk = this.xml.extractBetween(result, "<trs>", "</>");
		out.equipment.abdomen = this.xml.extractBetween(result, "<abs>", "</>");
		out.equipment.chestSkinfold = this.xml.extractBetween(result, "<chs>", "</>");
		out.equipment.thighSkinfold = this.xml.extractBetween(result, "<ths>", "</>");
		out.equipment.subscapular = this.xml.extractBetween(result, "<sps>", "</>");
		out.equipment.muscleMass = this.xml.extractBetween(result, "<mas>", "</>");
		out.equipment.skinfoldSum = this.xml.extractBetween(result, "<sss>", "</>");
		
		result = this.xml.extractBetween(make, "<medi>", "</medi>");
		out.location.status = this.xml.extractBetween(result, "<hs>", "</>");
		out.location.sex = this.xml.extractBetween(result, "<s>", "</>");
		out.location.dateOfBirth = this.xml.extractBetween(result, "<d>", "</>");
		out.location.diet = this.xml.extractBetween(result, "<p>","</>");
		out.location.tobacco = this.xml.extractBetween(result, "<t>","</>");
		out.location.hospital = this.xml.extractBetween(result, "<h>","</>");
		out.location.lifestyle = this.xml.extractBetween(result, "<l>","</>");
		out.location.training = this.xml.extractBetween(result, "<tr>","</>");
		out.location.bloodType = this.xml.extractBetween(result, "<bbb>","</>");
		out.location.bloodPressure = this.xml.extractBetween(result, "<bab>","</>");
		out.location.bloodLipids = this.xml.extractBetween(result, "<bbl>","</>");
		out.location.bloodLevel = this.xml.extractBetween(result, "<bal>","</>");
		out.location.bloodDensity = this.xml.extractBetween(result, "<bbd>","</>");
		out.location.bloodDiagnosis = this.xml.extractBetween(result, "<bad>","</>");
		out.location.bloodAlert1 = this.xml.extractBetween(result, "<ba1>","</>");
		out.location.bloodAlert2 = this.xml.extractBetween(result, "<ba2>","</>");
		out.location.medication = this.xml.extractBetween(result, "<mb>","</>");
		out.location.medicationLevel = this.xml.extractBetween(result, "<ml>","</>");
		out.location.medicationDose = this.xml.extractBetween(result, "<md>","</>");
		out.location.medicationAlert = this.xml.extractBetween(result, "<ma>","</>");
		out.location.active = this.xml.extractBetween(result, "<i>","</>");
		out.location.identifier = this.xml.extractBetween(result, "<id>","</>");
		out.location.comment = this.xml.extractBetween(result,"<cm>","</>");
		
		result = this.xml.extractBetween(make, "<pho>", "</pho>");
		out.photo.items = this.xml.extractAll(result, "<i>", "</i>");
					
		// One kind and one entry are added for each workout section, keeping the parallel indexes
		// that getWorkoutType, recordToXml, getFieldValues and sumCalories rely on.
		out.entries = new Vector<>();
		out.kinds = new Vector<>();
		
		result = this.xml.extractBetween(make, "<workouts>", "</workouts>");			
		Vector<String> sections = this.xml.extractAll(result, "<workout>", "</workout>");
		Enumeration<?> items = sections.elements();
		
		while(items.hasMoreElements()){
			result = (String)items.nextElement();
			String type = this.xml.extractBetween(result, "<type>", "</>");
			out.kinds.add(type);
			// Only "A" yields an ActivitySettings; every other type value is parsed as a
			// NutritionLabel.
			if (type.compareTo("A") == 0){
				ActivitySettings temp = new ActivitySettings();
				
				temp.mode = this.xml.extractBetween(result, "<ct>", "</>");
				temp.startHours = this.xml.extractBetween(result, "<sth>", "</>");
				temp.startMinutes = this.xml.extractBetween(result, "<stm>", "</>");
				temp.startSeconds = this.xml.extractBetween(result, "<sts>", "</>");
				temp.timeHours = this.xml.extractBetween(result, "<tth>", "</>");
				temp.timeMinutes = this.xml.extractBetween(result, "<ttm>", "</>");
				temp.timeSeconds = this.xml.extractBetween(result, "<tts>", "</>");
				temp.distance = this.xml.extractBetween(result, "<di>", "</>");
				temp.distanceMeters = this.xml.extractBetween(result, "<ls>", "</>");
				temp.paceHours = this.xml.extractBetween(result, "<pah>", "</>");
				temp.paceMinutes = this.xml.extractBetween(result, "<pam>", "</>");
				temp.paceSeconds = this.xml.extractBetween(result, "<pas>", "</>");
				temp.speed = this.xml.extractBetween(result, "<sp>", "</>");
				temp.maxSpeed = this.xml.extractBetween(result, "<ms>", "</>");
				temp.avgHeartRate = this.xml.extractBetween(result, "<ah>", "</>");
				temp.maxHeartRate = this.xml.extractBetween(result, "<mh>", "</>");
				temp.incline = this.xml.extractBetween(result, "<in>", "</>");
				temp.cadence = this.xml.extractBetween(result, "<ca>", "</>");
				temp.total = this.xml.extractBetween(result, "<tc>", "</>");
				temp.water = this.xml.extractBetween(result, "<wu>", "</>");
				temp.weather = this.xml.extractBetween(result, "<we>", "</>");
				temp.wind = this.xml.extractBetween(result, "<ws>", "</>");
				temp.temperature = this.xml.extractBetween(result, "<te>", "</>");
				temp.subtype = this.xml.extractBetween(result, "<wt>", "</>");
				temp.routeId = this.xml.extractBetween(result, "<cr>", "</>");
				temp.rating = this.xml.extractBetween(result, "<wr>", "</>");
				temp.difficulty = this.xml.extractBetween(result, "<df>", "</>");
				temp.competition = this.xml.extractBetween(result, "<co>", "</>");
				temp.location = this.xml.extractBetween(result, "<lo>", "</>");
				temp.equipment = this.xml.extractBetween(result, "<eu>", "</>");
				temp.notes = this.xml.extractBetween(result, "<cm>", "</>");
				temp.table = this.xml.parseTable(result, "<stb>", "</stb>", temp.columnCount);
				
				out.entries.add(temp);
			}
			else {
				NutritionLabel temp = new NutritionLabel();
				
				temp.name = this.xml.extractBetween(result, "<wt>", "</>");
				temp.startHours = this.xml.extractBetween(result, "<sth>", "</>");
				temp.startMinutes = this.xml.extractBetween(result, "<stm>", "</>");
				temp.startSeconds = this.xml.extractBetween(result, "<sts>", "</>");
				temp.totalHours = this.xml.extractBetween(result, "<tth>", "</>");
				temp.totalMinutes = this.xml.extractBetween(result, "<ttm>", "</>");
				temp.totalSeconds = this.xml.extractBetween(result, "<tts>", "</>");
				temp.rating = this.xml.extractBetween(result, "<wr>", "</>");
				temp.difficulty = this.xml.extractBetween(result, "<df>", "</>");
				temp.calories = this.xml.extractBetween(result, "<tc>", "</>");
				temp.water = this.xml.extractBetween(result, "<tw>", "</>");
				temp.temperature = this.xml.extractBetween(result, "<te>", "</>");
				temp.location = this.xml.extractBetween(result, "<lo>", "</>");
				temp.equipment = this.xml.extractBetween(result, "<eu>", "</>");
				temp.notes = this.xml.extractBetween(result, "<no>", "</>");
				temp.cells = this.xml.parseTable(result, "<wtb>", "</wtb>", temp.columns);
				out.entries.add(temp);
			}
		}
		return out;
	}

	/**
	 * Parses the custominfo chunk into the five named lists.
	 */
	private Hashtable buildCustomInfo(String arg) {
		Hashtable result = new Hashtable();
		String section = this.xml.extractBetween(arg, "<fc>", "</fc>");
		Vector<String> temp = this.xml.extractAll(section, "<i>", "</i>");
		
		// Only the food-category list falls back to defaults when empty; the other four lists are
		// kept as parsed, even when empty.
		if (temp.isEmpty()){
			String food[] = {" ","Breads, Cereal, Rice & Pasta","Fruits",
				"Vegetables","Meat, Fish, Beans, Eggs & Nuts",
				"Milk, Yogurt & Cheese","Fats, Oils & Sweets"};
			for(int i = 0; i < food.length; i++){
				temp.addElement(food[i]);
			}
		}
		result.put("foodCategoryList", temp);				
		section = this.xml.extractBetween(arg, "<wt>", "</wt>");
		temp = this.xml.extractAll(section, "<i>", "</i>");
		result.put("cardioSubTypeList", temp);
		section = this.xml.extractBetween(arg, "<lo>", "</lo>");
		temp = this.xml.extractAll(section, "<i>", "</i>");
		result.put("locationList", temp);		
		section = this.xml.extractBetween(arg, "<wl>", "</wl>");
		temp = this.xml.extractAll(section, "<i>", "</i>");
		result.put("weightTrainingSummaryList", temp);
		section = this.xml.extractBetween(arg, "<mt>", "</mt>");
		temp = this.xml.extractAll(section,"<i>", "</i>");
		result.put("mealTypeList", temp);
		return result;
	}
	
	/**
	 * Returns one value per matching entry for the day, in entry order, or null when there is no
	 * record or nothing matched. "Weight Training" and "Cardiovascular" produce one slot per entry
	 * of that kind; every other category produces a single slot. The filter applies only to cardio
	 * entries.
	 */
	public final String[] getFieldValues(CalendarDate day, String category, String matcher, FoodFilter filter) {
		String[] delivery = null;
		String[] temp = null;
		String wtsub = null; //cardiosub
	
		CompositeRecord current = this.getRecord(day);
		int count = 0;
		
		if (current != null) {

			// Text after ": " in the matcher is the sub-key; for "Location Count: Gym" the colon
			// is at index 14 and substring(16) gives "Gym". The +2 skips the colon and the space.
			int extraCount = matcher.indexOf(":");
			if (extraCount >= 0) {
				wtsub = matcher.substring(extraCount + 2).trim();
			}

			if (category.compareTo("Weight Training") == 0 && current.entries != null) {
				int n = 0;
				
				// Sized for every entry, but only "W" entries fill it; count tracks filled slots
				// while n tracks the position shared by kinds and entries.
				temp = new String[current.kinds.size()];

				@SuppressWarnings("unchecked")
				Enumeration<String> items = current.kinds.elements();

				while (items.hasMoreElements()) {
					if (items.nextElement().compareTo("W") == 0) {
						NutritionLabel val = (NutritionLabel) current.entries.elementAt(n);

						if (matcher.compareTo("Workout Count") == 0) temp[count] = "1";
						else if (matcher.indexOf("Location Count: ") >= 0) {
							temp[count] = null;
							if (wtsub.compareTo(val.location) == 0) {
								// Yields "1" only for a non-empty sub-key equal to the entry's
								// location; otherwise the slot stays null.
								if (wtsub.compareTo("") != 0) temp[count] = "1";
							}
						}
						else if (matcher.indexOf("Equipment (Count): ") >= 0) temp[count] = val.equipment;
						else if (matcher.indexOf("Equipment (Time): ") >= 0) temp[count] = val.equipment + ":" + val.totalHours + ":" + val.totalMinutes + ":" + val.totalSeconds;
						else if (matcher.indexOf("MG. Total: ") >= 0) {
							// Sums weight times repetitions over rows whose column 0 equals the
							// sub-key, pairing columns (3,4), (5,6) up to columns - 1. With 7
							// columns and cells "50","10","60","8" that is 50*10 + 60*8 = 980. An
							// unreadable first value counts as 0 and an unreadable second as 1.
							if (val.cells != null) {
								if (wtsub.compareTo("") != 0) {
									double amt1, amt2, accum = 0.0;

									for (int i = 0; i < val.cells.length; i++) {
										if (val.cells[i][0].compareTo(wtsub) == 0) {
											for (int j = 3; j < (val.columns - 1); j += 2) {
												try {
													amt1 = Double.parseDouble(val.cells[i][j]);
												}
												catch (NumberFormatException error1) {
													amt1 = 0.0;
												}
												try {
													amt2 = Double.parseDouble(val.cells[i][j + 1]);
												}
												catch (NumberFormatException error1) {
													amt2 = 1.0;
												}
												accum += amt1 * amt2;
											}
										}
									}
									temp[count] = String.valueOf(accum);
								}
							}
						}
						else if (matcher.indexOf("E. Max: ") >= 0) {
							if (val.cells != null) {
								if (wtsub.compareTo("") != 0) {
									double amt1, maxAmt = 0.0;
									for (int i = 0; i < val.cells.length; i++) {
										// Matches on column 1 rather than column 0 and keeps the
										// largest value in columns 3, 5 and so on, ignoring the
										// paired column. Starting from 0 means all-negative or
										// unreadable rows give 0.
										if (val.cells[i][1].compareTo(wtsub) == 0) {
											for (int j = 3; j < (val.columns - 1); j += 2) {
												try {
													amt1 = Double.parseDouble(val.cells[i][j]);
												}
												catch (NumberFormatException error1) {
													amt1 = 0.0;
												}
												if (amt1 > maxAmt) maxAmt = amt1;
											}
										}
									}
									temp[count] = String.valueOf(maxAmt);
								}
							}
						}
						else if (matcher.compareTo("Weight Type") == 0) temp[count] = val.name;
						else if (matcher.compareTo("Start Time") == 0) temp[count] = val.startHours + ":" + val.startMinutes + ":" + val.startSeconds;
						else if (matcher.compareTo("Total Time") == 0) temp[count] = val.totalHours + ":" + val.totalMinutes + ":" + val.totalSeconds;
						else if (matcher.compareTo("Workout Rating") == 0) temp[count] = val.rating;
						else if (matcher.compareTo("Difficulty") == 0) temp[count] = val.difficulty;
						else if (matcher.compareTo("Total Calories") == 0) temp[count] = val.calories;
						else if (matcher.compareTo("Total Water") == 0) temp[count] = val.water;
						else if (matcher.compareTo("Temperature") == 0) temp[count] = val.temperature;
						else if (matcher.compareTo("Location") == 0) temp[count] = val.location;
						else if (matcher.compareTo("Equipment Used") == 0) temp[count] = val.equipment;
						else if (matcher.compareTo("Notes") == 0) temp[count] = val.notes;
						else temp[count] = null;

						// Incremented for every "W" entry, even when the slot is null, so results
						// stay aligned with the entries.
						count += 1;
					}
					n += 1;
				}
			} 
			else if (category.compareTo("Cardiovascular") == 0 && current.entries != null) {
				int n = 0;
				
				// Same slot scheme as the weight-training branch, with only "A" entries filling
				// slots.
				temp = new String[current.kinds.size()];

				@SuppressWarnings("unchecked")
				Enumeration<String> items = current.kinds.elements();

				while (items.hasMoreElements()) {
					if (items.nextElement().compareTo("A") == 0) {
						ActivitySettings val = (ActivitySettings) current.entries.elementAt(n);

						if (matcher.compareTo("Workout Count") == 0) temp[count] = "1";
						else if (matcher.indexOf("Location Count: ") >= 0) {
							temp[count] = null;
							if (wtsub.compareTo(val.location) == 0) {
								if (wtsub.compareTo("") != 0) temp[count] = "1";
							}
						}
						else if (matcher.indexOf("Cardio Subtype Count: ") >= 0) {
							temp[count] = null;
							if (wtsub.compareTo(val.subtype) == 0) {
								if (wtsub.compareTo("") != 0) temp[count] = "1";
							}
						}
						else if (matcher.indexOf("Route Count: ") >= 0) temp[count] = val.routeId;
						else if (matcher.compareTo("Competition Count") == 0) {
							temp[count] = null;
							if (val.competition.compareTo("Y") == 0) temp[count] = "1";
						}
						else if (matcher.indexOf("Equipment (Count): ") >= 0) temp[count] = val.equipment;
						else if (matcher.indexOf("Equipment (Distance): ") >= 0) temp[count] = val.equipment + ":" + val.distance;
						else if (matcher.indexOf("Equipment (Time): ") >= 0) temp[count] = val.equipment + ":" + val.timeHours + ":" + val.timeMinutes + ":" + val.timeSeconds;
						else if (matcher.compareTo("Dist/Time/Pace/Speed") == 0) {
							// Packs distance, time, pace and speed into one multi-line string,
							// each line prefixed with a letter.
							temp[count] = "D: " + val.distance + "\n";
							temp[count] += "T: " + val.timeHours + ":" + val.timeMinutes + ":" + val.timeSeconds + "\n";
							temp[count] += "P: " + val.paceHours + ":" + val.paceMinutes + ":" + val.paceSeconds + "\n";
							temp[count] += "S: " + val.speed;
						}
						else if (matcher.compareTo("Cardio Type") == 0) temp[count] = val.mode;
						else if (matcher.compareTo("Start Time") == 0) temp[count] = val.startHours + ":" + val.startMinutes + ":" + val.startSeconds;
						else if (matcher.compareTo("Total Time") == 0) temp[count] = val.timeHours + ":" + val.timeMinutes + ":" + val.timeSeconds;
						else if (matcher.compareTo("Distance") == 0) temp[count] = val.distance;
						else if (matcher.compareTo("Laps/Steps") == 0) temp[count] = val.distanceMeters;
						else if (matcher.compareTo("Pace") == 0) temp[count] = val.paceHours +  ":" + val.paceMinutes + ":" + val.paceSeconds;
						else if (matcher.compareTo("Average Speed") == 0) temp[count] = val.speed;
						else if (matcher.compareTo("Maximum Speed") == 0) temp[count] = val.maxSpeed;
						else if (matcher.compareTo("Average Heart Rate") == 0) temp[count] = val.avgHeartRate;
						else if (matcher.compareTo("Maximum Heart Rate") == 0) temp[count] = val.maxHeartRate;
						else if (matcher.compareTo("Maximum/Average HR") == 0) {
							temp[count] = "M HR: " + val.maxHeartRate + "\n" + "A HR: " + val.avgHeartRate;
						}
						else if (matcher.compareTo("Incline") == 0) temp[count] = val.incline;
						else if (matcher.compareTo("Cadence") == 0) temp[count] = val.cadence;
						else if (matcher.compareTo("Total Calories") == 0) temp[count] = val.total;
						else if (matcher.compareTo("Total Water") == 0) temp[count] = val.water;
						else if (matcher.compareTo("Weather") == 0) temp[count] = val.weather;
						else if (matcher.compareTo("Wind Speed") == 0) temp[count] = val.wind;
						else if (matcher.compareTo("Temperature") == 0) temp[count] = val.temperature;
						else if (matcher.compareTo("Competition") == 0) temp[count] = val.competition;
						else if (matcher.compareTo("Workout Rating") == 0) temp[count] = val.rating;
						else if (matcher.compareTo("Difficulty") == 0) temp[count] = val.difficulty;
						else if (matcher.compareTo("Cardio Subtype") == 0) temp[count] = val.subtype;
						else if (matcher.compareTo("Course/Route") == 0) temp[count] = val.routeId;
						else if (matcher.compareTo("Location") == 0) temp[count] = val.location;
						else if (matcher.compareTo("Equipment Used") == 0) temp[count] = val.equipment;
						else if (matcher.compareTo("Notes") == 0) temp[count] = val.notes;
						else temp[count] = null;

						// Applied after the value is chosen; an entry that fails the filter keeps
						// its slot but as null.
						if (filter != null) {
							if (this.matchesFilter(val, filter) == false) {
								temp[count] = null;
							}
						}

						count += 1;
					}
					n += 1;
				}
			}
			else if (category.compareTo("Nutrition") == 0) {
				temp = new String[1];

				if (matcher.compareTo("Table Food Column") == 0) {
					if (current.schedule.rows != null) {
						// Joins column 2 of every meal row, each followed by a space; rows being
						// non-null is taken to mean at least one row exists.
						temp[0] = current.schedule.rows[0][2] + " ";
						for (int i = 1; i < current.schedule.rows.length; i++) {
							temp[0] += current.schedule.rows[i][2] + " ";
						}
					}
					else temp[0] = null;
				} 
				else if (matcher.compareTo("Total Protein/Carbs/Fat") == 0) {
					temp[0] = "P: " + current.schedule.protein + "\n";
					temp[0] += "C: " + current.schedule.carbohydrates + "\n";
					temp[0] += "F: " + current.schedule.fat;
				}
				else if (matcher.compareTo("Total Calories") == 0) temp[0] = current.schedule.calories;
				else if (matcher.compareTo("Total Calories (Net)") == 0) {
					// Net is calories eaten minus the profile's caloric target minus workout
					// calories: 2200 - 1800 - 300 = 100 before formatting.
					double result = this.cal.parseDouble(current.schedule.calories);
					result -= this.cal.parseDouble(this.window.currentProfile.settings.caloricTarget);
					result -= this.sumCalories(current);
					temp[0] = this.cal.formatFixed(result, 2);
				} 
				else if (matcher.compareTo("Total Calories (Burned)") == 0) {
					// Burned is the caloric target plus the calories of every workout entry that
					// day.
					double result = this.cal.parseDouble(this.window.currentProfile.settings.caloricTarget);
					result += this.sumCalories(current);
					temp[0] = this.cal.formatFixed(result, 2);
				} 
				else if (matcher.compareTo("Total Protein") == 0)
					temp[0] = current.schedule.protein;
				else if (matcher.compareTo("Total Carbs") == 0)
					temp[0] = current.schedule.carbohydrates;
				else if (matcher.compareTo("Total Fat") == 0)
					temp[0] = current.schedule.fat;
				else if (matcher.compareTo("Total Sugar") == 0)
					temp[0] = current.schedule.sugar;
				else if (matcher.compareTo("Total Sodium") == 0)
					temp[0] = current.schedule.sodium;
				else if (matcher.compareTo("Total Cholesterol") == 0)
					temp[0] = current.schedule.cholesterol;
				else if (matcher.compareTo("Total Fiber") == 0)
					temp[0] = current.schedule.fiber;
				else if (matcher.compareTo("Total Points") == 0)
					temp[0] = current.schedule.potassium;
				else if (matcher.compareTo("Total Water") == 0)
					temp[0] = current.schedule.water;
				else
					temp[0] = null;

				count += 1;
			}
			else if (category.compareTo("Measurements") == 0) {
				temp = new String[1];
				if (matcher.compareTo("Weight") == 0) temp[0] = current.equipment.bodyWeight;
				else if (matcher.compareTo("Waist") == 0) temp[0] = current.equipment.weight;
				else if (matcher.compareTo("Body Fat") == 0) temp[0] = current.equipment.fatPercent;
				else if (matcher.compareTo("BMI") == 0) temp[0] = current.equipment.bodyMassIndex;
				else if (matcher.compareTo("Resting Heart Rate") == 0) temp[0] = current.equipment.restingHeartRate;
				else if (matcher.compareTo("Neck") == 0) temp[0] = current.equipment.neckSize;
				else if (matcher.compareTo("Chest") == 0) temp[0] = current.equipment.chestSize;
				else if (matcher.compareTo("Mid-Section") == 0) temp[0] = current.equipment.midSize;
				else if (matcher.compareTo("Hips") == 0) temp[0] = current.equipment.hipSize;					
				else if (matcher.compareTo("Upper Left Arm") == 0) temp[0] = current.equipment.leftArm;
				else if (matcher.compareTo("Upper Right Arm") == 0) temp[0] = current.equipment.rightArm;
				else if (matcher.compareTo("Left Forearm") == 0) temp[0] = current.equipment.leftForearm;
				else if (matcher.compareTo("Right Forearm") == 0) temp[0] = current.equipment.rightForearm;
				else if (matcher.compareTo("Left Thigh") == 0) temp[0] = current.equipment.leftThigh;
				else if (matcher.compareTo("Right Thigh") == 0) temp[0] = current.equipment.rightThigh;
				else if (matcher.compareTo("Left Calf") == 0) temp[0] = current.equipment.leftCalf;
				else if (matcher.compareTo("Right Calf") == 0) temp[0] = current.equipment.rightCalf;
				else if (matcher.compareTo("Skinfold - Abdominal") == 0) temp[0] = current.equipment.abdomen;
				else if (matcher.compareTo("Skinfold - Chest") == 0) temp[0] = current.equipment.chestSkinfold;
				else if (matcher.compareTo("Skinfold - Midaxillary") == 0) temp[0] = current.equipment.muscleMass;
				else if (matcher.compareTo("Skinfold - Subscapular") == 0) temp[0] = current.equipment.skinfoldSum;
				else if (matcher.compareTo("Skinfold - Suprailiac") == 0) temp[0] = current.equipment.subscapular;
				else if (matcher.compareTo("Skinfold - Thigh") == 0) temp[0] = current.equipment.thighSkinfold;
				else if (matcher.compareTo("Skinfold - Tricep") == 0) temp[0] = current.equipment.trunk;
				else
					temp[0] = null;

				count += 1;
			} else if (category.compareTo("Medical") == 0) {
				temp = new String[1];
				if (matcher.compareTo("Sleep") == 0) temp[0] = current.location.status;
				else if (matcher.compareTo("BP (Systolic/Diastolic)") == 0) temp[0] = current.location.sex + " / " + current.location.dateOfBirth;
				else if (matcher.compareTo("Systolic BP") == 0) temp[0] = current.location.sex;
				else if (matcher.compareTo("Diastolic BP") == 0) temp[0] = current.location.dateOfBirth;
				else if (matcher.compareTo("Pulse Rate") == 0) temp[0] = current.location.diet;
				else if (matcher.compareTo("Total Cholesterol") == 0) temp[0] = current.location.tobacco;
				else if (matcher.compareTo("HDL Cholesterol") == 0) temp[0] = current.location.hospital;
				else if (matcher.compareTo("LDL Cholesterol") == 0) temp[0] = current.location.lifestyle;
				else if (matcher.compareTo("Triglycerides") == 0) temp[0] = current.location.training;
				else if (matcher.compareTo("Max Blood Sugar") == 0) {
					// Readings of zero or below count as empty and are skipped, so the result is 0
					// when no reading was entered.
					double max = 0.0;
					double[] table = this.bloodSugarReadings(current.location);
					for (int i = 0; i < table.length; i++) {
						if (table[i] > 0.0) {
							if (table[i] > max) max = table[i];
						}
					}
					temp[0] = String.valueOf(max);
				}
				else if (matcher.compareTo("Min Blood Sugar") == 0) {
					double min = 0.0;
					double[] table = this.bloodSugarReadings(current.location);
					// Empty readings (0) are ignored
					for (int i = 0; i < table.length; i++) {
						if (table[i] > 0.0) {
							// 0 doubles as "nothing found yet", so the first positive reading
							// always replaces it; for readings 0, 110, 95 the result is 95.
							if (min == 0.0 || table[i] < min) min = table[i];
						}
					}
					temp[0] = String.valueOf(min);
				}
				else if (matcher.compareTo("Avg Blood Sugar") == 0) {
					// Averages only positive readings: 110 and 95 give 102.5. With none, avg stays
					// 0.
					double accum = 0.0, avg = 0.0;
					int count1 = 0;
					double[] table = this.bloodSugarReadings(current.location);
					for (int i = 0; i < table.length; i++) {
						if (table[i] > 0.0) {
							accum += table[i];
							count1 += 1;
						}
					}
					if (count1 > 0.0) {
						avg = accum / count1;
					}
					temp[0] = String.valueOf(avg);
				}
				else if (matcher.compareTo("BS Med Breakfast") == 0) temp[0] = current.location.medication;
				else if (matcher.compareTo("BS Med Lunch") == 0) temp[0] = current.location.medicationLevel;
				else if (matcher.compareTo("BS Med Dinner") == 0) temp[0] = current.location.medicationDose;
				else if (matcher.compareTo("BS Med Additional") == 0) temp[0] = current.location.medicationAlert;
				else if (matcher.compareTo("Injuries") == 0) temp[0] = current.location.active;
				else if (matcher.compareTo("Injury Count") == 0) {
					// Any value other than "Y" counts as 0 injuries.
					if (current.location.active.compareTo("Y") == 0) temp[0] = "1";
					else temp[0] = "0";
				}
				else if (matcher.compareTo("Injury Description") == 0) temp[0] = current.location.identifier;
				else if (matcher.compareTo("Notes") == 0) temp[0] = current.location.comment;
				else temp[0] = null;

				count += 1;
			}
			else {
				// Every category not matched above reads from the day's summary fields.
				temp = new String[1];
				if (matcher.compareTo("Weather") == 0) temp[0] = current.summary.sex;
				else if (matcher.compareTo("Planned Activities") == 0) temp[0] = current.summary.pace;
				else if (matcher.compareTo("Remind On Startup") == 0) temp[0] = current.summary.result;
				else if (matcher.compareTo("Record Count") == 0) temp[0] = "1";
				else if (matcher.compareTo("Notes") == 0) temp[0] = current.summary.comment;
				else temp[0] = null;
				count += 1;
			}
		}

		// Copies the filled slots into an array of exact length; when nothing was filled the
		// method returns null rather than an empty array.
		if (count > 0) {
			delivery = new String[count];
			for (int i = 0; i < count; i++) delivery[i] = temp[i];
		}
		return delivery;	
	}
	
	/**
	 * An entry passes when its mode matches, or the filter asks for "All"; it then must pass the
	 * distance test and the subtype, route and competition tests.
	 */
	public final boolean matchesFilter(ActivitySettings t, FoodFilter filter) {
		boolean result = false;

		if (filter.workoutType.equals("All") || filter.workoutType.equals(t.mode)) {
			result = true;
			// The distance test is skipped when the filter distance is empty or its comparison is
			// "All".
			if (filter.distance.equals("") != true && filter.distanceComparison.equals("All") != true) {
				double x1 = this.cal.parseDouble(t.distance);
				double x2 = this.cal.parseDouble(filter.distance);
				int comparison = x1 == x2 ? 0: (x1 < x2 ? -1: 1);

				// Each condition rejects the entry when its comparison fails: for "Greater Than"
				// with filter 5 and entry 3, comparison is -1, which is <= 0, so the entry is
				// dropped.
				if ( 
					filter.distanceComparison.equals("Equals") && comparison != 0 ||
					filter.distanceComparison.equals("Less Than") && comparison >= 0 ||
					filter.distanceComparison.equals("Less Than or Equal") && comparison > 0 ||
					filter.distanceComparison.equals("Greater Than") && comparison <= 0 ||
					filter.distanceComparison.equals("Greater Than or Equal") && comparison < 0 || 
					filter.distanceComparison.equals("Not Equal") && comparison == 0
					) {
					result = false;
				}
			}
			if (result == true) {
				// Each of subtype, route and competition must be "All" in the filter or equal the
				// entry's value.
				if ( 
					(filter.subtype.equals("All") != true && filter.subtype.equals(t.subtype) != true) ||
					(filter.routeId.equals("All") != true && filter.routeId.equals(t.routeId) != true) ||
					(filter.competition.equals("All") != true && filter.competition.equals(t.competition) != true)
				) {
					result = false;
				}
			}

		}
		return result;
	}
	
	/**
	 * Adds total from each "A" entry and calories from each other entry, walking kinds and entries
	 * by the same index.
	 */
	private double sumCalories(CompositeRecord arg) {
		double result = 0.0;
		int i = 0;
		if (arg.entries != null) {
			@SuppressWarnings("unchecked")
			Enumeration<String> xxx = arg.kinds.elements();
			while (xxx.hasMoreElements()) {
				ActivitySettings temp;
				NutritionLabel tmp;
				if (xxx.nextElement().compareTo("A") == 0) {
					temp = (ActivitySettings) arg.entries.elementAt(i);
					result += this.cal.parseDouble(temp.total);
				}
				else {
					tmp = (NutritionLabel) arg.entries.elementAt(i);
					result += this.cal.parseDouble(tmp.calories);
				}
				i++;
			}
		}
		return result;
	}
	
	/**
	 * Collects the eight stored readings in fixed order for the max, min and average cases in
	 * getFieldValues.
	 */
	private double[] bloodSugarReadings(HealthStats arg) {			
		double[] result = new double[8];
		result[0] = this.cal.parseDouble(arg.bloodType);
		result[1] = this.cal.parseDouble(arg.bloodPressure);
		result[2] = this.cal.parseDouble(arg.bloodLipids);
		result[3] = this.cal.parseDouble(arg.bloodLevel);
		result[4] = this.cal.parseDouble(arg.bloodDensity);
		result[5] = this.cal.parseDouble(arg.bloodDiagnosis);
		result[6] = this.cal.parseDouble(arg.bloodAlert1);
		result[7] = this.cal.parseDouble(arg.bloodAlert2);
		return result;
	}
	
	/**
	 * Linear scan for the smallest key by String.compareTo, so the order follows the text that
	 * format() produces. Returns null when there are no records.
	 */
	public final String firstKey(){
		String result = null;
		if (this.records != null){
			Enumeration<?> keys = this.records.keys();
			if (keys.hasMoreElements()){
				result = (String)keys.nextElement();
				while(keys.hasMoreElements()){
					String currentKey = (String)keys.nextElement();
					if (currentKey.compareTo(result) < 0){
						result = currentKey;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Mirror of firstKey: the largest key by String.compareTo, or null when the table is empty or
	 * not loaded.
	 */
	public final String lastKey(){
		String result = null;
		if (this.records != null){
			Enumeration<?> keys = this.records.keys();
			if (keys.hasMoreElements()){
				result = (String)keys.nextElement();
				while(keys.hasMoreElements()){
					String currentKey = (String)keys.nextElement();
					if (currentKey.compareTo(result) > 0){
						result = currentKey;
					}
				}
			}
		}
		return result;
	}
}
