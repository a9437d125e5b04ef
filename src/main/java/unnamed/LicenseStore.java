/*
 * Reads the user name, serial number and licence-acceptance flag from a tagged data file under the
 * user's home directory. All of this work runs in the constructor. When acceptance is not
 * recorded, the constructor hides and disposes the window held in WMStart.a_2, runs the licence
 * dialog task on the Swing event thread and waits for it, then rewrites the data file.
 * isEulaRequired reads the same file statically and does no UI work.
 */
package unnamed;

import com.eag.main.WMStart;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;

import javax.swing.SwingUtilities;

public final class LicenseStore {
   MainWindow frame = null;
   private String userName = "";
   private String serialNumber = "";
   String eulaAccepted = "";
   /**
    * The parent directories of this path are created on the first write if they do not exist.
    */
   private static final String dataFilePath = System.getProperty("user.home") + "/Library/Weightmania/wm.dat";

   public LicenseStore(MainWindow frame) {
      this.frame = frame;
      LicenseStore store = this;
      String content = "";

      try {
         File dataFile = new File(dataFilePath);
         FileReader fileReader = new FileReader(dataFile);
         BufferedReader reader = new BufferedReader(fileReader);

         String line;
         // Lines are joined without separators, so a tag is still found when it is split across
         // lines.
         while((line = reader.readLine()) != null) {
            if(content == null) {
               content = line;
            } else {
               content = content + line;
            }
         }

         fileReader.close();
         reader.close();
         if(content != null) {
            new TagParser();

            // Each value is the trimmed text that TagParser extracts between its opening tag and
            // "</>". If any lookup throws, the lookups after it are skipped, and fields already
            // read keep their values.
            try {
               store.userName = TagParser.extractBetween(content, "<name>", "</>").trim();
               store.serialNumber = TagParser.extractBetween(content, "<serialno>", "</>").trim();
               store.eulaAccepted = TagParser.extractBetween(content, "<eula>", "</>").trim();
            } catch (Exception e) {
               ;
            }
         }
      } catch (FileNotFoundException e) {
         ;
      } catch (IOException e) {
         ;
      }

      // The comparison ignores case, so "TRUE" also counts as accepted.
      if(!this.eulaAccepted.equalsIgnoreCase("true") && WMStart.a_2 != null) {
         WMStart.a_2.setVisible(false);
         WMStart.a_2.dispose();
         WMStart.a_2 = null;
      }

      if(!this.eulaAccepted.equalsIgnoreCase("true")) {
         LicenseStore self = this;
         MainWindow owner = this.frame;
         LicenseDialogTask task = new LicenseDialogTask(self);

         try {
            // invokeAndWait blocks until the task has run on the event thread; any exception,
            // including interruption, is ignored, and the record is still written.
            SwingUtilities.invokeAndWait(task);
         } catch (Exception e) {
            ;
         }

         // Each value is followed by "</>". For example, name x and serial 12 give
         // "<name>x</><serialno>12</><eula>true</>".
         String record = "<name>" + this.userName + "</><serialno>" + this.serialNumber + "</><eula>true</>";

         try {
            File dataFile;
            FileOutputStream stream;
            PrintWriter writer;
            // The parent directory is taken as everything before the last "/" of the absolute
            // path.
            if(!(dataFile = new File(dataFilePath)).exists()) {
               String absolutePath = dataFile.getAbsolutePath();
               (new File(absolutePath.substring(0, absolutePath.lastIndexOf("/")))).mkdirs();
               dataFile.createNewFile();
            }

            // Opening a FileOutputStream truncates an existing file, so the old contents are
            // replaced rather than appended to.
            stream = new FileOutputStream(dataFile);
            (writer = new PrintWriter(stream)).println(record);
            writer.close();
            stream.close();
         } catch (MalformedURLException e) {
            System.out.println("ERROR:  Invalid URL.\n");
            e.printStackTrace();
         } catch (FileNotFoundException e) {
            System.out.println("ERROR:  File not found or cannot be accessed.\n");
            e.printStackTrace();
         } catch (IOException e) {
            System.out.println("ERROR:  Cannot open socket connection 3.\n");
            e.printStackTrace();
         }
      }

   }

   /**
    * Returns true when the file cannot be read, when the eula value is not "true" ignoring case,
    * or when parsing throws; it returns false only for an accepted record.
    */
   public static boolean isEulaRequired() {
      String content;
      if((content = readDataFile()) == null) {
         return true;
      } else {
         try {
            new TagParser();
            if(!TagParser.extractBetween(content, "<eula>", "</>").trim().equalsIgnoreCase("true")) {
               return true;
            }

            return false;
         } catch (Exception e) {
            return true;
         }
      }
   }

   /**
    * Returns the lines joined with no separators, "" for an empty file, or null when the file
    * cannot be opened or read.
    */
   private static String readDataFile() {
      String content = "";

      try {
         File dataFile;
         FileReader fileReader = new FileReader(dataFile = new File(dataFilePath));
         BufferedReader reader = new BufferedReader(fileReader);

         String line;
         while((line = reader.readLine()) != null) {
            content = content + line;
         }

         fileReader.close();
         reader.close();
         return content;
      } catch (FileNotFoundException e) {
         return null;
      } catch (IOException e) {
         return null;
      }
   }
}
