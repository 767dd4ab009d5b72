/*
 * Shows books as tiles in a RecyclerView list kept by BaseAdapter. Each tile is sized to a third
 * of the screen width and opens the book detail screen on tap. A translated book shows a
 * placeholder image with its title and author, and any other book shows only its cover photo. The
 * list must hold only BookResultModel entries, because onBindCustomViewHolder casts each one
 * before bindPost fills the holder that ViewHolder's constructor bound. The header hooks do
 * nothing, and the header factory returns null.
 */
package com.symezo.inyabookapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.BookDetailActivity;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.model.BookResultModel;

public class NewAndTrendingAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_and_trending, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindPost((BookResultModel) getItemsList().get(position));
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.cvItem)
        CardView item;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.author_name)
        MyanTextView tvAuthorName;

        @BindView(R.id.book_name)
        MyanTextView tvBookName;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

        }

        public void bindPost(BookResultModel resultModel) {
            // The cast needs the card's context to be an Activity, or it throws
            // ClassCastException; the display is measured again on every bind.
            Display display = ((Activity)item.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // getRealSize measures the full display; where that method is missing, the
            // NoSuchMethodError falls back to getSize, which can report a smaller area.
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError err) {
                display.getSize(size);
            }
            int width = size.x;


            // Integer division sets the width, so a 1080-pixel screen gives 360-pixel tiles and
            // 1081 also gives 360; the height wraps the content and all margins are zero.
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width/3, LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.setMargins(0,0,0,0);
            llItem.setLayoutParams(parms);
            // Both branches set the text visibility explicitly because holders are recycled, and a
            // tile left GONE by an untranslated book must show again for a translated one.
            if (resultModel.getBook().isTranslated()) {
                tvBookName.setVisibility(View.VISIBLE);
                tvAuthorName.setVisibility(View.VISIBLE);
                tvBookName.setMyanmarText(resultModel.getBook().getTitle());
                tvAuthorName.setMyanmarText(resultModel.getBook().getAuthor());
                Glide.with(context).load(R.drawable.placeholder_book).into(ivImage);
            }
            else {
                tvBookName.setVisibility(View.GONE);
                tvAuthorName.setVisibility(View.GONE);
                Glide.with(context).load(resultModel.getBook().getPhotoUrl()).into(ivImage);
            }
            // The listener is set on the card and reads the book id and the shop category id only
            // when tapped, so a null getShopcategorybook fails at the tap rather than at bind
            // time.
            item.setOnClickListener(v -> {
                context.startActivity(BookDetailActivity.getBookDetailIntent(context, resultModel.getBook().getID(),
                        resultModel.getShopcategorybook().getCategoryID()));
            });

        }
    }
}
