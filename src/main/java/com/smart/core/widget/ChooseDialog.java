/*
 * A dialog with a title and three buttons whose texts come from the labels array, reporting which
 * button was tapped to OnCallBackListener. Any tap dismisses the dialog first and then calls
 * onFirst, onTwo or onThree. The constructor only stores the labels; they are read when onCreate
 * builds the views, so changes made to the array's contents before the dialog is first shown still
 * appear.
 */
package com.smart.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.smart.jinyang.R;

/**
 * Three-choice dialog. labels must hold at least four strings: a title, then the texts of buttons
 * one to three. With fewer, onCreate throws ArrayIndexOutOfBoundsException.
 */
public class ChooseDialog extends Dialog implements View.OnClickListener {

    private TextView title;
    private TextView oneBtn, twoBtn, threeBtn;
    /**
     * May be null; taps then only close the dialog.
     */
    private OnCallBackListener onCallBackListener;

    public ChooseDialog(Activity context, String[] labels, OnCallBackListener onCallBackListener) {
        super(context, R.style.dialog);
        this.onCallBackListener = onCallBackListener;
        this.labels = labels;
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams l = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        l.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕的70%
        l.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(l); // 设置生效
        this.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        this.setCanceledOnTouchOutside(true);
    }

    public interface OnCallBackListener {
        void onFirst();

        void onTwo();

        void onThree();
    }

    private String[] labels;


    @Override
    public void onClick(View v) {
        // Dismissal happens whether or not a listener is set.
        dismiss();
        if (null != onCallBackListener)
            if (v.getId() == R.id.choosedialog_one_button) {
                onCallBackListener.onFirst();
            } else if (v.getId() == R.id.choosedialog_two_button) {
                onCallBackListener.onTwo();
            } else {
                onCallBackListener.onThree();
            }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choosedialog_layout);

        title = findViewById(R.id.choosedialog_title);
        // Index 0 is the title and indexes 1 to 3 are the button texts, in layout order.
        title.setText(labels[0]);
        oneBtn = findViewById(R.id.choosedialog_one_button);
        oneBtn.setOnClickListener(this);
        oneBtn.setText(labels[1]);

        twoBtn = findViewById(R.id.choosedialog_two_button);
        twoBtn.setText(labels[2]);
        twoBtn.setOnClickListener(this);

        threeBtn = findViewById(R.id.choosedialog_three_button);
        threeBtn.setText(labels[3]);
        threeBtn.setOnClickListener(this);


    }

}
