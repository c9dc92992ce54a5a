package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;

import okhttp3.RequestBody;

/**
 * Changing the bound phone: SMS code, check of the old phone, change to the new one.
 */
public interface EditPhoneContract {
    interface View extends BaseView {
        void editSuccess();

        void editError(String errorMsg);

        void getCodeSuccess();

        void checkSuccess();

        void getCodeError(String errorMsg);
    }

    interface Presenter {
        void sendMessage(String phone);

        void edit(RequestBody requestBody);

        void check(RequestBody requestBody);
    }
}
