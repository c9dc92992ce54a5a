/*
 * getOrder pairs with orderListCallBack's OrderDetailBean list, and queryStatus with queryBack,
 * which carries no data. pay takes an order id and an int payType and pairs with payBack, which
 * carries untyped data plus an int pay type.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.OrderDetailBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Orders tab: paged list, pay and pay status query.
 */
public interface OrderContract {
    interface View extends BaseView {
        void orderListCallBack(List<OrderDetailBean> data);

        void payBack(Object data, int payType);

        void queryBack();
    }

    interface Presenter {
        void getOrder(RequestBody order);

        void queryStatus(String orderId);

        void pay(String orderId, int payType);
    }
}
