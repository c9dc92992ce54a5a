package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;

import okhttp3.RequestBody;

/**
 * Order comment: save a new comment, or load the one already given for an order.
 */
public interface CommentContract {
    interface View extends BaseView {
        void saveCallBack();

        void commentDetailCallBack(Object data);
    }

    interface Presenter {
        void getOrderComment(String orderNo);

        void saveComment(RequestBody requestBody);
    }
}
