package com.pelretor.yun.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A centred dialog showing a caller's layout. The caller fills the views found through
 * Builder.getLayout() and wires its own close button.
 */
public class PublicPopupDialog2 extends Dialog {

    public PublicPopupDialog2(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private final View layout;
        public PublicPopupDialog2 dialog;

        /**
         * Inflates layoutId at once, so getLayout() works before create2().
         */
        public Builder(Context context, int layoutId) {
            this.context = context;
            layout = LayoutInflater.from(context).inflate(layoutId, null);
        }

        public View getLayout() {
            return layout;
        }

        /**
         * The dialog is kept in the field dialog too. A transparent window 9/10 of the screen wide, so the layout draws its own card.
         */
        public PublicPopupDialog2 create2() {
            dialog = new PublicPopupDialog2(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 9 / 10,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
