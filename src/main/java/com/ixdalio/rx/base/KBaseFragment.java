package com.ixdalio.rx.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment that knows when the user sees it: in a pager that resumes only the current page, and
 * when shown or hidden by a transaction. onVisible runs each time it becomes visible.
 */
public abstract class KBaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) onVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) onVisible();
    }

    /**
     * True while the fragment is resumed and not hidden, so late network answers can skip
     * touching a page the user has left.
     */
    public boolean isVisibleToUser() {
        return isResumed() && !isHidden();
    }

    public void onVisible() {
    }
}
