/*
 * getOrderDetail and getOrderDetailWithStatus both take an order id and share detailCallBack, so
 * the callback alone does not show which request answered. pay pairs with payBack's untyped data
 * and int, and cancelBookOrder with cancelCallBack, which carries no data.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.OrderDetailBean;

/**
 * Order detail: detail (optionally after a pay status query), pay, cancel booking.
 */
public interface OrderDetailContract {
    interface View extends BaseView {
        void detailCallBack(OrderDetailBean orderDetailBean);

        void payBack(Object data, int payWay);

        void cancelCallBack();
    }

    interface Presenter {
        void getOrderDetail(String orderId);

        void getOrderDetailWithStatus(String id);

        void pay(String orderId, int payType);

        void cancelBookOrder(String orderId);
    }
}
