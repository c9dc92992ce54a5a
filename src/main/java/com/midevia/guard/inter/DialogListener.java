package com.midevia.guard.inter;

/**
 * The answers of a dialog that returns a value (a nickname, a date, a pay type).
 */
public interface DialogListener {
    void onConfirm(String content);

    void onCancel();
}
