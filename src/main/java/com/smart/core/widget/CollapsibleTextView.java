/*
 * Shows long text limited to a few lines, with a link that expands or folds it. The text is first
 * laid out in full to count its lines. After layout, showLines sets the link and the line limit
 * from the two flags, and clicks flip expanded and run showLines again.
 */
package com.smart.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 长文字折叠为几行，用“全文/收起”切换
 */
public class CollapsibleTextView extends LinearLayout {
    private static final int MAX_LINES = 4;
    private TextView mContent;
    private TextView mToggle;
    /**
     * True while the full text is shown; new text always starts folded.
     */
    private boolean expanded;
    /**
     * True only when the text has more than MAX_LINES lines, as counted after layout.
     */
    private boolean foldable;

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#333333"));
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.parseColor("#1976D2"));
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                showLines();
            }
        });
        addView(mContent);
        addView(mToggle);
    }

    public void setFullString(String text) {
        expanded = false;
        mContent.setText(text);
        mContent.setMaxLines(Integer.MAX_VALUE);
        // The link stays hidden until the line count is known, so short text never flashes it.
        mToggle.setVisibility(GONE);
        // getLineCount is only valid after layout, so the count runs on the next frame; with no
        // line limit it sees every line, e.g. 6 lines make foldable true and the text shows 4
        // lines with "全文".
        mContent.post(new Runnable() {
            @Override
            public void run() {
                foldable = mContent.getLineCount() > MAX_LINES;
                showLines();
            }
        });
    }

    private void showLines() {
        mToggle.setVisibility(foldable ? VISIBLE : GONE);
        mToggle.setText(expanded ? "收起" : "全文");
        // Reapplying the limit on each toggle switches between the 4-line preview and unlimited
        // lines.
        mContent.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
    }
}
