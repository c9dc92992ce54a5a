/*
 * Each booking step is a separate call. getDoctorDetail takes latitude and longitude as Strings
 * along with the doctor id. bookingOrder takes a RequestBody and is answered with an OrderBean.
 * pay takes an order number and an int pay type and is answered with untyped data.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.DoctorDetailBean;
import com.midevia.guard.bean.OrderBean;

import okhttp3.RequestBody;

/**
 * Booking a doctor's slot: expert detail, booking the order, paying it.
 */
public interface SubscribeOrderContract {
    interface View extends BaseView {
        void doctorDetailCallBack(DoctorDetailBean bean);

        void bookOrderCallBack(OrderBean orderBean);

        void payBack(Object payInfo, int payType);
    }

    interface Presenter {
        void getDoctorDetail(String latitude, String longitude, String doctorId);

        void bookingOrder(RequestBody requestBody);

        void pay(String orderNo, int payType);
    }
}
