/*
 * Shows MusicResultModel albums in the same item_books_by_author card layout. The album name goes
 * in the title slot, the artist in the author slot, and the price follows the saved locale. Cards
 * are the screen width divided by 2.5 wide, and each loads its album art. Tapping a card starts
 * MusicDetailActivity from the holder's context with the album ID, with no delegate involved. The
 * header hooks supply no holder.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.MusicDetailActivity;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.MusicResultModel;

public class MoreMusicAdapter extends BaseAdapter {

    /**
     * Takes no delegate, because taps start the detail activity directly.
     */
    public MoreMusicAdapter() {
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The book card layout is reused as is; its cover-text views are never touched by
        // bindPost.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_books_by_author, parent, false));
    }

    /**
     * Every item must be a MusicResultModel, or the cast throws ClassCastException.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindPost((MusicResultModel) getItemsList().get(position));
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBookName)
        MyanTextView tvBookName;
        @BindView(R.id.tvAuthorName)
        MyanTextView tvAuthorName;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvPrice)
        MyanBoldTextView tvPrice;
        @BindView(R.id.llItem)
        LinearLayout llItem;


        private Context context;
        private SharePreferenceHelper sharePreferenceHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            ButterKnife.bind(this, itemView);
        }

        private void bindPost(MusicResultModel item) {
            // Requires an Activity context; any other context makes this cast throw
            // ClassCastException.
            Display display = ((Activity) llItem.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // Falls back to getSize when getRealSize is missing and throws NoSuchMethodError.
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError err) {
                display.getSize(size);
            }
            int width = size.x;

            // A 720 px wide screen gives (int)(720 / 2.5) = 288 px wide cards.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width / 2.5), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            llItem.setLayoutParams(layoutParams);

            tvBookName.setMyanmarText(item.getAlbumName());
            tvAuthorName.setMyanmarText(item.getArtistName());
            String language = sharePreferenceHelper.getLocaleLanguage();
            if (language.equals(AppConstant.myanmarLanguageCode)) {
                // The price is truncated to int; 1500.0 shows as 1500 in Myanmar digits with the
                // Myanmar-script suffix, or as "1500 MMK" in other languages.
                tvPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) item.getSalesPrice()) + " ကျပ်");
            } else {
                tvPrice.setMyanmarText((int) item.getSalesPrice() + " MMK");
            }

            // The photo URL is always loaded, since music cards have no placeholder branch.
            Glide.with(context).asBitmap().load(item.getPhotoUrl()).into(ivImage);
            // The listener sits on the whole row rather than llItem and is replaced on each bind,
            // so it always opens the album currently shown.
            itemView.setOnClickListener(v -> {
                context.startActivity(MusicDetailActivity.getMusicDetailIntent(context, item.getID()));
            });
        }
    }
}
