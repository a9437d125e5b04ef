/*
 * Renders one data series as a bar, line, area or moving-average chart on a Swing panel that takes
 * its colours from the owning window's theme. The constructor does all data preparation once: it
 * reads the goal from the current profile, averages the raw series into at most maxPoints plotted
 * values, and builds a sliding moving-average series from those. Each paintComponent call
 * recomputes the axis maximum, pixel scale and grid-line count, then draws the grid, axis labels
 * and chart type named by series.name. The drawing helpers read scale and gridLines, so those must
 * be set first. While drawing, barBounds is rebuilt with one rectangle per plotted point in index
 * order, and the label pass and the selection popup rely on that order.
 */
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
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

/**************************************************************************************************
 * Panel that draws a chart of a data series
 **************************************************************************************************
 */
public final class ChartPanel2 extends JPanel
{
    /* Miscellaneous
     ***************************************************************************************************/
    MainWindow tracker = null;

    private int initialHeight = 30;
    /**
     * Upper bound on the number of plotted values; longer series are grouped until at most this
     * many averages remain, and both value arrays are allocated at this length.
     */
    private int maxPoints = 365;
    /**
     * Pixel width of the thick axis lines in drawGrid; the y axis is also drawn this many pixels
     * left of the plot edge.
     */
    private int axisStrokeWidth = 3;
    /**
     * Stroke width restored after drawGrid draws the axes, so later drawing starts with a thin
     * pen.
     */
    private int lineStrokeWidth = 1;
    /**
     * Half the side of the square point markers; markers and their hit rectangles are markerRadius
     * << 1 = 4 pixels wide.
     */
    private int markerRadius = 2;
    int defaultWidth = 185;
    /**
     * Multiplier for the highlighted primary gradient colour; each channel is capped at 255, so a
     * channel of 200 becomes 255 rather than 270.
     */
    private double brightenFactor = 1.35;  
    
    /* Margins
     ***************************************************************************************************/
    private int leftMargin = 40;
    /**
     * Space kept right of the plot; every plot width in this class is getWidth() minus the left
     * and right margins.
     */
    private int rightMargin = 20;
    /**
     * Space above the plot for the two date titles and the month markers drawn at topMargin + 10.
     */
    private int topMargin = 40;
    /**
     * Space below the plot; the baseline y is getHeight() - bottomMargin and the x-axis index
     * labels sit 15 pixels below the plot.
     */
    private int bottomMargin = 16;

    /* Data related Values 
     ***************************************************************************************************/
    public SearchParams series = null;
    /**
     * Number of filled entries in values; when allocated the array has maxPoints slots, so loops
     * must stop at this count and not at values.length.
     */
    int visibleCount = 0;
    /**
     * Number of filled entries in movingAverages; windows whose sum is not positive are skipped,
     * so it can be smaller than the number of windows.
     */
    private int movingAvgCount = 0;
    /**
     * Raw samples averaged into one plotted value; 1 means no grouping, and per-item labels and
     * the selection popup are only drawn in that case.
     */
    int groupSize = 1;


    /* Selected and previous bars/chart points
     ***************************************************************************************************/
    int selectedIndex = -1; // indicates which value (X-Axis) is currently selected
    int lastIndex = -1; // indicates the last (previously used) value-index

    /* Data values for the main data series and moving average data series
     ***************************************************************************************************/
    private double[] values = null;
    /**
     * Sliding-window averages of values with window length series.count; the popup reads entry
     * selectedIndex - visibleCount when the selection lies past the main series.
     */
    private double movingAverages[] = null;

    /* Min, Max, Scale, and Gridlines for the visual data sets
     ***************************************************************************************************/
    private double minValue;
    /**
     * Top of the y axis after rounding in paintComponent; this rounded value, not the data
     * maximum, fixes scale and the y labels.
     */
    private double maxValue;
    /**
     * Pixels per data unit: plot height divided by maxValue, so a value v is drawn v * scale
     * pixels above the baseline.
     */
    private double scale;
    /**
     * Goal read from the profile at construction; a value not above zero draws no goal line and
     * does not widen the axis range.
     */
    private double goal;
    /**
     * Number of horizontal grid intervals; drawGrid and drawYAxisLabels both divide by it, so
     * lines and labels line up.
     */
    private int gridLines;
    private boolean dirty = false;
    
    /* Helper classes and data structures
     ***************************************************************************************************/
    CalendarHelper timeFormatter = null;
    private Hashtable labelMap = null; // encoding/label lookup table
    /**
     * Theme whose colours are copied into the fields below and also read directly while painting.
     */
    private ThemeColors palette = null;
    
    /* Navigational points for the selected chart points
     ***************************************************************************************************/
    Vector barBounds = null;  
    /**
     * Top-left corner where paintComponent draws the selection popup; a new Point starts at (0,
     * 0).
     */
    Point selectionPoint = null;

    /* Color objects used for the drawing functions
     ***************************************************************************************************/
    private Color highlightColor;
    /**
     * Top colour of the bar and area gradients and the solid colour of the area's first shadow
     * pass.
     */
    private Color primaryColor;
    /**
     * Bottom colour of the bar and area gradients, reached at the baseline.
     */
    private Color secondaryColor;
    /**
     * Colour of the goal line and its label, and also of the month markers and their dashed lines.
     */
    private Color goalColor;
    /**
     * Solid colour of the middle shadow pass in both the area and the line drawings.
     */
    private Color accentColor;

