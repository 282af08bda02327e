/*
 * Splits a combined log text into entries, each starting on a line that contains one of
 * STARTUP_MARKERS, and sorts each entry's lines into debug, message, warning and error sections.
 * parseLog always returns the whole text first, as an untitled entry, followed by one titled entry
 * per marker found in order. Sections are worked out only when a getter first calls parse, which
 * walks the text with LineReader through splitSections and caches the results as arrays.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LogEntry {
   public final String title;
   public final String source;
   public final String text;
   /**
    * Set inside the synchronized parse, so the text is split only once; getters read the arrays
    * only after passing through that lock.
    */
   private boolean parsed = false;
   /**
    * Filled by parse; the array is empty when the text has no section of that type.
    */
   private LogSection[] debugEntries;
   private LogSection[] messageEntries;
   private LogSection[] warningEntries;
   private LogSection[] errorEntries;

   private LogEntry(String title, String source, String text) {
      this.title = title;
      this.source = source;
      this.text = text;
   }

   /**
    * Used for the whole-log entry; its null title and source make toString return "Original".
    */
   private LogEntry(String text) {
      this((String)null, (String)null, text);
   }

   public LogSection[] getDebugEntries() {
      this.parse();
      return this.debugEntries;
   }

   public int getDebugCount() {
      this.parse();
      return this.debugEntries == null ? 0 : this.debugEntries.length;
   }

   public LogSection[] getMessageEntries() {
      this.parse();
      return this.messageEntries;
   }

   public int getMessageCount() {
      this.parse();
      return this.messageEntries == null ? 0 : this.messageEntries.length;
   }

   public LogSection[] getWarningEntries() {
      this.parse();
      return this.warningEntries;
   }

   public int getWarningCount() {
      this.parse();
      return this.warningEntries == null ? 0 : this.warningEntries.length;
   }

   public LogSection[] getErrorEntries() {
      this.parse();
      return this.errorEntries;
   }

   public int getErrorCount() {
      this.parse();
      return this.errorEntries == null ? 0 : this.errorEntries.length;
   }

   private synchronized void parse() {
      if (!this.parsed) {
         this.parsed = true;
         // The four keys are also the only bracket tags that splitSections accepts as section
         // types; a tag such as [info] is not a key and does not start a section.
         Map sections = new HashMap();
         sections.put("debug", new ArrayList());
         sections.put("message", new ArrayList());
         sections.put("warning", new ArrayList());
         sections.put("error", new ArrayList());
         splitSections(this.text, sections);
         Collection debugs = (Collection)sections.get("debug");
         Collection messages = (Collection)sections.get("message");
         Collection warnings = (Collection)sections.get("warning");
         Collection errors = (Collection)sections.get("error");
         this.debugEntries = (LogSection[])debugs.toArray(new LogSection[debugs.size()]);
         this.messageEntries = (LogSection[])messages.toArray(new LogSection[messages.size()]);
         this.warningEntries = (LogSection[])warnings.toArray(new LogSection[warnings.size()]);
         this.errorEntries = (LogSection[])errors.toArray(new LogSection[errors.size()]);
      }
   }

   @Override
   public String toString() {
      return this.title != null && this.source != null ? this.title + " (" + this.source + ")" : "Original";
   }

   /**
    * The width, 21 characters, of a bracketed timestamp in the form "[yyyy/MM/dd HH:mm:ss]"; the
    * literal is used only for its length.
    */
   public static final int TIMESTAMP_LENGTH = "[2012/08/06 14:21:27]".length();

   /**
    * Each titled entry runs from the start of its marker's line to the start of the next marker's
    * line, or to the end of the text. Any exception ends the loop and is logged, and the entries
    * found up to that point are still returned after the original.
    */
   public static LogEntry[] parseLog(String entryStr) {
      Collection entries = new ArrayList();
      LogEntry originalEntry = new LogEntry(entryStr);
      entries.add(originalEntry);
      LogHeader header = findHeader(entryStr, (LogHeader)null);
      if (header != null) {
         try {
            while(header != null) {
               LogHeader next = findHeader(entryStr, header);
               int start = header.lineStart;
               int end;
               if (next == null) {
                  end = entryStr.length();
               } else {
                  end = next.lineStart;
               }

               // The text on the header line before the marker. The check below needs it to be
               // strictly longer than 21 characters, so a timestamp with nothing after its closing
               // bracket gives Unknown.
               String timestamp = entryStr.substring(start, header.markerPos);
               String headerString = entryStr.substring(header.markerPos, end);
               String title;
               if (timestamp.startsWith("[") && timestamp.length() > TIMESTAMP_LENGTH) {
                  // date and time up to the minutes
                  title = timestamp.substring(1, 17);
               } else {
                  title = "Unknown";
               }

               // The source is the trimmed text between the first "(" and the first ")" after the
               // first colon: "Start X: 1.0 (linux)" gives "linux". If either bracket is missing,
               // substring throws and the catch ends the parsing.
               int pos = headerString.indexOf(":");
               int offset = headerString.indexOf("(", pos);
               int offsetEnd = headerString.indexOf(")", pos);
               String source = headerString.substring(offset + 1, offsetEnd).trim();
               // The entry text keeps the timestamp prefix, so it starts at the beginning of the
               // header line.
               LogEntry entry = new LogEntry(title, source, timestamp + headerString);
               entries.add(entry);
               if (next == null) {
                  header = null;
               } else {
                  header = next;
               }
            }
         } catch (Exception e) {
            ErrorLog.log(e);
         }
      }

      return (LogEntry[])entries.toArray(new LogEntry[entries.size()]);
   }

   /**
    * A section starts at a line whose first bracket tag, in the form "[type]" or "[timestamp]
    * [type]", names a map key, and it ends where the next such line starts or at the end of the
    * text. Text before the first tag belongs to no section. Only the timestamped form records a
    * source, which is the timestamp without its brackets.
    */
   private static void splitSections(String text, Map sections) {
      int sectionStart = 0;
      String type = null;
      String lastSource = null;
      LineReader reader = new LineReader(text);

      for(String line = reader.readLine(); line != null; line = reader.readLine()) {
         if (line.startsWith("[")) {
            String source = null;
            String newType = null;
            int endBracket = line.indexOf("]");
            if (endBracket == -1) {
               newType = null;
            } else if (endBracket == TIMESTAMP_LENGTH - 1) {
               // "[timestamp] [type]" line
               source = line.substring(1, endBracket);
               // The type is the next bracket pair after the timestamp, so "[timestamp] [warning]
               // low disk" gives warning, with the timestamp text as the source.
               int newStart = line.indexOf("[", endBracket + 1);
               if (newStart == -1) {
                  newType = null;
               } else {
                  int newEnd = line.indexOf("]", newStart + 1);
                  if (newEnd == -1) {
                     newType = null;
                  } else {
                     newType = line.substring(newStart + 1, newEnd);
                  }
               }
            } else {
               // Without a timestamp, the whole first bracket content is the type: "[error]
               // failed" gives error, with no source.
               newType = line.substring(1, endBracket);
            }

            if (newType != null && sections.containsKey(newType)) {
               if (type != null) {
                  Collection coll = (Collection)sections.get(type);
                  // Closes the previous section right before this line; its length is this line's
                  // start minus the section's start.
                  coll.add(new LogSection(sectionStart, reader.getLineStart() - sectionStart, lastSource));
               }

               lastSource = source;
               type = newType;
               sectionStart = reader.getLineStart();
            }
         }
      }

      if (type != null) {
         Collection coll = (Collection)sections.get(type);
         // The last open section runs to the reader's final position, which is the length of the
         // text.
         coll.add(new LogSection(sectionStart, reader.getPosition() - sectionStart, lastSource));
      }

   }

   /**
    * Finds the earliest marker at or after searchFrom, which is just past the previous header's
    * marker, and walks back to the start of its line. When two markers match at the same place,
    * the one earlier in STARTUP_MARKERS wins, because only a strictly smaller position replaces
    * the current match. Returns null when no marker occurs.
    */
   private static LogHeader findHeader(String entryStr, LogHeader lastHeader) {
      int pos = -1;
      int start = -1;
      String header = null;
      int searchFrom;
      if (lastHeader == null) {
         searchFrom = 0;
      } else {
         searchFrom = lastHeader.markerPos + lastHeader.marker.length();
      }

      for(int i = 0; i < STARTUP_MARKERS.length; ++i) {
         int foundPos = entryStr.indexOf(STARTUP_MARKERS[i], searchFrom);
         if (foundPos > -1 && (pos == -1 || pos > foundPos)) {
            pos = foundPos;
            header = STARTUP_MARKERS[i];

            // walk back to the beginning of the line
            for(start = pos; start > 0; --start) {
               char prev = entryStr.charAt(start - 1);
               if ('\n' == prev || '\r' == prev) {
                  break;
               }
            }
         }
      }

      if (pos > -1) {
         return new LogHeader(start, pos, header);
      } else {
         return null;
      }
   }

   /**
    * A marker that extends another one is listed before it, so that when both match at the same
    * position findHeader chooses the longer one.
    */
   public static String[] STARTUP_MARKERS = new String[]{"Start Visual Paradigm for UML", "Start BP Visual Architect for Workflowmatic", "Start BP Visual Architect", "Start Logizian for Workflowmatic", "Start Logizian", "Start Smart Development Environment", "Start DB Visual Architect", "Start Agilian", "Start ElaborView", "Start Teamwork Server", "Start Floating License Server"};
}
