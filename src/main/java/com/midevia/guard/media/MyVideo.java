package com.midevia.guard.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.blankj.utilcode.util.LogUtils;
import com.midevia.guard.inter.PlayVideoListener;

/**
 * Plays one video at a time on a given Surface with MediaPlayer. setPath then init prepares the
 * clip; the listener hears when it is ready (duration and size), its position every 200 ms while
 * it plays, its end and any error. Playback starts only when play is called.
 */
public class MyVideo {
    private static final long PROGRESS_INTERVAL = 200;

    private final Surface surface;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private PlayVideoListener playVideoListener;
    private String path;
    private boolean prepared;
    private boolean completed;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                if (playVideoListener != null) {
                    playVideoListener.onProgress(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public MyVideo(Surface surface, Context context) {
        this.surface = surface;
        this.context = context.getApplicationContext();
    }

    public void setPlayVideoListener(PlayVideoListener playVideoListener) {
        this.playVideoListener = playVideoListener;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Drops the clip played before and prepares the one at the current path, without blocking.
     */
    public void init() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playVideoListener != null) {
                    playVideoListener.onPrepare(mp.getDuration(), mp.getVideoWidth(), mp.getVideoHeight());
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed = true;
                handler.removeCallbacks(progressRunnable);
                if (playVideoListener != null) {
                    playVideoListener.onComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.e("video error " + what + " " + extra + ": " + path);
                handler.removeCallbacks(progressRunnable);
                if (playVideoListener != null) {
                    playVideoListener.onError();
                }
                // Handled here, so the completion listener is not called as well.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(path));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad or missing path is refused at once, before any preparing.
            LogUtils.e(e);
            if (playVideoListener != null) {
                playVideoListener.onError();
            }
        }
    }

    public void play() {
        if (mediaPlayer != null && prepared) {
            completed = false;
            mediaPlayer.start();
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Moves to the position in ms. A clip that has played to its end plays on from there, so
     * seekTo(0) after onComplete replays it.
     */
    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
            if (completed) {
                play();
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void release() {
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        completed = false;
    }
}
