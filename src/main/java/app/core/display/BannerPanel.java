package app.core.display;

import lib.util.resource.ResourceException;

import lib.util.logging.Log;

import app.core.media.queue.MediaQueue;

import app.core.media.queue.QueueItem;

import app.core.registry.Registry;

import app.core.sprite.slot.Slot;

import app.core.ui.image.Dimensions;

import app.core.ui.image.ImageResource;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

/**
 * BannerPanel displays Component objects resembling a text ticker that adds new
 * items from the left/right/top/bottom bound as there is room. When Components
 * exit the BannerPanel, they are removed.
 *
 * @see Animated
 */
public class BannerPanel extends Container implements Animated {
    private MediaQueue queue;
    /**
     * Logging component.
     */
    private Log log;
    private boolean paused = false;
    private static final Component blankComponent;
    private int depth;
    private Image background;
    /**
     * The amount of space between components in pixels.
     */
    private int margin;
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
                (i % 5 == 0 ? 90 : (i % 5 == 1 ? 120 : (i % 5 == 2 ? 89 : (
                    i % 5 == 3 ? 52 : 125))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[0] = value;
        array = ("").toCharArray();
        array_section = array;
        l = array_section.length;
        
        for (i = 0; l > i; i++) {
            array_section[i] = (char)(array_section[i] ^ ((char)
                (i % 5 == 0 ? 90 : (i % 5 == 1 ? 120 : (i % 5 == 2 ? 89 : (
                    i % 5 == 3 ? 52 : 125))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[1] = value;
        blankComponent = new ImageResource(strings[1]);
    }
    
    /**
     * Creates a new BannerPanel object.
     *
     * @param queueName The name of the queue this panel should source its Components from.
     * @param q The queue to use.
     */
    public BannerPanel(String queueName, MediaQueue q) {
        this(queueName, q, null);
    }
    
    /**
     * Creates a new BannerPanel object.
     *
     * @param queueName The name of the queue this panel should source its Components from.
     * @param q The queue to use.
     * @param bg The image to use for the background.
     */
    public BannerPanel(String queueName, MediaQueue q, Image bg) {
        log = Registry.getInstance().getLogFactory().getLog(getClass().getName());
        
        depth = 1;
        
        items = new Vector();
        
        setBackground(bg);
        setQueueName(queueName);
        setQueue(q);
        setEmptyView(blankComponent);
        setMargin(50);
        emptyShown = false;
    }
    
    public void setEmptyView(Component c) {
        if(c != null) {
            emptyView = c;
        } else {
            emptyView = blankComponent;
        }
    }
    
    public void setQueueName(String q) {
        queueName = q;
    }
    
    /**
     * Sets the queue for this BannerPanel to use.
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
     * Sets the background image to use for this BannerPanel.
     *
     * @param bg Image object to use as background.
     */
    public void setBackground(Image bg) {
        background = bg;
    }
    
    /**
     * Sets the margin size in pixels. Margin size determines the amount of space between
     * Components on the panel. BannerPanel uses the margin size to determine when a new item
     * fits on the panel.
     *
     * @param m The margin size to use; negative values are treated as 0.
     */
    public void setMargin(int m) {
        if(m < 0) {
            margin = 0;
        } else {
            margin = m;
        }
    }
    
    /**
     * Retrieves the x position of this panel.
     *
     * @return The x position of this BannerPanel relative to its parent Container.
     */
    public int getX() {
        return getBounds().x;
    }
    
    /**
     * Retrieves the y position of this panel.
     *
     * @return The y position of this BannerPanel relative to its parent Container.
     */
    public int getY() {
        return getBounds().y;
    }
    
    /**
     * Retrieves the height of this panel.
     *
     * @return The height of this BannerPanel.
     */
    public int getHeight() {
        return getBounds().height;
    }
    
    /**
     * Retrieves the width of this panel.
     *
     * @return The width of this BannerPanel.
     */
    public int getWidth() {
        return getBounds().width;
    }
    
    /**
     * Creates a new BannerEntry object.
     *
     * @param item The queue item used to create the BannerEntry.
     * @return The newly created BannerEntry, null if item or its contents are missing.
     */
    private BannerEntry createEntry(QueueItem item) {
        if(item != null) {
            Dimensions dim = item.getDimensions();
            Slot s = null;
            
            try {
                s = (Slot)item.getContent();
            } catch(ClassCastException cce) {
                log.debug(strings[
                0], cce);
            }
            
            if(dim == null || s == null) {
                return null;
            }
            
            BannerEntry rv = null;
            
            int y = 0;
            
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
            
            switch(s.getDirection()) {
                //LEFT
                case 0: {
                    rv = new BannerEntry(s, dim, -s.getSpeed(), 0, getWidth(), y, getWidth() + dim.getWidth(), 0);
                    
                    break;
                }
                
                //RIGHT
                case 1 : {
                    rv = new BannerEntry(s, dim, s.getSpeed(), 0, -dim.getWidth(), y, getWidth() + dim.getWidth(), 0);
                    
                    break;
                }
                
                //TOP
                case 2: {
                    rv = new BannerEntry(s, dim, 0, -s.getSpeed(), (getWidth() - dim.getWidth()) / 2, getHeight(), 0, getHeight() + dim.getHeight());
                    
                    break;
                }
                
                //BOTTOM
                case 3: {
                    rv = new BannerEntry(s, dim, 0, s.getSpeed(), (getWidth() - dim.getWidth()) / 2, -dim.getHeight(), 0, getHeight() + dim.getHeight());
                    
                    break;
                }
            }
            
            return rv;
        }
        
        return null;
    }
    
    /**
     * Advances time for all items in the <code>items</code> vector and removes
     * finished items. Shows the next queued item if there is room, as checked by
     * <code>fitsMargin()</code>.
     *
     * @see #fitsMargin
     */
    public boolean advance() {
        boolean repaint = false;
        
        if(emptyShown) {
            refreshEmptyView();
        } else if(!paused) {
            int i = 0;
            
            while(i < items.size()) {
                BannerEntry item = (BannerEntry)items.elementAt(i);
                
                item.update(System.currentTimeMillis());
                
                if(item.hasMoved()) {
                    repaint = true;
                }
                
                if(item.isFinished()) {
                    items.removeElementAt(i);
                    remove(item.getView());
                    repaint = true;
                } else {
                    i++;
                }
            }
            
            if(items.size() > 0) {
                BannerEntry ent = (BannerEntry)items.lastElement();
                
                if(queue.size() > 0 && fitsMargin(ent, margin)) {
                    repaint = true;
                    showNext();
                }
            } else if(queue.size() > 0) {
                repaint = true;
                showNext();
            } else {
                refreshEmptyView();
            }
        }
        
        return repaint;
    }
    
    /**
     * Paints the BannerPanel onto the given Graphics object.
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
     * Updates the BannerPanel graphics component. Wrapper for the <code>paint()</code> method.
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
     * Shows the next item in the media queue.
     *
     * @see app.core.media.queue.MediaQueue
     */
    private synchronized void showNext() {
        BannerEntry ent = null;
        
        boolean isEmpty = true;
        
        while(isEmpty) {
            try {
                ent = createEntry(queue.next());
            } catch(ResourceException re) {
                //do nothing
            }
            
            //if we have an entry, stop isEmpty
            if(ent != null) {
                isEmpty = false;
            }
            
            //if the queue is empty, do not fetch any more items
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
    
    /**
     * Checks if the given BannerEntry fits within the margin specified.
     *
     * @param ent The entry to check.
     * @param margin The margin to use in pixels.
     * @return True if the given BannerEntry fits within the margin specified, false otherwise.
     * @see #margin
     */
    private boolean fitsMargin(BannerEntry ent, int margin) {
        if(ent == null || ent.getSlot() == null) {
            return false;
        }
        
        Slot s = ent.getSlot();
        boolean rv = false;
        
        switch(s.getDirection()) {
            //LEFT
            case 0: {
                int w = getWidth() - margin;
                
                rv = ent.getX() + ent.getView().getWidth() <= w;
                
                break;
            }
            
            //RIGHT
            case 1: {
                rv = ent.getX() >= margin;
                
                break;
            }
            
            //TOP
            case 2: {
                int h = getHeight() - margin;
                
                rv = ent.getY() + ent.getView().getHeight() <= h;
                
                break;
            }
            
            //BOTTOM
            case 3: {
                rv = ent.getY() >= margin;
                
                break;
            }
        }
        
        return rv;
    }
}
