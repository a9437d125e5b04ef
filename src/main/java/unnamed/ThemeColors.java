/*
 * Builds a palette once at construction: fixed dark or light values chosen from the brightness of
 * the look-and-feel's panel background, plus UIManager colors with fallbacks. updateComponent then
 * walks a component tree. When labelForeground is light, it swaps 0x333333 foregrounds, dark
 * carets and 0x333333 titled-border titles for labelForeground, and records each change in client
 * properties so a pass with dark text can undo it. Every JComponent also has its titled borders
 * restyled and gets one border listener that repeats that step when its border is replaced.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

/**
 * Centralized color theme for the application.
 * Selects light/dark defaults based on the current look-and-feel's
 * Panel.background luminance.
 */
public final class ThemeColors {

    // === Surfaces ===
    /** Panel background (Panel.background) */
    public Color panelBackground;
    /** Border color derived from panelBackground */
    public Color borderColor;

    public Color focusColor;
    public Color warningColor;

    public Color highlightColor;
    public Color errorColor;

    // === Component surfaces (UIManager-resolved) ===
    /** Button background */
    public Color buttonBackground;
    /** Disabled label text color */
    public Color disabledLabelForeground;
    /** Text field background */
    public Color textFieldBackground;
    /** Text field disabled background */
    public Color textFieldDisabledBackground;
    /** Label/primary text color */
    public Color labelForeground;
    /** Table cell background */
    public Color tableBackground;
    // --- Interaction & status colors ---
    public Color selectedColor;
    public Color dividerColor;
    public Color disabledColor;
    public Color secondaryTextColor;
    /** Copy of panelBackground */
    public Color background;

    public Color tableAlternateRowBackground;
    public Color tableSelectionBackground;

    /**
     * Rebuilds a UIManager color as a plain Color with the same ARGB value, alpha included; a
     * missing key yields the fallback object itself.
     */
    private static Color uiColor(String key, Color fallback) {
        Color c = UIManager.getColor(key);
        return c != null ? new Color(c.getRGB(), true) : fallback;
    }

    /** Copy of panelBackground */
    private Color backgroundCopyW;
    /** Copy of panelBackground */
    private Color backgroundCopyX;

    public Color pressedColor;
    public Color rolloverColor;
    public Color headerBackground;

    /**
     * Whether the color is dark (luminance < 128).
     */
    public static boolean isDark(Color c) {
        // Weighted sum of the channels, ignoring alpha; the fallback panel color (232, 232, 232)
        // gives 232 and counts as light, while (60, 63, 65) gives about 62.3 and counts as dark.
        double luminance = 0.299 * c.getRed()
                         + 0.587 * c.getGreen()
                         + 0.114 * c.getBlue();
        return luminance < 128;
    }

    /** Convenience: returns "#RRGGBB" hex string for use in HTML. */
    public static String toHex(Color c) {
        // Lowercase hex of the RGB channels only, alpha dropped; Color(255, 200, 0) becomes
        // "#ffc800".
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }

    /** Auto-select dark/light defaults from Panel.background. */
    public ThemeColors() {
        // These fixed colors are chosen once, from Panel.background alone; updateComponent decides
        // its own mode separately from labelForeground.
        boolean dark = isDark(uiColor("Panel.background", new Color(232, 232, 232)));

        if (dark) {
            highlightColor = new Color(210, 151, 20);
            focusColor = new Color(71, 125, 158);
            pressedColor = new Color(56, 84, 148);
            rolloverColor = new Color(108, 97, 169);
            headerBackground = new Color(156, 150, 44);
        } else {
            // Light pressedColor is partly transparent (alpha 200); focusColor's explicit alpha
            // 255 is fully opaque.
            highlightColor = new Color(255, 200, 0);
            focusColor = new Color(203, 228, 250, 255);
            pressedColor = new Color(142, 189, 236, 200);
            rolloverColor = new Color(181, 175, 226);
            headerBackground = new Color(255, 255, 187);
        }

        errorColor = new Color(240, 86, 35);

        // === Interaction & status colors ===
        selectedColor = dark
                ? new Color(212, 196, 58)
                : new Color(255, 255, 187);
        dividerColor = dark
                ? new Color(56, 56, 56)
                : new Color(224, 223, 227);
        // In light mode disabledColor is the same Color object as dividerColor.
        disabledColor = dark
                ? new Color(96, 96, 96)
                : dividerColor;
        secondaryTextColor = dark
                ? new Color(70, 70, 70)
                : new Color(214, 213, 217);
        warningColor = new Color(230, 139, 44);

        // === Surfaces (resolved from UIManager) ===
        panelBackground = uiColor("Panel.background", new Color(232, 232, 232));
        buttonBackground = uiColor("Button.background", Color.white);
        textFieldBackground = uiColor("TextField.background", Color.white);
        textFieldDisabledBackground = uiColor("TextField.disabledBackground", new Color(240, 240, 240));
        labelForeground = uiColor("Label.foreground", new Color(51, 51, 51));
        disabledLabelForeground = uiColor("Label.disabledForeground", Color.gray);
        tableBackground = uiColor("Table.background", Color.white);

        // Determine alternate row background
        Color alternateRow = UIManager.getColor("Table.alternateRowColor");
        // Table.alternateRowColor wins when defined; otherwise a dark table background is lifted
        // 12% toward white, e.g. (40, 40, 40) becomes 40 + (int)(215 * 0.12) = 65 per channel, and
        // a light one reuses dividerColor.
        if (alternateRow != null) {
            tableAlternateRowBackground = new Color(alternateRow.getRGB(), true);
        } else if (isDark(tableBackground)) {
            int r = tableBackground.getRed();
            int g = tableBackground.getGreen();
            int b = tableBackground.getBlue();
            tableAlternateRowBackground = new Color(
                    r + (int) ((255 - r) * 0.12),
                    g + (int) ((255 - g) * 0.12),
                    b + (int) ((255 - b) * 0.12)
            );
        } else {
            tableAlternateRowBackground = dividerColor;
        }

        // Determine selection background
        tableSelectionBackground = uiColor("Table.selectionBackground", new Color(0, 90, 234));

        // Runs last so background and borderColor derive from the resolved panel color;
        // borderColor has no other assignment, so it is null until this call.
        setPanelBackground(panelBackground);
    }

