/*
 * Base MIDP connection type: whatever Connector.open returns can be closed, which may throw
 * IOException.
 */
package javax.microedition.io;

import java.io.IOException;

public interface Connection {
    void close() throws IOException;
}
