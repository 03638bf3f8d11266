/*
 * Shows an error screen whose text is chosen from extras on the launching intent, then lets the
 * user go back to MainActivity or close the app. onCreate binds the layout views first, because
 * handleError and setupButtonListeners write to and attach listeners on those fields. Intents
 * tagged as web errors are sorted by numeric code into a title and message. Any other intent leads
 * to a live connectivity check that picks between an offline message and a generic connection
 * failure.
 */
package com.ixdevex.fiatlite;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdevex.fiatlite.databinding.ActivityErrorBinding;

public class ErrorActivity extends AppCompatActivity {
    private ActivityErrorBinding binding;
    private TextView errorTitle;
    private TextView errorMessage;
    private Button retryButton;
    private Button exitButton;

    /**
     * Compared against the errorCode extra in handleWebError; a code that matches none of these
     * constants gets the generic loading-error text.
     */
    private static final int ERROR_HOST_LOOKUP = -2;
    private static final int ERROR_CONNECT = -6;
    private static final int ERROR_TIMEOUT = -8;
    private static final int ERROR_BAD_URL = -12;
    private static final int ERROR_FILE_NOT_FOUND = -14;
    private static final int ERROR_TOO_MANY_REQUESTS = -15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Initialize view binding
        binding = ActivityErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Use binding instead of findViewById
        errorTitle = binding.errorTitle;
        errorMessage = binding.errorMessage;
        retryButton = binding.retryButton;
        exitButton = binding.exitButton;

        // The intent is read only here in onCreate, so the text reflects the intent that created
        // this instance.
        handleError(getIntent());
        setupButtonListeners();
    }

    private void handleError(Intent intent) {
        String errorType = intent.getStringExtra("errorType");
        // A missing errorCode defaults to -1, which matches no case and so takes the default
        // branch.
        int errorCode = intent.getIntExtra("errorCode", -1);
        String description = intent.getStringExtra("errorDescription");
        String failingUrl = intent.getStringExtra("failingUrl");

        // Only the exact string "web_error" selects the code-based path; a missing or different
        // errorType falls through to the connectivity check.
        if (errorType != null && errorType.equals("web_error")) {
            handleWebError(errorCode, description, failingUrl);
        } else {
            handleNetworkError();
        }
    }

    private void handleWebError(int errorCode, String description, String failingUrl) {
        switch (errorCode) {
            // These three cases share one message by fall-through, so -2, -6 and -8 all show
            // "Connection Error".
            case ERROR_HOST_LOOKUP:
            case ERROR_CONNECT:
            case ERROR_TIMEOUT:
                errorTitle.setText("Connection Error");
                errorMessage.setText("Unable to connect to the server. Please check your internet connection and try again.");
                break;

            case ERROR_FILE_NOT_FOUND:
                errorTitle.setText("Page Not Found");
                errorMessage.setText("The requested page was not found on the server.");
                break;

            case ERROR_TOO_MANY_REQUESTS:
                errorTitle.setText("Server Busy");
                errorMessage.setText("The server is busy. Please try again later.");
                break;

            case ERROR_BAD_URL:
                errorTitle.setText("Invalid URL");
                errorMessage.setText("The website address is invalid.");
                break;

            default:
                errorTitle.setText("Loading Error");
                // String concatenation turns a missing description into the text "null", giving
                // "Failed to load the page: null".
                errorMessage.setText("Failed to load the page: " + description);
                break;
        }
    }

    private void handleNetworkError() {
        // Checked at display time, so being offline at that moment gives the offline message even
        // if the original failure had another cause.
        if (!isNetworkAvailable(this)) {
            errorTitle.setText("No Internet Connection");
            errorMessage.setText("Please check your internet connection and try again.");
        } else {
            errorTitle.setText("Connection Error");
            errorMessage.setText("Unable to connect to the server. Please try again.");
        }
    }

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        @SuppressWarnings("deprecation")
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network, so that case counts
        // as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void setupButtonListeners() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ErrorActivity.this, MainActivity.class);
                // CLEAR_TOP removes activities above an existing MainActivity in this task, and
                // SINGLE_TOP reuses that instance instead of creating a new one; finish() then
                // removes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity together with the activities below it in the task that
                // share its affinity.
                finishAffinity();
            }
        });
    }
}
