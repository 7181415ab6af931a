/*
 * Base popup that dims the host activity's window while it is shown and restores it when
 * dismissed. Each show override calls the superclass show and then sets the window alpha to 0.8;
 * the dismiss listener installed in the constructor sets it back to 1. Subclasses supply the
 * content and report button presses to the registered OnPopClickListener with ID_POSITIVE or
 * ID_NEGATIVE.
 */
package com.jy.empty.weidget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopView extends PopupWindow implements View.OnClickListener {

    protected OnPopClickListener listener;
    private Activity context;

    public static final int ID_POSITIVE = 0;
    public static final int ID_NEGATIVE = 1;

    public interface OnPopClickListener {
        void popClick(int id);
    }

    public BasePopView(Context context) {
        super(context);
        // The context must be an Activity, because dimming needs its window; any other Context
        // fails this cast with ClassCastException.
        this.context = (Activity) context;
        //添加pop窗口关闭事件
        this.setOnDismissListener(new poponDismissListener());
    }

    public BasePopView setOnPopClickListener(OnPopClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.8f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        backgroundAlpha(0.8f);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        backgroundAlpha(0.8f);
    }

    /**
     * The alpha applies to the whole activity window, not only the area behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    class poponDismissListener implements OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
