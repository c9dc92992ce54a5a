/*
 * Two independent requests: getDoctorTag takes no input and pairs with doctorTagCallBack's
 * QuestionTagBean list, and getDoctorList takes a RequestBody and pairs with doctorListCallBack's
 * DoctorBean list.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.DoctorBean;
import com.midevia.guard.bean.QuestionTagBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Experts tab: the tag filter and the paged expert list.
 */
public interface DoctorContract {
    interface View extends BaseView {
        void doctorTagCallBack(List<QuestionTagBean> tagBeans);

        void doctorListCallBack(List<DoctorBean> lists);
    }

    interface Presenter {
        void getDoctorTag();

        void getDoctorList(RequestBody requestBody);
    }
}
