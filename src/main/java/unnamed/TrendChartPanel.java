package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * TrendChartPanel is a Swing <CODE>JPanel</CODE> that draws bar, line, area and moving average trend charts of a
 * {@link SearchParams} dataset.
 */
public final class TrendChartPanel extends JPanel
{
  MainWindow     model = null;
  public SearchParams dataset = null;

  // Visuals
  private int         gridLines;

  private int         defaultSpacing = 30;

  private int                maxSamples = 365;
  private int                axisStrokeWidth = 3;
  private int                lineStrokeWidth = 1;
  private int                markerRadius = 2;
  int                plotWidth = 185;
  private double             highlightFactor = 1.35;
  private int                leftMargin = 70, rightMargin = 20, topMargin = 27, bottomMargin = 54;
  int                  pointCount = 0;
  private int                movingAvgCount = 0;
  int                  unitScale = 1;
  /**
   * A value of -1 means nothing is selected. Indices from pointCount upward select moving
   * averages.
   */
  int                  selectedIndex = -1;
  int                  previousIndex = -1;

  private double[]           values = null;
  private double[]           movingAverages = null;
  private double             minValue, maxValue, scaleMax, pixelsPerUnit, goal;
  private boolean            dirty = false;

  // Time formatting
  CalendarHelper            timeFormatter = null;

  // Labels
  private Hashtable          labelMap = null;

  // Theme
  private ThemeColors     theme = null;

  // Popup drawing
  Vector               hitAreas = null;
  /**
   * This is the top-left corner of the tooltip box.
   */
  Point tooltipPosition = null;

  // Color variables

  private Color selectionColor;
  private Color       primaryColor;
  private Color       secondaryColor;
  private Color       midColor;

  private Color goalColor;

  public TrendChartPanel(MainWindow model, SearchParams searchParams)
  {
    this.model = model;
    this.dataset = searchParams;

    // Time formatter
    timeFormatter = new CalendarHelper();
    tooltipPosition = new Point();

    // Map string keys to labels. String keys always combine the label name and the corresponding value.
    TrendChartPanel lineChart = this;
    labelMap = new Hashtable();

    // Difficulty labels
    lineChart.labelMap.put("Difficulty1", "Easy");
    lineChart.labelMap.put("Difficulty2", "Moderate");
    lineChart.labelMap.put("Difficulty3", "Hard");

    // Workout rating labels
    lineChart.labelMap.put("Workout Rating1", "Poor");
    lineChart.labelMap.put("Workout Rating2", "Good");
    lineChart.labelMap.put("Workout Rating3", "Excellent");

    // Yes/no labels
    lineChart.labelMap.put("Competition1", "No");
    lineChart.labelMap.put("Competition2", "Yes");

    // Weather labels
    lineChart.labelMap.put("Weather5", "Sunny");
    lineChart.labelMap.put("Weather4", "Partly Sunny");
    lineChart.labelMap.put("Weather3", "Cloudy");
    lineChart.labelMap.put("Weather2", "Rain");
    lineChart.labelMap.put("Weather1", "Snow");

    // Wind speed labels
    lineChart.labelMap.put("Wind Speed1", "Calm");
    lineChart.labelMap.put("Wind Speed2", "L. Air");
    lineChart.labelMap.put("Wind Speed3", "L. Breeze");
    lineChart.labelMap.put("Wind Speed4", "G. Breeze");
    lineChart.labelMap.put("Wind Speed5", "M. Breeze");
    lineChart.labelMap.put("Wind Speed6", "F. Breeze");
    lineChart.labelMap.put("Wind Speed7", "S. Breeze");
    lineChart.labelMap.put("Wind Speed8", "N. Gale");

    // Injuries labels
    lineChart.labelMap.put("Injuries1", "No");
    lineChart.labelMap.put("Injuries2", "Yes");

    // Setup graphing panel
    this.setBackground(new Color(143, 186, 228));
    this.setFont(new Font("Helvetica Neue", Font.PLAIN, 11));
    this.setLayout(null);
    this.theme = model.themeSettings;
    // Set default colors
    selectionColor = this.theme.highlightColor;
    primaryColor = this.theme.focusColor;
    secondaryColor = this.theme.rolloverColor;
    midColor = this.theme.secondaryTextColor;
    goalColor = this.theme.warningColor;
    this.setBackground(this.theme.panelBackground);

    // Goal value for the charted stat (0.0 if none)
    goal = statValueFor(searchParams.query);

    // Downsample the data to at most maxSamples points
    TrendChartPanel chart = this;
    chart.values = null;
    chart.pointCount = 0;
    // Without raw values, values stays null and pointCount stays 0.
    if (chart.dataset.values.length > 0)
    {
      // Number of data points averaged into each sample
      int scalar = (int)Math.ceil((double)chart.dataset.values.length / chart.maxSamples);
      int lastSample = 0;
      int sampleCount = scalar;
      int count = 0;
      int dataIndex = 0;
      // unitScale is the group size. The x-axis multiplies positions by it, and labels and
      // tooltips are only drawn while it is 1.
      chart.unitScale = scalar;

      // Sample by averaging across each scalar
      chart.values = new double[chart.maxSamples];
      // Only whole groups are read. With scalar 2 and 401 values, the last value is never used.
      // Groups that sum to zero or less are skipped, so pointCount can be smaller than the number
      // of groups.
      while (sampleCount <= chart.dataset.values.length && count < chart.maxSamples)
      {
        double newVal = 0;
        for (int i = lastSample; i < sampleCount; i++)
        {
          newVal += chart.dataset.values[dataIndex++];
        }
        if (newVal > 0)
        {
          chart.values[count++] = newVal / scalar;
        }
        lastSample = sampleCount;
        sampleCount += scalar;
      }
      chart.pointCount = count;
    }

    // Moving average
    int lastSample = 0;
    int sampleCount = searchParams.count;
    int count = 0;
    chart.movingAvgCount = 0;

    // Average over a sliding window of searchParams.count samples
    chart.movingAverages = new double[chart.maxSamples];
    // The window slides one sample at a time. With pointCount 10 and count 7 there are four
    // windows, covering samples 0-6 up to 3-9. A count larger than pointCount gives no averages.
    while (sampleCount <= chart.pointCount)
    {
      double newVal = 0;
      for (int i = lastSample; i < sampleCount; i++)
      {
        newVal += chart.values[i];
      }
      if (newVal > 0)
      {
        // The divisor is the window length, not the number of positive entries.
        chart.movingAverages[count++] = newVal / searchParams.count;
      }
      lastSample++;
      sampleCount++;
    }
    chart.movingAvgCount = count;
  }

