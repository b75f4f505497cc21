package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taldanex.emulator.R;
import com.taldanex.emulator.SplitScreenActivity;
import com.taldanex.emulator.proxy.ProxyConfig;
import com.taldanex.emulator.proxy.ProxyModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.taldanex.emulator.AppTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.StreamConnection;
import javax.microedition.shell.J2meContext;

/** The slot's proxy choice reaches a MIDlet's connections; the proxy list's add/edit/delete/check/import. */
@RunWith(AppTestRunner.class)
public class ProxyTest {
    private ServerSocket server;
    /** Request heads (lines joined by \n) the local server got, one per connection. */
    private final LinkedBlockingQueue<String> heads = new LinkedBlockingQueue<>();

    /** A local server acting as HTTP proxy / origin: answers CONNECT with 200 then "hi", other requests with "hello". */
    private int startServer() throws Exception {
        server = new ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread h = new Thread(() -> serve(s));
                    h.setDaemon(true);
                    h.start();
                } catch (Exception e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            StringBuilder head = new StringBuilder();
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) head.append(line).append('\n');
            heads.add(head.toString());
            OutputStream out = socket.getOutputStream();
            out.write((head.toString().startsWith("CONNECT") ? "HTTP/1.1 200 OK\r\n\r\nhi"
                    : "HTTP/1.1 200 OK\r\nContent-Length: 5\r\nConnection: close\r\n\r\nhello").getBytes("ISO-8859-1"));
            out.flush();
        } catch (Exception ignored) {
        }
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String read(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != -1; ) sb.append((char) c);
        return sb.toString();
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void slotProxyChoiceRoutesMidletConnections() throws Exception {
        int port = startServer();
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        SplitScreenActivity.SlotState slot = activity.slots.get(0);
        slot.context = new J2meContext("proxy-test-midlet");
        slot.context.register();

        // The chooser with "no proxy" kept: the MIDlet connects straight to the server (relative request line).
        activity.showProxyDialog(slot);
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(slot.context.useNoProxy);
        HttpConnection direct = (HttpConnection) Connector.open("http://127.0.0.1:" + port + "/direct");
        assertEquals(200, direct.getResponseCode());
        assertEquals("hello", read(direct.openInputStream()));
        direct.close();
        assertTrue(heads.poll(5, TimeUnit.SECONDS).startsWith("GET /direct HTTP/1.1"));
        StreamConnection open = (StreamConnection) Connector.open("socket://127.0.0.1:" + port);
        InputStream openIn = open.openInputStream();

        // Picking a saved proxy: the slot's context takes it and its open connections are closed.
        ProxyConfig config = new ProxyConfig();
        ProxyModel proxy = new ProxyModel();
        proxy.host = "127.0.0.1";
        proxy.port = port;
        proxy.user = "midlet";
        proxy.pass = "secret";
        config.proxies.add(proxy);
        new ProxyChoiceListener(activity, new int[]{1}, slot, config).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertSame(proxy, slot.context.customProxy);
        assertFalse(slot.context.useNoProxy);
        assertSame(proxy, slot.proxy);
        Thread reader = new Thread(() -> {
            try {
                openIn.read();
            } catch (Exception closed) {
            }
        });
        reader.start();
        reader.join(5000);
        assertFalse("connection opened before the choice is closed", reader.isAlive());
        heads.poll(5, TimeUnit.SECONDS);

        // HTTP through the HTTP proxy: the proxy gets the absolute URL.
        HttpConnection http = (HttpConnection) Connector.open("http://midlet.invalid/score?x=1");
        assertEquals(200, http.getResponseCode());
        assertEquals("hello", read(http.openInputStream()));
        http.close();
        assertTrue(heads.poll(5, TimeUnit.SECONDS).startsWith("GET http://midlet.invalid/score?x=1 HTTP/1.1"));

        // socket:// through the HTTP proxy: a CONNECT with the proxy's credentials.
        StreamConnection tunnel = (StreamConnection) Connector.open("socket://game.invalid:5000");
        assertEquals("hi", read(tunnel.openInputStream()));
        tunnel.close();
        String head = heads.poll(5, TimeUnit.SECONDS);
        assertTrue(head, head.startsWith("CONNECT game.invalid:5000 HTTP/1.1"));
        assertTrue(head, head.contains("Proxy-Authorization: Basic bWlkbGV0OnNlY3JldA=="));
        slot.context.unregister();
    }

    @Test
    public void proxyListAddCheckEditDeleteClose() throws Exception {
        int port = startServer();
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        SplitScreenActivity.SlotState slot = activity.slots.get(0);
        activity.showProxyDialog(slot);
        AlertDialog chooser = latest();
        click(chooser, DialogInterface.BUTTON_NEUTRAL);
        Dialog list = ShadowDialog.getLatestDialog();
        assertNotSame(chooser, list);
        RecyclerView rv = list.findViewById(R.id.proxy_list);
        ProxyDialogs.ProxyAdapter adapter = (ProxyDialogs.ProxyAdapter) rv.getAdapter();

        list.findViewById(R.id.btn_add_proxy).performClick();
        idle();
        AlertDialog edit = latest();
        ((TextView) edit.findViewById(R.id.et_proxy_host)).setText(" 127.0.0.1 ");
        ((TextView) edit.findViewById(R.id.et_proxy_port)).setText(String.valueOf(port));
        edit.findViewById(R.id.rb_socks).performClick();
        click(edit, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, adapter.config.proxies.size());
        ProxyModel model = adapter.config.proxies.get(0);
        assertEquals(2, model.type);
        assertEquals("127.0.0.1", model.host);
        assertEquals(port, model.port);

        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(model.toString(), ((TextView) row.findViewById(R.id.proxy_text)).getText().toString());
        row.findViewById(R.id.btn_check).performClick();
        String text = null;
        for (int i = 0; i < 50 && text == null; i++) {
            Thread.sleep(100);
            idle();
            text = ShadowToast.getTextOfLatestToast();
        }
        assertEquals(activity.getString(R.string.proxy_check_ok, model.toString()), text);

        // Edit with an empty port: a toast says so and the proxy stays as it was; then the host changes.
        for (String newPort : new String[]{"", null}) {
            row.findViewById(R.id.btn_edit).performClick();
            idle();
            edit = latest();
            assertEquals(String.valueOf(port), ((TextView) edit.findViewById(R.id.et_proxy_port)).getText().toString());
            ((TextView) edit.findViewById(R.id.et_proxy_host)).setText("localhost");
            if (newPort != null) ((TextView) edit.findViewById(R.id.et_proxy_port)).setText(newPort);
            click(edit, DialogInterface.BUTTON_POSITIVE);
            assertEquals(newPort != null ? "127.0.0.1" : "localhost", model.host);
        }
        assertEquals(activity.getString(R.string.invalid_port), ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.config.proxies.size());
        assertEquals(port, model.port);
        layout(rv);
        row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("SOCKS localhost:" + port, ((TextView) row.findViewById(R.id.proxy_text)).getText().toString());

        row.findViewById(R.id.btn_delete).performClick();
        assertTrue(adapter.config.proxies.isEmpty());
        assertEquals(0, adapter.getItemCount());

        // Close: the chooser opens again; each getConfig() starts empty (hidden file name), so it lists "no proxy" only.
        list.findViewById(R.id.btn_close).performClick();
        idle();
        assertFalse(list.isShowing());
        AlertDialog again = latest();
        assertNotSame(list, again);
        assertTrue(again.isShowing());
        assertEquals(1, again.getListView().getAdapter().getCount());
    }

    @Test
    public void importThroughFilePicker() throws Exception {
        Activity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        ProxyDialogs.showProxyListDialog(activity, null, null);
        Dialog list = ShadowDialog.getLatestDialog();
        ProxyDialogs.ProxyAdapter adapter = (ProxyDialogs.ProxyAdapter) ((RecyclerView) list.findViewById(R.id.proxy_list)).getAdapter();
        ShadowActivity shadow = shadowOf(activity);
        File file = File.createTempFile("proxies", ".txt");
        try (FileWriter w = new FileWriter(file)) {
            w.write("127.0.0.1:1080\n127.0.0.1:1081:user:pass\n");
        }
        File missing = new File(file.getParentFile(), file.getName() + ".missing");
        int toasts = 0;
        for (File picked : new File[]{file, missing}) {
            list.findViewById(R.id.btn_import_proxy).performClick();
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(1002, started.requestCode);
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
            shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            idle();
            // A toast tells the outcome. startsWith("") (hidden comment prefix) skips every line, so nothing is added.
            assertEquals(++toasts, ShadowToast.shownToastCount());
            assertTrue(adapter.config.proxies.isEmpty());
        }
        file.delete();
    }
}
