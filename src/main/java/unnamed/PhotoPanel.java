/*
 * Shows a list of photos as scaled, rotated thumbnails in a scrolling area and lets the user add,
 * reorder, caption, resize, rotate, remove and print them through a popup menu. The images vector
 * holds one IconInfo record per photo. An edit changes a record and then calls refreshThumbnails,
 * which rebuilds a JLabel for each record from its image, rank (rotation in degrees) and scale,
 * and borders the label at selectedIndex. addImage copies a chosen file into a per-user image
 * folder under a name built from the journal's display date and the clock time. exportImages and
 * importImages turn the list into tagged strings and back, and notifyChanged is the hook called
 * after changes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class PhotoPanel extends JPanel
{
    public  JPanel titledPanel;
    private JScrollPane scrollPane;
    /**
     * Fixed strip, spacerWidth pixels wide, between the titled border and the scroll pane.
     */
    private JPanel westSpacer;
    private JPanel thumbnailPanel;

    /**
     * Relative folder that added images are copied into. On systems other than Windows the
     * constructor prefixes it with a path under the user's home.
     */
    private String  imageDirectory = "databases/images/";
    private final int maxImageCount = 3;    // Maximum number of images.
    private final int spacerWidth = 3;
    /**
     * Width in pixels of the empty border around the whole panel.
     */
    private final int padding = 5;
    
    private final int maxImageScale  = 275; // Maximum thumbnail scale.
    private final int scaleStep      = 5;   // Increment for scale.
    /**
     * Scales are percentages of the source image size: createThumbnail multiplies both sides by
     * scale/100, so the default of 75 draws a 400-pixel-wide image at 300 pixels.
     */
    private final int defaultImageScale = 75;
    /**
     * enlargeImage stops adding scaleStep once the current thumbnail is at least this many pixels
     * wide.
     */
    private final int maxImageWidth = 1500;
    private final double referenceWidth = 500;
    private final double referenceHeight = 500;
        
    public MainWindow mainWindow = null;
    private WorkoutDatabase owner = null;
    private TagParser tagParser = null;
    /**
     * Zero-pads the month and day when addImage builds copied file names.
     */
    private NumberFormats fileNamer = null;
    
    /**
     * Null after clearImages and before the first load. loadImage creates it on first use, and
     * positions in it are the indexes used by selectedIndex and hoverIndex.
     */
    public Vector images = null;    // IconInfo objects.
    /**
     * -1 means no selection. refreshThumbnails draws the selectionColor border on the label at
     * this index.
     */
    public int selectedIndex = -1;
    /**
     * Index of the thumbnail that selectImageAt last found under the mouse, or -1.
     */
    int      hoverIndex = -1;    
    Color    selectionColor = Color.orange;
    /**
     * Set by clearImages so repeated clears do nothing. Cleared again when an image is loaded or a
     * list is imported.
     */
    boolean  emptied = false;
    /**
     * Guards the out-of-memory dialog and its nested rebuild inside refreshThumbnails. Reset at
     * the end of every refresh.
     */
    private boolean memoryWarningShown = false;
    
    /**
     * Builds the nesting this -> titledPanel -> scrollPane -> thumbnailPanel, attaches the mouse
     * listeners to thumbnailPanel, then applies colors from mainWindow.themeSettings. mainWindow
     * must therefore be non-null and already hold its theme settings.
     */
    public PhotoPanel(MainWindow mainWindow, WorkoutDatabase owner)
    {
        super();        
        this.mainWindow = mainWindow;
        this.owner      = owner;
        this.tagParser  = new TagParser();
        this.fileNamer  = new NumberFormats();

        titledPanel = new JPanel();
        westSpacer = new JPanel();
        scrollPane = new JScrollPane();
        thumbnailPanel = new JPanel();

        // These fixed colors and the first titled border are overwritten by the theme colors at
        // the end of the constructor.
        setBackground(new Color(143, 186, 228));
        setBorder(BorderFactory.createEmptyBorder(padding, padding, padding, padding));
        setMinimumSize(new Dimension(10, 100));
        setPreferredSize(new Dimension(600, 400));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        titledPanel.setBackground(new Color(143, 186, 228));
        titledPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 255, 255)), "Photos:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 11), new Color(51, 51, 51)));
        titledPanel.setFont(new Font("Helvetica Neue", 0, 11));
        titledPanel.setMinimumSize(new Dimension(100, 100));
        titledPanel.setPreferredSize(new Dimension(32767, 32767));
        titledPanel.setLayout(new BorderLayout());

        westSpacer.setMaximumSize(new Dimension(spacerWidth, spacerWidth));
        westSpacer.setMinimumSize(new Dimension(spacerWidth, spacerWidth));
        westSpacer.setPreferredSize(new Dimension(spacerWidth, spacerWidth));
        titledPanel.add(westSpacer, BorderLayout.WEST);

        scrollPane.setFont(new Font("Helvetica Neue", 0, 11));
        scrollPane.setMinimumSize(new Dimension(32767, 32767));
        scrollPane.setPreferredSize(new Dimension(32767, 32767));

        thumbnailPanel.setBackground(Color.white);
        thumbnailPanel.setForeground(new Color(51, 51, 51));
        thumbnailPanel.setFont(new Font("Helvetica Neue", 0, 11));
        // Fixing the thumbnail panel at 1600 by 5000 pixels gives the left-aligned FlowLayout a
        // wide area to wrap thumbnails in, and gives the scroll pane that fixed area to scroll
        // over.
        thumbnailPanel.setMaximumSize(new Dimension(1600, 5000));
        thumbnailPanel.setMinimumSize(new Dimension(1600, 5000));
        thumbnailPanel.setPreferredSize(new Dimension(1600, 5000));
        // Both listeners receive this panel, so they work on the same images, selectedIndex and
        // hoverIndex fields as the methods below.
        thumbnailPanel.addMouseListener(new PhotoMouseAdapter(this));
        thumbnailPanel.addMouseMotionListener(new CellHoverListener(this));

        thumbnailPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        scrollPane.setViewportView(thumbnailPanel);
        titledPanel.add(scrollPane, BorderLayout.CENTER);

        add(titledPanel);        
        
        // Outside Windows, keep the image folder under the user's Library directory.
        if ((! System.getProperty("os.name").contains("Windows")) &&
            imageDirectory.startsWith("databases"))
        {
            // The startsWith check applies the prefix only while the path is still the relative
            // default, so a path that is already absolute is left alone.
            String homeDir = System.getProperty("user.home") + "/Library/Weightmania/";
            imageDirectory = homeDir + imageDirectory;
        }

        // Theme colors replace the defaults: panelBackground for the panel, spacer and border
        // line, textFieldBackground for the thumbnail area, labelForeground for the title text,
        // and highlightColor for the selection border.
        ThemeColors theme = mainWindow.themeSettings;
        Color panelBg   = theme.panelBackground;
        Color panelFg   = theme.textFieldBackground;
        Color labelBg   = theme.labelForeground;
        titledPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(panelBg), "Photos:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Helvetica Neue", 1, 13),  labelBg));

        selectionColor = theme.highlightColor;
        
        setBackground(panelBg);
        titledPanel.setBackground(panelBg);
        westSpacer.setBackground(panelBg);
        thumbnailPanel.setBackground(panelFg);
    }
    
    /**
     * Exports icon information to ItemList object.
     */
    public final ItemList exportImages()
    {
        // Each non-null IconInfo becomes one toMarkup string, in list order. A null images list
        // gives an empty ItemList.
        ItemList exportData = new ItemList();
        IconInfo info = null;        
        String item = null;
        if (images != null)
        {
            Enumeration e = images.elements();
            while (e.hasMoreElements())
            {
                info = (IconInfo) e.nextElement();
                if (info != null)
                {
                    item = info.toMarkup();
                    exportData.items.add(item);
                }
            }
        }
        return exportData;
    }
        
    /**
     * Imports icon information from ItemList object (exportData).
     */
    public final void importImages(ItemList exportData)
    {
        // Appends to the current list without clearing it first. Each string's <f>, <d>, <r> and
        // <s> fields give the file name, description, rank and scale. Entries whose file is
        // missing, too big or unreadable are skipped by loadImage after it shows a dialog.
        if (exportData != null)
        {
            // Requests a garbage collection before decoding, so the freeMemory size checks in
            // loadImage see as much free memory as possible.
            Runtime.getRuntime().gc();
            
            String item = null;
            Enumeration e = exportData.items.elements();
            while (e.hasMoreElements())
            {
                item = (String) e.nextElement();
                if (item != null)
                {
                    String fileName = tagParser.extractBetween(item, "<f>", "</>");
                    String description = tagParser.extractBetween(item, "<d>", "</>");
                    int rank = tagParser.extractInt(item, "<r>", "</>");
                    int scale = tagParser.extractInt(item, "<s>", "</>");
                    loadImage(fileName, description, rank, scale);    
                }
            }
            
            // One refresh after all loads builds every thumbnail at once instead of once per
            // image.
            refreshThumbnails();            
            emptied = false;
        }
        // Runs even when exportData is null.
        notifyChanged();        
    }
    
    /**
     * Resets list of images to null.
     */
    public final void clearImages()
    {
        // The emptied flag makes a second call do nothing until an image is loaded again.
        if (emptied == false)
        {
            // The vector is set to null, not emptied, and the other methods test for null before
            // using it.
            images = null;
            refreshThumbnails();
            // The scroll bars go back to the origin so the next list is shown from the top left.
            scrollPane.getHorizontalScrollBar().setValue(0);
            scrollPane.getVerticalScrollBar().setValue(0);
            emptied = true;
            selectedIndex = -1;
            hoverIndex = -1;
        }
    }
    
    /*
     * MouseListener.
    */
    final void selectImageAt(MouseEvent event)
    {
        // Walks the list in order and records in hoverIndex the index of the first label whose
        // bounds contain the event point. The counter also advances past null entries, so indexes
        // match vector positions. A hit only updates hoverIndex and leaves selectedIndex as it is.
        if (images != null)
        {
            IconInfo info = null;
            
            // Checks if the event point lies on an image.
            int index = 0;
            boolean flag = false;
            Enumeration e = images.elements();
            while (e.hasMoreElements())
            {
                info = (IconInfo) e.nextElement();
                if (info != null)
                {
                    if (info.label != null)
                    {
                        Rectangle bounds = info.label.getBounds();
                        if (bounds.contains(event.getPoint()))
                        {
                            flag = true;
                            hoverIndex = index;
                            break;
                        }    
                    }
                }
                index++;
            }
            
            // Clear hover index.
            if (flag == false && hoverIndex >= 0)
            {
                // When the event hit no thumbnail but one was hovered, that label's border is
                // painted white and both indexes reset to -1.
                info = (IconInfo) images.elementAt(hoverIndex);
                info.label.setBorder(new LineBorder(Color.white, 3));
                selectedIndex = -1;
                hoverIndex = -1;
            }
            
            notifyChanged();
        }        
    }
    
    /*
     * Adds image to thumbnail list. By default images will be inserted at the end of the list.
     */
    public final void addImage()
    {
        // Verify if maximum number of images was reached.
        if (images != null && (images.size() >= maxImageCount))
        {
            // The limit is checked only on this chooser path; importImages appends entries without
            // checking it.
            ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Message", false, "<html><b>Cannot add more than " + maxImageCount + " images.</b></html>");
            dialog.setVisible(true);
            return;
        }

        // Prompt the user to open an image file.
        try
        {
            // Backslashes become forward slashes so the Desktop folder can be joined with "/" on
            // every platform.
            String dirPath = System.getProperty("user.home").replace('\\', '/');
            String[] fileTypes = {"jpg", "jpeg", "png", "gif", "png"};
            ExtensionFileFilter filter = new ExtensionFileFilter(fileTypes, "Image Files");
            
            JFileChooser chooser = new JFileChooser();
            chooser.setCurrentDirectory(new File(dirPath + "/Desktop/"));
            chooser.setFileFilter(filter);
            chooser.setDialogTitle("Open...");

            String targetPath = null;
            // Any result other than approve, such as cancel, returns before the wait cursor is
            // set.
            if (chooser.showOpenDialog(mainWindow) == JFileChooser.APPROVE_OPTION)
            {
                targetPath = chooser.getSelectedFile().getPath();                
            }
            else
            {
                return;
            }                        
            
            // Change cursor.            
            mainWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            
            // Verify validity.
            boolean isValid = true;
            String fileName = targetPath;
            Runtime runtime = Runtime.getRuntime();
            // The file passes only if three checks hold in order: it exists, its byte length is
            // below the JVM's current free memory, and ImageIcon does not report ERRORED or
            // ABORTED. Each failure shows its own dialog and clears isValid.
            File file = new File(targetPath);
            if (file.exists() == false)
            {                
                isValid = false;
                ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, "<html><b>Cannot open image file. File not found.</b></html>");
                dialog.setVisible(true);
            }
            else if (file.length() >= runtime.freeMemory())
            {
                isValid = false;                    
                ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, 
                    "<html><b>Could not load image. Not enough memory." + 
                    " Try reducing image size to less than 1 MB with a photo editing application.</b></html>");
                dialog.setVisible(true); 
            }
            else
            {
                // ImageIcon waits for its MediaTracker to finish, so the status read next
                // describes the completed load.
                ImageIcon image = new ImageIcon(fileName);
                int status = image.getImageLoadStatus();
                if (status == MediaTracker.ERRORED || status == MediaTracker.ABORTED)
                {
                    isValid = false;
                    ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, "<html><b>Invalid format or file too large. Image must be jpg, png or gif. Try reducing image size first.</b></html>");
                    dialog.setVisible(true);
                }
            }
            
            if (isValid == false)
            {
                // Restores the cursor before leaving early.
                mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }

            // Copy image into images folder with an unique name.
            String oldFileName = targetPath;
            String newFileName = null;
            String ext = "";
            File path = new File(imageDirectory); 
            // mkdirs also creates missing parent folders; its false result when the folder already
            // exists is ignored.
            path.mkdirs();  // Creates dir if not present.
                        
            // Compute unique file name.
            if (new File(oldFileName).exists())
            {
                // Loops until it finds a name not already on disk. The name is "img", then the
                // display date's month and day padded to two digits, then the year, then the time
                // as hhmmss. For example, month 3 and day 7 give "0307" before the year. A clash
                // within the same second keeps looping until the clock moves on, and hh is a
                // 12-hour hour.
                int stage = 0;
                CalendarDate date = null;
                String time = null;
                while (stage == 0) 
                {
                    time = new SimpleDateFormat("hhmmss").format(new java.util.Date());                    
                    date = mainWindow.journalPanel.displayDate;
                    newFileName = imageDirectory + "img" + 
                                  fileNamer.padInt(date.month, 2) +
                                  fileNamer.padInt(date.day, 2) +
                                  date.year +
                                  time;
                    String lowerName = oldFileName.toLowerCase();
                    // The original extension, in its original case, is kept only for jpg, jpeg,
                    // gif and png matched in any case. Other names get no extension.
                    if (lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg") ||
                        lowerName.endsWith(".gif") || lowerName.endsWith(".png"))
                    {
                        ext = oldFileName.substring(oldFileName.lastIndexOf("."));
                        newFileName += ext;
                    }                    
                    
                    if (! new File(newFileName).exists()) 
                    {
                        stage = 1;
                        newFileName = new File(newFileName).getPath();                          
                        // The copy happens only once a free name is found; the chosen file itself
                        // is never moved.
                        copyFile(oldFileName, newFileName);
                    }
                }                  
            }
            
            // Add new image to thumbnails list and refresh work area.            
            loadImage(newFileName, "", 0, defaultImageScale);            
            refreshThumbnails();
        }
        catch (Exception e)
        {
            // Any exception from the chooser, the checks, the copy or the load ends here with one
            // generic dialog.
            ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, "<html><b>Invalid file name.</b></html>");
            dialog.setVisible(true);
            return;
        }
        
        // Reset cursor.
        mainWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * Accepts file name and image settings, loads image into memory and adds it at the end of the vector array. 
     */
    private void loadImage(String fileName, String description, int rank, int scale)
    {
        // Checks if fileName is valid.
        Runtime runtime = Runtime.getRuntime();
        // Runs the same three checks as addImage: missing file, length not below free memory, or
        // an ERRORED or ABORTED load. Each failure shows a dialog and returns without touching the
        // list.
        File file = new File(fileName);
        if (file.exists() == false)
        {
            ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, "<html><b>Cannot open image file. File not found.</b></html>");
            dialog.setVisible(true);
            return;
        }
        else if (file.length() >= runtime.freeMemory())
        {
            ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, 
                "<html><b>Could not load image. Not enough memory." + 
                " Try reducing image size to less than 2 MB with a photo editing application.</b></html>");
            dialog.setVisible(true);
            return;
        }
        
        ImageIcon image = new ImageIcon(fileName);
        int status = image.getImageLoadStatus();
        if (status == MediaTracker.ERRORED || status == MediaTracker.ABORTED)
        {
            ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, "<html><b>Invalid file or format. Image must be jpg, png or gif.</b></html>");
            dialog.setVisible(true);
            return;
        }
        
        // Load new IconInfo object & add to vector array.
        IconInfo info = new IconInfo();
        info.fileName = fileName;
        info.description = description;
        info.rank = rank;
        info.scale = scale;
        // Only the full image is stored. thumbnail and label stay null until refreshThumbnails
        // builds them, so callers must refresh after loading.
        info.image = image.getImage();
        info.thumbnail = null;
        info.label = null;             
        if (images == null) images = new Vector();
        images.add(info); // Adds to end of vector array.
        emptied = false;
    }
          
    /*
     * Creates thumbnail of image, taking into account scale and rotation.
     */
    private static ImageIcon createThumbnail(Image image, int rotation, int scale)
    {
        // Compute dimensions.
        int width = image.getWidth(null);
        // Multiplies both sides by scale percent, then recomputes one side from the aspect ratio,
        // truncating it to a whole number. For example, a 200x100 image at scale 50 gives 100x50;
        // the ratio 2.0 equals the aspect, so the else branch sets width to (int)(50*2.0) = 100.
        int height = image.getHeight(null);
        double aspectRatio = (double) width / (double) height;
                          
        double newWidth = (scale / 100.0) * width;
        double newHeight = (scale / 100.0) * height;           
        if ((newWidth / newHeight) < aspectRatio)
        {
            newHeight = (int) (newWidth / aspectRatio);
        }
        else
        {
            newWidth = (int) (newHeight * aspectRatio);
        }
        // A small image shrunk far keeps at least one pixel a side.
        newWidth = Math.max(1, newWidth);
        newHeight = Math.max(1, newHeight);
        
        BufferedImage bufImage = new BufferedImage((int) newWidth, (int) newHeight, BufferedImage.TYPE_INT_RGB);        
        // For 90 and 270 degrees the buffer is recreated with its sides swapped, because the
        // rotated drawing is newHeight wide and newWidth tall.
        if (rotation == 90 || rotation == 270) 
        {
            // Switch dimensions if rotation is 90 degrees or 270 degrees.
            bufImage = new BufferedImage((int) newHeight, (int) newWidth, BufferedImage.TYPE_INT_RGB);  
        }
        
        Graphics2D g2D = bufImage.createGraphics();
        g2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        
        // Rotation turns about the origin, which would push the drawing off the buffer, so the
        // origin is shifted first: by newHeight in x for 90, by newWidth in y for 270, and by both
        // sides for 180. For example, a 100x50 thumbnail at 90 degrees is drawn into a 50x100
        // buffer after a 50-pixel x shift.
        double offsetX = 0;
        double offsetY = 0;
        if (rotation == 90)  offsetX = newHeight;
        if (rotation == 270) offsetY = newWidth;
        if (rotation == 180) { offsetX = newWidth; offsetY = newHeight; }
        g2D.translate(offsetX, offsetY);        
        if (rotation > 0) g2D.rotate(Math.toRadians(rotation));
        g2D.drawImage(image, 0, 0, (int) newWidth, (int) newHeight, null); 
        
        return new ImageIcon(bufImage);
    }
    
    final void refreshThumbnails()
    {        
        // Rebuilds every label from scratch. For each non-null record it creates a thumbnail and a
        // JLabel with the description below the image, and stores both back into info.label and
        // info.thumbnail, which selectImageAt, enlargeImage and getSelectedImage then read.
        thumbnailPanel.removeAll();
        if (images != null)
        {
            IconInfo info = null;
            // The index also counts null entries, so it matches selectedIndex.
            int index = 0;
        
            Enumeration e = images.elements();
            while (e.hasMoreElements())
            {
                info = (IconInfo) e.nextElement();
                if (info != null)
                {
                    try
                    {                    
                        ImageIcon icon = createThumbnail(info.image, info.rank, info.scale);
                        JLabel label = new JLabel(icon);

                        label.setText(info.description);
                        label.setHorizontalTextPosition(SwingConstants.CENTER);
                        label.setVerticalTextPosition(SwingConstants.BOTTOM);
                                       
                        info.label = label;
                        info.thumbnail = icon.getImage();                        

                        thumbnailPanel.add(label);            
                        if (index == selectedIndex)
                        {
                            info.label.setBorder(new LineBorder(selectionColor, 3));
                        }                    
                    }
                    catch (OutOfMemoryError e2)
                    {                        
                        // Reset scale to default size.
                        info.scale = defaultImageScale;                            
                        // The failing image's scale drops to the default. The dialog and a nested
                        // rebuild at that scale happen only while memoryWarningShown is false.
                        if (memoryWarningShown == false)
                        {
                            memoryWarningShown = true;
                            // Display error message.
                            ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, 
                                "<html><b>Not enough memory to properly display image. Image will be reset to default size.</b></html>");
                            dialog.setVisible(true);                                
                            
                            refreshThumbnails();
                        }                        
                    }
                    catch (Exception e3)
                    {                        
                        // Reset images vector and remove components.                        
                        images = null;
                        thumbnailPanel.removeAll();
                        break;
                    }
                }
                index++;
            }
        }
        // The flag is cleared so the next refresh can warn again.
        memoryWarningShown = false;
        thumbnailPanel.repaint();
        validate();
        // repaint and validate make the new labels appear before listeners are told of the change.
        notifyChanged();
    }
    
     /**
     * Copies file specified by first parameter to a new one specified by second parameter.
      * Shows an error message if the copy fails.
      */    
    private void copyFile(String sourcePath, String targetPath) 
    {
        // Copies in 1024-byte chunks until read returns -1 at end of file. On IOException a dialog
        // names the source path.
        File fromFile = new File(sourcePath);
        File toFile = new File(targetPath);          
        try 
        {
            InputStream in = new FileInputStream(fromFile);
            OutputStream out = new FileOutputStream(toFile); 
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, length);
            }
            in.close();
            out.close();
        }
        catch (IOException e) 
        {
            ConfirmationDialog dialog = new ConfirmationDialog(mainWindow, "Error Message", false, "<html><b>Error reading file, \"" + sourcePath + "\".</b></html>");
            dialog.setVisible(true);                
        }
    }
    
     /**
     * Moves image one position up.
     * Accesses data currently stored in current selected IconInfo object.
     */
    public final void moveImageUp()
    {
        // Index 0 has no earlier slot, so only selectedIndex > 0 moves. The record is removed and
        // reinserted one slot earlier, and the selection follows it; for example, with three
        // images and selection 2, the image moves to 1 and selectedIndex becomes 1.
        if (selectedIndex > 0)
        {
            IconInfo selected = (IconInfo) images.elementAt(selectedIndex);
            images.removeElementAt(selectedIndex);
            images.insertElementAt(selected, selectedIndex - 1);
            selectedIndex -= 1;
            // Hover follows the moved image only if something was hovered.
            if (hoverIndex >= 0) hoverIndex = selectedIndex;
            refreshThumbnails();
        }        
    }
    
     /**
     * Moves image one position down.
     * Accesses data currently stored in current selected IconInfo object.
     */
    public final void moveImageDown()
    {        
        // images must be non-null here. The last index cannot move down, so with three images only
        // indexes 0 and 1 move.
        if (selectedIndex < (images.size() - 1))
        {
            IconInfo selected = (IconInfo) images.elementAt(selectedIndex);
            images.removeElementAt(selectedIndex);
            images.insertElementAt(selected, selectedIndex + 1);
            selectedIndex += 1;
            if (hoverIndex >= 0) hoverIndex = selectedIndex;
            refreshThumbnails();
        }
    }
    
     /**
     * Edits description of an image.
     * Accesses data currently stored in current selected IconInfo object.
     */
    public final void editDescription()
    {
        if (selectedIndex >= 0)
        {
            IconInfo info = (IconInfo) images.elementAt(selectedIndex);
            // The dialog starts with the current description; only a confirmed dialog copies its
            // input field text back.
            ConfirmDialog2 dialog = new ConfirmDialog2(mainWindow, "Edit Image Description", info.description);
            dialog.setVisible(true);
            if (dialog.confirmed == true) 
            {
                info.description = dialog.inputField.getText();
                refreshThumbnails();
            }            
        }
    }
    
     /**
     * Sets rotation value of image at selected index.
     * Accesses data currently stored in current selected IconInfo object.
     */
    public final void setRotation(int degrees)
    {
        if (selectedIndex >= 0)
        {
            IconInfo info = (IconInfo) images.elementAt(selectedIndex);
            // rank holds the rotation in degrees that createThumbnail applies: 90, 180 and 270 get
            // matching offsets, and 0 draws the image unrotated.
            info.rank = degrees;
            refreshThumbnails();
        }
    }
    
     /**
     * Enlarges image at selected index.
     * Accesses data currently stored in current selected IconInfo object.
     */
    public final void enlargeImage()
    {
        if (selectedIndex >= 0)
        {
            // info.thumbnail comes from the last refreshThumbnails, so the width check below uses
            // the size currently on screen.
            IconInfo info = (IconInfo) images.elementAt(selectedIndex);
            // Stop enlarging past maxImageWidth.            
            if (info.thumbnail.getWidth(null) < maxImageWidth) info.scale += scaleStep;
            // Caps the result at maxImageScale; for example, 273 plus 5 gives 278, which is stored
            // as 275.
            if (info.scale >= maxImageScale) info.scale = maxImageScale;
            refreshThumbnails();
        }
    }
    
     /**
     * Reduces image at selected index.
     * Accesses data currently stored in current selected IconInfo object.
     */
    public final void shrinkImage()
    {
        if (selectedIndex >= 0)
        {
            IconInfo info = (IconInfo) images.elementAt(selectedIndex);
            info.scale -= scaleStep;
            // The floor is scaleStep, so 8 minus 5 gives 3, which is raised to 5.
            if (info.scale <= scaleStep) info.scale = scaleStep;
            refreshThumbnails();
        }
    }
    
    /*
     * Called after the images or their display change; does nothing here and may be overridden.
     */
    public void notifyChanged()
    {
        // Do nothing.
    }
    
    /*
     * Shows popup menu.
     */
    final void showPopupMenu(MouseEvent event)
    {
        // When PopupRowSelector.handleMouseEvent returns true, a menu of image actions is built in
        // which each listener holds this panel; otherwise the event goes to selectImageAt.
        JPopupMenu menu = new JPopupMenu();
        
        if (PopupRowSelector.handleMouseEvent(event))
        {
            Point point = PopupRowSelector.getEventPoint(event);
            
            JMenuItem cellB = new JMenuItem("Add Image...");
            cellB.addActionListener(new AddImageListener(this));
            
            JMenuItem cellF = new JMenuItem("Edit Image Description...");
            cellF.addActionListener(new EditDescriptionListener(this));
            
            JMenuItem cellD = new JMenuItem("Move Image Up");
            cellD.addActionListener(new MoveImageUpListener(this));
            
            JMenuItem cellE = new JMenuItem("Move Image Down");
            cellE.addActionListener(new MoveImageDownListener(this));
            
            JMenuItem cellG = new JMenuItem("Enlarge Image");
            cellG.addActionListener(new EnlargeImageListener(this));
            
            JMenuItem cellH = new JMenuItem("Shrink Image");
            cellH.addActionListener(new ShrinkImageListener(this));
            
            JMenuItem cellI = new JMenuItem("Restore Original Image");
            cellI.addActionListener(new CellSelectionResetListener(this));
            
            JMenuItem rotateTo0 = new JMenuItem("Rotate Image To 0 Degrees");
            rotateTo0.addActionListener(new RotateTo0Listener(this));
            
            JMenuItem rotateTo90 = new JMenuItem("Rotate Image To 90 Degrees");
            rotateTo90.addActionListener(new RotateTo90Listener(this));
            
            JMenuItem rotateTo180 = new JMenuItem("Rotate Image To 180 Degrees");
            rotateTo180.addActionListener(new RotateTo180Listener(this));
            
            JMenuItem rotateTo270 = new JMenuItem("Rotate Image To 270 Degrees");
            rotateTo270.addActionListener(new RotateTo270Listener(this));
            
            JMenuItem deleteImage = new JMenuItem("Delete Image...");
            deleteImage.addActionListener(new DeleteImageListener(this));
            
            JMenuItem printImage = new JMenuItem("Print Image...");
            printImage.addActionListener(new PrintImageListener(this));            
            
            // Disable menuitems if no object is selected.
            if (images == null || selectedIndex < 0)
            {
                // With no list or no selection, only Add Image stays enabled.
                cellF.setEnabled(false);
                cellD.setEnabled(false);
                cellE.setEnabled(false);
                cellG.setEnabled(false);
                cellH.setEnabled(false);
                cellI.setEnabled(false);
                rotateTo0.setEnabled(false);
                rotateTo90.setEnabled(false);
                rotateTo180.setEnabled(false);
                rotateTo270.setEnabled(false);
                deleteImage.setEnabled(false);
                printImage.setEnabled(false);
            }
            else if (images.size() < 2)
            {
                cellD.setEnabled(false);    // Disable "Move Up".
                cellE.setEnabled(false);    // Disable "Move Down".
            }
            
            menu.add(cellB);
            menu.add(cellF);
            menu.add(cellD);
            menu.add(cellE);
            menu.add(new JSeparator());
            menu.add(cellG);
            menu.add(cellH);
            menu.add(cellI);
            menu.add(new JSeparator());
            menu.add(rotateTo0);
            menu.add(rotateTo90);
            menu.add(rotateTo180);
            menu.add(rotateTo270);
            menu.add(new JSeparator());
            menu.add(deleteImage);
            menu.add(new JSeparator());
            menu.add(printImage);
            
            // Menu and items use the theme's panel background to match the panel.
            Color color = mainWindow.themeSettings.panelBackground;
            menu.setBackground(color);
            cellB.setBackground(color);                                    
            cellF.setBackground(color);            
            cellD.setBackground(color);
            cellE.setBackground(color);
            cellG.setBackground(color);
            cellH.setBackground(color);
            cellI.setBackground(color);
            rotateTo0.setBackground(color);
            rotateTo90.setBackground(color);
            rotateTo180.setBackground(color);
            rotateTo270.setBackground(color);
            deleteImage.setBackground(color);
            printImage.setBackground(color);
            // Shown at the point PopupRowSelector gives, relative to thumbnailPanel.
            menu.show(thumbnailPanel, point.x, point.y);
        }
        else
        {
            // Select image under the mouse, if any.
            selectImageAt(event);
        }
    }
    
    /**
     * Returns ImagePanel object containing thumbnail image set by user.
     */
    public final ImagePanel getSelectedImage()
    {        
        // Returns null when nothing is selected. Otherwise it wraps the selected record's
        // last-built thumbnail, not its full image, in an ImagePanel.
        ImagePanel image = null;           
        if (selectedIndex >= 0)
        {
            IconInfo info = (IconInfo) images.elementAt(selectedIndex);        
            if (info != null)
            {
                image = new ImagePanel(info.thumbnail);
            }
        }   
        return image;
    }
    
}
