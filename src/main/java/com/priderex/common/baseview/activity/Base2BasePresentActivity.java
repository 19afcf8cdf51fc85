package com.priderex.common.baseview.activity;

import androidx.lifecycle.LifecycleObserver;

import com.priderex.common.baseview.present.BasePresent;

/**
 * A {@link BaseActivity} with a presenter: once assigned, the presenter observes this screen's
 * lifecycle and gets it as its lifecycle owner.
 */
public abstract class Base2BasePresentActivity<P> extends BaseActivity {
    private P basePresent;

    public P getBasePresent() {
        return basePresent;
    }

    public void setBasePresent(P basePresent) {
        if (this.basePresent instanceof LifecycleObserver) {
            getLifecycle().removeObserver((LifecycleObserver) this.basePresent);
        }
        this.basePresent = basePresent;
        if (basePresent instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) basePresent);
        }
        if (basePresent instanceof BasePresent) {
            ((BasePresent) basePresent).setLifeCycleOwner(this);
        }
    }
}
