/*
 * Stand-in for the Unity engine's player screen (the engine is not rebuilt): one full-screen plain
 * game view in the manifest's BaseUnityTheme.
 */
package com.pellalix.unity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.renvorio.game.R;

public class NirvanaPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.BLACK);
        gameView.setContentDescription(getString(R.string.game_view_content_description));
        setContentView(gameView);
    }
}
