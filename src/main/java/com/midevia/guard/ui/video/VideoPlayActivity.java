/*
 * Plays a plan of training videos one action after another, with a progress bar, a rest countdown
 * and a looping background sound picked at random. The plan arrives as JSON in the data extra and
 * play starts at the select index; MyVideo draws on the TextureView once its surface exists. When
 * MyVideo reports a video prepared, a 200 ms Timer advances currentProgress, classifies it with
 * getCurrentStatus and posts the result to InnerHandler, which updates the bar, shows or hides the
 * rest overlay, or moves to the next action. A clip that ends is rewound, so elapsed time rather
 * than clip length decides when an action is over. Pausing stops the timer, video and sound; a tap
 * on the view resumes the video and timer.
 */
package com.midevia.guard.ui.video;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.bean.PlanBean;
import com.midevia.guard.databinding.ActivityVideoplayBinding;
import com.midevia.guard.inter.PlayVideoListener;
import com.midevia.guard.media.MyVideo;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoPlayActivity extends BaseActivity<ActivityVideoplayBinding> implements View.OnClickListener {
    /**
     * Receives timer statuses on the thread that built it; created in init before any timer can
     * start.
     */
    InnerHandler handler;
    List<PlanBean> planBeans;
    private Timer timerVideo;
    private MyVideo myVideo;
    private Surface mSurface;

    /**
     * Elapsed time of the current action in milliseconds, counted by timer ticks rather than read
     * from the player.
     */
    int currentProgress = 0;
    /**
     * Planned length of the current action in milliseconds, set by prepareVideo.
     */
    int totalProgress = 0;
    /**
     * Position in planBeans of the action now playing; once it passes the last one the screen
     * closes.
     */
    int selectIndex = 0;
    MediaPlayer bgPlayer;
    // Set once the background sound is prepared; it can't be started before.
    boolean bgPrepared;
    CountDownTimer relaxTimer;

    @Override
    public ActivityVideoplayBinding getViewBinding() {
        return ActivityVideoplayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .init();
        hideTitle();
        mBinding.layoutTitle.ivBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        mBinding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        planBeans = GsonUtils.fromJson(getIntent().getStringExtra("data"), new TypeToken<List<PlanBean>>() {
        }.getType());
        LogUtils.e(getIntent().getStringExtra("data"));
        selectIndex = getIntent().getIntExtra("select", 0);
        handler = new InnerHandler(this);
        if (CollectionUtils.isEmpty(planBeans)) {
            finish();
        }
        initListener();

        try {
            // Reads a JSON array of strings stored under the SYSTEM preferences; the chosen string
            // becomes the MediaPlayer data source.
            JSONArray bgList = new JSONArray(SPUtils.getInstance("SYSTEM").getString("recovery_video_bgsound"));

            // Math.random is below 1, so for a list of 3 this gives 0, 1 or 2; an empty list gives
            // 0, which fails the check and leaves bgPlayer null.
            int random = (int) (Math.random() * bgList.length());
            if (random < bgList.length()) {
                bgPlayer = new MediaPlayer();
                bgPlayer.setDataSource(bgList.getString(random));
                bgPlayer.prepareAsync();
                bgPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        bgPrepared = true;
                        bgPlayer.start();
                    }
                });
                bgPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Rewinds and restarts on completion so the sound loops for as long as the
                        // screen stays open.
                        bgPlayer.seekTo(0);
                        bgPlayer.start();
                    }
                });
            }
        } catch (JSONException e) {
            // Unparsable sound data or an unusable data source ends in an unchecked exception.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the background sound paused by onPause; while it is still preparing, onPrepared
        // starts it.
        if (null != bgPlayer && bgPrepared && !bgPlayer.isPlaying()){
            bgPlayer.start();
        }
    }

    private void initListener() {
        // Disabled so the bar only shows progress and cannot be dragged.
        mBinding.pbProgress.setEnabled(false);
        mBinding.playView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {

                // MyVideo is built only once the texture exists, since it needs a Surface on it;
                // until then myVideo is null, which is why other methods check it.
                mSurface = new Surface(surfaceTexture);
                myVideo = new MyVideo(mSurface, VideoPlayActivity.this);
                myVideo.setPlayVideoListener(playVideoListener);

                prepareVideo();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                // The view releases the SurfaceTexture; the Surface made on it is released here.
                mSurface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {

            }
        });
        mBinding.playView.setOnClickListener(this);

        mBinding.layoutTitle.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayActivity.this.finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Frees the video, the background sound and both timers, so no tick or countdown runs
        // after the screen is gone.
        super.onDestroy();
        if (null != myVideo) {
            myVideo.release();
        }

        if (timerVideo != null){
            timerVideo.cancel();
            timerVideo = null;
        }

        if (null != bgPlayer){
            bgPlayer.release();
        }

        if (relaxTimer != null) {
            relaxTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }

    PlayVideoListener playVideoListener = new PlayVideoListener() {
        @Override
        public void onPrepare(long duration, int videoWidth, int videoHeight) {
            // Runs for each prepared video: fit it to the view, start playing, and start the
            // progress timer from the zero that prepareVideo set.
            setViewSize(videoWidth, videoHeight);
            myVideo.play();
            startPlayTimer();
        }

        @Override
        public void onProgress(long current) {

        }

        @Override
        public void onComplete() {

            // Rewinds when the clip ends, so a short clip repeats until the timer ends the action.
            myVideo.seekTo(0);
        }

        @Override
        public void onError() {

        }
    };

    // Stretches the video vertically to the view's width-based height and centers it
    private void setViewSize(int videoWidth, int videoHeight) {
        // Example: a 1080x1920 view and a 1280x720 video give sVHeight 1080*720/1280 = 607.5, a
        // shift of (1920-607.5)/2 = 656.25 and a vertical scale of 607.5/1920, about 0.316; when
        // the video is relatively taller than the view there is no shift and the scale exceeds 1.
        Matrix matrix = new Matrix();
        {
            float sVHeight = mBinding.playView.getWidth() * videoHeight / (float) videoWidth;
            if (sVHeight < mBinding.playView.getHeight()) {
                matrix.preTranslate(0, (mBinding.playView.getHeight() - sVHeight) / 2);
            }
        }

        matrix.preScale(1f, mBinding.playView.getWidth() * videoHeight / (float) videoWidth / mBinding.playView.getHeight());
        mBinding.playView.setTransform(matrix);
        mBinding.playView.postInvalidate();
    }


    /**
     * Example: trainsTime 30, groupCount 3 and restTime 10 give 30*3*1000 + (3-1)*10*1000 = 110000
     * ms, the plan values being taken as seconds.
     */
    private void prepareVideo() {
        currentProgress = 0;
        if (selectIndex >= planBeans.size()) {
            finish();
            return;
        }
        PlanBean planBean = planBeans.get(selectIndex);
        mBinding.layoutTitle.tvTitle.setText(planBean.getActionName());
        totalProgress = planBean.getTrainsTime() * planBean.getGroupCount() * 1000
                + ((planBean.getGroupCount() - 1) * planBean.getRestTime() * 1000);
        mBinding.pbProgress.setMax(totalProgress);
        mBinding.pbProgress.setProgress(0);
        // The same MyVideo and surface serve every action; only the path changes.
        myVideo.setPath(planBeans.get(selectIndex).getVideoUrl());
        myVideo.init();
    }


    protected void startRelax() {

        // Status 1 arrives every 200 ms during a rest, so this check lets only the first one show
        // the overlay and start the countdown.
        if (mBinding.rlRelax.getVisibility() != View.VISIBLE) {
            mBinding.rlRelax.setVisibility(View.VISIBLE);
            startRelaxTimer();
        }
    }

    protected void endRelax() {
        if (mBinding.rlRelax.getVisibility() != View.GONE) {
            mBinding.rlRelax.setVisibility(View.GONE);
        }
    }

    private void startRelaxTimer() {
        // Each one-second tick writes the whole seconds left into tvRelax; onFinish does nothing,
        // so the overlay is hidden only by a later status 2.
        relaxTimer = new CountDownTimer(planBeans.get(selectIndex).getRestTime() * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mBinding.tvRelax.setText(millisUntilFinished / 1000 + "");
            }

            public void onFinish() {

            }
        }.start();
    }


    @Override
    public void onClick(View v) {

        // Pausing also stops the timer and the background sound and shows the play icon; resuming
        // restarts the video and the timer from the current progress.
        if (v.getId() == R.id.play_view) {
            if (null != myVideo) {
                if (myVideo.isPlaying()) {
                    pausePlay();
                    mBinding.ivPlay.setVisibility(View.VISIBLE);
                } else {
                    myVideo.play();
                    startPlayTimer();
                    mBinding.ivPlay.setVisibility(View.GONE);
                }
            }
        }
    }


    private void startPlayTimer() {
        // Cancels any running timer first so two timers never add to currentProgress at once.
        if (timerVideo != null) {
            timerVideo.cancel();
            timerVideo = null;
        }

        timerVideo = new Timer();
        timerVideo.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick adds the 200 ms period, so progress follows wall time only while the
                // timer runs and freezes during a pause.
                currentProgress += 200;
                int status = getCurrentStatus();
                // The timer runs on its own thread, so view changes go through the handler.
                handler.sendEmptyMessage(status);
                // Status 0 ends this timer; the next action's onPrepare starts a new one.
                if (status == 0) {
                    if (timerVideo != null) {
                        timerVideo.cancel();
                    }
                    if (null != handler) {
                        handler.removeCallbacks(this);
                    }
                }
            }

        }, 0, 200);
    }


    // 0: current action finished, 1: rest period between groups, 2: training
    private int getCurrentStatus() {
        // Example with trainsTime 30, restTime 10, groupCount 3: the rest windows are 30000 to
        // 40000 and 70000 to 80000 ms, both ends inclusive, so 35000 gives 1, 50000 gives 2 and
        // 110000 gives 0; a single group has no rest window.
        PlanBean planBean = planBeans.get(selectIndex);
        if (currentProgress >= totalProgress) {
            return 0;
        }

        for (int i = 1; i < planBean.getGroupCount(); i++) {
            int start = planBean.getTrainsTime() * i * 1000 + planBean.getRestTime() * (i - 1) * 1000;
            int end = planBean.getTrainsTime() * i * 1000 + planBean.getRestTime() * i * 1000;
            if (currentProgress >= start && currentProgress <= end) {
                return 1;
            }
        }
        return 2;
    }


    /**
     * Called from onPause and from a tap; after onResume only the background sound restarts, and
     * the video waits for a tap.
     */
    private void pausePlay() {
        if (null != myVideo) {
            myVideo.pause();
        }

        if (null != bgPlayer){
            bgPlayer.pause();
        }

        if (timerVideo != null) {
            timerVideo.cancel();
            timerVideo = null;
        }
    }


    /**
     * Static with a weak reference so queued messages hold the activity only weakly; a message
     * that arrives after the activity is gone changes nothing.
     */
    static class InnerHandler extends Handler {
        private WeakReference<VideoPlayActivity> weakReference;

        public InnerHandler(VideoPlayActivity videoPlayActivity) {
            weakReference = new WeakReference<>(videoPlayActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (weakReference.get() != null) {
                switch (msg.what) {
                    case 0:
                        // Moves to the next action; prepareVideo closes the screen after the last
                        // one.
                        weakReference.get().selectIndex++;
                        weakReference.get().prepareVideo();
                        break;
                    case 1:
                        // Rest and training both copy the elapsed time to the bar and differ only
                        // in showing or hiding the rest overlay.
                        weakReference.get().mBinding.pbProgress.setProgress(weakReference.get().currentProgress);
                        weakReference.get().startRelax();
                        break;
                    case 2:
                        weakReference.get().mBinding.pbProgress.setProgress(weakReference.get().currentProgress);
                        weakReference.get().endRelax();
                        break;

                }
            }
            super.handleMessage(msg);
        }
    }

}
