/*
 * Dialog assembled by its Builder from the custom_dialog layout and the CustomDialog style. The
 * Builder only records the title, message, button texts and listeners. create() inflates the view,
 * fills it, and wires each button whose text was given. A button whose text is null is hidden.
 * Clicking a button calls its listener with the dialog and does not close it.
 */
package com.jy.empty.weidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jy.empty.R;

/**
 * A dialog with a title, a message and one or two buttons, built through its Builder. A button
 * calls its listener with the dialog; the listener dismisses it when it should close.
 */
public class CustomDialog extends Dialog {

    /**
     * themeResId is the dialog style; Builder.create passes R.style.CustomDialog.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Setters return the builder so calls can chain; nothing is built until create().
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
            // Inflated with no parent, so any layout_ parameters on the layout's root are not
            // applied; setContentView attaches it afterwards.
            View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
            ((TextView) view.findViewById(R.id.custom_dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.custom_dialog_message)).setText(message);
            // Each button gets its own listener and the matching BUTTON_POSITIVE or
            // BUTTON_NEGATIVE value as which.
            setButton(dialog, (Button) view.findViewById(R.id.custom_dialog_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (Button) view.findViewById(R.id.custom_dialog_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // create() returns the dialog without showing it; the caller calls show().
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * A null text is the signal to hide the button, so only buttons set on the builder appear.
         */
        private void setButton(final CustomDialog dialog, Button button, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // The click does not dismiss the dialog; a listener that should close it must call
            // dismiss on the dialog it receives.
            button.setOnClickListener(v -> {
                // A button with text but no listener is shown yet does nothing when clicked.
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
