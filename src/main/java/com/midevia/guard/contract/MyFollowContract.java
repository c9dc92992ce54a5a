/*
 * getMyCollect takes page and pageSize as plain ints, not a RequestBody. operate sends a
 * RequestBody, and operateCallBack carries no data.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.MyFollowBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Follows: paged list and unfollow.
 */
public interface MyFollowContract {
    interface View extends BaseView {
        void getCallBack(List<MyFollowBean> list);

        void operateCallBack();
    }

    interface Presenter {
        void getMyCollect(int page, int pageSize);

        void operate(RequestBody request);
    }
}
