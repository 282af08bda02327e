/*
 * Stand-in for the log decoder service (the decoderUrl setting), which can't be had: it serves
 * /logfile/decode on this machine with the JDK's HTTP server. It reads the request's zip (loginKey,
 * then content) and answers a zip whose one entry is the content as it came. Nothing in this program
 * is encoded, so it decodes nothing.
 *
 * Start: java -cp target/classes app.menu.DecoderService [port]   (8765 unless given)
 */
package app.menu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class DecoderService {

    public static final String PATH = "/logfile/decode";

    /** Starts the service on the loopback address at the port (0: any free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, DecoderService::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] content = null;
        boolean keyFirst = false;
        try (ZipInputStream in = new ZipInputStream(exchange.getRequestBody())) {
            ZipEntry entry = in.getNextEntry();
            keyFirst = entry != null && entry.getName().equals("loginKey");
            for (; entry != null; entry = in.getNextEntry()) {
                if (entry.getName().equals("content")) {
                    content = in.readAllBytes();
                }
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !keyFirst || content == null) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("content"));
            zip.write(content);
            zip.closeEntry();
        }
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Decoder stand-in at http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
