/*
 * This has the same shape as the article tab: search takes only a RequestBody and searchCallBack
 * returns a HomeSearchDoctorBean list, so the keyword and the page travel in the body.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.HomeSearchDoctorBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Search, expert tab: paged experts matching the keyword.
 */
public interface HomeSearchDoctorContract {
    interface View extends BaseView {
        void searchCallBack(List<HomeSearchDoctorBean> homeSearchDoctorBeanList);
    }

    interface Presenter {
        void search(RequestBody body);
    }
}
