/*
 * Reuses AllPreviewsActivity.showImages to list the wallpapers array and makes each tapped image
 * set its drawable as the wallpaper. ThemesApply's Apply button also goes through setWallpaper,
 * which calls WallpaperManager.setResource and reports the result in a short Toast.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.R;

import java.io.IOException;

/**
 * Shows the wallpapers; a tap on one sets it as the device wallpaper.
 */
public class SetAsWallpaper extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (ImageView image : AllPreviewsActivity.showImages(this, R.array.wallpapers)) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // showImages stored the drawable id as an Integer tag, so the cast unboxes the
                    // id of the image that was tapped.
                    setWallpaper(SetAsWallpaper.this, (Integer) view.getTag());
                }
            });
        }
    }

    /**
     * Sets the drawable as the device wallpaper and says in a Toast whether that worked.
     */
    public static void setWallpaper(Context context, int resId) {
        // Starts as success and turns to the failure text only on IOException; any other exception
        // reaches the caller without a Toast.
        int message = R.string.wallpaper_set;
        try {
            WallpaperManager.getInstance(context).setResource(resId);
        } catch (IOException e) {
            message = R.string.wallpaper_failed;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
