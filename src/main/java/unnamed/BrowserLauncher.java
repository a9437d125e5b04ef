package unnamed;

import java.io.IOException;

/**
 * Simple utility to open a URL in the default system browser.
 */
public final class BrowserLauncher {

    /**
     * Open a URL in the default browser.
     *
     * @param url the URL to open
     */
    public static void openInBrowser(String url) {
        String os = System.getProperty("os.name");
        String command = null;

        try {
            if (os.contains("Windows")) {
                command = "rundll32 url.dll,FileProtocolHandler " + url;
                Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", url});
            } else {
                command = "open " + url;
                Runtime.getRuntime().exec(new String[] {"open", url});
            }
        } catch (IOException e) {
            System.err.println("Could not invoke browser, command=" + command);
            System.err.println("Caught: " + e);
        }
    }
}
