/*
 * Shows one Minecraft content item, passed as JSON in the launching intent, and installs it
 * according to its file format. onCreate parses the ContentModel, fills the views for its format
 * and wires the action button. The button checks premium access, then goes through the storage
 * permission check into startDownload. startDownload decrypts the download URL and either runs one
 * of three AsyncTasks (skin image, zipped world, or file for Minecraft to import) or shows a
 * server address dialog. Each task shows the shared progressDialog and holds a partial wake lock
 * while it runs; when it finishes it rebinds the button so pendingAction becomes "LAUNCHMCPE",
 * after which the same path opens Minecraft, or MainActivity if Minecraft is absent.
 */
package com.lannoren.piggyinfection.mcpe.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.lannoren.piggyinfection.mcpe.R;
import com.lannoren.piggyinfection.mcpe.datamodel.ContentModel;
import com.lannoren.piggyinfection.mcpe.datamodel.FileFormat;
import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.google.gson.Gson;
import util.NetworkUtils;
import util.Decryptor;

/**
 * Relies on members inherited from BaseActivity (isPremium, configKey, font, setupActivity,
 * scheduleAd, refreshSecondaryAd); only their use here is visible.
 */
public class TextureDownloadActivity extends BaseActivity {

    private ImageView textureImageView;
    private TextView textureNameView, descriptionView, description2View, howToInstallView;
    /**
     * Starts with the premium/permission listener set in onCreate; every task's onPostExecute
     * replaces that listener with one that launches instead of downloading.
     */
    private Button actionButton;
    private ProgressBar progressBar;

    /**
     * Set once in onCreate; if the extra is missing or fails to parse, an empty ContentModel is
     * used instead. Its getFileFormat value drives the switches in onCreate and startDownload, and
     * requestAllFilesAccess also reads it.
     */
    private ContentModel content;
    /**
     * One dialog instance is reused by every download; startDownload installs a new cancel
     * listener for each task it starts, so the listener always targets the most recent task.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds "DOWNLOAD" until a finished task's button handler sets "LAUNCHMCPE".
     * openListOrDownload and launchMinecraft only compare against that literal, so any other value
     * means "download".
     */
    private String pendingAction = "DOWNLOAD";

    /**
     * Creates a directory if it doesn't exist
     */
    private void ensureDirectory(String name, String path) {
        // path and name are joined with no separator added, so one of them must supply the
        // slashes; for example, path "/storage/emulated/0" with name "/Download/" gives
        // "/storage/emulated/0/Download/". mkdirs also creates missing parents, and its boolean
        // result is ignored.
        File folder = new File(path + name);
        if (!folder.isDirectory())
            folder.mkdirs();
    }

