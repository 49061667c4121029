/*
 * Paints an AWT Image at its natural size from the top-left corner. The constructor blocks on a
 * MediaTracker until the image has loaded, so the size is known straight away. An image that fails
 * to load is dropped, which leaves a preferred size of 0x0 and nothing painted.
 */
package app.core.ui.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * ImageLabel is a lightweight component that paints an image at its own size.
 */
public class ImageLabel extends Component {
    private Image image;
    
    /**
     * Creates a new ImageLabel and waits for its image to load.
     *
     * @param image The image to show.
     */
    public ImageLabel(Image image) {
        MediaTracker tracker = new MediaTracker(this);
        
        tracker.addImage(image, 0);
        
        try {
            tracker.waitForID(0);
        } catch(InterruptedException ie) {
            // Restoring the interrupt flag lets the caller see the interrupt; the wait ends, and
            // the image is kept unless the tracker reports an error.
            Thread.currentThread().interrupt();
        }
        
        if(!tracker.isErrorID(0)) {
            this.image = image;
        }
    }
    
    /**
     * @return The size of the image, 0x0 if it failed to load.
     */
    public Dimension getPreferredSize() {
        if(image == null) {
            return new Dimension(0, 0);
        }
        
        // The size comes from the image itself, so a layout manager gives the label exactly the
        // image's pixels.
        return new Dimension(image.getWidth(this), image.getHeight(this));
    }
    
    /**
     * Paints the image, nothing if it failed to load.
     *
     * @param g The Graphics object to paint on.
     */
    public void paint(Graphics g) {
        if(image != null) {
            g.drawImage(image, 0, 0, this);
        }
    }
}
