/*
 * Shows a full-width dialog with no title that lists strings in a vertical RecyclerView, passes
 * the tapped row to the caller's listener and then closes. onCreate must set the content before
 * ButterKnife.bind, because SelectDialog_ViewBinding looks up recycler_view and click_cancel in
 * the window and fills recyclerView, which the later steps use. The cancel view reaches
 * onViewClicked through that binding.
 */
package com.zalrevo.vrschool.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.SelectAdapter;

import java.util.List;

public class SelectDialog extends AppCompatDialog {
    /**
     * Package-private because SelectDialog_ViewBinding assigns it directly; it stays null until
     * ButterKnife.bind runs in onCreate.
     */
    RecyclerView recyclerView;
    private List<String> selectList;
    private SelectAdapter selectAdapter;
    private AdapterView.OnItemClickListener onConfirmListener;

    /**
     * Sets only the theme, so selectList and onConfirmListener stay null with this constructor.
     */
    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Stores the list and listener for onCreate, which hands the list to SelectAdapter and calls
     * the listener on each row tap.
     */
    public SelectDialog(Context context, List<String> selectList,
                        AdapterView.OnItemClickListener onConfirmListener) {
        super(context);
        this.selectList = selectList;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //除去标题栏
        // Must come after requestWindowFeature, which Android refuses once content is set, and
        // before ButterKnife.bind, which searches this view tree.
        setContentView(view);

        setCancelable(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置对话框的宽度为填充满屏幕
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置高度为自适应高度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Changes to layoutParams take effect only once they are written back here.
        dialogWindow.setAttributes(layoutParams);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        selectAdapter = new SelectAdapter(getContext(), selectList);
        selectAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener runs first and the dialog closes after it, so one tap both
                // reports the row and dismisses.
                onConfirmListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
        recyclerView.setAdapter(selectAdapter);
    }

    public void onViewClicked(View view) {
        // Only click_cancel is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.click_cancel:
                dismiss();
        }
    }

}
