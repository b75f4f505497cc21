package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.taldanex.emulator.proxy.ProxyConfig;
import com.taldanex.emulator.proxy.ProxyModel;
import com.nononsenseapps.filepicker.Utils;
import com.obf.Decrypter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import javax.microedition.util.ActivityResultListener;
import javax.microedition.util.ContextHolder;

public final class ProxyImportListener implements ActivityResultListener {

    public final Context context;
    public final ProxyConfig config;
    public final ProxyDialogs.ProxyAdapter adapter;

    public ProxyImportListener(Context context, ProxyConfig proxyConfig, ProxyDialogs.ProxyAdapter adapter) {
        this.context = context;
        this.config = proxyConfig;
        this.adapter = adapter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) for (Uri uri : Utils.getSelectedFilesFromResult(intent)) {
            Context context = this.context;
            ProxyConfig proxyConfig = this.config;
            ProxyListUpdate onImported = new ProxyListUpdate(adapter, proxyConfig, 1);
            InputStream inputStream = null;
            try {
                File fileForUri = Utils.getFileForUri(uri);
                if (fileForUri != null && fileForUri.exists()) {
                    inputStream = new FileInputStream(fileForUri);
                }
            } catch (Throwable e) {
            }
            if (inputStream == null) {
                try {
                    inputStream = context.getContentResolver().openInputStream(uri);
                } catch (Throwable e) {
                }
            }
            if (inputStream == null) {
                Toast.makeText(context, Decrypter.decrypt(""), 0).show();
            } else {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    try {
                        int added = 0;
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            readLine = readLine.trim();
                            if (!readLine.isEmpty() && !readLine.startsWith("")) {
                                String[] split = readLine.split("");
                                if (split.length >= 2) {
                                    String trim = split[0].trim();
                                    try {
                                        int parseInt = Integer.parseInt(split[1].trim());
                                        if (!trim.isEmpty()) {
                                            if (parseInt > 0 && parseInt <= 65535) {
                                                ProxyModel proxyModel = new ProxyModel();
                                                proxyModel.type = 2;
                                                proxyModel.host = trim;
                                                proxyModel.port = parseInt;
                                                if (split.length >= 3) {
                                                    proxyModel.user = split[2].trim();
                                                }
                                                if (split.length >= 4) {
                                                    proxyModel.pass = split[3].trim();
                                                }
                                                // skip proxies already in the list (same host and port)
                                                boolean z = false;
                                                Iterator it = proxyConfig.proxies.iterator();
                                                while (it.hasNext()) {
                                                    ProxyModel proxyModel2 = (ProxyModel) it.next();
                                                    if (proxyModel2.host.equalsIgnoreCase(proxyModel.host) && proxyModel2.port == proxyModel.port) {
                                                        z = true;
                                                        break;
                                                    }
                                                }
                                                if (!z) {
                                                    proxyConfig.proxies.add(proxyModel);
                                                    added++;
                                                }
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                    }
                                }
                            }
                        }
                        if (added > 0) {
                            System.out.println(Decrypter.decrypt("") + added + Decrypter.decrypt(""));
                            onImported.run();
                            StringBuilder sb = new StringBuilder();
                            sb.append(Decrypter.decrypt(""));
                            sb.append(added);
                            sb.append(Decrypter.decrypt(""));
                            Toast.makeText(context, sb.toString(), 0).show();
                        } else {
                            Toast.makeText(context, Decrypter.decrypt(""), 0).show();
                        }
                        bufferedReader.close();
                    } catch (Throwable e) {
                        try {
                            bufferedReader.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, Decrypter.decrypt("") + e.getMessage(), 0).show();
                }
            }
        }
        ContextHolder.removeActivityResultListener(this);
    }
}
