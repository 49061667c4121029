/*
 * Loads the display mode from the properties in the config folder and exits when that mode is not
 * enabled. It then builds a frame with the banner on top, the ticker in the middle and the buttons
 * below. Each image named after the config folder is queued on both panels: on the banner as a
 * slot moving at 120 pixels a second, and on the ticker as a sprite slot shown for three seconds.
 * An endless loop then advances both panels every 40 milliseconds. Closing the window ends the
 * process.
 */
package app;

import app.core.display.BannerPanel;
import app.core.display.TickerPanel;
import app.core.media.queue.QueueItem;
import app.core.sprite.slot.Slot;
import app.core.sprite.slot.SpriteSlot;
import app.core.ui.image.Dimensions;
import app.core.ui.image.ImageResource;
import app.settings.DisplayMode;
import app.ui.layout.ButtonPanel;
import lib.base.config.ConfigSource;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * The start: a window with a BannerPanel, a TickerPanel and a ButtonPanel.
 * Usage: app.Main CONFIG_FOLDER [IMAGE ...]
 */
public class Main {
    public static void main(String[] args) throws InterruptedException {
        if (args.length < 1) {
            System.err.println("usage: app.Main CONFIG_FOLDER [IMAGE ...]");
            // Status 2 marks a usage error and status 1 marks a disabled mode, so scripts can tell
            // the two apart.
            System.exit(2);
        }
        ConfigSource config = new ConfigSource(new File(args[0]));
        DisplayMode.getInstance().loadMode(config.getProperties());
        if (!DisplayMode.getInstance().isEnabled()) {
            System.err.println("The display mode is not available.");
            System.exit(1);
        }
        BannerPanel banner = new BannerPanel("banner", null);
        TickerPanel ticker = new TickerPanel("ticker", null);
        ButtonPanel buttons = new ButtonPanel(config, true);
        banner.setPreferredSize(new Dimension(800, 150));
        ticker.setPreferredSize(new Dimension(800, 250));
        Frame frame = new Frame();
        frame.add(banner, BorderLayout.NORTH);
        frame.add(ticker, BorderLayout.CENTER);
        frame.add(buttons, BorderLayout.SOUTH);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
        buttons.reveal();
        // The second pack takes in any change that reveal makes to the buttons' preferred size.
        frame.pack();
        for (int i = 1; i < args.length; i++) {
            ImageResource view = new ImageResource(args[i]);
            // The view is already sized to its image, so its own width and height become the
            // Dimensions, with alignment 0 (middle); an image that failed to load gives 0x0.
            Dimensions dim = new Dimensions(view.getWidth(), view.getHeight(), 0);
            banner.enqueue(new QueueItem(new Slot(view, 0, 120), dim));
            // The ticker gets a second ImageResource because an AWT component can have only one
            // parent, and adding the same view here would take it off the banner.
            ticker.enqueue(new QueueItem(new SpriteSlot(new ImageResource(args[i]), 3000), dim));
        }
        while (true) {
            if (banner.advance()) {
                banner.repaint();
            }
            ticker.advance();
            // 40 ms between steps gives about 25 advances a second.
            Thread.sleep(40);
        }
    }
}
