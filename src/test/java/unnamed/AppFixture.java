package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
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
    /** Stands in for a printer: the print tests choose it in the print dialog, and it keeps the pages the program sends. */
    static final TestPrinter printer = new TestPrinter();

    static synchronized MainWindow start() throws Exception {
        // Synchronized and cached, so the program starts at most once per test run and later calls
        // get the same window.
        if (window != null) return window;
        home = Files.createTempDirectory("wmhome").toFile();
        // Must be set before WMStart.main so that everything the program reads or writes under the
        // home folder goes to the fresh temporary folder.
        System.setProperty("user.home", home.getAbsolutePath());
        answers.put("ParentWindow", "Accept");
        answers.put("WelcomeDialog", "OK");
        answers.put("TrialDialog", "Continue");
        answers.put("TrialDialog2", "Continue");
        // Started before main so that dialogs shown during startup are answered even while main is
        // still running. Daemon, because the loop never ends and must not keep the JVM alive.
        Thread driver = new Thread(AppFixture::answerDialogs, "test-dialog-driver");
        driver.setDaemon(true);
        driver.start();
        // Registered once, but the printer offers no flavors until a print test makes it active.
        PrintServiceLookup.registerService(printer);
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
                // This check comes before the answers map, so an answer stored under this name is
                // never used.
                if (name.equals("BasicProfileDialog")) {
                    List<JTextField> fields = findAll(d, JTextField.class);
                    // Fills the first and third text fields in findAll order. The dialog must hold
                    // at least three text fields, or this throws.
                    onEdt(() -> { fields.get(0).setText("Ann"); fields.get(2).setText("Lee"); });
                    press(d, "OK");
                } else if (answers.containsKey(name)) {
                    press(d, answers.get(name));
                }
            }
            // Polls every 200 ms. An interrupt ends the thread.
            try { Thread.sleep(200); } catch (InterruptedException e) { return; }
        }
    }

    /**
     * Disposes the modal dialogs that a test left showing, newest first, so that a test that failed with its dialog
     * up does not hand that dialog to the tests after it.
     */
    static void closeModalDialogs() {
        onEdt(() -> {
            Window[] windows = Window.getWindows();
            for (int i = windows.length - 1; i >= 0; i--)
                if (windows[i] instanceof JDialog d && d.isModal() && d.isShowing()) {
                    System.err.println("closed after the test: " + d.getClass().getSimpleName() + " \"" + d.getTitle() + "\"");
                    d.dispose();
                }
        });
    }

    /** Renders the page as the printer does: it must exist and show something. */
    static void assertPageHasInk(Pageable pages, int page) {
        PageFormat format = pages.getPageFormat(page);
        // Page sizes are in points and are truncated to whole pixels, one pixel per point; for
        // example, 612.0 x 792.0 gives a 612 x 792 image.
        BufferedImage image = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
        // A one-element array, because the lambda cannot assign a local variable.
        int[] result = new int[1];
        onEdt(() -> {
            try {
                Graphics2D g = image.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, image.getWidth(), image.getHeight());
                result[0] = pages.getPrintable(page).print(g, format, page);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(Printable.PAGE_EXISTS, result[0]);
        boolean ink = false;
        // Samples every second column and row, a quarter of the pixels, so marks that fall only on
        // odd coordinates go unseen.
        for (int x = 0; x < image.getWidth() && !ink; x += 2)
            for (int y = 0; y < image.getHeight() && !ink; y += 2)
                ink = (image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF;
        assertTrue(ink, "page " + (page + 1) + " shows something");
    }

    /** Presses the button with this text inside the container, on the event thread. */
    static void press(Container c, String text) {
        // Clicks only the first showing button whose text matches exactly. If none matches, it
        // does nothing and does not fail.
        for (AbstractButton b : findAll(c, AbstractButton.class))
            if (text.equals(b.getText()) && b.isShowing()) { onEdt(b::doClick); return; }
    }

    /**
     * Depth-first in component order. Callers that pick results by index depend on this order.
     */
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
            // invokeAndWait throws if called on the event thread, so code already on that thread
            // runs directly.
            if (SwingUtilities.isEventDispatchThread()) r.run();
            else SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits up to 30 s for a non-null value. */
    static <T> T waitFor(Supplier<T> s) throws InterruptedException {
        // Tries 300 times with 100 ms sleeps, about 30 s plus the time the supplier itself takes.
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

    /**
     * Presses a print button on another thread (the print dialog is modal); in the print dialog chooses the test printer,
     * whatever printers the machine has, and presses "Print". Returns the pages the program handed to the printer.
     */
    static Pageable printWithTestPrinter(Runnable pressPrintButton) throws Exception {
        // Cleared so that pages from an earlier print cannot satisfy the wait below.
        printer.pages = null;
        printer.active = true;
        try {
            Thread pressing = new Thread(pressPrintButton, "test-print-press");
            pressing.start();
            JDialog dialog = waitFor(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog s && s.getClass().getSimpleName().equals("ServiceDialog") && s.isShowing()) return s;
                return null;
            });
            JComboBox<?> printers = findAll(dialog, JComboBox.class).get(0);   // the printer names, on the General tab
            onEdt(() -> printers.setSelectedItem(printer.getName()));
            // setSelectedItem leaves the selection unchanged for an item the list lacks, so this
            // proves the test printer was offered.
            assertEquals(printer.getName(), printers.getSelectedItem(), "the print dialog offers the test printer");
            press(dialog, "Print");
            // Returns once the print button's handler finishes, which is after the dialog has
            // closed.
            pressing.join();
            try {
                return waitFor(() -> printer.pages);
            } catch (AssertionError e) {
                throw new AssertionError("no pages reached the printer");
            }
        } finally {
            // In finally so that a failed print test does not leave the printer offered to later
            // tests.
            printer.active = false;
        }
    }

    /** A print service that takes the program's pages instead of printing them; offered only while active. */
    static final class TestPrinter implements PrintService {
        volatile boolean active;
        volatile Pageable pages;

        public String getName() { return "Test Printer"; }
        public DocPrintJob createPrintJob() {
            return new DocPrintJob() {
                public PrintService getPrintService() { return TestPrinter.this; }
                public PrintJobAttributeSet getAttributes() { return new HashPrintJobAttributeSet(); }
                public void addPrintJobListener(PrintJobListener l) { }
                public void removePrintJobListener(PrintJobListener l) { }
                public void addPrintJobAttributeListener(PrintJobAttributeListener l, PrintJobAttributeSet a) { }
                public void removePrintJobAttributeListener(PrintJobAttributeListener l) { }
                public void print(Doc doc, PrintRequestAttributeSet a) throws PrintException {
                    // Stores the print data as a Pageable. This volatile write is what
                    // printWithTestPrinter waits for.
                    try { pages = (Pageable) doc.getPrintData(); } catch (IOException e) { throw new PrintException(e); }
                }
            };
        }
        public void addPrintServiceAttributeListener(PrintServiceAttributeListener l) { }
        public void removePrintServiceAttributeListener(PrintServiceAttributeListener l) { }
        public PrintServiceAttributeSet getAttributes() { return new HashPrintServiceAttributeSet(); }
        public <T extends PrintServiceAttribute> T getAttribute(Class<T> c) { return null; }
        public DocFlavor[] getSupportedDocFlavors() {
            // With no flavors, no document can be printed to this service while it is inactive.
            return active ? new DocFlavor[] {DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE} : new DocFlavor[0];
        }
        public boolean isDocFlavorSupported(DocFlavor f) {
            return active && (f.equals(DocFlavor.SERVICE_FORMATTED.PAGEABLE) || f.equals(DocFlavor.SERVICE_FORMATTED.PRINTABLE));
        }
        public Class<?>[] getSupportedAttributeCategories() { return new Class<?>[0]; }
        public boolean isAttributeCategorySupported(Class<? extends Attribute> c) { return false; }
        public Object getDefaultAttributeValue(Class<? extends Attribute> c) { return null; }
        public Object getSupportedAttributeValues(Class<? extends Attribute> c, DocFlavor f, AttributeSet a) { return null; }
        public boolean isAttributeValueSupported(Attribute a, DocFlavor f, AttributeSet s) { return false; }
        public AttributeSet getUnsupportedAttributes(DocFlavor f, AttributeSet a) { return null; }
        public ServiceUIFactory getServiceUIFactory() { return null; }
    }
}
