/*
 * MIDP ConnectionNotFoundException: Connector.open was given a protocol it does not serve.
 */
package javax.microedition.io;

import java.io.IOException;

public class ConnectionNotFoundException extends IOException {
    public ConnectionNotFoundException(String message) {
        super(message);
    }
}
