// Written as Android's view binding generates it from layout activity_main.xml; no generator runs in this
// build. It holds only what MainActivity uses.
package com.ixdevex.fiatlite.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixdevex.fiatlite.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final WebView rootView;
    @NonNull
    public final WebView webView;

    private ActivityMainBinding(@NonNull WebView rootView) {
        this.rootView = rootView;
        this.webView = rootView;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityMainBinding((WebView) inflater.inflate(R.layout.activity_main, null, false));
    }
}
