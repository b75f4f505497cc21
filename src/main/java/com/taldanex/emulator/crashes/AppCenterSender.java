package com.taldanex.emulator.crashes;

import android.content.Context;
import android.util.Log;

import com.obf.Decrypter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.acra.ReportField;
import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class AppCenterSender implements ReportSender {

    private static final String TAG = "";
    private static String BASE_URL = "";
    private static String FORM_KEY = "";

    @Override
    public void send(Context context, CrashReportData errorContent) {
        final String report = (String) errorContent.get(Decrypter.decrypt(""));
        RequestQueue queue = Volley.newRequestQueue(context, new HurlStack() {
            @Override
            public HttpURLConnection createConnection(URL url) throws IOException {
                // Only HTTPS connections are accepted
                return (HttpsURLConnection) super.createConnection(url);
            }
        });
        Request<String> stringRequest = new StringRequest(Request.Method.POST, BASE_URL, null, error -> Log.e(TAG, Decrypter.decrypt(""))) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put(Decrypter.decrypt(""), Decrypter.decrypt(""));
                headers.put(Decrypter.decrypt(""), AppCenterSender.FORM_KEY);
                headers.put(Decrypter.decrypt(""), errorContent.getString(ReportField.INSTALLATION_ID));
                return headers;
            }

            @Override
            public byte[] getBody() {
                return report.getBytes();
            }
        };
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }
}
