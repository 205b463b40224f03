/*
 * Fragment that requests the station list for one MediaType through ApiClient and shows a loading
 * state in its InfoView while the call runs. The type travels in the fragment arguments under
 * "types": newInstance sets it and onCreate reads it back. onCreateView then inflates the layout,
 * hooks up swipe-to-refresh and starts the first load. When the "ad_status" preference is "1", it
 * also adds a banner ad to the bottom container.
 */
package com.calverix.radiokhmerpro.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.ui.views.InfoView;

import adapters.StationsAdapter;

import ads.AdDimension;
import ads.AdRequestBuilder;
import ads.AdRequestConfig;
import ads.BaseBannerView;

import api.ApiClient;

import java.util.ArrayList;

import app.certificate.ipc.MultiCallbackHandler;

import listeners.AdEventListener;
import listeners.StationsRefreshListener;

import models.MediaType;

import utils.AppPreferences;

import settings.RemoteSettings;

import tips.ArticleManager;
import tips.StationsCallback;

public class StationsFragment extends Fragment {
    public FragmentActivity activity;

    public static final int DEFAULT_MODE = 0;

    public InfoView infoView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayout adBottomLayout;
    public LinearLayout adTopLayout;
    public FrameLayout adLayout;
    public GridLayoutManager layoutManager;

    public StationsAdapter adapter;
    public ArrayList items;

    public MediaType mediaType;

    public static StationsFragment newInstance(MediaType mediaType) {
        StationsFragment fragment = new StationsFragment();
        Bundle args = new Bundle();
        args.putSerializable("types", mediaType);
        // The framework restores fragment arguments when the fragment is recreated, so mediaType
        // survives where a constructor argument would not.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            // Without arguments, mediaType stays null and loadStations would throw on
            // mediaType.key.
            mediaType = (MediaType) getArguments().getSerializable("types");
        }
    }

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stations, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        infoView = rootView.findViewById(R.id.info_view);
        adBottomLayout = rootView.findViewById(R.id.layout_ad_bottom);
        adTopLayout = rootView.findViewById(R.id.layout_ad_top);
        adLayout = rootView.findViewById(R.id.layout_ad);

        // Refresh settings
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        // The listener is given this fragment to act on when the user pulls to refresh.
        swipeRefresh.setOnRefreshListener(new StationsRefreshListener(this));

        // Runs after onCreate, so activity and mediaType are already set.
        loadStations(true);

        if (AppPreferences.getInstance(activity).getString("ad_status").equals("1")) {
            adBottomLayout.setVisibility(View.VISIBLE);
            BaseBannerView adView = new AdView(activity);
            adView.setAdSize(AdDimension.banner);
            // The banner's unit id comes from ArticleManager.currentTag. The view is added to the
            // bottom container after loadAd is called.
            adView.setAdUnitId(ArticleManager.getInstance(activity).currentTag);
            AdRequestBuilder builder = new AdRequestBuilder(23);
            AdRequestConfig adRequest = new AdRequestConfig(builder);
            // adListener is declared lower in the class but, like every instance field
            // initializer, is set when the fragment is constructed, so it is non-null here.
            adView.setAdListener(adListener);
            adView.loadAd(adRequest);
            adBottomLayout.addView(adView);
        } else {
            // Any other ad_status value hides both ad containers. This class never fills the top
            // one.
            adBottomLayout.setVisibility(View.GONE);
            adTopLayout.setVisibility(View.GONE);
        }

        return rootView;
    }

    public void showLoading(boolean isLoading) {
        infoView.setLoading(isLoading);
    }

    /**
     * Built once per fragment and handed to every StationsCallback, so every load reports back to
     * the same handler.
     */
    public final MultiCallbackHandler loadCallback = new MultiCallbackHandler(this);

    public final void loadStations(boolean allowCache) {
        // The flag only decides whether the loading indicator shows. The call from onCreateView
        // passes true, so the indicator is shown.
        showLoading(allowCache);
        ArticleManager manager = ArticleManager.getInstance(activity);
        String type = mediaType.key;
        String token = RemoteSettings.getInstance().getString("bumar_token_key");
        // The request is asynchronous. Its result reaches loadCallback through StationsCallback, and
        // the token comes from the "bumar_token_key" remote setting.
        ApiClient.getService().getStations(token, type).enqueue(new StationsCallback(manager, loadCallback, 1));
    }

    public final AdEventListener adListener = new AdEventListener(1, this);

}
