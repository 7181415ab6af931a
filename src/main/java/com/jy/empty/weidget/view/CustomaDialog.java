/*
 * Puts the customa_dialog layout in a Dialog with no window title and exposes setters for its
 * title, text and button views.
 */
package com.jy.empty.weidget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jy.empty.R;

/**
 * A notice dialog with a title, a text and one button whose click listener the caller gives.
 */
public class CustomaDialog extends Dialog {

    private final TextView title;
    private final TextView content;
    private final Button ok;

    public CustomaDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView, otherwise the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customa_dialog);
        title = findViewById(R.id.customa_dialog_title);
        content = findViewById(R.id.customa_dialog_content);
        ok = findViewById(R.id.customa_dialog_ok);
    }

    @Override
    public void setTitle(CharSequence text) {
        // Sends the text to the layout's own title view instead of the window title, which was
        // removed above.
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setOKButton(String text, View.OnClickListener listener) {
        ok.setText(text);
        // Replaces any earlier listener. The dialog adds no dismiss call of its own on this click,
        // so closing it is left to the listener.
        ok.setOnClickListener(listener);
    }
}
