/*
 * Builds a vertical gallery from a resource array of drawables. onCreate picks the array from the
 * check extra, and showImages, which SetAsWallpaper also uses, fills the layout's images column
 * and returns the views. Each view's tag holds its drawable id, which SetAsWallpaper and
 * ThemeWallpaperTest read back.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.R;

/**
 * Shows the theme previews (extra check=1) or the wallpapers (check=2), one under another in a
 * scrolling column.
 */
public class AllPreviewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as 1, and any value but 2 shows the theme previews, including the
        // 0 that a plain start gives.
        int check = getIntent().getIntExtra("check", 1);
        showImages(this, check == 2 ? R.array.wallpapers : R.array.theme_previews);
    }

    /**
     * Sets the gallery layout on the activity and adds an image for each drawable of the array,
     * tagged with its resource id.
     */
    static ImageView[] showImages(Activity activity, int arrayId) {
        // Replaces the activity's whole content, so a caller's own layout is dropped; a second
        // call starts again from a fresh, empty column.
        activity.setContentView(R.layout.activity_gallery);
        LinearLayout column = activity.findViewById(R.id.images);
        TypedArray drawables = activity.getResources().obtainTypedArray(arrayId);
        ImageView[] images = new ImageView[drawables.length()];
        for (int i = 0; i < images.length; i++) {
            // An entry that is not a resource gives 0, and setImageResource(0) leaves that view
            // without a drawable.
            int resId = drawables.getResourceId(i, 0);
            images[i] = new ImageView(activity);
            images[i].setImageResource(resId);
            images[i].setAdjustViewBounds(true);
            images[i].setTag(resId);
            column.addView(images[i], LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // recycle hands the TypedArray back to the system; the ids were already copied into the
        // views' tags, so they stay valid.
        drawables.recycle();
        return images;
    }
}
