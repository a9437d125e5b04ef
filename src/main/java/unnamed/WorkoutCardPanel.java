/*
 * Draws a printable workout card as a table: a title, column headers, one row per card entry from
 * startIndex to endIndex, and blank striped rows padding the table to a fixed row count, then
 * column rules, a border and a legend. Each data row shows a running number, truncated text cells,
 * weight/reps pairs split by a diagonal, and either the exercise's scaled photos or its wrapped
 * notes. scheduleRender clears the rendered flag so paint shows a wait message and queues
 * repaintTask; renderImage draws the card into an offscreen buffer and sets the flag. Once
 * rendered, paint either copies that buffer or redraws the table directly.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class WorkoutCardPanel extends JPanel
{
    /**
     * The table has 15 rows when no listed exercise has a photo and 10 when at least one does,
     * giving taller rows for the images; the constructor picks one.
     */
    private int defaultRowCount = 15;
    private int filledRowCount = 10;

    private int imageWidth = 100;
    private int imageHeight = 105;
    private int maxCategoryChars = 24;
    private int maxNameChars = 12;

    private int notesWrapWidth = 34;
    private int maxNoteLines = 4;
    /**
     * Fields initialize in textual order, so this must stay below the two fields it multiplies: 34
     * * 4 = 136 characters.
     */
    private int maxNotesChars = this.notesWrapWidth * this.maxNoteLines;

    private int titleFontSize = 18;
    private int bodyFontSize = 14;
    private float strokeWidth = 2.0f;
    private int cornerRadius = 8;

    private String[] columnHeaders = { "#", "CATEGORY", "EXERCISE", "SETS", "W1/R", "W2/R",
        "W3/R", "W4/R", "W5/R", "W6/R", "IMAGES/NOTES" };

    /**
     * Pixel widths parallel to columnHeaders, used to place headers, cells and vertical rules; the
     * first four sum to 22 + 105 + 205 + 40 = 372.
     */
    private int[] columnWidths = { 22, 105, 205, 40, 60, 60, 60, 60, 60, 60, 250 };

    private MainWindow window = null;
    private DataStore model = null;
    private ProductEntry card = null;
    private TagParser formatter = null;
    private Graphics2D offscreenGraphics = null;
    private BufferedImage offscreenImage = null;
    private RenderTask2 repaintTask = null;
    private Color highlightColor = null;

    public String title = null;
    public boolean striped = false;
    public boolean rounded = false;
    /**
     * First and last card rows to show, both inclusive; the drawing loop also stops after rowCount
     * rows and at the end of card.cells.
     */
    public int startIndex = 0;
    public int endIndex = 15;

    private int width;
    private int height;
    private int rowCount;
    private int marginLeft = 1;
    private int marginRight = 1;
    private int topMargin = 40;
    private int bottomMargin = 20;
    /**
     * False until renderImage completes; while false, paint shows only a wait message.
     */
    private boolean rendered = false;
    private boolean useCachedImage = false;

    public WorkoutCardPanel(MainWindow window, DataStore s, ProductEntry card,
        String title, boolean useCachedImage, int width, int height, Color highlightColor)
    {
        NamedItem item;

        this.window = window;
        this.model = s;
        this.card = card;
        // A null title throws NullPointerException here.
        this.title = title.toUpperCase();
        this.useCachedImage = useCachedImage;
        this.width = width;
        this.height = height;
        this.highlightColor = highlightColor;
        this.formatter = new TagParser();

        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Helvetica Neue", Font.PLAIN, 11));
        this.setLayout(null);
        this.setBackground(Color.white);

        int count = this.defaultRowCount;

        if (this.card.cells != null)
        {
            for (int idx = 0; idx < this.card.cells.length; idx++)
            {
                // A row counts as having a photo when its column-1 text names an exercise whose
                // photo list has a non-empty first entry; the first such row settles the count.
                if ((item = this.model.exercises.findByName(this.card.cells[idx][1])) != null
                    && item.photo != null && item.photo.items != null && item.photo.items.size() > 0
                    && !((String)item.photo.items.elementAt(0)).equals(""))
                {
                    count = this.filledRowCount;
                    break;
                }
            }
        }

        this.rowCount = count;
        this.repaintTask = new RenderTask2(this);

        // The buffer keeps the size given at construction; resizing the panel later does not
        // resize it.
        this.offscreenImage = GraphicsEnvironment.getLocalGraphicsEnvironment()
            .getDefaultScreenDevice().getDefaultConfiguration()
            .createCompatibleImage(this.width, this.height, Transparency.OPAQUE);

        this.offscreenGraphics = (Graphics2D)this.offscreenImage.createGraphics();
    }

    public final void paint(Graphics g)
    {
        super.paint(g);

        Graphics2D g2;
        FontMetrics fm;
        String s;
        Rectangle r;

        g2 = (Graphics2D)g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

        if (this.rendered == true)
        {
            if (this.useCachedImage)
            {
                // Only copies the buffer filled by renderImage, so card changes appear only after
                // another render.
                g2.drawImage(this.offscreenImage, null, 0, 0);
            }
            else
            {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                g2.setStroke(new BasicStroke(this.strokeWidth));

                this.paintBackground(g2);
                this.drawContent(g2);
            }
        }
        else
        {
            g.setColor(Color.black);
            g.setFont(new Font("Helvetica Neue", Font.BOLD, 20));

            // The message is centered on the parent's bounds, so the panel must already have a
            // parent here.
            r = this.getParent().getBounds();
            fm = g.getFontMetrics();
            s = "Creating Workout Card. Please Wait...";
            g.drawString(s, r.width / 2 - fm.stringWidth(s) / 2, r.height / 2 - fm.getHeight() / 2);
        }
    }

    public final void scheduleRender()
    {
        // Clearing the flag and repainting first makes the wait message appear before the queued
        // task runs on the event dispatch thread.
        this.rendered = false;
        this.repaint();

        try
        {
            SwingUtilities.invokeLater(this.repaintTask);
        }
        catch (Exception exception)
        {
            ;
        }
    }

    public final void renderImage()
    {
        // The wait cursor stays on the window only while the card is drawn into the buffer.
        this.window.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        this.offscreenGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        this.offscreenGraphics.setStroke(new BasicStroke(this.strokeWidth));

        this.paintBackground(this.offscreenGraphics);
        this.drawContent(this.offscreenGraphics);

        this.window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // The flag is set only after drawing finishes, so the following repaint copies a complete
        // buffer.
        this.rendered = true;
        this.repaint();
    }

    private void paintBackground(Graphics2D g2)
    {
        g2.setColor(Color.white);
        g2.fillRect(0, 0, this.width, this.height);
    }

    private void drawColumnLines(Graphics2D g2)
    {
        int idx;
        int vlineX;
        int height;

        double columnX = this.marginLeft;

        height = this.height - (this.topMargin + this.bottomMargin);
        g2.setColor(Color.black);

        // Draws the boundaries between the eleven columns at running totals of the first ten
        // widths, for example at 1 + 22 = 23, then 23 + 105 = 128.
        for (idx = 0; idx < this.columnHeaders.length - 1; idx++)
        {
            if (this.columnWidths[idx] == 45)
            {
                this.columnWidths[idx] = 90;
            }

            columnX += this.columnWidths[idx];
            vlineX = (int)columnX;
            g2.drawLine(vlineX, this.topMargin, vlineX, this.topMargin + height);
        }
    }

    private void drawContent(Graphics2D g2)
    {
        int width, height;
        int idx, cellIdx, cellIdx2;
        int vindex;
        int len;
        int part;
        int nextLineY;
        int imageX;
        int lineStart, lineEnd;
        int lineX, lineY;
        int lineCount;

        ImageIcon[] images = null;

        NamedItem item;
        Image icon;
        FontMetrics fm;
        String s;
        String source;
        double x, cellX;
        double y, cellY;
        double rowHeight;
        boolean showImages;
        boolean drawBackground;

        // The table's inner area; rows share its height, and the title, headers and legend sit in
        // the margins around it.
        width = this.width - (this.marginLeft + this.marginRight);
        height = this.height - (this.topMargin + this.bottomMargin);

        g2.setColor(Color.black);

        // start writing the title at the top of the table
        if (!this.title.equals(""))
        {
            g2.setFont(new Font("Helvetica Neue", Font.PLAIN, this.titleFontSize));
            fm = g2.getFontMetrics();
            g2.drawString(this.title, this.marginLeft + (width / 2) - (fm.stringWidth(this.title) / 2),
                fm.getHeight() - 8);
        }

        // draw the column headers
        g2.setFont(new Font("Helvetica Neue", Font.PLAIN, this.bodyFontSize));
        fm = g2.getFontMetrics();
        x = this.marginLeft;
        y = this.topMargin;
        // Header baselines sit 5 pixels above the table's top edge.
        nextLineY = (int)y - 5;

        for (idx = 0; idx < this.columnHeaders.length; idx++)
        {
            g2.drawString(this.columnHeaders[idx], (int)x, nextLineY);
            x += this.columnWidths[idx];
        }

        // For example, a 660-pixel-high panel leaves 660 - 60 = 600 pixels, so 15 rows are 40
        // pixels high each.
        rowHeight = (double)height / this.rowCount;
        drawBackground = true;
        idx = 0;

        if (this.card.cells != null)
        {
            // draw the data cells
            for (vindex = this.startIndex; (idx < this.rowCount) && (vindex
                < this.card.cells.length) && (vindex <= this.endIndex); idx++, vindex++)
            {
                showImages = false;

                // get information about the exercise
                if ((item = this.model.exercises.findByName(this.card.cells[vindex][1])) != null
                    && item.photo != null && item.photo.items != null)
                {
                    len = item.photo.items.size();
                    images = new ImageIcon[len];

                    for (part = 0; part < len; part++)
                    {
                        images[part] = null;
                        source = (String)item.photo.items.elementAt(part);

                        if (!source.equals(""))
                        {
                            // Only the text that TagParser.extractBetween returns for the "<f>"
                            // and "</>" markers is used as the image source.
                            source = this.formatter.extractBetween(source, "<f>", "</>");
                            images[part] = scaleImage(new ImageIcon(source).getImage(), this.imageWidth, this.imageHeight);

                            showImages = true;
                        }
                    }
                }

                // paint a background color
                if (this.striped && drawBackground)
                {
                    g2.setColor(this.highlightColor);
                    g2.fillRect(this.marginLeft + 1, (int)y + 1,
                        this.marginLeft + width - 2, (int)rowHeight - 2);

                    g2.setColor(Color.black);
                }

                // The stripe flag flips on every row and carries into the padding rows, so
                // alternation continues unbroken.
                drawBackground = (drawBackground ? false : true);

                cellX = this.marginLeft + 5.0;
                // Text baselines sit 5 pixels below the row's middle; y then moves to the row's
                // bottom edge, which the code below uses.
                cellY = y + (rowHeight / 2.0) + 5;
                y += rowHeight;

                // The running number is vindex + 1, so numbering continues from startIndex rather
                // than restarting at 1.
                g2.drawString(Integer.toString(vindex + 1), (int)cellX - 3, (int)cellY);
                cellX += this.columnWidths[0];

                // cellIdx walks the card's columns and cellIdx2 walks the table columns; with
                // card.columns = 16, cells 0 to 2 fill three text columns, pairs 3-4 through 13-14
                // fill the six W/R columns, and the loop stops at 15, leaving cellX at the notes
                // column.
                for (cellIdx = cellIdx2 = 0; cellIdx < this.card.columns - 1;)
                {
                    if (cellIdx <= 2 || cellIdx >= 14)
                    {
                        // draw the plain text cells
                        if (this.card.cells[vindex][cellIdx] != null
                            && this.card.cells[vindex][cellIdx].indexOf("<--BlankLine-->") < 0)
                        {
                            // do not allow strings in cells to extend beyond their cell boundaries
                            s = this.card.cells[vindex][cellIdx];

                            // Cell 0 is cut to 12 characters and cell 1 to 24, each followed by
                            // "...".
                            if ((cellIdx == 0) && (s.length() > this.maxNameChars))
                            {
                                s = s.substring(0, this.maxNameChars) + "...";
                            }
                            else if ((cellIdx == 1) && (s.length() > this.maxCategoryChars))
                            {
                                s = s.substring(0, this.maxCategoryChars) + "...";
                            }

                            g2.drawString(s, (int)cellX - 3, (int)cellY);
                        }

                        cellX += this.columnWidths[cellIdx2 + 1];
                        cellIdx++;
                    }
                    else
                    {
                        // draw weight/reps cells
                        g2.drawLine((int)(cellX - 5), (int)y,
                            (int)(cellX - 5) + this.columnWidths[cellIdx2 + 1], (int)(y - rowHeight));

                        if (this.card.cells[vindex][cellIdx] != null)
                        {
                            g2.drawString(this.card.cells[vindex][cellIdx], (int)cellX - 3,
                                (int)(y - rowHeight) + 15);
                            g2.drawString(this.card.cells[vindex][cellIdx + 1], (int)cellX + 10,
                                (int)y - 5);
                        }

                        cellX += this.columnWidths[cellIdx2 + 1];
                        cellIdx += 2;
                    }

                    cellIdx2++;
                }

                // draw exercise notes or associated images for this row
                if (showImages)
                {
                    // display the exercise images side by side, centered vertically in the row
                    imageX = (int)cellX;
                    len = images.length;

                    for (part = 0; part < len; part++)
                    {
                        if (images[part] != null)
                        {
                            icon = images[part].getImage();

                            x = icon.getWidth(this) + 3;

                            g2.drawImage(icon, imageX,
                                (int)(y - (rowHeight / 2.0) - (icon.getHeight(this) / 2.0)), this);
                            imageX += (int)x;
                        }
                    }
                }
                else
                {
                    // display the exercise notes
                    s = this.card.cells[vindex][this.card.columns - 1];

                    if (!s.equals(""))
                    {
                        // enforce a limit on how many characters are displayed
                        if (s.length() > this.maxNotesChars)
                        {
                            s = s.substring(0, this.maxNotesChars);
                        }

                        // The appended newline lets the loop below find the end of the last line
                        // with indexOf; at most 4 lines are drawn.
                        s = wrapText(s, this.notesWrapWidth) + "\n";
                        lineStart = 0;
                        lineEnd = s.indexOf("\n");
                        lineX = (int)cellX;
                        lineY = (int)cellY - 24;

                        for (lineCount = 0; (lineEnd >= 0) && (lineCount < this.maxNoteLines); lineCount++)
                        {
                            g2.drawString(s.substring(lineStart, lineEnd), lineX, lineY);

                            lineStart = lineEnd + 1;
                            lineEnd = s.indexOf("\n", lineStart);

                            // Each line moves down bodyFontSize + 2 = 16 pixels from a start 24
                            // pixels above the text baseline.
                            lineY += this.bodyFontSize + 2;
                        }
                    }
                }

                // draw lines separating the table rows
                if (idx < this.rowCount - 1)
                {
                    g2.drawLine(this.marginLeft, (int)y, this.marginLeft + width, (int)y);
                }
            }
        }

        // place blank rows in the table to pad it out to the page bottom
        for (; idx < this.rowCount; idx++)
        {
            // paint a background color
            if (this.striped && drawBackground)
            {
                g2.setColor(this.highlightColor);
                g2.fillRect(this.marginLeft + 1, (int)y + 1,
                    this.marginLeft + width - 2, (int)rowHeight - 2);

                g2.setColor(Color.black);
            }

            drawBackground = (drawBackground ? false : true);

            // 372 is the sum of the first four column widths, so the diagonals start at the first
            // W/R column.
            cellX = this.marginLeft + 5 + 372;
            y += rowHeight;

            // cellIdx 3 to 8 select widths 4 to 9, the six W/R columns.
            for (cellIdx = 3; cellIdx < 9; cellIdx++)
            {
                g2.drawLine((int)(cellX - 5), (int)y,
                    (int)(cellX - 5) + this.columnWidths[cellIdx + 1], (int)(y - rowHeight));

                cellX += this.columnWidths[cellIdx + 1];
            }

            if (idx < this.rowCount - 1)
            {
                g2.drawLine(this.marginLeft, (int)y, this.marginLeft + width, (int)y);
            }
        }

        this.drawColumnLines(g2);

        // The border is drawn last, over the ends of the row separators.
        if (this.rounded)
        {
            g2.drawRoundRect(this.marginLeft, this.topMargin, width, height,
                this.cornerRadius, this.cornerRadius);
        }
        else
        {
            g2.drawRect(this.marginLeft, this.topMargin, width, height);
        }

        s = "[Note: W = Weight; R = Number of repetitions]";
        // The legend sits just below the table's bottom edge.
        g2.drawString(s, this.marginLeft, this.topMargin + height + fm.getHeight() - 3);
    }

    // scale the image to fit inside the given box, keeping its aspect ratio
    private static ImageIcon scaleImage(Image image, double width, double height)
    {
        double ratio;
        BufferedImage scaled;
        Graphics2D g2;

        // A 200 by 100 image has a ratio of 2; the 100 by 105 box has 100 / 105 ≈ 0.95 < 2, so
        // height becomes 100 / 2 = 50 and the result is 100 by 50.
        ratio = (double)image.getWidth(null) / image.getHeight(null);

        if (width / height < ratio)
        {
            height = (int)(width / ratio);
        }
        else
        {
            // A 100 by 200 image has a ratio of 0.5, so width becomes (int)(105 * 0.5) = 52 and
            // height stays 105.
            width = (int)(height * ratio);
        }

        scaled = new BufferedImage((int)width, (int)height, BufferedImage.TYPE_INT_RGB);
        g2 = scaled.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(image, 0, 0, (int)width, (int)height, null);

        return new ImageIcon(scaled);
    }

    /**
     * Breaks text into lines no longer than width, joined by "\n": wrapText("lift slowly and
     * hold", 10) gives "lift\nslowly and\nhold", breaking at spaces found at indexes 4 and 10.
     */
    private static String wrapText(String s, int width)
    {
        int idx;

        // skip leading whitespace
        while ((s.length() > 0) && (s.charAt(0) == '\t' || s.charAt(0) == ' '))
        {
            s = s.substring(1);
        }

        if (s.length() < width)
        {
            return s;
        }

        // return lines with embedded newline characters
        s = s.substring(0, width).indexOf("\n") >= 0 ? s.substring(0, s.indexOf("\n")).trim()
            + "\n" + wrapText(s.substring(s.indexOf("\n") + 1), width) : (s.substring(
            0, (idx = Math.max(Math.max(s.lastIndexOf(" ", width), s.lastIndexOf("\t", width)),
            s.lastIndexOf("-", width))) <= 0 ? width : idx).trim() + "\n" + wrapText(s.substring(
            idx <= 0 ? width : idx), width));

        return s;
    }
}

/* end class WorkoutCardPanel */
