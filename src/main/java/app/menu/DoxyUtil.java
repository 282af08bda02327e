/*
 * Supports the C++ reverser around doxygen. It copies source trees into a working folder,
 * optionally re-encoded to UTF-8 and with excluded paths left out, and deletes such folders again.
 * It gathers element text from doxygen's XML and normalizes the C++ type strings found there.
 * cleanType and simplifyType share removeWords, which blanks whole words and collapses whitespace.
 */
package app.menu;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Iterator;

/**
 * Helpers of the C++ reverser: copying the user's sources for doxygen, reading texts out of
 * doxygen's XML, and tidying the type texts found there.
 */
class DoxyUtil {

    /** Specifiers that say nothing about a type itself. */
    private static final String[] SPECIFIERS = { "virtual", "inline", "explicit", "static", "extern", "friend", "register" };

    /** Qualifiers that a variable keeps as modifiers instead. */
    private static final String[] QUALIFIERS = { "const", "volatile", "mutable" };

    /**
     * Children are deleted before the folder itself, because a directory must be empty before
     * File.delete can remove it. For a plain file listFiles gives null and only the file is
     * deleted.
     */
    static void deleteRecursively(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteRecursively(c);
            }
        }
        f.delete();
    }

    /**
     * Copies one source file into the folder, as UTF-8 text read in the given encoding (as it is
     * when the encoding is null or empty).
     */
    static void copySources(File src, File destDir, String encoding) throws IOException {
        // The bytes are read whole. They are decoded with the given charset and re-encoded as
        // UTF-8 only when an encoding is named, otherwise they are copied unchanged.
        byte[] bytes = Files.readAllBytes(src.toPath());
        if (encoding != null && encoding.length() > 0) {
            bytes = new String(bytes, Charset.forName(encoding)).getBytes(StandardCharsets.UTF_8);
        }
        // mkdirs runs only when a file is copied, so a folder whose files are all excluded is
        // never created in the copy.
        destDir.mkdirs();
        Files.write(new File(destDir, src.getName()).toPath(), bytes);
    }

    /**
     * Copies what the folder holds into destDir, sub-folders included, leaving out every file or
     * folder whose path is one of the excluded paths or lies under one.
     */
    static void copySourcesFiltered(File srcDir, File destDir, String encoding, Collection excludes) throws IOException {
        File[] children = srcDir.listFiles();
        if (children == null) {
            return;
        }
        for (File c : children) {
            if (isExcluded(c, excludes)) {
                continue;
            }
            if (c.isDirectory()) {
                // The recursion mirrors the sub-folder under destDir with the same name.
                copySourcesFiltered(c, new File(destDir, c.getName()), encoding, excludes);
            } else {
                copySources(c, destDir, encoding);
            }
        }
    }

    private static boolean isExcluded(File f, Collection excludes) {
        // Both sides are compared with '/' separators. A match is the exact path, or the exclude
        // followed by '/'. So excluding "/src/gen" drops "/src/gen/a.cpp" but keeps
        // "/src/generated".
        String path = f.getAbsolutePath().replace(File.separatorChar, '/');
        for (Object o : excludes) {
            String e = ((String) o).replace(File.separatorChar, '/');
            if (path.equals(e) || path.startsWith(e.endsWith("/") ? e : e + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text of the first child element with the tag, with the text of the elements inside it,
     * trimmed: "" for an empty element, null when there is no such child.
     */
    static String childText(XmlElement e, String tag) {
        // Only the first child with the tag counts.
        XmlElement child = e.child(tag, 0);
        if (child == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        appendText(child, sb);
        return sb.toString().trim();
    }

    private static void appendText(XmlNode node, StringBuilder sb) {
        // Text nodes are appended in document order and every other node is descended into. So
        // "<type>std::vector&lt; <ref>Shape</ref> * &gt;</type>" yields "std::vector< Shape * >",
        // with the referenced name included.
        for (Iterator i = new NodeIterator(node); i.hasNext();) {
            XmlNode n = (XmlNode) i.next();
            if (n instanceof XmlText) {
                sb.append(((XmlText) n).getText());
            } else {
                appendText(n, sb);
            }
        }
    }

    /** The text of the element's type, references included, or "" when it has none. */
    static String typeText(XmlElement e) {
        String s = childText(e, "type");
        return s == null ? "" : s;
    }

    /**
     * Drops the specifiers (virtual, inline, static...) and the blanks around template brackets,
     * pointer and reference marks: "virtual std::vector< Shape * >" gives "std::vector<Shape*>".
     */
    static String cleanType(String type) {
        if (type == null) {
            return "";
        }
        String s = removeWords(type, SPECIFIERS);
        // The first replacement removes blanks before *, &, >, comma, ) and ]. The second removes
        // blanks after <, ( and [.
        return s.replaceAll("\\s+([*&>,)\\]])", "$1").replaceAll("([<(\\[])\\s+", "$1");
    }

    /** Drops const, volatile and mutable, which a variable keeps as modifiers. */
    static String simplifyType(String type) {
        // removeWords replaces each word with a space, collapses whitespace and trims. So "const
        // char * const" becomes "char *". The \b bounds keep "constant" intact.
        return removeWords(type == null ? "" : type, QUALIFIERS).trim();
    }

    private static String removeWords(String s, String[] words) {
        for (String w : words) {
            s = s.replaceAll("\\b" + w + "\\b", " ");
        }
        return s.replaceAll("\\s+", " ").trim();
    }

    /** A variable whose type names a class or struct of the reversed sources. */
    static boolean isAssociationMember(XmlElement memberDef) {
        XmlElement type = memberDef.child("type", 0);
        if (type != null) {
            // Doxygen marks a reference to a class or struct with kindref="compound". A reference
            // to a member, or a type without refs, gives false.
            for (Iterator i = new ChildElementIterator(type, "ref"); i.hasNext();) {
                if ("compound".equals(((XmlElement) i.next()).attributeOrNull("kindref"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
