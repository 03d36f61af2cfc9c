/*
 * Shows the theme apply layout. Its Apply handler passes the fixed theme_wallpaper drawable to
 * SetAsWallpaper.setWallpaper, which sets the wallpaper and reports the result in a Toast.
 */
package com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.RalriVo.samsung.note10themes.pluswallpapers.notelaunchers.themes.launcher.wallpapers.gallery.SetAsWallpaper;

/**
 * Shows the theme's preview; Apply sets the theme's wallpaper.
 */
public class ThemesApply extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes_apply);
    }

    /**
     * Public with a View parameter so the layout's onClick attribute can call it.
     */
    public void Apply(View view) {
        // The view argument is unused, so any view wired to this handler applies the same
        // drawable.
        SetAsWallpaper.setWallpaper(this, R.drawable.theme_wallpaper);
    }
}
