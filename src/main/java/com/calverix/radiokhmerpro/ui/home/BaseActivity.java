/*
 * Base screen that turns player controls into intents for PlayerService. Each command is dropped
 * while ArticleManager.sharedItems is empty, so these methods never start the service when there
 * is nothing to play.
 */
package com.calverix.radiokhmerpro.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calverix.radiokhmerpro.services.PlayerService;

import tips.ArticleManager;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate. Subclasses use it as their context.
     */
    public BaseActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    public void playPause() {
        if (ArticleManager.sharedItems.size() > 0) {
            Intent intent = new Intent(this, PlayerService.class);
            // Sends a toggle once ArticleManager.initialized is true, and otherwise a first play
            // request.
            intent.setAction(ArticleManager.initialized ? "action.ACTION_TOGGLE" : "action.ACTION_PLAY");
            // startService delivers the action to the running service, or starts the service
            // first.
            startService(intent);
        }
    }

    public void next() {
        if (ArticleManager.sharedItems.size() > 0) {
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("action.ACTION_NEXT");
            startService(intent);
        }
    }

    public void previous() {
        if (ArticleManager.sharedItems.size() > 0) {
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("action.ACTION_PREVIOUS");
            startService(intent);
        }
    }

}
