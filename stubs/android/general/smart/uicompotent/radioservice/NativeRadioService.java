/*
 * Stand-in for the native radio service, which can't be had: a small audio service that plays
 * the URL it is started with through MediaPlayer. Actions: ACTION_PLAY with EXTRA_URL,
 * ACTION_PAUSE, ACTION_STOP. Stopping or destroying it calls clearRadioServiceCache().
 */
package general.smart.uicompotent.radioservice;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

public class NativeRadioService extends Service {
    public static final String ACTION_PLAY = "radioservice.PLAY";
    public static final String ACTION_PAUSE = "radioservice.PAUSE";
    public static final String ACTION_STOP = "radioservice.STOP";
    public static final String EXTRA_URL = "url";

    private MediaPlayer player;
    private String url;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // In this stub a null intent, or any action other than play or pause, stops the service
        // and runs the cache hook.
        String action = intent == null ? ACTION_STOP : intent.getAction();
        if (ACTION_PLAY.equals(action)) {
            play(intent.getStringExtra(EXTRA_URL));
        } else if (ACTION_PAUSE.equals(action)) {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } else {
            stop();
        }
        return START_NOT_STICKY;
    }

    private void play(String newUrl) {
        // A repeat of the current URL resumes the existing player. A new URL releases it and
        // prepares a fresh one asynchronously, so sound starts only when onPrepared runs.
        if (player != null && newUrl != null && newUrl.equals(url)) {
            player.start();
            return;
        }
        release();
        url = newUrl;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        try {
            player.setDataSource(newUrl);
            player.prepareAsync();
        } catch (Exception e) {
            Log.w("NativeRadioService", "cannot play " + newUrl, e);
            stop();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public String getUrl() {
        return url;
    }

    private void stop() {
        release();
        clearRadioServiceCache();
        stopSelf();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        url = null;
    }

    @Override
    public void onDestroy() {
        release();
        clearRadioServiceCache();
        super.onDestroy();
    }

    /**
     * Called when the service stops, so the host app can drop its reference to it.
     */
    protected void clearRadioServiceCache() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
