/*
 * Holds lists of article content, links, images and categories for an activity, plus ad unit ids,
 * behind a lazily created shared instance. parseCard turns one JSON object into a Station card.
 * randomContent and randomLink each pick a random entry from their list and return an empty string
 * instead of failing.
 */
package tips;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import model.Station;
import org.json.JSONObject;

public final class ArticleManager {
    public static final ArrayList sharedItems = new ArrayList();
    public static ArticleManager instance = null;
    public static boolean initialized = false;
    public static int counter = 0;
    public final ArrayList contents;
    public final ArrayList links;
    public final ArrayList images;
    public final ArrayList categories;
    public final Activity activity;
    public int currentIndex = 0;
    public List cards = new ArrayList();
    public List pending = new ArrayList();
    public String currentTag = "";
    public List items = new ArrayList();
    public ArrayList interstitialIds = new ArrayList();
    public String bannerAdId = "";
    public String rectangleAdId = "";

    /**
     * The fields id, title, image, type, content and external are read with getString, so if any
     * is missing the method returns null. Optional fields read with optString never cause a
     * failure. Some fields are read only to check that they exist and are then discarded.
     */
    public static Station parseCard(ArticleManager manager, JSONObject json) {
        Station card;
        try {
            json.getString("id");
            String title = json.getString("title");
            String category = json.optString("category");
            json.optString("subcategory");
            String image = json.getString("image");
            String type = json.getString("type");
            String content = json.getString("content");
            json.getString("external");
            String token = json.optString("token");
            String tokenLink = json.optString("token_link");
            json.optString("agent");
            card = new Station(title, content, category, image);
            card.token = token;
            card.tokenLink = tokenLink;
            card.type = type;
            return card;
        } catch (Exception exception) {
            /* Return null on parse error without logging. */
            return null;
        }
    }

    public ArticleManager(Activity activity) {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        images = new ArrayList();
        contents = new ArrayList();
        links = new ArrayList();
        categories = new ArrayList();
        this.activity = activity;
    }

    /**
     * The first call creates the instance and keeps its activity; later calls ignore their
     * argument and return that same instance.
     */
    public static ArticleManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ArticleManager(activity);
        }
        return instance;
    }

    public final String getBannerAdId() {
        return bannerAdId;
    }

    public final String getRectangleAdId() {
        return rectangleAdId;
    }

    public final String randomContent() {
        try {
            Random random = new Random();
            ArrayList arrayList = this.contents;
            // With an empty list, nextInt(0) throws IllegalArgumentException, which the catch
            // turns into an empty string.
            return (String) arrayList.get(random.nextInt(arrayList.size()));
        } catch (Exception exception) {
            return "";
        }
    }

    public final String randomLink() {
        try {
            Random random = new Random();
            ArrayList arrayList = this.links;
            // Works like randomContent: a new Random on each call, and an empty links list yields
            // an empty string.
            return (String) arrayList.get(random.nextInt(arrayList.size()));
        } catch (Exception exception) {
            return "";
        }
    }
}
