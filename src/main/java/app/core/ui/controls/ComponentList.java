/*
 * Keeps an ordered list of controls and the index of the selected one, which is -1 until the first
 * add selects index 0. move shifts the selection by a step, clamped to the ends, deselecting the
 * old control before selecting the new one. Only ButtonBase controls show the selection; other
 * components hold their place in the order but look the same.
 */
package app.core.ui.controls;

import java.awt.Component;
import java.util.Vector;

/**
 * ComponentList holds the ordered controls that the EventHub moves the selection between.
 * The first control added starts selected.
 *
 * @see EventHub
 */
public class ComponentList {
    private Vector components;
    private int selected;
    
    /**
     * Creates a new, empty ComponentList.
     */
    public ComponentList() {
        components = new Vector();
        selected = -1;
    }
    
    /**
     * Adds a control at the end of the list.
     *
     * @param c The control to add.
     */
    public void add(Component c) {
        components.addElement(c);
        
        if(selected < 0) {
            select(0);
        }
    }
    
    /**
     * Moves the selection by the given number of controls, stopping at the ends.
     *
     * @param step 1 for the next control, -1 for the previous one.
     */
    public void move(int step) {
        // Example: with 3 controls, selected 2 and step 1, min(2, 3) gives 2, the index is
        // unchanged, and nothing is repainted.
        int i = Math.max(0, Math.min(components.size() - 1, selected + step));
        
        if(i != selected) {
            show(selected, false);
            select(i);
        }
    }
    
    private void select(int i) {
        selected = i;
        show(i, true);
    }
    
    /**
     * Selection is stored in the index even when the control isn't a ButtonBase; such a control
     * simply shows no change.
     */
    private void show(int i, boolean s) {
        Object c = components.elementAt(i);
        
        if(c instanceof ButtonBase) {
            ((ButtonBase)c).setSelected(s);
        }
    }
}
