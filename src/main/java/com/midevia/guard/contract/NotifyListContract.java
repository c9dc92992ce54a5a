/*
 * getNotifyList takes a RequestBody and pairs with notifyCallBack's NotifyItemBean list.
 * clearSingleMsg has no View callback, so its outcome never reaches the view through this
 * contract.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.NotifyItemBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Notifications: paged list and marking one read.
 */
public interface NotifyListContract {
    interface View extends BaseView {
        void notifyCallBack(List<NotifyItemBean> data);
    }

    interface Presenter {
        void getNotifyList(RequestBody page);

        void clearSingleMsg(String msgId);
    }
}
