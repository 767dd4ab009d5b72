/*
 * Lists trending books as plain title rows, each of which opens that book's detail screen when
 * tapped. BaseAdapter inflates a row through onCreateCustomViewHolder, then passes the
 * BookResultModel at each position, together with the position itself, to ViewHolder.bindPost.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.BookDetailActivity;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.model.BookResultModel;

public class TrendingAdapter extends BaseAdapter {
    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending, parent, false);
        return new TrendingAdapter.ViewHolder(view);
    }

    /**
     * The position is passed along because whether the divider shows depends on where the row sits
     * in the list.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TrendingAdapter.ViewHolder) holder).bindPost((BookResultModel) getItemsList().get(position),position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.tvTitle)
        MyanTextView tvTitle;

        @BindView(R.id.dividerView)
        View dividerView;

        public ViewHolder(View v) {
            super(v);
            this.context = v.getContext();
            ButterKnife.bind(this, v);
        }

        public void bindPost(BookResultModel model, int position) {

            tvTitle.setMyanmarText(model.getBook().getTitle());

            // Only the first three rows show their divider: positions 0, 1 and 2 get VISIBLE, and
            // position 3 and later get GONE. Both branches set visibility because a recycled
            // holder may still carry the value from its previous position.
            if (position < 3){
                dividerView.setVisibility(View.VISIBLE);
            }else {
                dividerView.setVisibility(View.GONE);
            }

            // Tapping the row opens the book detail screen with this book's id and its
            // shop-category id.
            llItem.setOnClickListener(v ->
                    context.startActivity(BookDetailActivity.getBookDetailIntent(context,model.getBook().getID(),model.getShopcategorybook().getCategoryID())));
        }
    }
}
