/*
 * The only request, search, takes a RequestBody and pairs with searchCallBack's
 * HomeSearchArticleBean list. Any keyword or page number must travel inside that body, because
 * search has no other parameter.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.HomeSearchArticleBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Search, article tab: paged articles matching the keyword.
 */
public interface HomeSearchArticleContract {
    interface View extends BaseView {
        void searchCallBack(List<HomeSearchArticleBean> bean);
    }

    interface Presenter {
        void search(RequestBody body);
    }
}
