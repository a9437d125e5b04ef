/*
 * Stores the main window's position and size in user preferences and restores them at startup,
 * keeping the rectangle on a screen. restoreBounds must be called first. It records the window and
 * its default bounds in static fields that clearSavedBounds needs. It also attaches the listener
 * whose move and resize events call saveBounds. clearSavedBounds deletes the stored keys, puts the
 * window back in normal state at the default bounds and queues a RevalidateTask.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public final class WindowBoundsManager {
   private static MainWindow window = null;
   private static Rectangle savedBounds = null;

   private WindowBoundsManager() {
   }

   private static java.util.prefs.Preferences preferences() {
      // All four keys live in the child node "pro" under this package's user preferences node.
      return Preferences.userNodeForPackage(WindowBoundsManager.class).node("pro");
   }

   /**
    * Returns true only when stored bounds of at least 300 by 300 exist and overlap a screen.
    * Otherwise the default bounds are used, clamped to a screen if they overlap one and taken as
    * given if they do not.
    */
   public static boolean restoreBounds(MainWindow mainWindow, Rectangle defaultBounds) {
      window = mainWindow;
      savedBounds = new Rectangle(defaultBounds);
      Rectangle bounds = null;
      boolean restored = false;
      java.util.prefs.Preferences prefs;
      int width = (prefs = preferences()).getInt("mainWindowWidth", -1);
      int height = prefs.getInt("mainWindowHeight", -1);
      // Missing keys read as -1, so they fail this check just as stored sizes under 300 do.
      if(width >= 300 && height >= 300) {
         bounds = clampToScreen(new Rectangle(prefs.getInt("mainWindowX", 0), prefs.getInt("mainWindowY", 0), width, height));
         restored = bounds!=null;
      }

      if(bounds == null) {
         bounds = clampToScreen(defaultBounds);
      }

      if(bounds == null) {
         bounds = defaultBounds;
      }

      mainWindow.setBounds(bounds);
      mainWindow.addComponentListener(new WindowResizeListener2(mainWindow));
      return restored;
   }

   public static void clearSavedBounds() {
      if(window != null && savedBounds != null) {
         java.util.prefs.Preferences prefs;
         (prefs = preferences()).remove("mainWindowX");
         prefs.remove("mainWindowY");
         prefs.remove("mainWindowWidth");
         prefs.remove("mainWindowHeight");
         // State 0 is Frame.NORMAL; a maximized or iconified window is returned to normal state
         // first so that the bounds below apply to it.
         if(window.getExtendedState() != 0) {
            window.setExtendedState(0);
         }

         Rectangle bounds;
         if((bounds = clampToScreen(savedBounds)) != null) {
            window.setBounds(bounds);
         } else {
            window.setBounds(savedBounds);
         }

         MainWindow target = window;
         SwingUtilities.invokeLater(new RevalidateTask(target));
      }
   }

   /**
    * Walks the component tree depth first and dispatches a COMPONENT_RESIZED event (id 101) to
    * each showing component that has listeners. A component that is not showing is skipped
    * together with all its children.
    */
   static void notifyResized(Component component) {
      if(!component.isShowing()) {
         return;
      } else {
         if(component.getComponentListeners().length > 0) {
            component.dispatchEvent(new ComponentEvent(component, 101));
         }

         if(component instanceof Container) {
            Component[] children = ((Container)component).getComponents();
            int count = children.length;

            for(int i = 0; i < count; ++i) {
               Component child = children[i];
               notifyResized(child);
            }
         }

      }
   }

   /**
    * Saves only a showing window in normal state that is at least 300 by 300, so maximized or
    * iconified states and tiny sizes never overwrite the stored values.
    */
   static void saveBounds(JFrame frame) {
      if(frame.isShowing() && frame.getExtendedState() == 0) {
         Rectangle bounds;
         if((bounds = frame.getBounds()).width < 300 || bounds.height < 300) {
            return;
         }

         // a window filling nearly the whole screen is not remembered
         Rectangle area;
         // For example, on a usable area of 1440 by 875 the limits are 1368 by 831, since 831.25
         // is truncated.
         if((area = screenArea(frame.getGraphicsConfiguration())) != null && bounds.width >= (int)((double)area.width * 0.95D) && bounds.height >= (int)((double)area.height * 0.95D)) {
            return;
         }

         java.util.prefs.Preferences prefs;
         (prefs = preferences()).putInt("mainWindowX", bounds.x);
         prefs.putInt("mainWindowY", bounds.y);
         prefs.putInt("mainWindowWidth", bounds.width);
         prefs.putInt("mainWindowHeight", bounds.height);
      }

   }

   /**
    * Returns the screen's bounds minus its insets, or null when there is no configuration.
    */
   private static Rectangle screenArea(GraphicsConfiguration configuration) {
      if(configuration == null) {
         return null;
      } else {
         Rectangle bounds = configuration.getBounds();
         Insets insets;
         return new Rectangle(bounds.x + (insets = Toolkit.getDefaultToolkit().getScreenInsets(configuration)).left, bounds.y + insets.top, bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
      }
   }

   /**
    * Returns null when the rectangle overlaps no screen's usable area. Otherwise it shrinks the
    * rectangle to fit the screen it overlaps most and slides it inside that screen.
    */
   private static Rectangle clampToScreen(Rectangle bounds) {
      Rectangle best = null;
      long bestOverlap = 0L;
      GraphicsDevice[] devices;
      int count = (devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()).length;

      // pick the screen that shows the largest part of the rectangle
      for(int i = 0; i < count; ++i) {
         Rectangle area;
         Rectangle overlap;
         long overlapSize;
         // Overlap areas are computed as long to avoid int overflow. Because the comparison is a
         // strict >, a tie keeps the earlier screen.
         if((area = screenArea(devices[i].getDefaultConfiguration())) != null && (overlapSize = (overlap = area.intersection(bounds)).isEmpty()?0L:(long)overlap.width * (long)overlap.height) > bestOverlap) {
            bestOverlap = overlapSize;
            best = area;
         }
      }

      if(best == null) {
         return null;
      } else {
         Rectangle result;
         (result = new Rectangle(bounds)).width = Math.min(result.width, best.width);
         result.height = Math.min(result.height, best.height);
         result.x = Math.max(best.x, Math.min(result.x, best.x + best.width - result.width));
         result.y = Math.max(best.y, Math.min(result.y, best.y + best.height - result.height));
         return result;
      }
   }
}
