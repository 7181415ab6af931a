/*
 * Single-button message popup: it inflates pop_dialog, binds the title, text and positive button,
 * and shows itself centred over the activity's content. A positive press reports ID_POSITIVE to
 * the listener set through setOnPopClickListener, and the popup does not dismiss itself.
 */
package com.jy.empty.weidget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.empty.R;

public class BlockDialog extends BasePopView {
    @Bind(R.id.dialog_title)
    TextView tvTitle;
    @Bind(R.id.dialog_content)
    TextView tvContent;
    @Bind(R.id.dialog_btn_positive)
    Button btnPos;

    private Activity context;

    public BlockDialog(Activity context, String title, String message) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_dialog, null);
        // Binding must come before the setText calls, which would otherwise hit null fields.
        ButterKnife.bind(BlockDialog.this, contentView);
        tvTitle.setText(title);
        tvContent.setText(message);

        // The binder already attached a debounced listener to this button; this call replaces it,
        // so clicks come straight to onClick.
        btnPos.setOnClickListener(this);

        this.setContentView(contentView);
        this.setWidth(context.getResources().getDimensionPixelOffset(R.dimen.dialog_width));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside dismiss the popup, which also
        // restores the window alpha.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        //透明背景
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#4c000000"));
        this.setBackgroundDrawable(dw);
    }

    @Override
    @OnClick(R.id.dialog_btn_positive)
    public void onClick(View view) {
        if (listener != null) {
            listener.popClick(ID_POSITIVE);
        }
    }

    public void show() {
        // The first child of android.R.id.content is the activity's root layout, used only as the
        // anchor for centring, so the activity must have set its content first.
        ViewGroup contentView = context.findViewById(android.R.id.content);
        View root = contentView.getChildAt(0);
        this.showAtLocation(root, Gravity.CENTER, 0, 0);
    }
}