    /**
     * Entry point for a button press. When the permission is already granted, or on systems
     * without runtime permissions, it continues straight to launchMinecraft or openListOrDownload.
     * Otherwise it asks for the permission with request code 127, and onRequestPermissionsResult
     * repeats the same branch once the user answers.
     */
    private void requestStoragePermission() {
        try {
            // Greater than LOLLIPOP_MR1 means API 23 and up, the levels where
            // WRITE_EXTERNAL_STORAGE must be granted at runtime.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ContextCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED) {
                    // With Minecraft detected, launchMinecraft downloads on the first press and
                    // starts the game once the content is installed.
                    if (isMinecraftInstalled()) launchMinecraft();
                    else openListOrDownload();
                } else {
                    // When the system reports that the user has already declined once, an
                    // indefinite Snackbar explains first, and the request is only made from its OK
                    // action.
                    if (shouldShowRequestPermissionRationale(perms[0])) {
                        Snackbar.make(findViewById(android.R.id.content), getString(R.string.no_permissions),
                                Snackbar.LENGTH_INDEFINITE)
                                .setAction(android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityCompat.requestPermissions(TextureDownloadActivity.this, perms, 127);
                                    }
                                }).show();
                    } else {
                        ActivityCompat.requestPermissions(TextureDownloadActivity.this, perms, 127);
                    }
                }
            } else {
                // Older versions
                if (isMinecraftInstalled()) {
                    launchMinecraft();
                } else {
                    openListOrDownload();
                }
            }
        } catch (Exception ignored) {
            // Any exception here is only printed, so the press then has no visible effect.
            ignored.printStackTrace();
        }
    }

    /**
     * Does nothing unless NetworkUtils reports a network and no blocked connection. The URL is
     * decrypted on every call. A new task object is created per press because an AsyncTask
     * instance can be executed only once.
     */
    private void startDownload() {
        try {
            if (NetworkUtils.isNetworkAvailable(TextureDownloadActivity.this)
                    && !NetworkUtils.isConnectionBlocked()) {
                // The stored download field is decrypted with the key from R.string.hashkey; the
                // result is passed to the tasks as their only argument, sUrl[0].
                String url = new Decryptor(getString(R.string.hashkey)).decrypt(content.getContentDownload());

                // MCPACK, MCADDON and MCWORLD take the same FileDownloadTask path. Only ZIP is
                // extracted and repacked, SKIN is saved as an image, and SERVER downloads nothing.
                switch (content.getFileFormat()) {
                    case ZIP:
                        final ZipImportTask importTask = new ZipImportTask(TextureDownloadActivity.this);
                        importTask.execute(url);
                        // cancel(true) sets the flag that each task's read loop checks between
                        // 4096-byte chunks; a cancelled loop returns null and stops writing.
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                importTask.cancel(true);
                            }
                        });
                        break;
                    case SKIN:
                        SkinDownloadTask skinDownloadTask = new SkinDownloadTask(TextureDownloadActivity.this);
                        skinDownloadTask.execute(url);
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                skinDownloadTask.cancel(true);
                            }
                        });
                        break;
                    case MCPACK:
                        FileDownloadTask mcPackTask = new FileDownloadTask(TextureDownloadActivity.this);
                        mcPackTask.execute(url);
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mcPackTask.cancel(true);
                            }
                        });
                        break;
                    case MCADDON:
                        FileDownloadTask mcaddonTask = new FileDownloadTask(TextureDownloadActivity.this);
                        mcaddonTask.execute(url);
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mcaddonTask.cancel(true);
                            }
                        });
                        break;
                    case MCWORLD:
                        FileDownloadTask mcWorldTask = new FileDownloadTask(TextureDownloadActivity.this);
                        mcWorldTask.execute(url);
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mcWorldTask.cancel(true);
                            }
                        });
                        break;
                    // No task runs for servers, so the progress dialog never appears and
                    // pendingAction stays "DOWNLOAD"; each press shows the dialog again.
                    case SERVER:
                        showServerDialog();
                        break;
                }
            }
        } catch (Exception e1) {
            // Failures such as a decryption exception are printed only; the user sees no message.
            e1.printStackTrace();
        }

    }

    /**
     * Reached when Minecraft is not installed. Before any download has finished it starts one;
     * afterwards it opens MainActivity with the config key and premium flag, so a missing game
     * still lets the download run first.
     */
    private void openListOrDownload() {
        if (pendingAction.equals("LAUNCHMCPE")) {
            try {
                Intent intent = new Intent(TextureDownloadActivity.this, MainActivity.class);
                intent.putExtra("APP_C_KEY", configKey);
                intent.putExtra("IS_PREMIUM", isPremium);
                startActivity(intent);
            } catch (Exception ignored) {

            }
        } else {
            startDownload();
        }
    }

    /**
     * The package lookup throws NameNotFoundException when no package with that name is visible;
     * that exception is the false branch.
     */
    private boolean isMinecraftInstalled() {
        try {
            getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Like openListOrDownload, but once pendingAction is "LAUNCHMCPE" it starts the game itself.
     */
    private void launchMinecraft() {
        // After a finished task this starts the game's launcher activity; before one, it downloads
        // exactly like openListOrDownload.
        if (pendingAction.equals("LAUNCHMCPE")) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe"));
        } else {
            startDownload();
        }
    }

    /**
     * Runs once at the end of onCreate. On API 30 and up it only acts for ZIP content, which is
     * written under the shared Download folder, and only while all-files access is not yet
     * granted. The dialog cannot be dismissed without pressing OK.
     */
    private void requestAllFilesAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager() && content.getFileFormat().equals(FileFormat.ZIP)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TextureDownloadActivity.this)
                        .setTitle("Permission required")
                        .setMessage("To download files in the external folder of Minecraft PE, It's mandatory give manage files permission (for Android 11 or higher)")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The first intent opens this app's own all-files-access page.
                                    // If starting it throws, the fallback opens the general list
                                    // of apps for that setting; a second failure is only printed.
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    // Produces "package:" followed by this app's package name, the
                                    // form the settings page expects to identify the app.
                                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                                    startActivityForResult(intent, 2296);
                                } catch (Exception e1) {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                        startActivityForResult(intent, 2296);
                                    } catch (Exception e22) {
                                        e22.printStackTrace();
                                    }
                                }
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }

    }

    /**
     * Builds the server dialog from dialog_server. The picture and the address come from
     * decrypting the content's picture and download fields with the same key used by
     * startDownload. The copy button puts the decrypted address on the clipboard under the label
     * "SERVER".
     */
    private void showServerDialog() {
        Decryptor decodManager = new Decryptor(getString(R.string.hashkey));
        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(TextureDownloadActivity.this);
        final View v = getLayoutInflater().inflate(R.layout.dialog_server, null);
        dialogBuilder.setView(v);

        final Button copy = v.findViewById(R.id.buttonCopyServerUrl);

        final TextView title = v.findViewById(R.id.textViewTitleServer);
        // font is inherited from BaseActivity.
        title.setTypeface(font);

        final TextView description = v.findViewById(R.id.textViewServerUrl);

        final ImageView serverImageView = v.findViewById(R.id.imageViewServer);
        Picasso.get().load(decodManager.decrypt(content.getContentPicture())).into(serverImageView);

        title.setText(content.getContentName());
        final String url = decodManager.decrypt(content.getContentDownload());
        description.setText(url);

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("SERVER", url);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(TextureDownloadActivity.this, "URL SERVER COPIED TO CLIPBOARD", Toast.LENGTH_LONG).show();
            }
        });
        final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();

    }

    /**
     * A loaded ad only records its state; downloads start from the button alone.
     */
    @Override
    public void onLoaded(Publicidad publicidad) {
        super.onLoaded(publicidad);
        // The ad is passed on to BaseActivity's refreshSecondaryAd; nothing in this class reacts
        // to it otherwise.
        refreshSecondaryAd(publicidad);
    }

    public void openInMinecraft(String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("file/*");
            intent.setData(Uri.parse("minecraft://" + "?import=" + path));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates; back-press behaviour is the superclass's.
        super.onBackPressed();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupActivity is called instead of super.onCreate, which is why the missing super-call
        // warning is suppressed.
        super.setupActivity(savedInstanceState, R.layout.activity_download, 3);

        // Any failure, such as absent extras or JSON that cannot be parsed, falls back to an empty
        // ContentModel so the views below can still be filled.
        try {
            Gson gson = new Gson();
            content = gson.fromJson(getIntent().getExtras().getString("JSON_TEXTURE"), ContentModel.class);
        } catch (Exception ignored) {
            content = new ContentModel();
        }

        textureNameView = findViewById(R.id.textViewTextureName);
        howToInstallView = findViewById(R.id.textViewHowInstall);
        descriptionView = findViewById(R.id.textViewDescription);
        description2View = findViewById(R.id.textViewDescription2);
        textureImageView = findViewById(R.id.imageViewTexture);
        actionButton = findViewById(R.id.button);
        progressBar = findViewById(R.id.progressBar);

        textureNameView.setText(content.getContentName());

        // Each format sets its own title, text, button label and header image. The three import
        // formats share the mod strings and are the only cases that leave description2View
        // visible.
        switch (content.getFileFormat()) {
            case ZIP:
                howToInstallView.setText(getString(R.string.install_world_title));
                description2View.setVisibility(View.GONE);
                descriptionView.setText(getString(R.string.install_world_description));
                actionButton.setText(getString(R.string.install_world_button));
                textureImageView.setImageResource(R.drawable.header);
                break;
            case SKIN:
                howToInstallView.setText(getString(R.string.install_skin_title));
                description2View.setVisibility(View.GONE);
                descriptionView.setText(getString(R.string.install_skin_description));
                actionButton.setText(getString(R.string.install_skin_button));
                textureImageView.setImageResource(R.drawable.new_skin);
                break;
            case MCPACK:
                howToInstallView.setText(getString(R.string.install_mod_title));
                descriptionView.setText(getString(R.string.install_mod_description));
                actionButton.setText(getString(R.string.install_mod_button));
                textureImageView.setImageResource(R.drawable.import_file);
                break;
            case MCADDON:
                howToInstallView.setText(getString(R.string.install_mod_title));
                descriptionView.setText(getString(R.string.install_mod_description));
                actionButton.setText(getString(R.string.install_mod_button));
                textureImageView.setImageResource(R.drawable.import_file);
                break;
            case MCWORLD:
                howToInstallView.setText(getString(R.string.install_mod_title));
                descriptionView.setText(getString(R.string.install_mod_description));
                actionButton.setText(getString(R.string.install_mod_button));
                textureImageView.setImageResource(R.drawable.import_file);
                break;
            case SERVER:
                howToInstallView.setText(getString(R.string.install_server_title));
                descriptionView.setText(getString(R.string.install_server_description));
                description2View.setVisibility(View.GONE);
                actionButton.setText(getString(R.string.install_server_button));
                textureImageView.setImageResource(R.drawable.add_server);
                break;
        }

        // Starts indeterminate; each task's first progress update switches it to a 0–100 bar.
        // Because it is not cancelable, back presses do not close it.
        progressDialog = new ProgressDialog(TextureDownloadActivity.this);
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);

        // Premium content pressed by a non-premium user gets a dialog whose OK opens
        // SplashActivity; every other case goes to requestStoragePermission.
        actionButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (content.isContentPremium()) {
                                                    if (isPremium) {
                                                        requestStoragePermission();
                                                    } else {
                                                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(TextureDownloadActivity.this);
                                                        builder.setTitle(getString(R.string.for_premium));
                                                        builder.setMessage(getString(R.string.description_suscribe));
                                                        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                Intent intent = new Intent(TextureDownloadActivity.this, SplashActivity.class);
                                                                startActivity(intent);
                                                            }
                                                        });
                                                        builder.create().show();
                                                    }
                                                } else {
                                                    requestStoragePermission();
                                                }
                                            }
                                        }
        );
        // Holds back the action button on a background thread, waiting 3500 ms for non-premium
        // users and 1 ms for premium ones. The view changes are then posted to the UI thread,
        // because views may only be touched there.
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
                        actionButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();

        try {
            // An ad scheduling failure is printed so the rest of the screen still loads.
            scheduleAd();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Must come after content is parsed, since it reads the content's file format.
        requestAllFilesAccess();
    }

    /**
     * Only request code 127 is handled. If the request is interrupted, grantResults is empty and
     * grantResults[0] throws; the catch then shows the no-permission toast and closes the
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 127) {
            try {
                // Only the first result is checked, matching the single permission requested in
                // requestStoragePermission.
                boolean permission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (permission) {
                    if (isMinecraftInstalled()) {
                        launchMinecraft();
                    } else {
                        openListOrDownload();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.no_permissions), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), getString(R.string.no_permissions), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Below API 30 it streams the file over HttpURLConnection into Download/<last URL segment>.png
     * and reports progress. From API 30 on it hands the URL to the system DownloadManager, which
     * saves it under the public Downloads folder with the bare segment name and no ".png", and
     * returns at once. The result is null on success or cancel, otherwise an error text.
     */
    class SkinDownloadTask extends AsyncTask<String, Integer, String> {
        private Context context;
        private PowerManager.WakeLock wakeLock;

        public SkinDownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                InputStream input = null;
                OutputStream output = null;
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(sUrl[0]);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "Server returned HTTP " + connection.getResponseCode()
                                + " " + connection.getResponseMessage();
                    }

                    // this will be useful to display download percentage
                    // might be -1: server did not report the length
                    int fileLength = connection.getContentLength();

                    // download the file
                    input = connection.getInputStream();
                    // The last path segment becomes the file name; for example, ".../skins/steve"
                    // gives ".../Download/steve.png". A trailing slash yields the segment before
                    // it, because split drops trailing empty strings.
                    String[] fileName = sUrl[0].split("/");
                    String fileOutput = fileName[fileName.length - 1];
                    String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileOutput + ".png";

                    // Create folder
                    ensureDirectory("/Download/", Environment.getExternalStorageDirectory().getAbsolutePath());

                    File file = new File(fileUrl);
                    output = new FileOutputStream(file);

                    byte data[] = new byte[4096];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // stop when the task has been cancelled
                        if (isCancelled()) {
                            input.close();
                            return null;
                        }
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) // only if total length is known
                            publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                } catch (Exception e) {
                    // Any exception, including a failed connect or a file that cannot be created,
                    // becomes the result string shown after the error toast text.
                    return e.toString();
                } finally {
                    try {
                        if (output != null)
                            output.close();
                        if (input != null)
                            input.close();
                    } catch (IOException ignored) {
                    }

                    if (connection != null)
                        connection.disconnect();
                }
            } else {
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(sUrl[0]));
                downloadRequest.addRequestHeader("Accept", "application/*");
                String[] str_splitArray = sUrl[0].split("/");
                String originalFileName = str_splitArray[str_splitArray.length - 1];
                // This branch only queues the download, so the success toast below means the
                // download was queued, not that it finished.
                downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, originalFileName);
                dm.enqueue(downloadRequest);
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            // Pairs with the acquire in onPreExecute; onPostExecute runs on the UI thread after
            // doInBackground returns.
            wakeLock.release();
            if (result != null)
                Toast.makeText(context, getString(R.string.download_error) + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, getString(R.string.skin_downloaded), Toast.LENGTH_SHORT).show();
            // content download button
            actionButton.setText(getString(R.string.launch_mcpe));
            // The new listener skips the premium and permission checks, since they were passed
            // before the download, and sets "LAUNCHMCPE" before branching so both targets launch
            // instead of downloading.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = "LAUNCHMCPE";
                        if (isMinecraftInstalled()) {
                            launchMinecraft();
                        } else {
                            openListOrDownload();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            progressDialog.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Progress only arrives when the server sends a length, so without one the bar stays
            // indeterminate for the whole download.
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The wake lock tag is this task's class name; a partial lock keeps the CPU running
            // while the screen may turn off.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();
            progressDialog.show();
        }
    }

    /**
     * Downloads a zip into Download/, extracts it there, and repacks the folder named after the
     * zip into temp<millis>.mcworld. It then hands that file to Minecraft and deletes the
     * downloaded zip. Unlike the other tasks, it always uses HttpURLConnection, whatever the API
     * level.
     */
    class ZipImportTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock wakeLock;

        public ZipImportTask(Context context) {
            this.context = context;
        }

        /**
         * Directories recurse through addFolderToZip and get no entry of their own, so empty
         * folders are left out of the archive. Files are copied in 1024-byte chunks.
         */
        private void addToZip(File root, File file, ZipOutputStream zipOutPutStream) throws Exception {
            if (file.isDirectory()) {
                addFolderToZip(root, file, zipOutPutStream);
            } else {
                byte[] buffer = new byte[1024];
                FileInputStream fis = new FileInputStream(file);
                try {
                    // Entry names are the file path with the root path text removed. For example,
                    // root "/sd/Download/world" and file "/sd/Download/world/db/CURRENT" give
                    // "/db/CURRENT".
                    String name = file.getPath().replace(root.getPath(), "");
                    System.out.println("Zip " + file + "\n to " + name);
                    zipOutPutStream.putNextEntry(new ZipEntry(name));
                    int length;
                    while ((length = fis.read(buffer)) > 0) {
                        zipOutPutStream.write(buffer, 0, length);
                    }
                } finally {
                    fis.close();
                }
            }
        }

        private void addFolderToZip(File root, File src, ZipOutputStream zipOutPutStream) throws Exception {
            // listFiles returns null when src is not a readable directory, and the loop then
            // throws, which aborts the whole zip.
            File[] files = src.listFiles();
            for (File file : files) {
                addToZip(root, file, zipOutPutStream);
            }
        }

        /**
         * Resolves an entry against the extraction folder using canonical paths, so ".." and
         * symbolic links are evaluated. For example, with base "/sd/Download", entry
         * "world/level.dat" passes, while "../x" resolves to "/sd/x" and throws.
         */
        private File resolveEntry(String targetLocation, String entryName) throws IOException {
            File base = new File(targetLocation).getCanonicalFile();
            File target = new File(targetLocation + entryName).getCanonicalFile();
            // The separator is appended before the prefix test so that a sibling such as
            // "/sd/Download2/x" does not count as inside "/sd/Download".
            if (!target.equals(base) && !target.getPath().startsWith(base.getPath() + File.separator)) {
                throw new IOException("Zip entry outside of target folder: " + entryName);
            }
            return target;
        }

        private void extractZip(String filePathInputZip) throws Exception {
            String rootSdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Extraction always goes into Download/, the same folder the zip was saved to, so the
            // unpacked folder sits beside the archive.
            String targetLocation = rootSdcard + "/Download/";
            Log.d("AAAAAAAA", filePathInputZip + " ---- " + rootSdcard + " ---- " + targetLocation);
            try {
                FileInputStream fin = new FileInputStream(filePathInputZip);
                ZipInputStream zin = new ZipInputStream(fin);
                ZipEntry ze;
                while ((ze = zin.getNextEntry()) != null) {
                    // Every entry is checked before anything is written for it. One bad entry
                    // therefore ends extraction through the rethrow below, and entries written
                    // before it stay on disk.
                    File entryTarget = resolveEntry(targetLocation, ze.getName());
                    if (ze.isDirectory()) {
                        // Directory entries are created from the raw entry name appended to
                        // targetLocation; the canonical check above has already accepted that
                        // name.
                        ensureDirectory(ze.getName(), targetLocation);
                    } else {
                        // Parent folders are created first, as archives need not hold entries
                        // for their folders.
                        entryTarget.getParentFile().mkdirs();
                        FileOutputStream fout = new FileOutputStream(entryTarget);
                        BufferedOutputStream bufout = new BufferedOutputStream(fout);
                        byte[] buffer = new byte[1024];
                        int read = 0;
                        // ZipInputStream.read returns -1 at the end of the current entry, not of
                        // the archive, so this copies exactly one file.
                        while ((read = zin.read(buffer)) != -1) {
                            bufout.write(buffer, 0, read);
                        }

                        // Closing the buffered stream flushes it and closes fout beneath it;
                        // closeEntry then moves the zip stream on to the next entry.
                        bufout.close();
                        zin.closeEntry();
                        fout.close();
                    }
                }
                zin.close();

            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            // Packing runs only after a complete extraction; a failure reaches doInBackground.
            packFolderAsMcworld(filePathInputZip);
        }

        private void packFolderAsMcworld(String filePathInputZip) throws Exception {
            // Only the trailing ".zip", in any case, is replaced, so "world.zip" becomes "world/".
            // The result is taken to be the folder the archive unpacked into.
            String fileInputZip = filePathInputZip.replaceAll("(?i)\\.zip$", "/");
            Log.d("AAAAAAAA", "folderToZip: " + fileInputZip);
            String rootSdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
            String targetLocation = rootSdcard + "/Download/";
            // Uses the current time in milliseconds, so repeated imports get distinct names such
            // as "temp" followed by that number and ".mcworld".
            String fileName = "temp" + (new Date().getTime()) + ".mcworld";
            Log.d("AAAAAAAA", "fileName: " + fileName);
            try {
                // When the expected folder does not exist, zipFolder throws and the import is
                // skipped, because the exception is rethrown to doInBackground.
                zipFolder(new File(fileInputZip), new File(targetLocation + fileName));
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            Log.d("AAAAAAAA", "importing... : " + targetLocation + fileName);
            openInMinecraft(targetLocation + fileName);
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                int fileLength = connection.getContentLength();

                input = connection.getInputStream();
                String[] fileName = sUrl[0].split("/");
                String fileOutput = fileName[fileName.length - 1];
                String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileOutput;

                // Create folder
                ensureDirectory("/Download/", Environment.getExternalStorageDirectory().getAbsolutePath());
                File file = new File(fileUrl);
                output = new FileOutputStream(file);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop when the task has been cancelled
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
                // close the download before working on the file
                try {
                    output.close();
                    input.close();
                } catch (IOException ignored) {
                }
                // The finally block repeats these closes and the disconnect; closing an already
                // closed stream has no effect.
                connection.disconnect();

                // extract the zip file
                extractZip(fileUrl);

                // delete the file
                file.delete();

            } catch (Exception e) {
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            wakeLock.release();
            // Unlike the other tasks, the error toast omits the result text.
            if (result != null)
                Toast.makeText(context, getString(R.string.download_error), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, getString(R.string.mod_installed), Toast.LENGTH_SHORT).show();
            actionButton.setText(getString(R.string.launch_mcpe));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = "LAUNCHMCPE";
                        if (isMinecraftInstalled()) {
                            launchMinecraft();
                        } else {
                            openListOrDownload();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            progressDialog.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();
            progressDialog.show();
        }

        /**
         * The folder is both the root and the source, so entry names are relative to it. zipOut is
         * closed first so its central directory is written before fileOut closes.
         */
        public void zipFolder(File inFoler, File outZip) throws Exception {
            FileOutputStream fileOut = new FileOutputStream(outZip);
            try {
                ZipOutputStream zipOut = new ZipOutputStream(fileOut);
                try {
                    addFolderToZip(inFoler, inFoler, zipOut);
                } finally {
                    zipOut.close();
                }
            } finally {
                fileOut.close();
            }
        }
    }

    /**
     * From API 30 on, it queues the file with DownloadManager and imports it when completeReceiver
     * fires. Below that, it streams the file itself and calls openInMinecraft from the background
     * thread. The fileName field carries the name from doInBackground to the receiver.
     */
    class FileDownloadTask extends AsyncTask<String, Integer, String> {
        private Context context;
        private PowerManager.WakeLock wakeLock;
        private String fileName;

        public FileDownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(sUrl[0]));
                    downloadRequest.addRequestHeader("Accept", "application/*");
                    String[] str_splitArray = sUrl[0].split("/");
                    // Stored in the field, not a local, so completeReceiver can later build the
                    // full path from it.
                    fileName = str_splitArray[str_splitArray.length - 1];

                    downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                    // The receiver takes the next completed download in the system, not only this
                    // one, and unregisters itself once it has handed its file to Minecraft.
                    registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    // enqueue returns at once, so onPostExecute runs right away and the dialog is
                    // dismissed while the system is still downloading.
                    dm.enqueue(downloadRequest);
                } else {

                    URL url = new URL(sUrl[0]);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "Server returned HTTP " + connection.getResponseCode()
                                + " " + connection.getResponseMessage();
                    }

                    // this will be useful to display download percentage
                    // might be -1: server did not report the length
                    int fileLength = connection.getContentLength();

                    // download the file
                    input = connection.getInputStream();
                    // This local array shadows the fileName field; the field is only used on the
                    // DownloadManager path above.
                    String[] fileName = sUrl[0].split("/");
                    String fileOutput = fileName[fileName.length - 1];
                    String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileOutput;

                    // Create folder
                    ensureDirectory("/Download/", Environment.getExternalStorageDirectory().getAbsolutePath());

                    File file = new File(fileUrl);
                    output = new FileOutputStream(file);

                    byte data[] = new byte[4096];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // stop when the task has been cancelled
                        if (isCancelled()) {
                            input.close();
                            return null;
                        }
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) // only if total length is known
                            publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }

                    // Runs only after the loop has read the whole body; a cancelled or failed
                    // download returns before reaching it.
                    openInMinecraft(fileUrl);
                }

            } catch (Exception e) {
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            wakeLock.release();
            // Error toasts append the exception or HTTP status text returned by doInBackground.
            if (result != null)
                Toast.makeText(context, getString(R.string.download_error) + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, getString(R.string.mod_installed), Toast.LENGTH_SHORT).show();
            // content download button
            actionButton.setText(getString(R.string.launch_mcpe));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = "LAUNCHMCPE";
                        if (isMinecraftInstalled()) {
                            launchMinecraft();
                        } else {
                            openListOrDownload();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            progressDialog.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.acquire();
            progressDialog.show();
        }

        /**
         * Builds the path the DownloadManager wrote to; for example, "addon.mcaddon" becomes
         * "<external storage>/Download/addon.mcaddon", which matches the public Downloads
         * destination set in doInBackground.
         */
        BroadcastReceiver completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String rootSdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
                // fileName is overwritten with the full path; the receiver then unregisters, so
                // no second broadcast reaches it.
                fileName = rootSdcard + "/Download/" + fileName;
                openInMinecraft(fileName);
                unregisterReceiver(this);
            }
        };
    }
}
