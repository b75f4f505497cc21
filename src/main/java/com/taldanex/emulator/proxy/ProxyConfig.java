/*
 * The saved proxy settings: whether proxies are on and the list of proxies (written by ProxyManager with Gson).
 */
package com.taldanex.emulator.proxy;

import java.util.ArrayList;
import java.util.List;

public class ProxyConfig {
    public boolean enabled;
    public List<ProxyModel> proxies = new ArrayList<>();
}
