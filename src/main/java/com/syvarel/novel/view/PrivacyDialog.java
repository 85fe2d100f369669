/*
 * showIfNeeded builds the consent text with two clickable labels, shows it in a dialog that cannot
 * be dismissed without a choice, and reports the choice through PrivacyCallback. Only the agree
 * button writes the agreed flag to the privacy preferences. Disagreeing stores nothing, so the
 * dialog appears again on the next call.
 */
package com.syvarel.novel.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.syvarel.novel.activity.PrivacyActivity;
import com.stone.reader.R;

/**
 * The consent dialog of the first start. Agreeing is stored, so later starts show no dialog.
 */
public class PrivacyDialog {
    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Shows the dialog unless consent was stored before; returns whether it is shown.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请阅读并同意");
        appendLink(text, activity, "《隐私政策》", 0);
        text.append("和");
        appendLink(text, activity, "《用户协议》", 1);
        text.append("，同意后开始使用。");
        TextView message = new TextView(activity);
        // The padding is 20 dp on the left, top and right. There is none at the bottom, where the
        // dialog's buttons follow.
        int padding = QMUIDisplayHelper.dp2px(activity, 20);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so
        // neither label would open anything.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // setCancelable(false) blocks the back key and outside taps, so one of the two buttons
        // must decide.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is stored before onAgree runs, so anything the callback starts
                    // already sees consent.
                    prefs.edit().putBoolean("agreed", true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onDisagree())
                .show();
        return true;
    }

    /** Appends a label that opens PrivacyActivity with the given type. */
    private static void appendLink(SpannableStringBuilder text, Context context, String label, int type) {
        // start is taken before the append, so the span covers exactly the label and none of the
        // surrounding text.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(context, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
