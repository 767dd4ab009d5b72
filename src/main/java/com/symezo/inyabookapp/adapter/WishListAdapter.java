/*
 * Shows the user's saved wish-list entries, which are books or music albums, each with a cover, a
 * title, an author or artist, and a remove label. BaseAdapter inflates each row and passes the
 * FavoriteResultModel at its position to ViewHolder.bindPost. Tapping a row opens the music or
 * book detail screen, depending on the entry type. Tapping remove sends the entry to the favorite
 * service and, after a successful reply, calls WishListDelegate.getData so the owner can reload
 * the list.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.BookDetailActivity;
import com.symezo.inyabookapp.activities.MusicDetailActivity;
import com.symezo.inyabookapp.adapter.delegates.WishListDelegate;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.FavoriteModel;
import com.symezo.inyabookapp.model.FavoriteResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishListAdapter extends BaseAdapter {

    /**
     * This listener must be non-null, because it is called without a check after each successful
     * remove request.
     */
    private WishListDelegate listener;

    public WishListAdapter(WishListDelegate listener){
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wish_list, parent, false);
        return new WishListAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WishListAdapter.ViewHolder) holder).bindPost((FavoriteResultModel) getItemsList().get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private SharePreferenceHelper sharePreferenceHelper;
        private MyanProgressDialog myanProgressDialog;
        private ServiceHelper.ApiService service;

        @BindView(R.id.ll_item)
        RelativeLayout llItem;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.tvBookName)
        MyanTextView tvBookName;

        @BindView(R.id.tvAuthorName)
        MyanTextView tvAuthorName;

        @BindView(R.id.tvRemove)
        MyanBoldTextView tvRemove;

        @BindView(R.id.book_name)
        MyanTextView tvBookNameCover;

        @BindView(R.id.author_name)
        MyanTextView tvAuthorNameCover;

        /**
         * Each holder builds its own preference helper, progress dialog and API client from the
         * row context, so a request started from a row shows and hides that holder's own dialog.
         */
        public ViewHolder(View v) {
            super(v);
            this.context = v.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            myanProgressDialog = new MyanProgressDialog(context);
            service = ServiceHelper.getClient(context);
            ButterKnife.bind(this, v);
        }

        public void bindPost(FavoriteResultModel model) {
            // Translated entries show a placeholder cover with the title and the first
            // shop-category book's author written over it. In that case getScb must hold at least
            // one element, or get(0) throws.
            if (model.isTranslated()) {
                tvBookNameCover.setVisibility(View.VISIBLE);
                tvAuthorNameCover.setVisibility(View.VISIBLE);
                tvBookNameCover.setMyanmarText(model.getTitle());
                tvAuthorNameCover.setMyanmarText(model.getScb().get(0).getAuthorName());

                Glide.with(context)
                        .load(R.drawable.placeholder_book)
                        .into(ivImage);
            } else {
                tvBookNameCover.setVisibility(View.GONE);
                tvAuthorNameCover.setVisibility(View.GONE);
                Glide.with(context)
                        .load(model.getPhotoUrl())
                        .into(ivImage);
            }

            tvBookName.setMyanmarText(model.getTitle());

            // The type string is compared exactly and case-sensitively. MUSIC entries take the
            // artist from the first getSca element, and every other type takes the author from the
            // first getScb element, so the list that matches the type must not be empty.
            if (model.getType().equals("MUSIC")){
                tvAuthorName.setMyanmarText(model.getSca().get(0).getArtist());
            }else {
                tvAuthorName.setMyanmarText(model.getScb().get(0).getAuthorName());
            }

            // The type is checked again when the row is tapped. Music entries open the album
            // detail screen by album id, and all others open the book detail screen by book id and
            // category id.
            llItem.setOnClickListener(v -> {
                if (model.getType().equals("MUSIC")){
                    context.startActivity(MusicDetailActivity.getMusicDetailIntent(context,model.getSca().get(0).getAlbumID()));
                }else {
                    context.startActivity(BookDetailActivity.getBookDetailIntent(context, model.getBookID(), model.getScb().get(0).getCategoryID()));
                }
            });

            // Remove goes through addToWishList, which posts this entry to setFavorite and, if the
            // server accepts it, has the listener reload the list.
            tvRemove.setOnClickListener(v -> {
                addToWishList(model);
            });
        }

        /**
         * Builds a FavoriteModel from the entry's book id, title and type plus the user id stored
         * in preferences, then sends it to setFavorite asynchronously through Retrofit's enqueue.
         */
        private void addToWishList(FavoriteResultModel model) {
            String userId = sharePreferenceHelper.getMemberAppIdKey();
            FavoriteModel favoriteModel = new FavoriteModel();
            favoriteModel.setBookID(model.getBookID());
            favoriteModel.setBookName(model.getTitle());
            favoriteModel.setUserID(userId);
            favoriteModel.setType(model.getType());

            // The dialog is shown before the call and hidden at the start of both callbacks, so it
            // closes on success, on a server error and on a network failure alike.
            myanProgressDialog.showDialog();

            Call<FavoriteModel> favoriteModelCall = service.setFavorite(favoriteModel);
            favoriteModelCall.enqueue(new Callback<FavoriteModel>() {
                @Override
                public void onResponse(Call<FavoriteModel> call, Response<FavoriteModel> response) {
                    myanProgressDialog.hideDialog();
                    // isSuccessful is true only for a 2xx status. Only then is getData called, so
                    // a rejected or failed request leaves the shown list as it is.
                    if (response.isSuccessful()) {
                        Toast.makeText(context, "Successful", Toast.LENGTH_SHORT).show();
                        listener.getData();
                    } else {
                        Toast.makeText(context, "Fail", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<FavoriteModel> call, Throwable t) {
                    myanProgressDialog.hideDialog();
                    Toast.makeText(context, "Fail", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
