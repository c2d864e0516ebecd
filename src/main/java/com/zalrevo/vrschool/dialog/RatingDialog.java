/*
 * Presents a bottom-anchored rating dialog with a star bar, a short description of the score and a
 * three-column grid of six fixed tags. The initial star count and a comma-separated tag string can
 * be set before showing, and initView marks a tag checked when that string contains its text. The
 * adapter reports check changes back into the shared data list. Commit joins the checked labels in
 * their fixed order and passes them with the current star count to the listener before dismissing.
 */
package com.zalrevo.vrschool.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.adapter.RatingAdapter;

import java.util.ArrayList;
import java.util.List;

public class RatingDialog extends AppCompatDialog {

    RecyclerView recyclerView;
    ImageView dialogClickClose;
    CardView dialogClickCommit;
    RatingBar clickRating;
    TextView dialogDesc;
    /**
     * Starts at 0, which leaves the description untouched at creation; the rating bar listener
     * overwrites it with each change.
     */
    private int mStar = 0;
    private String mTagString = "";
    /**
     * Fixed tag labels; their order sets both the grid order and the order within the committed
     * tag string.
     */
    private String[] contents = {"发音清晰", "很有耐心", "认真负责", "逻辑不清", "语速过快", "缺乏耐心"};
    private OnRatingListener onRatingListener;
    private RatingAdapter ratingAdapter;
    /**
     * Entries line up by index with contents and with adapter positions, which the commit loop
     * relies on.
     */
    private List<ItemClass> data = new ArrayList<>();

    public RatingDialog(Context context) {
        super(context);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public void setStar(int star) {
        mStar = star;
    }

    public void setTagString(String tagString) {
        mTagString = tagString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        for (int i = 0; i < contents.length; i++) {
            ItemClass ic = new ItemClass();
            ic.setContent(contents[i]);
            // Matching is by substring, so a stored string holding the first and third labels
            // joined by a comma checks those two; with an empty string every item keeps its
            // default unchecked state.
            if (!TextUtils.isEmpty(mTagString)) {
                ic.setChecked(mTagString.contains(contents[i]));
            }
            data.add(ic);
        }
        ratingAdapter = new RatingAdapter(getContext(), data);
        ratingAdapter.setOnCheckedListener(new RatingAdapter.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean isChecked) {
                // Keeps the model in step with the adapter's checkboxes so commit reads the user's
                // choices.
                data.get(position).setChecked(isChecked);
            }
        });
        recyclerView.setAdapter(ratingAdapter);
        dialogClickClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialogClickCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRatingListener != null) {
                    List<String> tag = new ArrayList<>();
                    for (int i = 0; i < contents.length; i++) {
                        if (data.get(i).isChecked()) {
                            tag.add(data.get(i).getContent());
                        }
                    }
                    // Joins with commas and no trailing comma: checking the first and third labels
                    // gives "first,third", and checking none gives an empty string.
                    String tagString = "";
                    for (int i = 0; i < tag.size(); i++) {
                        if (i != tag.size() - 1) {
                            tagString = tagString + tag.get(i) + ",";
                        } else {
                            tagString = tagString + tag.get(i);
                        }
                    }
                    // The int star count widens to the listener's float parameter.
                    onRatingListener.onRating(mStar, tagString);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
        clickRating.setStar(mStar);
        // Scores map to three descriptions: 5 gets the first text, 3 or 4 the second, and 1 or 2
        // the third.
        if (mStar > 0) {
            dialogDesc.setVisibility(View.VISIBLE);
            if (mStar == 5) {
                dialogDesc.setText("非常好");
            } else if (mStar >= 3) {
                dialogDesc.setText("较好");
            } else {
                dialogDesc.setText("一般");
            }
        }
        clickRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // intValue truncates, so a change to 3.5 stores 3, while the branch below compares
                // the unrounded 3.5 and picks the middle text.
                mStar = Float.valueOf(ratingCount).intValue();
                dialogDesc.setVisibility(View.VISIBLE);
                if (ratingCount == 5) {
                    dialogDesc.setText("非常好");
                } else if (ratingCount >= 3) {
                    dialogDesc.setText("较好");
                } else {
                    dialogDesc.setText("一般");
                }
            }
        });
    }

    public interface OnRatingListener {
        void onRating(float star, String tagString);
    }

    public class ItemClass {
        private String content;
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
