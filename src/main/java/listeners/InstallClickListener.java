/*
 * On a click, opens the link at MainActivity's randomIndex in StartActivity's shared appLinks
 * list. If no installed app can handle the link, it shows a toast instead.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velnefen.brokenscreenprank.SplashExit.Activity.MainActivity;
import com.velnefen.brokenscreenprank.SplashExit.Activity.StartActivity;

/**
 * The promo card's install text: opens the link of the app that the card shows.
 */
public class InstallClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InstallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // randomIndex must be a valid index into appLinks; if the list is empty, get() throws.
        Uri uri = Uri.parse(StartActivity.appLinks.get(activity.randomIndex));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
