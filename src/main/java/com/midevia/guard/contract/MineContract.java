package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;

import okhttp3.RequestBody;

/**
 * Profile tab: profile update and the unpaid order count.
 */
public interface MineContract {
    interface View extends BaseView {
        void waitPayNumCallBack(int num);

        void editSuccess();
    }

    interface Presenter {
        void updateUserInfo(RequestBody body);

        void getWaitPayNum();
    }
}
