/*
 * updateServiceLocation takes the whole ServiceLocateBean rather than a RequestBody, and
 * deleteServiceLocation takes only a String id; their callbacks, updateCallBack and
 * deleteCallBack, carry no data.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.ServiceLocateBean;

/**
 * Adding, editing or deleting one service address.
 */
public interface EditServiceLocationContract {
    interface View extends BaseView {
        void updateCallBack();

        void deleteCallBack();
    }

    interface Presenter {
        void updateServiceLocation(ServiceLocateBean bean);

        void deleteServiceLocation(String id);
    }
}