    /**************************************************************************************************
     * Main Default Constructor
     **************************************************************************************************
     */
    public ChartPanel2( MainWindow tracker, SearchParams series )
    {

        /*** 
         * Initialize miscellaneous base values
         ***/
        this.tracker = tracker;        
        this.series = series;

        /*** 
         * Initialize the time formatter helper functions
         ***/
        timeFormatter = new CalendarHelper();

        
        /***
         * Initialize the bar selection point
         ***/
        selectionPoint = new Point();
        
        /***
         * Initialize the label and encoding translation dictionary        
         ***/
        labelMap = new Hashtable();
        // Keys are the query name followed by the integer category code, the same form formatValue
        // builds; query Difficulty with value 2 reads Difficulty2.
        labelMap.put( "Difficulty1", "Easy" );
        labelMap.put( "Difficulty2", "Moderate" );
        labelMap.put( "Difficulty3", "Hard" );

        labelMap.put( "Workout Rating1", "Poor" );
        labelMap.put( "Workout Rating2", "Good" );
        labelMap.put( "Workout Rating3", "Excellent" );

        labelMap.put( "Competition1", "No" );
        labelMap.put( "Competition2", "Yes" );

        // Weather codes run from 5 down to 1, so the fixed axis maximum of 5 used for Weather
        // matches the highest code.
        labelMap.put( "Weather5", "Sunny" );
        labelMap.put( "Weather4", "Partly Sunny" );
        labelMap.put( "Weather3", "Cloudy" );
        labelMap.put( "Weather2", "Rain" );
        labelMap.put( "Weather1", "Snow" );

        // Eight wind codes, matching the eight grid lines and axis maximum used for Wind Speed.
        labelMap.put( "Wind Speed1", "Calm" );
        labelMap.put( "Wind Speed2", "L. Air" );
        labelMap.put( "Wind Speed3", "L. Breeze" );
        labelMap.put( "Wind Speed4", "G. Breeze" );
        labelMap.put( "Wind Speed5", "M. Breeze" );
        labelMap.put( "Wind Speed6", "F. Breeze" );
        labelMap.put( "Wind Speed7", "S. Breeze" );
        labelMap.put( "Wind Speed8", "N. Gale" );
        labelMap.put( "Injuries1", "No" );
        labelMap.put( "Injuries2", "Yes" );


        /*** 
         * Set some basic properties for the chart view
         */

        // Set the background to a changable color
        this.setBackground( new Color( 143, 186, 228 ) );

        // Set the layout type
        this.setLayout( null );

        /*** 
         * Set the basic colors
         **/       
        palette = tracker.themeSettings;
        // Colour references are copied once; reassigning a field on the theme object later does
        // not change these copies, though colours read straight from palette during painting
        // follow it.
        highlightColor = palette.highlightColor;
        primaryColor = palette.focusColor;
        secondaryColor = palette.rolloverColor;
        accentColor = palette.secondaryTextColor;
        goalColor = palette.warningColor;

        /*** 
         * Set the panel background color
         */
        this.setBackground( palette.textFieldBackground);

        /*** 
         * Set the goal for this chart
         */
        this.goal = getMetricValue( this.series.query );
        
        // values stays null for an empty series, which drawBars and drawYAxisLabels test before
        // reading it.
        this.values = null;
        this.visibleCount = 0;
        
        /*** 
         * Build the data stream for this chart 
         **/
        if ( this.series.values.length > 0 )
        {
            // Smallest group size that fits the series into maxPoints values, e.g. 1000 samples
            // give ceil(1000 / 365) = 3, and 365 or fewer give 1.
            this.groupSize = (int)Math.ceil(( ((double)series.values.length) / ((double)this.maxPoints) ));

            int valueIndex = 0;
            // staticIndex advances continuously across groups and always equals valueIndex, so
            // each raw sample is read once.
            int staticIndex = 0;

            int groupStart = 0;
            int groupEnd = this.groupSize;

            int idx = 0;

            this.values = new double[ this.maxPoints ];

            // Only whole groups are taken: 1000 samples in groups of 3 give 333 groups covering
            // 999 samples, and the last sample is dropped.
            while ( groupEnd <= this.series.values.length && idx < this.maxPoints)
            {
                double sum = 0;

                valueIndex = groupStart;

                while ( valueIndex < groupEnd )
                {
                    sum += this.series.values[ staticIndex ];

                    staticIndex++;

                    valueIndex++;
                }
                  
                // Groups whose sum is not positive are left out rather than stored as zero, so
                // later averages shift left and visibleCount can be below the number of groups.
                if ( sum > 0 )
                {
                    // Divides by the full group length, e.g. samples 4, 5 and 6 give 15 / 3 = 5.0.
                    this.values[ idx ] = sum / groupSize;         

                    idx++;
                }

                
                groupStart = groupEnd;
                groupEnd += groupSize;
            }

            this.visibleCount = idx;
        }


        /***
         * Generate second Moving average series based on the first
         **/              
        int groupStart = 0;
        // The moving-average window spans series.count plotted values and slides forward one value
        // per step.
        int groupEnd = series.count;
        int idx = 0;

        this.movingAvgCount = 0;
        this.movingAverages = new double[ this.maxPoints ];

        // Example: visibleCount 30 and series.count 7 give windows 0-6 through 23-29, at most 24
        // averages.
        while ( groupEnd <= this.visibleCount )
        {
            double sum = 0;

            for ( int valueIndex = groupStart; valueIndex < groupEnd; valueIndex++ )
            {
                sum += this.values[ valueIndex ];
            }

            // As with grouping, windows with a non-positive sum are skipped rather than stored.
            if ( sum > 0 )
            {
                this.movingAverages[ idx ] = sum / this.series.count;
                idx++;
            }

            groupStart++;
            groupEnd++;
        }

        this.movingAvgCount = idx;
    }

    /**************************************************************************************************
     * Paints the chart for the current data series
     **************************************************************************************************
     */
    @Override
    public final void paintComponent( Graphics gfx )
    {
        double[] data = null;
        Graphics2D g2d = (Graphics2D)gfx;


        /***
         * Set the initial rendering properties for this chart panel
         **/                
        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

        g2d.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );

        g2d.setStroke( new BasicStroke( 1.0f ) );

        // The font is set before any FontMetrics are taken, so every label width below is measured
        // in this face.
        g2d.setFont( new Font( "Helvetica Neue", Font.PLAIN, 13 ) );

        /*** 
         * Initialize the min and max values
         **/        
        if ( series.goalLineHidden == true || !( this.goal > 0.0 ) )
        {
            // With no visible goal the range starts empty: MAX_VALUE and MIN_VALUE, the smallest
            // positive double, are both replaced by the first positive data value.
            this.minValue = Double.MAX_VALUE;
            this.maxValue = Double.MIN_VALUE;            
        }
        else
        {
            // Seeding both ends with the goal makes the rounding below account for the goal as
            // well as the data.
            this.minValue = this.goal;
            this.maxValue = this.goal;
        }
        

        for ( int i = 0; i < this.visibleCount; i++ )
        {
            if ( this.values[ i ] < minValue )
                this.minValue = this.values[ i ];

            if ( this.values[ i ] > this.maxValue )
                this.maxValue = this.values[ i ];
        }

