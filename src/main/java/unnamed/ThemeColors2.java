/*
 * Chooses colours that suit a dark or light appearance. A dark, nearly gray colour is swapped for
 * a light one when the appearance is dark, and pickColor returns one of two colours. Inside a
 * macOS screen menu, the appearance comes from the system setting, cached for five seconds.
 * Elsewhere, a light look-and-feel label foreground is taken to mean a dark theme.
 */
package unnamed;

import java.awt.Color;

import javax.swing.UIManager;

public final class ThemeColors2 {
   /**
    * Cached result of the macOS appearance check, refreshed at most once every 5000 ms; a
    * lastCheckTime of 0 forces a check on the first call.
    */
   private static boolean darkMode = false;
   private static long lastCheckTime = 0L;

   public ThemeColors2() {
      super();
   }

   public static Color adaptColor(Color color) {
      if(!isDark(color)) {
         return color;
      } else {
         Color source = color;
         // only dark colours that are close to gray are adapted
         boolean grayish = Math.max(color.getRed(), Math.max(source.getGreen(), source.getBlue())) - Math.min(source.getRed(), Math.min(source.getGreen(), source.getBlue())) < 30;

         // For example, (40, 40, 60) has a spread of 20 and is adapted, while (10, 10, 80) has a
         // spread of 70 and is returned unchanged.
         if(!grayish) {
            return color;
         } else if(isMacScreenMenu()) {
            return !isDarkModeMacOS()?color:new Color(235, 235, 235, color.getAlpha());
         } else {
            Color labelForeground = UIManager.getColor("Label.foreground");
            if(labelForeground != null && !isDark(labelForeground)) {
               return new Color(labelForeground.getRed(), labelForeground.getGreen(), labelForeground.getBlue(), color.getAlpha());
            } else {
               return color;
            }
         }
      }
   }

   public static Color pickColor(Color lightColor, Color darkColor) {
      if(isMacScreenMenu()) {
         return !isDarkModeMacOS()?lightColor:darkColor;
      } else {
         Color labelForeground = UIManager.getColor("Label.foreground");
         return labelForeground != null && !isDark(labelForeground)?darkColor:lightColor;
      }
   }

   private static boolean isMacScreenMenu() {
      // Looks only at the 12 innermost stack frames of the current call.
      return (Boolean)StackWalker.getInstance().walk((stream) -> {
         return stream.limit(12L).anyMatch((frame) -> {
            return frame.getClassName().startsWith("com.apple.laf.ScreenMenu");
         });
      });
   }

   private static boolean isDarkModeMacOS() {
      long now;
      if((now = System.currentTimeMillis()) - lastCheckTime > 5000L) {
         lastCheckTime = now;

         try {
            // An exit status of 0 means the AppleInterfaceStyle key is set, which is read as dark.
            // Any exception, such as the command being absent, counts as light.
            darkMode = Runtime.getRuntime().exec(new String[]{"defaults", "read", "-g", "AppleInterfaceStyle"}).waitFor() == 0;
         } catch (Exception e) {
            darkMode = false;
         }
      }

      return darkMode;
   }

   private static boolean isDark(Color color) {
      // Perceived luminance below 128; for example, pure red scores 0.299 × 255 = 76.2 and counts
      // as dark.
      return 0.299D * (double)color.getRed() + 0.587D * (double)color.getGreen() + 0.114D * (double)color.getBlue() < 128.0D;
   }
}
