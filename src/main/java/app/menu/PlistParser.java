/*
 * Parses property-list text into a PlistDict through a stack of parse handlers. parseStream skips
 * input up to the first opening brace, pushes a root state bound to the result dictionary, then
 * hands the buffered text to whichever handler is on top of the stack. main parses one file and
 * writes its text back out.
 */
package app.menu;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class PlistParser {

	public static void main(String[] args) {

		ErrorLog.setEnabled(true);

		PlistParser pl = new PlistParser();
		PlistDict plistDict = pl.parseFile(new File("C:/plist/ListingType.plist"));

		new PlistModelCodec();

		ErrorLog.info("Parsed");

		File genParsed = new File("C:/plist/Categories_sub_reverse.log");
		genParsed.delete();
		PlistWriter.write(plistDict.toPlistText(), genParsed.getAbsolutePath());

		ErrorLog.info("Gen Parsed");

		ErrorLog.info("END - Parser");
	}


	/**
	 * Returns null when opening, parsing or closing the file throws; each exception is logged.
	 */
	public PlistDict parseFile(File src) {
		PlistDict pl = null;
		try {
			InputStream is = new FileInputStream(src);
			try {
				pl = parseStream(is);
			} catch (Exception ex) {
				ErrorLog.error(ex);
			}
			is.close();
		} catch(Exception ioe) {
			ErrorLog.error(ioe);
			pl = null;
		}
		return pl;
	}

	public PlistDict parseStream(InputStream is) {
		ParseStack stack = new ParseStack();
		PlistDict parsedContent = new PlistDict();

		try {
			StringBuffer buf = new StringBuffer(2048);

			Reader reader = new InputStreamReader(is);
			char[] b = new char[1024];
			int readLen = reader.read(b);

			int pos = -1;
			int from = -1;
			int to = -1;

			if (readLen > 0) {
				String tmp = new String(b,0,readLen);
				from = 0;
				pos = tmp.indexOf("{");
				to = pos;
				// Text before the first brace is only warned about; pos then points just past the
				// brace, and when no brace is found indexOf gives -1 so pos becomes 0.
				if (pos > 0) {
					ErrorLog.warn("Some content missed, from: " + from + ", " +
							"to: " + to + ", content: " + buf);
				}
				pos++;
				stack.push(new RootParseState(parsedContent));
			}
			while (readLen > 0) {
				buf.append(new String(b,0,readLen));
				pos = parseBuffer(buf, pos, stack);
				readLen = reader.read(b);
			}
		} catch(Exception ex) {
			ErrorLog.error(ex);
		}
		return parsedContent;
	}

	/**
	 * Each handler returns how far it consumed; that prefix is deleted and parsing restarts at 0,
	 * while -1 stops until more input arrives and leaves the unconsumed tail for the next chunk.
	 */
	private int parseBuffer(StringBuffer b, int pos, ParseStack stack) {
		ParseHandler ph = stack.peek();

		while (ph != null) {
			int newPos = ph.parse(b, pos, stack);
			if (newPos == -1) {
				ph = null;
			} else {
				ph = stack.peek();
				b.delete(0,newPos);
				pos = 0;
			}
		}
		return pos;
	}

}
