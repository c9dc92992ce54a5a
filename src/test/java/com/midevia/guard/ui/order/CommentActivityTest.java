/*
 * Rates a finished order from the order list, then reopens the rating read-only. It reuses
 * OrderActivityTest's static helpers to open tab 3 and read its rows. The comment field holds
 * whichever CommentActivity is current, and tile and stars read from it, so the second launch
 * points them at the read-only page. Text, stars and images are checked on the page that saves and
 * again on the page that loads the saved comment. The image bytes are fetched back over HTTP and
 * compared with what was picked.
 */
package com.midevia.guard.ui.order;

import static com.midevia.guard.ui.order.OrderActivityTest.ordersTab;
import static com.midevia.guard.ui.order.OrderActivityTest.row;
import static com.midevia.guard.ui.order.OrderActivityTest.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

public class CommentActivityTest extends AppTest {
    private CommentActivity comment;

    /** The tile of the image grid at the position, or the add tile at the end. */
    private View tile(int position) {
        settle();
        RecyclerView tiles = comment.findViewById(R.id.rv_img);
        // A negative position means the last adapter item, which is the add tile while fewer than
        // three images are shown.
        return tiles.findViewHolderForAdapterPosition(position < 0 ? tiles.getAdapter().getItemCount() - 1 : position).itemView;
    }

    /** The star images shown, 1 for green and 0 for grey. */
    private String stars() {
        StringBuilder stars = new StringBuilder();
        // The order runs from the lowest rating to the highest, so tapping the fourth star turns
        // the first four green and gives "11110".
        for (int id : new int[]{R.id.iv_cha, R.id.iv_yiban, R.id.iv_bucuo, R.id.iv_manyi, R.id.iv_recommend}) {
            int image = shadowOf(((ImageView) comment.findViewById(id)).getDrawable()).getCreatedFromResId();
            stars.append(image == R.mipmap.icon_star_green ? 1 : 0);
        }
        return stars.toString();
    }

    @Test
    public void rateWithTextAndImagesThenViewIt() throws Exception {
        loginAs(PHONE);
        OrderActivity orders = launch(OrderActivity.class, ordersTab(3));
        waitUntil("the finished orders", () -> rows(orders).equals(Arrays.asList("已完成 去评价", "已评价 查看评价")));
        row(orders, 0, R.id.tv_action).performClick();
        Intent write = nextActivity();
        assertEquals("GD202405200003", write.getStringExtra("order_no"));
        comment = launch(CommentActivity.class, write);

        comment.findViewById(R.id.iv_cha).performClick();
        // With the lowest rating and no text, sending is refused with the toast asking for a
        // reason.
        comment.findViewById(R.id.tv_send).performClick();
        assertEquals("请描述差评原因", toast());
        comment.findViewById(R.id.iv_manyi).performClick();
        assertEquals("11110", stars());
        ((EditText) comment.findViewById(R.id.et_content)).setText("黄疸护理很细致");
        // The counter shows the typed length over the limit of 100: the seven characters give
        // "7/100".
        assertEquals("7/100", ((TextView) comment.findViewById(R.id.tv_count)).getText().toString());

        // up to three images: the gallery allows what is left, and the add tile goes at three
        byte[][] images = {"image 0".getBytes(), "image 1".getBytes(), "image 2".getBytes()};
        for (int i = 0; i < 3; i++) {
            // tile(-1) is the add tile on every pass, because the grid has not yet reached three
            // images.
            assertEquals(3 - i, pickImages(tile(-1), images[i]).maxSelectNum);
        }
        RecyclerView tiles = comment.findViewById(R.id.rv_img);
        assertEquals(3, tiles.getAdapter().getItemCount());

        comment.findViewById(R.id.tv_send).performClick();
        waitUntil("the comment is saved", comment::isFinishing);
        // The saving page finishes with result code 2 for its opener.
        assertEquals(2, shadowOf(comment).getResultCode());
        assertEquals("评论成功", toast());
        waitUntil("the order list shows it", () -> rows(orders).equals(Arrays.asList("已评价 查看评价", "已评价 查看评价")));

        // the saved comment, read-only
        row(orders, 0, R.id.tv_action).performClick();
        Intent read = nextActivity();
        // Type 1 on the intent is what opens the page read-only.
        assertEquals(1, read.getIntExtra("type", 0));
        comment = launch(CommentActivity.class, read);
        EditText text = comment.findViewById(R.id.et_content);
        waitUntil("the comment loads", () -> text.getText().toString().equals("黄疸护理很细致"));
        assertFalse(text.isEnabled());
        assertEquals(View.GONE, comment.findViewById(R.id.tv_send).getVisibility());
        assertEquals("11110", stars());
        // the newest pick first; the server serves what was uploaded
        assertEquals(3, comment.imgs.size());
        OkHttpClient http = new OkHttpClient();
        for (int i = 0; i < 3; i++) {
            // images[2], the last pick, is expected at index 0 and images[0] at index 2.
            assertArrayEquals(images[2 - i], http.newCall(new Request.Builder().url(comment.imgs.get(i)).build()).execute().body().bytes());
        }
    }
}
