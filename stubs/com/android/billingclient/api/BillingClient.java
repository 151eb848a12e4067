/*
 * Stand-in for the Google Play Billing client (the served 4.0.0 lacks Purchase.getSku(), and no
 * Play Store can be reached here). The store answers unpaid: setup finishes OK, nothing is owned,
 * the requested subscriptions are listed, and a purchase flow ends with USER_CANCELED. Only a
 * test's own call to BillingClient.addOwnedPurchase records an owned purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store keeps this device's owned purchases in a preference file, original JSON to signature.
 * Callbacks arrive on the main thread after the call returns.
 */
public class BillingClient {

    private static final String STORE = "billing_stand_in";

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only: records a purchase as owned by this device's account.
     */
    public static void addOwnedPurchase(Context context, Purchase purchase) {
        store(context).edit().putString(purchase.getOriginalJson(), purchase.getSignature()).commit();
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(FeatureType.SUBSCRIPTIONS.equals(feature)
                ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    /**
     * Lists every requested sku as on sale.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * Nothing is paid here: the flow ends cancelled, with no purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * skuType is ignored: every owned purchase is listed, whatever its type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, ?> owned : store(context).getAll().entrySet()) {
            try {
                purchases.add(new Purchase(owned.getKey(), (String) owned.getValue()));
            } catch (JSONException e) {
                // a record that is not a purchase is not owned
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    /**
     * Marks the owned purchase with that token acknowledged.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : queryPurchases(SkuType.SUBS).getPurchasesList()) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                try {
                    String acknowledged = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true).toString();
                    store(context).edit().remove(purchase.getOriginalJson()).putString(acknowledged, purchase.getSignature()).commit();
                    code = BillingResponseCode.OK;
                } catch (JSONException e) {
                    code = BillingResponseCode.ERROR;
                }
            }
        }
        final int responseCode = code;
        post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(responseCode)));
    }

    public static final class Builder {

        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no checks; the Play Billing library's build throws without
         * enablePendingPurchases() or a listener.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        /**
         * The library's FEATURE_NOT_SUPPORTED is -2; there 2 is SERVICE_UNAVAILABLE.
         */
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }
}
