package com.taldanex.emulator.crashes;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public class AppCenterSenderFactory implements ReportSenderFactory {

    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new AppCenterSender();
    }

    @Override
    public boolean enabled(CoreConfiguration config) {
        return true;
    }
}
