/*
 * Shows a web page in an alert dialog with cancel and confirm buttons, hosted in a DialogFragment.
 * initialize creates a WebView and starts loading it before the fragment exists, and records the
 * url in the fragment's arguments. onCreateDialog then places that WebView in the dialog, and
 * builds one from the url only when none exists.
 */
package com.talrebex.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

public class WebViewDialogFragment extends DialogFragment {
    /**
     * Static, so all instances share the WebView from the latest initialize. A fragment that the
     * system restores without initialize makes its own from the url in its arguments.
     */
    private static WebView webView;
    DialogInterface.OnClickListener positiveClickListener;

    /**
     * Loading starts as soon as this is called, before the fragment is shown, and the shared
     * WebView keeps the context given here.
     */
    public static WebViewDialogFragment initialize(Context context, String url) {
        webView = new WebView(context);
        webView.loadUrl(url);

        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (webView == null) {
            webView = new WebView(getActivity());
            webView.loadUrl(getArguments().getString("url"));
        }

        // A view can have only one parent, so a WebView still attached to an earlier dialog is
        // detached first. Adding it to this dialog while it is still attached would throw.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        builder.setView(webView)
                .setTitle("注销协议")
                .setNegativeButton("取消", (DialogInterface dialog, int id) -> {
                    // cancel, unlike dismiss, also reaches the fragment's onCancel.
                    Objects.requireNonNull(this.getDialog()).cancel();
                })
                .setPositiveButton("确认", positiveClickListener);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * This must be set before onCreateDialog runs, because the builder reads the field at that
     * point. A null listener leaves a confirm button that only closes the dialog.
     */
    public void setPositiveClickListener(DialogInterface.OnClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
    }
}
