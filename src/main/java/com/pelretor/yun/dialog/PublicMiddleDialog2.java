/*
 * Builds a centered prompt dialog from the public_popup_middle_2 layout, with an optional title, a
 * message, and either one button or a pair of buttons. The Builder inflates that layout and
 * creates the dialog in its constructor. Methods that touch views act at once, while most setters
 * only store values that create() writes into the views later. create() sets title and message
 * visibility, renders the message as HTML or as plain text with one tappable 《…》 segment, wires
 * the button listeners, and returns the dialog unshown. Taps on that segment reach the caller
 * through OnSpanStringClickListener.
 */
package com.pelretor.yun.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.StringUtils;

public class PublicMiddleDialog2 extends Dialog {


    public PublicMiddleDialog2(Context context) {
        super(context);
    }

    /**
     * The Builder uses this constructor with R.style.Dialog. The other two constructors use the
     * default dialog theme.
     */
    public PublicMiddleDialog2(Context context, int theme) {
        super(context, theme);
    }

    public PublicMiddleDialog2(Context context, boolean isSpan) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Gathers texts, listeners and flags, then writes them into one layout inflated up front. Each
     * Builder holds a single dialog made at construction, and every create() call reconfigures and
     * returns that same object.
     */
    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private String singleTxt;
        private String positiveButtonText;
        private String negativeButtonText;
        private View layout;
        /**
         * When true, create() shows the message as plain text with a tappable 《…》 segment. When
         * false, the message is parsed as HTML.
         */
        private boolean isSpan;
        /**
         * Maximum title lines that create() applies whenever a title is visible. Defaults to one.
         */
        private int mMaxTitleNum = 1;
        /**
         * Receives taps on the 《…》 segment. It may remain null, and then a tap does nothing.
         */
        private OnSpanStringClickListener spanStringClickListener;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Used only when singleTxt is non-empty, and always called with BUTTON_POSITIVE.
         */
        private DialogInterface.OnClickListener SingleButtonClickListener;

        // 是否可以被 点击空白区域 或返回 key 取消
        private boolean cancelable = true;

        /**
         * Created by intView() during construction. create() returns this same instance.
         */
        public PublicMiddleDialog2 dialog;
        private TextView tvMessage;
        private TextView tvTitle;
        private Button btnCancel;
        private Button btnSumbit;
        private Button btnSinge;
        /**
         * Holds the positive and negative buttons. create() hides it in one-button mode.
         */
        private LinearLayout ll_bt;

        /**
         * Builds the views immediately, so methods that change views directly work right after
         * this returns.
         */
        public Builder(Context context) {
            this.context = context;
            intView();
        }

        /**
         * whether sets isSpan before the views exist. It only matters once create() runs.
         */
        public Builder(Context context, boolean whether) {
            this.context = context;
            isSpan = whether;
            intView();
        }

        public Builder setSpanStringClickListener(OnSpanStringClickListener spanStringClickListener) {
            this.spanStringClickListener = spanStringClickListener;
            return this;
        }

