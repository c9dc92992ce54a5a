package com.midevia.guard.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.main.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class VideoPlayActivityTest extends AppTest {
    private VideoPlayActivity video;

    /**
     * Moves the action's timeline on to the given point until the screen shows it: the timer adds
     * 200 ms per 200 ms of real time (and may overwrite the jump once).
     */
    private void skipTo(int progress, String what, BooleanSupplier shown) {
        waitUntil(what, () -> {
            if (shown.getAsBoolean()) {
                return true;
            }
            video.currentProgress = Math.max(video.currentProgress, progress);
            return false;
        });
        advance(100);
    }

    @Test
    public void planActionsPlayInOrderWithRestCountdownAndSound() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        // a call a player can't take in its state puts it in its error state, as on a device
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        loginAs(PHONE);
        MainActivity main = launch(MainActivity.class);
        RecyclerView plans = main.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rv_plan);
        waitUntil("the plan", () -> plans.getAdapter().getItemCount() == 3);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        video = launch(VideoPlayActivity.class, nextActivity());
        // the device gives the video view its surface
        TextureView view = video.findViewById(R.id.play_view);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        advance(100);
        TextView title = video.findViewById(R.id.layout_title).findViewById(R.id.tv_title);
        View rest = video.findViewById(R.id.rl_relax);
        assertEquals("俯卧抬头", title.getText().toString());
        assertTrue(shadowOf(video.bgPlayer).isReallyPlaying());

        // 3 groups of 30 s with 10 s rests
        skipTo(29800, "the rest", () -> rest.getVisibility() == View.VISIBLE);
        advance(2000);
        assertEquals("8", ((TextView) video.findViewById(R.id.tv_relax)).getText().toString());
        skipTo(40200, "training again", () -> rest.getVisibility() == View.GONE);
        skipTo(video.totalProgress - 200, "the next action", () -> title.getText().toString().equals("翻身训练"));
        view.performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_play).getVisibility());
        view.performClick();
        assertEquals(View.GONE, video.findViewById(R.id.iv_play).getVisibility());
        skipTo(video.totalProgress - 200, "the last action", () -> title.getText().toString().equals("坐位平衡"));
        skipTo(video.totalProgress - 200, "the end", video::isFinishing);
    }
}