  /**
   * Paints the chart: background, grid, axes, the selected chart type, goal line, labels and tooltip.
   * @param graphics Graphics context with which drawing methods are invoked.
   */
  @Override
  public final void paintComponent (Graphics graphics)
  {
    // Create graphics2D object
    Graphics2D g2 = (Graphics2D)graphics;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    g2.setStroke(new BasicStroke((float)lineStrokeWidth));

    // Value range, including the goal if one is shown
    TrendChartPanel chart = this;
    // A visible goal seeds the range, so it stays on the scale even when every value lies below
    // it.
    if (!dataset.goalLineHidden && chart.goal > 0)
    {
      chart.minValue = chart.goal;
      chart.maxValue = chart.goal;
    }
    else
    {
      chart.minValue = Double.MAX_VALUE;
      chart.maxValue = Double.MIN_VALUE;
    }
    for (int i=0; i < chart.pointCount; i++)
    {
      if (chart.values[i] < chart.minValue)
        chart.minValue = chart.values[i];
      if (chart.values[i] > chart.maxValue)
        chart.maxValue = chart.values[i];
    }
    // scaleMax keeps the unrounded data maximum before maxValue is rounded to a scale boundary.
    // The area gradient height uses it.
    chart.scaleMax = chart.maxValue;

    // Round the maximum up to a scale boundary and pick the number of grid lines
    TrendChartPanel line = this;
    // Time and pace stats are in seconds (86400 is 24 hours), so the scale tops are whole periods.
    if (dataset.query.indexOf("Time") >= 0 || line.dataset.query.indexOf("Pace") >= 0)
    {
      line.gridLines = 30;
      // 24-hour clock
      if (line.dataset.query.indexOf("Start Time") >= 0)
      {
        line.maxValue = 24 * 60 * 60; // 86400s = 24 hours
        line.gridLines = 24;
      }
      else
      {
        // More than 1 hr: round up to the next hour
        if (line.maxValue > 60 * 60)
        {
          // This rounds up to the next whole hour: 5000 s becomes 5000 + 3600 - 1400 = 7200 s. An
          // exact hour also moves up one, so 7200 becomes 10800.
          line.maxValue = line.maxValue + (60 * 60) - line.maxValue % (60 * 60);
        }
        // maxValue is greater than 30 min, but 1 hr or less (1 hr)
        else if (line.maxValue > 30 * 60 && line.maxValue <= 60 * 60)
        {
          line.maxValue = 60 * 60;
        }
        // maxValue is greater than 15 min, but 30 min or less (30 min)
        else if (line.maxValue > 15 * 60 && line.maxValue <= 30 * 60)
        {
          line.maxValue = 30 * 60;
        }
        // maxValue is greater than 10 min, but 15 min or less (15 min)
        else if (line.maxValue > 10 * 60 && line.maxValue <= 15 * 60)
        {
          line.maxValue = 15 * 60;
        }
        // maxValue is greater than 0 min, but 10 min or less (10 min)
        else if (line.maxValue > 0 && line.maxValue <= 10 * 60)
        {
          line.maxValue = 10 * 60;
        }
      }
    }
    else if (line.dataset.query.equals("Weather"))
    {
      line.gridLines = 5;
      line.maxValue = 5;
    }
    else if (line.dataset.query.equals("Wind Speed"))
    {
      line.gridLines = 8;
      line.maxValue = 8;
    }
    else if (line.dataset.query.equals("Difficulty") || line.dataset.query.equals("Workout Rating"))
    {
      line.gridLines = 3;
      line.maxValue = 3;
    }
    else if (line.dataset.query.equals("Competition") || line.dataset.query.equals("Injuries"))
    {
      line.gridLines = 2;
      line.maxValue = 2;
    }
    else
    {
      line.gridLines = 20;
      if (line.maxValue > 10000)
      {
        // This rounds up to the next multiple of 20000: 12500 becomes 20000 and 25000 becomes
        // 40000.
        line.maxValue = (((int)line.maxValue / 20000) + 1) * 20000;
      }
      else if (line.maxValue > 5000  && line.maxValue <= 10000)
      {
        line.maxValue = 10000;
      }
      else if (line.maxValue > 4000  && line.maxValue <= 5000)
      {
        line.maxValue = 5000;
      }
      else if (line.maxValue > 3000  && line.maxValue <= 4000)
      {
        line.maxValue = 4000;
      }
      else if (line.maxValue > 2000  && line.maxValue <= 3000)
      {
        line.maxValue = 3000;
      }
      else if (line.maxValue > 1000 && line.maxValue <= 2000)
      {
        line.maxValue = 2000;
      }
      else if (line.maxValue > 500  && line.maxValue <= 1000)
      {
        line.maxValue = 1000;
      }
      else if (line.maxValue > 400  && line.maxValue <= 500)
      {
        line.maxValue = 500;
      }
      else if (line.maxValue > 300  && line.maxValue <= 400)
      {
        line.maxValue = 400;
      }
      else if (line.maxValue > 250  && line.maxValue <= 300)
      {
        line.maxValue = 300;
      }
      else if (line.maxValue > 200  && line.maxValue <= 250)
      {
        line.maxValue = 250;
      }
      else if (line.maxValue > 150  && line.maxValue <= 200)
      {
        line.maxValue = 200;
      }
      else if (line.maxValue > 100 && line.maxValue <= 150)
      {
        line.maxValue = 150;
      }
      else if (line.maxValue > 50   && line.maxValue <= 100)
      {
        line.maxValue = 100;
      }
      else if (line.maxValue > 40   && line.maxValue <= 50)
      {
        line.maxValue = 50;
      }
      else if (line.maxValue > 30  && line.maxValue <= 40)
      {
        line.maxValue = 40;
      }
      else if (line.maxValue > 20   && line.maxValue <= 30)
      {
        line.maxValue = 30;
        // A scale top of 30 uses 30 grid lines, one per unit. A top of 15 likewise uses 15.
        line.gridLines = 30;
      }
      else if (line.maxValue > 15   && line.maxValue <= 20)
      {
        line.maxValue = 20;
      }
      else if (line.maxValue > 10  && line.maxValue <= 15)
      {
        line.maxValue = 15;
        line.gridLines = 15;
      }
      else
      {
        if (line.maxValue > 0   && line.maxValue <= 10)
        {
          line.maxValue = 10;
        }
        line.gridLines = 10;
      }
    }

    // Don't divide by zero if no data
    if (line.maxValue == 0)
      line.pixelsPerUnit = 1;
    else
      // Plot area height over the scale maximum
      line.pixelsPerUnit = (double)(line.getHeight() - (line.topMargin + line.bottomMargin)) / line.maxValue;

    // Clear the selection unless the dataset is loaded
    if (!dataset.loaded)
      selectedIndex = -1;

    // Accommodates hit test area arrays
    hitAreas = new Vector(pointCount);

    // Clear the background
    g2.setColor(theme.panelBackground);
    g2.fillRect(0, 0, getWidth(), getHeight());

    // Create chart object based on mode
    if (dataset.name.equals("Bar") || dataset.name.equals("Moving Avg. II"))
    {
      // Bars fill columns, so there is one grid cell per point. Line and area points sit on grid
      // lines, so pointCount points need pointCount - 1 cells.
      drawGrid(g2, pointCount);
      drawYAxis(g2);
    }
    else
    {
      drawGrid(g2, pointCount - 1);
      drawYAxis(g2);
    }

    // Draw bars
    if (dataset.name.compareTo("Bar") == 0)
    {
      drawBars(g2);

    }
    // Draw lines
    else if (dataset.name.compareTo("Line") == 0)
    {
      drawLines(g2, values, pointCount, theme.rolloverColor, theme.focusColor);
    }
    // Draw area
    else if (dataset.name.compareTo("Area") == 0)
    {
      double[] newValues = values;
      int len = pointCount;
      Graphics2D g = g2;
      TrendChartPanel chart2 = this;

      if (len > 0)
      {
        // There is one interval per gap between points. With a single point this is infinite, but
        // the inner loop never runs.
        double newLineIncrement = (double)(chart2.getWidth() - (chart2.leftMargin + chart2.rightMargin) - 1) / (len - 1);
        int yBase = chart2.getHeight() - chart2.bottomMargin;
        int[] offsets = {-2, 1, 0};
        Color[] colors = { chart2.primaryColor, chart2.midColor, chart2.secondaryColor };
        // Max y-value (across all points) for this chart object (subsumes min y-value of zero) in screen coordinates
        int yMax = (int)(chart2.scaleMax * chart2.pixelsPerUnit);
        // Each channel is scaled and then clamped, because Color rejects components above 255. A
        // red of 200 times 1.35 gives 270, which is kept at 255.
        Color lighterPrimaryColor = new Color(Math.min((int)(chart2.primaryColor.getRed() * highlightFactor), 255),
                                                Math.min((int)(chart2.primaryColor.getGreen() * highlightFactor), 255),
                                                Math.min((int)(chart2.primaryColor.getBlue() * highlightFactor), 255));
        Color lighterSecondaryColor = new Color(Math.min((int)(chart2.secondaryColor.getRed() * 1.2), 255),
                                                Math.min((int)(chart2.secondaryColor.getGreen() * 1.2), 255),
                                                Math.min((int)(chart2.secondaryColor.getBlue() * 1.2), 255));
        // One gradient spans the plot width and the data maximum in pixels. All unselected
        // segments share it.
        GradientPaint gradient = new GradientPaint(0, 0, chart2.secondaryColor, chart2.getWidth() - (chart2.leftMargin + chart2.rightMargin), yMax, chart2.primaryColor);

        // Cycle through three offset layers; the last one is filled with a gradient
        for (int j = 0; j < 3; j++)
        {
          // Each layer starts again from the first point. The layers differ only by their pixel
          // offset in offsets.
          int lastSinglePos = (int)(newValues[0] * chart2.pixelsPerUnit);
          double lastPos = chart2.leftMargin;
          for (int i=1; i <= len - 1; i++)
          {
            int currentSinglePos = (int)(newValues[i] * chart2.pixelsPerUnit);

            int[] xPoints = { (int)lastPos + offsets[j], (int)lastPos + offsets[j], (int)(lastPos + newLineIncrement + offsets[j] + 1), (int)(lastPos + newLineIncrement + offsets[j] + 1) };
            int[] yPoints = { yBase + offsets[j], (yBase - lastSinglePos) + offsets[j], (yBase - currentSinglePos) + offsets[j], yBase + offsets[j]  };
            g.setColor(colors[j]);

            // Fill top layer with gradient
            if (j == 2)
            {
              Rectangle hitRect =  new Rectangle((int)lastPos, yBase - lastSinglePos, 5, lastSinglePos);
              // Hit rectangles are added only in the top layer, so there is exactly one per point,
              // in point order. The label loop pairs them with dataset.items by position.
              chart2.hitAreas.add(hitRect);

              // Gradient based on selection
              if (chart2.selectedIndex == i - 1)
                g.setPaint(new GradientPaint(0, yBase - Math.max(lastSinglePos, currentSinglePos), lighterPrimaryColor, 0, yBase, lighterSecondaryColor, false));
              else
                g.setPaint(gradient);
            }

            g.fillPolygon(xPoints, yPoints, 4);

            // Advance to the next point
            lastPos += newLineIncrement;
            lastSinglePos = currentSinglePos;
          }

          // Plot hit rectangle for the last point
          if (j == 2)
          {
            // The loop only records segment start points, so the final point needs its own
            // rectangle.
            Rectangle hitRect =  new Rectangle((int)lastPos, yBase - lastSinglePos, 5, lastSinglePos);
            chart2.hitAreas.add(hitRect);
          }
        }
      }

    }
    // Draw Moving Average - line chart
    else if (dataset.name.compareTo("Moving Avg. I") == 0)
    {
      drawLines(g2, values, pointCount, theme.rolloverColor, theme.focusColor);
      // Averages are drawn after the points, so their hit rectangles follow the point rectangles.
      // The tooltip relies on this order and treats an index at or past pointCount as a
      // moving-average index.
      drawLines(g2, movingAverages, movingAvgCount, theme.highlightColor, theme.headerBackground);
    }
    // Draw Moving Average - combo charts
    else if (dataset.name.compareTo("Moving Avg. II") == 0)
    {
      drawBars(g2);
      drawLines(g2, movingAverages, movingAvgCount, theme.highlightColor, theme.headerBackground);
    }

    // Draw goal line
    Graphics2D g = g2;
    TrendChartPanel chart2 = this;
    // values is null only when the dataset had no raw values.
    if (!dataset.goalLineHidden && chart2.values != null && chart2.goal > 0)
    {
      String goalStringOut = "Goal [" + chart2.goal + "]";
      int newLineIncrement = chart2.getWidth() - (chart2.leftMargin + chart2.rightMargin);
      int yBase = chart2.getHeight() - chart2.bottomMargin;
      // This is the goal's height in pixels above the base. A 400 px panel leaves 319 px of plot,
      // so with maxValue 600 a goal of 300 sits about 160 px up.
      int yGoalPos = (int)(chart2.goal * chart2.pixelsPerUnit);
      FontMetrics metrics = g.getFontMetrics();
      g.setColor(chart2.goalColor);
      g.fillRect(chart2.leftMargin, yBase - yGoalPos, newLineIncrement, 2);
      // The label is left out when the goal sits exactly on the top of the scale.
      if (chart2.goal != chart2.maxValue)
        g.drawString(goalStringOut, newLineIncrement + chart2.leftMargin - metrics.stringWidth(goalStringOut), yBase - yGoalPos - 3);
    }

    // Value, date and month labels; if none of them fit, a numbered x-axis is drawn instead
    boolean value = false;
    line = this;
    int len = line.pointCount;
    Graphics2D g3 = g2;
    TrendChartPanel chart3 = this;

    // Labels are only drawn when the data isn't downsampled
    if (chart3.unitScale < 2)
    {
      String lastMonthOut = "";
      String stringOut, date, month;
      FontMetrics metrics = g3.getFontMetrics();
      int height = metrics.getHeight();
      int newLineIncrement = chart3.getHeight() - (chart3.topMargin + chart3.bottomMargin);
      int i = 0;
      double columnWidth = (double)(chart3.getWidth() - (chart3.leftMargin + chart3.rightMargin)) / len;
      // Hit areas and dataset items are walked together, and the walk stops at the shorter one.
      // Hit area i is taken to belong to item i.
      Enumeration iter1 = chart3.hitAreas.elements();
      Enumeration iter2 = chart3.dataset.items.elements();

      while (iter2.hasMoreElements() && iter1.hasMoreElements())
      {
        date = (String)iter2.nextElement();
        Shape shape = (Shape)iter1.nextElement();

        stringOut = chart3.formatValue(chart3.dataset.query, chart3.values[i++], false);
        int stringLen = metrics.stringWidth(stringOut);
        Rectangle rect = shape.getBounds();

        // Draw the value if it fits in a column
        if (columnWidth > stringLen)
        {
          value = true;
          int yAdjust;
          // Inside the top of tall bars
          if (rect.height >= newLineIncrement - chart3.topMargin)
            yAdjust = rect.y + metrics.getHeight();
          // Above the top of other bars and points
          else
            yAdjust = rect.y - 1;

          // Draw stat value above point
          g3.setColor(chart3.theme.labelForeground);
          g3.drawString(stringOut, rect.x + (rect.width / 2) - stringLen / 2, yAdjust);
        }

        // Draw vertical string for date
        if (columnWidth > height * 2)
        {
          value = true;
          // Each item needs a comma after index 5 and at least eight characters (the month below
          // also needs them); otherwise substring throws.
          stringOut = date.substring(5, date.lastIndexOf(","));
          // Set color
          g3.setColor(chart3.theme.labelForeground);
          // Rotate
          AffineTransform origAf = g3.getTransform();
          AffineTransform newAf = new AffineTransform();
          // After a 90 degree rotation, a point (x, y) lands on screen at (-y, x). So
          // drawString(s, a, -rect.x) puts the text at screen x = rect.x and screen y = a.
          newAf.rotate(Math.toRadians(90));
          g3.transform(newAf);

          // Centered on the bar for bar charts
          if (chart3.dataset.name.equals("Bar"))
            g3.drawString(stringOut, newLineIncrement + 32, -(rect.x + (rect.width / 2) - height / 2));
          else
            g3.drawString(stringOut, newLineIncrement + 32, -rect.x);
          // The transform is restored before anything else is drawn, otherwise later labels would
          // be rotated too.
          g3.setTransform(origAf);
        }

        // Extract month (characters 5, 6 & 7)
        month = date.substring(5, 8);

        // A month line is drawn each time the month differs from the previous item's month.
        if (!month.equals(lastMonthOut))
        {
          int xMod = 3;
          lastMonthOut = month;
          // Offset of the month line depends on the chart type
          if (chart3.dataset.name.equals("Bar") || chart3.dataset.name.equals("Moving Avg. II"))
            xMod = -1;
          else if (chart3.dataset.name.equals("Area"))
            xMod = 1;
          // Month label color
          g3.setColor(chart3.goalColor);

          int stringWidth = metrics.stringWidth(month);

          // Only if the month label fits in a column
          if (columnWidth > stringWidth)
          {
            value = true;
            // Paint month label
            g3.drawString(month, rect.x + xMod + 2, chart3.topMargin + 10);
          }

          // Draw dotted vertical line corresponding to label
          Stroke orig = g3.getStroke();
          // The dash pattern is 10 px on and 10 px off.
          Stroke dotted = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[]{10.0f}, 0.0f);
          g3.setStroke(dotted);
          g3.drawLine(rect.x + xMod, chart3.topMargin, rect.x + xMod, chart3.topMargin + newLineIncrement);
          g3.setStroke(orig);
        }
      }
    }

