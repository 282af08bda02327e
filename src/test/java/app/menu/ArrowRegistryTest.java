/*
 * Checks the arrow registry: its 46 distinct names, that only NONE leaves an image blank, shared
 * instances, and warnings for unknown names. It also checks that the rotated holder draws the head
 * right at the line's end for every angle and restores the graphics transform, and that colour and
 * size index change the drawn head.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Arrays;
import java.util.logging.Level;

import org.junit.jupiter.api.Test;

class ArrowRegistryTest {

    /**
     * Counts pixels whose ARGB value is not 0. A fresh TYPE_INT_ARGB image is all 0, so any
     * drawing raises the count.
     */
    private static int painted(BufferedImage img) {
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                n += img.getRGB(x, y) != 0 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    void createsAndDrawsEachNamedArrow() {
        ArrowRegistry reg = ArrowRegistry.getInstance();
        // Putting the names into a set proves all 46 are distinct.
        assertEquals(46, new HashSet<String>(Arrays.asList(reg.getNames())).size());
        int i = 0;
        for (Iterator it = reg.iterateNames(); it.hasNext(); i++) {
            String name = (String) it.next();
            // The iteration order must match indexOfName, so the first name has index 0.
            assertEquals(i, reg.indexOfName(name));
            ArrowShape arrow = reg.createArrow(name);
            assertEquals(name, arrow.getTypeName());
            // A copy must keep the same style as its source, and the arrow's name is the failure
            // message.
            assertTrue(arrow.copy().isSameStyle(arrow), name);
            BufferedImage img = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            arrow.draw(g, new Point2D.Double(40, 70), new Point2D.Double(40, 30));
            // The head is drawn at (40,30) pointing up. Only NONE may leave the image untouched;
            // every other arrow must paint at least one pixel.
            assertEquals(name.equals(ArrowRegistry.NONE), painted(img) == 0, name);
        }
        assertEquals(46, i);
        // getArrow hands out one shared instance per name, whereas createArrow makes a new one
        // each time.
        assertTrue(reg.getArrow(ArrowRegistry.ARROW1) == reg.getArrow(ArrowRegistry.ARROW1));
    }

    @Test
    void unknownNameGivesNullAndLogs() throws Exception {
        // Each unknown-name lookup logs exactly one warning, so two calls give two records.
        assertEquals(2, TeamworkHistoryTest.logged(Level.WARNING, () -> {
            assertNull(ArrowRegistry.getInstance().createArrow("NoSuchArrow"));
            assertNull(ArrowRegistry.getInstance().getArrow("NoSuchArrow"));
            return null;
        }).size());
    }

    @Test
    void rotatedHolderDrawsAtTheLineEndAtAnyAngle() {
        RotatedArrowHolder holder = new RotatedArrowHolder();
        holder.setArrow(ArrowRegistry.getInstance().createArrow(ArrowRegistry.SOLID_ARROW1));
        // Twelve angles, from 0 to 330 in steps of 30.
        for (int deg = 0; deg < 360; deg += 30) {
            double dx = Math.cos(Math.toRadians(deg));
            double dy = Math.sin(Math.toRadians(deg));
            BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            Point2D end = new Point2D.Double(50, 50);
            // The line ends at (50,50), 40 units after its start. At 90 degrees, dx=0 and dy=1, so
            // the start is (50,10).
            holder.draw(g, new Point2D.Double(50 - 40 * dx, 50 - 40 * dy), end);
            // The holder must restore the Graphics2D transform after rotating.
            assertEquals(0, g.getTransform().getTranslateX(), 1e-9);
            assertEquals(1, g.getTransform().getScaleX(), 1e-9);
            // At 90 degrees, the pixel at (50,44), 6 units back along the line, must be painted by
            // the head.
            assertNotEquals(0, img.getRGB((int) Math.round(50 - 6 * dx), (int) Math.round(50 - 6 * dy)), "" + deg);
            // At 90 degrees, (50,54) lies 4 past the end, where nothing may be drawn.
            assertEquals(0, img.getRGB((int) Math.round(50 + 4 * dx), (int) Math.round(50 + 4 * dy)), "" + deg);
            // At 90 degrees, (50,20) lies 30 back, beyond the head; the holder draws no line
            // there.
            assertEquals(0, img.getRGB((int) Math.round(50 - 30 * dx), (int) Math.round(50 - 30 * dy)), "" + deg);
        }
    }

    @Test
    void drawnInTheArrowsColourAndSize() {
        ArrowShape arrow = ArrowRegistry.getInstance().createArrow(ArrowRegistry.SOLID_RECTANGLE);
        arrow.setColor(Color.red);
        BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        // With the tip at (50,10), a small head reaches y=15 but not y=35.
        arrow.setSizeIndex(ArrowShape.SMALL);
        arrow.draw(img.createGraphics(), new Point2D.Double(50, 90), new Point2D.Double(50, 10));
        assertEquals(Color.red.getRGB(), img.getRGB(50, 15));
        assertEquals(0, img.getRGB(50, 35));
        arrow.setSizeIndex(ArrowShape.JUMBO);
        // The same image is reused. y=35 was blank after the small draw, so red there can only
        // come from the jumbo size.
        arrow.draw(img.createGraphics(), new Point2D.Double(50, 90), new Point2D.Double(50, 10));
        assertEquals(Color.red.getRGB(), img.getRGB(50, 35));
        assertNotNull(arrow.copy());
    }
}
