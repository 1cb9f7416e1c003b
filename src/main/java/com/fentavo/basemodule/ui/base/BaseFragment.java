/*
 * Base for fragments. onCreateView inflates the layout from getViewID without a parent, binds its
 * annotated views with ButterKnife and runs the initView and setListener hooks. It keeps the
 * Unbinder so that onDestroyView can clear those bindings when the view goes away. The immersion
 * bar is enabled, but initImmersionBar and the keyboard callback do nothing here.
 */
package com.fentavo.basemodule.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.OnKeyboardListener;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BaseFragment extends SimpleImmersionFragment implements OnKeyboardListener {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = View.inflate(getActivity(), getViewID(), null);
        unbinder = ButterKnife.bind(BaseFragment.this, rootView);
        initView(rootView);
        setListener();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references; onCreateView must have run first, or unbinder is
        // null.
        unbinder.unbind();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {

    }



    protected abstract int getViewID();

    protected abstract void initView(View rootView);

    protected abstract void setListener();

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

    }


}
