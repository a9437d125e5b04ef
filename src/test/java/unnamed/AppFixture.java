package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.eag.main.WMStart;

/**
 * Starts Weightmania Pro once per test run as WMStart does, with user.home in a temporary folder,
 * and answers its dialogs as a user would: Accept the licence agreement, create the basic profile
 * "Ann Lee", close the tips, Continue past the trial notice.
 */
final class AppFixture {
    static File home;
    private static MainWindow window;
    /** Dialog class name -> text of the button a user presses; tests add their own answers. */
    static final Map<String, String> answers = new ConcurrentHashMap<>();

    static synchronized MainWindow start() throws Exception {
        if (window != null) return window;
        home = Files.createTempDirectory("wmhome").toFile();
        System.setProperty("user.home", home.getAbsolutePath());
        answers.put("ParentWindow", "Accept");
        answers.put("WelcomeDialog", "OK");
        answers.put("TrialDialog", "Continue");
        answers.put("TrialDialog2", "Continue");
        Thread driver = new Thread(AppFixture::answerDialogs, "test-dialog-driver");
        driver.setDaemon(true);
        driver.start();
        WMStart.main(new String[0]);
        window = waitFor(() -> {
            for (Frame f : Frame.getFrames())
                if (f instanceof MainWindow m && m.isShowing()) return m;
            return null;
        });
        return window;
    }

    private static void answerDialogs() {
        while (true) {
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog d) || !d.isShowing()) continue;
                String name = d.getClass().getSimpleName();
                if (name.equals("BasicProfileDialog")) {
                    List<JTextField> fields = findAll(d, JTextField.class);
                    onEdt(() -> { fields.get(0).setText("Ann"); fields.get(2).setText("Lee"); });
                    press(d, "OK");
                } else if (answers.containsKey(name)) {
                    press(d, answers.get(name));
                }
            }
            try { Thread.sleep(200); } catch (InterruptedException e) { return; }
        }
    }

    /** Presses the button with this text inside the container, on the event thread. */
    static void press(Container c, String text) {
        for (AbstractButton b : findAll(c, AbstractButton.class))
            if (text.equals(b.getText()) && b.isShowing()) { onEdt(b::doClick); return; }
    }

    static <T> List<T> findAll(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container cc) found.addAll(findAll(cc, type));
        }
        return found;
    }

    static void onEdt(Runnable r) {
        try {
            if (SwingUtilities.isEventDispatchThread()) r.run();
            else SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits up to 30 s for a non-null value. */
    static <T> T waitFor(Supplier<T> s) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            T v = s.get();
            if (v != null) return v;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The visible dialog of this class, once it shows. */
    static <T extends Window> T waitForWindow(Class<T> type) throws InterruptedException {
        return waitFor(() -> {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            return null;
        });
    }
}
