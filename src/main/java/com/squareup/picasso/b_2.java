package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class b_2 extends RequestHandler {
  // Length of the "file:///android_asset/" prefix
  private static final int d = (ContentResolver.SCHEME_FILE + ":///android_asset/")
      .length();
  private AssetManager c;
  private final Context a;
  private final Object b = new Object();

  b_2(Context context) {
    this.a = context;
  }

  static String j(Request request) {
    return request.uri.toString().substring(d);
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    // The empty check keeps get(0) from throwing on a URI with no path.
    return (ContentResolver.SCHEME_FILE.equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
    // The AssetManager is fetched on the first load, not in the constructor.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }
    Source source = Okio.source(c.open(j(request)));
    // Asset reads are reported as DISK.
    return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
  }
}