        /**
         * Called by both constructors before any view field is read. Running it again creates a
         * new dialog and new views, which discards earlier changes made through setNegativeBtnRed,
         * setMessageGravity or setRootHeight.
         */
        public void intView() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new PublicMiddleDialog2(context, R.style.Dialog);
            layout = inflater.inflate(R.layout.public_popup_middle_2, null);
            // Adds the layout at full width with wrapped height. create() later sets the same
            // layout as the content view again.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            tvTitle =  layout.findViewById(R.id.tv_popup_title);
            tvMessage =  layout.findViewById(R.id.tv_popup_message);
            btnCancel =  layout.findViewById(R.id.tv_popup_cancel);
            btnSumbit =  layout.findViewById(R.id.tv_popup_sumbit);
            btnSinge =  layout.findViewById(R.id.tv_popup_sigin_sumbit);
            ll_bt =  layout.findViewById(R.id.ll_popup_bt);
        }

        /**
         * Set the Dialog message from String　设置消息
         *
         * @param message message
         * @return A PublicMiddleDialog2.Builder
         */
        public Builder setMessage(String message) {
            // Only stored here. create() copies it into tvMessage and chooses HTML or span
            // rendering.
            this.message = message;
            return this;
        }

        /**
         * Sets the single button's text with no listener. Any non-empty value puts create() into
         * one-button mode.
         */
        public Builder setSingleText(String singleTxt) {
            this.singleTxt = singleTxt;
            return this;
        }


        /**
         * Set the Dialog message from resource　从资源中设置提示信息
         *
         * @param message message
         * @return A PublicMiddleDialog2.Builder
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource　从资源中设置提示标题
         *
         * @param title title
         * @return A PublicMiddleDialog2.Builder
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }


        /**
         * Set the Dialog title from String　从String中设置提示标题
         *
         * @param title title
         * @return A PublicMiddleDialog2.Builder
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Acts on the title view at once. create() resets max lines to mMaxTitleNum whenever a
         * title is visible, so setMaxTitleLine governs a visible title.
         */
        public Builder setTitleLines(int lines) {
            if (null != tvTitle) {
                tvTitle.setMaxLines(lines);
            }
            return this;
        }


        /**
         * Set the positive button resource and it's listener 确定按钮
         *
         * @param positiveButtonText     positiveButtonText
         * @param listener sumbitClick Listener
         * @return A PublicMiddleDialog2.Builder
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Whenever its text is non-empty, create() shows only this button and hides the positive
         * and negative pair.
         */
        public Builder setSingleButton(int singleButtonText,
                                       DialogInterface.OnClickListener listener) {
            this.singleTxt = (String) context
                    .getText(singleButtonText);
            this.SingleButtonClickListener = listener;
            return this;
        }

        public Builder setSingleButton(String singleButtonText,
                                       DialogInterface.OnClickListener listener) {
            this.singleTxt =singleButtonText;
            this.SingleButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener 确定按钮
         *
         * @param positiveButtonText positiveButtonText
         * @param listener           sumbitClick Listener
         * @return A PublicMiddleDialog2.Builder
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener 取消按钮
         *
         * @param negativeButtonText     negativeButtonText
         * @param listener 给取消按钮添加 监听事件
         * @return A PublicMiddleDialog2.Builder
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Recolors the cancel button immediately. create() does not touch text color, so the
         * change persists.
         */
        public Builder setNegativeBtnRed() {
            btnCancel.setTextColor(context.getResources().getColor(R.color.text_channel_color_red_day));
            return this;
        }

        /**
         * Set the negative button text and it's listener 取消按钮
         *
         * @param negativeButtonText negativeButtonText
         * @param listener           给取消按钮添加 监听事件
         * @return A PublicMiddleDialog2.Builder
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setMaxTitleLine(int num) {
            mMaxTitleNum = num;
            return this;
        }

        /**
         * Writes straight to the message view. create() sets the message text in every branch, so
         * this only lasts when called after create().
         */
        public void setMessageText(String msg) {
            tvMessage.setText(msg);
        }

        /**
         * Limits the message view height in pixels and enables scrolling. A negative value becomes
         * 500: setRootHeight(-5) caps at 500 px, while setRootHeight(0) caps at 0. It makes the
         * view visible, but create() hides it again for an empty message, so this should run after
         * create().
         */
        public void setRootHeight(int matchs) {
            if (matchs < 0) {
                matchs = 500;
            }

            if (tvMessage.getVisibility() != View.VISIBLE) {
                tvMessage.setVisibility(View.VISIBLE);
            }
            tvMessage.setMaxHeight(matchs);
            // In span mode with a 《…》 pair, create() replaces this with LinkMovementMethod, so
            // scrolling set earlier is lost in that case.
            tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        /**
         * Takes effect at once and is not changed by create().
         */
        public Builder setMessageGravity(int gravity) {
            tvMessage.setGravity(gravity);
            return this;
        }

        /**
         * 是否可以被 点击空白区域 或返回 key 取消
         */
        public Builder setCancelable(boolean cancelable) {
            // Kept until create() passes it to the dialog. It is true by default.
            this.cancelable = cancelable;
            return this;
        }


        /**
         * Create the custom dialog
         */
        @SuppressWarnings("deprecation")
        public PublicMiddleDialog2 create() {
            // When the title fails the check, the title view is hidden and emptied, so a repeated
            // create() leaves no old title behind.
            if (StringUtils.isNotEmptyString(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
                tvTitle.setMaxLines(mMaxTitleNum);
            } else {
                tvTitle.setVisibility(View.GONE);
                tvTitle.setText("");
            }

            // Span mode keeps the message as plain text, so HTML markup is shown literally on this
            // path.
            if (isSpan) {
                if (TextUtils.isEmpty(message)) {
                    tvMessage.setVisibility(View.GONE);
                    tvMessage.setText("");
                } else {
                    tvMessage.setVisibility(View.VISIBLE);

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
                    // Only the first 《 and the first 》 after it are used. For
                    // "ab《cd》", kStart is 2 and kEnd is 5. Red covers indices 2 to 4 (《cd), and
                    // the click span 2 to 5 also takes in 》.
                    int kStart = message.indexOf("《");
                    // Starting the search at kStart skips any 》 that comes before the 《. If kStart
                    // is -1, String.indexOf treats the negative start as 0, and the kStart check
                    // below still rejects the case.
                    int kEnd = message.indexOf("》", kStart);

                    if ((kStart != -1) && (kEnd != -1)) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), kStart, kEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // LinkMovementMethod is what lets the TextView pass taps to the
                        // ClickableSpan.
                        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        spannableStringBuilder.setSpan(new MyClickSpan(spanStringClickListener), kStart, kEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvMessage.setText(spannableStringBuilder);
                    } else {
                        // When no usable pair is found, the text is shown unchanged and unparsed.
                        tvMessage.setText(message);
                    }

                }
            } else {
                if (StringUtils.isNotEmptyString(message)) {
                    tvMessage.setVisibility(View.VISIBLE);
                    // Non-span mode parses the message as HTML. Tags such as <br> are rendered,
                    // and literal angle brackets must be escaped to appear as text.
                    tvMessage.setText(Html.fromHtml(message));
                } else {
                    tvMessage.setVisibility(View.GONE);
                    tvMessage.setText("");
                }
            }


            // A non-empty single text selects one-button mode. The positive and negative texts and
            // listeners are then not applied.
            if (StringUtils.isNotEmptyString(singleTxt)) {
                ll_bt.setVisibility(View.GONE);
                btnSinge.setVisibility(View.VISIBLE);
                btnSinge.setText(singleTxt);
                if (null != singleTxt
                        && null != SingleButtonClickListener) {
                    btnSinge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends BUTTON_POSITIVE. Nothing here dismisses the dialog, so the
                            // listener must call dismiss() when the dialog should close.
                            SingleButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                ll_bt.setVisibility(View.VISIBLE);
                btnSinge.setVisibility(View.GONE);
                // A null text leaves the button with the layout's default label and no listener
                // from this code.
                if (null != positiveButtonText) {
                    btnSumbit.setText(positiveButtonText);
                    if (null != positiveButtonClickListener) {
                        btnSumbit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                    }
                }
                if (null != negativeButtonText) {
                    btnCancel.setText(negativeButtonText);
                    if (null != negativeButtonClickListener) {

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends BUTTON_NEGATIVE. Closing the dialog is again up to the
                                // listener.
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                }
            }

            // With false, neither the back key nor a tap outside closes the dialog.
            dialog.setCancelable(cancelable);
            // Sets the same inflated layout as the content view. The returned dialog is not shown
            // yet, so the caller must call show().
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Styles the tappable segment and passes taps on to the listener held by the Builder.
         */
        class MyClickSpan extends ClickableSpan {
            private OnSpanStringClickListener ClickListener;

            public MyClickSpan(OnSpanStringClickListener ClickListener) {
                this.ClickListener = ClickListener;
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link color and underline. Both are overridden right
                // after.
                super.updateDrawState(ds);
                //点击后是否显示下划线的开关
                ds.setUnderlineText(false);
                //设置超链接的颜色
                if (context != null) {
                    // Skipped for a null context, which keeps the color set by super.
                    ds.setColor(context.getResources().getColor(R.color.text_channel_color_red_day));
                }
            }

            @Override
            public void onClick(View widget) {
                // The Builder's context must be a BaseActivity. Any other non-null Context causes
                // a ClassCastException here when the segment is tapped.
                BaseActivity baseActivity = null == context ? null : (BaseActivity) context;
                // Nothing happens while the activity is finishing or when no listener was given.
                if ((null != baseActivity) && (!(baseActivity.isFinishing()))) {
                    if (null != ClickListener) {
                        ClickListener.onTextClick();
                    }
                }

            }
        }
    }

    /**
     * Implemented by callers to handle a tap on the 《…》 segment. It is invoked only from
     * MyClickSpan.onClick.
     */
    public interface OnSpanStringClickListener {
        void onTextClick();
    }


}
