/*
 * Loads the question tags and pages of doctors for the doctor list view. Only one list request is
 * live at a time: a new getDoctorList call disposes the previous one through the stored
 * listRequest, and the tag request is not affected by this. Loading is shown for list requests
 * only.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.DoctorBean;
import com.midevia.guard.bean.QuestionTagBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.DoctorContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class DoctorPresenter extends BasePresenter<DoctorContract.View> implements DoctorContract.Presenter{
    /**
     * The list request last sent. A new one disposes it, so a page of an older query still on its
     * way is not added to the new list.
     */
    private Disposable listRequest;

    @Override
    public void getDoctorTag() {
        // The tag list takes no filters, so an empty JSON object is sent with the JSON media type
        // from Constant.
        RetrofitClient.getInstance().getApi().getTagList(RequestBody.create("{}",Constant.TYPE_JSON))
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<QuestionTagBean>>() {
                    @Override
                    public void onSuccess(List<QuestionTagBean> questionTagBeans) {
                        if (mView != null) {
                            mView.doctorTagCallBack(questionTagBeans);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void getDoctorList(RequestBody requestBody) {
        // Disposing the earlier request means its onSuccess and onFailure never run. The stale
        // page is never passed to doctorListCallBack, and its hideLoading call is skipped too.
        if (listRequest != null) {
            listRequest.dispose();
        }
        RetrofitClient.getInstance().getApi().getProfessorList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<DoctorBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // onSubscribe runs during subscribe, before any result arrives, so
                        // listRequest already refers to this request when the next getDoctorList
                        // call checks it.
                        listRequest = d;
                        if (mView != null) {
                            // Each new list request calls showLoading, even when it replaces one
                            // that was still loading.
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<DoctorBean> doctorBeans) {
                        if (mView != null) {
                            // The page is delivered before hideLoading, in the same order as the
                            // other presenters.
                            mView.doctorListCallBack(doctorBeans);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            // A failure only hides the indicator, so the list keeps what it
                            // already shows.
                            mView.hideLoading();
                        }
                    }
                });
    }
}
