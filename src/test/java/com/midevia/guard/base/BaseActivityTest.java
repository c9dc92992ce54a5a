/*
 * Checks that the no-network view on a base activity follows connectivity broadcasts. The test
 * fakes a lost network, then a restored one, and checks the view after each broadcast.
 */
package com.midevia.guard.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BaseActivityTest extends AppTest {

    @Test
    public void noNetworkViewShowsWhileTheConnectionIsDown() {
        View noNet = launch(LoginActivity.class).findViewById(R.id.rl_no_net);
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network present at start is kept so it can be restored later in the test.
        NetworkInfo network = manager.getActiveNetworkInfo();
        assertEquals(View.GONE, noNet.getVisibility());

        // A null active network stands for no connection, and the broadcast lets the activity
        // re-check it.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // settle runs the broadcast receiver on the main looper before the visibility is read.
        settle();
        assertEquals(View.VISIBLE, noNet.getVisibility());

        shadowOf(manager).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(View.GONE, noNet.getVisibility());
    }
}
