/*
 * Shows one texture's picture, name and description, parsed from JSON passed in the intent, and
 * sends the download button through a secondary interstitial before it opens
 * TextureDownloadActivity. The button stays hidden behind a progress bar for 3.5 s for non-premium
 * users and about 1 ms for premium ones. scheduleAd is called after the views are set up. Closing
 * the secondary ad hands it to initSecondaryAd and then opens the download screen, so the ad path
 * and the direct path end on the same screen.
 */
package com.lannoren.piggyinfection.mcpe.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannoren.piggyinfection.mcpe.R;
import com.lannoren.piggyinfection.mcpe.datamodel.ContentModel;
import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;
import com.squareup.picasso.Picasso;

import com.google.gson.Gson;

import util.Decryptor;

public class TextureDetailActivity extends BaseActivity {

    private ProgressDialog progressDialog;
    private Button downloadButton;
    private ProgressBar progressBar;
    private String jsonTexture;
    private ContentModel contentModel;

    /**
     * Forwards the configuration key, the raw texture JSON and the premium flag. It does not
     * finish this activity, so Back returns to the detail screen.
     */
    private void openDownloadScreen() {
        Intent intent = new Intent(getApplicationContext(),
                TextureDownloadActivity.class);
        intent.putExtra("APP_C_KEY", configKey);
        intent.putExtra("JSON_TEXTURE", jsonTexture);
        intent.putExtra("IS_PREMIUM", isPremium);
        startActivity(intent);
    }

    @Override
    public void onClosed(Publicidad ad) {
        super.onClosed(ad);
        initSecondaryAd(ad);
        openDownloadScreen();
    }

    /**
     * setupActivity calls super.onCreate; the lint warning is suppressed for that
     * reason.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first because the layout must be set before the findViewById calls below.
        setupActivity(savedInstanceState, R.layout.activity_detail, 2);

        ImageView imageViewTexture = this.findViewById(R.id.imageViewTexture);
        TextView textViewName = this.findViewById(R.id.textViewTextureName);
        TextView textViewDescription = this.findViewById(R.id.textViewDescription);
        downloadButton = this.findViewById(R.id.button);
        progressBar = this.findViewById(R.id.progressBar);

        try {
            Gson gson = new Gson();

            jsonTexture = getIntent().getExtras().getString("JSON_TEXTURE");
            // Missing extras or unparseable JSON fall through to an empty ContentModel.
            contentModel = gson.fromJson(jsonTexture, ContentModel.class);

        } catch (Exception ex) {
            contentModel = new ContentModel();
        }

        // The picture address is stored encrypted and decrypted with the same resource key that
        // the splash uses for its configuration address.
        String image = new Decryptor(getString(R.string.hashkey)).decrypt(contentModel
                .getContentPicture());
        Picasso.get().load(image).into(imageViewTexture);

        textViewName.setText(contentModel.getContentName());
        textViewDescription.setText(contentModel.getContentDescription());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasLoadedSecondaryAd()) {
                    showSecondaryAd();
                } else {
                    openDownloadScreen();
                }
            }
        });

        // Sleeps on a plain thread and then updates the views through runOnUiThread, since views
        // may only be changed on the main thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    if (isPremium) {
                        Thread.sleep(1);
                    } else {
                        Thread.sleep(3500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        downloadButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();

        // A failure here is only logged; the download button still opens the download screen
        // directly.
        try {
            scheduleAd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