        // Queries naming neither Time nor Pace hold plain numbers or category codes; the other
        // branch treats values as seconds.
        if ( series.query.indexOf( "Time" )<0 && this.series.query.indexOf( "Pace" )<0 )
        {

            // Category queries get one grid line per code and a fixed maximum equal to the highest
            // code, whatever the data.
            if ( this.series.query.equals( "Weather" ) )
            {
                this.gridLines = 5;
                this.maxValue = 5;
            }
            else if ( this.series.query.equals( "Wind Speed" ) )
            {
                this.gridLines = 8;
                this.maxValue = 8;
            }
            else if ( this.series.query.equals( "Difficulty" ) || this.series.query.equals( "Workout Rating" ) )
            {
                this.gridLines = 3;
                this.maxValue = 3;
            }
            else if ( this.series.query.equals( "Competition" ) || this.series.query.equals( "Injuries" ) )
            {
                this.gridLines = 2;
                this.maxValue = 2;
            }
            else
            {
                // Plain numbers get 20 grid intervals by default and a rounded-up maximum, e.g.
                // 7300 becomes 10000, and 23456 becomes (1 + 1) * 20000 = 40000.
                this.gridLines = 20;

                if ( this.maxValue > 10000 )
                {
                    this.maxValue = (((int)this.maxValue / 20000 ) + 1 ) * 20000;
                }
                else if ( this.maxValue > 5000 && this.maxValue <= 10000 )
                {
                    this.maxValue = 10000;
                }
                else if ( this.maxValue > 4000 && this.maxValue <= 5000 )
                {
                    this.maxValue = 5000;
                }
                else if ( this.maxValue > 3000 && this.maxValue <= 4000 )
                {
                    this.maxValue = 4000;
                }
                else if ( this.maxValue > 2000 && this.maxValue <= 3000 )
                {
                    this.maxValue = 3000;
                }
                else if ( this.maxValue > 1000 && this.maxValue <= 2000 )
                {
                    this.maxValue = 2000;
                }
                else if ( this.maxValue > 500 && this.maxValue <= 1000 )
                {
                    this.maxValue = 1000;
                }
                else if ( this.maxValue > 400 && this.maxValue <= 500 )
                {
                    this.maxValue = 500;
                }
                else if ( this.maxValue > 300 && this.maxValue <= 400 )
                {
                    this.maxValue = 400;
                }
                else if ( this.maxValue > 200 && this.maxValue <= 250 )
                {
                    this.maxValue = 250;
                }
                else if ( this.maxValue > 150 && this.maxValue <= 200 )
                {
                    this.maxValue = 200;
                }
                else if ( this.maxValue > 100 && this.maxValue <= 150 )
                {
                    this.maxValue = 150;
                }
                else if ( this.maxValue > 50 && this.maxValue <= 100 )
                {
                    this.maxValue = 100;
                }
                else if ( this.maxValue > 40 && this.maxValue <= 50 )
                {
                    this.maxValue = 50;
                }
                else if ( this.maxValue > 30 && this.maxValue <= 40 )
                {
                    this.maxValue = 40;
                }
                else if ( this.maxValue > 20 && this.maxValue <= 30 )
                {
                    this.maxValue = 30;
                    // Thirty intervals over a maximum of 30 give one line per unit; the 10-to-15
                    // band does the same with 15.
                    this.gridLines = 30;
                }
                else if ( this.maxValue > 15 && this.maxValue <= 20 )
                {
                    this.maxValue = 20;
                }
                else if ( this.maxValue > 10 && this.maxValue <= 15 )
                {
                    this.maxValue = 15;
                    this.gridLines = 15;
                }
                else
                {
                    // A positive maximum up to 10 becomes 10; every value reaching this final
                    // branch gets 10 grid intervals.
                    if ( this.maxValue > 0 && this.maxValue <= 10 )
                    {
                        this.maxValue = 10;
                    }
                    this.gridLines = 10;
                }

            }
        }
        else
        {
            // Time values are in seconds; 30 intervals over a 3600 maximum give 120-second steps.
            this.gridLines = 30;

            if ( this.series.query.indexOf( "Start Time" ) >= 0 )
            {
                // Start times span one day of 86400 seconds, and 24 intervals make each step 3600
                // seconds, one per hour.
                this.maxValue = 86400;
                this.gridLines = 24;
            }
            else if ( this.maxValue > 3600 )
            {
                // Rounds up to a whole hour, e.g. 4000 becomes 4000 + 3600 - 400 = 7200.
                this.maxValue = this.maxValue + 3600 - ( this.maxValue % 3600 );
            }
            else if ( this.maxValue > 1800 && this.maxValue <= 3600 )
            {
                this.maxValue = 3600;
            }
            else if ( this.maxValue > 900 && this.maxValue <= 1800 )
            {
                this.maxValue = 1800;
            }
            else if ( this.maxValue > 600 && this.maxValue <= 900 )
            {
                this.maxValue = 900;
            }
            else if ( this.maxValue > 0 && this.maxValue <= 600 )
            {
                this.maxValue = 600;
            }
        }


        // Guards the division below; a scale of 1 then maps values straight to pixels.
        if ( this.maxValue==0.0 )
        {
            this.scale = 1;
        }
        else
        {
            // Example: a 300-pixel panel leaves 300 - 56 = 244 plot pixels, so a maximum of 100
            // gives 2.44 pixels per unit.
            this.scale = ( this.getHeight() - ( topMargin + bottomMargin ) ) / this.maxValue;
        }

        /***
         * Clear the selection when the series is not loaded
         */
        if ( !this.series.loaded ) this.selectedIndex = -1;

        
        // Rebuilt on every paint; the drawing calls below append one rectangle per drawn point in
        // index order, and the label pass reads them back in that order.
        this.barBounds = new Vector( this.visibleCount );
                       
        
        data = this.values;

         
        /*** 
         * Build the background canvas/panel for this series instance 
         **/
        {
            Graphics2D canvas = g2d;
            
            int width = this.getWidth();
            int height = this.getHeight();

            // Clears the whole panel, margins included, before the grid is drawn over it.
            canvas.setColor( this.palette.textFieldBackground );
            canvas.fillRect( 0, 0, width, height );
        }
        

        
        
