/*
 * Follows the photo flow from the main screen's photo entry, through the protocol screen and into
 * the camera, then checks the result the camera hands back. The protocol screen must block the
 * start until its checkbox is ticked. The camera must toggle between taking and retaking, then
 * finish with OK and the path of a file it wrote.
 */
package com.midevia.guard.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.main.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TakePhotoProtocolActivityTest extends AppTest {
    @Test
    public void startNeedsAgreementThenTakeRetakeAndComplete() throws Exception {
        // Camera and location permissions are granted before anything launches, so the flow runs
        // with none of them denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        loginAs(PHONE);
        launch(MainActivity.class).findViewById(R.id.rl_take_photo).performClick();
        // The protocol screen is launched from the intent the main screen's click actually
        // started, not from a hand-built one.
        TakePhotoProtocolActivity protocol = launch(TakePhotoProtocolActivity.class, nextActivity());
        protocol.findViewById(R.id.tv_start).performClick();
        assertEquals("请先阅读并同意拍摄须知", toast());
        // Starting without agreement shows the toast and queues no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Clicking the checkbox toggles it to checked, so the next start is allowed.
        protocol.findViewById(R.id.cb_confirm).performClick();
        protocol.findViewById(R.id.tv_start).performClick();

        CameraActivity camera = launch(CameraActivity.class, nextActivity());
        View shot = camera.findViewById(R.id.iv_result);
        camera.findViewById(R.id.iv_take).performClick();
        // After a shot the result image and the retake button both become visible.
        assertEquals(View.VISIBLE, shot.getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.iv_retake).getVisibility());
        camera.findViewById(R.id.iv_retake).performClick();
        // Retake hides the result again, so the second take starts from the empty camera view.
        assertEquals(View.GONE, shot.getVisibility());
        camera.findViewById(R.id.iv_take).performClick();
        camera.findViewById(R.id.iv_complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The "path" extra must name a file that exists on disk, not just a non-empty string.
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("path")).exists());
    }
}
