package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.ServiceBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Service records: paged work list and moving a service to its next status.
 */
public interface ServiceContract {
    interface View extends BaseView {
        void dataCallBack(List<ServiceBean> serviceBeans);

        void changeCallBack(ServiceBean serviceBean);
    }

    interface Presenter {
        void getService(RequestBody body);

        void changeServiceStatus(String id, int status);
    }
}
