/*
 * Tests the crash reporting path end to end. The test makes a self-signed TLS key pair with the
 * JDK's keytool and builds an SSLContext that both serves and trusts it. It then starts a
 * one-request HTTPS server on a free local port and makes HttpsURLConnection use that context by
 * default. A reflected write points AppCenterSender at the server. After a silent exception is
 * reported, the test runs the job ACRA scheduled directly instead of through the job scheduler,
 * then reads the request from a queue that the server thread fills. The finally block puts back
 * the default socket factory and the sender field.
 */
package com.taldanex.emulator.crashes;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.PersistableBundle;

import com.taldanex.emulator.EmulatorApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.builder.ReportBuilder;
import org.acra.collector.Collector;
import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;
import org.acra.sender.JobSenderService;
import org.acra.sender.LegacySenderService;
import org.acra.util.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.taldanex.emulator.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DispatchTask;

/** A crash caught by ACRA (started by the app) is posted by AppCenterSender to a local HTTPS server. */
@RunWith(AppTestRunner.class)
public class AppCenterSenderTest {

    /**
     * Holds the generated PKCS12 file and is deleted after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The report field AppCenterSender posts is named by a hidden string, which is empty here; this collector
     * (registered in src/test/resources/META-INF/services) puts the stack trace under that empty name.
     */
    public static class HiddenFieldCollector implements Collector {
        @Override
        public void collect(Context context, CoreConfiguration config, ReportBuilder builder, CrashReportData data) {
            // Copies the stack trace that ACRA has already collected into one more report entry,
            // under the key shown here.
            data.put("", data.getString(ReportField.STACK_TRACE));
        }

        @Override
        public Order getOrder() {
            // LAST makes this collector run after the others, so STACK_TRACE is already filled
            // when it is copied.
            return Order.LAST;
        }
    }

    @Test
    public void crashReportIsPostedOverHttps() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The test runner must create the app's own Application, which initialises ACRA before the
        // test starts.
        assertTrue(app instanceof EmulatorApp);
        assertTrue(ACRA.isInitialised());

        // Self-signed certificate for 127.0.0.1, made by the JDK's keytool.
        File keys = new File(tmp.getRoot(), "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", "secret1", "-keypass", "secret1")
                .redirectErrorStream(true).start();
        // keytool's merged output is read until it ends, so the process cannot block on a full
        // pipe before waitFor. An exit code of 0 means the keystore was written.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        char[] password = "secret1".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // The same keystore supplies both the server key and the trust store, so clients using
        // this context accept only this one certificate.
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // A plain HTTPS server: the sender's header names are hidden (empty), which stricter servers refuse.
        SSLServerSocket server = (SSLServerSocket) ssl.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Carries exactly one result from the server thread: either the request line plus body, or
        // the IOException's text.
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // The server accepts only one connection, so a second request would never be answered.
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                String request = readLine(in);
                int length = 0;
                // Headers are read until the empty line that ends them. readLine also returns an
                // empty line at end of stream, which stops the loop.
                for (String header; !(header = readLine(in)).isEmpty(); ) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        // "content-length:" is 15 characters long, so substring(15) leaves the
                        // number. Without that header, length stays 0 and an empty body is read.
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                // readNBytes blocks until exactly length body bytes have arrived, or the stream
                // ends.
                posts.add(request + "\n" + new String(in.readNBytes(length), UTF_8));
                // An empty 200 reply ends the sender's request without a response body.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes(UTF_8));
            } catch (IOException e) {
                // Putting the error text in the queue makes the assertions below print it, instead
                // of waiting out the 30-second poll with no result.
                posts.add(e.toString());
            }
        }).start();
        // The previous default is saved so the finally block can restore it for later tests. HTTPS
        // connections opened from now on use the test context.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        // The sender's URL is hidden (empty); only the test points it at the local server.
        Field url = AppCenterSender.class.getDeclaredField("BASE_URL");
        url.setAccessible(true);
        // BASE_URL is a static field, so it is set on null. The port is the one the server socket
        // was given.
        url.set(null, "https://127.0.0.1:" + server.getLocalPort() + "/crashes");
        try {
            // handleSilentException reports the exception without ending the process. The report
            // should therefore include this method's frame in its stack trace.
            ACRA.getErrorReporter().handleSilentException(new IllegalStateException("slot 2 crashed"));

            // ACRA saved the report and scheduled its sending job; run the job's work as JobSenderService does.
            List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
            // Exactly one pending job is expected, so ACRA has scheduled the sending of this one
            // report.
            assertEquals(1, jobs.size());
            PersistableBundle extras = jobs.get(0).getExtras();
            // The job extras carry the serialized ACRA configuration, which is needed to send the
            // report the same way the job would.
            CoreConfiguration config = IOUtils.deserialize(CoreConfiguration.class,
                    extras.getString(LegacySenderService.EXTRA_ACRA_CONFIG));
            // run() is called straight on the test thread, so the send happens now instead of
            // whenever the scheduler would start JobSenderService.
            new DispatchTask(Robolectric.setupService(JobSenderService.class), config, extras, null, 2).run();

            // Waits up to 30 seconds for the server thread's single result. null means nothing was
            // received.
            String post = posts.poll(30, SECONDS);
            assertNotNull("no report reached the server", post);
            assertTrue(post, post.startsWith("POST /crashes HTTP/1.1\n"));
            assertTrue(post, post.contains("java.lang.IllegalStateException: slot 2 crashed"));
            // The test method's name can only reach the body through the stack trace, which shows
            // that the copied stack trace was posted.
            assertTrue(post, post.contains("AppCenterSenderTest.crashReportIsPostedOverHttps"));
        } finally {
            // Closing the socket also ends an accept that is still waiting, so the server thread
            // cannot be left hanging.
            server.close();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            url.set(null, "");
        }
    }

    /**
     * Reads one HTTP line byte by byte so the body bytes stay in the stream for readNBytes.
     * Carriage returns are dropped and the bytes are decoded as UTF-8.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // The loop stops at '\n' or at end of stream (-1), so a line with no newline is still
        // returned.
        for (int b; (b = in.read()) != '\n' && b != -1; ) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }
}
