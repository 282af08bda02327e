/*
 * Hands out a string one line at a time, each with its trailing newline, and keeps track of where
 * the last line began and where the next read starts.
 */
package app.menu;

class LineReader {
   private final String text;
   private int lineStart = 0;
   private int position = 0;

   public LineReader(String text) {
      this.text = text;
   }

   public int getLineStart() {
      return this.lineStart;
   }

   public int getPosition() {
      return this.position;
   }

   /**
    * Returns null once position reaches the end, so empty text gives no lines. For example, "a\nb"
    * gives "a\n" with start 0, then "b" with start 2, then null.
    */
   public String readLine() {
      if (this.position >= this.text.length()) {
         return null;
      } else {
         this.lineStart = this.position;
         int nextPos = this.text.indexOf("\n", this.lineStart);
         String line;
         if (nextPos > -1) {
            this.position = nextPos + 1;
            line = this.text.substring(this.lineStart, this.position);
         } else {
            line = this.text.substring(this.lineStart);
            this.position = this.text.length();
         }

         return line;
      }
   }
}
