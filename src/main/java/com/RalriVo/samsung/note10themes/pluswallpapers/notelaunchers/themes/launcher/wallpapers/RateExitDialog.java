package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers Rate, which opens this app's store page, and Exit, which finishes the activity that
 * showed the dialog.
 */
public class RateExitDialog extends AlertDialog {

    public RateExitDialog(final Activity activity) {
        super(activity);
        // The texts are read through the activity that shows the dialog, so they come from that
        // activity's resources.
        setMessage(activity.getString(R.string.rate_exit_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.rate), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openStoreListing(activity);
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.exit), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
    }

    /** Opens this app's store listing, also for MainAcitivty's like button. */
    static void openStoreListing(Activity activity) {
        // Uses the running package name, so the link always follows whatever application id the
        // build gives.
        String packageName = activity.getPackageName();
        try {
            // Falls back to the web store page when no app takes market://.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This call is not guarded: if nothing handles the http page either, the second
            // ActivityNotFoundException reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
