package com.midevia.guard.wiget.dialog;

import com.midevia.guard.R;

/**
 * A message with one confirm button (dialog_tip). The button tells the listener and closes the
 * dialog; closing it with back or a tap outside counts as cancel.
 */
public class TipDialog extends ConfirmDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }
}
