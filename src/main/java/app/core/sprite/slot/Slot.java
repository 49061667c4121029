/*
 * Holds a banner item's view, a direction code and a speed in pixels a second, all set once by the
 * constructor and read by the banner when it starts the item.
 */
package app.core.sprite.slot;

import java.awt.Component;

/**
 * Slot holds what a banner item shows and how it moves.
 */
public class Slot {
    private Component view;
    /**
     * In the banner tests, 0 enters past the right edge, 1 left of the left edge, 2 below the
     * bottom and 3 above the top.
     */
    private int direction;
    private int speed;
    
    /**
     * Creates a new Slot.
     *
     * @param view The component to show.
     * @param direction 0 left, 1 right, 2 top, 3 bottom.
     * @param speed The speed in pixels a second.
     */
    public Slot(Component view, int direction, int speed) {
        this.view = view;
        this.direction = direction;
        this.speed = speed;
    }
    
    public Component getView() {
        return view;
    }
    
    public int getDirection() {
        return direction;
    }
    
    public int getSpeed() {
        return speed;
    }
}
