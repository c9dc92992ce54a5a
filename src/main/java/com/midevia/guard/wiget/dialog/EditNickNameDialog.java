/*
 * Shows a nickname field in a dialog 80% of the screen wide. Both buttons and cancelling report
 * through the DialogListener from setDialogListener, so it must be set before the dialog is shown.
 * The dialog stays open until a non-empty name is confirmed or the user cancels.
 */
package com.midevia.guard.wiget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.midevia.guard.R;
import com.midevia.guard.inter.DialogListener;
import com.midevia.guard.util.MyToastUtils;

/**
 * Asks for a new nickname (dialog_edit_name). Confirm hands the trimmed name to the listener and
 * closes the dialog; an empty name is refused with a toast.
 */
public class EditNickNameDialog extends DialogFragment {
    private DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title row, so the inflated layout fills the whole
        // dialog.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_name, container, false);
        EditText edName = view.findViewById(R.id.ed_name);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not go through onCancel, so the cancel button has to tell the
                // listener itself.
                dialogListener.onCancel();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces, such as "   ", becomes ""
                // and is refused like an empty field.
                String name = edName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    MyToastUtils.showToast("请输入昵称");
                    // Returning without dismiss keeps the dialog open so the user can type again.
                    return;
                }
                dialogListener.onConfirm(name);
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 80% of the screen, for example 0.8 × 1080 px = 864 px; height follows the
        // content.
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Runs on back or a tap outside, not on dismiss(), so the listener hears of each cancel once.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        dialogListener.onCancel();
    }
}
