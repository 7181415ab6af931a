/*
 * Payment-choice dialog built like PayDialog but from dialog_first_pay, with payment buttons
 * btn_zhifubaoa and btn_wechata. create wires those buttons to this class's own PayClickListener,
 * each calling the listener and then dismissing, wires cancel to Dialog.cancel, and sizes the
 * window from the dialog_width and dialog_height dimens.
 */
package com.jy.empty.weidget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jy.empty.R;

/**
 * 描述：充值页
 */
public class PayDialogA extends Dialog {

    public PayDialogA(Context context) {
        super(context);
    }

    public PayDialogA(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private PayClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The listener is read only in create, so it must be set before create is called.
         */
        public Builder setClickListener(PayClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PayDialogA create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final PayDialogA dialog = new PayDialogA(context, R.style.CustomDialog);

            View view = inflater.inflate(R.layout.dialog_first_pay, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            // With no listener, the payment buttons get no handler and only cancel responds.
            if (listener != null) {
                view.findViewById(R.id.btn_zhifubaoa).setOnClickListener(v -> {
                    listener.onZhifubaoClick();
                    dialog.dismiss();
                });
                view.findViewById(R.id.btn_wechata).setOnClickListener(v -> {
                    listener.onWeChatClick();
                    dialog.dismiss();
                });
            }
            // The cancel id is shared with dialog_pay; lookup only searches this inflated view, so
            // the ids cannot collide.
            view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.cancel());
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.height = context.getResources().getDimensionPixelOffset(R.dimen.dialog_height);
            attr.width = context.getResources().getDimensionPixelOffset(R.dimen.dialog_width);
            window.setAttributes(attr);
            return dialog;
        }
    }

    /**
     * A separate type from PayDialog.PayClickListener, so a caller of both dialogs must implement
     * each interface to use the same handler.
     */
    public interface PayClickListener {
        void onZhifubaoClick();

        void onWeChatClick();
    }
}
