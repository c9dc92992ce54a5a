/*
 * getDoctorTag supplies the QuestionTagBean choices through doctorTagCallBack. saveInfo sends a
 * RequestBody, and saveCallBack hands back an InfoDesBean rather than only signalling success.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.InfoDesBean;
import com.midevia.guard.bean.QuestionTagBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Info description: question tags, and saving text, tags and images.
 */
public interface InfoDesContract {
    interface View extends BaseView {
        void doctorTagCallBack(List<QuestionTagBean> questionTagBeans);

        void saveCallBack(InfoDesBean bean);
    }

    interface Presenter {
        void getDoctorTag();

        void saveInfo(RequestBody body);
    }
}
