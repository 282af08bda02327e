/*
 * Resolves an icon by class-path resource name. If the resource is absent, it falls back to a
 * drawn 16x16 outline.
 */
package app.menu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads icons from the class path. The program ships no image files, so a missing image gives a
 * blank 16x16 placeholder with a light outline.
 */
public class Icons {

    public static Icon getIcon(String path) {
        // The name is resolved from the class-path root by the class loader, so it takes no
        // leading slash.
        URL url = Icons.class.getClassLoader().getResource(path);
        if (url != null) {
            return new ImageIcon(url);
        }
        BufferedImage blank = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics g = blank.getGraphics();
        g.setColor(Color.LIGHT_GRAY);
        // drawRect(1, 1, 13, 13) draws pixels 1 to 14 on each side, leaving a one-pixel
        // transparent margin.
        g.drawRect(1, 1, 13, 13);
        g.dispose();
        return new ImageIcon(blank);
    }

    public static ImageIcon load(String path) {
        // The cast always holds, because getIcon returns an ImageIcon on both paths.
        return (ImageIcon) getIcon(path);
    }
}