    /**
     * Apply theme colors to a component and all its descendants.
     * Walks the component tree; with a light labelForeground, any JComponent
     * whose foreground is the legacy 0x333333 on a dark background gets
     * labelForeground, otherwise previously replaced colors are restored.
     */
    public final void updateComponent(Component c) {
        // A light label foreground means light text on dark surfaces, so the tree walk receives
        // true in that case.
        boolean isDark = isDark(labelForeground);
        updateComponentTree(c, !isDark);
        c.repaint();
    }

    /**
     * Pre-order recursion through every Container's children; dark here means the light-text mode
     * chosen by updateComponent.
     */
    private void updateComponentTree(Component c, boolean dark) {
        if (dark) {
            Color fg = c.getForeground();
            // Only an exact 0x333333 RGB match is replaced, alpha ignored, and only when the
            // nearest opaque ancestor background is dark; the old color is saved so the opposite
            // pass can put it back.
            if (fg != null && (fg.getRGB() & 0xFFFFFF) == 0x333333
                    && c instanceof JComponent jc) {
                Color bg = findOpaqueBackground(c);
                if (isDark(bg)) {
                    jc.putClientProperty("weightmania.legacyForeground", fg);
                    jc.setForeground(labelForeground);
                }
            }
        } else {
            if (c instanceof JComponent jc) {
                Object legacyFg = jc.getClientProperty("weightmania.legacyForeground");
                // Restores only components this class changed, then clears the marker so a second
                // restore pass does nothing.
                if (legacyFg instanceof Color) {
                    jc.setForeground((Color) legacyFg);
                    jc.putClientProperty("weightmania.legacyForeground", null);
                }
            }
        }
        if (c instanceof JTextComponent jtc) {
            if (dark) {
                Color caretColor = jtc.getCaretColor();
                // A dark caret is switched to labelForeground so it shows on dark fields; the
                // original is stored for the restore branch below.
                if (caretColor != null && isDark(caretColor)) {
                    jtc.putClientProperty("weightmania.legacyCaretColor", caretColor);
                    jtc.setCaretColor(labelForeground);
                }
            } else {
                Object legacyCaretColor = jtc.getClientProperty("weightmania.legacyCaretColor");
                if (legacyCaretColor instanceof Color) {
                    jtc.setCaretColor((Color) legacyCaretColor);
                    jtc.putClientProperty("weightmania.legacyCaretColor", null);
                }
            }
        }
        if (c instanceof JComponent jc) {
            // Border titles and styling are handled for every JComponent in both modes; the
            // listener install is a no-op after the first time.
            updateBorderTitles(jc, dark);
            installBorderListener(jc);
        }

        if (c instanceof Container ct) {
            for (Component child : ct.getComponents()) {
                updateComponentTree(child, dark);
            }
        }
    }

    /**
     * Returns true if any title in the nested chain changed, which lets updateBorderTitles mark
     * the component for restoration; each TitledBorder's inner border and both sides of a
     * CompoundBorder are visited.
     */
    private boolean replaceLegacyTitleColor(Border b) {
        boolean replaced = false;
        if (b instanceof TitledBorder tb) {
            Color tc = tb.getTitleColor();
            if (tc != null && (tc.getRGB() & 0xFFFFFF) == 0x333333) {
                tb.setTitleColor(labelForeground);
                replaced = true;
            }
            replaced |= replaceLegacyTitleColor(tb.getBorder());
        } else if (b instanceof CompoundBorder cb) {
            replaced |= replaceLegacyTitleColor(cb.getOutsideBorder());
            replaced |= replaceLegacyTitleColor(cb.getInsideBorder());
        }
        return replaced;
    }

