package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.obf.Decrypter;

public final class NavUtils {
    /**
     * Returns an intent for navigating to the parent activity of the given activity, or null
     * if no parent is declared.
     *
     * @param sourceActivity Activity from which navigation should occur
     * @return a new Intent or null if the parent intent could not be found
     */
    public static Intent getUpIntent(Activity sourceActivity) {
        Intent result = ParentActivityHelper.getParentActivityIntent(sourceActivity);
        if (result != null) {
            return result;
        }

        String parentActivity;
        try {
            parentActivity = getParentActivityName(sourceActivity,
                    sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivity == null) {
            return null;
        }

        ComponentName target = new ComponentName(sourceActivity, parentActivity);
        try {
            // A parent without a parent of its own is started as a main activity.
            if (getParentActivityName(sourceActivity, target) == null) {
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            String msg = Decrypter.decrypt("")
                    + parentActivity + Decrypter.decrypt("");
            Log.e(Decrypter.decrypt(""), msg);
            return null;
        }
    }

    /**
     * Returns an intent for navigating to the parent activity of the given component.
     *
     * @param targetActivity the component in question as an activity.
     * @return a new Intent targeting the defined parent activity of the given component or
     * null if the parent intent could not be found
     * @throws PackageManager.NameNotFoundException if the component doesn't exist
     */
    public static Intent getUpIntentFor(Context context, ComponentName targetActivity)
            throws PackageManager.NameNotFoundException {
        String parent = getParentActivityName(context, targetActivity);
        if (parent == null) {
            return null;
        }

        ComponentName target = new ComponentName(targetActivity.getPackageName(), parent);
        if (getParentActivityName(context, target) == null) {
            return Intent.makeMainActivity(target);
        }

        return new Intent().setComponent(target);
    }

    /**
     * Reads the parent activity name from the explicit parent declaration or, failing that,
     * from the activity's meta-data. Returns null if neither is found.
     */
    public static String getParentActivityName(Context context, ComponentName component)
            throws PackageManager.NameNotFoundException {
        final PackageManager pm = context.getPackageManager();
        int flags;
        // Meta-data and disabled components; direct-boot matching flags on newer releases.
        if (Build.VERSION.SDK_INT >= 29) {
            flags = 269222528;
        } else if (Build.VERSION.SDK_INT >= 24) {
            flags = 787072;
        } else {
            flags = 640;
        }
        ActivityInfo info = pm.getActivityInfo(component, flags);
        String parentActivity = info.parentActivityName;
        if (parentActivity != null) {
            return parentActivity;
        }

        if (info.metaData == null) {
            return null;
        }
        String parentActivityName = info.metaData.getString(Decrypter.decrypt(""));
        if (parentActivityName == null) {
            return null;
        }
        // A leading dot means the name is relative to the application's package.
        if (parentActivityName.charAt(0) == '.') {
            parentActivityName = context.getPackageName() + parentActivityName;
        }
        return parentActivityName;
    }

    public static final class ParentActivityHelper {
        public static Intent getParentActivityIntent(Activity activity) {
            return activity.getParentActivityIntent();
        }

        public static boolean navigateUp(Activity activity, Intent upIntent) {
            return activity.navigateUpTo(upIntent);
        }

        public static boolean shouldRecreateTask(Activity upActivity, Intent upIntent) {
            return upActivity.shouldUpRecreateTask(upIntent);
        }
    }
}
