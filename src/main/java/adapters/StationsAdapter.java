/*
 * Backs a RecyclerView whose list mixes AdItem and Station objects. getItemViewType picks the ad
 * or station layout from each entry's class, and onCreateViewHolder inflates that layout into a
 * plain holder. onBindViewHolder either builds a fresh ad view or fills in the image and name and
 * sets a click that calls open. open routes on the station's type string. For radio it rebuilds
 * the shared ArticleManager playlist and index, and only then asks PlayerService to play, so those
 * statics are set before the service start is requested.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calverix.bumartv.R;
import com.calverix.radiokhmerpro.services.PlayerService;
import com.calverix.radiokhmerpro.ui.home.MediaListActivity;
import com.calverix.radiokhmerpro.ui.home.TVPlayerActivity;
import com.calverix.radiokhmerpro.ui.views.KHTextView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.List;

import ads.AdItem;
import model.Station;
import models.MediaType;
import tips.ArticleManager;

/** Grid cells for a station list: a square image with the name per station, and ad cells for AdItems. */
public class StationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_STATION = 0;
    public static final int TYPE_AD = 1;

    public final Activity activity;
    /**
     * open also reads this list to build the radio playlist, so the list order is the playback
     * order.
     */
    public final List items;

    public StationsAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof AdItem ? TYPE_AD : TYPE_STATION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_AD ? R.layout.item_ad : R.layout.item_station;
        View view = LayoutInflater.from(activity).inflate(layout, parent, false);
        // An anonymous holder subclass is enough because every bind looks its views up by id.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof AdItem) {
            AdItem ad = (AdItem) item;
            FrameLayout container = holder.itemView.findViewById(R.id.layout_item_ad);
            // Cells are recycled, so the previous AdView must be removed first; without this, ads
            // would stack up inside one cell.
            container.removeAllViews();
            // Kind "RECTANGLE" gives a 250-high ad. Any other kind gives a 50-high banner,
            // including null, because equals is called on the literal.
            AdView adView = new AdView(activity, ad.id, "RECTANGLE".equals(ad.kind) ? AdSize.RECTANGLE_HEIGHT_250 : AdSize.BANNER_HEIGHT_50);
            container.addView(adView);
            // Every bind creates and loads a new ad, so a cell scrolled back into view requests
            // another one.
            adView.loadAd();
        } else {
            // Every entry that is not an AdItem reaches this branch, so any other type in items
            // throws ClassCastException here.
            Station station = (Station) item;
            ImageView image = holder.itemView.findViewById(R.id.img_item_station);
            KHTextView name = holder.itemView.findViewById(R.id.txt_item_station);
            name.setText(station.name);
            // The image URL is trimmed of surrounding whitespace, and station.image must be
            // non-null.
            Glide.with(activity).load(station.image.trim()).into(image);
            // The listener is reset on every bind, so a recycled cell opens the station it shows
            // now, not the one it showed before.
            holder.itemView.setOnClickListener(v -> open(station));
        }
    }

    /** Radio plays the list's radio stations from this one; TV opens the player; a group opens its own list. */
    public final void open(Station station) {
        // Any type other than radio, tv or group makes the tap do nothing. The literal comes first
        // in each check, so a null type also falls through.
        if ("radio".equals(station.type)) {
            // The shared playlist holds only this list's radio stations, in list order; ads, TV
            // entries and groups are skipped.
            ArticleManager.sharedItems.clear();
            for (Object item : items) {
                if (item instanceof Station && "radio".equals(((Station) item).type)) {
                    ArticleManager.sharedItems.add(item);
                }
            }
            // The index is the tapped station's position in the filtered list. With items [radioA,
            // ad, tvB, radioC] and radioC tapped, the playlist is [radioA, radioC] and counter is
            // 1. A station that is not in items gives -1.
            ArticleManager.counter = ArticleManager.sharedItems.indexOf(station);
            Intent intent = new Intent(activity, PlayerService.class);
            intent.setAction("action.ACTION_PLAY");
            activity.startService(intent);
        } else if ("tv".equals(station.type)) {
            Intent intent = new Intent(activity, TVPlayerActivity.class);
            // Station has to be Parcelable or Serializable for this putExtra overload to compile.
            intent.putExtra("stations", station);
            activity.startActivity(intent);
            // The new screen plays its enter animation while this one holds.
            activity.overridePendingTransition(R.anim.enter, R.anim.hold);
        } else if ("group".equals(station.type)) {
            Intent intent = new Intent(activity, MediaListActivity.class);
            intent.putExtra("stations", station);
            // A group passes its url and name as a MediaType under "types", next to the station
            // itself.
            intent.putExtra("types", new MediaType(station.url, station.name));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter, R.anim.hold);
        }
    }
}
