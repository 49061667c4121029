package app.core.display;

/**
 * An Animated component moves on each time its owner calls <code>advance()</code>.
 */
public interface Animated {
    /**
     * Advances the animation to the current time.
     *
     * @return True when the component needs repainting.
     */
    boolean advance();
}