        /***
         * Initialize the grid lines for this chart panel
         **/ 
        if ( this.series.name.equals( "Bar" ) || this.series.name.equals( "Moving Avg. II" ) )
        {
            // Bar-style charts give each value its own column, so the grid has visibleCount
            // columns; line and area charts put points on column edges and need one column fewer.
            drawGrid( g2d, this.visibleCount );
            drawYAxisLabels( g2d );
        }        
        else
        {
            drawGrid( g2d, this.visibleCount - 1 );
            drawYAxisLabels( g2d );
        }
        
        /* Draw the selected chart type
         ******************************************************************************/
        if ( this.series.name.compareTo( "Bar" ) == 0 )
        {
            drawBars( g2d );            
        }
        else if ( this.series.name.compareTo( "Line" ) == 0 )
        {
            drawLineSeries( g2d, data, this.visibleCount, this.palette.rolloverColor, this.palette.focusColor );
        }
        else if ( this.series.name.compareTo( "Area" ) == 0 )
        {
            double[] values = data;
            int count = this.visibleCount;
            
            Graphics2D canvas = g2d;

            if ( count > 0 )
            {
                // Points sit on column edges, so count values span count - 1 gaps over the plot
                // width less one pixel.
                double spaceD = (double)( getWidth() - ( leftMargin + rightMargin ) - 1 ) / (count - 1);
                // Baseline of the plot; each value's top is by - value * scale.
                int by = getHeight() - bottomMargin;

                // Offsets for three passes: two solid shadow copies shifted up-left by 2 and
                // down-right by 1, then the gradient surface in place.
                int[] depth = { -2, 1, 0 };

                // pass 0: primary color, pass 1: accent color, pass 2: gradient fill

                Color colors[] = { primaryColor, accentColor, secondaryColor };

                // These locals shadow the fields of the same name; colors above was filled from
                // the fields, which hold the same values.
                Color primaryColor = this.primaryColor;                
                Color secondaryColor = this.secondaryColor;

                Color primaryColorBright = new Color( (int)( Math.min( primaryColor.getRed() * brightenFactor, 255 ) ),
                    (int)( Math.min( primaryColor.getGreen() * brightenFactor, 255 ) ), (int)( Math.min( primaryColor.getBlue() * brightenFactor, 255 ) ) );
                
                Color secondaryColorBright = new Color( (int)( Math.min( secondaryColor.getRed() * 1.2, 255 ) ), (int)( Math.min( secondaryColor.getGreen() * 1.2, 255 ) ),
                    (int)( Math.min( secondaryColor.getBlue() * 1.2, 255 ) ) );

                // Both gradients run from the panel top to the baseline, so a segment's colour
                // depends on its position in the panel, not on its own height.
                GradientPaint gradient = new GradientPaint( 0, 0, primaryColor, 0, by, secondaryColor, false );               
                GradientPaint gradientBright = new GradientPaint( 0, 0, primaryColorBright, 0, by, secondaryColorBright, false );
                
                
                canvas.setPaint( gradient );

                int width = 5;

                for ( int j = 0; j < 3; j++ )
                {
                    int yPrev = (int)( values[ 0 ] * scale );
                    double x = leftMargin;

                    for ( int i = 1; i <= count - 1; i++ )
                    {
                        int y = (int)( values[ i ] * scale );

                        // Each segment is a quadrilateral from the baseline up to its two
                        // neighbouring values, one pixel wider so adjacent segments overlap
                        // without a gap.
                        int xPoly[] = { (int)x + depth[ j ], (int)x + depth[ j ], (int)( x + spaceD + depth[ j ] + 1.0 ), (int)( x + spaceD + depth[ j ] + 1.0 ) };
                        int yPoly[] = { by + depth[ j ], by - yPrev + depth[ j ], by - y + depth[ j ], by + depth[ j ] };

                        /***
                         * Register the clickable area of the datapoint and
                         * color it depending on the selected index
                         **/
                        canvas.setColor( colors[ j ] );

                        // Only the final pass registers hit rectangles, each 5 pixels wide and
                        // reaching from the point down to the baseline.
                        if ( j == 2 )
                        {
                            this.barBounds.add( new Rectangle( (int)x, by - yPrev, width, yPrev ) );

                            // Segment i - 1 runs from point i - 1 to point i, so a selected point
                            // brightens the segment to its right.
                            if ( this.selectedIndex == i - 1 )
                            {
                                canvas.setPaint( gradientBright );
                            }
                            else
                            {
                                canvas.setPaint( gradient );
                            }
                        }

                        canvas.fillPolygon( xPoly, yPoly, xPoly.length );

                        x += spaceD;
                        yPrev = y;
                    }

                    if ( j == 2 )
                    {
                        // The last point has no segment of its own, so its rectangle is added
                        // after the loop, making count rectangles in all.
                        this.barBounds.add( new Rectangle( (int)x, by - yPrev, width, yPrev ) );
                    }
                }

            }

        }
        else if ( this.series.name.compareTo( "Moving Avg. I" ) == 0 )
        {
            // The main series is drawn first, so its visibleCount rectangles precede the
            // moving-average ones in barBounds, matching the popup's mapping of indices past
            // visibleCount to movingAverages.
            drawLineSeries( g2d, data, this.visibleCount, this.palette.rolloverColor, this.palette.focusColor );
            drawLineSeries( g2d, this.movingAverages, this.movingAvgCount, this.palette.highlightColor, this.palette.headerBackground );
        }
        else if ( this.series.name.compareTo( "Moving Avg. II" ) == 0 )
        {
            // Bars are registered before the moving-average points for the same index mapping.
            drawBars( g2d );
            drawLineSeries( g2d, this.movingAverages, this.movingAvgCount, this.palette.highlightColor, this.palette.headerBackground );
        }


        /***
         * Initialize the goal indicator pointer for the current series
         **/
        if ( !this.series.goalLineHidden && data!=null && this.goal > 0.0 ) 
        {
            Graphics2D canvas = g2d;
            
            String text = "Goal [" + this.goal + "]";
            int barWidth = getWidth() - ( leftMargin + rightMargin );
            int baseline = getHeight() - bottomMargin;
            // Goal height uses the data scale, e.g. a goal of 80 at 2.44 pixels per unit sits 195
            // pixels above the baseline.
            int goalOffset = (int)(goal * scale);

            FontMetrics metrics = canvas.getFontMetrics();

            canvas.setColor( this.goalColor );
            canvas.fillRect( leftMargin, baseline - goalOffset, barWidth, 2 );

            // The label is skipped when the goal equals the axis maximum, where the label would
            // fall above the plot.
            if ( this.goal != this.maxValue )
            {
                canvas.drawString( text, barWidth + leftMargin - metrics.stringWidth( text ), baseline - goalOffset - 3 );
            }
        }
        
