/*
 * Lists authors (AuthorModel items) in item_trending rows and opens that author's books when a row
 * is tapped. It works like AllAuthorListAdapter, except that the holder also receives the position
 * and uses it to show a divider only under the first rows. BaseAdapter calls
 * onCreateCustomViewHolder to build holders and onBindCustomViewHolder to fill each one from
 * getItemsList().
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
import com.symezo.inyabookapp.activities.AllBookByAuthor;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.model.AuthorModel;

public class AuthorListAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder customViewHolder = (ViewHolder) holder;
        // The position is passed along only to decide whether this row's divider is shown.
        customViewHolder.bindPost((AuthorModel) getItemsList().get(position), position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        MyanTextView tvTitle;
        @BindView(R.id.dividerView)
        View dividerView;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        private Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(AuthorModel authorModel, int position) {
            tvTitle.setMyanmarText(authorModel.getName());

            // Only positions 0 to 3 get a divider: the fourth row (position 3) shows one, and the
            // fifth row (position 4) and every later row hide it. Both branches set visibility so
            // a reused holder does not keep an earlier row's divider state.
            if (position < 4)
                dividerView.setVisibility(View.VISIBLE);
            else
                dividerView.setVisibility(View.GONE);

            // Replaced on every bind, so the tap opens the author now bound to this row, passing
            // both GUID and name.
            llItem.setOnClickListener(v -> {
                context.startActivity(AllBookByAuthor.getAllBookByAuthorIntent(context, authorModel.getGUID(),authorModel.getName()));
            });
        }
    }
}
