/*
 * start keeps the listener in the static pending field, so it outlives the intent and is shared by
 * every instance, and passes the maximum as an extra. onCreate reads the maximum, loads all image
 * paths once and builds the three-column grid before the done button is wired. The grid cells and
 * the button share images and checked, and showCount must run after each change to checked to keep
 * the label right.
 */
package com.jallevo.app.rx.base.image.gallery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallevo.app.rx.base.image.BaseImage;
import com.jallevo.app.rx.base.image.R;
import com.jallevo.app.rx.base.image.databinding.GalleryActivityMediaBinding;
import com.jallevo.app.rx.base.image.databinding.GalleryFragmentMediaGridBinding;
import com.jallevo.app.rx.base.image.databinding.ItemGalleryMediaGridBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's media store: a grid of its images, newest first, each with a
 * check box; at most EXTRA_MAX can be checked. "Done" hands the checked paths to the listener
 * BaseImage.openGallery was given.
 */
public class MediaActivity extends AppCompatActivity {
    public static final String EXTRA_MAX = "max";
    /** The caller's listener, kept from openGallery until this screen ends. */
    private static BaseImage.OnGalleryListener pending;

    private GalleryActivityMediaBinding binding;
    /**
     * Paths in the media store's order. Grid positions index this list, and it is filled only
     * once, in loadImages.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Checked paths in the order they were checked; the check listener keeps its size at most max.
     */
    private final ArrayList<String> checked = new ArrayList<>();
    private int max;

    public static void start(Context context, int max, BaseImage.OnGalleryListener listener) {
        pending = listener;
        context.startActivity(new Intent(context, MediaActivity.class).putExtra(EXTRA_MAX, max));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GalleryActivityMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the extra, only one picture can be checked.
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        binding.tvToolbarTitle.setText(R.string.gallery_media_grid_image_title);
        GalleryFragmentMediaGridBinding grid = GalleryFragmentMediaGridBinding.inflate(getLayoutInflater(), binding.fragmentContainer, true);
        loadImages();
        grid.llEmptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        grid.rvMedia.setLayoutManager(new GridLayoutManager(this, 3));
        grid.rvMedia.setAdapter(new MediaAdapter());
        showCount();
        binding.tvOverAction.setOnClickListener(v -> {
            // Nothing reaches the listener when no picture is checked. The new ArrayList keeps the
            // list that is handed over apart from checked.
            if (pending != null && !checked.isEmpty()) {
                pending.onSelected(new ArrayList<>(checked));
            }
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a real finish drops the listener; a recreation, such as on rotation, keeps it for
        // the new instance.
        if (isFinishing()) pending = null;
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor, and a null cursor from the query just leaves
        // images empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only column asked for.
                images.add(cursor.getString(0));
            }
        }
    }

    private void showCount() {
        binding.tvOverAction.setText(getString(R.string.gallery_over_button_text_checked, checked.size(), max));
    }

    class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(ItemGalleryMediaGridBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemGalleryMediaGridBinding item = ItemGalleryMediaGridBinding.bind(holder.itemView);
            String path = images.get(position);
            item.llCamera.setVisibility(View.GONE);
            item.ivCameraImage.setVisibility(View.GONE);
            item.tvCameraTxt.setVisibility(View.GONE);
            BaseImage.showImage("file://" + path, item.ivMediaImage);
            // Clears the listener that a recycled cell still carries, so the setChecked below does
            // not add or remove another cell's path.
            item.cbCheck.setOnCheckedChangeListener(null);
            item.cbCheck.setChecked(checked.contains(path));
            item.cbCheck.setOnCheckedChangeListener((button, isChecked) -> {
                if (!isChecked) {
                    checked.remove(path);
                } else if (checked.size() >= max) {
                    button.setChecked(false);
                    Toast.makeText(MediaActivity.this, getString(R.string.gallery_image_max_size_tip, max), Toast.LENGTH_SHORT).show();
                } else {
                    checked.add(path);
                }
                showCount();
            });
            // A tap on the picture toggles the box, so it goes through the same limit check.
            item.ivMediaImage.setOnClickListener(v -> item.cbCheck.toggle());
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
