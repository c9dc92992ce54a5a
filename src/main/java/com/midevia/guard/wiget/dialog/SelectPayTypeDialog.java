/*
 * Shows the payment amount and two pay-type rows in a full-width sheet pinned to the bottom of the
 * screen. payType holds the current choice; each row's tap changes it and redraws both check marks
 * through showPayType. Pay hands the value on without closing the sheet, while the close button,
 * back and a tap outside report a cancel. setMoney and setListener must be called before the view
 * is created, because the amount is read once into the text and the listener is used by every
 * button.
 */
package com.midevia.guard.wiget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.midevia.guard.R;
import com.midevia.guard.inter.DialogListener;
import com.midevia.guard.util.PayUtils;

/**
 * The pay sheet at the bottom of the screen (dialog_select_pay_type): shows the amount and lets
 * the user choose WeChat (the default) or Alipay. Pay hands the chosen pay type as a number
 * string ("1" WeChat, "2" Alipay, see PayUtils) to the listener, which closes the sheet itself;
 * the close button tells the listener it was cancelled.
 */
public class SelectPayTypeDialog extends DialogFragment {
    private String money;
    private DialogListener listener;
    /**
     * Starts on WeChat, so tapping pay without choosing a row reports the WeChat type.
     */
    private int payType = PayUtils.PAY_TYPE_WECHAT;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_pay_type, container, false);
        ((TextView) view.findViewById(R.id.tv_money)).setText(money);
        ImageView ivWechat = view.findViewById(R.id.iv_wechat);
        ImageView ivAli = view.findViewById(R.id.iv_ali);
        // Draws the marks for the starting choice before any row is tapped.
        showPayType(ivWechat, ivAli);
        view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PayUtils.PAY_TYPE_WECHAT;
                showPayType(ivWechat, ivAli);
            }
        });
        view.findViewById(R.id.ll_ali).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PayUtils.PAY_TYPE_ALI;
                showPayType(ivWechat, ivAli);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button calls the listener itself because dismiss() does not run
                // onCancel.
                listener.onCancel();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open here; closing it after payment starts is left to the
                // listener.
                listener.onConfirm(String.valueOf(payType));
            }
        });
        return view;
    }

    /**
     * Marks the chosen pay type and unmarks the other.
     */
    private void showPayType(ImageView ivWechat, ImageView ivAli) {
        // Both images are set on every call, so only the chosen row ever shows the selected mark.
        ivWechat.setImageResource(payType == PayUtils.PAY_TYPE_WECHAT ? R.mipmap.login_select : R.mipmap.login_unselect);
        ivAli.setImageResource(payType == PayUtils.PAY_TYPE_ALI ? R.mipmap.login_select : R.mipmap.login_unselect);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity with full width and content height gives a sheet along the screen's lower
        // edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a tap outside reports a cancel here, the same way the close button does.
        listener.onCancel();
    }
}
