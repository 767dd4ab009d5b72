/*
 * Shows a list of authors, one item_trending row per AuthorModel, and opens that author's book
 * list when a row is tapped. BaseAdapter calls onCreateCustomViewHolder to inflate rows and
 * onBindCustomViewHolder to fill the row for a position. Filling hands the item from
 * getItemsList() to ViewHolder.bindPost, which writes the name and installs the click handler. The
 * item is cast to AuthorModel, so every entry in the list must be of that type.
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

public class AllAuthorListAdapter extends BaseAdapter {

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
        customViewHolder.bindPost((AuthorModel) getItemsList().get(position));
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
            // The row's context is kept so that the click handler can later start an activity from
            // it.
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(AuthorModel authorModel) {
            tvTitle.setMyanmarText(authorModel.getName());
            // The listener is set again on every bind, replacing the one from the row's earlier
            // use. Because of this, a recycled row opens the author it now shows, with both GUID
            // and name passed to the next screen.
            llItem.setOnClickListener(v -> {
                context.startActivity(AllBookByAuthor.getAllBookByAuthorIntent(context, authorModel.getGUID(), authorModel.getName()));
            });
        }
    }
}
