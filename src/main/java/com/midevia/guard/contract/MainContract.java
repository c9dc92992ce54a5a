package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.NotifyListBean;

/**
 * Main shell: the dict cache and the notification count for the news badge.
 */
public interface MainContract {
    interface View extends BaseView {
        void notifyInfoCallBack(NotifyListBean data);
    }

    interface Presenter {
        void getSysData();

        void getNotifyInfo();
    }
}
