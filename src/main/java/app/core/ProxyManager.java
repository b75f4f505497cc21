package app.core;

import com.taldanex.emulator.proxy.ProxyConfig;
import com.taldanex.emulator.proxy.ProxyModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.obf.Decrypter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.microedition.io.Connection;
import javax.microedition.shell.J2meContext;

public final class ProxyManager {
    public static final Gson GSON;
    public static final HashSet midletClasses;
    public static final LinkedHashMap midletNames;
    public static final LinkedHashMap packageMidlets;
    public static String defaultMidlet;
    public static ProxyConfig config;
    public static File configDir;
    public static final Set<Connection> connections;

    public static String resolveMidlet(StackTraceElement[] elements, Object obj) {
        if (obj != null) {
            String name = obj.getClass().getName();
            if (midletClasses.contains(name)) {
                return name;
            }
            int indexOf = name.indexOf(46);
            if (indexOf != -1) {
                String str = (String) packageMidlets.get(name.substring(0, indexOf));
                if (str != null) {
                    return str;
                }
            }
        }
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            if (midletClasses.contains(className)) {
                return className;
            }
        }
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            int indexOf = className.indexOf(46);
            if (indexOf != -1) {
                String str = (String) packageMidlets.get(className.substring(0, indexOf));
                if (str != null) {
                    return str;
                }
            }
        }
        return defaultMidlet;
    }

    public static synchronized ProxyConfig loadConfig(File file) {
        File configFile = new File(file, Decrypter.decrypt(""));
        if (configFile.exists()) {
            try (Reader reader = new FileReader(configFile)) {
                ProxyConfig proxyConfig = GSON.fromJson(reader, ProxyConfig.class);
                if (proxyConfig != null) {
                    return proxyConfig;
                }
            } catch (IOException e) {
                // unreadable file: fall back to defaults
            }
        }
        return new ProxyConfig();
    }

    public static ProxyConfig getConfig() {
        if (configDir == null) {
            configDir = new File(AppPaths.configDir);
        }
        File dir = configDir;
        if (dir != null) {
            config = loadConfig(dir);
        }
        if (config == null) {
            config = new ProxyConfig();
        }
        return config;
    }

    public static ProxyModel getActiveProxy() {
        ProxyConfig proxyConfig = getConfig();
        if (proxyConfig == null || !proxyConfig.enabled) {
            return null;
        }
        String midlet = resolveMidlet(Thread.currentThread().getStackTrace(), null);
        if (midlet == null) {
            return null;
        }
        Iterator<ProxyModel> it = proxyConfig.proxies.iterator();
        while (it.hasNext()) {
            ProxyModel model = it.next();
            List<String> list = model.enabledMidlets;
            if (list != null && list.contains(midlet)) {
                System.out.println(VisibilityUtils.newBuilderFromString(Decrypter.decrypt("")).append(model.host).append(Decrypter.decrypt("")).toString());
                if (model.type == 2 && model.user != null && !model.user.isEmpty()) {
                    System.setProperty(Decrypter.decrypt(""), model.user);
                    System.setProperty(Decrypter.decrypt(""), model.pass != null ? model.pass : "");
                    return model;
                }
                System.clearProperty(Decrypter.decrypt(""));
                System.clearProperty(Decrypter.decrypt(""));
                return model;
            }
        }
        System.clearProperty(Decrypter.decrypt(""));
        System.clearProperty(Decrypter.decrypt(""));
        return null;
    }

    public static void registerConnection(Connection connection) {
        connections.add(connection);
    }

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        builder.serializeNulls();
        GSON = builder.create();
        midletClasses = new HashSet();
        midletNames = new LinkedHashMap();
        packageMidlets = new LinkedHashMap();
        connections = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        installAuthenticator();
    }

    public static void installAuthenticator() {
        Authenticator.setDefault(new Authenticator() {
            @Override
            public final PasswordAuthentication getPasswordAuthentication() {
                ProxyModel proxyModel;
                try {
                    J2meContext current = J2meContext.current();
                    if (current != null && (proxyModel = current.customProxy) != null && proxyModel.user != null && !current.customProxy.user.isEmpty()) {
                        String str = "";
                        return new PasswordAuthentication(current.customProxy.user, (current.customProxy.pass != null ? current.customProxy.pass : str).toCharArray());
                    }
                } catch (Throwable th) {
                    // no midlet context on this thread
                }
                String requestingHost = getRequestingHost();
                int requestingPort = getRequestingPort();
                InetAddress requestingSite = getRequestingSite();
                ProxyConfig config = ProxyManager.getConfig();
                if (!(config == null || config.proxies == null)) {
                    for (ProxyModel model : config.proxies) {
                        if (model.port == requestingPort) {
                            if (model.host != null && model.host.equalsIgnoreCase(requestingHost)) {
                                if (model.user != null && !model.user.isEmpty()) {
                                    return new PasswordAuthentication(model.user, (model.pass != null ? model.pass : "").toCharArray());
                                }
                            }
                            if (!(requestingSite == null || model.host == null || (!model.host.equalsIgnoreCase(requestingSite.getHostAddress()) && !model.host.equalsIgnoreCase(requestingSite.getHostName())))) {
                                if (model.user != null && !model.user.isEmpty()) {
                                    return new PasswordAuthentication(model.user, (model.pass != null ? model.pass : "").toCharArray());
                                }
                            }
                        }
                    }
                }
                return null;
            }
        });
    }

    public static synchronized void saveConfig(File file, ProxyConfig proxyConfig) {
        File target = new File(file, Decrypter.decrypt(""));
        File temp = new File(file, Decrypter.decrypt(""));
        try (Writer fileWriter = new FileWriter(temp)) {
            Gson json = GSON;
            if (proxyConfig != null) {
                json.toJson(proxyConfig, proxyConfig.getClass(), fileWriter);
            } else {
                json.toJson(JsonNull.INSTANCE, fileWriter);
            }
            fileWriter.flush();
            fileWriter.close();
            // fall back to copying when the rename is not possible
            if (!temp.renameTo(target)) {
                FileUtils.copyFile(temp, target);
                temp.delete();
            }
        } catch (IOException e) {
            // saving is best effort
        }
    }

    public static synchronized void setConfig(ProxyConfig proxyConfig) {
        if (configDir == null) {
            configDir = new File(AppPaths.configDir);
        }
        if (configDir != null && proxyConfig != null) {
            saveConfig(configDir, proxyConfig);
            config = proxyConfig;
        }
    }
}
