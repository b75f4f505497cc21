package app.core;

import android.content.Context;

import org.acra.builder.LastActivityManager;
import org.acra.builder.ReportBuilder;
import org.acra.config.CoreConfiguration;
import org.acra.config.ReportingAdministrator;
import org.acra.data.CrashReportData;

public final class AdministratorDefaults {
    public static void onDropped(ReportingAdministrator administrator, Context context, CoreConfiguration configuration) {
    }

    public static boolean canFinishActivity(ReportingAdministrator administrator, Context context, CoreConfiguration configuration, LastActivityManager manager) {
        return true;
    }

    public static boolean canKillApplication(ReportingAdministrator administrator, Context context, CoreConfiguration configuration, ReportBuilder builder, CrashReportData data) {
        return true;
    }

    public static boolean canSendReport(ReportingAdministrator administrator, Context context, CoreConfiguration configuration, CrashReportData data) {
        return true;
    }

    public static boolean canStartCollecting(ReportingAdministrator administrator, Context context, CoreConfiguration configuration, ReportBuilder builder) {
        return true;
    }
}