    /**
     * Recalls no saved value: every title color in the chain that isDark rejects is set to
     * 0x333333.
     */
    private void restoreTitleColors(Border b) {
        if (b instanceof TitledBorder tb) {
            Color tc = tb.getTitleColor();
            if (tc != null && !isDark(tc)) {
                tb.setTitleColor(new Color(0x333333));
            }
            restoreTitleColors(tb.getBorder());
        } else if (b instanceof CompoundBorder cb) {
            restoreTitleColors(cb.getOutsideBorder());
            restoreTitleColors(cb.getInsideBorder());
        }
    }

    /**
     * Walk a border (including nested TitledBorders, CompoundBorders)
     * and update any hardcoded dark title colors to labelForeground.
     * Tracks modifications so that switching back to light theme
     * can restore the original colors.
     */
    final void updateBorderTitles(JComponent jc, boolean dark) {
        // The marker is set only when something was replaced, so restoring touches only components
        // a dark pass changed; applyBorderStyle below runs in both modes.
        if (dark) {
            if (replaceLegacyTitleColor(jc.getBorder())) {
                jc.putClientProperty(BORDER_MODIFIED, Boolean.TRUE);
            }
        } else {
            if (Boolean.TRUE.equals(jc.getClientProperty(BORDER_MODIFIED))) {
                restoreTitleColors(jc.getBorder());
                jc.putClientProperty(BORDER_MODIFIED, null);
            }
        }
        applyBorderStyle(jc.getBorder());
    }

    private static final String BORDER_LISTENER_INSTALLED = "weightmania.borderListenerInstalled";

    /**
     * Install a PropertyChangeListener on the component that re-applies
     * theme border titles whenever the border property changes after initial setup.
     */
    final void installBorderListener(JComponent jc) {
        // A component with no border at this moment gets no listener, and the flag keeps repeated
        // tree walks from stacking listeners.
        if (jc.getBorder() == null
                || Boolean.TRUE.equals(jc.getClientProperty(BORDER_LISTENER_INSTALLED))) {
            return;
        }
        jc.putClientProperty(BORDER_LISTENER_INSTALLED, Boolean.TRUE);
        // The listener calls updateBorderTitles, which never calls setBorder on the component, so
        // its own changes do not fire it again.
        jc.addPropertyChangeListener("border", new BorderChangeListener(this, jc));
    }

    /**
     * Only inner borders of TitledBorders change: an existing StrokeBorder stops the walk so
     * repeat passes do not rewrap, a LineBorder becomes a StrokeBorder with its color and
     * thickness, and anything else, including no inner border, becomes one in borderColor with
     * thickness 1.
     */
    private void applyBorderStyle(Border b) {
        if (b instanceof TitledBorder tb) {
            Border inner = tb.getBorder();
            if (inner instanceof StrokeBorder) {
                return;
            } else if (inner instanceof TitledBorder) {
                applyBorderStyle(inner);
            } else if (inner instanceof LineBorder lb) {
                tb.setBorder(new StrokeBorder(lb.getLineColor(), lb.getThickness()));
            } else {
                tb.setBorder(new StrokeBorder(borderColor, 1));
            }
        } else if (b instanceof CompoundBorder cb) {
            applyBorderStyle(cb.getOutsideBorder());
            applyBorderStyle(cb.getInsideBorder());
        }
    }

    /**
     * Marks components whose border titles were replaced; it holds Boolean.TRUE, not a color.
     */
    private static final String BORDER_MODIFIED = "weightmania.legacyTitleColor";

    /**
     * Find the nearest opaque background color, walking up the parents
     * and skipping those that are transparent.
     */
    private static Color findOpaqueBackground(Component start) {
        // Starts at the component itself and skips non-opaque ones; with no opaque ancestor, white
        // is returned, which counts as light and blocks the foreground swap.
        Component c = start;
        while (c != null) {
            if (c.isOpaque() && c.getBackground() != null) {
                return c.getBackground();
            }
            c = c.getParent();
        }
        return Color.white;
    }

    /** Set the panel background color. Derives borderColor from it. */
    public final void setPanelBackground(Color color) {
        this.panelBackground = color;
        this.background = color;
        this.backgroundCopyW = color;
        this.backgroundCopyX = color;

        double r = color.getRed();
        double g = color.getGreen();
        double b = color.getBlue();
        double luminance = 0.299 * r + 0.587 * g + 0.114 * b;

        // Same luminance test as isDark. A dark panel is lifted 20% toward white, e.g. (60, 63,
        // 65) gives (99, 101, 103); a light one is darkened 10%, e.g. (232, 232, 232) gives (208,
        // 208, 208) after truncation.
        if (luminance < 128) {
            this.borderColor = new Color(
                (int) (r + (255 - r) * 0.2),
                (int) (g + (255 - g) * 0.2),
                (int) (b + (255 - b) * 0.2)
            );
        } else {
            this.borderColor = new Color(
                (int) (r * 0.90),
                (int) (g * 0.90),
                (int) (b * 0.90)
            );
        }
    }
}
