/*
 * Keeps one sprite slot's view on screen for a fixed number of milliseconds. start sizes the view
 * and records the start time. update only records the latest time, and isExpired compares that
 * time with the start, so expiry shows only after an update with a late enough time. The view is
 * never moved here; the owner places it with setLocation.
 */
package app.core.display;

import app.core.sprite.slot.SpriteSlot;

import app.core.ui.image.Dimensions;

import java.awt.Component;
import java.awt.Point;

/**
 * TickerEntry shows the view of a SpriteSlot on a TickerPanel for a fixed duration.
 *
 * @see TickerPanel
 */
public class TickerEntry {
    private SpriteSlot slot;
    private Dimensions dim;
    private long duration;
    private long startTime;
    /**
     * The time of the last start or update; isExpired reads this, not the clock.
     */
    private long now;
    
    /**
     * Creates a new TickerEntry.
     *
     * @param s The slot to show.
     * @param dim The dimensions of its view.
     * @param duration How long to show it, in milliseconds.
     */
    public TickerEntry(SpriteSlot s, Dimensions dim, long duration) {
        slot = s;
        this.dim = dim;
        this.duration = duration;
    }
    
    /**
     * Places the view.
     *
     * @param p The top left corner of the view.
     */
    public void setLocation(Point p) {
        getView().setLocation(p);
    }
    
    /**
     * Sizes the view and notes the start time.
     *
     * @param now The current time in milliseconds.
     */
    public void start(long now) {
        startTime = now;
        this.now = now;
        getView().setSize(dim.getWidth(), dim.getHeight());
    }
    
    /**
     * Notes the current time.
     *
     * @param now The current time in milliseconds.
     */
    public void update(long now) {
        this.now = now;
    }
    
    /**
     * @return True once the duration has passed since the start.
     */
    public boolean isExpired() {
        // Example: start at 1000, duration 100 and update at 1100 give 100 >= 100, so the entry is
        // expired; a duration of 0 expires straight after start.
        return now - startTime >= duration;
    }
    
    public Component getView() {
        return slot.getView();
    }
}
