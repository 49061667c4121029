/*
 * Checks a 400x100 banner using 100x40 views that move at 2000 pixels a second. Items enter one at
 * a time at the edge their direction starts from, take their vertical place from their alignment,
 * and leave once fully off screen. When the queue runs dry, an empty view of width 0 is left.
 * Content that is not a Slot is skipped. The timed loops call advance with short sleeps and give
 * up after five seconds.
 */
package app.core.display;

import app.core.media.queue.QueueItem;
import app.core.sprite.slot.Slot;
import app.core.ui.image.Dimensions;

import java.awt.Component;
import java.awt.Container;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class BannerPanelTest {
    private BannerPanel banner() {
        BannerPanel banner = new BannerPanel("banner", null);
        Container parent = new Container();
        
        parent.add(banner);
        // Bounds are set directly because a plain Container has no layout manager to size the
        // banner.
        banner.setBounds(0, 0, 400, 100);
        
        return banner;
    }
    
    private Component enqueue(BannerPanel banner, int direction, int alignment) {
        Component view = new Container();
        
        // At 2000 px/s, a view crosses the 500 pixels from x 400 to x -100 in about a quarter of a
        // second, so the test runs fast.
        banner.enqueue(new QueueItem(new Slot(view, direction, 2000), new Dimensions(100, 40, alignment)));
        
        return view;
    }
    
    @Test
    public void itemsScrollLeftOneAfterAnotherThenEmptyViewShows() throws Exception {
        BannerPanel banner = banner();
        Component first = enqueue(banner, 0, 0);
        Component second = enqueue(banner, 0, 0);
        
        assertTrue(banner.advance());
        assertSame(banner, first.getParent());
        assertEquals(400, first.getX());
        // x 400 is just past the right edge; y 30 is (100 - 40) / 2 for middle alignment.
        assertEquals(30, first.getY());
        assertNull(second.getParent());
        
        long end = System.currentTimeMillis() + 5000;
        
        while(second.getParent() == null && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            banner.advance();
        }
        
        assertSame(banner, second.getParent());
        // The second view enters only after the first's right edge is at x 350 or less, which
        // leaves at least a 50-pixel gap from x 400.
        assertTrue("first cleared the margin", first.getX() + 100 <= 400 - 50);
        
        // The loop waits until the second view is gone and a single child, the empty view, is
        // left.
        while(banner.getComponentCount() != 1 || second.getParent() != null) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(5);
            banner.advance();
        }
        
        assertNull(first.getParent());
        // The first view is removed only once it is wholly off the left edge, at x -100 or less.
        assertTrue(first.getX() <= -100);
        assertEquals(0, banner.getComponent(0).getWidth());
    }
    
    @Test
    public void itemsEnterAtTheEdgeOfTheirDirection() {
        // direction, alignment, x, y
        int[][] cases = {{1, 1, -100, 0}, {1, 2, -100, 60}, {2, 0, 150, 100}, {3, 0, 150, -40}};
        
        // Example: direction 2 with alignment 0 enters at x 150, which is (400 - 100) / 2, and y
        // 100, just below the bottom. Direction 1 enters at x -100, at y 0 for alignment 1 and y
        // 60 for alignment 2.
        for(int i = 0;i < cases.length;i++) {
            BannerPanel banner = banner();
            Component view = enqueue(banner, cases[i][0], cases[i][1]);
            
            banner.advance();
            assertEquals(cases[i][2], view.getX());
            assertEquals(cases[i][3], view.getY());
        }
    }
    
    @Test
    public void itemThatIsNoSlotIsSkipped() {
        BannerPanel banner = banner();
        
        banner.enqueue(new QueueItem("not a slot", new Dimensions(100, 40, 0)));
        Component view = enqueue(banner, 0, 0);
        
        // A single advance skips the string and shows the following Slot, so the banner holds
        // exactly one child.
        banner.advance();
        assertSame(banner, view.getParent());
        assertEquals(1, banner.getComponentCount());
    }
}
