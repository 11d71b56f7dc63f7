/*
 * Keeps the app in the foreground with an ongoing notification whose tap opens MainActivity.
 * Everything is set up once in onCreate, and the service hands out no binder.
 */
package lemon.kettle.tea.cup.toolbar;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.MainActivity;

/**
 * The notification toolbar: an ongoing notification that opens the main screen.
 */
public class ToolbarService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Request code 0 with FLAG_UPDATE_CURRENT means a later creation reuses the same pending
        // intent and replaces its extras, rather than adding a second one.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // Id 1 identifies this notification to the system. setOngoing keeps the user from swiping
        // it away while the service is in the foreground.
        startForeground(1, new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_toolbar)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.toolbar_text))
                .setContentIntent(open)
                .setOngoing(true)
                .build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
