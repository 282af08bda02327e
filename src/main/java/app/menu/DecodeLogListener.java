/*
 * Sends the viewer's log text and login key to a decoding service and puts the reply in place of
 * the text. The request body is a zip with two entries, loginKey and content, built in memory and
 * posted in one piece. The reply is read as a zip whose first entry holds the decoded text. The
 * scroll position is saved, and ScrollRestoreTask sets it again later on the event queue. Any
 * exception is shown in an error dialog and logged.
 */
package app.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class DecodeLogListener implements ActionListener {
   final LogViewer owner;

   DecodeLogListener(LogViewer owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      StringBuffer urlBuff = new StringBuffer(64);
      // The decoderUrl setting replaces the built-in default endpoint.
      urlBuff.append(AppSettings.getInstance().getString("decoderUrl", "https://decoder.example/logfile/decode"));

      String loginKey = owner.getLoginKey();
      String fileContent = owner.logArea.getText();

      try {
         URL url = new URL(urlBuff.toString());
         URLConnection conn = url.openConnection();
         // Only HTTP connections have a request method; connections for other URL schemes are used
         // without one.
         if (conn instanceof HttpURLConnection) {
            ((HttpURLConnection)conn).setRequestMethod("POST");
         }

         ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
         ZipOutputStream zipOut = new ZipOutputStream(bytesOut);

         try {
            zipOut.putNextEntry(new ZipEntry("loginKey"));
            // Both entries are encoded with the platform default charset, and the reply below is
            // decoded with it too.
            zipOut.write(loginKey.getBytes());
            zipOut.closeEntry();
            zipOut.putNextEntry(new ZipEntry("content"));
            zipOut.write(fileContent.getBytes());
            zipOut.closeEntry();
         } finally {
            // Closing the zip stream writes the archive's end records, so bytesOut holds a
            // complete archive only after this close.
            zipOut.close();
         }

         byte[] postBytes = bytesOut.toByteArray();
         conn.setDoInput(true);
         conn.setDoOutput(true);
         conn.setUseCaches(false);
         // The body is built before the connection is opened for output so that its exact length
         // can be sent in this header.
         conn.setRequestProperty("Content-Length", String.valueOf(postBytes.length));
         OutputStream connOut = conn.getOutputStream();

         try {
            connOut.write(postBytes);
            connOut.flush();
         } finally {
            connOut.close();
         }

         Object result = null;
         InputStream connIn = conn.getInputStream();

         String orgContents;
         try {
            ZipInputStream zipIn = new ZipInputStream(connIn);

            try {
               // Only the first entry is read: read returns -1 at the end of the current entry, so
               // any later entries in the reply are ignored.
               zipIn.getNextEntry();
               ByteArrayOutputStream normContents = new ByteArrayOutputStream();
               byte[] buf = new byte[10240];

               for(int read = zipIn.read(buf); read > -1; read = zipIn.read(buf)) {
                  normContents.write(buf, 0, read);
               }

               orgContents = new String(normContents.toByteArray());
            } finally {
               zipIn.close();
            }
         } finally {
            connIn.close();
         }

         // The old value is read before setText, which can move the bar. Taking the smaller one
         // never puts the bar past where it sits after the change: for example, an old value of
         // 900 and a new one of 300 gives 300.
         int sbOld = owner.logScrollPane.getVerticalScrollBar().getValue();
         owner.logArea.setText(orgContents);
         int sbNew = Math.min(sbOld, owner.logScrollPane.getVerticalScrollBar().getValue());
         // invokeLater puts the restore behind the events already queued by setText.
         SwingUtilities.invokeLater(new ScrollRestoreTask(this, sbNew));
      } catch (Exception ex) {
         // Message type 0 is JOptionPane.ERROR_MESSAGE.
         JOptionPane.showMessageDialog(owner.frame.getContentPane(), "Failed to decode: \n" + ex.toString(), "Error", 0);
         ErrorLog.log(ex);
      }

   }
}
