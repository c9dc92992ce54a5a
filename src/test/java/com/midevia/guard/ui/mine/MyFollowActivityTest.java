/*
 * Checks the followed-experts list. Rows come newest follow first, and unfollowing flips the
 * button text at once and is then confirmed by asking the server directly. Tapping a row opens the
 * web expert page with the stored coordinates. The test sets rows, and the text helper reads it.
 */
package com.midevia.guard.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.web.WebActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;

public class MyFollowActivityTest extends AppTest {
    private RecyclerView rows;

    /**
     * Returns an empty string for an unbound position, so waitUntil can poll before the list has
     * loaded.
     */
    private String text(int position, int id) {
        settle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** How many experts the server has the user following. */
    private int followsOnServer() {
        Request request = new Request.Builder().url(System.getProperty("guard.baseUrl") + "client/collect/myCollects?pageIndex=1&pageSize=20")
                .header("Authorization", "Bearer " + server.tokenFor(PHONE)).build();
        try {
            return new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONArray("data").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unfollowAndOpenAnExpert() throws Exception {
        loginAs(PHONE);
        // Coordinates are stored up front because the expert page URL is built from them.
        SPUtils.getInstance("USER").put("LONGITUDE", "118.78");
        SPUtils.getInstance("USER").put("LATITUDE", "32.04");
        MyFollowActivity follows = launch(MyFollowActivity.class);
        rows = follows.findViewById(R.id.rv_data);
        // newest follow first
        waitUntil("the follows load", () -> text(1, R.id.tv_name).equals("王丽华"));
        assertEquals("李卫东", text(0, R.id.tv_name));
        assertEquals("已关注", text(0, R.id.tv_follow));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow).performClick();
        // The label changes before the server answers; the server side is checked separately
        // below.
        assertEquals("关注", text(0, R.id.tv_follow));
        waitUntil("the server drops the follow", () -> followsOnServer() == 1);

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = nextActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The URL carries the expert id and the two stored coordinates exactly as saved.
        assertEquals("expertDetail?professorId=20001&longitude=118.78&latitude=32.04", page.getStringExtra("url"));
    }
}
