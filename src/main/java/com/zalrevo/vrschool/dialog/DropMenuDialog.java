/*
 * Shows a list of strings as a full-screen popup menu placed below an anchor view and reports the
 * picked entry. init must run once before any other call, because it creates the PopupWindow and
 * the adapter that addMenu, clear and showAsDropDown use. addMenu and clear change dropMenuList
 * and notify the adapter. OnChooseListener hears onOpen after each show, onChosen on an item tap,
 * and onDismiss whenever the popup closes.
 */
package com.zalrevo.vrschool.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.Main1DropMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import utils.ScreenUtil;

public class DropMenuDialog {

    /**
     * onChosen looks positions up in this list, so the order of addMenu calls sets each entry's
     * position.
     */
    private List<String> dropMenuList = new ArrayList<>();
    private PopupWindow window;
    private Context mContext;
    private Main1DropMenuAdapter main1DropMenuAdapter;
    private OnChooseListener onChooseListener;

    public DropMenuDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Throws NullPointerException if init has not run yet, since the adapter is created there.
     */
    public void addMenu(String string) {
        dropMenuList.add(string);
        main1DropMenuAdapter.notifyDataSetChanged();
    }

    public void clear() {
        dropMenuList.clear();
        main1DropMenuAdapter.notifyDataSetChanged();
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_main_1_drop_menu, null, false);
        // Full-screen and focusable with a semi-transparent black backdrop, so the dim area around
        // the list belongs to the popup itself.
        window = new PopupWindow(contentView, ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext), true);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        listDropMenu = contentView.findViewById(R.id.list_drop_menu);
        dialogContent = contentView.findViewById(R.id.dialog_content);
        // Tapping the dim area outside the list closes the menu, which also fires onDismiss.
        dialogContent.setOnClickListener(view -> window.dismiss());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listDropMenu.setLayoutManager(linearLayoutManager);
        listDropMenu.setFocusable(false);
        main1DropMenuAdapter = new Main1DropMenuAdapter(mContext, dropMenuList);
        // window.dismiss triggers the dismiss listener, so onDismiss is reported before onChosen;
        // position indexes dropMenuList.
        main1DropMenuAdapter.setOnItemClickListener((parent, view, position, id) -> {
            window.dismiss();
            if (onChooseListener != null) {
                onChooseListener.onChosen(position, dropMenuList.get(position));
            }
        });
        listDropMenu.setAdapter(main1DropMenuAdapter);
        window.setOnDismissListener(() -> {
            if (onChooseListener != null) {
                onChooseListener.onDismiss();
            }
        });
        window.setAnimationStyle(R.style.drop_menu);
    }

    /**
     * menuOffsetX and menuOffsetY are used only on the last branch; the other two ignore them.
     */
    public void showAsDropDown(View anchor, int menuOffsetX, int menuOffsetY) {
        if (Build.VERSION.SDK_INT < 24) {
            //7.0 以下
            window.showAsDropDown(anchor);
        } else if (Build.VERSION.SDK_INT == 25) {
            // Places the popup by hand just under the anchor, cutting its height to the space
            // below it while the height is still the full-screen value from init. For example,
            // with screen height 1920, anchor top 300 and anchor height 100, the height becomes
            // 1520 and the popup appears at y 400.
            int[] location = new int[2];
            int windowHeight = window.getHeight();
            //7.1
            anchor.getLocationOnScreen(location);
            if (windowHeight == LinearLayout.LayoutParams.MATCH_PARENT || ScreenUtil.getScreenHeight(mContext) <= windowHeight) {
                window.setHeight(ScreenUtil.getScreenHeight(mContext) - location[1] - anchor.getHeight());
            }
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
        } else {
            //7.0 及高于 7.1
            Rect visibleFrame = new Rect();
            // The height is the display height minus the bottom of the anchor's visible rectangle;
            // for example, 1920 - 400 = 1520, so the popup fills the space under the anchor.
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            window.setHeight(height);
            window.showAsDropDown(anchor, menuOffsetX, menuOffsetY, Gravity.BOTTOM);
        }
        // onOpen fires after every show, whichever branch ran.
        if (onChooseListener != null) {
            onChooseListener.onOpen();
        }
    }

    public interface OnChooseListener {
        void onChosen(int position, String string);

        void onDismiss();

        void onOpen();
    }

    /**
     * Looked up with findViewById in init rather than through ButterKnife.
     */
    RecyclerView listDropMenu;
    LinearLayout dialogContent;
}
