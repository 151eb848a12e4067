package com.lannoren.piggyinfection.mcpe.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.lannoren.piggyinfection.mcpe.R;
import com.lannoren.piggyinfection.mcpe.datamodel.FileFormat;

/**
 * The list screen narrowed to the skins of the configuration.
 */
public class SkinsActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid and the search read this same list, and nothing has been laid out yet.
        if (config.getTextures() != null) {
            // removeIf changes the configuration's own list in place, so every later reader of
            // config on this screen sees only skins.
            config.getTextures().removeIf(content -> content.getFileFormat() != FileFormat.SKIN);
        }
    }

    /**
     * The channels item goes back to the list this screen was opened from.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_gallery_channels) {
            // finish runs first, and the parent's handling still runs for the same item.
            finish();
        }
        return super.onNavigationItemSelected(item);
    }
}
