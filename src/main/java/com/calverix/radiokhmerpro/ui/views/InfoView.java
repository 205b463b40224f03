/*
 * Compound view that inflates layout_info_view into itself and shows one of two states over its
 * area: a spinner while loading or a text message. Both states use infoLayout, and
 * setLoading(false) hides it whichever state it was in.
 */
package com.calverix.radiokhmerpro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calverix.bumartv.R;

public class InfoView extends RelativeLayout {

    public LinearLayout infoLayout;
    public KHTextView infoText;
    public ProgressBar progressBar;

    /**
     * Only constructors that take attributes exist, so the view is built by XML inflation; each
     * one inflates the children at once.
     */
    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {

        View.inflate(getContext(), R.layout.layout_info_view, this);

        infoLayout = (LinearLayout) findViewById(R.id.layoutInfo);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        infoText = (KHTextView) findViewById(R.id.txt_info);
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            infoLayout.setVisibility(View.VISIBLE);
            // While loading, the layout is clickable so taps stop here instead of reaching the
            // views behind it, and its background is set to transparent (0).
            infoLayout.setClickable(true);
            infoLayout.setBackgroundColor(0);
            progressBar.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    public final void showMessage(String message) {
        infoLayout.setVisibility(View.VISIBLE);
        // A message is not clickable. It sets the spinner and text visibility itself, because
        // setLoading(false) leaves them as they were.
        infoLayout.setClickable(false);
        progressBar.setVisibility(View.GONE);
        infoText.setVisibility(View.VISIBLE);
        infoText.setText(message);
    }

    public TextView getTxtInfo() {
        return infoText;
    }
}
