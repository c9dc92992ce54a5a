/*
 * A single request, saveBabyInfo with a RequestBody, pairs with saveCallBack, which carries no
 * result data.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;

import okhttp3.RequestBody;

/**
 * Creating or editing one baby archive.
 */
public interface CreateBabyInfoContract {
    interface View extends BaseView {
        void saveCallBack();
    }

    interface Presenter {
        void saveBabyInfo(RequestBody requestBody);
    }
}
