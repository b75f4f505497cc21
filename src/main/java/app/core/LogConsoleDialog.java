package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taldanex.emulator.R;

public class LogConsoleDialog extends DialogFragment implements LogBuffer.Listener {

    public static final int DEFAULT_LEVEL = 0;

    public TextView logView;
    public ScrollView scrollView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ScrollRunnable scrollRunnable = new ScrollRunnable(this, 0);
    public boolean pendingScroll;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_log_console, null);
        this.logView = (TextView) view.findViewById(R.id.tvLog);
        this.scrollView = (ScrollView) view.findViewById(R.id.scrollLog);
        StringBuilder log = LogBuffer.log;
        String text;
        synchronized (log) {
            text = log.toString();
        }
        this.logView.setText(text);

        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());

        builder.setTitle(R.string.log_console);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setNeutralButton(R.string.clear, null);
        Dialog dialog = builder.create();
        dialog.setOnShowListener(ShowListener.INSTANCE);
        return dialog;
    }

    @Override
    public final void onLog(String text) {
        handler.post(() -> {
            logView.append(text);
            if (!pendingScroll) {
                pendingScroll = true;
                handler.post(scrollRunnable);
            }
        });
    }

    @Override
    public final void onPause() {
        LogBuffer.listener = null;
        this.handler.removeCallbacks(this.scrollRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LogBuffer.listener = this;
        this.scrollView.post(new ActionRunnable(this, 11));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95d);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85d);
            dialog.getWindow().setLayout(width, height);
        }
    }
}
