/*
 * MIDP HttpConnection: what Connector.open returns for http:// (request method and headers, response code, headers and body).
 */
package javax.microedition.io;

import java.io.IOException;

public interface HttpConnection extends StreamConnection {
    String GET = "GET";
    String POST = "POST";
    String HEAD = "HEAD";
    int HTTP_OK = 200;

    String getURL();

    void setRequestMethod(String method) throws IOException;

    void setRequestProperty(String key, String value) throws IOException;

    int getResponseCode() throws IOException;

    String getResponseMessage() throws IOException;

    String getHeaderField(String name) throws IOException;

    long getLength();

    String getType();
}