    // value becomes true when any value, date or month label fits. It stays false when the data is
    // downsampled, since no labels are tried then.
    if (!value)
    {
      // No labels were drawn: draw a numbered x-axis
      if (chart3.dataset.name.equals("Bar") || chart3.dataset.name.equals("Moving Avg. II"))
        drawXAxis(g3, chart3.pointCount, 0);
      else
        drawXAxis(g3, chart3.pointCount - 1, 1);
    }

    // Draw tool tip text for the selected point
    Graphics2D g4 = g2;
    TrendChartPanel chart4 = this;
    if (selectedIndex >= 0 && chart4.unitScale < 2) {
      String stringOut;
      double current;
      // Draw tool tip for point
      if (chart4.selectedIndex < chart4.pointCount)
      {
        // Indices below pointCount are points. This reads the raw dataset value, not the sampled
        // one.
        stringOut = (String)chart4.dataset.items.get(chart4.selectedIndex);
        current = chart4.dataset.values[chart4.selectedIndex];
      }
      // Draw tool tip for avg. point
      else
      {
        stringOut = (chart4.dataset.count + "-Day Average").trim();
        // Indices from pointCount upward address movingAverages, in the same order their hit areas
        // were added.
        current = chart4.movingAverages[chart4.selectedIndex - chart4.pointCount];
      }
      stringOut = stringOut + " [" + chart4.formatValue(chart4.dataset.query, current, false) + "]";
      FontMetrics metrics = g4.getFontMetrics();
      // The box is the text width plus 6 px, with a fixed height of 15 px. The text baseline sits
      // 11 px below its top.
      int stringWidth = metrics.stringWidth(stringOut) + 6;
      g4.setColor(chart4.theme.headerBackground);
      int yAdjust = 15;
      g4.fillRect(chart4.tooltipPosition.x, chart4.tooltipPosition.y, stringWidth, yAdjust);
      g4.setColor(chart4.theme.labelForeground);
      g4.drawRect(chart4.tooltipPosition.x, chart4.tooltipPosition.y, stringWidth, yAdjust);
      g4.drawString(stringOut, chart4.tooltipPosition.x + 4, chart4.tooltipPosition.y + (yAdjust - 4));
    }
  }

  /**
   * Returns the current profile's goal for a given stat type.
   * @param stat1 Stat type.
   * @return Returns the goal value, or 0.0 if there is none or it can't be parsed.
   */
  private double statValueFor(String stat1)
  {
    // Stats not listed below keep "0.0", which means no goal.
    String value = "0.0";
    if (stat1.equals("BMI"))
      value = model.currentProfile.goalBmi;
    else if (stat1.equals("Body Fat"))
      value = model.currentProfile.goalBodyFat;
    else if (stat1.indexOf("Total Calories") >= 0)
      value = model.currentProfile.goalCalories;
    else if (stat1.equals("Total Carbs"))
      value = model.currentProfile.goalCarbs;
    else if (stat1.equals("Total Cholesterol"))
      value = model.currentProfile.goalCholesterol;
    else if (stat1.equals("Diastolic BP"))
      value = model.currentProfile.goalDiastolic;
    else if (stat1.equals("Total Fat"))
      value = model.currentProfile.goalFat;
    else if (stat1.equals("Total Fiber"))
      value = model.currentProfile.goalFiber;
    else if (stat1.equals("Total Points"))
      value = model.currentProfile.goalPolyunsaturated;
    else if (stat1.equals("Total Protein"))
      value = model.currentProfile.goalProtein;
    else if (stat1.equals("Resting Heart Rate"))
      value = model.currentProfile.goalHeight;
    else if (stat1.equals("Total Sodium"))
      value = model.currentProfile.goalSodium;
    else if (stat1.equals("Total Sugar"))
      value = model.currentProfile.goalSugar;
    else if (stat1.equals("Systolic BP"))
      value = model.currentProfile.goalSystolic;
    else if (stat1.equals("Total Water"))
      value = model.currentProfile.goalWater;
    else if (stat1.equals("Weight"))
      value = model.currentProfile.goalWeight;

    double returnDouble;
    try
    {
      // Any text that isn't a number gives 0, and a goal of 0 is never drawn.
      returnDouble = Double.parseDouble(value);
    }
    catch(NumberFormatException e)
    {
      returnDouble = 0;
    }
    return returnDouble;
  }

  /**
   * Draws graph bars based on the class's <CODE>values</CODE> array.
   * @param g Graphics context with which drawing methods are invoked.
   */
  private void drawBars(Graphics2D g)
  {
    if (values != null)
    {
      double lastPos = leftMargin;
      int yBase = (getHeight() - bottomMargin);
      double newLineIncrement = (double)(getWidth() - leftMargin - rightMargin) / pointCount;
      Color lighterPrimaryColor = new Color(Math.min((int)(this.primaryColor.getRed() * highlightFactor), 255),
                                                Math.min((int)(this.primaryColor.getGreen() * highlightFactor), 255),
                                                Math.min((int)(this.primaryColor.getBlue() * highlightFactor), 255));

      Color lighterSecondaryColor = new Color(Math.min((int)(this.secondaryColor.getRed() * 1.2), 255),
                                                Math.min((int)(this.secondaryColor.getGreen() * 1.2), 255),
                                                Math.min((int)(this.secondaryColor.getBlue() * 1.2), 255));

      for (int i = 0; i < pointCount; i++) {

        int singlePos = (int)(values[i] * pixelsPerUnit);

        GradientPaint pnt = null;
        if (i == selectedIndex)
          pnt = new GradientPaint(0, yBase - singlePos, lighterPrimaryColor, 0, yBase, lighterSecondaryColor, false);
        else
          pnt = new GradientPaint(0, yBase - singlePos, primaryColor, 0, yBase, secondaryColor, false);

        // y-axis has inverted position values
        g.setPaint(pnt);
        // The x position is shifted by 2 px and the width reduced by 2 px, which leaves a gap
        // between bars.
        g.fillRect((int)lastPos + 2, yBase - singlePos, (int)newLineIncrement - 2, singlePos);
        // The hit rectangle matches the drawn bar, so a selected bar can be found from it.
        hitAreas.add(new Rectangle((int)lastPos + 2, yBase - singlePos, (int)newLineIncrement - 2, singlePos));

        lastPos += newLineIncrement;
      }
    }
  }

  /**
   * Draws graph lines based on a given values array.
   * @param g Graphics context with which drawing methods are invoked.
   * @param localValues Data array to draw.
   * @param len Number of points to draw.
   * @param color1 Primary color to use.
   * @param color2 Outer layer color to use.
   */
  private void drawLines(Graphics2D g, double[] localValues, int len, Color color1, Color color2)
  {
    if (len > 0)
    {
      // Points sit on column edges, so len points share len - 1 intervals. For a single point this
      // is infinite, but lastPos never advances by it.
      double newLineIncrement = (double)(getWidth() - leftMargin - rightMargin) / (len - 1);
      int lastSinglePos = (int)(localValues[0] * pixelsPerUnit);
      double lastPos = leftMargin;
      int yBase = getHeight() - bottomMargin;
      int[] offsets = {-1, 1, 0};
      Color[] colors = { color2, midColor, color1 };
      Color bgColor = theme.textFieldBackground;
      GradientPaint[] gradients = {
          new GradientPaint(0, 0, bgColor, 0, yBase, colors[0], false),
          new GradientPaint(0, 0, bgColor, 0, yBase, colors[1], false),
          new GradientPaint(0, 0, bgColor, 0, yBase, colors[2], false)
      };
      g.setStroke(new BasicStroke(2.0f));
      g.setColor(color1);
      g.setPaint(gradients[2]);
      int i;
      // Each pass draws the segment from point i-1 to point i and the marker of point i-1 only.
      for (i=1; i <= len - 1; i++)
      {
        int currentSinglePos = (int)(localValues[i] * pixelsPerUnit);

        // Draw the line segment in three offset layers (before markers)
        for (int j = 0; j < 3; j++)
        {
          g.drawLine((int)lastPos, yBase - lastSinglePos, (int)(lastPos + newLineIncrement), yBase - currentSinglePos);

          // Offset copy of the segment in this layer's color
          g.setColor(colors[j]);
          g.setPaint(gradients[j]);
          g.drawLine((int)(lastPos + offsets[j]), yBase - lastSinglePos + offsets[j],
                    (int)(lastPos + newLineIncrement + offsets[j]), yBase - currentSinglePos + offsets[j]);
        }
        // Draw markers over the lines
        for (int j = 0; j < 3; j++)
        {
          // Adjust line colors based on selection
          if (j == 2 && selectedIndex == i - 1)
            g.setColor(selectionColor);
          else
            g.setColor(colors[j]);
          // Markers are drawn after all three line layers so they sit on top. Only the top layer
          // turns selectionColor.
          g.fillRect((int)(lastPos + offsets[j] - markerRadius), yBase - lastSinglePos + offsets[j] - markerRadius, markerRadius << 1, markerRadius << 1);
        }

        // Plot hit rectangle to identify and highlight points
        Rectangle hitRect =  new Rectangle((int)(lastPos + offsets[2] - markerRadius), yBase - lastSinglePos + offsets[2] - markerRadius, markerRadius << 1, markerRadius << 1);
        hitAreas.add(hitRect);

        // Advance to the next point
        lastPos += newLineIncrement;
        lastSinglePos = currentSinglePos;
      }

      // After the loop i equals len, so this marks the last point and highlights it when
      // selectedIndex is len - 1.
      for (int j = 0; j < 3; j++)
      {
        // Adjust line colors based on selection
        if (j == 2 && selectedIndex == i - 1)
          g.setColor(selectionColor);
        else
          g.setColor(colors[j]);
        g.fillRect((int)(lastPos + offsets[j] - markerRadius), yBase - lastSinglePos + offsets[j] - markerRadius, markerRadius << 1, markerRadius << 1);
      }
      Rectangle hitRect =  new Rectangle((int)(lastPos + offsets[2] - markerRadius), yBase - lastSinglePos + offsets[2] - markerRadius, markerRadius << 1, markerRadius << 1);

      hitAreas.add(hitRect);
      // The 2 px stroke is reset so later drawing uses a thin line.
      g.setStroke(new BasicStroke(1.0f));
    }
  }

 /**
  * Creates grid for graph (the left side and bottom of the frame are the y- and x-axes, respectively).
  * @param g The graphics context to help draw our chart.
  * @param len The number of data in our chart.
  */
  private void drawGrid(Graphics2D g, int len)
  {
    int width = getWidth() - (leftMargin + rightMargin);
    int height = getHeight() - (topMargin + bottomMargin);

    // Draw background
    g.setColor(theme.textFieldBackground);
    g.fillRect(leftMargin, topMargin, width, height);

    if (!dataset.gridHidden)
    {
      // Draw thin grid lines
      g.setColor(theme.borderColor);
      double currYPos = topMargin + height;
      // Draw horizontal gridlines
      double placementY = (double)height / gridLines;
      // Horizontal lines are drawn from the bottom up, and the last one lands on the top edge.
      for (int i = 0; i < gridLines; i++)
      {
        currYPos -= placementY;
        g.drawLine(leftMargin, (int)currYPos, leftMargin + width, (int)currYPos);
      }

      // Draw vertical gridlines, one per data point
      double placementX = (double)(getWidth() - (this.leftMargin + this.rightMargin)) / len;
      double currXPos = leftMargin;
      // When len is 0 or less, no vertical line is drawn.
      for (int i = 0; i < len; i++)
      {
        currXPos += placementX;
        g.drawLine((int)currXPos, topMargin, (int)currXPos, topMargin + height);
      }
    }

    // Draw bottom x gridline
    g.drawLine(leftMargin, topMargin + height, leftMargin + width, topMargin + height);

    // Draw left y gridline
    g.drawLine(leftMargin - 1, topMargin, leftMargin - 1, topMargin + height);

    // Thick axes
    g.setColor(theme.labelForeground);
    // The thick axes are offset by axisStrokeWidth so they sit outside the plot fill.
    g.setStroke(new BasicStroke(this.axisStrokeWidth));
    // x-axis
    g.drawLine(leftMargin - this.axisStrokeWidth, topMargin + height + 1, leftMargin + width - 1, topMargin + height + 1);

    // y-axis
    g.drawLine(leftMargin - this.axisStrokeWidth, topMargin + 1, leftMargin - this.axisStrokeWidth, topMargin + height - 2);

    // Set stroke back to the way it was
    g.setStroke(new BasicStroke(lineStrokeWidth));
  }

  /**
   * Converts and returns user-friendly string values for times or enumerable values.
   * @param query Query to display.
   * @param value Value to display.
   * @param isAxisLabel True for an axis label, which is rounded to an integer; false otherwise.
   * @return A filtered description string - ex. "Partly Sunny".
   */
  private String formatValue(String query, double value, boolean isAxisLabel)
  {
    // Axis labels are rounded half to even, so 2.5 gives "2" and 3.5 gives "4".
    String stringOut;
    // Times and paces are formatted by the time formatter
    if (query.indexOf("Time") >= 0 || query.indexOf("Pace") >= 0)
    {
      // Start times are formatted as time of day
      if (query.compareTo("Start Time") == 0)
        stringOut = timeFormatter.formatTime((int)value, true);
      else
        stringOut = timeFormatter.formatTime((int)value, false);
    }
    else if (labelMap.containsKey(dataset.query + (int)value))
    {
      // The key is the dataset's query plus the value truncated toward zero. For example, 4.7
      // looks up "Weather4", which is "Partly Sunny".
      stringOut = (String)labelMap.get(dataset.query + (int)value);
    }
    else
    {
      if (isAxisLabel)
        stringOut = Integer.toString((int)Math.rint(value));
      else
        stringOut = Double.toString(value);
    }
    return stringOut;
  }

  /**
   * Draws the date range captions and the y-axis labels.
   * @param g Graphics context with which drawing methods are invoked.
   */
  private void drawYAxis(Graphics2D g)
  {
    FontMetrics metrics;
    int width = getWidth() - (leftMargin + rightMargin);
    int height = getHeight() - (topMargin + bottomMargin);
    double currYPos = topMargin + height;
    double value1 = 0;

    int len = 0;
    String stringOut = "";
    int stringLen = 0;

    // Labels
    if (this.dataset.loaded)
      g.setColor(theme.labelForeground);
    else
      g.setColor(theme.disabledLabelForeground);
    metrics = g.getFontMetrics();
    stringOut = this.dataset.startDate;
    len = metrics.stringWidth(stringOut);
    // Both captions sit above the plot: the start date near the panel top, the end date just above
    // the plot area.
    g.drawString(stringOut, leftMargin + (width / 2) - (len / 2), metrics.getHeight() - 5);
    stringOut = this.dataset.endDate;
    len = metrics.stringWidth(stringOut);
    g.drawString(stringOut, leftMargin + (width / 2) - (len / 2), topMargin - 6);

    // Marks
    g.setColor(theme.labelForeground);
    // With no data or no positive scale top, no marks are drawn.
    if (values != null && maxValue > 0)
    {
      double placementY = (double)height / gridLines;
      // Marks step evenly from 0 to maxValue. With maxValue 600 and 30 grid lines each step is 20,
      // and every second step, 40 s apart, is labelled.
      double marker = this.maxValue / gridLines;
      for (int i = 0; i <= gridLines; i++)
      {
        stringOut = formatValue(this.dataset.query, value1, true);
        // Display every second value on the y-axis
        if (i % 2 == 0)
        {
          // Paint y labels
          stringLen = metrics.stringWidth(stringOut);
          g.drawString(stringOut, leftMargin - stringLen - 5, (int)currYPos + 2);
        }
        currYPos -= placementY;
        value1 += marker;
      }
    }
  }

  /**
   * Draws numbered x axis labels.
   * @param g Graphics context with which drawing methods are invoked.
   * @param len Number of points in dataset.
   * @param startPos Start position of axis.
   */
  private void drawXAxis(Graphics2D g, int len, int startPos)
  {
    // Column width per data point
    double placementX = (double)(getWidth() - (leftMargin + rightMargin)) / len;
    double currXPos = leftMargin;
    int yAdjust = getHeight() - (topMargin + bottomMargin);
    FontMetrics metrics = g.getFontMetrics();
    int j = 0;
    int mod = 1;

    // Re-calibrate intervals based on number of data points to display
    if (len <= 5)
      mod = 1;
    else if (len <= 10)
      mod = 2;
    else if (len <= 15)
      mod = 3;
    else if (len <= 40)
      mod = 5;
    else if (len <= 100)
      mod = 10;
    else if (len <= 200)
      mod = 20;
    else
      mod = 50;

    g.setColor(theme.labelForeground);
    // The loop covers len + 1 positions from startPos, so with startPos 1 the first label reads 1
    // at the left edge. Labels show raw positions: position 50 reads 100 when unitScale is 2.
    for (int i = startPos; i <= len + startPos; i++)
    {
      // Draw 1/(mod)th number on the x-axis
      if (i % mod == 0)
      {
        j = i;
        String labelOut  = Integer.toString(i * unitScale);
        g.drawString(labelOut, (int)(currXPos - metrics.stringWidth(labelOut) / 2), topMargin + yAdjust + 15);
      }
      currXPos += placementX;
    }

    // Label end point
    if (len - j > 10)
    {
      // The end point is labelled at the right edge when the last regular label falls more than 10
      // positions short. For example, len 230 with mod 50 stops at 200, so 230 is added.
      String xAxisLabel = Integer.toString(len);
      int wid = metrics.stringWidth(xAxisLabel);
      g.drawString(xAxisLabel, (int)((getWidth() - rightMargin) - wid / 2), topMargin + yAdjust + 15);
    }
  }
}
