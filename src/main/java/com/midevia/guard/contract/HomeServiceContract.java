/*
 * getServiceDoctor takes no arguments, so the request carries nothing from the screen;
 * serviceCallBack delivers the HomeServiceDoctorBean list.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.HomeServiceDoctorBean;

import java.util.List;

/**
 * Service tab: the experts serving the user.
 */
public interface HomeServiceContract {
    interface View extends BaseView {
        void serviceCallBack(List<HomeServiceDoctorBean> data);
    }

    interface Presenter {
        void getServiceDoctor();
    }
}
