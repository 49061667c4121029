/*
 * Builds ButtonPanel from a ConfigSource over a temporary folder and checks the buttons each style
 * value lays out, how the boolean constructor argument mirrors them, the logo handled by reveal
 * and conceal, and arrow-key selection. The config helper writes the configuration for each panel,
 * and labels flattens the panel's buttons into one comparable string.
 */
package app.ui.layout;

import app.core.ui.controls.ButtonBase;
import app.core.ui.widgets.ImageLabel;
import lib.base.config.ConfigSource;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ButtonPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the labels "L<n>" that the layouts read, plus the style value when one is given, and
     * returns a source over the same folder; each call overwrites the previous config.properties.
     */
    private ConfigSource config(String style) throws IOException {
        Properties p = new Properties();
        int[] indices = {0, 1, 2, 3, 5, 6, 9, 10};
        for (int i = 0; i < indices.length; i++) {
            p.setProperty("label." + indices[i], "L" + indices[i]);
        }
        if (style != null) {
            p.setProperty("", style);
        }
        try (OutputStream out = new FileOutputStream(new File(this.folder.getRoot(), "config.properties"))) {
            p.store(out, null);
        }
        return new ConfigSource(this.folder.getRoot());
    }

    private String labels(ButtonPanel panel) {
        StringBuilder rv = new StringBuilder();
        for (int i = 0; i < panel.getComponentCount(); i++) {
            // The cast assumes every component is a button, so the helper is not used on a panel
            // after its logo has been added.
            ButtonBase b = (ButtonBase) panel.getComponent(i);
            rv.append(b.getClass().getSimpleName()).append(':').append(b.getLabel()).append(';');
        }
        return rv.toString();
    }

    @Test
    public void defaultLayoutHasThreeChoiceButtonsMirroredWhenRightFirst() throws IOException {
        assertEquals("ChoiceButton:< L0;ChoiceButton:< L2;ChoiceButton:< L3;",
                labels(new ButtonPanel(config(null), true)));
        // With false the order is reversed and the arrow moves to the end of each label: "< L0",
        // "< L2", "< L3" becomes "L3 >", "L2 >", "L0 >".
        assertEquals("ChoiceButton:L3 >;ChoiceButton:L2 >;ChoiceButton:L0 >;",
                labels(new ButtonPanel(config("1"), false)));
    }

    @Test
    public void stylesTwoAndThreeLayOutTheirButtons() throws IOException {
        // Style 2 puts label buttons for 6, 9 and 10 before a choice button for 5; with false the
        // choice button comes first and the label buttons run in reverse.
        assertEquals("LabelButton:L6;LabelButton:L9;LabelButton:L10;ChoiceButton:< L5;",
                labels(new ButtonPanel(config("2"), true)));
        assertEquals("ChoiceButton:L5 >;LabelButton:L10;LabelButton:L9;LabelButton:L6;",
                labels(new ButtonPanel(config("2"), false)));
        assertEquals("ChoiceButton:< L0;ChoiceButton:< L1;",
                labels(new ButtonPanel(config("3"), true)));
    }

    @Test
    public void logoIsAddedOnFirstRevealAndRemovedAfterEveryConceal() throws IOException {
        // The image is written into the configuration folder under the name then given as the
        // style value, before the panel is created and revealed.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", this.folder.newFile("logo.png"));
        ButtonPanel panel = new ButtonPanel(config("logo.png"), true);

        panel.reveal();
        assertEquals(4, panel.getComponentCount());
        ImageLabel logo = (ImageLabel) panel.getComponent(3);
        assertEquals(30, logo.getPreferredSize().width);
        panel.reveal();
        assertEquals(4, panel.getComponentCount());
        // After two reveals, the first conceal keeps the logo and the second removes it, leaving
        // the three default buttons.
        panel.conceal();
        assertEquals(4, panel.getComponentCount());
        panel.conceal();
        assertEquals(3, panel.getComponentCount());
    }

    @Test
    public void rightArrowSelectsTheNextButton() throws IOException {
        ButtonPanel panel = new ButtonPanel(config(null), true);
        ButtonBase first = (ButtonBase) panel.getComponent(0);
        ButtonBase second = (ButtonBase) panel.getComponent(1);
        assertTrue(first.isSelected());

        // The key press goes through the focus manager with the first button as its source, which
        // moves the selection one button to the right.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchEvent(
                new KeyEvent(first, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());
    }
}
