package app.core;

import org.acra.config.CoreConfiguration;
import org.acra.plugins.Plugin;

public final class PluginEnabledPolicy {
    public static boolean isEnabled(Plugin plugin, CoreConfiguration coreConfiguration) {
        return true;
    }
}
