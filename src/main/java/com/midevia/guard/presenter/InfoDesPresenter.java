/*
 * Loads the available question tags and saves question information for the view. getDoctorTag
 * sends an empty JSON object and passes the tag list to doctorTagCallBack without a loader.
 * saveInfo posts the caller's body behind a loader and returns the saved InfoDesBean through
 * saveCallBack. A failure in either call produces no view callback; saveInfo's failure only hides
 * the loader. The two calls share no state and may run in either order.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.InfoDesBean;
import com.midevia.guard.bean.QuestionTagBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.InfoDesContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class InfoDesPresenter extends BasePresenter<InfoDesContract.View> implements InfoDesContract.Presenter {
    @Override
    public void getDoctorTag() {
        // The endpoint takes a body, so an empty JSON object "{}" is sent with the JSON media type
        // from Constant rather than no body.
        RequestBody body = RequestBody.create("{}", Constant.TYPE_JSON);
        RetrofitClient.getInstance().getApi().getTagList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<QuestionTagBean>>() {
                    @Override
                    public void onSuccess(List<QuestionTagBean> list) {
                        if (mView != null) {
                            mView.doctorTagCallBack(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void saveInfo(RequestBody body) {
        RetrofitClient.getInstance().getApi().saveQuestionInfo(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<InfoDesBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(InfoDesBean bean) {
                        // Hiding first and then passing the bean means the view handles the saved
                        // data with the loader already closed.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.saveCallBack(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
