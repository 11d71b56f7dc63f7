package boost.tip.more.viewpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casually.undo.undo.undo.lace.OnFragmentResultListener;

/**
 * Base fragment with show/hide callbacks. Subclasses supply the layout id and build their views in
 * initViews.
 */
public abstract class AbstractFragment extends Fragment implements View.OnClickListener {

    public View rootView;

    // true while the page scans or cleans; the host activity refuses back then
    public boolean isWorking;

    // the host activity, told which page comes next
    public OnFragmentResultListener resultListener;

    // onActivityCreated 调用之后为 true，此后才响应可见性变化
    public boolean activityCreated = false;

    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        initViews();
        // A page that a pager made ready off screen shows once its visibility hint turns true.
        if (getUserVisibleHint()) {
            onShow();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same hierarchy without
        // inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before onActivityCreated are ignored, because views may not exist
        // yet. onActivityCreated calls onShow itself when the page is visible.
        if (activityCreated) {
            if (isVisibleToUser) {
                onShow();
            } else {
                onHide();
            }
        }
    }

}