        /***
         * Initialize the X-Axis labels for the series panel
         **/
        int count = this.visibleCount;
        Graphics2D canvas = g2d;

        FontMetrics fm;

        int fontHeight;

        String text = null;

        Rectangle rect;

        // Plot height in pixels, used to detect bars reaching near the top and to size the dashed
        // month lines.
        int ySpacing = getHeight() - ( topMargin + bottomMargin );

        int textWidth;

        // Set to 1 whenever any per-item text is drawn; if it stays 0 the numeric index labels are
        // drawn instead.
        int redrawLabels = 0;


        // Per-item labels are only drawn without grouping, where each item matches one plotted
        // value.
        if ( this.groupSize < 2 )
        {
            int inc = 0;
            double barWidth;
            String lastMonth = "";

            fm = canvas.getFontMetrics();
            fontHeight = fm.getHeight();

            // Column width used to decide whether a value label fits, e.g. 600 plot pixels and 30
            // values give 20 pixels.
            barWidth = (double)( getWidth() - ( leftMargin + rightMargin ) ) / count;

            Enumeration anchors = this.barBounds.elements();
            Enumeration labels = this.series.items.elements();

            // Items and hit rectangles are walked together and the loop stops at the shorter one;
            // inc follows the same position into values.
            while ( labels.hasMoreElements() && anchors.hasMoreElements() )
            {
                String item = (String)labels.nextElement();

                Shape shape = (Shape)anchors.nextElement();

                text = formatValue( this.series.query, this.values[ inc ], false );
                inc++;

                textWidth = fm.stringWidth( text );                

                rect = shape.getBounds();

                if ( barWidth > textWidth )
                {
                    int ypos = rect.y - 1;
                    redrawLabels = 1;

                    // A shape nearly as tall as the plot would push its label into the top margin,
                    // so the label goes inside, one text line below the shape's top.
                    if ( rect.height >= ySpacing - topMargin )
                    {
                        ypos = rect.y + fontHeight;
                    }

                    canvas.setColor( this.palette.labelForeground );
                    canvas.drawString( text, rect.x + ( rect.width / 2 ) - ( textWidth / 2 ), ypos );
                }

                // Characters 5 to 7 of each item are compared with the previous item's and each
                // change draws a marker, so items must be at least 8 characters long.
                if ( !( text = item.substring( 5, 8 ) ).equals( lastMonth ) )
                {
                    lastMonth = text;
                    int redPen = -1;

                    // The offsets undo the differing left edges of the hit rectangles, so the
                    // marker lands one pixel right of the column edge or point: bars start 2
                    // pixels right of it, area shapes at it, line markers 2 pixels left.
                    if ( this.series.name.equals( "Bar" ) || this.series.name.equals( "Moving Avg. II" ) )
                    {
                        redPen = rect.x - 1;
                    }
                    else if ( this.series.name.equals( "Area" ) )
                    {
                        redPen = rect.x + 1;
                    }
                    else
                    {
                        redPen = rect.x + 3;
                    }

                    canvas.setColor( this.goalColor );

                    if ( barWidth > fm.stringWidth( text ) )
                    {
                        redrawLabels = 1;
                        canvas.drawString( text, (int)( redPen + 2 ), (int) ( topMargin + 10 ) );
                    }

                    // The stroke is saved and restored so the dash pattern applies only to this
                    // line.
                    Stroke stroke = canvas.getStroke();
                    float[] dash = new float[] { 10 };
                    canvas.setStroke( new BasicStroke( 1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dash, 0 ) );
                    canvas.drawLine( (int)redPen, (int)topMargin, (int)redPen, (int)( topMargin + ySpacing ) );
                    canvas.setStroke( stroke );
                }

            }
        }

        if ( redrawLabels == 0 )
        {
            if ( this.series.name.equals( "Bar" ) || this.series.name.equals( "Moving Avg. II" ) )
            {
                drawXAxisLabels( canvas, this.visibleCount, 0 );
            }
            else
            {
                // Line and area charts pass one column fewer and skip 1, so their index labels
                // count points from 1.
                drawXAxisLabels( canvas, this.visibleCount - 1, 1 );
            }
        }


