// Stand-in for LRecyclerView (com.github.jdsjlzx): reports whether an AppBarLayout is expanded, collapsed or between.
package com.github.jdsjlzx.recyclerview;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Only a change of state is reported.
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
