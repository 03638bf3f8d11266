package com.ixdevex.fiatlite;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdevex.fiatlite.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        webView = binding.webView;
        webView.setWebViewClient(new WebViewClient() {
            // WebView calls this form for failures of the page itself; its arguments are ErrorActivity's
            // extras.
            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Intent intent = new Intent(MainActivity.this, ErrorActivity.class);
                intent.putExtra("errorType", "web_error");
                intent.putExtra("errorCode", errorCode);
                intent.putExtra("errorDescription", description);
                intent.putExtra("failingUrl", failingUrl);
                startActivity(intent);
            }
        });

        loadSite();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // ErrorActivity's Retry brings this activity back to the top: start again.
        loadSite();
    }

    private void loadSite() {
        // This activity stays under the error screen, so that Retry reuses it.
        if (!ErrorActivity.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, ErrorActivity.class);
            intent.putExtra("errorType", "network_error");
            startActivity(intent);
            return;
        }
        webView.loadUrl(getString(R.string.site_url));
    }
}
