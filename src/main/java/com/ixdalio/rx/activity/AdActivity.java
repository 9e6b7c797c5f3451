/*
 * Shows the cached full-screen ads in a horizontal list with a skip countdown, then leaves to the
 * previous screen or to MainActivity. The timer restarts on every resume and is cancelled on
 * pause, back and ad clicks. After an ad is clicked, the next resume moves on at once.
 * jumpActivity uses RxApplication.quitTime to choose where to go: non-zero means the ad was shown
 * on a return from background.
 */
package com.ixdalio.rx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixdalio.adsmodule.AdsUtil;
import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityAdLayoutBinding;
import com.ixdalio.rx.RxApplication;
import com.ixdalio.rx.adapter.AdAdapter;
import com.ixdalio.rx.network.ad.AdModel;

import java.util.List;

/**
 * 广告页
 */
public class AdActivity extends AppCompatActivity {

    private ActivityAdLayoutBinding binding;
    private Context context;
    private CountDownTimer countDownTimer;

    /**
     * Set when an ad is clicked, so that returning from the ad's target moves straight on.
     */
    private boolean isClickedAd = false;
    /**
     * Keeps jumpActivity from navigating while the activity is paused.
     */
    private boolean isBackground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;

        List<AdModel> displayList = AdsUtil.INSTANCE.getFullscreenAd();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.adView.setLayoutManager(layoutManager);
        AdAdapter adapter = new AdAdapter(this, displayList);
        binding.adView.setAdapter(adapter);
        // The timer is cancelled so it cannot skip while the ad's target is open.
        adapter.setOnItemClickListener((view, model) -> {
            WelcomeActivity.Companion.adClick(model, this);
            countDownTimer.cancel();
            isClickedAd = true;
        });
        /*计时器*/
        countDownTimer = (new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining millis, so for example 1500 ms shows 1.
                long time = millisUntilFinished / 1000;
                Log.i("time", String.valueOf(time));
                binding.countDown.setText(getString(R.string.skip, time));
                // When the shown seconds reach 1, the skip button is clicked programmatically, so
                // the screen leaves before the timer ends.
                if (time == 1) {
                    binding.countDown.performClick();
                }
            }

            @Override
            public void onFinish() {
            }
        });

        binding.countDown.setOnClickListener(view -> {
            countDownTimer.cancel();
            jumpActivity();
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        isBackground = false;
        // Starts from the full 4 s on each resume, including a resume after a pause.
        countDownTimer.start();
        if (isClickedAd) {
            jumpActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isBackground = true;
        countDownTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        countDownTimer.cancel();
        finish();
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Does nothing while paused. With quitTime set, it finishes back to the screen that was
     * interrupted; otherwise it opens MainActivity first.
     */
    private void jumpActivity() {
        if (!isBackground) {
            if (0 != RxApplication.quitTime) {
                finish();
            } else {
                goToMain();
                finish();
            }
        }
    }
}
