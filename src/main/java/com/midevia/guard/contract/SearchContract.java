package com.midevia.guard.contract;

import com.midevia.guard.base.BaseView;

/**
 * Search shell: no requests of its own; the tabs have their own contracts.
 */
public interface SearchContract {
    interface View extends BaseView {
    }

    interface Presenter {
    }
}
