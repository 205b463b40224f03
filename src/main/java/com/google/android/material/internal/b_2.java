package com.google.android.material.internal;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverix.radiokhmerpro.ui.home.StationsFragment;

/** Pull to refresh: reloads the list without the overlay spinner. */
public class b_2 implements SwipeRefreshLayout.OnRefreshListener {
    public final StationsFragment fragment;

    public b_2(StationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadStations(false);
    }
}
