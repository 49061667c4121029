/*
 * A single key dispatcher that steers the newest registered ComponentList: the right arrow selects
 * the next control and the left arrow the previous one, clamped at the ends. Registering a list
 * does not start listening. start must add the hub to the current KeyboardFocusManager, and from
 * then on the hub sees key events before the focused component does. Older lists stay registered
 * but get no keys while a newer one exists.
 */
package app.core.ui.controls;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * EventHub is the one hub that moves the selection of the newest registered
 * ComponentList with the arrow keys.
 */
public class EventHub implements KeyEventDispatcher {
    private static final EventHub instance = new EventHub();
    private Vector lists;
    private boolean started;
    
    private EventHub() {
        lists = new Vector();
    }
    
    /**
     * Gets the one EventHub.
     *
     * @return The EventHub.
     */
    public static EventHub getInstance() {
        return instance;
    }
    
    /**
     * Registers a list; the newest list is the one the keys act on.
     *
     * @param list The list to register.
     */
    public void register(ComponentList list) {
        lists.addElement(list);
    }
    
    /**
     * Starts listening for key presses, once however often it is called.
     */
    public synchronized void start() {
        // The started flag, checked under the lock, means repeated or concurrent calls add the
        // dispatcher to the focus manager only once.
        if(!started) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
            started = true;
        }
    }
    
    /**
     * Moves the selection: the right arrow to the next control, the left arrow to the previous one.
     *
     * @param e The key event.
     * @return True when the event moved the selection.
     */
    public boolean dispatchKeyEvent(KeyEvent e) {
        // Only presses act; releases and typed events pass through, and so does every key when no
        // list is registered.
        if(e.getID() != KeyEvent.KEY_PRESSED || lists.isEmpty()) {
            return false;
        }
        
        ComponentList list = (ComponentList)lists.lastElement();
        
        if(e.getKeyCode() == KeyEvent.VK_RIGHT) {
            list.move(1);
        } else if(e.getKeyCode() == KeyEvent.VK_LEFT) {
            list.move(-1);
        } else {
            // Returning false lets other keys reach the focused component as usual, while the true
            // below marks arrow presses as handled, so the focus manager stops dispatching them.
            return false;
        }
        
        return true;
    }
}
