/*
 * Parses a server reply into app state and reports the result once through LoadCallback.
 * onResponse picks readConfig or readStations by tag, and both write into the shared
 * ArticleManager, where HomeScreenCallback later reads the cards.
 */
package tips;

import java.util.ArrayList;
import java.util.List;

import callbacks.LoadCallback;
import model.Station;
import models.MediaType;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppPreferences;

/**
 * Receives a server reply. Tag 0: the app config (prefs, ad ids, MediaTypes). Tag 1: the stations of
 * one MediaType into manager.items. A failed call, a non-2xx reply or bad JSON reports false.
 */
public class StationsCallback implements Callback<ResponseBody> {
    public final ArticleManager manager;
    public final LoadCallback callback;
    public final int tag;

    public StationsCallback(ArticleManager manager, LoadCallback callback, int tag) {
        this.manager = manager;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        boolean success;
        try {
            // A non-2xx status or a missing body fails before any parsing starts.
            if (!response.isSuccessful() || response.body() == null) {
                success = false;
            } else if (tag == 0) {
                success = readConfig(new JSONObject(response.body().string()));
            } else {
                success = readStations(new JSONArray(response.body().string()));
            }
        } catch (Exception e) {
            success = false;
        }
        // Reached exactly once per response, on every path.
        callback.onLoaded(success);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network errors and cancelled calls land here.
        callback.onLoaded(false);
    }

    /**
     * Every read that can throw comes first, so a malformed types array or id list leaves the
     * prefs and the manager as they were. The opt reads after that fall back to org.json defaults
     * for missing keys, and from that point the method always returns true.
     */
    public final boolean readConfig(JSONObject json) throws Exception {
        List cards = new ArrayList();
        JSONArray types = json.getJSONArray("types");
        for (int i = 0; i < types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            cards.add(new MediaType(type.getString("key"), type.getString("name")));
        }
        ArrayList interstitialIds = new ArrayList();
        // interstitial_ids is optional; without it, the manager gets an empty list.
        JSONArray ids = json.optJSONArray("interstitial_ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            interstitialIds.add(ids.getString(i));
        }
        AppPreferences prefs = AppPreferences.getInstance(manager.activity);
        prefs.putString("ad_status", json.optString("ad_status"));
        prefs.putString("ad_review", json.optString("ad_review"));
        prefs.putString("agent", json.optString("agent"));
        prefs.putInt("ad_frequency", json.optInt("ad_frequency"));
        manager.currentTag = json.optString("admob_banner");
        manager.bannerAdId = json.optString("banner_id");
        manager.rectangleAdId = json.optString("rectangle_id");
        manager.interstitialIds = interstitialIds;
        manager.cards = cards;
        return true;
    }

    /**
     * Skips entries for which parseCard returns null. For example, three entries with one rejected
     * give two items and true. The list replaces manager.items even when it is empty, and an empty
     * array returns false.
     */
    public final boolean readStations(JSONArray array) throws Exception {
        List items = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Station station = ArticleManager.parseCard(manager, json);
            if (station != null) {
                station.origin = json.optString("origin", null);
                station.referer = json.optString("referer", null);
                items.add(station);
            }
        }
        manager.items = items;
        return !items.isEmpty();
    }
}
