/*
 * Starts the program through AppFixture and checks that the main window shows the profile Ann Lee
 * and that wm.dat under the fixture home records the accepted licence agreement.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startShowsTheMainWindowWithTheNewProfileAfterTheLicenceAgreement() throws Exception {
        MainWindow window = AppFixture.start();
        assertTrue(window.isShowing());
        assertEquals("Ann Lee", window.currentProfileName);
        File licence = new File(AppFixture.home, "Library/Weightmania/wm.dat");
        assertTrue(Files.readString(licence.toPath()).contains("<eula>true</>"));
    }
}
