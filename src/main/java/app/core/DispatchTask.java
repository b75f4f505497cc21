package app.core;

import android.app.job.JobParameters;
import android.os.PersistableBundle;

import javax.microedition.media.MicroPlayer;
import javax.microedition.media.PlayerListener;
import javax.microedition.shell.J2meContext;
import javax.microedition.shell.MicroLoader;
import javax.microedition.shell.MidletThread;

import org.acra.config.CoreConfiguration;
import org.acra.sender.JobSenderService;
import org.acra.sender.SendingConductor;
import org.acra.util.BundleWrapper;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object secondArg;
    public final Object fourthArg;
    public final Object thirdArg;

    public DispatchTask(Object target, Object secondArg, Object fourthArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    public DispatchTask(MidletThread midletThread, J2meContext j2meContext, MicroLoader loader, String mainClass) {
        this.kind = 1;
        this.target = midletThread;
        this.secondArg = j2meContext;
        this.thirdArg = loader;
        this.fourthArg = mainClass;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MicroPlayer.notifyListener((MicroPlayer) this.target, (PlayerListener) this.secondArg, (String) this.fourthArg, this.thirdArg);
                return;
            case 1:
                MidletThread.startMidlet((MidletThread) this.target, (J2meContext) this.secondArg, (MicroLoader) this.thirdArg, (String) this.fourthArg);
                return;
            default:
                new SendingConductor((JobSenderService) this.target, (CoreConfiguration) this.secondArg).sendReports(false, BundleWrapper.wrap((PersistableBundle) this.fourthArg));
                ((JobSenderService) this.target).jobFinished((JobParameters) this.thirdArg, false);
                return;
        }
    }
}
