/*
 * Pairs a content object with the Dimensions to show it at; because the content is a plain Object,
 * a panel must check its type, and the panels skip content of the wrong type.
 */
package app.core.media.queue;

import app.core.ui.image.Dimensions;

/**
 * QueueItem holds what a panel shows and its dimensions.
 */
public class QueueItem {
    private Object content;
    private Dimensions dim;
    
    /**
     * Creates a new QueueItem.
     *
     * @param content What to show.
     * @param dim The dimensions to show it at.
     */
    public QueueItem(Object content, Dimensions dim) {
        this.content = content;
        this.dim = dim;
    }
    
    public Object getContent() {
        return content;
    }
    
    public Dimensions getDimensions() {
        return dim;
    }
}
