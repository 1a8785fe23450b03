/*
 * Full-screen launch screen that shows numbered splash drawables one after another with a fade in
 * and out, then asks QYManager to show the privacy prompt. Control runs from onCreate to
 * startSplash, which collects the image ids. showSplash then chains itself through the animation
 * end listener until the list runs out. After that, onSplashStop calls initSDK, and agreeing opens
 * NirvanaPlayerActivity while declining exits the process. The isPlay flag and splashImageIds are
 * shared state between these steps.
 */
package com.pellalix.channelsdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellalix.unity.NirvanaPlayerActivity;
import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.listener.PrivacyCallback;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private RelativeLayout rLayout;
    private ImageView imageView;
    /**
     * True while an image's animation set is running; showSplash returns early rather than start a
     * second, overlapping set.
     */
    private boolean isPlay = false;
    /**
     * Splash drawable ids in display order; startSplash collects them anew on each run.
     */
    private final List<Integer> splashImageIds = new ArrayList<Integer>();
    public static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set, and setContentView happens later in startSplash.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //无状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startSplash();
    }

    public void startSplash() {
        // getIdentifier returns 0 when no drawable of that name exists; with no splash_img_0 the
        // images are skipped and the privacy prompt appears at once.
        int id = getResources().getIdentifier("splash_img_0", "drawable", getPackageName());
        if (id == 0) {
            this.onSplashStop();
            return;
        }
        // Collect splash_img_0, splash_img_1, ... until the first missing drawable
        int index = 0;
        splashImageIds.clear();
        // Stops at the first gap: with splash_img_0, splash_img_1 and splash_img_3 present, only
        // the first two are shown.
        while (true) {
            id = getResources().getIdentifier("splash_img_" + index, "drawable", getPackageName());
            if (id == 0) {
                break;
            } else {
                splashImageIds.add(id);
            }
            index += 1;
        }

        rLayout = new RelativeLayout(this);
        rLayout.setBackgroundColor(getBackgroundColor());
        // Kept hidden until showSplash starts the first animation and makes it visible.
        rLayout.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rLayout.addView(imageView, imageParams);
        setContentView(rLayout, layoutParams);
        showSplash(0);

    }

    public void stopSplash() {
        this.onSplashStop();
    }

    private void showSplash(final int index) {
        // Past the last image, for example index 2 with two images, the sequence ends and the
        // privacy step begins.
        if (splashImageIds.size() <= index) {
            this.onSplashStop();
            return;
        }

        if (isPlay) {
            return;
        }
        isPlay = true;

        imageView.setImageResource(splashImageIds.get(index));
        // Per image: fade in over 0 to 500 ms, hold, then fade out from 1500 to 2000 ms, so each
        // image lasts about two seconds.
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500);
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1500);
        fadeOut.setDuration(500);
        // Passing false lets each child keep its own interpolator instead of sharing one.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(fadeOut);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                rLayout.setVisibility(View.INVISIBLE);
                // Cleared before the recursive call; otherwise the next showSplash would return at
                // the isPlay check and the sequence would stall.
                isPlay = false;
                showSplash(index + 1);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        rLayout.startAnimation(animationSet);
        rLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its code, replays the splash from the start and then
        // reaches the privacy prompt again.
        startSplash();
    }
    public void onSplashStop() {
        initSDK();
    }

    public void startMain() {
        Intent intent = new Intent(SplashActivity.this, NirvanaPlayerActivity.class);
        // finish removes the splash from the back stack, so Back in the player does not return
        // here.
        startActivity(intent);
        finish();
    }

    public void initSDK() {
        QYManager.getInstace().showPrivace(SplashActivity.this, new PrivacyCallback() {
            @Override
            public void Agree(int userStatus, String userAgreement, String privacyPolicy) {
                startMain();
                Log.i("yy", "同意隐私协议，code=" + userStatus + ",\nagreement:" + userAgreement + ",\nprivacy:" + privacyPolicy);
            }

            @Override
            public void disAgree() {
                // Declining the privacy terms ends the whole process, not just this activity.
                System.exit(0);
            }
        });
    }

    /**
     * Overridable colour shown behind the images and during the fades.
     */
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
