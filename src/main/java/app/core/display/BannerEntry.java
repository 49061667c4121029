/*
 * Moves one slot's view in a straight line at a constant velocity. The position is worked out from
 * the time elapsed since start, not built up step by step, so uneven update intervals don't change
 * the speed. Call start once to place the view and fix the start time, then call update on each
 * frame. hasMoved reports whether the last update shifted the view, and isFinished whether the set
 * distance has been covered on both axes.
 */
package app.core.display;

import app.core.sprite.slot.Slot;

import app.core.ui.image.Dimensions;

import java.awt.Component;

/**
 * BannerEntry moves the view of a Slot across a BannerPanel at a fixed velocity.
 *
 * @see BannerPanel
 */
public class BannerEntry {
    private Slot slot;
    private Dimensions dim;
    private int dx;
    private int dy;
    private int startX;
    private int startY;
    private int distX;
    private int distY;
    private int x;
    private int y;
    /**
     * Set by start; update measures elapsed time from it, so start must come first.
     */
    private long startTime;
    private boolean moved;
    
    /**
     * Creates a new BannerEntry.
     *
     * @param s The slot to show.
     * @param dim The dimensions of its view.
     * @param dx The horizontal velocity in pixels a second.
     * @param dy The vertical velocity in pixels a second.
     * @param x The start x position.
     * @param y The start y position.
     * @param distX How far to travel horizontally before finishing.
     * @param distY How far to travel vertically before finishing.
     */
    public BannerEntry(Slot s, Dimensions dim, int dx, int dy, int x, int y, int distX, int distY) {
        slot = s;
        this.dim = dim;
        this.dx = dx;
        this.dy = dy;
        startX = x;
        startY = y;
        this.distX = distX;
        this.distY = distY;
        this.x = x;
        this.y = y;
    }
    
    /**
     * Places the view at the start position and notes the start time.
     *
     * @param now The current time in milliseconds.
     */
    public void start(long now) {
        startTime = now;
        getView().setBounds(startX, startY, dim.getWidth(), dim.getHeight());
    }
    
    /**
     * Moves the view to where it is at the given time.
     *
     * @param now The current time in milliseconds.
     */
    public void update(long now) {
        long elapsed = now - startTime;
        // Example: dx -120 and elapsed 500 give startX - 60. The product is long because elapsed
        // is long, and the division truncates, so the view moves in whole pixels.
        int nx = startX + (int)(dx * elapsed / 1000);
        int ny = startY + (int)(dy * elapsed / 1000);
        
        // This is recomputed on every update, so hasMoved speaks only for the latest call.
        moved = nx != x || ny != y;
        
        if(moved) {
            x = nx;
            y = ny;
            getView().setLocation(x, y);
        }
    }
    
    /**
     * @return True if the last update changed the place of the view.
     */
    public boolean hasMoved() {
        return moved;
    }
    
    /**
     * @return True once the entry has travelled distX and distY.
     */
    public boolean isFinished() {
        // Absolute values let either sign of velocity count, and a distance of 0 on an axis is met
        // at once. Example: startX 400, distX 500, x -100 gives 500 >= 500, so the entry is
        // finished.
        return Math.abs(x - startX) >= distX && Math.abs(y - startY) >= distY;
    }
    
    public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }
    
    public Component getView() {
        return slot.getView();
    }
    
    public Slot getSlot() {
        return slot;
    }
}
