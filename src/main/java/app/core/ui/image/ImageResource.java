/*
 * Loads an image once, from a file when the name is an existing file and from the class path
 * otherwise. It then sizes itself to the image and paints it stretched over its current bounds.
 * Any failure to load leaves a 0x0 component that paints nothing, so no exception reaches the
 * caller.
 */
package app.core.ui.image;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

/**
 * ImageResource is a lightweight component that shows the image it is named after.
 */
public class ImageResource extends Component {
    private BufferedImage image;
    
    /**
     * Creates a new ImageResource, sized to its image. A name that gives no
     * image makes an empty 0x0 view.
     *
     * @param name A file path or a class-path resource.
     */
    public ImageResource(String name) {
        try {
            File file = new File(name);
            URL url = getClass().getClassLoader().getResource(name);
            
            // The file is checked first, so a file wins over a class-path resource with the same
            // name.
            if(file.isFile()) {
                image = ImageIO.read(file);
            } else if(url != null) {
                // ImageIO.read returns null, without throwing, for data it can't decode; that case
                // and the IOException case both end in the 0x0 size below.
                image = ImageIO.read(url);
            }
        } catch(IOException ioe) {
            image = null;
        }
        
        if(image != null) {
            setSize(image.getWidth(), image.getHeight());
        } else {
            setSize(0, 0);
        }
    }
    
    /**
     * Paints the image over the bounds of this component.
     *
     * @param g The Graphics object to paint on.
     */
    public void paint(Graphics g) {
        if(image != null) {
            // Passing the width and height scales the image to the bounds, so resizing the
            // component stretches the picture.
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        }
    }
}
