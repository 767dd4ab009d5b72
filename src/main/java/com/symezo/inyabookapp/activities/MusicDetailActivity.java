/*
 * Shows one music album, identified by the id in the launch intent: its cover, name, artist,
 * description, price, genre chips and a horizontal row of more songs. init reads that id and
 * starts getMusicDetail, whose success fills the views through bindData, stores albumName and
 * shareLink, sets the wish-list icons and then starts getMoreMusic. The share, buy and wish-list
 * taps depend on those stored fields and do nothing while the fields are still null. The three
 * Call fields hold the latest request of each kind so that onDestroy can cancel them.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.GenreBookDetailAdapter;
import com.symezo.inyabookapp.adapter.MoreMusicAdapter;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CategoryModel;
import com.symezo.inyabookapp.model.FavoriteModel;
import com.symezo.inyabookapp.model.MusicDetailModel;
import com.symezo.inyabookapp.model.MusicListModel;
import com.symezo.inyabookapp.model.MusicResultModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MusicDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.tv_description)
    MyanTextView tvDescription;

    @BindView(R.id.tv_song_name)
    MyanTextView tvSongName;

    @BindView(R.id.tv_singer_name)
    MyanTextView tvSingerName;

    @BindView(R.id.tv_detail_price)
    MyanBoldTextView tvDetailPrice;

    @BindView(R.id.rr_share)
    RelativeLayout rrShare;

    @BindView(R.id.ll_more_songs_see_all)
    LinearLayout llMoreSongsSeeAll;

    @BindView(R.id.ll_to_wish_list)
    LinearLayout llToWishList;

    @BindView(R.id.ll_buy_now)
    LinearLayout llBuyNow;

    @BindView(R.id.ll_more_songs)
    LinearLayout llMoreSongs;

    @BindView(R.id.ll_description)
    LinearLayout llDescription;

    @BindView(R.id.rc_genre)
    RecyclerView rcGenre;

    @BindView(R.id.rc_more_songs)
    RecyclerView rcMoreSongs;

    @BindView(R.id.tv_add_or_remove)
    MyanBoldTextView tvAddorRemove;

    @BindView(R.id.favourite)
    ImageView favourite;

    @BindView(R.id.iv_addtowish)
    ImageView ivAddtoWish;

    /**
     * Read from the intent with 0 as the default; the click handlers treat 0 as having no album.
     */
    private int albumId;

    private GenreBookDetailAdapter genreBookDetailAdapter;

    private MoreMusicAdapter moreMusicAdapter;

    private ServiceHelper.ApiService service;

    private MyanProgressDialog myanProgressDialog;

    private SharePreferenceHelper sharePreferenceHelper;

    /**
     * Stays null until the detail response arrives, and the buy and wish-list taps wait on it.
     */
    private String albumName;

    private String shareLink;

    /**
     * Each new request overwrites its field, so onDestroy cancels only the most recent request of
     * each kind.
     */
    private Call<MusicDetailModel> detailCall;

    private Call<MusicListModel> moreMusicCall;

    private Call<FavoriteModel> favoriteCall;

    public static final String IE_MODEL = "albumid";

    /**
     * The id is stored as an int extra under IE_MODEL, and init reads it back with 0 as the
     * default.
     */
    public static Intent getMusicDetailIntent(Context context,int albumId){
        Intent intent = new Intent(context, MusicDetailActivity.class);
        intent.putExtra(IE_MODEL,albumId);
        return intent;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_music_detail;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getResources().getString(R.string.music_detail));
        init();
    }

    private void init() {
        albumId = getIntent().getIntExtra(IE_MODEL,0);
        genreBookDetailAdapter = new GenreBookDetailAdapter();
        moreMusicAdapter = new MoreMusicAdapter();
        sharePreferenceHelper = new SharePreferenceHelper(MusicDetailActivity.this);
        myanProgressDialog = new MyanProgressDialog(MusicDetailActivity.this);
        service = ServiceHelper.getClient(this);
        rcGenre.setHasFixedSize(true);
        rcGenre.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcGenre.setAdapter(genreBookDetailAdapter);

        rcMoreSongs.setHasFixedSize(true);
        // More songs scroll sideways, while the genre list above stacks vertically.
        rcMoreSongs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcMoreSongs.setAdapter(moreMusicAdapter);

        llMoreSongsSeeAll.setOnClickListener(this);
        rrShare.setOnClickListener(this);
        llBuyNow.setOnClickListener(this);
        llToWishList.setOnClickListener(this);

        // The detail request starts at once; getMoreMusic waits for its result.
        getMusicDetail();
    }

    private void getMusicDetail(){
        // The member id is sent with the album id, and the isFavorite flag in the reply decides
        // which heart icons are shown.
        detailCall = service.getMusicDetailById(albumId,sharePreferenceHelper.getMemberAppIdKey());
        detailCall.enqueue(new Callback<MusicDetailModel>() {
            @Override
            public void onResponse(Call<MusicDetailModel> call, Response<MusicDetailModel> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        albumName=response.body().getAlbum().getAlbumName();
                        shareLink=response.body().getWeburl();
                        bindData(response.body().getAlbum());
                        // The related songs are requested with the album id from the response, not
                        // the albumId read from the intent.
                        getMoreMusic(response.body().getAlbum().getID());
                        // Both heart images and the label switch together, and their state comes
                        // only from this reply; a wish-list change is therefore shown only after
                        // this method runs again.
                        if(response.body().isFavorite()){
                            Glide.with(favourite).load((R.drawable.heart_outlinefilled_selected)).into(favourite);
                            Glide.with(ivAddtoWish).load((R.drawable.heart_filled)).into(ivAddtoWish);
                            tvAddorRemove.setMyanmarText(getString(R.string.remove_from_wish_list));
                        }else{
                            Glide.with(favourite).load((R.drawable.heart_outlinefilled)).into(favourite);
                            Glide.with(ivAddtoWish).load((R.drawable.heartfilled)).into(ivAddtoWish);
                            tvAddorRemove.setMyanmarText(getString(R.string.add_to_wish_list));
                        }
                    }
                }else{
                    showToastMsg("Error Retrieving Data");
                }
            }

            @Override
            public void onFailure(Call<MusicDetailModel> call, Throwable t) {
                // A call cancelled by onDestroy also lands in onFailure; returning early avoids a
                // toast on a screen that is closing.
                if (call.isCanceled()) return;
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    private void bindData(MusicResultModel model){
        Glide.with(this).load(model.getPhotoUrl()).into(ivImage);
        tvSongName.setMyanmarText(model.getAlbumName());
        tvSingerName.setMyanmarText(model.getArtistName());

        // Only a null description hides the block; an empty string still shows it.
        if(model.getDescription()!=null){
            llDescription.setVisibility(View.VISIBLE);
            tvDescription.setMyanmarText(model.getDescription());
        }else{
            llDescription.setVisibility(View.GONE);
        }

        // The price is cast to int, which drops any fraction. For example, 2500.75 shows as
        // Myanmar digits plus the Myanmar-script suffix when the stored locale is Myanmar, and as
        // "2500 MMK" otherwise.
        if(sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)){
            tvDetailPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int)model.getSalesPrice())+" ကျပ်");
        }else {
            tvDetailPrice.setMyanmarText((int)model.getSalesPrice()+" MMK");
        }

        // Genres arrive as one string joined by underscores: "Pop_Rock" splits into "Pop" and
        // "Rock", and each cached category whose name exactly equals a part is shown. The order
        // follows the cached list, and a part repeated in the string adds its category twice.
        String[] splitGenre = model.getGenres().split("_");
        ArrayList<CategoryModel> allGenreList = sharePreferenceHelper.getCategoryList();
        // No cached list yet (Home's genres have not loaded) matches no genre.
        if (allGenreList == null) allGenreList = new ArrayList<>();
        ArrayList<CategoryModel> selectGenre = new ArrayList<>();
        for(CategoryModel categoryModel : allGenreList){
            for(String category : splitGenre){
                if(categoryModel.getName().equals(category)){
                    selectGenre.add(categoryModel);
                }
            }
        }
        // Clearing first means a second bindData, after a wish-list re-fetch, does not duplicate
        // the chips.
        genreBookDetailAdapter.clear();
        for(CategoryModel categoryModel : selectGenre){
            genreBookDetailAdapter.add(categoryModel);
        }
         rcGenre.setVisibility(View.GONE);
        rcGenre.setVisibility(View.VISIBLE);
    }

    private void getMoreMusic(int albumId){
        // The row is cleared because this method runs again each time getMusicDetail succeeds,
        // including after every wish-list change.
        moreMusicAdapter.clear();
        myanProgressDialog.showDialog();
        // Only the first page is fetched; the full list opens from the see-all tap.
        moreMusicCall = service.getMoreMusicList(albumId, AppConstant.INITITAL_PAGE_NUMBER);
        moreMusicCall.enqueue(new Callback<MusicListModel>() {
            @Override
            public void onResponse(Call<MusicListModel> call, Response<MusicListModel> response) {
                myanProgressDialog.hideDialog();
                if (response.isSuccessful()) {
                   if(response.body() != null){
                       // An empty result hides the whole more-songs section, and nothing in this
                       // class shows it again.
                       if(response.body().getResults().size() > 0) {
                           for (MusicResultModel musicResultModel : response.body().getResults()) {
                               moreMusicAdapter.add(musicResultModel);
                           }
                       }else{
                          llMoreSongs.setVisibility(View.GONE);
                       }
                   }

                } else {
                    showToastMsg("Error Retrieving Data");
                }
            }

            @Override
            public void onFailure(Call<MusicListModel> call, Throwable t) {
                // Returns before hideDialog on cancel, since the screen is being torn down.
                if (call.isCanceled()) return;
                myanProgressDialog.hideDialog();
                showToastMsg(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A single handler serves all four tappable areas, told apart by view id, and each action
        // is guarded by the field it needs.
        switch (v.getId()){
            case R.id.ll_more_songs_see_all:
                if(albumId != 0){
                    startActivity(AllSimilarMusicListActivity.getAllSimilarMusicListIntent(this,albumId));
                }
                break;
            case R.id.rr_share:
                if(shareLink!=null) {
                    openShareOption();
                }
                break;
            case R.id.ll_buy_now:
                if(albumName!=null) {
                    // Passes the album name and the "MUSIC" type to the seller screen.
                    startActivity(ChooseSellerActivity.getSellerIntent(this, albumName,"MUSIC"));
                }
                break;
            case R.id.ll_to_wish_list:
                addToWishList();
                break;
        }
    }
    private void openShareOption() {
        Intent sendIntent =  new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The subject is the fixed store name. The body is the web URL from the detail response;
        // before that response arrives the share tap does nothing.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "We Book Stroe");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        // createChooser makes the system show its app picker rather than going straight to a
        // remembered default app.
        startActivity(Intent.createChooser(sendIntent, "Share using"));
    }

    private void addToWishList(){
        // Needs both the id from the intent and the name from the detail response, so taps made
        // before that response are ignored.
        if(albumId != 0 && albumName != null){
            String memberId = sharePreferenceHelper.getMemberAppIdKey();
            FavoriteModel favoriteModel = new FavoriteModel();
            favoriteModel.setBookID(albumId);
            favoriteModel.setBookName(albumName);
            favoriteModel.setUserID(memberId);
            favoriteModel.setType("MUSIC");

            myanProgressDialog.showDialog();
            // The same setFavorite request is sent whether the album is currently favourited or
            // not.
            favoriteCall = service.setFavorite(favoriteModel);
            favoriteCall.enqueue(new Callback<FavoriteModel>() {
                @Override
                public void onResponse(Call<FavoriteModel> call, Response<FavoriteModel> response) {
                    myanProgressDialog.hideDialog();
                    if(response.isSuccessful()){
                        // Re-fetches the detail so the heart icons and label show the new state.
                        // The toast says the wish list was updated, for adding and removing alike.
                        getMusicDetail();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.add_to_wish_list_success), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.add_to_wish_list_fail), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<FavoriteModel> call, Throwable t) {
                    // As in getMoreMusic, a cancelled call returns quietly without touching the
                    // dialog or showing a toast.
                    if (call.isCanceled()) return;
                    myanProgressDialog.hideDialog();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.add_to_wish_list_fail), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Requests still under way are cancelled, so no reply reaches the closed screen.
     */
    @Override
    protected void onDestroy() {
        if (detailCall != null) detailCall.cancel();
        if (moreMusicCall != null) moreMusicCall.cancel();
        if (favoriteCall != null) favoriteCall.cancel();
        super.onDestroy();
    }
}
