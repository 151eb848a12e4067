/*
 * Shows the privacy policy screen. onCreate gives the saved state, the activity_policy layout and
 * 0 to BaseActivity's setupActivity and does not call super.onCreate itself.
 */
package com.lannoren.piggyinfection.mcpe.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.lannoren.piggyinfection.mcpe.R;

/**
 * Shows the app's privacy policy.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupActivity(savedInstanceState, R.layout.activity_policy, 0);
    }
}
