package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.SearchAllBean;

import okhttp3.RequestBody;

/**
 * Search, "all" tab: articles and experts matching the keyword together.
 */
public interface HomeSearchAllContract {
    interface View extends BaseView {
        void searchCallBack(SearchAllBean bean);
    }

    interface Presenter {
        void search(RequestBody body);
    }
}
