/*
 * Covers the question description page used while booking: choosing tags, typing text, picking and
 * removing images, the checks before confirming, and saving and reopening the result. The @Before
 * step logs in, launches the page and waits for its eight tags, so page, tags and tiles are ready
 * in every test. picked records each image's content in pick order across a test, so uploaded URLs
 * can be matched back to their picks. save taps confirm, waits for the page to finish and returns
 * the InfoDesBean it hands back under "info".
 */
package com.midevia.guard.ui.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorConfig;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.bean.InfoDesBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;

public class InfoDesActivityTest extends AppTest {
    private InfoDesActivity page;
    private ViewGroup tags;
    private RecyclerView tiles;
    /**
     * Each new entry is "image " plus its index in this list, so every picked file has different
     * bytes.
     */
    private final List<byte[]> picked = new ArrayList<>();

    @Before
    public void open() throws Exception {
        loginAs(PHONE);
        page = launch(InfoDesActivity.class);
        tags = page.findViewById(R.id.ivg_tag);
        tiles = page.findViewById(R.id.rv_img);
        waitUntil("the tags load", () -> tags.getChildCount() == 8);
    }

    private View tile(int position) {
        settle();
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks new image files through the add tile (the last one). */
    private SelectorConfig pickImages(int count) throws Exception {
        byte[][] contents = new byte[count][];
        for (int i = 0; i < count; i++) {
            picked.add(("image " + picked.size()).getBytes());
            contents[i] = picked.get(picked.size() - 1);
        }
        // The add tile is the last adapter item while there is still room for another image.
        return pickImages(tile(tiles.getAdapter().getItemCount() - 1), contents);
    }

    private InfoDesBean save() {
        page.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the description is saved", page::isFinishing);
        // The page finishes with result code 4 after a save.
        assertEquals(4, shadowOf(page).getResultCode());
        return (InfoDesBean) shadowOf(page).getResultIntent().getSerializableExtra("info");
    }

    @Test
    public void describeWithTagsTextAndImages() throws Exception {
        tags.getChildAt(0).performClick();
        tags.getChildAt(7).performClick();
        ((EditText) page.findViewById(R.id.et_des)).setText("宝宝黄疸一直没有退");
        // one at a time: the gallery names its copies by the millisecond, and the clock stands still here
        assertEquals(3, pickImages(1).maxSelectNum);
        assertEquals(2, pickImages(1).maxSelectNum);
        assertEquals(1, pickImages(1).maxSelectNum);
        assertEquals(3, tiles.getAdapter().getItemCount());
        // Two tags and a description of at least five characters are enough to enable confirm.
        assertTrue(page.findViewById(R.id.tv_confirm).isEnabled());

        InfoDesBean info = save();
        assertEquals("宝宝黄疸一直没有退", info.getQuestionDesc());
        // The two tapped tags come back by their labels inside tagInfo.
        assertTrue(info.getTagInfo().contains("哭闹") && info.getTagInfo().contains("黄疸"));
        String[] urls = info.getImgs().split(",");
        assertEquals(3, urls.length);
        // the newest pick comes first; the server serves what was uploaded
        OkHttpClient http = new OkHttpClient();
        assertArrayEquals(picked.get(2), http.newCall(new Request.Builder().url(urls[0]).build()).execute().body().bytes());
        // urls[0] holds the third pick and urls[2] the first.
        assertArrayEquals(picked.get(0), http.newCall(new Request.Builder().url(urls[2]).build()).execute().body().bytes());
    }

    @Test
    public void removingAnImageBringsBackTheAddTile() throws Exception {
        pickImages(3);
        assertEquals(3, tiles.getAdapter().getItemCount());
        tile(1).findViewById(R.id.iv_close).performClick();
        // Removing one of three images frees a slot, so the add tile returns and the count stays
        // at 3: two images plus the add tile.
        assertEquals(3, tiles.getAdapter().getItemCount());
        // Only one slot is free, so the gallery allows a single image.
        assertEquals(1, pickImages(1).maxSelectNum);
    }

    @Test
    public void confirmNeedsATagAndFiveCharacters() {
        // With no tag and only four characters, one short of the five required, confirm starts
        // disabled.
        View confirm = page.findViewById(R.id.tv_confirm);
        ((EditText) page.findViewById(R.id.et_des)).setText("夜醒哭闹");
        assertFalse(confirm.isEnabled());
        for (int i = 0; i < 4; i++) {
            tags.getChildAt(i).performClick();
        }
        // The fourth tap is refused, which leaves three tags selected.
        assertEquals("最多选择3个标签", toast());
        // performClick runs the click listener even on a disabled view, so the page's own length
        // check answers with its toast and the page does not finish.
        confirm.performClick();
        assertEquals("描述至少5个字", toast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void editingKeepsTheUploadedImages() throws Exception {
        tags.getChildAt(2).performClick();
        ((EditText) page.findViewById(R.id.et_des)).setText("辅食添加后便秘");
        pickImages(1);
        String imgs = save().getImgs();

        // the booking opens the saved description again, under "info"
        page = launch(InfoDesActivity.class, new Intent(page, InfoDesActivity.class).putExtras(shadowOf(page).getResultIntent()));
        ((EditText) page.findViewById(R.id.et_des)).append("，三天一次");
        InfoDesBean edited = save();
        assertEquals("辅食添加后便秘，三天一次", edited.getQuestionDesc());
        // The reopened page keeps the URLs it was given, so the image string is unchanged and
        // nothing is uploaded again.
        assertEquals(imgs, edited.getImgs());
    }
}
