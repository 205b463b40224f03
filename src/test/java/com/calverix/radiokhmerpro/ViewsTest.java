/*
 * Robolectric tests for the app's custom views and ArticleManager. They cover InfoView switching
 * between a loading spinner and a message, the asset fonts of the three Khmer text views,
 * FontLoader giving null for a missing asset, SquareLayout using its width as its height, and how
 * ArticleManager maps a JSON card to a Station and picks random items. Each test builds its
 * objects fresh from the Robolectric application context, so no state passes between tests.
 */
package com.calverix.radiokhmerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.calverix.radiokhmerpro.ui.views.InfoView;
import com.calverix.radiokhmerpro.ui.views.KHBTextView;
import com.calverix.radiokhmerpro.ui.views.KHMoulTextView;
import com.calverix.radiokhmerpro.ui.views.KHTextView;
import com.calverix.radiokhmerpro.ui.views.SquareLayout;

import java.util.Arrays;

import model.Station;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tips.ArticleManager;
import utils.FontLoader;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void infoViewSwitchesBetweenSpinnerAndMessage() {
        InfoView view = new InfoView(context, null);
        // While loading, the overlay is clickable and only the spinner shows. After showMessage it
        // is no longer clickable and the spinner is gone, as checked below.
        view.setLoading(true);
        assertEquals(View.VISIBLE, view.infoLayout.getVisibility());
        assertTrue(view.infoLayout.isClickable());
        assertEquals(View.VISIBLE, view.progressBar.getVisibility());
        assertEquals(View.GONE, view.infoText.getVisibility());
        view.setLoading(false);
        assertEquals(View.GONE, view.infoLayout.getVisibility());
        view.showMessage("No Data");
        assertEquals(View.VISIBLE, view.infoLayout.getVisibility());
        assertFalse(view.infoLayout.isClickable());
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertEquals("No Data", view.getTxtInfo().getText().toString());
    }

    @Test
    public void textViewsUseTheirAssetFonts() {
        // The views come in pairs, two constructors per class, so index i/2 picks the asset: for
        // example i = 3, the second KHBTextView, maps to assets[1], fonts/FontBold.ttf.
        TextView[] views = {new KHTextView(context, null), new KHTextView(context, null, 0),
                new KHBTextView(context, null), new KHBTextView(context, null, 0),
                new KHMoulTextView(context, null), new KHMoulTextView(context, null, 0)};
        String[] assets = {"fonts/Font.ttf", "fonts/FontBold.ttf", "fonts/KhmerOSMoul.ttf"};
        for (int i = 0; i < views.length; i++) {
            Typeface typeface = views[i].getTypeface();
            assertNotEquals(Typeface.DEFAULT, typeface);
            // Robolectric's typeface shadow keeps the asset path as the family name, which is how
            // the loaded file is checked.
            assertEquals(assets[i / 2], shadowOf(typeface).getFontDescription().getFamilyName());
        }
        assertNull(FontLoader.load(context, "fonts/Missing.ttf"));
    }

    @Test
    public void squareLayoutIsAsTallAsWide() {
        SquareLayout layout = new SquareLayout(context, null);
        // The exact 100-pixel height spec is overridden: a width of 300 gives a measured height of
        // 300.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        assertEquals(300, layout.getMeasuredHeight());
    }

    @Test
    public void articleManagerParsesCardsAndPicksItems() throws Exception {
        // org.json accepts unquoted keys and values. The card's title, content and category become
        // the station's name, url and artist.
        JSONObject card = new JSONObject("{id:1,title:T,image:I,type:radio,content:C,external:0,category:A,token:K,token_link:L}");
        Station station = ArticleManager.parseCard(null, card);
        assertEquals(Arrays.asList("T", "C", "A", "I", "K", "L", "radio"),
                Arrays.asList(station.name, station.url, station.artist, station.image, station.token, station.tokenLink, station.type));
        // Without the external key parseCard returns null, so that key is required.
        card.remove("external");
        assertNull(ArticleManager.parseCard(null, card));

        ArticleManager manager = new ArticleManager(null);
        // Empty lists give an empty string rather than an exception.
        assertEquals("", manager.randomContent());
        assertEquals("", manager.randomLink());
        manager.contents.addAll(Arrays.asList("a", "b"));
        manager.links.add("l");
        assertTrue(manager.contents.contains(manager.randomContent()));
        // With only one link, the random pick must be that link.
        assertEquals("l", manager.randomLink());
    }
}
