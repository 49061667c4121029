package app.core.display;

import lib.util.resource.ResourceException;

import lib.util.logging.Log;

import app.core.media.queue.MediaQueue;

import app.core.media.queue.QueueItem;

import app.core.registry.Registry;

import app.core.sprite.slot.SpriteSlot;

import app.core.ui.image.Dimensions;

import app.core.ui.image.ImageResource;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.Vector;

/**
 * TickerPanel shows queued Component objects one at a time, centered horizontally
 * in the panel, and removes each one once its entry expires.
 *
 * @see Animated
 */
public class TickerPanel extends Container implements Animated {
    private MediaQueue queue;
    /**
     * Logging component.
     */
    private Log log;
    private boolean paused = false;
    private static final Component blankComponent;
    private Image background;
    private Component emptyView;
    private boolean emptyShown;
    private String queueName;
    private Vector items;
    private static String[] strings;
    // Decodes the XOR-masked string table and creates the shared empty view.
    static {
        strings = new String[
        2];
        char[] array;
        char[] decoded;
        int l;
        char[] array_section;
        int i;
        String value;
        array = ("").toCharArray();
        array_section = array;
        l = array_section.length;
        
        for (i = 0; l > i; i++) {
            array_section[i] = (char)(array_section[i] ^ ((char)
                (i % 5 == 0 ? 101 : (i % 5 == 1 ? 69 : (i % 5 == 2 ? 17 : (
                    i % 5 == 3 ? 100 : 20))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[0] = value;
        array = ("").toCharArray();
        array_section = array;
        l = array_section.length;
        
        for (i = 0; l > i; i++) {
            array_section[i] = (char)(array_section[i] ^ ((char)
                (i % 5 == 0 ? 101 : (i % 5 == 1 ? 69 : (i % 5 == 2 ? 17 : (
                    i % 5 == 3 ? 100 : 20))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[1] = value;
        blankComponent = new ImageResource(strings[1]);
    }
    
    /**
     * Creates a new TickerPanel object.
     *
     * @param queueName The name of the queue this panel should source its Components from.
     * @param q The queue to use.
     */
    public TickerPanel(String queueName, MediaQueue q) {
        this(queueName, q, null);
    }
    
    
    /**
     * Creates a new TickerPanel object.
     *
     * @param queueName The name of the queue this panel should source its Components from.
     * @param q The queue to use.
     * @param bg The image to use for the background.
     */
    public TickerPanel(String queueName, MediaQueue q, Image bg) {
        log = Registry.getInstance().getLogFactory().getLog(getClass().getName());
        
        items = new Vector();
        
        setBackground(bg);
        setQueueName(queueName);
        setQueue(q);
        setEmptyView(blankComponent);
        emptyShown = false;
    }
    
    public void setEmptyView(Component c) {
        if(c != null) {
            emptyView = c;
        } else {
            emptyView = blankComponent;
        }
    }
    
    /**
     * Sets the name of the queue used by this TickerPanel.
     *
     * @param q The queue name.
     */
    public void setQueueName(String q) {
        queueName = q;
    }
    
    
    /**
     * Sets the background image to use for this TickerPanel.
     *
     * @param bg Image object to use as background.
     */
    public void setBackground(Image bg) {
        background = bg;
    }
    
    /**
     * Sets the queue for this TickerPanel to use.
     *
     * @param q MediaQueue object to use for this panel.
     */
    public void setQueue(MediaQueue q) {
        if(q != null) {
            queue = q;
        } else {
            queue = new MediaQueue(queueName);
        }
    }
    
    public void enqueue(QueueItem item) {
        queue.add(item);
    }
    
    /**
     * Creates a new TickerEntry object.
     *
     * @param item The queue item used to create the TickerEntry.
     * @return The newly created TickerEntry, null if item or its contents are missing.
     */
    private TickerEntry createEntry(QueueItem item) {
        if(item != null) {
            Dimensions dim = item.getDimensions();
            SpriteSlot s = null;
            TickerEntry rv = null;
            int y = 0;
            
            try {
                s = (SpriteSlot)item.getContent();
            } catch(ClassCastException cce) {
                log.debug(strings[
                0], cce);
            }
            
            if(dim == null || s == null) {
                return null;
            }
            
            rv = new TickerEntry(s, dim, s.getDuration());
            
            switch(dim.getAlignment()) {
                //TOP
                case 1: {
                    y = 0;
                    
                    break;
                }
                
                //BOTTOM
                case 2: {
                    y = getHeight() - dim.getHeight();
                    
                    break;
                }
                
                //MIDDLE
                default: {
                    y = (getHeight() - dim.getHeight()) / 2;
                    
                    break;
                }
            }
            
            rv.setLocation(new Point((getWidth() - dim.getWidth()) / 2, y));
            
            return rv;
        }
        
        return null;
    }
    
    /**
     * Advances time for all items in the <code>items</code> vector. Expired items
     * are removed, and the next queued item is shown once the panel is empty.
     */
    public boolean advance() {
        boolean repaint = false;
        
        if(emptyShown) {
            refreshEmptyView();
        } else if(!paused) {
            int i = 0;
            
            while(i < items.size()) {
                TickerEntry item = (TickerEntry)items.elementAt(i);
                
                item.update(System.currentTimeMillis());
                
                // if it's time to shutdown the image, remove it
                if(item.isExpired()) {
                    remove(item.getView());
                    
                    // remove the item from the item list
                    items.removeElementAt(i);
                    
                    // don't increment the index because we've shortened
                    // the vector
                    repaint = true;
                } else {
                    i++;
                }
            }
            
            if(items.size() == 0) {
                if(queue.size() > 0) {
                    showNext();
                    repaint = true;
                } else {
                    refreshEmptyView();
                    repaint = true;
                }
            }
        }
        
        if(repaint) {
            getParent().repaint(getX(), getY(), getWidth(), getHeight());
        }
        
        return repaint;
    }
    
    /**
     * Paints the TickerPanel onto the given Graphics object.
     *
     * @param g The Graphics object to paint on.
     */
    public void paint(Graphics g) {
        if(background != null) {
            g.drawImage(background, 0, 0, getWidth(), getHeight(), null);
        }
        
        super.paint(g);
    }
    
    /**
     * Updates the TickerPanel graphics component. Wrapper for the <code>paint()</code> method.
     */
    public void update(Graphics g) {
        paint(g);
    }
    
    public void refreshEmptyView() {
        if(queue.size() > 0) {
            if(emptyShown && emptyView != null) {
                remove(emptyView);
                getParent().repaint(getX(), getY(), getWidth(), getHeight());
                emptyShown = false;
            }
        } else if(emptyShown == false && emptyView != null) {
            emptyView.setBounds(
                (getWidth() - emptyView.getBounds().width) / 2,
                (getHeight() - emptyView.getBounds().height) / 2,
                emptyView.getBounds().width,
                emptyView.getBounds().height
            );
            add(emptyView);
            getParent().repaint(getX(), getY(), getWidth(), getHeight());
            emptyShown = true;
        }
    }
    
    /**
     * Gets the x position of this panel.
     *
     * @return X position of the panel.
     */
    public int getX() {
        return getBounds().x;
    }
    
    /**
     * Gets the y position of this panel.
     *
     * @return Y position of the panel.
     */
    public int getY() {
        return getBounds().y;
    }
    
    /**
     * Gets the height of the panel.
     *
     * @return Height of the panel.
     */
    public int getHeight() {
        return getBounds().height;
    }

    public int getWidth() {
        return getBounds().width;
    }
    
    /**
     * Shows the next item in the media queue.
     *
     * @see app.core.media.queue.MediaQueue
     */
    private synchronized void showNext() {
        TickerEntry ent = null;
        boolean isEmpty = true;
        
        while(isEmpty) {
            try {
                ent = createEntry(queue.next());
            } catch(ResourceException re) {
                //do nothing
            }
            
            if(ent != null) {
                isEmpty = false;
            }
            
            if(queue.size() <= 0) {
                isEmpty = false;
            }
        }
        
        if(ent != null) {
            add(ent.getView());
            
            ent.start(System.currentTimeMillis());
            
            items.addElement(ent);
        }
    }
}
