/*
 * Renders one series inside a Swing panel, either as a donut (chart type "Pie") or as a filled
 * area chart (chart type "Area"); any other type paints only the background. The constructor
 * averages the raw values into buckets once. paint reads only those buckets on each repaint, so
 * later changes to the passed array do not alter the picture. Colors come from the theme of the
 * MainWindow passed in. paint rewrites the margin, min, max and scale fields before it uses them,
 * so those fields hold only the last repaint's layout.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public final class ChartPanel extends JPanel {
   private MainWindow data = null;
   /**
    * Upper limit on the bucket count, and also the length allocated for buckets, so slots past
    * bucketsUsed stay zero.
    */
   private int maxBuckets = 30;
   private int defaultBuckets = 30;
   private int lineWidth = 2;
   private int barGap = 1;
   private int leftMargin = 5;
   private int rightMargin = 5;
   private int topMargin = 5;
   private int bottomMargin = 5;
   /**
    * Number of leading bucket slots that hold averages; both paint branches read only indices
    * below it.
    */
   private int bucketsUsed = 0;
   private int startIndex = 1;
   private int bucketSize = 1;
   private String chartType = null;
   private String title = null;
   private String label = null;
   private Color seriesColor = null;
   private double[] values = null;
   private double[] buckets = null;
   private double minValue;
   private double maxValue;
   private double scale;
   private boolean smooth;
   private ThemeColors theme = null;
   private CalendarHelper state = null;

   public ChartPanel(MainWindow data, String chartType, String title, double[] values, boolean smooth, String label, Color seriesColor) {
      this.data = data;
      this.chartType = chartType;
      this.title = title;
      this.values = values;
      this.startIndex = 1;
      this.smooth = smooth;
      this.label = label;
      this.seriesColor = seriesColor;
      this.state = new CalendarHelper();
      this.setBackground(new Color(143, 186, 228));
      this.setFont(new Font("Helvetica Neue", 0, 11));
      this.setMinimumSize(new Dimension(0, 0));
      this.setPreferredSize(new Dimension(32767, 32767));
      this.setLayout(null);
      this.theme = data.themeSettings;
      this.setBackground(this.theme.textFieldBackground);
      this.buckets = null;
      this.bucketsUsed = 0;
      if(this.values.length > 0) {
         // average consecutive values into at most maxBuckets buckets
         int size = (int)Math.ceil((double)this.values.length / (double)this.maxBuckets);
         int index = 0;
         int end = size;
         int count = 0;
         int valueIndex = 0;
         this.bucketSize = size;
         this.buckets = new double[this.maxBuckets];

         for(; end <= this.values.length && count < this.maxBuckets; end += size) {
            double sum = 0.0D;

            // index and valueIndex advance together, so valueIndex always points at the first
            // value of the current group.
            for(; index < end; ++index) {
               sum = sum + this.values[valueIndex];
               ++valueIndex;
            }

            // A group whose sum is negative gets no slot; its values are still consumed and the
            // following groups shift down, so bucket positions need not match group positions.
            if(sum >= 0.0D) {
               this.buckets[count] = sum / (double)size;
               ++count;
            }

            index = end;
         }

         this.bucketsUsed = count;
      }

   }

   public final void paint(Graphics graphics) {
      super.paint(graphics);
      if(this.chartType.equals("Pie")) {
         this.leftMargin = 5;
         this.rightMargin = 5;
         this.topMargin = 5;
         this.bottomMargin = 5;
         // The donut's height fills the panel between the margins and its width is 5% larger,
         // independent of panel width: a 110 pixel tall panel gives height 100, width 105, centre
         // (57, 55) and a hole 52 wide.
         int height = this.getHeight() - (this.topMargin + this.bottomMargin);
         int width = (int)(1.05D * (double)height);
         int centerX = this.leftMargin + width / 2;
         int centerY = this.topMargin + height / 2;
         int holeSize;
         int holeRadius = (holeSize = (int)((double)width * 0.5D)) / 2;
         double startAngle = 0.0D;
         Graphics2D g2;
         (g2 = (Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
         g2.setStroke(new BasicStroke(1.0F));
         // With no buckets the whole disc is drawn in the secondary text color and nothing else.
         if(this.bucketsUsed == 0) {
            g2.setColor(this.theme.secondaryTextColor);
            g2.fillOval(this.leftMargin, this.topMargin, width, height);
            return;
         }

         double total = 0.0D;
         Color[] colors = new Color[]{this.theme.rolloverColor, this.theme.focusColor, this.theme.highlightColor, this.theme.disabledColor};

         for(int i = 0; i < this.bucketsUsed; ++i) {
            total += this.buckets[i];
         }

         // Degrees per unit of value: buckets 1 and 3 give a total of 4 and 90 degrees per unit,
         // so slices of 90 and 270 degrees starting at angle 0. Angles are truncated to whole
         // degrees when drawn, and the disc painted underneath shows through any gap this leaves.
         double degreesPerUnit = 360.0D / total;
         g2.setColor(this.theme.secondaryTextColor);
         g2.fillOval(this.leftMargin, this.topMargin, width, height);

         for(int i = 0; i < this.bucketsUsed; ++i) {
            double sweep = this.buckets[i] * degreesPerUnit;
            g2.setColor(colors[i]);
            g2.fillArc(this.leftMargin, this.topMargin, width, height, (int)startAngle, (int)sweep);
            startAngle += sweep;
         }

         // punch the hole of the donut
         g2.setColor(this.theme.textFieldBackground);
         g2.fillOval(centerX - holeRadius, centerY - holeRadius, holeSize, holeSize);
         return;
      }

      if(this.chartType.equals("Area")) {
         this.leftMargin = this.lineWidth;
         this.rightMargin = 0;
         this.topMargin = 15;
         this.bottomMargin = 5;
         this.minValue = Double.MAX_VALUE;
         this.maxValue = Double.MIN_VALUE;

         for(int i = 0; i < this.bucketsUsed; ++i) {
            if(this.buckets[i] < this.minValue) {
               this.minValue = this.buckets[i];
            }

            if(this.buckets[i] > this.maxValue) {
               this.maxValue = this.buckets[i];
            }
         }

         // scale converts a bucket value to pixels so the largest bucket reaches the top margin: a
         // 120 pixel tall panel leaves 100 pixels, and a maximum of 50 gives scale 2. A zero
         // maximum keeps scale 1 so there is no division by zero.
         if(this.maxValue == 0.0D) {
            this.scale = 1.0D;
         } else {
            this.scale = (double)(this.getHeight() - (this.topMargin + this.bottomMargin)) / this.maxValue;
         }

         int plotWidth = this.getWidth() - (this.leftMargin + this.rightMargin);
         int plotHeight = this.getHeight() - (this.topMargin + this.bottomMargin);
         Graphics2D g2;
         (g2 = (Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
         g2.setStroke(new BasicStroke(1.0F));
         g2.setColor(this.theme.textFieldBackground);
         g2.fillRect(this.leftMargin, this.topMargin, plotWidth, plotHeight);
         g2.setColor(this.theme.labelForeground);
         g2.setStroke(new BasicStroke((float)this.lineWidth));
         // Axes are lineWidth pixels thick along the bottom and left of the plot; since leftMargin
         // equals lineWidth, the vertical axis sits at x 0.
         g2.drawLine(this.leftMargin - this.lineWidth, this.topMargin + plotHeight, this.leftMargin + plotWidth - 1, this.topMargin + plotHeight);
         g2.drawLine(this.leftMargin - this.lineWidth, this.topMargin, this.leftMargin - this.lineWidth, this.topMargin + plotHeight - 1);
         double[] points = this.buckets;
         int count = this.bucketsUsed;
         Color fillColor = this.seriesColor;
         Color shadowColor = this.theme.dividerColor;
         if(count > 0) {
            // Horizontal distance between consecutive bucket points, placing the first on the left
            // margin and the last on the right edge: a 400 pixel wide panel with 5 buckets gives
            // 398 / 4 = 99.5.
            double step = (double)(this.getWidth() - (this.leftMargin + this.rightMargin)) / (double)(count - 1);
            int baseline = this.getHeight() - this.bottomMargin;
            int[] offsets = new int[]{-2, 1, 0};
            Color[] colors = new Color[]{shadowColor, fillColor, fillColor};
            Graphics2D areaGraphics;
            (areaGraphics = (Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            areaGraphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            areaGraphics.setStroke(new BasicStroke(1.0F));

            // The loop runs once, with layer 2, so the area is drawn with offset 0 in the series
            // color.
            for(int layer = 2; layer < 3; ++layer) {
               int previousHeight = (int)(points[0] * this.scale);
               double x = (double)this.leftMargin;

               for(int i = 1; i <= count - 1; ++i) {
                  int currentHeight = (int)(points[i] * this.scale);
                  // Each segment is a four-sided polygon from the baseline up to the previous and
                  // current bucket heights; its right edge extends 1 pixel past the next x so
                  // adjacent polygons overlap and no seam shows after truncation to int.
                  int[] xs = new int[]{(int)x + offsets[layer], (int)x + offsets[layer], (int)(x + step + (double)offsets[layer] + 1.0D), (int)(x + step + (double)offsets[layer] + 1.0D)};
                  int[] ys = new int[]{baseline + offsets[layer], baseline - previousHeight + offsets[layer], baseline - currentHeight + offsets[layer], baseline + offsets[layer]};
                  areaGraphics.setColor(colors[layer]);
                  areaGraphics.fillPolygon(xs, ys, 4);
                  x += step;
                  previousHeight = currentHeight;
               }
            }
         }

         int labelAreaWidth = this.getWidth() - (this.leftMargin + this.rightMargin);
         graphics.setColor(this.theme.labelForeground);
         graphics.setFont(new Font("Helvetica Neue", 0, 9));
         FontMetrics fontMetrics;
         int textWidth = (fontMetrics = graphics.getFontMetrics()).stringWidth(this.label);
         // The label is centred over the plot width with its baseline one font height down, which
         // places it in the 15 pixel top margin.
         graphics.drawString(this.label, this.leftMargin + labelAreaWidth / 2 - textWidth / 2, fontMetrics.getHeight());
      }

   }
}
