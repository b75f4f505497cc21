/*
 * ACRA starts in attachBaseContext, before onCreate, so crashes during the rest of startup are
 * reported too. onCreate then publishes the application context, sets up the paths and installs
 * the log buffer.
 */
package com.taldanex.emulator;

import android.app.Application;
import android.content.Context;

import com.taldanex.emulator.crashes.AppCenterSenderFactory;

import javax.microedition.util.ContextHolder;

import org.acra.ACRA;
import org.acra.config.CoreConfigurationBuilder;

import app.core.AppPaths;
import app.core.LogBuffer;

/** The app's Application: starts ACRA crash reporting through AppCenterSender and sets the app-wide context and paths. */
public class EmulatorApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Reports are sent through the senders that AppCenterSenderFactory creates.
        ACRA.init(this, new CoreConfigurationBuilder(this)
                .setReportSenderFactoryClasses(AppCenterSenderFactory.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setApplication(this);
        AppPaths.init(this);
        LogBuffer.install();
    }
}
