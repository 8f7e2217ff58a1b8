/*
 * Formats a string resource with link text inserted and makes those parts clickable in a TextView.
 * Setting the movement method routes taps to the ClickableSpan, and the transparent highlight
 * hides the press colour.
 */
package com.cyrafen.smarthome.ltnfc.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

public class TextClickUtil {
    /**
     * 一个 format 加一个点字符
     */
    public static void setTextClick(Context context,TextView textView,ClickableSpan clickableSpan,int linkId,int resId){
        SpannableStringBuilder ssb = new SpannableStringBuilder();// 需要加点击的文案整个
        ssb.append(context.getString(resId,context.getString(linkId)));
        // Covers the last link-length characters, so the format must place the link text at its
        // very end.
        ssb.setSpan(
                clickableSpan,
                ssb.length() - context.getString(linkId).length(),
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    /**
     *  一个 format 多个点击和非点击字符
     */
    public static void setTextClick(Context context, TextView textView,ClickableSpan[] clickableSpan, int resId, int... linkId){
        String links[] = new String[linkId.length];
        for (int i = 0; i < linkId.length; i++) {
            links[i] = context.getString(linkId[i]);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();// 需要加点击的文案整个
        ssb.append(context.getString(resId,(Object[]) links));
        for (int i = 0; i < clickableSpan.length; i++) {
            // indexOf finds the first occurrence, so a link text that also appears earlier gets
            // its span there. Each link must occur in the formatted text, and clickableSpan must
            // be no longer than linkId.
            int startIndex= ssb.toString().indexOf(links[i]);
            int endIndex=startIndex+links[i].length();
            ssb.setSpan(
                    clickableSpan[i],
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }
}
