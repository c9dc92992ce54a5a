/*
 * getLocateList takes a RequestBody and pairs with locationListCallBack's ServiceLocateBean list.
 * deleteServiceLocation takes an address id and pairs with deleteCallBack, which carries no data,
 * as in EditServiceLocationContract.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.ServiceLocateBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Service addresses: list and delete.
 */
public interface ServiceLocationContract {
    interface View extends BaseView {
        void locationListCallBack(List<ServiceLocateBean> data);

        void deleteCallBack();
    }

    interface Presenter {
        void getLocateList(RequestBody request);

        void deleteServiceLocation(String addressId);
    }
}
