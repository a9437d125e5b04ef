package com.eag.main;

import com.formdev.flatlaf.themes.FlatMacDarkLaf;
import com.formdev.flatlaf.themes.FlatMacLightLaf;

import unnamed.MainWindow;
import unnamed.SplashWindow;

/** Starts Weightmania Pro: the look and feel, the splash window, then the main window. */
public final class WMStart {
    /** Whether the system shows its dark appearance. */
    public static boolean a = false;
    /** The splash window shown while the program starts. */
    public static SplashWindow a_2 = null;
    /** When the splash window was shown, from {@code System.currentTimeMillis()}. */
    public static long a_3 = 0L;

    public static void main(String[] args) {
        try {
            a = Runtime.getRuntime().exec(new String[]{"defaults", "read", "-g", "AppleInterfaceStyle"}).waitFor() == 0;
        } catch (Exception e) {
            a = false;
        }
        if (a) {
            FlatMacDarkLaf.setup();
        } else {
            FlatMacLightLaf.setup();
        }
        a_2 = new SplashWindow("/images/splash/splashScreen.png");
        a_2.setVisible(true);
        a_2.loaderThread.start();
        a_3 = System.currentTimeMillis();
        // MainWindow waits on the event thread for the licence and sign-in dialogs, so it is built here.
        new MainWindow();
    }
}
