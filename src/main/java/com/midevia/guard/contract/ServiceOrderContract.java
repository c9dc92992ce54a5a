/*
 * getServiceDetail answers with a ServiceDetailBean, but changeServiceStatus answers with a
 * ServiceBean, the type the service list uses. A status change therefore yields the list item
 * form, not a fresh detail.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.bean.ServiceDetailBean;

/**
 * Service order detail and moving it to its next status.
 */
public interface ServiceOrderContract {
    interface View extends BaseView {
        void detailCallBack(ServiceDetailBean bean);

        void changeCallBack(ServiceBean bean);
    }

    interface Presenter {
        void getServiceDetail(String orderId);

        void changeServiceStatus(String orderId, int status);
    }
}
