/*
 * Lists named scores as rows with a label, a progress bar and a percentage text. Callers build
 * Value pairs of a name and a double percentage, and initView draws each pair into the
 * item_class_work_evaluate layout.
 */
package com.zalrevo.vrschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.vrschool.R;

import java.util.List;

public class ClassWorkEvaluateAdapter extends BaseListAdapter<ClassWorkEvaluateAdapter.Value, ClassWorkEvaluateAdapter.ViewHolder> {

    public ClassWorkEvaluateAdapter(Context context, List<Value> mList) {
        super(context, mList);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(Value value, ViewHolder holder, int position) {
        holder.itemName.setText(value.getName());
        // The bar takes an int, so the fraction is cut off: 87.6 fills the bar to 87, given the
        // ProgressBar default maximum of 100.
        holder.itemProgress.setProgress((int) value.getValue());
        // The text keeps two decimals, so the same 87.6 reads 87.60%.
        holder.itemProgressNumber.setText(String.format("%.2f", value.getValue()) + "%");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_work_evaluate;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_progress_number)
        TextView itemProgressNumber;
        @BindView(R.id.item_progress)
        ProgressBar itemProgress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Mutable holder for one row. The value is treated as a percentage, because it is fed straight
     * to the bar and printed with a % sign.
     */
    public static class Value {
        private String name;
        private double value;

        public Value(String name, double value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
