/*
 * Fragment base for MVP screens. onCreateView asks the subclass for a binding and returns its
 * root, then onViewCreated calls initView, so initView always sees a non-null mBinding. The loader
 * is delegated to the host activity when that host is a BaseActivity and otherwise does nothing.
 * Requests bound through bindAutoDispose end at the fragment's own ON_DESTROY.
 */
package com.midevia.guard.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * A fragment with a presenter. The loader is the hosting screen's; requests are disposed when the
 * fragment is destroyed.
 */
public abstract class BaseMvpFragment<VB extends ViewBinding, P extends BasePresenter> extends Fragment implements BaseView {
    protected VB mBinding;
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses should inflate into container without attaching it, because the fragment
        // framework attaches the returned view itself.
        mBinding = getViewBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    @Override
    public void showLoading() {
        // A host that is not a BaseActivity, or no host (null fails instanceof), silently skips
        // the loader.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideLoading();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Uses the fragment's lifecycle, not the view lifecycle, so a request can outlast
        // onDestroyView until the fragment itself is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
