/*
 * Sets the shared lifecycle for fragment screens. onCreateView inflates and binds the layout,
 * keeps the arguments, resets the first-show flag and calls initPresenter. onResume and
 * onHiddenChanged both lead to shown, which picks loadData or refreshData. onDestroyView detaches
 * the presenter from the view.
 */
package com.elranor.jnb.publics.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base for pages: binds the layout, then initPresenter. loadData runs the first time the page
 * shows, refreshData each later time it shows again.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements IBaseView {
    protected T mPresenter;
    protected Bundle bundle;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, view);
        // Missing arguments become an empty Bundle, so subclasses can read bundle without a null
        // check.
        bundle = getArguments() != null ? getArguments() : new Bundle();
        // Reset on every new view, so a fragment whose view is recreated loads again instead of
        // refreshing.
        loaded = false;
        initPresenter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden waits; onHiddenChanged calls shown once it is
        // shown.
        if (!isHidden()) {
            shown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown but not yet resumed is left to onResume, so one showing leads
        // to only one shown call.
        if (!hidden && isResumed()) {
            shown();
        }
    }

    private void shown() {
        if (loaded) {
            refreshData();
        } else {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Runs before super so the presenter drops its view before the view goes away.
            mPresenter.removeView();
        }
        super.onDestroyView();
    }

    protected abstract int provideContentViewId();

    protected abstract void initPresenter();

    protected abstract void loadData();

    protected abstract void refreshData();
}
