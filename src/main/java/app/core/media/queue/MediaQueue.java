/*
 * Holds items in the order they were added, in a Vector. add appends, next removes and returns the
 * head, and size tells how many remain. The name is used only in the message raised when next
 * finds the queue empty.
 */
package app.core.media.queue;

import lib.util.resource.ResourceException;

import java.util.Vector;

/**
 * MediaQueue is a named first in, first out queue of items to show.
 */
public class MediaQueue {
    private String name;
    private Vector items;
    
    /**
     * Creates a new, empty MediaQueue.
     *
     * @param name The name of the queue.
     */
    public MediaQueue(String name) {
        this.name = name;
        items = new Vector();
    }
    
    /**
     * Adds an item at the end of the queue.
     *
     * @param item The item to add.
     */
    public void add(QueueItem item) {
        items.addElement(item);
    }
    
    /**
     * @return The number of items in the queue.
     */
    public int size() {
        return items.size();
    }
    
    /**
     * Takes the head off the queue.
     *
     * @return The item that was queued first.
     * @throws ResourceException if the queue is empty.
     */
    public synchronized QueueItem next() throws ResourceException {
        // The check and the removal both run under this queue's lock, so two concurrent calls to
        // next can't both take the last item.
        if(items.isEmpty()) {
            throw new ResourceException("Queue " + name + " is empty");
        }
        
        return (QueueItem)items.remove(0);
    }
}
