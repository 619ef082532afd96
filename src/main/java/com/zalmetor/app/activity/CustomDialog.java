/*
 * Builds a two-button confirmation dialog entirely in code, with no layout file. Builder collects
 * the title, message and button texts with their listeners, and create assembles a rounded white
 * vertical panel. The title row is added only when the title is non-empty, the message row always,
 * and each button only when its text is set; the negative button sits to the left of the positive
 * one. A button without a listener dismisses the dialog, while a button with a listener leaves
 * dismissing to that listener. All sizes are in dp and converted by dp().
 */
package com.zalmetor.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示对话框：标题、内容、确定/取消两个按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // This must come before setContentView, because window features cannot be requested
            // once content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = dp(20);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // A minimum width of 270dp keeps a short message from producing a narrow dialog.
            root.setMinimumWidth(dp(270));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(8));
            root.setBackground(bg);

            // 标题（为空时不显示）
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvTitle.setGravity(Gravity.CENTER);
                // The title has no bottom padding, so it sits directly above the message, which
                // has padding on every side.
                tvTitle.setPadding(pad, pad, pad, 0);
                root.addView(tvTitle);
            }

            // 内容
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.parseColor("#333333"));
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setPadding(pad, pad, pad, pad);
            root.addView(tvMessage);

            // 按钮
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The button row is 45dp tall and spans the panel. It is added even when neither
            // button text is set, which leaves an empty strip.
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
            if (negativeButtonText != null) {
                buttons.addView(button(dialog, negativeButtonText, Color.parseColor("#999999"),
                        negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE));
            }
            if (positiveButtonText != null) {
                buttons.addView(button(dialog, positiveButtonText, Color.parseColor("#D4A85C"),
                        positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE));
            }

            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                // An empty GradientDrawable draws nothing, so it replaces the default dialog frame
                // and only the rounded white panel shows.
                dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
            }
            return dialog;
        }

        private TextView button(final CustomDialog dialog, String text, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row evenly: a single button fills it, and two
            // buttons take half each.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets which (BUTTON_NEGATIVE or BUTTON_POSITIVE) just like a
                    // standard DialogInterface callback.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }

        private int dp(int value) {
            // Rounds to the nearest pixel. At density 2.75, 20dp gives 55.0 + 0.5, which is 55,
            // and 45dp gives 123.75 + 0.5, which is 124.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
