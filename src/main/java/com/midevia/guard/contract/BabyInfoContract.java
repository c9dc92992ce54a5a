/*
 * The Presenter declares two requests, each with a View callback: getBabyInfoList sends a
 * RequestBody and pairs with babyInfoCallBack's list, and delete takes a String id and pairs with
 * deleteBack, which carries no data.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.BabyInfoBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Baby archives list: load the archives and delete one.
 */
public interface BabyInfoContract {
    interface View extends BaseView {
        void babyInfoCallBack(List<BabyInfoBean> list);

        void deleteBack();
    }

    interface Presenter {
        void getBabyInfoList(RequestBody requestBody);

        void delete(String id);
    }
}
