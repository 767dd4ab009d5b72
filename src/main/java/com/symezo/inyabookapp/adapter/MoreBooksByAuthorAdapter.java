/*
 * Shows BookResultModel items as cards sized to the screen width divided by 2.5. Each card shows
 * title, author and price, with the price in Myanmar digits or in MMK depending on the saved
 * locale. The card shows either the cover photo or, for translated books, a placeholder with title
 * and author drawn over it. Tapping a card passes the book ID and its shop category ID to the
 * BookDetailDelegate given at construction. Rows come from item_books_by_author, and the header
 * hooks supply no holder.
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
import com.symezo.inyabookapp.adapter.delegates.BookDetailDelegate;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.BookResultModel;

public class MoreBooksByAuthorAdapter extends BaseAdapter {

    /**
     * Receives card taps; it is set once in the constructor and shared by all holders.
     */
    private BookDetailDelegate detailDelegate;

    public MoreBooksByAuthorAdapter(BookDetailDelegate detailDelegate) {
        this.detailDelegate = detailDelegate;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_books_by_author, parent, false));
    }

    /**
     * Each item at a bound position must be a BookResultModel, or the cast throws
     * ClassCastException.
     */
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
        @BindView(R.id.book_name)
        MyanTextView tvBookNameCover;
        @BindView(R.id.author_name)
        MyanTextView tvAuthorNameCover;


        private Context context;
        private SharePreferenceHelper sharePreferenceHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(BookResultModel item) {
            // The row's context must be an Activity, or this cast throws ClassCastException.
            Display display = ((Activity) llItem.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // getRealSize includes the system bars; when the method is absent, the
            // NoSuchMethodError fallback uses getSize instead.
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError err) {
                display.getSize(size);
            }
            int width = size.x;

            // On a 1080 px wide screen the card becomes (int)(1080 / 2.5) = 432 px wide, so about
            // two and a half cards fit across.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width / 2.5), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            llItem.setLayoutParams(layoutParams);

            tvBookName.setMyanmarText(item.getBook().getTitle());
            tvAuthorName.setMyanmarText(item.getBook().getAuthor());
            String language = sharePreferenceHelper.getLocaleLanguage();
            if (language.equals(AppConstant.myanmarLanguageCode)) {
                // The price is cast to int, which drops any fraction; 5000.0 becomes 5000 in
                // Myanmar digits plus the Myanmar-script suffix, while other languages show "5000
                // MMK".
                tvPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) item.getBook().getSalesPrice()) + " ကျပ်");
            } else {
                tvPrice.setMyanmarText((int) item.getBook().getSalesPrice() + " MMK");
            }



            // Both branches set the overlay visibility, so a recycled card never keeps the
            // overlays from a translated book.
            if (item.getBook().isTranslated()){
                tvAuthorNameCover.setVisibility(View.VISIBLE);
                tvBookNameCover.setVisibility(View.VISIBLE);

                tvBookNameCover.setMyanmarText(item.getBook().getTitle());
                tvAuthorNameCover.setMyanmarText(item.getBook().getAuthor());

                Glide.with(context).asBitmap().load(R.drawable.placeholder_book).into(ivImage);
            }else{
                tvAuthorNameCover.setVisibility(View.GONE);
                tvBookNameCover.setVisibility(View.GONE);
                Glide.with(context).asBitmap().load(item.getBook().getPhotoUrl()).into(ivImage);
            }

            llItem.setOnClickListener(v -> {
                // The item must carry a shop category book, because its category ID is sent along
                // with the book ID.
                detailDelegate.onClickDetail(item.getBook().getID(),item.getShopcategorybook().getCategoryID());
            });
        }
    }
}
