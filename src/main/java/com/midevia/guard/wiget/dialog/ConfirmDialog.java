package com.midevia.guard.wiget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midevia.guard.R;
import com.midevia.guard.inter.ConfirmListener;

/**
 * A question with cancel and confirm buttons (dialog_confirm). Either button tells the listener
 * and closes the dialog; closing it with back or a tap outside counts as cancel.
 */
public class ConfirmDialog extends DialogFragment {
    private String content;
    private ConfirmListener confirmListener;

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        View cancel = view.findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmListener.onCancel();
                    dismiss();
                }
            });
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onConfirm();
                dismiss();
            }
        });
        return view;
    }

    /** The layout: content, confirm and, where it has one, cancel. */
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A card 80% of the screen wide on a see-through window, so the rounded corners show.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        confirmListener.onCancel();
    }
}
