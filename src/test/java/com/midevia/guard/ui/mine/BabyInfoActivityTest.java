/*
 * Walks the child archive list through delete, create, edit and a failing refresh. The test sets
 * archives and rows, and the helpers share them. row and shown read bound rows after settling.
 * form taps an opener, launches the form activity from the intent started for a result, lets the
 * caller fill it in, saves, waits for the form to finish and feeds its result back to the list.
 * Expected rows are compared as one string per archive, so a change to any of the three fields
 * shows in the failure.
 */
package com.midevia.guard.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BabyInfoActivityTest extends AppTest {
    private BabyInfoActivity archives;
    private RecyclerView rows;

    /**
     * Calls settle first, so a row changed by the preceding action is rebound before it is
     * fetched.
     */
    private View row(int position) {
        settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows the user sees: name, height and weight, birthday. */
    private List<String> shown() {
        settle();
        List<String> shown = new ArrayList<>();
        // Reads every adapter position and expects each to have a bound holder.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // The join adds single spaces only, so the double space between height and weight in
            // the expected strings comes from the height-and-weight view itself.
            shown.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_height_weight)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_birth)).getText());
        }
        return shown;
    }

    /** Taps the view that opens the form, fills it in, saves it and hands its result back. */
    private void form(View tap, Consumer<CreateBabyInfoActivity> fill) {
        tap.performClick();
        // The form is started for a result, so its intent is taken from the pending for-result
        // starts.
        Intent started = shadowOf(archives).getNextStartedActivityForResult().intent;
        CreateBabyInfoActivity form = launch(CreateBabyInfoActivity.class, started);
        fill.accept(form);
        form.findViewById(R.id.tv_save).performClick();
        waitUntil("the archive is saved", form::isFinishing);
        // Passing the form's result back to the list is what makes the list fetch again.
        shadowOf(archives).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static void type(CreateBabyInfoActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void deleteCreateAndEditArchives() throws Exception {
        loginAs(PHONE);
        archives = launch(BabyInfoActivity.class);
        rows = archives.findViewById(R.id.rv_baby_info);
        waitUntil("the archives load", () -> shown().equals(Arrays.asList("小雨 86cm  12.5kg 2022-03-18", "小乐 70cm  8.6kg 2023-11-02")));

        // The delete action is reached only after tapping the row's iv_more button.
        row(1).findViewById(R.id.iv_more).performClick();
        row(1).findViewById(R.id.tv_delete).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the archive is deleted", () -> shown().size() == 1);

        form(archives.findViewById(R.id.ll_add), form -> {
            type(form, R.id.et_name, "朵朵");
            type(form, R.id.et_height, "105");
            type(form, R.id.et_weight, "21");
            form.findViewById(R.id.rb_girl).performClick();
            // Save stays disabled until a birthday is chosen, even with the name, height, weight
            // and gender filled in.
            assertFalse(form.findViewById(R.id.tv_save).isEnabled());
            form.findViewById(R.id.ll_date).performClick();
            settle();
            Dialog picker = ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(2021);
            ((NumberPicker) picker.findViewById(R.id.np_mon)).setValue(6);
            ((NumberPicker) picker.findViewById(R.id.np_day)).setValue(1);
            // Picker values 2021, 6 and 1 come out as '2021-06-01', so months count from 1 and are
            // padded to two digits.
            picker.findViewById(R.id.tv_confirm).performClick();
            assertEquals("2021-06-01", ((TextView) form.findViewById(R.id.tv_birth)).getText().toString());
            assertTrue(form.findViewById(R.id.tv_save).isEnabled());
        });
        // the list is fetched again from the server
        waitUntil("the new archive shows", () -> shown().equals(Arrays.asList("小雨 86cm  12.5kg 2022-03-18", "朵朵 105cm  21kg 2021-06-01")));

        // Editing opens the same form prefilled with the stored values; only the weight changes.
        form(row(1).findViewById(R.id.tv_edit), form -> {
            assertEquals("朵朵", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
            type(form, R.id.et_weight, "21.5");
        });
        waitUntil("the edit shows", () -> shown().equals(Arrays.asList("小雨 86cm  12.5kg 2022-03-18", "朵朵 105cm  21.5kg 2021-06-01")));

        // a refresh that fails leaves no rows of the emptied list to tap
        SPUtils.getInstance("USER").put("TOKEN", "expired");
        ((SmartRefreshLayout) archives.findViewById(R.id.srl_data)).autoRefresh();
        // The expired token makes the refresh fail, which shows the session-expired toast.
        waitUntil("the refresh fails", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // No child views remain after the failed refresh, so no stale row is left to tap.
        assertEquals(0, rows.getChildCount());
    }
}
