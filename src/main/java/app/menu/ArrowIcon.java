/*
 * Paints a small filled triangle, 8 by 8 pixels, in the component's foreground colour, with the
 * direction fixed when the icon is built.
 */
package app.menu;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class ArrowIcon implements Icon {
   private boolean down;

   public ArrowIcon(boolean down) {
      this.down = down;
   }

   public void paintIcon(Component c, Graphics g, int x, int y) {
      // Moving the origin lets the vertices use box-relative coordinates; the matching translate
      // at the end gives the caller back an unshifted Graphics.
      g.translate(x, y);
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      int[] xArray = new int[]{2, 4, 6};
      int[] yArray;
      // With down true the middle vertex is at y=1, so the apex is at the top; with false it is at
      // y=7, at the bottom.
      if (this.down) {
         yArray = new int[]{7, 1, 7};
      } else {
         yArray = new int[]{1, 7, 1};
      }

      g.setColor(c.getForeground());
      g.fillPolygon(xArray, yArray, xArray.length);
      g.translate(-x, -y);
   }

   public int getIconWidth() {
      return 8;
   }

   public int getIconHeight() {
      return 8;
   }
}
