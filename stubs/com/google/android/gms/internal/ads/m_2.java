// Stand-in for the ad SDK's content fetch task: its limits, its tag, its queue, and the walk that reads a view tree.
package com.google.android.gms.internal.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import content.ContentCounts;

public class m_2 {
    public int m = 200, n, o, p, q, r, s, v;
    public String t;
    public j_2 k = new j_2();

    // Reads the text of every text view under view into content, counting text and web views.
    public ContentCounts a(View view, i_2 content) {
        ContentCounts counts = new ContentCounts();
        count(view, content, counts);
        return counts;
    }

    private void count(View view, i_2 content, ContentCounts counts) {
        if (view instanceof WebView) {
            counts.webViewCount++;
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (!TextUtils.isEmpty(text)) {
                counts.textViewCount++;
                content.a(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count(group.getChildAt(i), content, counts);
            }
        }
    }
}