        /* If a bar/labeled point is selected, popup a box with the corresponding
         * data from the current instance of the graph
         *******************************************************************************************/
        if ( this.selectedIndex >= 0 && this.groupSize < 2 )
        {
            String oData = null;
            Graphics2D gfx2D = g2d;

            int xPad = 6;
            int yPad = 15;

            // Indices below visibleCount belong to the main series; higher ones index
            // movingAverages from zero.
            if ( this.selectedIndex < this.visibleCount )
                oData = (String)this.series.items.get( this.selectedIndex ) + " [" + formatValue( this.series.query, this.series.values[ this.selectedIndex ], false ) + "]";
            else
                oData = ( this.series.count + "-Day Average" ).trim() + " [" + formatValue( this.series.query, this.movingAverages[ this.selectedIndex - this.visibleCount ], false ) + "]";

            FontMetrics fontSize = gfx2D.getFontMetrics();
            // Box width is the text width plus 6 pixels; the height is fixed at 15, enough for the
            // text baseline 11 pixels down.
            int bounds = (int)( fontSize.stringWidth( oData ) + xPad );

            gfx2D.setColor( this.palette.headerBackground );
            gfx2D.fillRect( (int)this.selectionPoint.x, (int)this.selectionPoint.y, bounds, yPad );
            gfx2D.setColor( this.palette.labelForeground );
            gfx2D.drawRect( (int)this.selectionPoint.x, (int)this.selectionPoint.y, bounds, yPad );
            gfx2D.drawString( oData, this.selectionPoint.x + 4, this.selectionPoint.y + 11 );
        }
    }


    /***************************************************************************************************
     * Gets the goal value for the given metric from the current profile
     */
    private double getMetricValue( String metric )
    {
        // Queries with no matching goal keep 0.0, which paintComponent treats as no goal.
        String valueString = "0.0";

        if ( metric.equals( "BMI" ) )
        {
            valueString = this.tracker.currentProfile.goalBmi;
        }
        else if ( metric.equals( "Body Fat" ) )
        {
            valueString = this.tracker.currentProfile.goalBodyFat;
        }
        else if ( metric.indexOf( "Total Calories" ) >= 0 )
        {
            // Matched by substring, so any query containing Total Calories uses the calorie goal.
            valueString = this.tracker.currentProfile.goalCalories;
        }
        else if ( metric.equals( "Total Carbs" ) )
        {
            valueString = this.tracker.currentProfile.goalCarbs;
        }
        else if ( metric.equals( "Total Cholesterol" ) )
        {
            valueString = this.tracker.currentProfile.goalCholesterol;
        }
        else if ( metric.equals( "Diastolic BP" ) )
        {
            valueString = this.tracker.currentProfile.goalDiastolic;
        }
        else if ( metric.equals( "Total Fat" ) )
        {
            valueString = this.tracker.currentProfile.goalFat;
        }
        else if ( metric.equals( "Total Fiber" ) )
        {
            valueString = this.tracker.currentProfile.goalFiber;
        }
        else if ( metric.equals( "Total Points" ) )
        {
            valueString = this.tracker.currentProfile.goalPolyunsaturated;
        }
        else if ( metric.equals( "Total Protein" ) )
        {
            valueString = this.tracker.currentProfile.goalProtein;
        }
        else if ( metric.equals( "Resting Heart Rate" ) )
        {
            valueString = this.tracker.currentProfile.goalHeight;
        }
        else if ( metric.equals( "Total Sodium" ) )
        {
            valueString = this.tracker.currentProfile.goalSodium;
        }
        else if ( metric.equals( "Total Sugar" ) )
        {
            valueString = this.tracker.currentProfile.goalSugar;
        }
        else if ( metric.equals( "Systolic BP" ) )
        {
            valueString = this.tracker.currentProfile.goalSystolic;
        }
        else if ( metric.equals( "Total Water" ) )
        {
            valueString = this.tracker.currentProfile.goalWater;
        }
        else if ( metric.equals( "Weight" ) )
        {
            valueString = this.tracker.currentProfile.goalWeight;
        }

        double value = 0.0;

        try
        {
            // A goal string that does not parse as a number also yields 0.0 and hides the goal
            // line.
            value = (double)Double.parseDouble( valueString );
        }
        catch ( NumberFormatException err )
        {
            value = 0.0;
        }

        return value;
    }
    
    /**************************************************************************************************
     * Draw the x-Axis bars
     **************************************************************************************************
     */
    private void drawBars( Graphics2D gfx2d )
    {
        double[] values = this.values;
        int count = this.visibleCount;

        Graphics2D canvas = gfx2d;

        // values is null only for an empty series; then nothing is drawn and no rectangles are
        // registered.
        if ( values != null )
        {
            double x = leftMargin;
            int by = getHeight() - bottomMargin;

            // Each value gets an equal column, e.g. 600 plot pixels over 30 values gives 20
            // pixels.
            double spaceD = (double)( getWidth() - ( leftMargin + rightMargin ) ) / count;

            Color primaryColor = this.primaryColor;       
            Color secondaryColor = this.secondaryColor;

            // Brightened copies for the selected bar: primary channels times brightenFactor,
            // secondary channels times 1.2, each capped at 255.
            Color primaryColorBright = new Color( (int)( Math.min( primaryColor.getRed() * brightenFactor, 255 ) ),
                (int)( Math.min( primaryColor.getGreen() * brightenFactor, 255 ) ), (int)( Math.min( primaryColor.getBlue() * brightenFactor, 255 ) ) );
            
            Color secondaryColorBright = new Color( (int)( Math.min( secondaryColor.getRed() * 1.2, 255 ) ), (int)( Math.min( secondaryColor.getGreen() * 1.2, 255 ) ),
                (int)( Math.min( secondaryColor.getBlue() * 1.2, 255 ) ) );
            
            for ( int i = 0; i < count; i++ )
            {
                int barHeight = (int)( values[ i ] * scale );
                
                /***
                 * Use the brighter gradient for the selected bar
                 **/
                GradientPaint paint;
     
                if ( i == this.selectedIndex )
                {
                    // The gradient spans from this bar's top to the baseline, so every bar shows
                    // the full colour range whatever its height.
                    paint = new GradientPaint( 0, by - barHeight, primaryColorBright, 0, by, secondaryColorBright, false );
                }
                else
                {            
                    paint = new GradientPaint( 0, by - barHeight, primaryColor, 0, by, secondaryColor, false );
                }          
                canvas.setPaint( paint );

                // Bars start 2 pixels into their column and are 2 pixels narrower, leaving a gap,
                // e.g. 18-pixel bars in 20-pixel columns; the hit rectangle below matches the bar
                // exactly.
                canvas.fillRect( (int)x + 2, by - barHeight, (int)spaceD - 2, barHeight );
                
                /***
                 *  Add the current chart-element to an indexed array for clicking
                 *  and note of the current point co-ordinate
                 ***/
                this.barBounds.add( new Rectangle( (int)x + 2, by - barHeight, (int)spaceD - 2, barHeight ) );

                /***
                 *  Increment the virtual x co-ordinate by the width of chart-element
                 **/        
                x += spaceD;
            }
        }

    }
    
    /**************************************************************************************************
     * Draw a line series using the given values
     **************************************************************************************************
     */
    private void drawLineSeries( Graphics2D g2d, double[] values, int count, Color color, Color bg )
    {
        Graphics2D canvas = g2d;

        if ( count > 0 )
        {
            // Points sit on column edges, so count points share count - 1 gaps; with a single
            // point the loop does not run and only the final marker is drawn at leftMargin.
            double spaceD = (double)( getWidth() - ( leftMargin + rightMargin ) ) / (count - 1);
            double x = leftMargin;

            int yPos = (int)( values[ 0 ] * scale );
            int by = getHeight() - bottomMargin;

            int offX = -1;
            int offY = 1;
            int size = 3;

            // Offsets for three passes: a shadow up-left in bg, one down-right in accentColor, and
            // the line itself in place in color.
            int[] depth = { offX, offY, 0 };
            Color[] colors = { bg, accentColor, color };
            Color zero = this.palette.textFieldBackground;
            int y;

            // Each pass paints with a vertical gradient from the panel background at the top to
            // its own colour at the baseline.
            GradientPaint[] gradients = { new GradientPaint( 0, 0, zero, 0, by, colors[ 0 ], false ), new GradientPaint( 0, 0, zero, 0, by, colors[ 1 ], false ),
                new GradientPaint( 0, 0, zero, 0, by, colors[ 2 ], false ) };

            canvas.setStroke( new BasicStroke( 2 ) );
            canvas.setColor( color );
            
            canvas.setPaint( gradients[ size - 1 ] );

            int i;
            for ( i = 1; i <= count - 1; i++ )
            {
                y = (int)( values[ i ] * scale );
                
                for ( int j = 0; j < size; j++ )
                {
                    // This first drawLine in each pass redraws the segment in place with the paint
                    // left by the previous pass, before the offset copy is drawn.
                    canvas.drawLine( (int)x, by - yPos, (int) ( x + spaceD ), by - y );
                    canvas.setColor( colors[ j ] );
                    canvas.setPaint( gradients[ j ] );
                    canvas.drawLine( (int)(x + depth[ j ]), by - yPos + depth[ j ], (int)( x + spaceD + depth[ j ]), by - y + depth[ j ] );
                }

                for ( int j = 0; j < size; j++ )
                {
                    // Only the front pass marks the selection; point i - 1 is the left end of the
                    // current segment.
                    if ( j == size - 1 && this.selectedIndex == i - 1 )
                    {
                        canvas.setColor( this.highlightColor );
                    }
                    else
                    {
                        canvas.setColor( colors[ j ] );
                    }

                    int depthMarkerSize = markerRadius;
                    canvas.fillRect( (int)( x + depth[ j ] - depthMarkerSize ), by - yPos + depth[ j ] - depthMarkerSize, depthMarkerSize << 1, depthMarkerSize << 1 );                         
                }
                
                // One hit rectangle per point, the same square as the front marker.
                this.barBounds.add( new Rectangle( (int)( x + depth[ size - 1 ] - markerRadius ), by - yPos + depth[ size - 1 ] - markerRadius, markerRadius << 1, markerRadius << 1 ) );

                x += spaceD;
                yPos = y;
                
            }

            // After the loop i equals count, so the last point is highlighted when selectedIndex
            // is count - 1.
            for ( int j = 0; j < size; j++ )
            {
                if ( j == ( size - 1 ) && this.selectedIndex == i - 1 )
                {
                    canvas.setColor( this.highlightColor );
                }
                else
                {
                    canvas.setColor( colors[ j ] );
                }

                canvas.fillRect( (int)( x + depth[ j ] - markerRadius ), by - yPos + depth[ j ] - markerRadius, markerRadius << 1, markerRadius << 1 );
            }

            // The last point's rectangle brings the total to count, one per point.
            this.barBounds.add( new Rectangle( (int)( x + depth[ size - 1 ] - markerRadius ), by - yPos + depth[ size - 1 ] - markerRadius, markerRadius << 1, markerRadius << 1 ) );

            // Restores a thin stroke so the 2-pixel stroke set above does not carry into later
            // drawing.
            canvas.setStroke( new BasicStroke( 1 ) );
        }

    }

    /**************************************************************************************************
     * Draws the chart/grid background and x-axis for the graph
     **************************************************************************************************
     */
    private void drawGrid( Graphics2D gfx2d, int count )
    {
        // count is the number of columns: callers pass visibleCount for bar charts and
        // visibleCount - 1 for point-based charts.
        int graphWidth = getWidth() - ( leftMargin + rightMargin );
        int graphHeight = getHeight() - ( topMargin + bottomMargin );

        Graphics2D canvas = gfx2d;

        /**
         * Fill in the basic graph/box
         */
        canvas.setColor( this.palette.textFieldBackground );
        canvas.fillRect( leftMargin, topMargin, graphWidth, graphHeight );

        /**
         * Draw the horizontal grid lines
         */
        if ( !this.series.gridHidden )
        {

            canvas.setColor( this.palette.borderColor );

            // Horizontal lines start at the baseline and step up by graphHeight / gridLines, so
            // the last lands on the top edge, e.g. 244 pixels over 20 intervals gives 12.2-pixel
            // steps.
            double y = (double)topMargin + graphHeight;

            double by = (double)graphHeight / gridLines;

            for ( int i = 0; i < gridLines; i++ )
            {
                y -= by;

                canvas.drawLine( leftMargin, (int)y, leftMargin + graphWidth, (int)y );
            }

            /**
             * Draw the vertical grid lines
             */
            double space = (double)( getWidth() - ( leftMargin + rightMargin ) ) / count;
            // Vertical lines mark the right edge of each column; with count 0 the step is infinite
            // but the loop does not run.
            double x = leftMargin;

            for ( int i = 0; i < count; i++ )
            {
                x += space;

                canvas.drawLine( (int)x, topMargin, (int)x, topMargin + graphHeight );
            }
        }
        
        // Baseline and left edge use the current colour: the border colour when the grid is shown,
        // the fill colour otherwise.
        canvas.drawLine( leftMargin, topMargin + graphHeight, leftMargin + graphWidth, topMargin + graphHeight );
        canvas.drawLine( leftMargin - 1, topMargin, leftMargin - 1, topMargin + graphHeight );

        /**
         * Draw a more noticeable position for the x,y axes
         */
        canvas.setColor( this.palette.labelForeground );
        // Thick axes sit just outside the plot: the x axis one pixel below the baseline and the y
        // axis axisStrokeWidth pixels left of the plot.
        canvas.setStroke( new BasicStroke( this.axisStrokeWidth ) );        
        canvas.drawLine( leftMargin - this.axisStrokeWidth, topMargin + graphHeight + 1, leftMargin + graphWidth - 1, topMargin + graphHeight + 1 );
        canvas.drawLine( leftMargin - this.axisStrokeWidth, topMargin + 1, leftMargin - this.axisStrokeWidth, topMargin + graphHeight - 2 );
        canvas.setStroke( new BasicStroke( this.lineStrokeWidth ) );
    }
    
    /**************************************************************************************************
     * Formats a value into a time or a label depending on the current query
     **************************************************************************************************
     */
    private String formatValue( String qValue, double iValue, boolean isYaxis )
    {
        String value = null;
              
        // Only queries without Time or Pace can map to category labels; the rest are seconds
        // passed to the time formatter.
        if ( qValue.indexOf( "Time" )<0 && qValue.indexOf( "Pace" )<0 )
        {
            // The key joins series.query with the value truncated to int, e.g. Weather with 3.0
            // gives Weather3 and the label Cloudy, and an average of 2.7 truncates to 2.
            if ( labelMap.containsKey( this.series.query + (int)iValue ) )
            {
                value = (String)labelMap.get( this.series.query + (int)iValue );
            }
            else
            {
                if ( isYaxis )
                {
                    // Y-axis ticks are rounded to whole numbers, e.g. 12.5 gives 12 under
                    // round-half-even, while other labels keep the full double text.
                    value = Integer.toString( (int)Math.rint( iValue ) );
                }
                else
                {
                    value = Double.toString( iValue );
                }
            }    
        }
        else
        {
            if ( qValue.compareTo( "Start Time" ) == 0 )
            {
                // Only the exact query Start Time passes true to formatTime.
                value = this.timeFormatter.formatTime( (int)iValue, true );
            }
            else
            {
                value = this.timeFormatter.formatTime( (int)iValue, false );
            }
        }
               
        return value;
    }
     
     
    /**************************************************************************************************
     * Draws the chart titles and the Y-Axis labels
     **************************************************************************************************
     */
    private void drawYAxisLabels( Graphics2D gfx2d )
    {
        int graphWidth = getWidth() - ( leftMargin + rightMargin );
        int graphHeight = getHeight() - ( topMargin + bottomMargin );

        Graphics2D canvas = gfx2d;

        // The dates are greyed out while the series is not loaded; the colour is reset below so
        // the y labels always use the normal colour.
        if ( this.series.loaded )
            canvas.setColor( this.palette.labelForeground );
        else
            canvas.setColor( this.palette.disabledLabelForeground );

        canvas.setFont( new Font( "Helvetica Neue", Font.PLAIN, 13 ) );

        FontMetrics fm = canvas.getFontMetrics();
        int width = fm.stringWidth( this.series.startDate );

        // startDate is centred over the plot near the panel top, and endDate below it, 15 pixels
        // above the plot.
        canvas.drawString( this.series.startDate, leftMargin + (graphWidth / 2) - (width / 2), fm.getHeight() - 6 );

        width = fm.stringWidth( this.series.endDate );
        canvas.drawString( this.series.endDate, leftMargin + (graphWidth / 2) - (width / 2), topMargin - 15 );
        canvas.setColor( this.palette.labelForeground );

        // Tick labels need data and a positive axis maximum; the gridLines and maxValue used here
        // were just computed in paintComponent.
        if ( this.values != null && this.maxValue > 0.0 )
        {
            double y = (double)topMargin + graphHeight;

            double by = (double)graphHeight / gridLines;

            double amp = 0;

            double bamp = (double)this.maxValue / gridLines;

            String titem;

            // Walks gridLines + 1 ticks from 0 to maxValue but labels only even ones, e.g. Weather
            // with maximum 5 and 5 intervals steps by 1 and labels 0, 2 and 4 as 0, Rain and
            // Partly Sunny.
            for ( int i = 0; i <= gridLines; i++ )
            {
                titem = formatValue( this.series.query, amp, true );
                
                if ( i % 2 == 0 )
                {
                    width = fm.stringWidth( titem );
                    canvas.drawString( titem, leftMargin - width - 5, (int)y + 2 );
                }

                y -= by;
                amp += bamp;
            }

        }

    }
    
    /**************************************************************************************************
     * Determines distribution of x-Axis Labels - alternative skip levels
     **************************************************************************************************
     */
    private void drawXAxisLabels( Graphics2D canvas, int count, int skip )
    {
        // count is the number of column spans, and labels are placed on column edges.
        double space = (double)( getWidth() - ( leftMargin + rightMargin ) ) / (double)count;
        String text;
        double x = leftMargin;

        int tw = 0;
        int axisHeight = getHeight() - ( topMargin + bottomMargin );
        FontMetrics fm = canvas.getFontMetrics();

        int skipAlt = 1;

        // Label spacing grows with count so labels do not crowd, e.g. 30 columns label every 5th
        // index.
        if ( count > 5 && count <= 10 )
        {
            skipAlt = 2;
        }
        else if ( count > 10 && count <= 15 )
        {
            skipAlt = 3;
        }
        else if ( count > 15 && count <= 40 )
        {
            skipAlt = 5;
        }
        else if ( count > 40 && count <= 100 )
        {
            skipAlt = 10;
        }
        else if ( count > 100 && count <= 200 )
        {
            skipAlt = 20;
        }
        else if ( count > 200 )
        {
            skipAlt = 50;
        }
        else
        {
            skipAlt = 1;
        }

        canvas.setColor( this.palette.labelForeground );

        /**
         * Draw the X-Axis dividing Labels
         */     
        int lastPlot = 0;

        // With skip 0, index i sits on the left edge of column i; with skip 1, index 1 sits at
        // leftMargin. Each label shows i times groupSize, e.g. index 10 with groups of 3 reads 30.
        for ( int i = skip; i <= count + skip; i++ )
        {
            if ( i % skipAlt == 0 )
            {
                lastPlot = i;
                text = Integer.toString( i * this.groupSize );
                tw = fm.stringWidth( text );
                canvas.drawString( text, (int)( x - tw / 2 ), topMargin + axisHeight + 15 );
            }

            x += space;
        }

        /*** Draw the last Xaxis label
         * if plots since last is greater than 10          
         **/
        if ( ( count - lastPlot ) > 10 )
        {
            // When the last regular label is more than 10 indices from the end, the unscaled count
            // is drawn at the right edge, e.g. count 245 with a step of 50 ends at 200 and adds
            // 245.
            text = Integer.toString( count );
            tw = fm.stringWidth( text );
            
            canvas.drawString( text, (int) ((double)( getWidth() - rightMargin ) - tw / 2 ), topMargin + axisHeight + 15 );
        }
    }

}
