/*
 * MIDP StreamConnection: a connection with an input and an output stream (socket:// and the base of HttpConnection).
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamConnection extends Connection {
    InputStream openInputStream() throws IOException;

    default DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    OutputStream openOutputStream() throws IOException;

    default DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(openOutputStream());
    }
}
