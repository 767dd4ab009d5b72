/*
 * Walks the album screens against the StandInRule server: from the home screen's Music card to the
 * album list, then into the first album's detail, its see-all list of similar albums, the
 * wish-list action and Buy. The openList and openAlbum helpers chain these steps so each test
 * starts one screen deeper. The navigation, row-count and text helpers come from BookDetailTest.
 * Each test signs in with its own phone number. The last two tests build the detail screen
 * straight from its intent for album 201 and skip the home screen.
 */
package com.symezo.inyabookapp.music;

import static com.symezo.inyabookapp.detail.BookDetailTest.detail;
import static com.symezo.inyabookapp.detail.BookDetailTest.home;
import static com.symezo.inyabookapp.detail.BookDetailTest.list;
import static com.symezo.inyabookapp.detail.BookDetailTest.next;
import static com.symezo.inyabookapp.detail.BookDetailTest.rows;
import static com.symezo.inyabookapp.detail.BookDetailTest.tapRow;
import static com.symezo.inyabookapp.detail.BookDetailTest.text;
import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.AllSimilarMusicListActivity;
import com.symezo.inyabookapp.activities.ChooseSellerActivity;
import com.symezo.inyabookapp.activities.MainActivity;
import com.symezo.inyabookapp.activities.MusicDetailActivity;
import com.symezo.inyabookapp.activities.MusicListActivity;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.standin.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The album list (J18), album detail (J19), all similar albums (J20), the album's wish-list toggle (J21) and Buy. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /** Home's Music card: the album list with its first page. */
    private MusicListActivity openList(String phone) {
        MainActivity main = home(phone);
        main.findViewById(R.id.cv_music).performClick();
        MusicListActivity albums = next(main, MusicListActivity.class);
        // The first page holds ten albums, so waiting for exactly ten rows means the list request
        // has come back and been shown.
        idleUntil(() -> rows(albums, R.id.recycler) == 10);
        return albums;
    }

    /** "Blue Monsoon" (201, Pop), the first album of the list. */
    private MusicDetailActivity openAlbum(String phone) {
        MusicListActivity albums = openList(phone);
        // Taps the clickable container of row 0, which opens the detail screen for that album.
        tapRow(albums, R.id.recycler, 0, R.id.ll_item);
        return detail(albums, MusicDetailActivity.class, R.id.tv_song_name);
    }

    @Test
    public void musicCardListsTheAlbumsPageByPage() {
        MusicListActivity albums = openList("09420000071");
        assertEquals("Blue Monsoon", ((TextView) list(albums, R.id.recycler).getChildAt(0).findViewById(R.id.tvBookName)).getText().toString());
        assertEquals("2500 MMK", ((TextView) list(albums, R.id.recycler).getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        // Scrolling far past the end asks for the next page, and the list grows from 10 to 12
        // rows, so the second page adds two albums.
        list(albums, R.id.recycler).scrollBy(0, 100000);
        idleUntil(() -> rows(albums, R.id.recycler) == 12);
    }

    @Test
    public void albumShowsItsDetailAndSimilarAlbums() {
        MusicDetailActivity album = openAlbum("09420000072");
        // The similar-albums row loads separately; the test waits for its seven rows before
        // reading any detail text.
        idleUntil(() -> rows(album, R.id.rc_more_songs) == 7);
        assertEquals("Blue Monsoon", text(album, R.id.tv_song_name));
        assertEquals("Sai Sai", text(album, R.id.tv_singer_name));
        assertEquals("2500 MMK", text(album, R.id.tv_detail_price));
        assertEquals("Blue Monsoon by Sai Sai.", text(album, R.id.tv_description));
        assertEquals("Pop", ((TextView) list(album, R.id.rc_genre).getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // The action label still offers adding to the wish list, because the newly signed-in
        // member has no favourites yet.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_to_wish_list), text(album, R.id.tv_add_or_remove));
    }

    @Test
    public void seeAllListsEverySimilarAlbum() {
        MusicDetailActivity album = openAlbum("09420000073");
        album.findViewById(R.id.ll_more_songs_see_all).performClick();
        AllSimilarMusicListActivity similar = next(album, AllSimilarMusicListActivity.class);
        idleUntil(() -> rows(similar, R.id.recycler) == 7);
        assertEquals("City Lights", ((TextView) list(similar, R.id.recycler).getChildAt(0).findViewById(R.id.tvBookName)).getText().toString());
    }

    @Test
    public void wishListActionAddsTheAlbumOnTheServer() {
        MusicDetailActivity album = openAlbum("09420000074");
        album.findViewById(R.id.ll_to_wish_list).performClick();
        // The add is sent asynchronously, so the test waits until the server's favourites list is
        // no longer empty.
        idleUntil(() -> !standIn.server().favourites().isEmpty());
        JsonObject stored = standIn.server().favourites().get(0);
        // The stored favourite names album 201 with type MUSIC, and its user is the signed-in
        // member's app id.
        assertEquals(201, stored.get("BookID").getAsInt());
        assertEquals("Blue Monsoon", stored.get("BookName").getAsString());
        assertEquals("MUSIC", stored.get("Type").getAsString());
        assertEquals(new SharePreferenceHelper(album).getMemberAppIdKey(), stored.get("UserID").getAsString());
    }

    @Test
    public void buyOpensTheSellerChoiceForTheAlbum() {
        MusicDetailActivity album = openAlbum("09420000075");
        album.findViewById(R.id.ll_buy_now).performClick();
        // Buy starts the seller-choice screen; the started intent is read from the shadow instead
        // of actually opening that screen.
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(ChooseSellerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Blue Monsoon", intent.getStringExtra("Book_Title"));
        assertEquals("MUSIC", intent.getStringExtra("type"));
    }

    @Test
    public void leavingTheAlbumBeforeItsDetailArrivesIsNoCrash() {
        // The screen is only taken as far as resumed and then destroyed at once, so its detail
        // request is still pending when it goes away.
        ActivityController<MusicDetailActivity> album = Robolectric.buildActivity(MusicDetailActivity.class,
                MusicDetailActivity.getMusicDetailIntent(RuntimeEnvironment.getApplication(), 201)).create().start().resume();
        album.pause().stop().destroy();
        // Letting the pending work finish after destroy must not throw; the test asserts nothing
        // beyond that.
        StandInRule.settle(album.get());
    }

    @Test
    public void albumOpenedBeforeHomeStoredTheGenresShowsItsDetail() {
        // Opened without passing through home, so the genres that home stores were never saved,
        // and the detail must still load.
        MusicDetailActivity album = Robolectric.buildActivity(MusicDetailActivity.class,
                MusicDetailActivity.getMusicDetailIntent(RuntimeEnvironment.getApplication(), 201)).setup().get();
        idleUntil(() -> rows(album, R.id.rc_more_songs) == 7);
        assertEquals("2500 MMK", text(album, R.id.tv_detail_price));
    }
}
