/*
 * Runs the service-address list through delete, add with a map pick, edit, and a delete made from
 * inside the editor. The open helper nests: it taps a view in a caller, launches the screen
 * started for a result, runs the given work there and hands the result back. The add flow
 * therefore opens the editor from the list and the map from the editor, and each result travels
 * back one level. shown joins place, detail and contact for each row, so one string comparison
 * covers all three fields.
 */
package com.midevia.guard.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.map.MapActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ServiceLocationActivityTest extends AppTest {
    private RecyclerView rows;

    /**
     * Settles before fetching, so the row reflects the last change.
     */
    private View row(int position) {
        settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows the user sees: place / detail / contact. */
    private List<String> shown() {
        settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // The list shows the place with its city in front: the pick shown as '新街口百货商店' in the
            // editor appears here as '南京市新街口百货商店'.
            shown.add(((TextView) row.findViewById(R.id.tv_locate)).getText() + " / " + ((TextView) row.findViewById(R.id.tv_street)).getText()
                    + " / " + ((TextView) row.findViewById(R.id.tv_person)).getText());
        }
        return shown;
    }

    /** Taps the view, works in the screen it opens for a result, and hands that result back. */
    private <T extends Activity> void open(Activity caller, View tap, Class<T> screen, Consumer<T> work) {
        // Both caller and opened screen are Activities, so the same helper serves the
        // list-to-editor and editor-to-map steps.
        tap.performClick();
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        T opened = launch(screen, started);
        work.accept(opened);
        // Handing the result back is what drives the caller's reload or field update.
        shadowOf(caller).receiveResult(started, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    private void saveWithDetail(Activity form, String detail) {
        ((EditText) form.findViewById(R.id.et_locate_detail)).setText(detail);
        form.findViewById(R.id.tv_save).performClick();
        // The wait covers the save request, after which the editor finishes.
        waitUntil("the address is saved", form::isFinishing);
    }

    @Test
    public void deleteAddWithMapPickAndEdit() throws Exception {
        // Permissions are granted up front because the map picker is opened in the add step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        loginAs(PHONE);
        ServiceLocationActivity addresses = launch(ServiceLocationActivity.class);
        rows = addresses.findViewById(R.id.rv_locate);
        waitUntil("the addresses load", () -> shown().equals(Arrays.asList("南京市德基广场 / 2栋1单元801 / 张女士 13800138000")));

        row(0).findViewById(R.id.iv_more).performClick();
        row(0).findViewById(R.id.tv_delete).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After confirming, the latest dialog is the loading indicator, and its closing marks the
        // server's answer.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the server answers", () -> !loading.isShowing());
        // The list is checked empty right after the loading dialog closes, with no further wait.
        assertEquals(0, shown().size());

        open(addresses, addresses.findViewById(R.id.ll_add), EditServiceLocateActivity.class, form -> {
            ((EditText) form.findViewById(R.id.et_name)).setText("李先生");
            ((EditText) form.findViewById(R.id.et_phone)).setText("13900139000");
            open(form, form.findViewById(R.id.ll_locate), MapActivity.class, map -> {
                RecyclerView places = map.findViewById(R.id.rv_poi);
                waitUntil("places near the fix", () -> places.findViewHolderForAdapterPosition(0) != null);
                places.findViewHolderForAdapterPosition(0).itemView.performClick();
            });
            // The map pick fills the editor's location before the detail is typed and saved.
            assertEquals("新街口百货商店", ((TextView) form.findViewById(R.id.tv_locate)).getText().toString());
            saveWithDetail(form, "3号门");
        });
        // the list is fetched again from the server
        waitUntil("the new address shows", () -> shown().equals(Arrays.asList("南京市新街口百货商店 / 3号门 / 李先生 13900139000")));

        open(addresses, row(0).findViewById(R.id.tv_edit), EditServiceLocateActivity.class, form -> {
            assertEquals("李先生", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
            // Only the detail changes; the name and place must survive the edit.
            saveWithDetail(form, "5号门");
        });
        waitUntil("the edit shows", () -> shown().equals(Arrays.asList("南京市新街口百货商店 / 5号门 / 李先生 13900139000")));

        // a delete in the editor is told to the list, which loads again
        open(addresses, row(0).findViewById(R.id.tv_edit), EditServiceLocateActivity.class, form -> {
            // tv_right in the editor opens the delete confirmation.
            form.findViewById(R.id.tv_right).performClick();
            settle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            // it stays open for the server's answer, so that its result goes out with it
            assertFalse(form.isFinishing());
            waitUntil("the address is deleted", form::isFinishing);
        });
        waitUntil("the list empties", () -> shown().isEmpty());
    }
}
