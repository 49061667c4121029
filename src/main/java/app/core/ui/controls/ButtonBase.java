/*
 * Base for lightweight AWT buttons that draw themselves: a filled box with a one-pixel border and
 * the label centred in it. A selected button is dark with white text; an unselected one is light
 * with black text. The selection is set from outside, for example by ComponentList as the arrow
 * keys move, and every change repaints the button. setSize also records the size as the preferred
 * size.
 */
package app.core.ui.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * ButtonBase is the base of the buttons: a lightweight component that paints
 * its label and shows when it is selected.
 */
public abstract class ButtonBase extends Component {
    private String label;
    private boolean selected;
    
    /**
     * Creates a new ButtonBase.
     *
     * @param label The text to paint.
     */
    protected ButtonBase(String label) {
        this.label = label;
    }
    
    public String getLabel() {
        return label;
    }
    
    public boolean isSelected() {
        return selected;
    }
    
    /**
     * Selects or deselects this button and repaints it.
     *
     * @param s True to select.
     */
    public void setSelected(boolean s) {
        selected = s;
        repaint();
    }
    
    /**
     * Sizes this button; the size set is also its preferred size.
     *
     * @param width The width in pixels.
     * @param height The height in pixels.
     */
    public void setSize(int width, int height) {
        // The preferred size is recorded first, so a layout manager that sizes by preferred size
        // gives the button this same size.
        setPreferredSize(new Dimension(width, height));
        super.setSize(width, height);
    }
    
    /**
     * Paints the label centred, light on dark when selected.
     *
     * @param g The Graphics object to paint on.
     */
    public void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        FontMetrics fm = g.getFontMetrics();
        
        g.setColor(selected ? Color.darkGray : Color.lightGray);
        g.fillRect(0, 0, w, h);
        g.setColor(selected ? Color.white : Color.black);
        // drawRect covers width + 1 pixels, so w - 1 and h - 1 keep the border inside the
        // component.
        g.drawRect(0, 0, w - 1, h - 1);
        // The baseline (h + ascent - descent) / 2 centres the glyphs vertically; for example h 30,
        // ascent 12 and descent 3 give a baseline of 19.
        g.drawString(label, (w - fm.stringWidth(label)) / 2, (h + fm.getAscent() - fm.getDescent()) / 2);
    }
}
