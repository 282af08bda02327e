/*
 * Runs as a daemon thread, so it never keeps the program alive. It copies the process's error
 * stream into a synchronized buffer until the end of the stream, so another thread can read
 * getOutput while the copying goes on.
 */
package app.menu;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reads what a running process writes to its error stream, so that the process never waits on a
 * full pipe; drain waits for the end of the stream and getOutput gives the text.
 */
public class ProcessRunner extends Thread {

    private final Process process;
    private final StringBuffer output = new StringBuffer();

    public ProcessRunner(Process process) {
        this.process = process;
        setDaemon(true);
    }

    @Override
    public void run() {
        try (Reader r = new InputStreamReader(process.getErrorStream(), Charset.defaultCharset())) {
            char[] buf = new char[1024];
            // read returns -1 at the end of the stream, which ends the loop; a short read appends
            // only the n characters it got.
            for (int n = r.read(buf); n >= 0; n = r.read(buf)) {
                output.append(buf, 0, n);
            }
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }

    /** Waits until the whole error stream is read. */
    public void drain() throws InterruptedException {
        // join on a thread that was never started returns at once, so drain called before start
        // waits for nothing and nothing has been read.
        join();
    }

    public String getOutput() {
        return output.toString();
    }
}
