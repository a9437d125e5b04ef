/*
 * Draws a thin horizontal bar: the whole panel is filled with a light track colour, then a
 * left-aligned strip in the bar colour covers the completed share. setBounds caches the size that
 * paint uses, setProgress turns a current/max pair into a pixel width and asks for a repaint, and
 * reset empties the bar.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public final class ProgressBar extends JPanel
{
    private Color barColor = (Color)null;
    private Color accentColor = (Color)null;
    private int panelWidth = 0;
    private int panelHeight = 0;
    private int progressWidth = 0;
    private int percent = 0;
    private int minimumWidth = 1;
    private int step = 1;
    private int edgeInset = 1;
    private int thickness = 2;
    private Color trackColor = new Color (232, 232, 232);
    
    public ProgressBar()
    {
        setBackground (Color.white);
        barColor = new Color (38, 117, 191);
        accentColor = new Color (38, 117, 191);
        setPreferredSize (new Dimension(100, 5));
    }
    
    public final void setBounds (int x, int y, int w, int h)
    {
        super.setBounds (x, y, w, h);
        // paint reads these cached values instead of getWidth/getHeight, so the bar follows only
        // sizes passed through this method.
        panelWidth = w;
        panelHeight = h;
    }
    
    public final synchronized void paint (Graphics g)
    {
        super.paint (g);
        g.setColor (trackColor);
        g.fillRect (0, 0, panelWidth, panelHeight);
        if (progressWidth > 0)
        {
            g.setColor (barColor);
            // Clamped to the panel width, so a computed width larger than the panel still fills it
            // exactly.
            g.fillRect (0, 0, Math.min (progressWidth, panelWidth), panelHeight);
        }
    }
    
    public final void update (Graphics g)
    {
        // Calls paint directly; paint already covers the whole panel with the track colour.
        paint (g);
    }
    
    public final synchronized void setProgress (double current, double max)
    {
        // A current above max changes nothing, so the bar keeps its last width.
        if (current <= max)
        {
            double ratio = current / max;
            // For a 100-pixel panel at 50 of 100: ratio 0.5, (int)(0.5 * 99) = 49, plus 1 gives 50
            // pixels. Any accepted call gives at least a 1-pixel strip.
            progressWidth = (int) (ratio * (panelWidth - edgeInset)) + 1;
            percent = (int) (ratio * 100.00);
            repaint();
        }
    }
    
    public final void reset()
    {
        progressWidth = 0;
        percent = 0;
        repaint();
    }
}
