/*
 * Main screen that lists the configuration's textures in a grid, with live search, drawer
 * navigation and the ads from BaseActivity. onCreate runs setupActivity with ordering row 1, binds
 * the list, and may show a one-time premium notice, a delayed banner and the rate prompt. Tapping
 * an item stores its position and VIEW_FILM. Then either a loaded secondary ad is shown or the
 * detail screen opens straight away. When such an ad closes, onClosed prepares it again and opens
 * the detail, so the detail screen follows the ad.
 */
package com.lannoren.piggyinfection.mcpe.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoren.piggyinfection.mcpe.R;
import com.lannoren.piggyinfection.mcpe.datamodel.ContentModel;
import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;

import adapters.ContentAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ContentAdapter adapter;
    /**
     * Full texture list from config; searches start from it when the query does not extend the
     * previous one.
     */
    private List<ContentModel> allContent;
    /**
     * Result of the latest search; reused as the starting set when the new query contains the
     * previous one.
     */
    private List<ContentModel> filteredContent = new ArrayList<>();
    /**
     * List currently bound to the adapter; click positions index into it.
     */
    private List<ContentModel> shownContent;

    private SearchView searchView;
    private int selectedIndex = 0;
    /**
     * Text of the previous query change; null before the first change.
     */
    private String lastQuery;

    /**
     * Case-insensitive substring test. It tries each start offset, from the last possible one down
     * to 0, with regionMatches ignoring case. A null argument gives false and an empty searchStr
     * gives true. A searchStr longer than str starts below 0, so the loop never runs. Example:
     * "Pig Skin" and "skin" try offsets 4 down to 0 and match at 4.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (str == null || searchStr == null) return false;

        final int length = searchStr.length();
        if (length == 0)
            return true;

        for (int i = str.length() - length; i >= 0; i--) {
            if (str.regionMatches(true, i, searchStr, 0, length))
                return true;
        }
        return false;
    }


    /**
     * Acts only while currentAction is VIEW_FILM. selectedIndex is read against the list shown.
     */
    private void openFilmDetail() {

        if (currentAction.equalsIgnoreCase("VIEW_FILM")) {
            Gson gson = new Gson();
            Intent intent = new Intent(getApplicationContext(), TextureDetailActivity.class);
            intent.putExtra("APP_C_KEY", configKey);
            intent.putExtra("APP_MODE", "MODE_FILMS");
            intent.putExtra("IS_PREMIUM", isPremium);

            // The tapped entry travels as Gson JSON; shownContent must still be the list the
            // position came from.
            intent.putExtra("JSON_TEXTURE", gson.toJson(shownContent.get(selectedIndex)));

            startActivity(intent);
        }
    }

    /**
     * Binds a new adapter for content and records it as shownContent, so later clicks index the
     * matching list. Each call also installs a new click listener with the new adapter.
     */
    private void setupAdapter(List<ContentModel> content) {

        try {
            shownContent = content;
            adapter = new ContentAdapter(content, this);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new ContentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {

                    try {
                        selectedIndex = position;
                        currentAction = "VIEW_FILM";
                        // With a loaded secondary ad, the detail waits for onClosed; otherwise it
                        // opens now.
                        if (hasLoadedSecondaryAd()) {
                            showSecondaryAd();
                        } else {
                            openFilmDetail();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onItemLongClick(int pos, View v) {
                }
            });

            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Reads the PREMIUM_SHOWED flag in C_PREFERENCES, which is set only when OK is pressed on the
     * premium notice.
     */
    private boolean isPremiumShown() {
        SharedPreferences preferences = this.getSharedPreferences("C_PREFERENCES", Context.MODE_PRIVATE);
        return preferences.getBoolean("PREMIUM_SHOWED", false);
    }

    private void markPremiumShown() {
        SharedPreferences preferences = this.getSharedPreferences("C_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor cEditor = preferences.edit();
        cEditor.putBoolean("PREMIUM_SHOWED", true);
        cEditor.apply();
    }

    /**
     * After a secondary ad closes: record CLOSED through the base callback, prepare the same entry
     * for another show, then run the pending action.
     */
    @Override
    public void onClosed(Publicidad ad) {
        super.onClosed(ad);
        initSecondaryAd(ad);
        openFilmDetail();
    }

    /**
     * Same as the base drawer handling, except that channels only makes the list on this screen
     * visible instead of starting another MainActivity, and policy also forwards IS_PREMIUM.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        Intent intent;

        if (id == R.id.nav_gallery_channels) {
            recyclerView.setVisibility(View.VISIBLE);

        } else if (id == R.id.nav_gallery_skins) {

            intent = new Intent(getApplicationContext(), SkinsActivity.class);
            intent.putExtra("APP_C_KEY", configKey);
            intent.putExtra("IS_PREMIUM", isPremium);
            startActivity(intent);


        } else if (id == R.id.nav_share) {

            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + this.getPackageName());
            intent.setType("text/plain");
            startActivity(intent);

        } else if (id == R.id.nav_policy) {

            intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            intent.putExtra("APP_C_KEY", configKey);
            intent.putExtra("IS_PREMIUM", isPremium);
            startActivity(intent);

        } else if (id == R.id.nav_rate_me) {
            showRateDialog(true);

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * setupActivity calls the framework onCreate itself, hence the lint suppression. It must run
     * first, since config, isPremium and adContainer come from it. Row 1 is used for both ad
     * queues; with one-row tables it falls back to row 0.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.setupActivity(savedInstanceState, R.layout.activity_main, 1);

        final RelativeLayout layoutSync = findViewById(R.id.layoutSync);
        searchView = findViewById(R.id.searcher);
        adContainer = findViewById(R.id.ad);
        recyclerView = findViewById(R.id.recyclerViewFilms);
        recyclerView.setHasFixedSize(true);

        // One column in portrait, two in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        try {
            allContent = config.getTextures();
            setupAdapter(allContent);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The notice reappears on each launch until OK is pressed, because only the positive
            // button marks it shown.
            if (isPremium && !isPremiumShown()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.congrats_premium))
                        .setMessage(getString(R.string.premium_desc))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                markPremiumShown();
                            }
                        });


                AlertDialog alert = builder.create();
                alert.show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Incremental filter. If the new text contains the previous query, every match must also
        // have matched that query, so only the last results are scanned; otherwise the scan starts
        // from allContent. Example: "pi" then "pig" scans the "pi" results, while a later "p"
        // scans everything. An empty query matches all items, and the adapter is rebuilt on every
        // change.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(final String newText) {

                List<ContentModel> filteredList;

                if (lastQuery != null && newText.contains(lastQuery)) {
                    filteredList = filteredContent;
                } else {
                    filteredList = allContent;
                }
                filteredContent = new ArrayList<>();
                for (ContentModel ci : filteredList) {
                    if (containsIgnoreCase(ci.getContentName(), newText)) {
                        filteredContent.add(ci);
                    }
                }

                setupAdapter(filteredContent);

                lastQuery = newText;

                // Returning false leaves SearchView's default handling in place.
                return false;
            }

            // Filtering already happens on each change, so submit adds nothing.
            public boolean onQueryTextSubmit(String query) {

                return false;
            }
        });


        try {
            scheduleAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Non-premium users get the automatic, once-only rate prompt at startup.
        if (!isPremium) {
            showRateDialog(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
