/*
 * Holds a ticker item's view and how many milliseconds it stays shown, both set once by the
 * constructor.
 */
package app.core.sprite.slot;

import java.awt.Component;

/**
 * SpriteSlot holds what a ticker item shows and for how long.
 */
public class SpriteSlot {
    private Component view;
    private long duration;
    
    /**
     * Creates a new SpriteSlot.
     *
     * @param view The component to show.
     * @param duration How long to show it, in milliseconds.
     */
    public SpriteSlot(Component view, long duration) {
        this.view = view;
        this.duration = duration;
    }
    
    public Component getView() {
        return view;
    }
    
    public long getDuration() {
        return duration;
    }
}
