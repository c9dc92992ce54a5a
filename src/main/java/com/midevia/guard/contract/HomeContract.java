/*
 * The Presenter declares five requests, and each has its own View callback, so every section of
 * the tab is delivered separately. Only getArticle takes a RequestBody. changeServiceStatus takes
 * an id and an int status, and its changeCallBack returns no data, unlike ServiceContract's, which
 * returns the updated ServiceBean.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.HomeArticleBean;
import com.midevia.guard.bean.HomeRecommendBean;
import com.midevia.guard.bean.PlanBean;
import com.midevia.guard.bean.ServiceBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Home tab: recommended experts, articles, service cards and their status step, plan videos.
 */
public interface HomeContract {
    interface View extends BaseView {
        void recommendListCallBack(List<HomeRecommendBean> result);

        void articleListCallBack(List<HomeArticleBean> homeArticleBeans);

        void serviceCardBack(List<ServiceBean> result);

        void changeCallBack();

        void planCallBack(List<PlanBean> result);
    }

    interface Presenter {
        void getRecommendList();

        void getArticle(RequestBody body);

        void getServiceCard();

        void getPlan();

        void changeServiceStatus(String id, int status);
    }
}
