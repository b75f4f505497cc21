/*
 * One proxy: type 1 HTTP or 2 SOCKS, address, credentials and the MIDlets it is turned on for.
 */
package com.taldanex.emulator.proxy;

import java.util.ArrayList;
import java.util.List;

public class ProxyModel {
    public int type = 1;
    public String host;
    public int port;
    public String user;
    public String pass;
    public List<String> enabledMidlets = new ArrayList<>();

    @Override
    public String toString() {
        return (type == 2 ? "SOCKS " : "HTTP ") + host + ":" + port;
    }
}
