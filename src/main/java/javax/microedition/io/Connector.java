/*
 * MIDP Connector: opens http(s):// as an HttpConnection and socket://host:port as a StreamConnection for the calling
 * MIDlet. The connection goes through its J2meContext's customProxy (1 HTTP, 2 SOCKS; credentials come from the
 * Authenticator that ProxyManager installs), straight when the slot uses no proxy, and is registered with the context,
 * whose closeAllConnections closes it.
 */
package javax.microedition.io;

import android.util.Base64;

import com.taldanex.emulator.proxy.ProxyModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;

import javax.microedition.shell.J2meContext;

import app.core.ProxyManager;

public class Connector {
    /**
     * MIDP access modes; READ_WRITE is READ|WRITE, and the shorter open overloads pass it by
     * default.
     */
    public static final int READ = 1;
    public static final int WRITE = 2;
    public static final int READ_WRITE = 3;

    static {
        // Runs once when the class loads, before any open, so the Authenticator that tunnel
        // queries is already installed.
        ProxyManager.installAuthenticator();
    }

    public static Connection open(String name) throws IOException {
        return open(name, READ_WRITE, false);
    }

    public static Connection open(String name, int mode) throws IOException {
        return open(name, mode, false);
    }

    /**
     * Picks the route from the calling thread's context, builds the connection by URL prefix, then
     * registers it. An unknown scheme throws before anything is registered.
     */
    public static Connection open(String name, int mode, boolean timeouts) throws IOException {
        J2meContext context = J2meContext.current();
        // A proxy applies only when there is a context that does not bypass proxies; customProxy
        // may itself be null, which leads to the default route.
        ProxyModel model = context != null && !context.useNoProxy ? context.customProxy : null;
        Connection connection;
        if (name.startsWith("http://") || name.startsWith("https://")) {
            URL url = new URL(name);
            HttpURLConnection http;
            if (model != null) {
                // Type 2 selects SOCKS and any other type selects HTTP; InetSocketAddress resolves
                // the proxy host here, on the caller's thread.
                http = (HttpURLConnection) url.openConnection(new Proxy(model.type == 2 ? Proxy.Type.SOCKS : Proxy.Type.HTTP, new InetSocketAddress(model.host, model.port)));
            } else if (context != null && context.useNoProxy) {
                // NO_PROXY bypasses any system-wide proxy, unlike the plain openConnection below,
                // which follows the platform's default proxy selection.
                http = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            } else {
                http = (HttpURLConnection) url.openConnection();
            }
            // No network I/O has happened yet; HttpURLConnection connects lazily when a stream or
            // the response is first requested.
            connection = new Http(http, context);
        } else if (name.startsWith("socket://")) {
            String address = name.substring(9);
            int colon = address.lastIndexOf(':');
            String host = address.substring(0, colon);
            int port = Integer.parseInt(address.substring(colon + 1));
            Socket socket;
            // Through SOCKS the target stays unresolved so the proxy resolves the name; connect
            // blocks until the proxy has reached the target.
            if (model != null && model.type == 2) {
                socket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(model.host, model.port)));
                socket.connect(InetSocketAddress.createUnresolved(host, port));
            } else if (model != null) {
                socket = new Socket(model.host, model.port);
                tunnel(socket, model, host + ":" + port);
            } else {
                // Direct socket, used both with no context and with a context set to bypass
                // proxies.
                socket = new Socket(host, port);
            }
            connection = new SocketConnection(socket, context);
        } else {
            throw new ConnectionNotFoundException(name);
        }
        // Only with a current context; otherwise nothing tracks the connection and the caller
        // alone must close it.
        if (context != null) {
            context.registerConnection(connection);
        }
        return connection;
    }

    /** HTTP CONNECT through an HTTP proxy; reads the proxy's reply up to the blank line. */
    private static void tunnel(Socket socket, ProxyModel model, String target) throws IOException {
        StringBuilder request = new StringBuilder("CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n");
        // Asks the installed Authenticator for proxy credentials for the basic scheme; a null
        // answer sends the request without authorization.
        PasswordAuthentication auth = Authenticator.requestPasswordAuthentication(model.host, socket.getInetAddress(), model.port, "http", null, "basic", null, Authenticator.RequestorType.PROXY);
        if (auth != null) {
            // Builds "user:password" in UTF-8 and Base64-encodes it on one line; user a with
            // password b gives "Basic YTpi".
            byte[] pair = (auth.getUserName() + ":" + new String(auth.getPassword())).getBytes("UTF-8");
            request.append("Proxy-Authorization: Basic ").append(Base64.encodeToString(pair, Base64.NO_WRAP)).append("\r\n");
        }
        OutputStream out = socket.getOutputStream();
        // Header text goes out as ISO-8859-1, one byte per char, and flush sends it all before the
        // reply is read.
        out.write(request.append("\r\n").toString().getBytes("ISO-8859-1"));
        out.flush();
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        int b;
        // Reads one byte at a time and checks for the blank line before each read, so no byte
        // after the header is taken from the stream the caller will use; end of stream also ends
        // the loop, leaving a partial reply.
        while (!reply.toString("ISO-8859-1").endsWith("\r\n\r\n") && (b = in.read()) != -1) {
            reply.write(b);
        }
        String status = reply.toString("ISO-8859-1");
        // Accepts any 2xx status line, e.g. "HTTP/1.1 200 Connection established"; [\s\S]* lets
        // the match run over the remaining header lines.
        if (!status.matches("HTTP/\\S+ 2\\d\\d[\\s\\S]*")) {
            socket.close();
            // The socket is already closed, so no half-open tunnel reaches the caller; the message
            // is just the status line, such as "HTTP/1.1 407 Proxy Authentication Required".
            throw new IOException(status.split("\r\n")[0]);
        }
    }

    /**
     * Adapts an HttpURLConnection to MIDP's HttpConnection by delegating each call to it.
     */
    private static final class Http implements HttpConnection {
        private final HttpURLConnection http;
        private final J2meContext context;

        Http(HttpURLConnection http, J2meContext context) {
            this.http = http;
            this.context = context;
        }

        public String getURL() {
            return http.getURL().toString();
        }

        public void setRequestMethod(String method) throws IOException {
            http.setRequestMethod(method);
        }

        public void setRequestProperty(String key, String value) {
            http.setRequestProperty(key, value);
        }

        public int getResponseCode() throws IOException {
            return http.getResponseCode();
        }

        public String getResponseMessage() throws IOException {
            return http.getResponseMessage();
        }

        public String getHeaderField(String name) {
            return http.getHeaderField(name);
        }

        /**
         * getContentLength returns an int, -1 when the length is unknown, widened here to long.
         */
        public long getLength() {
            return http.getContentLength();
        }

        public String getType() {
            return http.getContentType();
        }

        public InputStream openInputStream() throws IOException {
            return http.getInputStream();
        }

        public OutputStream openOutputStream() throws IOException {
            // doOutput has to be set before the connection is made, so this must come before any
            // call that reads the response.
            http.setDoOutput(true);
            return http.getOutputStream();
        }

        public void close() {
            // The context is told afterwards, so closeAllConnections will no longer touch this
            // connection.
            http.disconnect();
            if (context != null) {
                context.unregisterConnection(this);
            }
        }
    }

    /**
     * Wraps an already connected socket; the stream methods hand out the socket's own streams.
     */
    private static final class SocketConnection implements StreamConnection {
        private final Socket socket;
        private final J2meContext context;

        SocketConnection(Socket socket, J2meContext context) {
            this.socket = socket;
            this.context = context;
        }

        public InputStream openInputStream() throws IOException {
            return socket.getInputStream();
        }

        public OutputStream openOutputStream() throws IOException {
            return socket.getOutputStream();
        }

        public void close() throws IOException {
            // If socket.close throws, unregisterConnection is skipped and the connection stays
            // registered.
            socket.close();
            if (context != null) {
                context.unregisterConnection(this);
            }
        }
    }
}
