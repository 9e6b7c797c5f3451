package com.jallevo.app.rx.base.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jallevo.app.rx.base.image.databinding.ActivityFullScreenImageBinding;

/**
 * One image (URL or path) full screen and zoomable; a tap on the image or the close button closes it.
 */
public class FullScreenImageActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";

    public static void openFullScreenImage(Context context, String url) {
        Intent intent = new Intent(context, FullScreenImageActivity.class).putExtra(EXTRA_URL, url);
        // Started from a non-activity context (e.g. the application) it needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFullScreenImageBinding binding = ActivityFullScreenImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.photoClose.setImageResource(R.drawable.base_image_ic_close);
        binding.photoClose.setContentDescription(getString(R.string.base_image_label_close));
        binding.photoClose.setOnClickListener(v -> finish());
        binding.photoView.setOnClickListener(v -> finish());
        BaseImage.showImage(getIntent().getStringExtra(EXTRA_URL), binding.photoView);
    }
}
