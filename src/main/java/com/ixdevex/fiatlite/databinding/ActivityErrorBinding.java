// Written as Android's view binding generates it from layout activity_error.xml; no generator runs in this
// build. It holds only what ErrorActivity uses.
package com.ixdevex.fiatlite.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixdevex.fiatlite.R;

/**
 * Binds the views of activity_error for ErrorActivity: the root must be a LinearLayout, and the
 * four views are looked up once, when the binding is built.
 */
public final class ActivityErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView errorTitle;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final Button exitButton;

    private ActivityErrorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.errorTitle = rootView.findViewById(R.id.error_title);
        this.errorMessage = rootView.findViewById(R.id.error_message);
        this.retryButton = rootView.findViewById(R.id.retry_button);
        this.exitButton = rootView.findViewById(R.id.exit_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The caller passes this root to setContentView.
        return rootView;
    }

    /**
     * The parent is null and attachToRoot is false, so nothing is attached until the caller does
     * it; the cast throws ClassCastException if the layout's root element is not a LinearLayout.
     */
    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityErrorBinding((LinearLayout) inflater.inflate(R.layout.activity_error, null, false));
    }
}
