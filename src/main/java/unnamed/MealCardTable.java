/*
 * Draws a fixed grid of meal rows from a ProgramTable onto a panel, either straight in paint or
 * into an off-screen image that paint copies. refresh clears the rendered flag and repaints to
 * show a wait message, then queues a RenderTask on the event dispatch thread. That task calls
 * render, which draws the table into the buffer, sets rendered and repaints again. paint then
 * copies the buffer when cached is set, or otherwise redraws the whole table onto the screen
 * graphics. drawTable lays out the title, headers, data rows from firstRow through lastRow, empty
 * filler rows, column lines, a border and a units note.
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
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class MealCardTable extends JPanel
{
  /**
   * Number of row slots drawn; data rows plus empty filler rows always add up to this count, and
   * the data area height is split evenly among them.
   */
  private int rowCount             = 30;
  /**
   * Truncation limits in characters for the food, serving and category columns; longer text is cut
   * and given "...".
   */
  private int foodNameMaxLength    = 33;
  private int servingMaxLength     = 15;
  private int categoryMaxLength    = 27;
  private int titleFontSize        = 18;
  private int headerFontSize       = 14;
  private float strokeWidth        = 2.0f;
  private int cornerRadius         = 8;
  /**
   * Header labels and the widths below are matched by index, so both arrays must keep the same
   * length because drawTable walks them together.
   */
  private String[] columnHeaders   = {"#", "TYPE", "TIME", "FOOD", "# SRVS.",
                                      "SERVING SIZE", "PTS./GI", "CATEGORY",
                                      "CALS.", "FAT", "CHOLEST.", "SODIUM",
                                      "CARBS.", "FIBER", "SUGAR", "PROTEIN",
                                      "WATER", "WEIGHT"};
  /**
   * Pixel widths summed left to right to place each column; e.g. FOOD starts at 1 + 22 + 70 + 70 =
   * 163.
   */
  private int[] columnWidths       = {22, 70, 70, 260, 55, 130, 60, 205, 70,
                                      70, 80, 80, 70, 70, 70, 70, 70, 70};

  private MainWindow parentWindow   =   null;
  private DataStore        settings =   null;
  private ProgramTable tableData =   null;
  
  /**
   * Off-screen buffer sized to width by height once in the constructor; render draws into it and
   * paint copies it when cached is true.
   */
  private Graphics2D bufferGraphics = null;
  private BufferedImage bufferImage =   null;
  private RenderTask renderTask =   null;
  private Color highlightColor      = 	 null;

  public String title     = null;
  public boolean striped      = false;
  public boolean roundedBorder    = false;
  /**
   * Inclusive range of data row indexes to show; drawing also stops after rowCount rows or at the
   * end of the data.
   */
  public int firstRow = 0;
  public int lastRow  = 15;

  private int width;
  private int height;
  private int leftMargin = 1;
  private int rightMargin = 1;
  /**
   * The title and header text are drawn inside the top margin, and the units note inside the
   * bottom margin.
   */
  private int topMargin = 40;
  private int bottomMargin = 20;
  /**
   * False until render finishes; while false, paint shows the wait message instead of the table.
   */
  private boolean rendered = false;
  private boolean cached   = false;

  public MealCardTable(MainWindow parentWindow, DataStore settings, ProgramTable tableData,
                       String title, boolean cached, int width, int height,
                       Color c)
  {
    this.parentWindow   = parentWindow;
    this.settings = settings;
    this.tableData = tableData;
    // The title is upper-cased here, so a null title fails at construction.
    this.title = title.toUpperCase();
    this.cached = cached;
    this.width = width;
    this.height = height;
    highlightColor = c;

    setBackground(new Color(143, 186, 228));
    setFont(new Font("Helvetica Neue", Font.PLAIN, 11));
    setLayout(null); // Null the layout, we'll set it manually.

    setBackground(Color.white);

    renderTask = new RenderTask(this);

    // An opaque image compatible with the default screen, so copying it in paint needs no format
    // conversion.
    bufferImage =
    		GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(
    				this.width, this.height, Transparency.OPAQUE);
    bufferGraphics = bufferImage.createGraphics();
  } // constructor

  @Override
  public final void paint(Graphics g)
  {
    super.paint(g); // Ensure that the background is drawn.

    Graphics2D g2 = (Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                              RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setRenderingHint(RenderingHints.KEY_RENDERING,
                              RenderingHints.VALUE_RENDER_QUALITY);
    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                              RenderingHints.VALUE_INTERPOLATION_BICUBIC);

    // Three cases: copy the buffer, redraw the table directly, or show the wait message before the
    // first render completes.
    if (rendered) {
      if (cached) {
        g2.drawImage(bufferImage, null, 0, 0);
      }
      else {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                  RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING,
                                  RenderingHints.VALUE_RENDER_QUALITY);

        g2.setStroke(new BasicStroke(strokeWidth));

        clearBackground(g2);
        drawTable(g2);
      }
    }
    else {
      g2.setColor(Color.black);
      g2.setFont(new Font("Helvetica Neue", Font.BOLD, 20));
      // The wait message is centered on the parent container's bounds, not on this panel's own
      // size.
      Rectangle pr = (Rectangle)getParent().getBounds();
      FontMetrics fm = g2.getFontMetrics();
      final String waitString = "Creating Meal Card. Please Wait...";
      g2.drawString(waitString,
                pr.width / 2 - fm.stringWidth(waitString) / 2,
                pr.height / 2 - (fm.getHeight() / 2));
    }
  } // paint

  // refresh()
  // Call this function to redraw the table.
  public final void refresh()
  {
    // Clearing rendered first makes the repaint show the wait message until the queued render sets
    // it again.
    rendered = false;
    repaint();

  // Render later on the event dispatch thread.
    try { SwingUtilities.invokeLater(renderTask); }
    catch (Exception e) { /* Ignore exception if the render can't be queued. */ }
  } // refresh

  public final void render()
  {
    // The parent window shows a wait cursor while drawing runs and is restored to the default
    // afterwards.
    parentWindow.setCursor(new Cursor(Cursor.WAIT_CURSOR));

    bufferGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                              RenderingHints.VALUE_ANTIALIAS_ON);

  // Set the stroke width.
    bufferGraphics.setStroke(new BasicStroke(strokeWidth));

    clearBackground(bufferGraphics);
    drawTable(bufferGraphics);

    parentWindow.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    // Set only after the buffer is filled, so the following repaint shows the finished table.
    rendered = true;
    repaint();
  } // render

  private void clearBackground(Graphics2D g2)
  {
    g2.setColor(Color.white);
    // Fills the whole width by height area, margins included.
    g2.fillRect(0, 0, width, height);
  } // clearBackground

  private void drawColumnLines(Graphics2D g2)
  {
    // Column lines span only the data area between the top and bottom margins.
    int realHeight = height - (topMargin + bottomMargin);

    g2.setColor(Color.black);
    double x = leftMargin;

  // Draw column dividers.
    for ( int i = 0; i < columnHeaders.length - 1; i++ ) {
	  // Widen any 45-pixel column to 90.
      if (columnWidths[i] == 45) columnWidths[i] = 90;
      // One divider follows each column except the last, at the running sum of widths.
      x += columnWidths[i];
      g2.drawLine((int)x, topMargin, (int)x, topMargin + realHeight);
    }
  } // drawColumnLines

  private void drawTable(Graphics2D g2)
  {
    int realWidth = width - (leftMargin + rightMargin);
    int realHeight = height - (topMargin + bottomMargin);

  // Print the title.
    g2.setColor(Color.black);
    if (!title.equals("")) {
      g2.setFont(new Font("Helvetica Neue", Font.PLAIN, titleFontSize));
      FontMetrics titleMetrics = g2.getFontMetrics();
      // Centered over the data width, with the baseline at the font height minus 8 so the title
      // sits in the top margin.
      g2.drawString(title, leftMargin + realWidth / 2 - titleMetrics.stringWidth(title) / 2,
                    titleMetrics.getHeight() - 8);
    }

  // Column header text.
    g2.setFont(new Font("Helvetica Neue", Font.PLAIN, headerFontSize));
    FontMetrics fm = g2.getFontMetrics();

  // Column headers.
    double x = leftMargin;

    for ( int i = 0; i < columnHeaders.length; i++ ) {
      // Header baselines sit 5 pixels above the grid's top edge.
      g2.drawString(columnHeaders[i], (int)x, topMargin - 5);
      x += columnWidths[i];
    }

  // Draw the rows.
    double y = topMargin;
    // Rows share the data height evenly; e.g. with height 640 the data area is 640 - 60 = 580
    // pixels, so each of 30 rows is about 19.3 pixels.
    double rowHeight = (double)realHeight / rowCount;
    // Starts true, so the first drawn row is striped, and the filler loop below continues the same
    // alternation.
    boolean highlight = true;

    int printed = 0;        // Only print rowCount rows.
    int curRow = firstRow;  // Index to data.

    if (tableData.rows != null) {
      // Stops at whichever comes first: rowCount rows, the end of the data, or lastRow, which is
      // inclusive.
      while (printed < rowCount && curRow < tableData.rows.length && curRow <= lastRow) {

        if (striped && highlight) { // Highlight alternate rows
          g2.setColor(highlightColor);
          g2.fillRect(leftMargin + 1, (int)y + 1, leftMargin + realWidth - 2,
                      (int)rowHeight - 2);
          g2.setColor(Color.black);
        }

        highlight = !highlight;

      // Jump down to the correct position (on row) and margin (on column).
        double dataX = leftMargin + 5.0;
        // The text baseline is 5 pixels below the row's vertical center.
        double dataY = y + rowHeight / 2.0 + 5.0;
        y += rowHeight;

      // Record the row number.
        g2.drawString(Integer.toString(curRow + 1), (int)dataX - 3, (int)dataY);

      // Begin printing data for subsequent columns.
        dataX += columnWidths[0];

        // Data columns are shifted one place against the header and width arrays because the first
        // column holds the row number: data column c lands under header c + 1, so column 2 is
        // FOOD, 4 is SERVING SIZE and 6 is CATEGORY.
        for ( int colPos = 0, colWidthPos = 0; colPos < tableData.columns; colPos++, colWidthPos++ ) {
          // Null cells and cells containing the blank-line marker are left empty, but x still
          // advances past their column.
          if (tableData.rows[curRow][colPos] != null &&
              tableData.rows[curRow][colPos].indexOf("<--BlankLine-->") < 0)
          {
            String data = tableData.rows[curRow][colPos];

          // Adjust long food names.
            if (colPos == 2 && data.length() > foodNameMaxLength) {
              // E.g. a 40-character name keeps its first 33 characters plus "...".
              data = data.substring(0, foodNameMaxLength) + "...";
            }

          // Adjust long serving sizes.
            else if (colPos == 4) {
              // A trailing parenthesized gram weight is dropped before truncation; e.g. "1 cup
              // (240g)" becomes "1 cup".
              if (data.endsWith("g)")) {
                final int pos = data.lastIndexOf("(");

                if (pos >= 0) data = data.substring(0, pos).trim();
              }

              if (data.length() > servingMaxLength) {
                  data = data.substring(0, servingMaxLength) + "...";
              }
            }

          // Adjust long categories.
            else if (colPos == 6 && data.length() > categoryMaxLength) {
              data = data.substring(0, categoryMaxLength) + "...";
            }

            g2.drawString(data, (int)dataX - 3, (int)dataY);
          }

          // Advances by the width of the header column this cell occupied.
          dataX += columnWidths[colWidthPos + 1];
        }

      // Draw a line to separate the current row from the next.
        if (printed < rowCount - 1) {
          g2.drawLine(leftMargin, (int)y, leftMargin + realWidth, (int)y);
        }

        printed++;
        curRow++;
      }
    }

// Draw any unused rows.
    while (printed < rowCount) {
      if (striped && highlight) { // Highlight alternate rows
        g2.setColor(highlightColor);
        g2.fillRect(leftMargin + 1, (int)y + 1, leftMargin + realWidth - 2,
                    (int)rowHeight - 2);
        g2.setColor(Color.black);
      }

      highlight = !highlight;
      y += rowHeight;

    // Draw a line to separate the current row from the next.
      if (printed < rowCount - 1) {
        g2.drawLine(leftMargin, (int)y, leftMargin + realWidth, (int)y);
      }
      printed++;
    }

    // Column lines and the border are drawn after the rows so they sit on top of the stripe fills.
    drawColumnLines(g2);

    if (roundedBorder) {
      g2.drawRoundRect(leftMargin, topMargin, realWidth, realHeight, cornerRadius,
                       cornerRadius);
    }
    else {
      g2.drawRect(leftMargin, topMargin, realWidth, realHeight);
    }

    // The units note goes just below the grid and is placed using the header font's metrics.
    g2.drawString("[Note: Cholesterol and sodium in milligrams, water in cups, " +
                  "all other weights in grams]",
                  leftMargin, topMargin + realHeight +
                  fm.getHeight() - 3);
  } // drawTable
} // class MealCardTable
