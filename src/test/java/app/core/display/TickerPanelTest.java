/*
 * Checks a 400x100 ticker using 100x40 views. One item shows at a time, centred horizontally and
 * placed vertically by its alignment. It is removed once its duration has passed, and the next
 * item takes its place. When the queue is empty, an empty view of width 0 is left. Content that is
 * not a SpriteSlot is skipped.
 */
package app.core.display;

import app.core.media.queue.QueueItem;
import app.core.sprite.slot.SpriteSlot;
import app.core.ui.image.Dimensions;

import java.awt.Component;
import java.awt.Container;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TickerPanelTest {
    private TickerPanel ticker() {
        TickerPanel ticker = new TickerPanel("ticker", null);
        Container parent = new Container();
        
        parent.add(ticker);
        ticker.setBounds(0, 0, 400, 100);
        
        return ticker;
    }
    
    private Component enqueue(TickerPanel ticker, long duration, int alignment) {
        Component view = new Container();
        
        ticker.enqueue(new QueueItem(new SpriteSlot(view, duration), new Dimensions(100, 40, alignment)));
        
        return view;
    }
    
    @Test
    public void itemsShowOneAtATimeForTheirDurationThenEmptyView() throws Exception {
        TickerPanel ticker = ticker();
        Component first = enqueue(ticker, 100, 2);
        Component second = enqueue(ticker, 100, 1);
        
        assertTrue(ticker.advance());
        assertSame(ticker, first.getParent());
        // x 150 is (400 - 100) / 2, and y 60 is 100 - 40 for alignment 2 (bottom); the width of
        // 100 comes from the Dimensions when the item starts.
        assertEquals(150, first.getX());
        assertEquals(60, first.getY());
        assertEquals(100, first.getWidth());
        assertNull(second.getParent());
        
        long shown = System.currentTimeMillis();
        
        while(first.getParent() != null) {
            assertTrue(System.currentTimeMillis() - shown < 5000);
            Thread.sleep(5);
            ticker.advance();
        }
        
        // The first view must not leave before its 100 ms duration has passed.
        assertTrue(System.currentTimeMillis() - shown >= 100);
        assertSame(ticker, second.getParent());
        // Alignment 1 puts the second view at the top.
        assertEquals(0, second.getY());
        
        // Sleeping past the 100 ms duration lets the next advance expire the second item; with the
        // queue empty, only the 0-width view remains.
        Thread.sleep(110);
        ticker.advance();
        assertNull(second.getParent());
        assertEquals(1, ticker.getComponentCount());
        assertEquals(0, ticker.getComponent(0).getWidth());
    }
    
    @Test
    public void itemThatIsNoSpriteSlotIsSkipped() {
        TickerPanel ticker = ticker();
        
        ticker.enqueue(new QueueItem("not a sprite slot", new Dimensions(100, 40, 0)));
        Component view = enqueue(ticker, 1000, 0);
        
        ticker.advance();
        assertSame(ticker, view.getParent());
        // y 30 is (100 - 40) / 2 for alignment 0, which shows the string was skipped and the
        // SpriteSlot placed in the same advance.
        assertEquals(30, view.getY());
    }
}
